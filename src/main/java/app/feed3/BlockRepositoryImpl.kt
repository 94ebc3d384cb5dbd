/*
 * Keeps a local blocking table in step with the block service and exposes it as streams.
 * Unblocking and blocking call the service first and change the local row only after the call
 * completes. The per-user stream reports whether a row exists for that user. The full refresh
 * replaces every local row with the server's list inside one transaction.
 */
package app.feed3

import api.contentqna.BlockApi
import app.cache.convert.Executor2
import app.data.ContentMetaApi
import app.data.dao.BlockingDao
import app.data.dao.FollowingDao
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlowable
import show.grip.data.database.entities.BlockingEntity
import java.util.Optional

class BlockRepositoryImpl(
    val blockApi: BlockApi,
    val blockingDao: BlockingDao,
    val followingDao: FollowingDao,
    val transactionRunner: Executor2,
) : ContentMetaApi {
    /**
     * If the unblock call fails, the error arrives before doOnComplete runs, so the local row
     * stays.
     */
    override fun fetchContentMeta(userId: String): Completable =
        blockApi.unblockUser(userId)
            .doOnComplete { blockingDao.deleteByUserId(userId) }

    override fun observeContentMeta(userId: String): Completable =
        blockApi.blockUser(userId).doOnComplete {
            blockingDao.insert(
                BlockingEntity(userId)
            )
        }

    @Suppress("UNCHECKED_CAST")
    override fun contentMetaCache(userId: String): Flowable<Boolean> {
        val flowObservable = (blockingDao.getBlocking(userId) as Flow<List<BlockingEntity>>).asFlowable()
        val blockingEntityFlow =
            flowObservable.map { Optional.ofNullable(it.firstOrNull()) }

        // A row that is present maps to true; an empty query result emits false.
        val blockedFlow = blockingEntityFlow.map { it.isPresent }
        return blockedFlow
    }

    override fun fetchMetaCount(): Completable {
        // The blocked list from the server replaces the local store in one transaction.
        val fetchMetaCount = blockApi.getBlockedUsers().map { response ->
            transactionRunner.execute {
                // Clearing first drops users that are no longer in the server list.
                blockingDao.deleteAll()
                blockingDao.insertAll(*response.blocks.map { BlockingEntity(it) }.toTypedArray())
            }
        }
        // The Single's value is dropped, so only completion or an error is passed on.
        return Completable.fromSingle(fetchMetaCount)
    }
}
