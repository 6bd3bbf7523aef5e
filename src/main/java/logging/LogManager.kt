/*
 * Writes debug messages to logcat under one fixed tag.
 */
package logging

import android.util.Log

class LogManager {
    companion object {
        private const val TAG = "LogManager"

        fun log(message: String) {
            Log.d(TAG, message)
        }
    }
}
