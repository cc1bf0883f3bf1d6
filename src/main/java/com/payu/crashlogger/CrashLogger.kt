package com.payu.crashlogger

import android.util.Log

/**
 * Writes the crash logger's own messages to Logcat.
 */
class CrashLogger private constructor() {

    fun log(message: String) {
        Log.d(TAG, message)
    }

    companion object {
        /**
         * CrashLoggerTest reads messages under this tag, so keep the two in step.
         */
        private const val TAG = "PayuCrashLogger"

        val instance = CrashLogger()
    }
}
