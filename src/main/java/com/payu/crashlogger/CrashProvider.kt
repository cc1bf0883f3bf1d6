/*
 * Uses a content provider's onCreate, which Android runs for declared providers as the app process
 * starts, as a hook to start PayuCacheBootstrap with the application context before any other code
 * of the app needs it.
 */
package com.payu.crashlogger

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor

class CrashProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // Passes the application context on, so the bootstrap keeps a context that lives as long
        // as the process.
        val application = context as Application
        PayuCacheBootstrap.instance.start(application.applicationContext)
        // Returning true reports the provider as loaded.
        return true
    }

    override fun query(
        uri: android.net.Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        TODO("Not yet implemented")
    }

    override fun getType(uri: android.net.Uri): String? {
        TODO("Not yet implemented")
    }

    override fun insert(uri: android.net.Uri, values: ContentValues?): android.net.Uri? {
        TODO("Not yet implemented")
    }

    override fun delete(uri: android.net.Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        TODO("Not yet implemented")
    }

    override fun update(uri: android.net.Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        TODO("Not yet implemented")
    }

}
