package app.feed3

import app.data.SettingRepository
import app.datastore.SearchStateStore
import app.model7.LikeIcon
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

/** Bridges the cached like icon lists into the rest of the app. */
class LikeIconsStore(
    val likeIconsCacheDao: SearchStateStore
) : SettingRepository {

    /**
     * Each call builds a new pipeline; every value is delivered on the io scheduler.
     * My like icons (`LikeIconUpdater.updateMyLikeIcons`), each URL as a [LikeIcon].
     */
    override fun getSettingValue(): Flowable<Any> =
        likeIconsCacheDao.listA
            .observeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.BUFFER)
            .map<Any> { urls -> urls.map { LikeIcon(it) } }

    /**
     * Reads the other users' like icons (`updateOtherLikeIcons`) instead of mine, mapped the same way.
     */
    override fun fetchSettingValue(): Flowable<Any> =
        likeIconsCacheDao.listB
            .observeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.BUFFER)
            .map<Any> { urls -> urls.map { LikeIcon(it) } }

    /**
     * The name stream (the like effect colour) is returned without a mapper.
     */
    override fun observeSettingName(): Flowable<String> =
        likeIconsCacheDao.query
            .observeOn(Schedulers.io())
            .toFlowable(BackpressureStrategy.BUFFER)
}
