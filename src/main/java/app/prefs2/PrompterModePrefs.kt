package app.prefs2

import android.content.Context
import com.f2prateek.rx.preferences2.RxSharedPreferences
import io.reactivex.Scheduler

class PrompterModePrefs(
    context: Context) {
    /**
     * Mode 0 is private mode; with no default given, the flag reads false until it is set.
     */
    val promptMode = RxSharedPreferences.create(context.getSharedPreferences(NAME,
        0))
        .getBoolean(KEY_PROMPTER_MODE)
    /**
     * Scheduler exposed alongside the preference, taken from kz.a_2.c.
     */
    val scheduler: Scheduler = kz.a_2.c

    companion object {
        private const val NAME = "chat"
        private const val KEY_PROMPTER_MODE = "isPrompterMode"
    }
}
