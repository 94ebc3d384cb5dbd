package com.zenvitec.booster.internal.library.log

internal object LogMessage {
    fun nullSDKInstance(): String {
        // Index 4 is the caller of the SDK method that needed the instance
        val methodName = Thread.currentThread().stackTrace.getOrNull(4)?.methodName

        // Falls back to "unknown" when the stack is shorter than five frames.
        return "Method(${methodName ?: "unknown"}) not called. WelveVia SDK is not initialized"
    }
}
