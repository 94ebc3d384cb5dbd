package com.zenvitec.booster.internal.feature.point.presentation

/** A screen part that reloads its content when the user pulls to refresh. */
internal interface RefreshEventListener {
    fun onRefresh()
}
