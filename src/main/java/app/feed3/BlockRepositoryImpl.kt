package app.feed3

import api.contentqna.BlockApi
import app.cache.convert.Executor2
import app.callback3.ViewStateRunnable
import app.callbacks.DelegatingConsumerPredicate
import app.data.ContentMetaApi
import app.data.dao.BlockingDao
import app.data.dao.FollowingDao
import app.raldanix.LiveSwitchMapper
import app.dispatch.ConsumerAdapter
import app.dispatch8.FunctionAdapter2
import app.dispatch8.MultiCasePredicate
import app.inject.apppush.SwitchLambda

class BlockRepositoryImpl(
    val blockApi: BlockApi,
    val blockingDao: BlockingDao,
    val followingDao: FollowingDao,
    val transactionRunner: Executor2,
) : ContentMetaApi {
    /**
     * Local state changes only after the unblock call succeeds; on error the doOnComplete step is
     * skipped.
     */
    override fun fetchContentMeta(userId: String): Uy.s_2 =
        blockApi.unblockUser(userId)
            .doOnComplete(ViewStateRunnable(1, this, userId))

    /**
     * Same pattern for blocking: the local follow-up runs only on successful completion.
     */
    override fun observeContentMeta(userId: String): Uy.s_2 =
        blockApi.blockUser(userId).doOnComplete(
            EventStore(
                0,
                this,
                userId
            )
        )

    override fun contentMetaCache(userId: String): Vy.j_2<*, *> {
        // Emits each change to the stored block row for userId.
        val flowObservable = blockingDao.getBlocking(userId)
        val blockingEntityFlow =
            Vy.P_2(
                flowObservable,
                DelegatingConsumerPredicate(
                    8,
                    MultiCasePredicate(3)
                )
            )

        val cb =
            ConsumerAdapter(
                28,
                LiveSwitchMapper(16)
            )
        val blockedFlow = Vy.P_2(blockingEntityFlow, cb)
        // Wraps the mapped stream in the final type callers observe.
        return Vy.j_2(blockedFlow)
    }

    override fun fetchMetaCount(): Uy.l_2<*> {
        // The blocked list from the server is handed to SwitchLambda case 16 on this repository to
        // sync the local store.
        val fetchMetaCount = Zy.k_2(
            blockApi.getBlockedUsers(),
            FunctionAdapter2(
                27,
                SwitchLambda(
                    this,
                    16
                )
            )
        )
        return Uy.l_2(fetchMetaCount)
    }
}
