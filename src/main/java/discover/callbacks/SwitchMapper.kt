/*
 * Applies one of nine conversions, chosen by the mode fixed at construction, ranging from reading
 * a field to building a player view or logging a sign-in; each mode casts its input and throws on
 * any other type.
 */
package discover.callbacks

import app.model7.PersonalInfo
import app.model7.DiscoverEntryProductCategory
import android.content.Context
import android.view.LayoutInflater
import com.google.firebase.auth.AuthResult
import constants.CountValues
import timber.log.Timber as Logger
import app.main.navigation.LoadMoreType
import show.grip.presentation.galnoto.GalnoToPhase
import app.video.player.VideoPlayerView2

/**
 * mode 값에 따라 서로 다른 변환을 수행하는 공용 `(Any?) -> Any?` 람다.
 */
class SwitchMapper(private val mode: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST", "LocalVariableName")
    override fun invoke(it: Any?): Any? {
        return when (mode) {
            0 -> (it as DiscoverEntryProductCategory).list
            // Doubles the count, so 3 gives 6.
            1 -> (it as Int) * 2
            2 -> LoadMoreType.REFRESH
            3 -> (it as PersonalInfo).privacyDetailAgreed
            4 -> (it as GalnoToPhase) == GalnoToPhase.CONNECTED
            // A count of zero yields the default value, and any other count has the offset
            // subtracted.
            5 -> (it as Int).takeUnless { count -> count == 0 }?.minus(CountValues.offset)
                ?: CountValues.defaultValue
            6 -> (it as GalnoToPhase == GalnoToPhase.FINISHED)
            7 -> (it as Context).let { context ->
                VideoPlayerView2(context, null, 0).apply {
                    // Attaches the inflated layout to this view, so its children become the player
                    // view's children.
                    LayoutInflater.from(context).inflate(2131559330, this, true)
                    keepScreenOn = true
                }
            }
            else -> (it as AuthResult).let { result ->
                Logger.Forest.tag("SignFirestore")
                // Reached for any mode outside 0 to 7; a null user makes the uid print as null.
                Logger.Forest.d("signIn uid=" + result.user?.uid)
            }
        }
    }
}
