package app.search2

import app.model4.ContentToggleModel

/**
 * A recent search as the search home's chip shows it: the query text, the user's picture in a
 * frame for a user query, and the delete icon while the list is being edited ([SearchItem.expanded]).
 */
class SearchItemState(val item: SearchItem) : ContentToggleModel {
    override fun getImageUrl(): String? = item.searchQuery.profileUrl

    override fun getText(): CharSequence = item.searchQuery.query

    override fun isIconVisible(): Boolean = item.expanded

    override fun isFrameVisible(): Boolean = item.searchQuery.profileUrl != null

    override fun onClick(): Any = item.onClicked

    override fun onIconClick(): Any = item.onCloseIconClicked
}
