package com.payu.crashlogger

import android.content.Context
import com.payu.crashlogger.cache.PayuLogCache

/**
 * Starts the crash logger: binds the one PayuLogCache to the application context.
 */
class PayuCacheBootstrap private constructor() {

    fun start(context: Context) {
        // Binds the cache to the application context rather than an activity, as the test checks.
        PayuLogCache.getInstance(context.applicationContext)
    }

    companion object {
        val instance = PayuCacheBootstrap()
    }
}
