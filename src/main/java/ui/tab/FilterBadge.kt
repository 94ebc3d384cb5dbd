package ui.tab

import androidx.annotation.DrawableRes

/**
 * Badge shown beside a recommend category tab, picked by the category's badgeType.
 * No file names a badge kind or its code, so every code parses to UNKNOWN (badge hidden).
 */
enum class FilterBadge(val code: Int, @DrawableRes val revealAnimation: Int) {
    UNKNOWN(0, 0);

    companion object {
        fun parse(badgeType: Int): FilterBadge =
            entries.firstOrNull { it.code == badgeType } ?: UNKNOWN
    }
}
