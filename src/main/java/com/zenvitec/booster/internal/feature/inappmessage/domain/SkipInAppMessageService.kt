/*
 * Keeps a once-per-day skip flag in shared preferences. skipToday stores the current date as text,
 * and isNeedToSkip is true only while that stored text equals today's, so the skip ends when the
 * calendar day changes.
 */
package com.zenvitec.booster.internal.feature.inappmessage.domain

import android.content.SharedPreferences
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper
import java.text.SimpleDateFormat
import java.util.Date

internal class SkipInAppMessageService(private val sharedPreferences: SharedPreferences) {
    /**
     * Day precision only: any two moments on the same calendar day format to the same string.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    fun isNeedToSkip(): Boolean {
        val today = dateFormat.format(Date())

        val latestSkipDay = sharedPreferences.getString(
            KEY_LATEST_SKIP_DAY,
            SharedPreferenceHelper.defaultString
        ) as String
        // Plain string equality; an older stored day or the default value gives false.
        return latestSkipDay == today
    }

    fun skipToday() {
        val today = dateFormat.format(Date())

        SharedPreferenceHelper.set(sharedPreferences, KEY_LATEST_SKIP_DAY, today)
    }

    companion object {
        private const val KEY_LATEST_SKIP_DAY = "booster_latest_in_app_message_skip_day"
    }
}
