package com.zenvitec.booster.internal.library.logger

import android.util.Log

/**
 * The SDK's logger: forwards to android.util.Log while enabled, and drops everything otherwise.
 */
internal object BuzzLog {
    @Volatile
    private var enabled = false

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    @JvmStatic
    fun d(tag: String, message: String, throwable: Throwable? = null) {
        if (enabled) Log.d(tag, message, throwable)
    }

    @JvmStatic
    fun d(tag: String, throwable: Throwable) {
        if (enabled) Log.d(tag, throwable.message, throwable)
    }

    @JvmStatic
    fun w(tag: String, message: String, throwable: Throwable? = null) {
        if (enabled) Log.w(tag, message, throwable)
    }

    @JvmStatic
    fun w(tag: String, throwable: Throwable) {
        if (enabled) Log.w(tag, throwable)
    }

    @JvmStatic
    fun e(tag: String, message: String, throwable: Throwable? = null) {
        if (enabled) Log.e(tag, message, throwable)
    }

    @JvmStatic
    fun e(tag: String, throwable: Throwable) {
        if (enabled) Log.e(tag, throwable.message, throwable)
    }
}
