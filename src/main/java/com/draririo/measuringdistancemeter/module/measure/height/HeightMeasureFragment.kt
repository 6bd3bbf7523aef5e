/*
 * Drives the height-measuring screen: it creates the view model and binding, starts the camera
 * preview once camera permission is held, and while resumed turns accelerometer readings into the
 * view model's angles. A reading updates depressionAngle until mDownTake becomes true and
 * elevationAngle after that, so each angle tracks the aim for one shot.
 */
package com.draririo.measuringdistancemeter.module.measure.height

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.draririo.measuringdistancemeter.R
import com.draririo.measuringdistancemeter.databinding.FragmentHeightMeasureBinding
import com.draririo.measuringdistancemeter.databinding.FragmentHeightMeasureBindingImpl
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.atan2

class HeightMeasureFragment : Fragment(), SensorEventListener {
    lateinit var mViewModel: HeightMeasureViewModel
    lateinit var mViewBinding: FragmentHeightMeasureBinding
    /**
     * One use case for the fragment's whole life; startCamera rebinds this same object each time.
     */
    val imageCapture: ImageCapture = ImageCapture.Builder().build()
    /**
     * Lazy because requireContext fails before attachment; every capture targets the same
     * height.jpg in the app's files directory.
     */
    val outputFileOptions: ImageCapture.OutputFileOptions by lazy {
        ImageCapture.OutputFileOptions.Builder(File(requireContext().filesDir, "height.jpg")).build()
    }
    val cameraExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    private val sensorManager by lazy { requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewModel = ViewModelProvider(this)[HeightMeasureViewModel::class.java]
        mViewBinding = FragmentHeightMeasureBindingImpl(
            null, inflater.inflate(R.layout.fragment_height_measure, container, false)
        )
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mViewBinding.setPage(this)
        mViewBinding.setViewModel(mViewModel)
        mViewBinding.setLifecycleOwner(viewLifecycleOwner)
        val permission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA)
        // Only an already held permission starts the camera here, via the same callback that sets
        // haveCameraPermission.
        if (permission == PackageManager.PERMISSION_GRANTED) PermissionResultCallback(this).onGranted()
    }

    /** Binds the preview, shown in mapViewer, and imageCapture to the view's lifecycle, with the back camera. */
    fun startCamera() {
        val providerFuture = ProcessCameraProvider.getInstance(requireContext())
        // Runs on the main thread once the provider is ready.
        providerFuture.addListener({
            val preview = Preview.Builder().build()
            preview.setSurfaceProvider(mViewBinding.mapViewer!!.surfaceProvider)
            val provider = providerFuture.get()
            // Clearing old bindings first lets startCamera run again for a new view lifecycle
            // without the use cases still tied to the previous one.
            provider.unbindAll()
            provider.bindToLifecycle(viewLifecycleOwner, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    override fun onResume() {
        super.onResume()
        // Without an accelerometer no listener is registered, and both angles keep their last
        // values.
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)?.let {
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI)
        }
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
    }

    /** The camera axis' angle from horizontal: at the bottom before the first shot, at the top after it. */
    override fun onSensorChanged(event: SensorEvent) {
        // atan2(z, y) recovers the tilt: gravity 9.81 at 25° gives y ≈ 8.89, z ≈ 4.15 and so 25°.
        // At -20° it gives -20°, which abs turns into 20, so only the phase tells down from up.
        val angle = abs(Math.toDegrees(atan2(event.values[2], event.values[1]).toDouble())).toFloat()
        if (mViewModel.mDownTake.value == true) {
            mViewModel.elevationAngle = angle
        } else {
            mViewModel.depressionAngle = angle
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onDestroy() {
        super.onDestroy()
        cameraExecutor.shutdown()
    }
}
