/*
 * Two static helpers that set a view's visibility from a flag and attach an optional click action.
 */
package adapters

import android.view.View

object ViewBindingAdapter2 {
    /**
     * Shows the view or hides it. The visibilities used when shown and when hidden may be given;
     * null means VISIBLE and GONE.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean, shownVisibility: Int?, hiddenVisibility: Int?) {
        view.visibility = if (visible) shownVisibility ?: View.VISIBLE else hiddenVisibility ?: View.GONE
    }

    @JvmStatic
    fun setOnClickAction(view: View, action: (() -> Unit)?) {
        // A null action passes null, which removes any existing click listener.
        view.setOnClickListener(action?.let { View.OnClickListener { it() } })
    }
}
