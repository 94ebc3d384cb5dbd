/*
 * Typed read and write helpers over private SharedPreferences files. get picks the matching getter
 * from the reified type and falls back to fixed defaults. set picks the putter from the runtime
 * type of the value.
 */
package com.zenvitec.booster.internal.library.android

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal object SharedPreferenceHelper {
    private const val DEFAULT_STRING = ""
    private const val DEFAULT_INTEGER = -1
    private const val DEFAULT_FLOAT = -1f
    private const val DEFAULT_LONG = -1L

    /**
     * A defaultValue of another type is ignored by the as? casts. For example, get<Int>(prefs,
     * "k", "x") falls back to -1. Any type other than Boolean, Float, Int, Long or String throws
     * UnsupportedOperationException.
     */
    inline operator fun <reified T : Any> get(
        prefs: SharedPreferences,
        key: String,
        defaultValue: T? = null,
    ): T = with(prefs) {
        when (T::class) {
            Boolean::class -> getBoolean(key, defaultValue as? Boolean ?: defaultBoolean) as T
            Float::class -> getFloat(key, defaultValue as? Float ?: defaultFloat) as T
            Int::class -> getInt(key, defaultValue as? Int ?: defaultInteger) as T
            Long::class -> getLong(key, defaultValue as? Long ?: defaultLong) as T
            String::class -> getString(key, defaultValue as? String ?: defaultString) as T
            else -> throw UnsupportedOperationException()
        }
    }

    fun getPrefs(
        context: Context,
        name: String,
    ): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

    // Every write is applied and then also committed synchronously.
    operator fun set(
        prefs: SharedPreferences,
        key: String,
        value: Any?,
    ) = with(prefs) {
        // The is String? branch comes first and also matches null, so a null value goes through
        // putString, which SharedPreferences treats as removing the key. Other types, such as
        // Double or Set, throw.
        when (value) {
            is String? -> edit(commit = true) {
                putString(key, value)
                apply()
            }

            is Int -> edit(commit = true) {
                putInt(key, value)
                apply()
            }

            is Boolean -> edit(commit = true) {
                putBoolean(key, value)
                apply()
            }

            is Float -> edit(commit = true) {
                putFloat(key, value)
                apply()
            }

            is Long -> edit(commit = true) {
                putLong(key, value)
                apply()
            }

            else -> throw UnsupportedOperationException("Not yet implemented")
        }
    }

    val defaultString: String = DEFAULT_STRING

    val defaultInteger: Int = DEFAULT_INTEGER

    /**
     * Boolean has no negative sentinel like the other types, so a missing key reads as false.
     */
    val defaultBoolean: Boolean = false

    val defaultFloat: Float = DEFAULT_FLOAT

    val defaultLong: Long = DEFAULT_LONG
}
