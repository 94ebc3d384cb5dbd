/*
 * Forwards each received button info downstream as its title, suspending until the downstream
 * collector has taken the value.
 */
package app.rentenix.viewmodel

import recommend.domain.RecommendedContentMoreButtonInfoDomain as MoreContentButtonInfo
import kotlinx.coroutines.flow.FlowCollector

internal class MoreContentTextMapCollector(private val downstream: FlowCollector<String>)
        : FlowCollector<MoreContentButtonInfo> {
    public override suspend fun emit(value: MoreContentButtonInfo): Unit {
        downstream.emit(value.title)
    }
}
