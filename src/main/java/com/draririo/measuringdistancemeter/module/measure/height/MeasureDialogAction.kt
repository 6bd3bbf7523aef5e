/*
 * Builds the height-entry dialog as a (Context) -> Dialog function, the type DialogBuilder.of
 * accepts.
 */
package com.draririo.measuringdistancemeter.module.measure.height

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.text.InputType
import android.widget.EditText

/** The dialog for your height: a number field with the current value; confirming a number sets it. */
class MeasureDialogAction(private val fragment: HeightMeasureFragment) : (Context) -> Dialog {
    override fun invoke(context: Context): Dialog {
        val input = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_NUMBER
            // A null height shows as the text "null".
            setText(fragment.mViewModel.oHeight.value.toString())
        }
        // On OK, toIntOrNull gives null for an empty or out-of-range entry, so the old height
        // stays: clearing the field keeps 172.
        return AlertDialog.Builder(context)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                input.text.toString().toIntOrNull()?.let { fragment.mViewModel.oHeight.value = it }
            }
            .create()
    }
}
