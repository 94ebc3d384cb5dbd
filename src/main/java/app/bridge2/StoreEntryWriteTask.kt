/*
 * Turns one store entry response into database rows, using its viewType to choose the concrete
 * response subtype and the child store that receives its items. Every handled branch first inserts
 * one StoreEntryEntity keyed by entryId. It then passes the child list or product to a store held
 * by the data store, reusing entryId as the parent key. The task is a () -> Unit so the data store
 * can hand it to its transaction runner, and it uses only the response, ids and timestamp it was
 * given plus the data store's fields.
 */
package app.bridge2

import show.grip.data.api.responses.StoreEntryBannerResponse
import show.grip.data.api.responses.StoreEntryCartResponse
import show.grip.data.api.responses.StoreEntryGriptemProductsResponse
import show.grip.data.api.responses.StoreEntryHistoryResponse
import show.grip.data.api.responses.StoreEntryNewProductsResponse
import show.grip.data.api.responses.StoreEntryPriceFilterProductsResponse
import show.grip.data.api.responses.StoreEntryProductResponse
import show.grip.data.api.responses.StoreEntryResponse
import show.grip.data.api.responses.StoreEntryReviewedProductsResponse
import show.grip.data.api.responses.StoreEntryTagsResponse
import show.grip.data.api.responses.StoreEntryTitleResponse
import show.grip.data.api.responses.StoreEntryTopicsResponse
import show.grip.data.database.entities.StoreEntryEntity
import app.model7.EntryTopicsHolder as StoreViewType

// Stores one store entry and its child items; run through the data store's transaction runner.
class StoreEntryWriteTask(val response: StoreEntryResponse, val dataStore: StoreEntryDataStore,  val entryId: Long, val timestamp: Long) : () -> Unit {
    override fun invoke() {

        val storeEntryDao = dataStore.storeEntryDao
       // viewType decides the cast in each branch. If the runtime class does not match the
       // viewType, the `as` cast throws ClassCastException before that branch writes anything.
       // Each branch's local response shadows the property with the cast value.
       when(response.viewType){

           // UNKNOWN writes no row at all, so an entry of that kind leaves nothing in
           // storeEntryDao or any child store.
           StoreViewType.UNKNOWN -> {
           }
           StoreViewType.TITLE -> {
               val response = response as StoreEntryTitleResponse
               // The fourth StoreEntryEntity argument carries the text for TITLE and the title for
               // REVIEWED_PRODUCTS, PRICE_FILTER_PRODUCTS, NEW_PRODUCTS and HISTORY; the other
               // branches pass null there. The fifth argument is set only by GRIPTEM_PRODUCTS
               // (scheme), and the sixth is null in every branch.
               storeEntryDao.insert(StoreEntryEntity(entryId, response.viewId, response.viewType, response.text, null, null))

           }
           StoreViewType.MIDDLE_BANNER -> {
               val response = response as StoreEntryBannerResponse

               storeEntryDao.insert(StoreEntryEntity(entryId, response.viewId, response.viewType, null, null, null))
               dataStore.bannerEntryDataStore.persistEntries(entryId, true, response.list)
           }
           StoreViewType.TOPICS -> {
               val response = response as StoreEntryTopicsResponse

               storeEntryDao.insert(StoreEntryEntity(entryId, response.viewId, response.viewType, null, null, null))
               dataStore.topicEntryDataStore.persistEntries(entryId, true, response.list)

           }
           StoreViewType.PRODUCT -> {
               val response = response as StoreEntryProductResponse

               storeEntryDao.insert(StoreEntryEntity(entryId, response.viewId, response.viewType, null, null, null))
               // Only this branch uses timestamp. It hands the single product to saveResponse with
               // the same entryId rather than persisting a list.
               dataStore.productDataStore.saveResponse(response.product, timestamp, entryId)

           }
           StoreViewType.TAGS -> {
               val response = response as StoreEntryTagsResponse

               storeEntryDao.insert(StoreEntryEntity(entryId, response.viewId, response.viewType, null, null, null))
                dataStore.productTagEntryDataStore.persistEntries(entryId, true, response.list)

           }
           StoreViewType.GRIPTEM_PRODUCTS -> {
               val response = response as StoreEntryGriptemProductsResponse

               storeEntryDao.insert(StoreEntryEntity(entryId, response.viewId, response.viewType, null, response.scheme, null))
               // PRODUCT_LIST and HISTORY_PRODUCT_LIST go through saveMoreList, while the
               // other product lists use persistEntries, so the two paths must be kept apart when
               // a branch is changed.
               dataStore.productDataStore.saveMoreList(entryId, response.list, true)
           }
           StoreViewType.CART_PRODUCTS -> {
               val response = response as StoreEntryCartResponse

               storeEntryDao.insert(StoreEntryEntity(entryId, response.viewId, response.viewType, null, null, null))
               // CART_PRODUCTS, REVIEWED_PRODUCTS and NEW_PRODUCTS all write into productDataStore
               // through persistEntries. They differ only in whether a title is stored on the
               // parent row.
               dataStore.productDataStore.persistEntries(entryId, true, response.list)
           }
           StoreViewType.REVIEWED_PRODUCTS -> {
               val response = response as StoreEntryReviewedProductsResponse

               storeEntryDao.insert(StoreEntryEntity(entryId, response.viewId, response.viewType, response.title, null, null))
               dataStore.productDataStore.persistEntries(entryId, true, response.list)

           }
           StoreViewType.PRICE_FILTER_PRODUCTS -> {
               val response = response as StoreEntryPriceFilterProductsResponse

               storeEntryDao.insert(StoreEntryEntity(entryId, response.viewId, response.viewType, response.title, null, null))
               // Price filter items go to their own store, not to productDataStore, even though
               // the branch holds a product list.
               dataStore.priceFilterEntryDataStore.persistEntries(entryId, true, response.list)

           }

           StoreViewType.NEW_PRODUCTS -> {
               val response = response as StoreEntryNewProductsResponse

               storeEntryDao.insert(StoreEntryEntity(entryId, response.viewId, response.viewType, response.title, null, null))
               dataStore.productDataStore.persistEntries(entryId, true, response.list)

           }
           StoreViewType.HISTORY -> {
               val response = response as StoreEntryHistoryResponse
               storeEntryDao.insert(StoreEntryEntity(entryId, response.viewId, response.viewType, response.title, null, null))
               // Like GRIPTEM_PRODUCTS, HISTORY stores its list through saveMoreList, whose
               // argument order is (entryId, list, true) rather than persistEntries' (entryId,
               // true, list).
               dataStore.productDataStore.saveMoreList(entryId, response.list, true)

           }
       }

    }
}
