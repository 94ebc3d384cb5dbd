package app.feed3

import app.convert.toListMapper
import kotlinx.coroutines.runBlocking
import show.grip.data.api.responses.VodResponse
import show.grip.data.database.entities.CommentEntryListInfoEntity
import show.grip.domain.model.PlayType

/**
 * Stores a fetched VOD: the VOD row, its owner, its activated product, the comment count of its
 * comment list and its rolling QnAs. The repository runs it inside its transaction runner.
 */
class VodSaveTask(
    val repository: VodRepositoryImpl,
    val response: VodResponse,
    val vodId: String
) : Function0<Unit> {
    override fun invoke() {
        with(repository) {
            vodDao.insert(vodResponseToVodEntity.map(response))
            userDao.upsertUser(userResponseToUserTuple.toUserTuple(response.owner, response.userType))
            response.activatedProduct?.let { activatedProduct ->
                // Inside the open transaction Room runs the suspending insert on this thread.
                runBlocking {
                    activatedProductDao.insertActivatedProduct(
                        activatedProductResponseToActivatedProductEntity.map(activatedProduct)
                    )
                }
            }
            commentListInfoDao.insert(
                CommentEntryListInfoEntity(
                    entryListIdGenerator.commentId(PlayType.Content.Vod(vodId)),
                    response.commentCount
                )
            )
            contentQnACacheDao.rollingQnAs.accept(
                vodId to contentRollingQnAResponseToContentRollingQnACacheEntity.toListMapper().map(response.qnaList)
            )
        }
    }
}
