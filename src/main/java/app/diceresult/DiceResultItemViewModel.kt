/*
 * Builds one dice result row from a user, their rank and whether the user is the viewer. Rank
 * picks the score colour and the rank icon, and isMe picks the background colour and the highlight
 * label. The first and last flags only control padding.
 */
package app.diceresult

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.diceresult.DiceResultAdapter.DiceResultItem
import app.model4.ContentSpannedCountModel
import show.grip.domain.model.Game

data class DiceResultItemViewModel(
        val isMe: Boolean,
        val rank: Int,
        val user: Game.Dice.User,
        override val isFirstItem: Boolean,
        override val isLastItem: Boolean
) : ContentSpannedCountModel, DiceResultItem {

    override val userName = user.nickname

    /**
     * The score is user.value as text with a colour span over its whole length: rank 1 gets one
     * colour and every other rank another. For example, rank 2 with value 57 spans "57" from 0 to
     * 2.
     */
    override val scoreText = SpannableStringBuilder().also {
        val color = if (rank == 1) {
            "#FFB800"
        } else {
            "#FFFFFF"
        }

        val span = ForegroundColorSpan(Color.parseColor(color))
        val start = it.length
        it.append(user.value.toString())
        it.setSpan(span, start, it.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    }

    @DrawableRes
    override val iconRes = when (rank) {
        1 -> {
            2131231908
        }

        2 -> {
            2131231909
        }

        3 -> {
            2131231907
        }

        else -> {
            0
        }
    }

    @ColorRes
    override val colorRes = if (isMe) {
        2131100401
    } else {
        2131100402
    }

    override val isHighlighted = isMe
}
