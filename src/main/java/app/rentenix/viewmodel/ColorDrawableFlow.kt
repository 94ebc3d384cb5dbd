/*
 * Turns each more-content button info into a background ColorDrawable through
 * ColorDrawableMapCollector, one drawable per item; upstream runs only while this flow is
 * collected.
 */
package app.rentenix.viewmodel

import android.graphics.drawable.ColorDrawable
import recommend.domain.RecommendedContentMoreButtonInfoDomain as MoreContentButtonInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class ColorDrawableFlow(private val upstream: Flow<MoreContentButtonInfo>) :
        Flow<ColorDrawable> {
    public override suspend fun collect(collector: FlowCollector<ColorDrawable>): Unit {
        upstream.collect(ColorDrawableMapCollector(collector))
    }
}
