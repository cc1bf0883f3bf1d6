/*
 * Keeps one JSON array of log entries as a string under a single key in a private
 * SharedPreferences file, reached through the one instance getInstance creates. saveLogs replaces
 * the stored array; takeLogs reads it and then blanks the key, so a stored batch is returned by
 * one take only. Both lock on the instance, so a save cannot fall between a take's read and its
 * clear.
 */
package com.payu.crashlogger.cache

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONArray

class PayuLogCache private constructor(private val context: Context?) {

    private val prefs: SharedPreferences? =
        context?.getSharedPreferences("PAYU_CRASHLYTICS_APP_PREF", Context.MODE_PRIVATE)
    private val editor = prefs?.edit()!!

    fun saveLogs(jsonArray: JSONArray) {
        synchronized(this) {
            editor.putString(KEY_LOGS, jsonArray.toString())
            editor.commit()
        }
    }

    // Returns the stored logs and clears them from the preferences.
    fun takeLogs(): JSONArray = synchronized(this) {
        var readLogs = JSONArray()
        val value = prefs?.getString(KEY_LOGS, "")
        // An empty string, either the default or left by an earlier take, yields an empty array.
        if (value!!.isNotEmpty())
            readLogs = JSONArray(value)
        editor.putString(KEY_LOGS, "").commit()
        readLogs
    }

    companion object Factory {

        private const val KEY_LOGS = "KEY_PAYU_LOGS"

        @Volatile
        private var instance: PayuLogCache? = null

        /**
         * The context of the first call is kept; contexts passed in later calls are ignored.
         */
        fun getInstance(context: Context): PayuLogCache =
            instance ?: synchronized(this) {
                instance ?: PayuLogCache(context).also { instance = it }
            }
    }
}
