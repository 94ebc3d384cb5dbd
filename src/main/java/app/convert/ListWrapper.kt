package app.convert

/**
 * Repeats the wrapped items without end, so a banner pager over it can page around: its size is
 * Int.MAX_VALUE and position i holds item i % the wrapped size. Pagers start near the middle
 * (1073741823 less its remainder, BannerViewModel2) and read positions back modulo the size.
 * Callers wrap only lists of two or more items.
 */
class ListWrapper<T>(private val list: List<T>) : ArrayList<T>(list) {
    override val size: Int
        get() = Int.MAX_VALUE

    override fun get(index: Int): T = list[index % list.size]
}
