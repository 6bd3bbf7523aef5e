/*
 * Requests one runtime permission for a fragment, and calls back at once when the permission is
 * already held. Otherwise only the rationale dialog's positive button starts the request. It does
 * so through a launcher registered on the activity's result registry, and that launcher
 * unregisters itself once the answer arrives. Dismissing the dialog calls nothing back.
 */
package com.draririo.measuringdistancemeter.common

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

object PermissionHelper {

    interface Callback {
        fun onGranted()
    }

    /**
     * A permission already held is answered at once. Otherwise a dialog (titled [title], when
     * given) shows [rationale]; its positive button asks the system, and a refusal shows
     * [deniedMessage].
     */
    @JvmStatic
    fun requestPermission(
        fragment: Fragment, permission: String, rationale: String, deniedMessage: String,
        title: String?, callback: Callback
    ) {
        val context = fragment.requireContext()
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted()
            return
        }
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(rationale)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                lateinit var launcher: ActivityResultLauncher<String>
                // Registering directly on the registry, unlike registerForActivityResult, may
                // happen after the fragment is created. The key holds the permission, so each
                // permission has its own slot. The callback unregisters this single-use launcher
                // to free the slot.
                launcher = fragment.requireActivity().activityResultRegistry
                    .register("permission:$permission", ActivityResultContracts.RequestPermission()) { granted ->
                        launcher.unregister()
                        if (granted) {
                            callback.onGranted()
                        } else {
                            Toast.makeText(context, deniedMessage, Toast.LENGTH_SHORT).show()
                        }
                    }
                launcher.launch(permission)
            }
            .show()
    }
}
