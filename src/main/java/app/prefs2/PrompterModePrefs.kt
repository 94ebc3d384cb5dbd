/*
 * Holds the prompter mode flag as a boolean preference in the private file named chat, reading
 * false until set, next to the IO scheduler.
 */
package app.prefs2

import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class PrompterModePrefs(
    context: Context) {
    /**
     * Mode 0 is MODE_PRIVATE.
     */
    val promptMode = RxSharedPreferences.create(context.getSharedPreferences(NAME,
        0))
        .getBoolean(KEY_PROMPTER_MODE)
    /**
     * Scheduler exposed alongside the preference, the IO scheduler.
     */
    val scheduler: Scheduler = Schedulers.io()

    companion object {
        private const val NAME = "chat"
        private const val KEY_PROMPTER_MODE = "isPrompterMode"
    }
}
