/*
 * Wraps a dialog factory; each show call builds a fresh dialog from the fragment's context, shows
 * it and returns it.
 */
package com.rainy.dialog

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.Fragment

/** Shows the dialog that an action makes, in a fragment's context. */
class DialogBuilder private constructor(private val action: (Context) -> Dialog) {

    fun show(fragment: Fragment): Dialog = action(fragment.requireContext()).apply { show() }

    companion object {
        @JvmStatic
        fun of(action: (Context) -> Dialog) = DialogBuilder(action)
    }
}
