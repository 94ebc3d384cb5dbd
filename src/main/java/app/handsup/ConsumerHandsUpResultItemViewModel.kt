/*
 * Turns one ranked hands-up user into the row model that the result binding reads. isMe picks the
 * highlight and one of two text colours, and rank picks the icon, the rank text and the top-three
 * or beyond-third flag. Equality and hashCode cover all five constructor values.
 */
package app.handsup

import app.handsup.HandsUpRowModel as ContentCountModel
import show.grip.domain.model.Game

class ConsumerHandsUpResultItemViewModel(
    private val isMe: Boolean,
    private val rank: Long,
    user: Game.HandsUp.User,
    override val isFirstItem: Boolean,
    override val isLastItem: Boolean
) : ContentCountModel, ConsumerHandsUpResultAdapter.ConsumerHandsUpItem {
    val user: Game.User = user

    override fun showsMeHighlight(): Boolean = isMe
    /**
     * A null name shows as empty text.
     */
    override fun userName(): String = user.name ?: ""
    /**
     * Ranks 1, 2 and 3 each give their own fixed integer, and any other rank gives 0.
     */
    override fun iconRes(): Int = when (rank) {
        1L -> 2131231908
        2L -> 2131231909
        3L -> 2131231907
        else -> 0
    }

    override fun textColorRes(): Int = if (isMe) 2131100452 else 2131100453
    /**
     * A rank of 0 or below sets neither flag, while rank 5 gives isTopThree false and
     * isBeyondThird true.
     */
    override fun isTopThree(): Boolean = rank in 1..3
    override fun rankText(): String = rank.toString()
    override fun isBeyondThird(): Boolean = rank > 3

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConsumerHandsUpResultItemViewModel) return false
        if (isMe != other.isMe) return false
        if (rank != other.rank) return false
        if (user != other.user) return false
        if (isFirstItem != other.isFirstItem) return false
        return isLastItem == other.isLastItem
    }

    override fun hashCode(): Int {
        var result = isMe.hashCode()
        result = result * 31 + rank.hashCode()
        result = result * 31 + user.hashCode()
        result = result * 31 + isFirstItem.hashCode()
        return result * 31 + isLastItem.hashCode()
    }

    override fun toString(): String =
        "ConsumerHandsUpResultItemViewModel(isMe=$isMe, rank=$rank, user=$user, isFirstItem=$isFirstItem, isLastItem=$isLastItem"
}
