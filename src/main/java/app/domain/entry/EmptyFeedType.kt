package app.domain.entry

import androidx.annotation.StringRes
import show.grip.R

/**
 * What an empty feed row offers: the entry whose [id] is the row's typeSeq; its button, titled
 * [buttonTitleRes], opens [category]'s popular page (UNKNOWN: the list is reloaded only).
 */
enum class EmptyFeedType(val id: Long, val category: Category, @StringRes val buttonTitleRes: Int) {
    DEFAULT(0L, Category.UNKNOWN, R.string.empty_feed_button),
}
