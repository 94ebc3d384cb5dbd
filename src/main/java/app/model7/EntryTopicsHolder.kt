package app.model7

import androidx.annotation.Keep

/**
 * The kind of a store tab section. The code is the server's "viewType" number (the labels in
 * GripGson's store block) and the value stored in the entry table; an unmatched code is read as
 * UNKNOWN.
 */
@Keep
enum class EntryTopicsHolder(@JvmField val code: Int) {
    UNKNOWN(-1),
    MIDDLE_BANNER(19),
    TOPICS(101),
    TAGS(102),
    PRODUCT(103),
    GRIPTEM_PRODUCTS(104),
    CART_PRODUCTS(105),
    REVIEWED_PRODUCTS(106),
    PRICE_FILTER_PRODUCTS(107),
    TITLE(108),
    NEW_PRODUCTS(109),
    HISTORY(112),
    ;

    companion object {
        @JvmStatic
        fun fromCode(code: Int): EntryTopicsHolder = entries.find { it.code == code } ?: UNKNOWN
    }
}
