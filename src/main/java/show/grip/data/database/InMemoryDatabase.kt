package show.grip.data.database

import androidx.room.RoomDatabase
import app.data.dao.ActivatedProductDao
import app.data.dao.BannerEntryDao
import app.data.dao.BidirectionalListDao
import app.data.dao.BlockingDao
import app.data.dao.CardEntryDao
import app.data.dao.ClipDao
import app.data.dao.CommentEntryDao
import app.data.dao.CommentEntryDao2
import app.data.dao.CommentEntryListInfoDao
import app.data.dao.ContentCategoryEntryDao
import app.data.dao.ContentEntryDao
import app.data.dao.ContentExhibitionDao
import app.data.dao.ContentTagDao
import app.data.dao.CoreLiveEntryDao
import app.data.dao.CouponCountInfoDao
import app.data.dao.DiscoverEntryHandler
import app.data.dao.FollowingDao
import app.data.dao.FollowingStoryEntryHandler
import app.data.dao.GripperEntryDao2
import app.data.dao.GripperRankingDao
import app.data.dao.HighlightDao
import app.data.dao.KeywordDao
import app.data.dao.GalnoToDao
import app.data.dao.LiveCouponDao
import app.data.dao.LiveDao
import app.data.dao.MediaEntryDao
import app.data.dao.MediaTabDao
import app.data.dao.MenuEntryDao
import app.data.dao.MoreListDao
import app.data.dao.NotiEntryHandler
import app.data.dao.WelveNorEntryInserter
import app.data.dao.PriceFilterEntryDao2
import app.data.dao.ProductCategoryDao
import app.data.dao.ProductDao
import app.data.dao.ProductEntryDao
import app.data.dao.ProductExhibitionDao
import app.data.dao.ProductTagDao
import app.data.dao.ProductTagEntryInserter
import app.data.dao.PromotionEntryDao
import app.data.dao.RankingEntryDao
import app.data.dao.RankingTabEntryDao
import app.data.dao.RecommendUserEntryDao
import app.data.dao.ReplyDao
import app.data.dao.ReservationPushDao
import app.data.dao.ReviewDetailDao
import app.data.dao.ReviewEntryDao2
import app.data.dao.ReviewFeedDao
import app.data.dao.RouletteTicketDao
import app.data.dao.ScheduleDao
import app.data.dao.ScheduleEntryDao
import app.data.dao.LantaVikDao
import app.data.dao.ShortsCurationEntryCallback
import app.data.dao.StoreEntryDao
import app.data.dao.ThemeEntryDao
import app.data.dao.TopicEntryDao
import app.data.dao.UserDao
import app.data.dao.UserEntryDao
import app.data.dao.WelriViaDao
import app.data.dao.VodDao

/**
 * Room database declaring one abstract accessor per DAO, handler, inserter or callback type used
 * for its tables. Room's generated implementation supplies each of them. Adding a DAO means adding
 * an accessor here, and removing one drops access to its queries from this database. Some
 * accessors return types named Handler, Inserter or Callback rather than Dao. They are declared
 * the same way and reached the same way as the others. Where two types differ only by a trailing
 * 2, as with CommentEntryDao and CommentEntryDao2, each has its own accessor, and callers must
 * pick the one whose queries they need. All types come from app.data.dao; the seasonal logo
 * accessor lantaVikDao returns LantaVikDao.
 */
abstract class InMemoryDatabase : RoomDatabase() {
    abstract fun galnoToDao(): GalnoToDao
    abstract fun followingStoryEntryHandler(): FollowingStoryEntryHandler
    abstract fun userEntryDao(): UserEntryDao
    abstract fun cardEntryDao(): CardEntryDao
    abstract fun recommendUserEntryDao(): RecommendUserEntryDao
    abstract fun followingDao(): FollowingDao
    abstract fun clipDao(): ClipDao
    abstract fun userDao(): UserDao
    abstract fun bannerEntryDao(): BannerEntryDao
    abstract fun storeEntryDao(): StoreEntryDao
    abstract fun blockingDao(): BlockingDao
    abstract fun bidirectionalListDao(): BidirectionalListDao
    abstract fun couponCountInfoDao(): CouponCountInfoDao
    abstract fun liveDao(): LiveDao
    abstract fun rouletteTicketDao(): RouletteTicketDao
    abstract fun liveCouponDao(): LiveCouponDao
    abstract fun keywordDao(): KeywordDao
    abstract fun scheduleDao(): ScheduleDao
    abstract fun menuEntryDao(): MenuEntryDao
    abstract fun notiEntryHandler(): NotiEntryHandler
    abstract fun reviewEntryDao2(): ReviewEntryDao2
    abstract fun themeEntryDao(): ThemeEntryDao
    abstract fun promotionEntryDao(): PromotionEntryDao
    abstract fun reviewFeedDao(): ReviewFeedDao
    abstract fun contentExhibitionDao(): ContentExhibitionDao
    abstract fun coreLiveEntryDao(): CoreLiveEntryDao
    abstract fun moreListDao(): MoreListDao
    abstract fun productEntryDao(): ProductEntryDao
    abstract fun mediaTabDao(): MediaTabDao
    abstract fun vodDao(): VodDao
    abstract fun shortsCurationEntryCallback(): ShortsCurationEntryCallback
    abstract fun welriViaDao(): WelriViaDao
    abstract fun replyDao(): ReplyDao
    abstract fun priceFilterEntryDao2(): PriceFilterEntryDao2
    abstract fun topicEntryDao(): TopicEntryDao
    abstract fun discoverEntryHandler(): DiscoverEntryHandler
    abstract fun scheduleEntryDao(): ScheduleEntryDao
    abstract fun rankingEntryDao(): RankingEntryDao
    abstract fun commentEntryDao(): CommentEntryDao
    abstract fun commentEntryListInfoDao(): CommentEntryListInfoDao
    abstract fun productTagEntryInserter(): ProductTagEntryInserter
    abstract fun gripperEntryDao2(): GripperEntryDao2
    abstract fun contentCategoryEntryDao(): ContentCategoryEntryDao
    abstract fun contentEntryDao(): ContentEntryDao
    abstract fun reviewDetailDao(): ReviewDetailDao
    abstract fun productCategoryDao(): ProductCategoryDao
    abstract fun productTagDao(): ProductTagDao
    abstract fun lantaVikDao(): LantaVikDao
    abstract fun highlightDao(): HighlightDao
    abstract fun rankingTabEntryDao(): RankingTabEntryDao
    abstract fun commentEntryDao2(): CommentEntryDao2
    abstract fun activatedProductDao(): ActivatedProductDao
    abstract fun contentTagDao(): ContentTagDao
    abstract fun gripperRankingDao(): GripperRankingDao
    abstract fun reservationPushDao(): ReservationPushDao
    abstract fun welveNorEntryInserter(): WelveNorEntryInserter
    abstract fun productDao(): ProductDao
    abstract fun productExhibitionDao(): ProductExhibitionDao
    abstract fun mediaEntryDao(): MediaEntryDao
}
