/*
 * Carries the shorts list click callbacks as one value, with separate more-click handlers per item
 * state.
 */
package app.shorts.list

import shorts.usecase.ShortsKeyDomain

data class CalviRaListItemActions(
    val onClickShortsListItem: (ShortsKeyDomain, String, Int) -> Unit,
    val onClickMoreWithMyErrorState: (String, Int) -> Unit,
    val onClickMoreWithMyValidState: (MyShortsListItem, Int) -> Unit,
    val onClickMoreWithUserState: (YourShortsListItem, Int) -> Unit
)
