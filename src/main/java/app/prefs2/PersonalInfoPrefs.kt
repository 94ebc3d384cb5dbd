/*
 * Exposes one string preference, a short address, kept in the private file named
 * personalInformation; it reads an empty string while unset.
 */
package app.prefs2

import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences

class PersonalInfoPrefs(
    context: Context) {

    val shortAddress = RxSharedPreferences.create(context.getSharedPreferences(NAME,
        0))
        .getString(SHORT_ADDRESS)

    companion object {
        private const val NAME = "personalInformation"
        private const val SHORT_ADDRESS = "shortAddress"
    }
}
