/*
 * Forwards every PointViewModel state unchanged to the fragment's handleViewState, adding no logic
 * of its own.
 */
package com.zenvitec.booster.internal.feature.point.presentation

internal class PointViewStateObserver(
    private val fragment: PointFragment
) : (PointViewModel.ViewState) -> Unit {
    override fun invoke(viewState: PointViewModel.ViewState) {
        fragment.handleViewState(viewState)
    }
}
