/*
 * Handles taps for several screens through one listener class that reads an integer kind to pick
 * the behaviour and casts the stored target to the type that branch expects. The kinds cover tab
 * switching, delete confirmation, the permission gate, back and offer navigation, clearing or
 * toggling selection in lists, and showing or hiding a password. Any kind outside 0 to 6 falls
 * through to the password toggle. Some branches write static state on RecoverAppController or
 * StatusSaverActivity that other screens read, so the order of those writes matters.
 */
package app.listeners

import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.app.recover.activities.DeletedContainerActivity
import com.app.recover.activities.DisplayMediaActivity
import com.app.recover.activities.MainActivity
import com.app.recover.activities.PermissionsActivity
import com.app.recover.activities.RecoverAppController
import com.app.recover.activities.RecoveredActivity
import com.app.recover.activities.StatusSaverActivity
import com.app.recover.activities.SubscriptionOfferActivity
import com.app.recover.deleted.messages.messagerecovery.restoredeletedmessages.R
import com.bumptech.glide.Glide
import app.fragments.DeletedChildFragment
import app.fragments.ImagesFragment
import textfield.PasswordToggleEndIconDelegate
import app.purchase.getRemoteBoolean
import app.purchase.logEvent

/**
 * The creator must pair each target with its matching kind, for example 3 with a
 * RecoveredActivity; a mismatched pair throws ClassCastException at click time, not at
 * construction.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as DeletedContainerActivity).let {
                it.clearSelectedTab()
                // Clearing every tab first leaves only the messages tab highlighted, and page 0 of
                // the pager is set to match it.
                it.selectTab(it.binding.messagesText, it.binding.viewMessages)
                it.binding.viewPager.currentItem = 0
                it.logEvent("User Chat ")

            }

            1 -> (target as DisplayMediaActivity).let {
                // The flag is set before the dialog is built, so a second tap while the
                // confirmation is up opens nothing more.
                if (!it.isDialogShown) {
                    it.isDialogShown = true
                    val builder = AlertDialog.Builder(it)
                    builder.setTitle("Delete Media")
                    builder.setMessage("Are you sure you want to delete?")
                    // Without cancel, the dialog only closes through its buttons, and each button
                    // listener receives the activity.
                    builder.setCancelable(false)
                    builder.setPositiveButton(android.R.string.yes, DeleteMediaListener(it))
                    builder.setNegativeButton(android.R.string.no, DialogClickListener(it, 0))
                    builder.setIcon(android.R.drawable.ic_delete)
                    builder.show()
                }
            }

            2 -> (target as PermissionsActivity).let {
                val companion = PermissionsActivity.Companion

                // The screen moves on only when notification listener access and every entry in
                // requiredPermissions are granted; otherwise the toast below asks for them.
                if (it.isNotificationListenerEnabled() && it.hasAllPermissions(
                        it,
                        *companion.requiredPermissions
                    )
                    ) {
                        val intent: Intent
                        // Three paths: skipAds or adsDisabled goes straight to MainActivity, a
                        // false remote "Splash_inter_checks" calls openNextScreen, and any other
                        // case shows the loading dialog and waits.
                        if ((RecoverAppController.skipAds || RecoverAppController.adsDisabled)) {
                            it.prefs.editor.putBoolean("isLanguageSelected", true)
                            // Each commit writes synchronously, so the flag is stored before
                            // finish() ends the activity.
                            it.prefs.editor.commit()
                            intent = Intent(it, MainActivity::class.java)
                            // SINGLE_TOP reuses a MainActivity already at the top of the stack
                            // instead of starting a second one.
                            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                            it.startActivity(intent)
                            it.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                            it.prefs.editor.putBoolean("isAllowed", true)
                            it.prefs.editor.commit()
                            it.finish()
                        } else if (RecoverAppController.adsDisabled
                            ||  !getRemoteBoolean("Splash_inter_checks")
                        ) {
                            it.openNextScreen()
                        }else {
                        try {
                            // The shared flag is raised before the dialog appears, so other code
                            // can see that a loading screen is up.
                            RecoverAppController.isLoadingAdShown = true
                            val dialog = Dialog(it, R.style.BottomSheetTransparent)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setCancelable(false)
                            dialog.setContentView(R.layout.layout_loading_ad)
                            val loadingImg = dialog.findViewById<View>(R.id.loadingImg) as ImageView
                            Glide.with(it).load(R.drawable.loading_animation).into(loadingImg)
                            // The wait is 3000 ms by default and 500 ms when useShortDelay is set;
                            // the runnable then gets the dialog, the activity and the value 1.
                            var delay = 3000L
                            if (RecoverAppController.useShortDelay) {
                                delay = 500L

                            }
                            try {
                                // The runnable is queued before show(), so it still runs after the
                                // delay even if show() throws the caught IllegalArgumentException.
                                Handler(Looper.getMainLooper()).postDelayed(
                                    PermissionsAdRunnable(
                                        dialog,
                                        it,
                                        1
                                    ), delay
                                )
                                dialog.show()
                            } catch (e: IllegalArgumentException) {
                                e.printStackTrace()
                            }
                        } catch (ex: Exception) {
                        }
                    }
                } else {
                    Toast.makeText(
                        it,
                        it.resources.getString(R.string.allow_required_permissions_two),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

            3 -> (target as RecoveredActivity).let {
                it.onBackPressed()
            }
            4 -> (target as SubscriptionOfferActivity).let {
                it.logEvent("SubscriptionOffer_life_time_cross")
                it.navigateAfterOffer()
            }
            5 -> (target as DeletedChildFragment).let {
                try {
                    // Every item in arrList is marked unselected, then the adapter is refreshed
                    // and selection ends once; a NullPointerException on the way is printed, and
                    // the refresh and onSelectionEnded are then skipped.
                    it.isArrayFilled = false
                    var i = 0
                    while (true) {
                        val list = it.arrList
                        if (i < list.size) {
                            val items = it.arrList
                            items[i].isSelected = false
                            i++
                        } else {
                            // Notifying after the loop redraws the list once, not once per item.
                            it.notifyAdapter()
                            it.onSelectionEnded()
                            break
                        }
                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }

            6 -> (target as ImagesFragment).let {

                // isFirstLoad works as the select-all toggle: with 5 images, the first tap checks
                // the icon, sets selectedCount to 5 and selects all five, and the next tap
                // restores the empty icon and clears them.
                if (!it.isFirstLoad) {
                    it.isFirstLoad = true
                    val binding = it.binding
                    binding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_24)

                    StatusSaverActivity.isSelecting = true
                    // selectedCount tracks how many images are selected, so it takes the full count
                    // here and drops to 0 when clearing.
                    StatusSaverActivity.selectedCount = it.getImagesArr().size
                    var i = 0
                    while (i < it.getImagesArr().size) {
                        it.getImagesArr()[i].isSelected = true
                        i++
                    }
                    // Every row's state changed, so the whole list is redrawn.
                    it.imagesAdapter.notifyDataSetChanged()
                } else {
                    val binding = it.binding
                    binding.checkAll.setImageResource(R.drawable.ic_baseline_check_box_outline_blank_24)
                    it.isFirstLoad = false

                    StatusSaverActivity.isSelecting = false
                    StatusSaverActivity.selectedCount = 0
                    var i = 0
                    while (i < it.getImagesArr().size) {
                        it.getImagesArr()[i].isSelected = false
                        i++
                    }
                    it.imagesAdapter.notifyDataSetChanged()
                }
            }
            else -> {
                // Any unlisted kind treats the target as a password toggle delegate; when its
                // editText is null, nothing happens.
                val passwordToggle = target as PasswordToggleEndIconDelegate
                passwordToggle.editText?.let { editText ->
                    val selectionEnd = editText.selectionEnd
                    // A masked field is shown as plain text by removing the transformation, and a
                    // plain field is masked again.
                    if (editText.transformationMethod is PasswordTransformationMethod) {
                        editText.transformationMethod = null
                    } else {
                        editText.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (selectionEnd >= 0) {
                        editText.setSelection(selectionEnd)
                    }
                    // The icon is refreshed last so it matches the new masked or plain state.
                    passwordToggle.refreshIconState()
                }
            }
        }
    }
}
