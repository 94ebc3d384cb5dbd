/*
 * Maps a single untyped value according to the fixed kind, returning a clamped ratio, a type,
 * phase or progress check, an unwrapped list, or a tag name.
 */
package discover.callbacks

import items.ItemRecord
import app.model7.BidirectionalList
import app.model7.ProductTag
import app.main.navigation.LoadMoreType
import show.grip.presentation.galnoto.GalnoToPhase
import show.grip.presentation.galnoto.GalnoToViewModel.GalnoToItem

/**
 * [kind]에 따라 선택되는 1-인자 매핑 함수.
 */
class DiscoverMapper(
    private val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * For kind 0, 250 gives 0.5, 700 is clamped to 500 and gives 1.0, and -3 gives 0.0.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        // 0..500 범위로 자른 뒤 0..1 비율로 변환
        0 -> { val d = arg as Int; (if (d<0) 0 else if (d>500) 500 else d) / 500f }
        1 -> { val a = arg as ItemRecord; a.type == 0 }
        2 -> { arg as Boolean }
        // The string is only cast and then ignored, so the result is always INITIAL.
        3 -> { arg as String; LoadMoreType.INITIAL }
        4 -> { arg as Throwable; Jy.A_2.j(false) }
        5 -> { val a = arg as GalnoToItem; a.isVisible() }
        6 -> { val a = arg as GalnoToPhase; a == GalnoToPhase.CONNECTED }
        7 -> { val a = arg as GalnoToItem; a.current.toInt() < a.total.toInt() }
        8 -> { val a = arg as BidirectionalList; a.items }
        9 -> { val a = arg as BidirectionalList; a.items }
        else -> { val a = arg as ProductTag; a.tagName }
    }
}
