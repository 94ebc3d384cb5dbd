/*
 * Pairs a callback with a flow derived from the receiver's c. handleRefreshDone passes on only
 * NotLoading refresh states, while handleRefreshErrors merges three mapped flows of c through
 * ErrorFilterFlow.
 */
package app.common2

import W3.D0_2
import kotlinx.coroutines.flow.merge

fun D0_2.handleRefreshErrors(
    onError: (Throwable) -> Unit
): fB.b0_2 {
    val flow0 = c
    val flow1 = ErrorMapFirstFlow(flow0)
    return fB.b0_2(ErrorHandler(onError, null), ErrorFilterFlow(merge(flow1, ErrorMapSecondFlow(flow0), ErrorMapThirdFlow(flow0))))
}

fun D0_2.handleRefreshDone(
    onRefreshDone: () -> Unit
): fB.b0_2 {
    val mapped = RefreshMapFlow(c)
    val filtered = RefreshFilterFlow(mapped)
    return fB.b0_2(RefreshDoneHandler(onRefreshDone, null), filtered)
}
