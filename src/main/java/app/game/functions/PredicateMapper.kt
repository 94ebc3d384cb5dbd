/*
 * Gathers small predicates and unwrapping helpers chosen by kind, and each branch casts its input
 * first.
 */
package app.game.functions

import androidx.lifecycle.Lifecycle
import app.user2.LiveUserEntity
import stream.model.UserModel
import java.util.Optional

internal class PredicateMapper(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        return when (kind) {
            0 -> {
                val error = (t as Boolean)
                !error
            }

            1 -> {
                val char = t as Char
                // Letters must be ASCII, but isDigit also accepts digits from other scripts, so a
                // non-ASCII digit passes here.
                char in 'a'..'z' || char in 'A'..'Z' || char.isDigit() || char == '_'
            }

            2 -> {
                val entity = t as LiveUserEntity
                UserModel(userId = entity.userId,
                    userName = entity.userName,
                    userTag = entity.userTag,
                    userAvatar = entity.profileUrl)
            }

            3 -> {
                val count = t as Optional<Int>
                // An absent Optional becomes null, so the result is a nullable Int.
                count.orElse(null)
            }

            4 -> {
                val state = t as Lifecycle.State
                // Only RESUMED passes, because it is the highest Lifecycle state; STARTED gives
                // false.
                state.isAtLeast(Lifecycle.State.RESUMED)
            }

            else -> {
                val rule = t as Optional<String>
                rule.orElse("")
            }
        }
    }
}
