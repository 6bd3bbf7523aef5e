// Stand-in for androidx.databinding:databinding-adapters, which no registry here serves.
package androidx.databinding.adapters

import android.graphics.drawable.Drawable
import android.view.View

object ViewBindingAdapter {
    @JvmStatic
    fun setBackground(view: View, drawable: Drawable?) {
        // Always calls setBackground, unlike the library, which falls back to
        // setBackgroundDrawable below API 16.
        view.background = drawable
    }
}
