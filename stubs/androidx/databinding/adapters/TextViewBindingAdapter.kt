// Stand-in for androidx.databinding:databinding-adapters, which no registry here serves.
package androidx.databinding.adapters

import android.widget.TextView

object TextViewBindingAdapter {
    /** Sets the text only when it differs, so the cursor and any selection are kept. */
    @JvmStatic
    fun setText(view: TextView, text: CharSequence?) {
        // Unlike the library, span-only changes are skipped.
        if (view.text.toString() != (text ?: "").toString()) view.text = text
    }
}
