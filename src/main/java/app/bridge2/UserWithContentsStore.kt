package app.bridge2

import app.cache.convert.Executor2
import app.data.dao.CommentEntryDao2
import app.data.dao.MoreListDao
import app.mapper2.MoreListEntityMapper
import moreList.EntryDataStore
import moreList.MoreListWriter
import show.grip.data.api.responses.ContentEntryResponse
import show.grip.data.api.responses.UserEntryResponse
import show.grip.data.api.responses.UserWithContentsEntryResponse

/**
 * Stores a user entry with its contents: the user's row under the entry id, its contents as the
 * list of that entry id (as `UserEntryViewWithRelation` reads them).
 */
class UserWithContentsStore constructor(
    moreListDao: MoreListDao,
    moreListResponseToMoreListEntity: MoreListEntityMapper,
    entryDao: CommentEntryDao2,
    transactionRunner: Executor2,
    val userDataStore: EntryDataStore<UserEntryResponse>,
    val contentEntryDataStore: EntryDataStore<ContentEntryResponse>
) : MoreListWriter<UserWithContentsEntryResponse>(moreListDao, moreListResponseToMoreListEntity,
     entryDao, transactionRunner) {

    /**
     * 응답 저장 작업을 트랜잭션 안에서 실행한다.
     */
    override fun saveResponse(
        response: UserWithContentsEntryResponse,
        userId: Long,
        contentsId: Long
    ) {
        // The whole save is handed to the runner as one task, so the user, content and list writes
        // share a single transaction instead of committing one by one.
        transactionRunner.execute(UserContentsTask(this, userId, contentsId, response))
    }
}
