/*
 * Works as a one-argument function whose branch is fixed by the constructor kind. Kind 0 ignores
 * its input and fetches the entry for the captured id. Any other kind trims a related-content list
 * and queues a sync task.
 */
package app.feed3

import show.grip.data.api.responses.ListResponse
import show.grip.data.api.responses.QuickEntryResponse
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType

/** 캡처한 대상과 id 로 동작하는 함수형 wrapper */
class ContentListFunction(private val _kind: Int, private val id: Long, private val target: Any) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (_kind) {
            0 -> {
                val entryDao = (target as ProductRepositoryImpl).entryDao
                entryDao.fetchEntry(id)
            }
            else -> {
                // The input must be a Pair of content key and list response, or this cast fails.
                val (contentKey, listResponse) = value as Pair<ContentKeyWithCover, ListResponse<QuickEntryResponse>>
                val exceptList = setOf(contentKey.contentId)
                val list = listResponse.list.filter { it.contentType != ContentType.UNKNOWN }
                val configStore = target as ConfigStore
                val list2 = configStore.excludeContent(exceptList, list)
                // 최대 2개까지만 넘긴다
                val sliceList = list2.subList(0, minOf(list2.size, 2))
                // The sync task runs on the store's task runner, and this branch returns Unit, not
                // any task result.
                configStore.taskRunner.execute(ContentSyncTask(configStore, id, contentKey, sliceList))
                Unit
            }
        }
    }
}
