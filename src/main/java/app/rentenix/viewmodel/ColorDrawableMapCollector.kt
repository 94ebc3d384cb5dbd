/*
 * Converts each button info to a drawable before handing it downstream, so every emission reaches
 * the collector as a ready-made background.
 */
package app.rentenix.viewmodel

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import recommend.domain.RecommendedContentMoreButtonInfoDomain as MoreContentButtonInfo
import kotlinx.coroutines.flow.FlowCollector

internal class ColorDrawableMapCollector(private val downstream:
        FlowCollector<ColorDrawable>) : FlowCollector<MoreContentButtonInfo> {
    public override suspend fun emit(value: MoreContentButtonInfo): Unit {
        downstream.emit(toDrawable(value))
    }

    public companion object {
        // Half-transparent background in the button's color
        private fun toDrawable(info: MoreContentButtonInfo): ColorDrawable {
            // Color.parseColor accepts strings like #RRGGBB. For #FF0000 this gives red with alpha
            // 127 of 255, and an unparsable bgColor throws IllegalArgumentException.
            return ColorDrawable(Color.parseColor(info.bgColor)).apply { alpha = 127 }
        }
    }
}
