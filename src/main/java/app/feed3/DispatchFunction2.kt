/*
 * Picks one of three operations by switchIndex and casts the argument and owner to the types that
 * branch needs. A wrong pairing throws ClassCastException.
 */
package app.feed3

import app.callbacks3.DispatchFunctionReference
import app.lambdas.RepositoryMapLambda
import app.convert.toListMapper
import app.rx.convert.IndexedMapperAdapter
import live.viewmodel2.FunctionAdapter
import live.viewmodel2.MapFunctionAdapter
import show.grip.data.database.entities.MoreListEntity

class DispatchFunction2(val switchIndex: Int, val entryId: Long, val owner : Any) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        when (switchIndex) {
            // Index 0 fetches the more-list page for the Long cursor and completes once
            // ContentRequestFunction has handled the response.
            0 -> {
        it as Long
        owner as ContentRepositoryImpl
        return owner.api.fetchMoreList(it).flatMap(
                IndexedMapperAdapter(
                    27,
                    ContentRequestFunction(
                        owner,
                        entryId,
                        it
                    )
                )
            ).ignoreElement()
            }
            // Index 1 uses its argument only for the cast and observes the data set stored under
            // entryId.
            1 -> {
        it as MoreListEntity
        owner as NotiBannerRepository
        return owner.moreListDao.observeDataSet(entryId).map(MapFunctionAdapter(3, RepositoryMapLambda(owner, 14)))
            }
            else -> {
        it as MoreListEntity
        owner as StoreEntryRepository
        return owner.entryDao.observeEntries(entryId).map(FunctionAdapter(9, DispatchFunctionReference(owner.entryListIdGenerator.toListMapper())))
            }
        }
    }
}
