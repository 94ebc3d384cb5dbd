/*
 * Holds one instance of each of thirty-four data-layer APIs and repositories, so they can be
 * passed around together as a single dependency. Each constructor argument is exposed unchanged as
 * a read-only property, and the container does no work of its own.
 */
package app.cache

import app.startup.Initializable
import app.data.AccountApi
import app.data.CacheApi
import app.data.ConfigRepository
import app.data.ContentDownloadApi
import app.data.ContentFeedApi
import app.data.ContentListApi
import app.data.ContentMetaApi
import app.data.CountApi
import app.data.DataSource
import app.data.DeviceApi
import app.data.InquiryRepository
import app.data.ItemRepository
import app.data.LiveRepository
import app.data.MainRepository
import app.data.MemberRepository
import app.data.Marker
import app.data.NotificationApi
import app.data.PagingApi
import app.data.PlayStatsApi
import app.data.PlaylistApi
import app.data.PlaylistQueryApi
import app.data.ProductRepository
import app.data.ProfileApi
import app.data.ProfileRepository
import app.data.SearchApi
import app.data.SessionApi
import app.data.SettingRepository
import app.data.ShareApi
import app.data.StatsApi
import app.data.SubscriptionApi
import app.data.TermsApi
import app.data.TimelineApi
import app.data.UserRepository
import app.data.ViewCountApi

/**
 * A property's declared type, not its name, tells which API it holds: liveRepository, for one, is
 * a UserRepository, and galnoToRepository is the LiveRepository. Every field is a val, so
 * replacing an instance means building a new container.
 */
class RepositoryContainer(
	val cardRepository: PagingApi,
	val classificationRepository: TimelineApi,
	val clipRepository: PlaylistQueryApi,
	val contentCommentRepository: PlayStatsApi,
	val configRepository: ConfigRepository,
	val contentRepository: SubscriptionApi,
	val couponRepository: AccountApi,
	val followRepository: DeviceApi,
	val guideRepository: MainRepository,
	val galnoToRepository: LiveRepository,
	val liveRepository: UserRepository,
	val reservationRepository: PlaylistApi,
	val loginRepository: MemberRepository,
	val noticeRepository: ProfileRepository,
	val notificationRepository: DataSource,
	val productRepository: ProductRepository,
	val profileRepository: InquiryRepository,
	val gripNotificationRepository: Marker,
	val quickRepository: ContentDownloadApi,
	val searchRepository: ProfileApi,
	val shoppingRepository: NotificationApi,
	val statisticsRepository: ShareApi,
	val customerServiceRepository: CountApi,
	val userRepository: TermsApi,
	val videoSettingsRepository: CacheApi,
	val vodRepository: SearchApi,
	val webRepository: ContentFeedApi,
	val iconRepository: SettingRepository,
	val blockRepository: ContentMetaApi,
	val storeRepository: ViewCountApi,
	val keywordRepository: ItemRepository,
	val discoverRepository: StatsApi,
	val scheduleRepository: SessionApi,
	val reservationPushRepository: ContentListApi,
) : Initializable {
	/**
	 * This meets the Initializable contract and does nothing, so calling it once, many times or
	 * never leaves the container unchanged.
	 */
	override fun init() {
	}
}
