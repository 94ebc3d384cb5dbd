package app.feed3

import app.common2.toFlowable2
import app.data.SettingRepository
import app.datastore.SearchStateStore
import app.dispatch10.BooleanResultMapper
import app.likes.LikeIconListMapper

/** Bridges the cached like icon lists into the rest of the app. */
class LikeIconsStore(
    val likeIconsCacheDao: SearchStateStore
) : SettingRepository {

    /**
     * Each read of this property builds a new pipeline; every value is delivered on the kz.a_2.c
     * scheduler.
     */
    override val settingValue: Vy.P_2<*, *>
        get() = Vy.P_2(
            likeIconsCacheDao.likeIconsFlow
                .observeOn(kz.a_2.c)
                .toFlowable2(),
            LikeIconListMapper()
        )

    /**
     * Reads likeIconsValue instead of likeIconsFlow and maps with BooleanResultMapper.
     */
    override fun fetchSettingValue(): Vy.P_2<*, *> =
        Vy.P_2(
            likeIconsCacheDao.likeIconsValue
                .observeOn(kz.a_2.c)
                .toFlowable2(),
            BooleanResultMapper()
        )

    /**
     * The name stream is returned without a mapper.
     */
    override val settingName: Jy.h_2<String>
        get() = likeIconsCacheDao.likeIconsName
            .observeOn(kz.a_2.c)
            .toFlowable2()
}
