/*
 * Persists card list pages whose items differ by viewType. saveEntry casts each response to the
 * class that matches its viewType before it handles it. Content-grid cards are the only kind that
 * write anything. They pass their content to the injected content EntryDataStore under the same
 * entry list id. The other view types pass through without storing data here.
 */
package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.mapper2.MoreListEntityMapper
import moreList.EntryDataStore
import moreList.MoreListWriter
import show.grip.data.api.responses.CardEntryContentGridResponse
import show.grip.data.api.responses.CardEntryHorizontalBannersResponse
import show.grip.data.api.responses.CardEntryHorizontalSellersResponse
import show.grip.data.api.responses.CardEntryResponse
import show.grip.data.api.responses.CardEntryTextResponse
import show.grip.data.api.responses.CardEntryUserResponse
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.domain.model.ViewType

class CardEntryStore(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    private val contentDataStore: EntryDataStore<ContentEntryResponse>,
) :
    MoreListWriter<CardEntryResponse>(
        moreListDao,
        moreListResponseToMoreListEntity,
        entryDao,
        transactionRunner
    ) {


    override fun saveResponse(response: CardEntryResponse, entryListId: Long, index: Long) {
        transactionRunner.execute { }
    }

    override fun saveEntry(entryListId: Long, response: CardEntryResponse) {
        // Each branch's cast relies on viewType agreeing with the concrete response class. If they
        // disagree, the cast throws ClassCastException.
        when (response.viewType) {
            ViewType.UNKNOWN -> {

            }
ViewType.HORIZONTAL_SELLERS -> (response as CardEntryHorizontalSellersResponse).let {  }
ViewType.TEXT -> (response as CardEntryTextResponse).let {  }
ViewType.USER -> (response as CardEntryUserResponse).let {  }

            ViewType.HORIZONTAL_BANNERS -> (response as CardEntryHorizontalBannersResponse).let {

            }
ViewType.CONTENT_GRID ->{
    (response  as CardEntryContentGridResponse).let {
// The grid content is saved under the card's own entryListId rather than a new id. The content
// entries are therefore keyed by the list that holds the card.
contentDataStore.saveEntry(entryListId, it.content)
    }

}
// These view types are recognised but write nothing in this store.
ViewType.REVIEW , ViewType.FOLLOWING_STORY ->{
    /* No-op */
}


        }
    }
}
