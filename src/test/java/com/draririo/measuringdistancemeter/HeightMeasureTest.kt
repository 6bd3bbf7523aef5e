/*
 * Robolectric tests that drive the height screen through MainActivity. They tap views, confirm
 * dialogs, feed tilt readings to the shadow sensor manager and answer the camera request, then
 * check the bound views, view model, toasts and camera binding. Views are read by name from
 * private fields of FragmentHeightMeasureBindingImpl through reflection, so renaming a field there
 * breaks these tests. Each interaction ends by idling the main looper, since binding updates, the
 * camera provider listener and posted toasts all run as main-thread tasks.
 */
package com.draririo.measuringdistancemeter

import android.Manifest
import android.app.AlertDialog
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.lifecycle.ProcessCameraProvider
import com.draririo.measuringdistancemeter.databinding.FragmentHeightMeasureBindingImpl
import com.draririo.measuringdistancemeter.module.measure.height.HeightMeasureFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorBuilder
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.math.cos
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class HeightMeasureTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val sensorManager = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer = SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build()
    private lateinit var activity: MainActivity
    private lateinit var page: HeightMeasureFragment

    /**
     * Runs before each test so onResume finds an accelerometer and registers the fragment, which
     * tilt relies on.
     */
    @Before
    fun addAccelerometer() = shadowOf(sensorManager).addSensor(accelerometer)

    private fun start() {
        // setup takes the activity through create, start and resume, so the fragment exists and is
        // resumed.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        page = activity.supportFragmentManager.fragments[0] as HeightMeasureFragment
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * getDeclaredField searches only the Impl class, so fields declared in
     * FragmentHeightMeasureBinding, such as mapViewer, can't be read this way.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> view(name: String): T = FragmentHeightMeasureBindingImpl::class.java
        .getDeclaredField(name).apply { isAccessible = true }.get(page.mViewBinding) as T

    private fun tap(name: String) {
        view<View>(name).performClick()
        idle()
    }

    private fun shown(vararg names: String) = names.map { view<View>(it).visibility == View.VISIBLE }

    private fun text(name: String) = view<TextView>(name).text.toString()

    /**
     * The newest dialog anywhere; tests count on the one they just opened being it.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun confirm() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Points the camera axis [degrees] below (positive) or above (negative) the horizon. */
    private fun tilt(degrees: Double) {
        val radians = Math.toRadians(degrees)
        // Gravity 9.81 is split by angle: 25° gives y ≈ 8.89 and z ≈ 4.15, which the fragment's
        // atan2(z, y) turns back into 25°. -20° gives a negative z and, after abs, 20°.
        val values = floatArrayOf(0f, (9.81 * cos(radians)).toFloat(), (9.81 * sin(radians)).toFloat())
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(accelerometer, values).setTimestamp(1L).build()
        )
    }

    private fun answerCameraRequest(grant: Boolean) {
        // Tapping the prompt opens the rationale dialog; confirming it launches the CAMERA request
        // that the shadow activity records.
        tap("modeText")
        confirm()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        // The app must hold the permission as well, since checkSelfPermission reads the shadow
        // app, not the result delivered below.
        if (grant) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val result = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // The request code routes the result back to the callback registered in PermissionHelper.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
        idle()
    }

    private fun cameraBound() = ProcessCameraProvider.getInstance(app).get().isBound(page.imageCapture)

    @Test
    fun opensTheHeightScreenBoundToTheViewModel() {
        start()
        assertEquals("0", text("heightText"))
        assertEquals("底部", text("sideText"))
        assertEquals(listOf(true, false, false, true), shown("stateArrow1", "stateArrow2", "stateArrow3", "modeText"))
        assertEquals(2131165778, shadowOf(view<ImageView>("cameraIcon").background).createdFromResId)

        // Set by hand, then idle so the binding's posted rebind applies them.
        page.mViewModel.oStep.value = 2
        page.mViewModel.mDownTake.value = true
        idle()
        assertEquals(listOf(false, true, false), shown("stateArrow1", "stateArrow2", "stateArrow3"))
        assertEquals("顶部", text("sideText"))
    }

    @Test
    fun touchesOnThePromptStillTapIt() {
        start()
        val modeText = view<View>("modeText")
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Both events must report handled, and the tap must still reach the click that opens
            // the dialog.
            assertTrue(modeText.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 1f, 1f, 0)))
        }
        idle()
        assertTrue(dialog().isShowing)
    }

    @Test
    fun grantingTheCameraHidesThePromptAndStartsTheCamera() {
        start()
        answerCameraRequest(grant = true)
        assertEquals(listOf(false), shown("modeText"))
        assertTrue(cameraBound())
    }

    @Test
    fun refusingTheCameraShowsWhy() {
        start()
        answerCameraRequest(grant = false)
        assertEquals("您拒绝了权限申请，此功能不可用", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(true), shown("modeText"))
        assertFalse(cameraBound())
    }

    @Test
    fun aCameraAlreadyHeldStartsAtOnce() {
        // Granted before start, so onViewCreated starts the camera and no request is ever made.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        start()
        assertEquals(listOf(false), shown("modeText"))
        assertTrue(cameraBound())
        assertNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun entersYourHeightAndKeepsItOnAnEmptyField() {
        start()
        tap("heightText")
        val field = dialogField()
        assertEquals("0", field.text.toString())
        field.setText("172")
        confirm()
        assertEquals("172", text("heightText"))

        tap("heightText")
        // An empty field fails toIntOrNull, so the earlier 172 survives.
        dialogField().setText("")
        confirm()
        assertEquals("172", text("heightText"))
    }

    private fun dialogField() = shadowOf(dialog()).view as EditText

    @Test
    fun measuresTheHeightInTwoShots() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        start()
        tap("editIcon")
        assertTrue(dialog().isShowing)
        assertEquals(1, page.mViewModel.oStep.value)
        // With no height set, tapping the edit icon leaves the step at 1.
        page.mViewModel.oHeight.value = null
        tap("editIcon")
        assertEquals(1, page.mViewModel.oStep.value)

        page.mViewModel.oHeight.value = 10
        tilt(25.0)
        // Height 10 and a 25° tilt let the first shot through: step 2, aiming at the top.
        tap("editIcon")
        assertEquals(2, page.mViewModel.oStep.value)
        assertEquals("顶部", text("sideText"))
        tilt(-20.0)
        // The first shot froze depressionAngle at 25; later readings went to elevationAngle.
        assertEquals(25f, page.mViewModel.depressionAngle, 0.01f)
        assertEquals(20f, page.mViewModel.elevationAngle, 0.01f)
        tap("editIcon")
        // Waiting on an empty task first lets any work queued earlier on the single-thread
        // cameraExecutor, the capture included, finish.
        page.cameraExecutor.submit {}.get()
        idle()
        assertEquals(3, page.mViewModel.oStep.value)
        assertEquals("底部", text("sideText"))
        // The ImageCapture here writes a grey JPEG, so the file is not empty.
        assertTrue(page.outputFileOptions.file.length() > 0)
        assertEquals("目标高度：15.00", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theSecondShotWithoutACameraShowsTheError() {
        // No permission, so imageCapture is never bound and the second shot fails.
        start()
        page.mViewModel.oHeight.value = 10
        tap("editIcon")
        tap("editIcon")
        page.cameraExecutor.submit {}.get()
        idle()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not bound to a valid Camera"))
    }

    @Test
    fun preGoesBackToTheFirstShotOnlyFromTheSecond() {
        start()
        tap("cameraIcon")
        assertEquals(1, page.mViewModel.oStep.value)
        assertEquals(false, page.mViewModel.mDownTake.value)

        page.mViewModel.oHeight.value = 10
        tap("editIcon")
        tap("cameraIcon")
        assertEquals(1, page.mViewModel.oStep.value)
        assertEquals("底部", text("sideText"))
    }
}
