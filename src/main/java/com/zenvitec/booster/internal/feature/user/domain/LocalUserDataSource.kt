/*
 * Saves the current user in shared preferences and reads it back. It stores the user's JSON and
 * also the id by itself, so an id is still there when the JSON fails to parse.
 */
package com.zenvitec.booster.internal.feature.user.domain

import android.content.SharedPreferences
import com.zenvitec.booster.external.WelveViaUser
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper

internal class LocalUserDataSource(private val sharedPreferences: SharedPreferences) {
    companion object {
        private const val KEY_USER_ID = "booster_user_id"
        private const val KEY_BUZZ_BOOSTER_USER = "buzz_booster_user"
    }

    fun getUser(): WelveViaUser {
        // Any exception while reading or parsing the JSON sends control to the id-only fallback
        // below.
        return try {
            WelveViaUser.fromJSONString(SharedPreferenceHelper[sharedPreferences, KEY_BUZZ_BOOSTER_USER])
        } catch (e: Exception) {
            // Fall back to a user built from the stored id alone
            val userId: String = SharedPreferenceHelper[sharedPreferences, KEY_USER_ID]
            WelveViaUser.Builder()
                .setUserId(userId)
                .build()
        }
    }

    fun setUser(user: WelveViaUser) {
        // The id is written on every save so that the fallback in getUser always has a stored id
        // to read.
        SharedPreferenceHelper[sharedPreferences, KEY_USER_ID] = user.userId
        SharedPreferenceHelper[sharedPreferences, KEY_BUZZ_BOOSTER_USER] = user.toJSONString()
    }
}
