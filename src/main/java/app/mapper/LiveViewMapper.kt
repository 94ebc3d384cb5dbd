/*
 * Assembles a domain live broadcast from a stored live view, copying most fields straight from the
 * live entity and building nested parts separately. The owner comes from the joined user,
 * following and blocking entities, the studio location and click event go through their own
 * mappers, and tip icons and the seller preview use their own domain conversion calls.
 */
package app.mapper

import app.convert.Mapper
import app.convert.toNullSafeMapper
import app.model7.Live
import show.grip.data.database.views.LiveView

class LiveViewMapper(
    private val userEntityToUser: UserMapper,
    private val clickEventAttributeToClickEvent: ClickEventMapper,
    private val locationAttributeToLocation: LocationMapper
) : Mapper<LiveView, Live> {
    override fun map(from: LiveView): Live {
        return Live(
            liveId = from.liveEntity.liveId,
            notice = from.liveEntity.notice,
            noticeInformationList = from.liveEntity.noticeInformationList,
            playbackUrl = from.liveEntity.playbackUrl,
            title = from.liveEntity.title,
            coverUrl = from.liveEntity.coverUrl,
            owner = UserMapper.toUser(from.userEntity, from.followingEntity, from.blockingEntity),
            likeCount = from.liveEntity.likeCount,
            published = from.liveEntity.published,
            punished = from.liveEntity.punished,
            deleted = from.liveEntity.deleted,
            productCount = from.liveEntity.productCount,
            punishedReason = from.liveEntity.punishedReason,
            accUserCount = from.liveEntity.accUserCount,
            followCoupon = from.liveEntity.followCoupon,
            categorySeqs = from.liveEntity.categorySeqList,
            tipIconUrls = from.liveEntity.tipIconUrlList,
            tipIcons = from.liveEntity.tipIconList.map { it.toDomain() },
            sellerTipIconUrlList = from.liveEntity.sellerTipIconUrlList,
            clickEvent = clickEventAttributeToClickEvent.toNullSafeMapper().map(from.liveEntity.clickEvent),
            hasLikeEvent = from.liveEntity.hasLikeEvent,
            hasTimeDeal = from.liveEntity.hasTimeDeal,
            hasGroupPurchase = from.liveEntity.hasGroupPurchase,
            hasLimitQuantity = from.liveEntity.hasLimitQuantity,
            managers = from.liveEntity.managers,
            publishedAt = from.liveEntity.publishedAt,
            tagList = from.liveEntity.tagList,
            categoryNameList = from.liveEntity.categoryNameList,
            location = LocationMapper.toLocation(from.liveEntity.studioLocation),
            sponsorship = from.liveEntity.sponsorship,
            canCreateBelteFen = from.liveEntity.canCreateBelteFen,
            dvrEnabled = from.liveEntity.dvrEnabled,
            dvrPlaybackUrl = from.liveEntity.dvrPlaybackUrl,
            sellerPreview = from.liveEntity.sellerPreview?.toDomain(from.userEntity.userName, from.userEntity.profileUrl ?: "")
        )
    }
}
