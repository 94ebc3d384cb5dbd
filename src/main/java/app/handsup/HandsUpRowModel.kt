package app.handsup

import androidx.databinding.ViewDataBinding
import app.model4.ContentCountModel
import show.grip.domain.model.Game

/**
 * A row of the hands-up result's list under its own names, as `consumer_hands_up_result_item_view`
 * ([ContentCountModel]) binds it: the medal for the top three, the own row marked, the rank past the third.
 */
interface HandsUpRowModel : ContentCountModel {
    val isFirstItem: Boolean
    val isLastItem: Boolean
    fun showsMeHighlight(): Boolean
    fun userName(): String
    fun iconRes(): Int
    fun textColorRes(): Int
    fun isTopThree(): Boolean
    fun rankText(): String
    fun isBeyondThird(): Boolean

    override fun isIconVisible(): Boolean = isTopThree()
    override fun isTitleVisible(): Boolean = showsMeHighlight()
    override fun isFooterVisible(): Boolean = isBeyondThird()
    override fun hasTopPadding(): Boolean = isFirstItem
    override fun hasBottomPadding(): Boolean = isLastItem
    override fun getBackgroundRes(): Int = textColorRes()
    override fun getIconRes(): Int = iconRes()
    override fun getSubtitle(): String = userName()
    override fun getFooter(): String = rankText()
}

/** A player's name as the list shows it. */
val Game.User.name: String? get() = nickname

/** Binds the row's pending changes now. */
fun ViewDataBinding.Y() = executePendingBindings()
