/*
 * Returns true for text shorter than eight characters or for text containing any non-digit. For
 * example, "1990012" and "1990-1-1" are both rejected.
 */
package app.main.navigation

import android.text.TextUtils

class BirthdayValidator {
    companion object {
        @JvmStatic
        fun isInvalidBirthday(birthdayText: String): Boolean {
            if (birthdayText.length <= 7) {
                return true
            } else {
                return !TextUtils.isDigitsOnly(birthdayText)
            }
        }
    }
}
