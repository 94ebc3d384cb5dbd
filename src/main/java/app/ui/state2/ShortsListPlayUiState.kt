/*
 * UI state listing shorts pages as FragmentInfo entries, empty by default.
 */
package app.ui.state2

import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo

data class ShortsListPlayUiState(
    val shortsItems: List<FragmentInfo> = emptyList()
)
