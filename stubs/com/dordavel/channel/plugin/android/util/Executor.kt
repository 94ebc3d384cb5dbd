// Stand-in for the Channel Talk chat SDK's link handler (no registry serves the SDK): a URL link
// opens in whatever app views it.
package com.dordavel.channel.plugin.android.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dordavel.channel.plugin.android.enumerate.LinkType

object Executor {
    @JvmStatic
    fun executeLinkAction(context: Context, url: String, @Suppress("UNUSED_PARAMETER") linkType: LinkType) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Whether this device can place a phone call. */
    @JvmStatic
    fun canCall(context: Context): Boolean =
        context.packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_TELEPHONY)

    /** Opens the dialer with [number]. */
    @JvmStatic
    fun openCall(context: Context, number: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openExternalBrowser(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
