/*
 * Holds two reusable composable slots, each keyed by a fixed group id and taking a
 * ProductExhibitionDao, a composer and change flags. When the flags mark the parameters as
 * unchanged and the composer is skipping, both slots skip to the group end. Otherwise the first
 * lays out a column built from a resource colour and a rounded shape. The second draws an icon
 * from a drawable resource painter.
 */
package app.jaltetix.view

import composition.ComposableSlot
import images.IconKt
import layouts.ColumnLayout
import resources.ColorResources
import resources.DrawableResources
import runtime.Composer
import shapes.Dimensions
import app.data.dao.ProductExhibitionDao
object ComposableLambdas {
    @JvmField
    val sliderContent = ComposableSlot(-1445294010, { sliderState: ProductExhibitionDao, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            ColumnLayout.layout(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.i_2.d(androidx.compose.foundation.layout.i_2.a, 10f),
                    ColorResources.colorResource(2131100446, composer),
                    Dimensions.rounded(99),
                ),
                composer,
                0,
            )
        }
    }, false)

    @JvmField
    val iconContent = ComposableSlot(-1172857723, { state: ProductExhibitionDao, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            IconKt.icon(
                DrawableResources.painterResource(2131231707, composer, 0),
                null,
                null,
                null,
                0.0f,
                null,
                composer,
                48,
                124,
            )
        }
    }, false)
}
