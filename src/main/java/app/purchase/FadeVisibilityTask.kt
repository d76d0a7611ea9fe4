/*
 * Fades a view to VISIBLE over 1.5 s when run; showViewDelayed posts it on the main looper after a
 * remote delay.
 */
package app.purchase

import android.transition.Fade
import android.transition.Transition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup

internal class FadeVisibilityTask(private val view: View) : Runnable {
    private val duration: Long = 1500
    private val visibility = View.VISIBLE

    override fun run() {
        val fade: Transition = Fade()
        fade.duration = duration
        fade.addTarget(view)
        // The transition must begin before the visibility change so the change animates; the
        // view's parent must be a ViewGroup, or the cast throws.
        TransitionManager.beginDelayedTransition(view.parent as ViewGroup, fade)
        view.visibility = visibility
    }
}
