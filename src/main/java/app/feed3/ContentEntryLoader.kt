/*
 * Runs one of two jobs chosen by kind, and state has a different type for each. Kind 0 takes a
 * list response and keeps the entries whose content type is known. It passes those entries, with
 * the content ids already stored as children of entityId, to ConfigStore.filterUnseen, then
 * dispatches a QuickEntryAction holding at most one result. Any other kind reads a Long from the
 * input, loads it from storeApi, wraps the load with a ForwardingMapper around MoreListHandler2,
 * and passes that to Zy.k_2 and Uy.l_2.
 */
package app.feed3

import app.rentenix.viewmodel.ForwardingMapper
import show.grip.data.api.responses.ListResponse
import show.grip.data.api.responses.QuickEntryResponse
import show.grip.data.database.views.ContentEntryView
import show.grip.domain.model.ContentType

class ContentEntryLoader(val kind: Int, val entityId: Long,  val state: Any?) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val response = p1 as ListResponse
            val dao = (state as ConfigStore).commentEntryDao

            val findChildEntries: ArrayList<ContentEntryView> = dao.findChildEntries(this.entityId)
            val arrayList = findChildEntries.map { it.contentEntryEntity.contentId }
            // The ids go into a set, so duplicate child ids collapse into one.
            val contentids = arrayList.toHashSet()
            val list = response.list
            val arrayList2 = ArrayList<QuickEntryResponse>()
            for (quickEntryResponse in list) {
                if (quickEntryResponse.contentType != ContentType.UNKNOWN) {
                    arrayList2.add(quickEntryResponse)
                }
            }
            val filterUnseen = ConfigStore.filterUnseen(contentids, arrayList2)
            // The sublist keeps only the first entry: three results give one, and none gives an
            // empty list.
            val quickEntryAction = QuickEntryAction(
                0,
                this.entityId,
                filterUnseen.subList(0, Math.min(filterUnseen.size, 1)),
                state
            )
            val dispatcher = state.dispatcher
            dispatcher.dispatch(quickEntryAction)
            Unit
        }

        else -> run {
            val repository = state as StoreEntryRepository

            val storeApi = repository.storeApi
            val value = (p1 as Long).toLong()
            Uy.l_2(
                Zy.k_2(
                    storeApi.load(value),
                    ForwardingMapper(
                        6,
                        MoreListHandler2(
                            repository,
                            this.entityId,
                            value
                        )
                    )
                )
            )
        }
    }
}
