package app.dispatch

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import databinding.IapDialogBinding
import locales.LocaleListHolder
import locales.SdkGate
import search.SearchFragment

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
                if (Build.VERSION.SDK_INT >= 33) {
                    val service = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                    // The enabled state of this component marks that stored locales were already
                    // handed over, so the copy runs at most once per install.
                    if (context.packageManager.getComponentEnabledSetting(service) != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                        val localeFromAppContext =
                            if (SdkGate.isPerAppLocaleSupported()) {
                                var localeFromActivityContext: Any? = null

                                // The first registered manager that has a context decides the locales
                                for (localeManager in AppLocaleManager.instances) {
                                    val manager = localeManager.get() ?: continue
                                    val activityContext = manager.activityContext() ?: continue
                                    // Only the first manager whose activity context is still alive
                                    // is used; cleared references and managers without a context
                                    // are skipped.
                                    localeFromActivityContext = activityContext.getSystemService("locale")
                                    break
                                }

                                // Fall back to the empty locale list.
                                localeFromActivityContext?.let { LocaleListHolder.wrap(AppLocaleManager.LocaleManagerApi.unwrap(it)) } ?: LocaleListHolder.EMPTY
                            } else {
                                AppLocaleManager.storedLocales ?: LocaleListHolder.EMPTY
                            }

                        // Copies the stored locale tags to the framework locale service.
                        if (localeFromAppContext.isSet()) {
                            val storedTags = StoredLocaleTags.read(context)
                            val localeService = context.getSystemService("locale")
                            if (localeService != null) {
                                AppLocaleManager.LocaleManagerApi.setApplicationLocales(
                                    localeService,
                                    AppLocaleManager.LocaleTagsConverter.forTags(
                                        storedTags,
                                    ),
                                )
                            }
                        }

                        // Enables the AppLocalesMetadataHolderService component without killing the app.
                        context.packageManager.setComponentEnabledSetting(service, 1, 1)
                    }
                }
                // Set on every API level, including when the migration was skipped.
                AppLocaleManager.initialized = true
            }
            1 -> {
                val toolbar = target as Toolbar
                toolbar.d()
            }
            2 -> {
                val fragment = target as androidx.fragment.app.p_2
                val owner = fragment.i0
                val savedInstanceState = fragment.w
                owner.y.b(savedInstanceState)
                // Cleared after restoring so the same saved state is not applied a second time.
                fragment.w = null
            }
            3 -> {
                val liveData = target as androidx.room.f_2

                // Register the invalidation observer only once.
                if (liveData.s.compareAndSet(false, true)) {
                    val tracker = liveData.l.e
                    tracker.a(androidx.room.c_2.e_2(tracker, liveData.p))
                }

                // Run in a loop until we don't have any change to dispatch
                var computed = false
                do {
                    // Only one thread computes at a time; a thread that loses this race leaves the
                    // pending work to the one holding the flag.
                    if (liveData.r.compareAndSet(false, true)) {
                        try {
                            var value: Any? = null
                            computed = false
                            // Repeated invalidations collapse into one recomputation; only the
                            // last computed value is posted.
                            while (liveData.q.compareAndSet(true, false)) {
                                try {
                                    value = liveData.o.call()
                                    computed = true
                                } catch (e: Exception) {
                                    // Any failure of the query is rethrown unchecked and the
                                    // finally block still releases the computing flag.
                                    throw RuntimeException("Exception while computing database live data.", e)
                                }
                            }
                            if (computed) {
                                liveData.i(value)
                            }
                        } finally {
                            liveData.r.set(false)
                        }
                    } else {
                        computed = false
                    }
                } while (computed && liveData.q.get())
            }
            4 -> {
                val binding = target as IapDialogBinding
                val transition: Transition = Fade()
                transition.duration = 1500L
                transition.addTarget(binding.root)
                val sceneRoot = binding.root.parent as ViewGroup
                TransitionManager.beginDelayedTransition(sceneRoot, transition)
                // Zero is View.VISIBLE; setting it after beginDelayedTransition lets the 1500 ms
                // fade animate the change.
                binding.root.visibility = 0
            }
            else -> {
                val searchFragment = target as SearchFragment
                searchFragment.setSearchVisible(true)
            }
        }
    }
}
