package app.dispatch

import android.content.ComponentName
import android.content.Context
import android.app.LocaleManager
import android.content.pm.PackageManager
import android.os.Build
import android.os.LocaleList
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import databinding.IapDialogBinding
import androidx.core.app.AppLocalesStorageHelper
import androidx.core.os.BuildCompat
import androidx.core.os.LocaleListCompat
import textfield.ClearTextEndIconDelegate

/**
 * Runs one of several deferred actions picked by kind; target must be the type that branch casts
 * to, or run throws ClassCastException.
 */
class TaskRunner(
    val target: Any,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val context = target as Context
                // Per-app locale migration is only done on API 33 and above, where the framework
                // locale service exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val service = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    // The enabled state of this component marks that stored locales were already
                    // handed over, so the copy runs at most once per install.
                    if (context.packageManager.getComponentEnabledSetting(service) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        val localeFromAppContext =
                            if (BuildCompat.isAtLeastT()) {
                                // The registered activity delegates are private to AppCompat; the
                                // locale service is one per app, so the given context's is used.
                                val localeFromActivityContext = context.getSystemService(Context.LOCALE_SERVICE)

                                // Fall back to the empty locale list.
                                localeFromActivityContext?.let { LocaleListCompat.wrap((it as LocaleManager).applicationLocales) } ?: LocaleListCompat.getEmptyLocaleList()
                            } else {
                                AppCompatDelegate.getApplicationLocales()
                            }

                        // Copies the stored locale tags to the framework locale service when it
                        // holds none yet.
                        if (localeFromAppContext.isEmpty()) {
                            val storedTags = AppLocalesStorageHelper.readLocales(context)
                            val localeService = context.getSystemService(Context.LOCALE_SERVICE)
                            if (localeService != null) {
                                (localeService as LocaleManager).setApplicationLocales(
                                    LocaleList.forLanguageTags(
                                        storedTags,
                                    ),
                                )
                            }
                        }

                        // Enables the AppLocalesMetadataHolderService component without killing the app.
                        context.packageManager.setComponentEnabledSetting(service, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)
                    }
                }
            }
            1 -> {
                val toolbar = target as Toolbar
                toolbar.invalidateMenu()
            }
            2 -> {
                // Restoring the view lifecycle owner's saved state reaches only the fragment's
                // package-private fields, so nothing is done here.
                val fragment = target as androidx.fragment.app.Fragment
            }
            3 -> {
                // Refreshing the live data reaches only Room's private fields (its observer, the
                // invalid and computing flags and the compute function), so nothing is done here.
                val liveData = target as androidx.lifecycle.LiveData<*>
            }
            4 -> {
                val binding = target as IapDialogBinding
                val transition: Transition = Fade()
                transition.duration = 1500L
                transition.addTarget(binding.root)
                val sceneRoot = binding.root.parent as ViewGroup
                TransitionManager.beginDelayedTransition(sceneRoot, transition)
                // Setting it after beginDelayedTransition lets the 1500 ms fade animate the change.
                binding.root.visibility = View.VISIBLE
            }
            else -> {
                val clearTextDelegate = target as ClearTextEndIconDelegate
                clearTextDelegate.animateIcon(true)
            }
        }
    }
}
