/*
 * Applies one of six conversions, chosen by kind, to an untyped value: a ProductExhibition becomes
 * "width:height", a log its string, an Optional is mapped through a selector or unwrapped, a list
 * goes to ArrayUtils.itemOf, and kind 4 only type-checks and returns Unit.
 */
package app.product.nav

import app.banner.log.BoosterBannerLog
import app.common.ArrayUtils
import app.mapping2.SelectorMapper
import app.galnoto.viewmodel.SelectorFunction
import app.model7.ProductEntry
import app.model7.ProductExhibition
import app.util.OptionalUtils
import java.util.Optional

class BannerValueMapper(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // For example, a 320 by 180 image gives "320:180"; a value of the wrong type
                // throws ClassCastException.
                val banner = value as ProductExhibition
                "${banner.imageWidth}:${banner.imageHeight}"
            }
            1 -> (value as BoosterBannerLog).toString()
            2 -> (value as Optional<*>).map(SelectorFunction(SelectorMapper(27)))
            3 -> ArrayUtils.itemOf(value as List<*>)
            4 -> {
                value as ProductEntry
                Unit
            }
            else -> OptionalUtils.unwrap(value as Optional<*>, "it")
        }
    }
}
