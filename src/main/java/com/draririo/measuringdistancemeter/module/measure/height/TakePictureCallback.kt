/*
 * Reports how a picture capture ended. A save is logged with both angles, the height and the file
 * URI, and the height is toasted. A failure toasts the exception message.
 */
package com.draririo.measuringdistancemeter.module.measure.height

import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import logging.LogManager

/** Shows the measured height once the picture is saved, or the error if taking it failed. */
class TakePictureCallback(
    fragment: HeightMeasureFragment,
    private val downAngle: Float,
    private val upAngle: Float,
    private val targetHeight: Double
) : ImageCapture.OnImageSavedCallback {
    /**
     * The application context keeps no hold on the fragment after it is gone.
     */
    private val context = fragment.requireContext().applicationContext

    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
        LogManager.log("俯角==>>$downAngle 仰角==>>$upAngle 目标高度==>>$targetHeight 图片==>>${outputFileResults.savedUri}")
        // %.2f uses the default locale and two places: 15.0 shows as 15.00.
        show("目标高度：" + "%.2f".format(targetHeight))
    }

    override fun onError(exception: ImageCaptureException) {
        show(exception.message.toString())
    }

    private fun show(text: String) {
        ContextCompat.getMainExecutor(context).execute {
            Toast.makeText(context, text, Toast.LENGTH_LONG).show()
        }
    }
}
