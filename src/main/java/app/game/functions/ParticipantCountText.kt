/*
 * Builds the participant-count message on demand as immutable styled text. It is the count,
 * formatted with the default locale's grouping and colored fuchsia, followed by the game-people
 * string.
 */
package app.game.functions

import android.text.SpannableStringBuilder
import android.text.SpannedString
import app.common2.SpannableHelper
import java.text.NumberFormat
import show.grip.R
import show.grip.presentation.game.GameFragment

class ParticipantCountText(
    private val count: Long,
    private val fragment: GameFragment,
) : Function0<CharSequence> {

    override fun invoke(): CharSequence {
        val spanString = SpannableStringBuilder()

        // requireContext throws IllegalStateException if the fragment is detached; in an English
        // locale a count of 12345 is written as 12,345.
        SpannableHelper.appendColored(
            b = spanString,
            context = this.fragment.requireContext(),
            value = "${NumberFormat.getInstance().format(this.count)}",
            color = R.color.fuchsia,
        )

        spanString.append(this.fragment.getString(R.string.text_game_people))
        return SpannedString(spanString)
    }

}
