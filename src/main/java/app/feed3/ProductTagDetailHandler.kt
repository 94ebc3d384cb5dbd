/*
 * Handles a value by kind. Kind 0 stores a ProductTagDetailResponse for tagId; any other kind
 * loads the entries for tagId once a MoreListEntity arrives.
 */
package app.feed3

import show.grip.data.api.responses.ProductTagDetailResponse
import show.grip.data.database.entities.MoreListEntity

class ProductTagDetailHandler(
    val kind: Int,
    val tagId: Long,
    val owner: Any
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val response = p1 as ProductTagDetailResponse
                (owner as ClassificationRepositoryImpl).run {
                    // Every write of ProductTagDetailSaveTask runs inside this one
                    // runInTransaction call.
                    transactionRunner.runInTransaction(
                        ProductTagDetailSaveTask(
                            repository = this,
                            detail = response,
                            tagId = tagId
                        )
                    )
                }
                // Kind 0 yields Unit, since the writes produce no value.
                Unit
            }
            else -> {
                // Only the type is checked; the entity's content is not used.
                p1 as MoreListEntity
                (owner as ReviewRepositoryImpl).entryDao.loadEntries(tagId)
            }
        }
    }
}
