/*
 * Turns each more-content button info into its title string, one per item; upstream is collected
 * only while this flow is collected.
 */
package app.rentenix.viewmodel

import recommend.domain.RecommendedContentMoreButtonInfoDomain as MoreContentButtonInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class MoreContentTextFlow(private val upstream:
        Flow<MoreContentButtonInfo>) : Flow<String> {
    public override suspend fun collect(collector: FlowCollector<String>): Unit {
        upstream.collect(MoreContentTextMapCollector(collector))
    }
}
