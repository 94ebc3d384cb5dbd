// Stand-in for the Channel Talk chat SDK's link helpers (no registry serves the SDK): intent links of web pages.
package com.dordavel.channel.plugin.android.util

import android.content.Context
import android.content.Intent
import android.net.Uri

object UriUtils {
    /** Whether [url] is an `intent:` link (an app to start rather than a page to load). */
    @JvmStatic
    fun isIntentUri(url: String?): Boolean = url != null && url.startsWith("intent:")

    /**
     * The intent link's app could not be started: opens its fallback page (`browser_fallback_url`) where it names
     * one, and answers whether the link was handled.
     */
    @JvmStatic
    fun doFallBack(context: Context, intent: Intent?): Boolean {
        val fallback = intent?.getStringExtra("browser_fallback_url") ?: return false
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fallback)))
            true
        } catch (e: Exception) {
            false
        }
    }
}
