// Stand-in for the Channel Talk chat SDK's intent helper (no registry serves the SDK): builds the
// intent of the next activity and starts it from the given context.
package com.dordavel.channel.plugin.android.util

import android.app.Activity
import android.content.Context
import android.content.Intent

object IntentUtils {
    @JvmStatic
    fun setNextActivity(context: Context, activityClass: Class<out Activity>): IntentBuilder =
        IntentBuilder(context, Intent(context, activityClass))

    class IntentBuilder(private val context: Context, private val intent: Intent) {
        fun startActivity() {
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
