// Stand-in for the booster SDK's header library, which no registry serves (see README).
package com.zenvitec.lib.header

import android.content.Context
import java.util.UUID

/** One random id per installation, kept in the app's preferences. */
object UuidUtil {
    private const val PREFS = "zenvitec_uuid"
    private const val KEY = "uuid"

    fun getUuid(context: Context): String {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY, it).apply()
        }
    }
}
