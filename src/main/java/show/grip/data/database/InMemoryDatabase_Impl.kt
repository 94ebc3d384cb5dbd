package show.grip.data.database

import app.data.dao.ActivatedProductDao
import app.data.dao.ActivatedProductDaoImpl
import app.data.dao.BannerEntryDaoImpl
import app.data.dao.BidirectionalListDaoImpl
import app.data.dao.BlockingEntityDao
import app.data.dao.CardEntryRoomDao
import app.data.dao.ClipDaoImpl
import app.data.dao.CommentEntryDaoImpl
import app.data.dao.CommentEntryListInfoDaoImpl
import app.data.dao.ContentCategoryEntryDaoImpl
import app.data.dao.ContentEntryDao2
import app.data.dao.ContentExhibitionDaoImpl
import app.data.dao.ContentTagDaoImpl
import app.data.dao.CoreLiveEntryDaoImpl
import app.data.dao.CouponCountDaoImpl
import app.data.dao.DiscoverEntryDaoImpl
import app.data.dao.EntryListDaoImpl
import app.data.dao.FollowingDaoImpl
import app.data.dao.FollowingStoryEntryDaoImpl
import app.data.dao.GripperEntryDao
import app.data.dao.GripperRankingRoomDao
import app.data.dao.HighlightDaoImpl
import app.data.dao.KeywordDaoImpl
import app.data.dao.GalnoToDaoImpl
import app.data.dao.LiveCouponDaoImpl
import app.data.dao.LiveDao
import app.data.dao.LiveDao2
import app.data.dao.MediaEntryDao
import app.data.dao.MediaEntryDaoImpl
import app.data.dao.MediaTabDao
import app.data.dao.MediaTabDaoImpl
import app.data.dao.MenuEntryDao
import app.data.dao.MenuEntryDaoImpl
import app.data.dao.MoreListDao
import app.data.dao.MoreListDaoImpl
import app.data.dao.NotiEntryDaoImpl
import app.data.dao.NotiEntryHandler
import app.data.dao.WelveNorDaoImpl
import app.data.dao.WelveNorEntryInserter
import app.data.dao.PriceFilterEntryDao
import app.data.dao.PriceFilterEntryDao2
import app.data.dao.ProductCategoryDao
import app.data.dao.ProductCategoryEntryDaoImpl
import app.data.dao.ProductDao
import app.data.dao.ProductDaoImpl
import app.data.dao.ProductEntryDao
import app.data.dao.ProductEntryDao2
import dao.ProductExhibitionDao
import app.data.dao.ProductExhibitionDaoImpl
import app.data.dao.ProductTagDao
import app.data.dao.ProductTagDaoImpl
import app.data.dao.ProductTagEntryDaoImpl
import app.data.dao.ProductTagEntryInserter
import app.data.dao.PromotionEntryDao
import app.data.dao.PromotionEntryDaoImpl
import app.data.dao.RankingEntryDao
import app.data.dao.RankingEntryDaoImpl
import app.data.dao.RankingTabEntryDao
import app.data.dao.RankingTabEntryDaoImpl
import app.data.dao.RecommendUserDaoImpl
import app.data.dao.RecommendUserEntryDao
import app.data.dao.ReplyDao
import app.data.dao.ReplyDaoImpl
import app.data.dao.ReservationPushDao
import app.data.dao.ReservationPushDaoImpl
import app.data.dao.ReviewDetailDao
import app.data.dao.ReviewDetailDaoImpl
import app.data.dao.ReviewEntryDao
import app.data.dao.ReviewEntryDao2
import app.data.dao.ReviewFeedDao
import app.data.dao.ReviewFeedRoomDao
import app.data.dao.RouletteDaoImpl
import app.data.dao.RouletteTicketDao
import app.data.dao.ScheduleDao
import app.data.dao.ScheduleDaoImpl
import app.data.dao.ScheduleEntryDao
import app.data.dao.ScheduleEntryDao2
import dao.SeasonalLogoDao
import app.data.dao.LantaVikInsertionDao
import app.data.dao.ShortsCurationDaoImpl
import app.data.dao.ShortsCurationEntryCallback
import app.data.dao.StoreEntryDao
import app.data.dao.StoreEntryDaoImpl
import app.data.dao.ThemeEntryDaoImpl
import app.data.dao.TopicEntryDaoImpl
import app.data.dao.UserDaoImpl
import app.data.dao.UserEntryDaoImpl
import app.data.dao.WelriViaDaoImpl
import app.data.dao.VodDaoImpl
import androidx.room.InvalidationTracker
import androidx.room.h_2
import androidx.room.t_2
import androidx.room.w_2
import d4.d_2
import d4.e_2
import java.util.Arrays
import outline.CallbackLoop
import B4.F_2
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import dao.ActivatedProductDao_Impl
import app.data.dao.BannerEntryDao
import app.data.dao.BidirectionalListDao
import dao.BidirectionalListDao_Impl
import app.data.dao.BlockingDao
import dao.BlockingDao_Impl
import app.data.dao.CardEntryDao
import dao.CardEntryDao_Impl
import app.data.dao.ClipDao
import dao.ClipDao_Impl
import app.data.dao.CommentEntryDao
import dao.CommentEntryDao_Impl
import dao.CommentEntryListInfoDao
import dao.CommentEntryListInfoDao_Impl
import app.data.dao.ContentCategoryEntryDao
import dao.ContentCategoryEntryDao_Impl
import app.data.dao.ContentEntryDao
import dao.ContentEntryDao_Impl
import app.data.dao.ContentExhibitionDao
import dao.ContentPreviewDao
import app.data.dao.ContentTagDao
import dao.ContentTagDao_Impl
import app.data.dao.CoreLiveEntryDao
import dao.CoreLiveEntryDao_Impl
import app.data.dao.CouponCountInfoDao
import dao.CouponCountInfoDao_Impl
import dao.DiscoverEntryDao
import dao.EntryListDao
import app.data.dao.FollowingDao
import dao.FollowingDao_Impl
import dao.FollowingStoryEntryDao
import dao.FollowingStoryEntryDao_Impl
import app.data.dao.HighlightDao
import dao.HighlightDao_Impl
import dao.KeywordDao
import dao.KeywordDao_Impl
import app.data.dao.GalnoToDao
import dao.LiveCastDao_Impl
import app.data.dao.LiveCouponDao
import dao.LiveDao_Impl
import dao.LiveEntryDao
import dao.LiveEntryDao_Impl
import dao.MenuEntryDao_Impl
import dao.MoreListDao_Impl
import dao.NotiEntryDao
import dao.PopularStoryEntryDao
import dao.PopularStoryEntryDao_Impl
import dao.PriceFilterEntryDao
import dao.PriceFilterEntryDao_Impl
import dao.ProductCategoryDao_Impl
import dao.ProductDao_Impl
import dao.ProductTagEntryDao
import dao.PromotionBannerDao
import dao.PromotionEntryDao_Impl
import dao.RankingTabEntryDao_Impl
import dao.RecommendUserEntryDao_Impl
import dao.ReplyDao_Impl
import dao.ReservationPushDao_Impl
import dao.ReviewDetailDao_Impl
import dao.ReviewEntryDao
import dao.ReviewEntryDao_Impl
import dao.ReviewEntryListInfoDao
import dao.ReviewFeedDao_Impl
import dao.ScheduleEntryDao_Impl
import dao.ShortsCurationEntryDao
import dao.ThemeEntryDao
import dao.ThemeEntryDao_Impl
import app.data.dao.TopicEntryDao
import app.data.dao.UserDao
import dao.UserDao_Impl
import app.data.dao.UserEntryDao
import dao.UserEntryDao_Impl
import app.data.dao.WelriViaDao
import dao.VideoTopBannerDao_Impl
import app.data.dao.VodDao
import dao.VodDao_Impl
import dao.WishItemEntryDao
import java.util.Collections
import kotlin.jvm.Volatile

// Each DAO is created lazily on first access, guarded by double-checked locking on this instance.
class InMemoryDatabase_Impl : InMemoryDatabase() {
    @Volatile
    var _productTagDao: ProductTagDaoImpl? = null

    @Volatile
    var _productTagEntryDao: ProductTagEntryDaoImpl? = null

    @Volatile
    var _userEntryDao: UserEntryDaoImpl? = null

    @Volatile
    var _bannerEntryDao: BannerEntryDaoImpl? = null

    @Volatile
    var _clipDao: ClipDaoImpl? = null

    @Volatile
    var _commentEntryListInfoDao: CommentEntryListInfoDaoImpl? = null

    @Volatile
    var _scheduleDao: ScheduleDaoImpl? = null

    @Volatile
    var _entryListDao: EntryListDaoImpl? = null

    @Volatile
    var _activatedProductDao: ActivatedProductDaoImpl? = null

    @Volatile
    var _contentCategoryEntryDao: ContentCategoryEntryDaoImpl? = null

    @Volatile
    var _contentExhibitionDao: ContentExhibitionDaoImpl? = null

    @Volatile
    var _productExhibitionDao: ProductExhibitionDaoImpl? = null

    @Volatile
    var _couponCountDao: CouponCountDaoImpl? = null

    @Volatile
    var _followingDao: FollowingDaoImpl? = null

    @Volatile
    var _blockingEntityDao: BlockingEntityDao? = null

    @Volatile
    var _reviewEntryDao: ReviewEntryDao? = null

    @Volatile
    var _reviewFeedDao: ReviewFeedRoomDao? = null

    @Volatile
    var _productDao: ProductDaoImpl? = null

    @Volatile
    var _reviewDetailDao: ReviewDetailDaoImpl? = null

    @Volatile
    var _storeEntryDao: StoreEntryDaoImpl? = null

    @Volatile
    var _topicEntryDao: TopicEntryDaoImpl? = null

    @Volatile
    var _priceFilterEntryDao: PriceFilterEntryDao? = null

    @Volatile
    var _keywordDao: KeywordDaoImpl? = null

    @Volatile
    var _discoverEntryDao: DiscoverEntryDaoImpl? = null

    @Volatile
    var _reservationPushDao: ReservationPushDaoImpl? = null

    @Volatile
    var _themeEntryDao: ThemeEntryDaoImpl? = null

    @Volatile
    var _rouletteDao: RouletteDaoImpl? = null

    @Volatile
    var _welriViaDao: WelriViaDaoImpl? = null

    @Volatile
    var _recommendUserDao: RecommendUserDaoImpl? = null

    @Volatile
    var _rankingTabEntryDao: RankingTabEntryDaoImpl? = null

    @Volatile
    var _mediaTabDao: MediaTabDaoImpl? = null

    @Volatile
    var _mediaEntryDao: MediaEntryDaoImpl? = null

    @Volatile
    var _rankingEntryDao: RankingEntryDaoImpl? = null

    @Volatile
    var _gripperEntryDao: GripperEntryDao? = null

    @Volatile
    var _gripperRankingDao: GripperRankingRoomDao? = null

    @Volatile
    var _productCategoryEntryDao: ProductCategoryEntryDaoImpl? = null

    @Volatile
    var _moreListDao: MoreListDaoImpl? = null

    /**
     * This field is named differently from its neighbours, but it is the cache read and written by
     * lantaVikDao(). Any rename must change every reference there.
     */
    @Volatile
    var contentDao: LantaVikInsertionDao? = null

    @Volatile
    var _bidirectionalListDao: BidirectionalListDaoImpl? = null

    @Volatile
    var _coreLiveEntryDao: CoreLiveEntryDaoImpl? = null

    @Volatile
    var _userDao: UserDaoImpl? = null

    @Volatile
    var _menuEntryDao: MenuEntryDaoImpl? = null

    @Volatile
    var _contentEntryDao: ContentEntryDao2? = null

    @Volatile
    var _followingStoryEntryDao: FollowingStoryEntryDaoImpl? = null

    @Volatile
    var _commentEntryDao: CommentEntryDaoImpl? = null

    @Volatile
    var _welveNorDao: WelveNorDaoImpl? = null

    @Volatile
    var _replyDao: ReplyDaoImpl? = null

    @Volatile
    var _shortsCurationDao: ShortsCurationDaoImpl? = null

    @Volatile
    var _vodDao: VodDaoImpl? = null

    @Volatile
    var _promotionEntryDao: PromotionEntryDaoImpl? = null

    @Volatile
    var _highlightDao: HighlightDaoImpl? = null

    @Volatile
    var _liveDao: LiveDao2? = null

    @Volatile
    var _galnoToDao: GalnoToDaoImpl? = null

    @Volatile
    var _liveCouponDao: LiveCouponDaoImpl? = null

    @Volatile
    var _productEntryDao: ProductEntryDao2? = null

    @Volatile
    var _scheduleEntryDao: ScheduleEntryDao2? = null

    @Volatile
    var _notiEntryDao: NotiEntryDaoImpl? = null

    @Volatile
    var _cardEntryDao: CardEntryRoomDao? = null

    @Volatile
    var _contentTagDao: ContentTagDaoImpl? = null


    override fun liveDao(): LiveDao {
        // This is the fast path taken after the first call. It reads the volatile field without
        // taking the lock, so repeated lookups cost no synchronization.
        if (this._liveDao != null) {
            return this._liveDao as LiveDao
        }
        // The lock is held on this database instance, so every getter in the class shares one
        // monitor. Building one DAO briefly blocks first-time creation of any other. A DAO
        // constructor that calls back into another getter still works, because the lock is
        // reentrant on the same thread.
        synchronized(this) {
            // The second null check is required because another thread may have created the DAO
            // while this one waited for the lock. Without it, two instances could be built and the
            // first caller would keep a different one.
            if (this._liveDao == null) {
                // The DAO receives this database at construction. It is built at most once per
                // database instance, and it lives as long as the instance does.
                this._liveDao = LiveDao2(this)
            }
            // The field is read again under the lock, not taken from a local copy. The value
            // returned is the one stored by whichever thread won the race.
            return this._liveDao as LiveDao
        }
    }

    override fun mediaEntryDao(): MediaEntryDao {
        // The pattern is the same as in liveDao(): an unlocked fast read, then a check, create and
        // store under the lock.
        if (this._mediaEntryDao != null) {
            return this._mediaEntryDao as MediaEntryDao
        }
        synchronized(this) {
            if (this._mediaEntryDao == null) {
                this._mediaEntryDao = MediaEntryDaoImpl(this)
            }
            return this._mediaEntryDao as MediaEntryDao
        }
    }

    override fun mediaTabDao(): MediaTabDao {
        // This uses the same double-checked creation; the tab DAO is created once per database.
        if (this._mediaTabDao != null) {
            return this._mediaTabDao as MediaTabDao
        }
        synchronized(this) {
            if (this._mediaTabDao == null) {
                this._mediaTabDao = MediaTabDaoImpl(this)
            }
            return this._mediaTabDao as MediaTabDao
        }
    }

    override fun menuEntryDao(): MenuEntryDao {
        // This uses the same double-checked creation as the other getters.
        if (this._menuEntryDao != null) {
            return this._menuEntryDao as MenuEntryDao
        }
        synchronized(this) {
            if (this._menuEntryDao == null) {
                this._menuEntryDao = MenuEntryDaoImpl(this)
            }
            return this._menuEntryDao as MenuEntryDao
        }
    }

    override fun moreListDao(): MoreListDao {
        // This uses the same double-checked creation as the other getters.
        if (this._moreListDao != null) {
            return this._moreListDao as MoreListDao
        }
        synchronized(this) {
            if (this._moreListDao == null) {
                this._moreListDao = MoreListDaoImpl(this)
            }
            return this._moreListDao as MoreListDao
        }
    }

    override fun notiEntryHandler(): NotiEntryHandler {
        // This getter follows the same double-checked pattern, although its field name does not
        // match the method name. The cached instance is whatever NotiEntryDaoImpl this database
        // created first.
        if (this._notiEntryDao != null) {
            return this._notiEntryDao as NotiEntryHandler
        }
        synchronized(this) {
            if (this._notiEntryDao == null) {
                this._notiEntryDao = NotiEntryDaoImpl(this)
            }
            return this._notiEntryDao as NotiEntryHandler
        }
    }

    override fun welveNorEntryInserter(): WelveNorEntryInserter {
        // The cache is shared with no other getter, so a single instance serves every caller of
        // welveNorEntryInserter().
        if (this._welveNorDao != null) {
            return this._welveNorDao as WelveNorEntryInserter
        }
        synchronized(this) {
            if (this._welveNorDao == null) {
                this._welveNorDao = WelveNorDaoImpl(this)
            }
            return this._welveNorDao as WelveNorEntryInserter
        }
    }

    override fun priceFilterEntryDao(): PriceFilterEntryDao2 {
        // The field type and the returned type differ here. The value stored is a
        // PriceFilterEntryDao, and it is returned through the PriceFilterEntryDao2 view.
        if (this._priceFilterEntryDao != null) {
            return this._priceFilterEntryDao as PriceFilterEntryDao2
        }
        synchronized(this) {
            if (this._priceFilterEntryDao == null) {
                this._priceFilterEntryDao = PriceFilterEntryDao(this)
            }
            return this._priceFilterEntryDao as PriceFilterEntryDao2
        }
    }

    override fun productCategoryDao(): ProductCategoryDao {
        // The cache field is _productCategoryEntryDao, and productCategoryDao() is its only
        // reader.
        if (this._productCategoryEntryDao != null) {
            return this._productCategoryEntryDao as ProductCategoryDao
        }
        synchronized(this) {
            if (this._productCategoryEntryDao == null) {
                this._productCategoryEntryDao = ProductCategoryEntryDaoImpl(this)
            }
            return this._productCategoryEntryDao as ProductCategoryDao
        }
    }

    override fun productDao(): ProductDao {
        // This uses the same double-checked creation as the other getters.
        if (this._productDao != null) {
            return this._productDao as ProductDao
        }
        synchronized(this) {
            if (this._productDao == null) {
                this._productDao = ProductDaoImpl(this)
            }
            return this._productDao as ProductDao
        }
    }

    override fun productEntryDao(): ProductEntryDao {
        // The stored object is a ProductEntryDao2, returned as ProductEntryDao.
        if (this._productEntryDao != null) {
            return this._productEntryDao as ProductEntryDao
        }
        synchronized(this) {
            if (this._productEntryDao == null) {
                this._productEntryDao = ProductEntryDao2(this)
            }
            return this._productEntryDao as ProductEntryDao
        }
    }

    override fun productExhibitionDao(): ProductExhibitionDao {
        // This uses the same double-checked creation as the other getters.
        if (this._productExhibitionDao != null) {
            return this._productExhibitionDao as ProductExhibitionDao
        }
        synchronized(this) {
            if (this._productExhibitionDao == null) {
                this._productExhibitionDao = ProductExhibitionDaoImpl(this)
            }
            return this._productExhibitionDao as ProductExhibitionDao
        }
    }

    override fun productTagDao(): ProductTagDao {
        // This field is separate from _productTagEntryDao, so the tag DAO and the tag entry
        // inserter are distinct instances.
        if (this._productTagDao != null) {
            return this._productTagDao as ProductTagDao
        }
        synchronized(this) {
            if (this._productTagDao == null) {
                this._productTagDao = ProductTagDaoImpl(this)
            }
            return this._productTagDao as ProductTagDao
        }
    }

    override fun productTagEntryInserter(): ProductTagEntryInserter {
        // The cache field is _productTagEntryDao, and it is returned as the inserter type.
        if (this._productTagEntryDao != null) {
            return this._productTagEntryDao as ProductTagEntryInserter
        }
        synchronized(this) {
            if (this._productTagEntryDao == null) {
                this._productTagEntryDao = ProductTagEntryDaoImpl(this)
            }
            return this._productTagEntryDao as ProductTagEntryInserter
        }
    }

    override fun promotionEntryDao(): PromotionEntryDao {
        // This uses the same double-checked creation as the other getters.
        if (this._promotionEntryDao != null) {
            return this._promotionEntryDao as PromotionEntryDao
        }
        synchronized(this) {
            if (this._promotionEntryDao == null) {
                this._promotionEntryDao = PromotionEntryDaoImpl(this)
            }
            return this._promotionEntryDao as PromotionEntryDao
        }
    }

    override fun rankingEntryDao(): RankingEntryDao {
        // This field is separate from _rankingTabEntryDao, so each has its own instance.
        if (this._rankingEntryDao != null) {
            return this._rankingEntryDao as RankingEntryDao
        }
        synchronized(this) {
            if (this._rankingEntryDao == null) {
                this._rankingEntryDao = RankingEntryDaoImpl(this)
            }
            return this._rankingEntryDao as RankingEntryDao
        }
    }

    override fun rankingTabEntryDao(): RankingTabEntryDao {
        // This uses the same double-checked creation as the other getters.
        if (this._rankingTabEntryDao != null) {
            return this._rankingTabEntryDao as RankingTabEntryDao
        }
        synchronized(this) {
            if (this._rankingTabEntryDao == null) {
                this._rankingTabEntryDao = RankingTabEntryDaoImpl(this)
            }
            return this._rankingTabEntryDao as RankingTabEntryDao
        }
    }

    override fun recommendUserEntryDao(): RecommendUserEntryDao {
        // The cache field is _recommendUserDao, and it is returned as RecommendUserEntryDao.
        if (this._recommendUserDao != null) {
            return this._recommendUserDao as RecommendUserEntryDao
        }
        synchronized(this) {
            if (this._recommendUserDao == null) {
                this._recommendUserDao = RecommendUserDaoImpl(this)
            }
            return this._recommendUserDao as RecommendUserEntryDao
        }
    }

    override fun replyDao(): ReplyDao {
        // This uses the same double-checked creation as the other getters.
        if (this._replyDao != null) {
            return this._replyDao as ReplyDao
        }
        synchronized(this) {
            if (this._replyDao == null) {
                this._replyDao = ReplyDaoImpl(this)
            }
            return this._replyDao as ReplyDao
        }
    }

    override fun reservationPushDao(): ReservationPushDao {
        // This uses the same double-checked creation as the other getters.
        if (this._reservationPushDao != null) {
            return this._reservationPushDao as ReservationPushDao
        }
        synchronized(this) {
            if (this._reservationPushDao == null) {
                this._reservationPushDao = ReservationPushDaoImpl(this)
            }
            return this._reservationPushDao as ReservationPushDao
        }
    }

    override fun reviewDetailDao(): ReviewDetailDao {
        // This uses the same double-checked creation as the other getters.
        if (this._reviewDetailDao != null) {
            return this._reviewDetailDao as ReviewDetailDao
        }
        synchronized(this) {
            if (this._reviewDetailDao == null) {
                this._reviewDetailDao = ReviewDetailDaoImpl(this)
            }
            return this._reviewDetailDao as ReviewDetailDao
        }
    }

    override fun reviewEntryDao(): ReviewEntryDao2 {
        // The field holds a ReviewEntryDao built from this database and is returned as
        // ReviewEntryDao2. Callers always get that same stored object.
        if (this._reviewEntryDao != null) {
            return this._reviewEntryDao as ReviewEntryDao2
        }
        synchronized(this) {
            if (this._reviewEntryDao == null) {
                this._reviewEntryDao = ReviewEntryDao(this)
            }
            return this._reviewEntryDao as ReviewEntryDao2
        }
    }

    override fun reviewFeedDao(): ReviewFeedDao {
        // The stored object is a ReviewFeedRoomDao, returned as ReviewFeedDao.
        if (this._reviewFeedDao != null) {
            return this._reviewFeedDao as ReviewFeedDao
        }
        synchronized(this) {
            if (this._reviewFeedDao == null) {
                this._reviewFeedDao = ReviewFeedRoomDao(this)
            }
            return this._reviewFeedDao as ReviewFeedDao
        }
    }

    override fun rouletteTicketDao(): RouletteTicketDao {
        // The cache field is _rouletteDao, and it is returned as RouletteTicketDao.
        if (this._rouletteDao != null) {
            return this._rouletteDao as RouletteTicketDao
        }
        synchronized(this) {
            if (this._rouletteDao == null) {
                this._rouletteDao = RouletteDaoImpl(this)
            }
            return this._rouletteDao as RouletteTicketDao
        }
    }

    override fun scheduleDao(): ScheduleDao {
        // This field is separate from _scheduleEntryDao, so each has its own instance.
        if (this._scheduleDao != null) {
            return this._scheduleDao as ScheduleDao
        }
        synchronized(this) {
            if (this._scheduleDao == null) {
                this._scheduleDao = ScheduleDaoImpl(this)
            }
            return this._scheduleDao as ScheduleDao
        }
    }

    override fun scheduleEntryDao(): ScheduleEntryDao {
        // The stored object is a ScheduleEntryDao2, returned as ScheduleEntryDao.
        if (this._scheduleEntryDao != null) {
            return this._scheduleEntryDao as ScheduleEntryDao
        }
        synchronized(this) {
            if (this._scheduleEntryDao == null) {
                this._scheduleEntryDao = ScheduleEntryDao2(this)
            }
            return this._scheduleEntryDao as ScheduleEntryDao
        }
    }

    override fun lantaVikDao(): SeasonalLogoDao {
        // The fast path checks contentDao, which is the seasonal logo cache.
        if (this.contentDao != null) {
            return this.contentDao as SeasonalLogoDao
        }
        synchronized(this) {
            // This runs at most once per database instance. The stored LantaVikInsertionDao is
            // handed out as SeasonalLogoDao from then on.
            if (this.contentDao == null) {
                this.contentDao = LantaVikInsertionDao(this)
            }
            return this.contentDao as SeasonalLogoDao
        }
    }

    override fun shortsCurationEntryCallback(): ShortsCurationEntryCallback {
        // The lazy pattern is the same as in liveDao(). The first call creates a
        // ShortsCurationDaoImpl and stores it for all later callers.
        if (this._shortsCurationDao != null) {
            return this._shortsCurationDao as ShortsCurationEntryCallback
        }
        synchronized(this) {
            if (this._shortsCurationDao == null) {
                this._shortsCurationDao = ShortsCurationDaoImpl(this)
            }
            return this._shortsCurationDao as ShortsCurationEntryCallback
        }
    }

    override fun activatedProductDao(): ActivatedProductDao {
        // This uses the same double-checked creation as the other getters.
        if (this._activatedProductDao != null) {
            return this._activatedProductDao as ActivatedProductDao
        }
        synchronized(this) {
            if (this._activatedProductDao == null) {
                this._activatedProductDao = ActivatedProductDaoImpl(this)
            }
            return this._activatedProductDao as ActivatedProductDao
        }
    }

    override fun storeEntryDao(): StoreEntryDao {
        // This uses the same double-checked creation as the other getters.
        if (this._storeEntryDao != null) {
            return this._storeEntryDao as StoreEntryDao
        }
        synchronized(this) {
            if (this._storeEntryDao == null) {
                this._storeEntryDao = StoreEntryDaoImpl(this)
            }
            return this._storeEntryDao as StoreEntryDao
        }
    }

  public override fun clearAllTables() {
    // Clearing every table is blocking disk work, so calling this on the main thread fails instead
    // of stalling the UI.
    super.assertNotMainThread()
    // The writable handle is taken before the transaction so the same handle can run the
    // checkpoint and VACUUM after the transaction ends.
    val _db = super.getOpenHelper().writableDatabase
    try {
      // All deletes share one transaction, so if any DELETE throws, endTransaction rolls the whole
      // batch back and no table is left half cleared.
      super.beginTransaction()
      // Foreign key checks wait until commit, so child and parent tables can be emptied in any
      // order without a constraint failure partway through the list.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `MoreListEntity`")
      _db.execSQL("DELETE FROM `BidirectionalListEntity`")
      _db.execSQL("DELETE FROM `UserEntity`")
      _db.execSQL("DELETE FROM `ContentEntryEntity`")
      _db.execSQL("DELETE FROM `VodEntity`")
      _db.execSQL("DELETE FROM `HighlightEntity`")
      _db.execSQL("DELETE FROM `LiveEntity`")
      _db.execSQL("DELETE FROM `GalnoToEntity`")
      _db.execSQL("DELETE FROM `LiveCouponEntity`")
      _db.execSQL("DELETE FROM `ProductEntryEntity`")
      _db.execSQL("DELETE FROM `ClipEntity`")
      _db.execSQL("DELETE FROM `CommentEntryListInfoEntity`")
      _db.execSQL("DELETE FROM `ScheduleEntity`")
      _db.execSQL("DELETE FROM `ProductTagEntryEntity`")
      _db.execSQL("DELETE FROM `UserEntryEntity`")
      _db.execSQL("DELETE FROM `ContentTagEntity`")
      _db.execSQL("DELETE FROM `ProductTagEntity`")
      _db.execSQL("DELETE FROM `ContentExhibitionEntity`")
      _db.execSQL("DELETE FROM `ProductExhibitionEntity`")
      _db.execSQL("DELETE FROM `Entry`")
      _db.execSQL("DELETE FROM `CardEntryEntity`")
      _db.execSQL("DELETE FROM `BannerEntryEntity`")
      _db.execSQL("DELETE FROM `NotiEntryEntity`")
      _db.execSQL("DELETE FROM `ScheduleEntryEntity`")
      _db.execSQL("DELETE FROM `CommentEntryEntity`")
      _db.execSQL("DELETE FROM `ReplyEntryEntity`")
      _db.execSQL("DELETE FROM `ActivatedProductEntity`")
      _db.execSQL("DELETE FROM `ContentCategoryEntryEntity`")
      _db.execSQL("DELETE FROM `CouponCountInfoEntity`")
      _db.execSQL("DELETE FROM `FollowingEntity`")
      _db.execSQL("DELETE FROM `BlockingEntity`")
      _db.execSQL("DELETE FROM `ReviewEntryEntity`")
      _db.execSQL("DELETE FROM `ReviewFeedEntryEntity`")
      _db.execSQL("DELETE FROM `ProductEntity`")
      _db.execSQL("DELETE FROM `ReviewDetailEntity`")
      _db.execSQL("DELETE FROM `StoreEntryEntity`")
      _db.execSQL("DELETE FROM `PriceFilterEntryEntity`")
      _db.execSQL("DELETE FROM `TopicEntryEntity`")
      _db.execSQL("DELETE FROM `KeywordEntity`")
      _db.execSQL("DELETE FROM `DiscoverEntryEntity`")
      _db.execSQL("DELETE FROM `ReservationPushEntity`")
      _db.execSQL("DELETE FROM `ThemeEntryEntity`")
      _db.execSQL("DELETE FROM `RouletteEntity`")
      _db.execSQL("DELETE FROM `CategoryEntity`")
      _db.execSQL("DELETE FROM `ThemeEntity`")
      _db.execSQL("DELETE FROM `WelriViaEntryEntity`")
      _db.execSQL("DELETE FROM `RecommendUserEntryEntity`")
      _db.execSQL("DELETE FROM `RankingTabEntryEntity`")
      _db.execSQL("DELETE FROM `RankingEntryEntity`")
      _db.execSQL("DELETE FROM `GripperEntryEntity`")
      _db.execSQL("DELETE FROM `GripperRankingEntity`")
      _db.execSQL("DELETE FROM `ProductCategoryEntryEntity`")
      _db.execSQL("DELETE FROM `LantaVikEntity`")
      _db.execSQL("DELETE FROM `CoreLiveEntryEntity`")
      _db.execSQL("DELETE FROM `MenuEntryEntity`")
      _db.execSQL("DELETE FROM `CategoryProductTagEntity`")
      _db.execSQL("DELETE FROM `FollowingStoryEntryEntity`")
      _db.execSQL("DELETE FROM `WelveNorEntryEntity`")
      _db.execSQL("DELETE FROM `ShortsCurationEntryEntity`")
      _db.execSQL("DELETE FROM `MediaTabEntryEntity`")
      _db.execSQL("DELETE FROM `MediaEntryEntity`")
      _db.execSQL("DELETE FROM `PromotionEntryEntity`")
      super.setTransactionSuccessful()
    } finally {
      // Runs whether or not the deletes succeeded; without setTransactionSuccessful the
      // transaction is rolled back here.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").use {
        it.moveToFirst()
      }
      // VACUUM cannot run inside a transaction
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Each key is a view name and its value is the set of tables the view reads; a write to any of
   * those tables marks the view invalid too, so a view query that joins a new table needs that
   * table added to its set here.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // No table here has shadow tables, so the shadow map stays empty.
    val _shadowTablesMap = HashMap<String, String>(0)
    // The capacity of 38 covers the 38 views registered below without the map having to resize.
    val _viewTables = HashMap<String, Set<String>>(38)
    _viewTables.put("vodview", hashSetOf("VodEntity", "UserEntity", "FollowingEntity", "BlockingEntity", "ActivatedProductEntity"))
    _viewTables.put("liveview", hashSetOf("LiveEntity", "UserEntity", "FollowingEntity", "BlockingEntity"))
    _viewTables.put("livecastview", hashSetOf("GalnoToEntity", "UserEntity", "FollowingEntity", "BlockingEntity"))
    _viewTables.put("notientryview", hashSetOf("Entry", "NotiEntryEntity"))
    _viewTables.put("replyentryview", hashSetOf("Entry", "ReplyEntryEntity", "UserEntryEntity", "FollowingEntity", "BlockingEntity"))
    _viewTables.put("commententryview", hashSetOf("Entry", "CommentEntryEntity", "UserEntryEntity", "FollowingEntity", "BlockingEntity"))
    _viewTables.put("clipview", hashSetOf("ClipEntity", "UserEntity", "FollowingEntity", "BlockingEntity", "ActivatedProductEntity"))
    _viewTables.put("contentanduserentryview", hashSetOf("Entry", "ContentEntryEntity", "UserEntryEntity", "FollowingEntity", "BlockingEntity", "ProductEntryEntity"))
    _viewTables.put("contententryview", hashSetOf("Entry", "ContentEntryEntity"))
    _viewTables.put("cardentryview", hashSetOf("Entry", "CardEntryEntity", "ContentEntryEntity", "UserEntryEntity", "FollowingEntity", "BlockingEntity", "ProductEntryEntity", "ReviewEntryEntity"))
    _viewTables.put("userentryview", hashSetOf("Entry", "UserEntryEntity", "FollowingEntity", "BlockingEntity"))
    _viewTables.put("producttagentryview", hashSetOf("Entry", "ProductTagEntryEntity"))
    _viewTables.put("productentryview", hashSetOf("Entry", "ProductEntryEntity"))
    _viewTables.put("contentcategoryentryview", hashSetOf("Entry", "ContentCategoryEntryEntity"))
    _viewTables.put("reviewfeedentryview", hashSetOf("Entry", "ReviewFeedEntryEntity", "ReviewEntryEntity", "UserEntryEntity", "ProductEntryEntity"))
    _viewTables.put("storeentryview", hashSetOf("Entry", "StoreEntryEntity"))
    _viewTables.put("pricefilterentryview", hashSetOf("Entry", "PriceFilterEntryEntity"))
    _viewTables.put("topicentryview", hashSetOf("Entry", "TopicEntryEntity"))
    _viewTables.put("bannerentryview", hashSetOf("Entry", "BannerEntryEntity"))
    _viewTables.put("discoverentryview", hashSetOf("Entry", "DiscoverEntryEntity"))
    _viewTables.put("scheduleentryview", hashSetOf("Entry", "ScheduleEntryEntity", "FollowingEntity", "ReservationPushEntity"))
    _viewTables.put("scheduleview", hashSetOf("ScheduleEntity", "ReservationPushEntity"))
    _viewTables.put("themeentryview", hashSetOf("Entry", "ThemeEntryEntity"))
    _viewTables.put("videotopbannerentryview", hashSetOf("Entry", "WelriViaEntryEntity"))
    _viewTables.put("recommenduserentryview", hashSetOf("Entry", "RecommendUserEntryEntity"))
    _viewTables.put("rankingtabentryview", hashSetOf("Entry", "RankingTabEntryEntity"))
    _viewTables.put("rankingentryview", hashSetOf("Entry", "RankingEntryEntity"))
    _viewTables.put("gripperentryview", hashSetOf("Entry", "GripperEntryEntity"))
    _viewTables.put("productcategoryentryview", hashSetOf("Entry", "ProductCategoryEntryEntity"))
    _viewTables.put("coreliveentryview", hashSetOf("Entry", "CoreLiveEntryEntity"))
    _viewTables.put("menuentryview", hashSetOf("Entry", "MenuEntryEntity"))
    _viewTables.put("followingstoryentryview", hashSetOf("Entry", "FollowingStoryEntryEntity"))
    // Table names are compared to the names in the list passed at the end of this method; this set
    // and the three after it use a lower-case first letter, unlike the matching names in that
    // list.
    _viewTables.put("popularstoryentryview", hashSetOf("Entry", "welveNorEntryEntity"))
    _viewTables.put("shortscurationentryview", hashSetOf("Entry", "shortsCurationEntryEntity"))
    _viewTables.put("mediatabentryview", hashSetOf("Entry", "mediaTabEntryEntity"))
    _viewTables.put("mediaentryview", hashSetOf("Entry", "mediaEntryEntity"))
    _viewTables.put("promotionentryview", hashSetOf("Entry", "PromotionEntryEntity"))
    // This view reads no Entry table, so it is invalidated only by writes to the user, follow,
    // block and schedule tables listed here.
    _viewTables.put("profileview", hashSetOf("UserEntity", "FollowingEntity", "BlockingEntity", "ScheduleEntity", "ReservationPushEntity"))
    // The vararg list names every table whose writes are tracked; it holds the same tables, in the
    // same order, as clearAllTables deletes from, and a new entity has to be added to both.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MoreListEntity", "BidirectionalListEntity", "UserEntity", "ContentEntryEntity", "VodEntity", "HighlightEntity", "LiveEntity", "GalnoToEntity", "LiveCouponEntity", "ProductEntryEntity", "ClipEntity", "CommentEntryListInfoEntity", "ScheduleEntity", "ProductTagEntryEntity", "UserEntryEntity", "ContentTagEntity", "ProductTagEntity", "ContentExhibitionEntity", "ProductExhibitionEntity", "Entry", "CardEntryEntity", "BannerEntryEntity", "NotiEntryEntity", "ScheduleEntryEntity", "CommentEntryEntity", "ReplyEntryEntity", "ActivatedProductEntity", "ContentCategoryEntryEntity", "CouponCountInfoEntity", "FollowingEntity", "BlockingEntity", "ReviewEntryEntity", "ReviewFeedEntryEntity", "ProductEntity", "ReviewDetailEntity", "StoreEntryEntity", "PriceFilterEntryEntity", "TopicEntryEntity", "KeywordEntity", "DiscoverEntryEntity", "ReservationPushEntity", "ThemeEntryEntity", "RouletteEntity", "CategoryEntity", "ThemeEntity", "WelriViaEntryEntity", "RecommendUserEntryEntity", "RankingTabEntryEntity", "RankingEntryEntity", "GripperEntryEntity", "GripperRankingEntity", "ProductCategoryEntryEntity", "LantaVikEntity", "CoreLiveEntryEntity", "MenuEntryEntity", "CategoryProductTagEntity", "FollowingStoryEntryEntity", "WelveNorEntryEntity", "ShortsCurationEntryEntity", "MediaTabEntryEntity", "MediaEntryEntity", "PromotionEntryEntity")
  }

  @JvmField
  @Volatile
  public var _lantaVikInsertionDao: LantaVikInsertionDao? = null

  public override fun createOpenHelper(config: h_2): f4.c_2 {
    // The constructor argument 1 is the schema version; the two hashes after the callback are the
    // identity hash and a legacy hash, and the first must equal the one written in a.
    val _openCallback: w_2 = w_2(config, object : w_2.a_2(1) {
      // Validates the tables and views that follow FollowingStoryEntryEntity.
      public fun validateRemainingSchema(db: g4.c_2): w_2.b_2 {
        // Same comparison as in f: each column, foreign key and index must match what a created,
        // or validation fails.
        val _columnsWelveNorEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(13)
        _columnsWelveNorEntryEntity.put("welveNorEntryEntryId",
            d_2.a_2(1, 1, "welveNorEntryEntryId", "INTEGER", null, true))
        _columnsWelveNorEntryEntity.put("storyId", d_2.a_2(0, 1, "storyId", "TEXT", null, true))
        _columnsWelveNorEntryEntity.put("userId", d_2.a_2(0, 1, "userId", "TEXT", null, true))
        _columnsWelveNorEntryEntity.put("userName", d_2.a_2(0, 1, "userName", "TEXT", null, true))
        _columnsWelveNorEntryEntity.put("profileUrl", d_2.a_2(0, 1, "profileUrl", "TEXT", null, false))
        _columnsWelveNorEntryEntity.put("sellerGrade", d_2.a_2(0, 1, "sellerGrade", "INTEGER", null, false))
        _columnsWelveNorEntryEntity.put("live", d_2.a_2(0, 1, "live", "INTEGER", null, true))
        _columnsWelveNorEntryEntity.put("description", d_2.a_2(0, 1, "description", "TEXT", null, true))
        _columnsWelveNorEntryEntity.put("imageUrl", d_2.a_2(0, 1, "imageUrl", "TEXT", null, false))
        _columnsWelveNorEntryEntity.put("likeCount", d_2.a_2(0, 1, "likeCount", "INTEGER", null, true))
        _columnsWelveNorEntryEntity.put("commentCount", d_2.a_2(0, 1, "commentCount", "INTEGER", null, true))
        _columnsWelveNorEntryEntity.put("like", d_2.a_2(0, 1, "like", "INTEGER", null, true))
        _columnsWelveNorEntryEntity.put("createdAt", d_2.a_2(0, 1, "createdAt", "INTEGER", null, true))
        val _foreignKeysWelveNorEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        // Every child of Entry is checked for the same cascade foreign key that a declares.
        _foreignKeysWelveNorEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("welveNorEntryEntryId"), Arrays.asList("entryId")))
        val _indicesWelveNorEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoWelveNorEntryEntity: d_2 = d_2("WelveNorEntryEntity",
            _columnsWelveNorEntryEntity, _foreignKeysWelveNorEntryEntity,
            _indicesWelveNorEntryEntity)
        val _existingWelveNorEntryEntity: d_2 = d_2.a(db, "WelveNorEntryEntity")
        if (!_infoWelveNorEntryEntity.equals(_existingWelveNorEntryEntity)) {
          return w_2.b_2(false,
              "WelveNorEntryEntity(show.grip.data.database.entities.WelveNorEntryEntity).\n Expected:\n" + _infoWelveNorEntryEntity + "\n Found:\n" + _existingWelveNorEntryEntity)
        }
        val _columnsShortsCurationEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(13)
        _columnsShortsCurationEntryEntity.put("shortsCurationEntryEntityId",
            d_2.a_2(1, 1, "shortsCurationEntryEntityId", "INTEGER", null, true))
        _columnsShortsCurationEntryEntity.put("shortId", d_2.a_2(0, 1, "shortId", "TEXT", null, true))
        _columnsShortsCurationEntryEntity.put("title", d_2.a_2(0, 1, "title", "TEXT", null, true))
        _columnsShortsCurationEntryEntity.put("userName", d_2.a_2(0, 1, "userName", "TEXT", null, true))
        _columnsShortsCurationEntryEntity.put("profileUrl", d_2.a_2(0, 1, "profileUrl", "TEXT", null, false))
        _columnsShortsCurationEntryEntity.put("coverUrl", d_2.a_2(0, 1, "coverUrl", "TEXT", null, true))
        _columnsShortsCurationEntryEntity.put("playbackUrl", d_2.a_2(0, 1, "playbackUrl", "TEXT", null, true))
        _columnsShortsCurationEntryEntity.put("productId", d_2.a_2(0, 1, "productId", "TEXT", null, false))
        _columnsShortsCurationEntryEntity.put("productName", d_2.a_2(0, 1, "productName", "TEXT", null, false))
        _columnsShortsCurationEntryEntity.put("productImageUrl",
            d_2.a_2(0, 1, "productImageUrl", "TEXT", null, false))
        _columnsShortsCurationEntryEntity.put("productPrice", d_2.a_2(0, 1, "productPrice", "TEXT", null, false))
        _columnsShortsCurationEntryEntity.put("productDiscountRate",
            d_2.a_2(0, 1, "productDiscountRate", "TEXT", null, false))
        _columnsShortsCurationEntryEntity.put("userId", d_2.a_2(0, 1, "userId", "TEXT", null, true))
        val _foreignKeysShortsCurationEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysShortsCurationEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("shortsCurationEntryEntityId"), Arrays.asList("entryId")))
        val _indicesShortsCurationEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoShortsCurationEntryEntity: d_2 = d_2("ShortsCurationEntryEntity",
            _columnsShortsCurationEntryEntity, _foreignKeysShortsCurationEntryEntity,
            _indicesShortsCurationEntryEntity)
        val _existingShortsCurationEntryEntity: d_2 = d_2.a(db, "ShortsCurationEntryEntity")
        if (!_infoShortsCurationEntryEntity.equals(_existingShortsCurationEntryEntity)) {
          return w_2.b_2(false,
              "ShortsCurationEntryEntity(show.grip.data.database.entities.ShortsCurationEntryEntity).\n Expected:\n" + _infoShortsCurationEntryEntity + "\n Found:\n" + _existingShortsCurationEntryEntity)
        }
        val _columnsMediaTabEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(7)
        _columnsMediaTabEntryEntity.put("mediaTabEntryEntityId",
            d_2.a_2(1, 1, "mediaTabEntryEntityId", "INTEGER", null, true))
        _columnsMediaTabEntryEntity.put("tabSeq", d_2.a_2(0, 1, "tabSeq", "INTEGER", null, true))
        _columnsMediaTabEntryEntity.put("tabName", d_2.a_2(0, 1, "tabName", "TEXT", null, true))
        _columnsMediaTabEntryEntity.put("cursor", d_2.a_2(0, 1, "cursor", "INTEGER", null, true))
        _columnsMediaTabEntryEntity.put("more", d_2.a_2(0, 1, "more", "INTEGER", null, true))
        _columnsMediaTabEntryEntity.put("scheme", d_2.a_2(0, 1, "scheme", "TEXT", null, true))
        _columnsMediaTabEntryEntity.put("isRanking", d_2.a_2(0, 1, "isRanking", "INTEGER", null, true))
        val _foreignKeysMediaTabEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysMediaTabEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("mediaTabEntryEntityId"), Arrays.asList("entryId")))
        val _indicesMediaTabEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoMediaTabEntryEntity: d_2 = d_2("MediaTabEntryEntity",
            _columnsMediaTabEntryEntity, _foreignKeysMediaTabEntryEntity,
            _indicesMediaTabEntryEntity)
        val _existingMediaTabEntryEntity: d_2 = d_2.a(db, "MediaTabEntryEntity")
        if (!_infoMediaTabEntryEntity.equals(_existingMediaTabEntryEntity)) {
          return w_2.b_2(false,
              "MediaTabEntryEntity(show.grip.data.database.entities.MediaTabEntryEntity).\n Expected:\n" + _infoMediaTabEntryEntity + "\n Found:\n" + _existingMediaTabEntryEntity)
        }
        val _columnsMediaEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(4)
        _columnsMediaEntryEntity.put("mediaEntryEntityId",
            d_2.a_2(1, 1, "mediaEntryEntityId", "INTEGER", null, true))
        _columnsMediaEntryEntity.put("couponInfo", d_2.a_2(0, 1, "couponInfo", "TEXT", null, true))
        _columnsMediaEntryEntity.put("mediaType", d_2.a_2(0, 1, "mediaType", "TEXT", null, true))
        _columnsMediaEntryEntity.put("mediaSubInfo", d_2.a_2(0, 1, "mediaSubInfo", "TEXT", null, false))
        val _foreignKeysMediaEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysMediaEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("mediaEntryEntityId"), Arrays.asList("entryId")))
        val _indicesMediaEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoMediaEntryEntity: d_2 = d_2("MediaEntryEntity",
            _columnsMediaEntryEntity, _foreignKeysMediaEntryEntity, _indicesMediaEntryEntity)
        val _existingMediaEntryEntity: d_2 = d_2.a(db, "MediaEntryEntity")
        if (!_infoMediaEntryEntity.equals(_existingMediaEntryEntity)) {
          return w_2.b_2(false,
              "MediaEntryEntity(show.grip.data.database.entities.MediaEntryEntity).\n Expected:\n" + _infoMediaEntryEntity + "\n Found:\n" + _existingMediaEntryEntity)
        }
        val _columnsPromotionEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(9)
        _columnsPromotionEntryEntity.put("promotionEntryEntryId",
            d_2.a_2(1, 1, "promotionEntryEntryId", "INTEGER", null, true))
        _columnsPromotionEntryEntity.put("bgColor", d_2.a_2(0, 1, "bgColor", "TEXT", null, true))
        _columnsPromotionEntryEntity.put("cursor", d_2.a_2(0, 1, "cursor", "INTEGER", null, true))
        _columnsPromotionEntryEntity.put("image", d_2.a_2(0, 1, "image", "TEXT", null, true))
        _columnsPromotionEntryEntity.put("more", d_2.a_2(0, 1, "more", "INTEGER", null, true))
        _columnsPromotionEntryEntity.put("promotionComponentSeq",
            d_2.a_2(0, 1, "promotionComponentSeq", "INTEGER", null, true))
        _columnsPromotionEntryEntity.put("promotionType", d_2.a_2(0, 1, "promotionType", "TEXT", null, true))
        _columnsPromotionEntryEntity.put("scheme", d_2.a_2(0, 1, "scheme", "TEXT", null, true))
        _columnsPromotionEntryEntity.put("title", d_2.a_2(0, 1, "title", "TEXT", null, true))
        val _foreignKeysPromotionEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysPromotionEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("promotionEntryEntryId"), Arrays.asList("entryId")))
        val _indicesPromotionEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoPromotionEntryEntity: d_2 = d_2("PromotionEntryEntity",
            _columnsPromotionEntryEntity, _foreignKeysPromotionEntryEntity,
            _indicesPromotionEntryEntity)
        val _existingPromotionEntryEntity: d_2 = d_2.a(db, "PromotionEntryEntity")
        if (!_infoPromotionEntryEntity.equals(_existingPromotionEntryEntity)) {
          return w_2.b_2(false,
              "PromotionEntryEntity(show.grip.data.database.entities.PromotionEntryEntity).\n Expected:\n" + _infoPromotionEntryEntity + "\n Found:\n" + _existingPromotionEntryEntity)
        }
        // A view is compared by its full CREATE VIEW text, so any change in whitespace or case
        // must be made both here and in a.
        val _infoVodView: e_2 = e_2("VodView",
            "CREATE VIEW `VodView` AS SELECT * FROM VodEntity\n        INNER JOIN UserEntity ON VodEntity.vodUserId = UserEntity.userId\n        LEFT JOIN FollowingEntity ON VodEntity.vodUserId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON VodEntity.vodUserId = BlockingEntity.blockingUserId\n        LEFT JOIN ActivatedProductEntity ON VodEntity.vodActivatedProductId = ActivatedProductEntity.productId")
        val _existingVodView: e_2 = e_2.a(db, "VodView")
        if (!_infoVodView.equals(_existingVodView)) {
          return w_2.b_2(false,
              "VodView(show.grip.data.database.views.VodView).\n Expected:\n" + _infoVodView + "\n Found:\n" + _existingVodView)
        }
        val _infoLiveView: e_2 = e_2("LiveView",
            "CREATE VIEW `LiveView` AS SELECT * FROM LiveEntity\n        INNER JOIN UserEntity ON LiveEntity.liveUserId = UserEntity.userId\n        LEFT JOIN FollowingEntity ON UserEntity.userId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON UserEntity.userId = BlockingEntity.blockingUserId")
        val _existingLiveView: e_2 = e_2.a(db, "LiveView")
        if (!_infoLiveView.equals(_existingLiveView)) {
          return w_2.b_2(false,
              "LiveView(show.grip.data.database.views.LiveView).\n Expected:\n" + _infoLiveView + "\n Found:\n" + _existingLiveView)
        }
        val _infoGalnoToView: e_2 = e_2("GalnoToView",
            "CREATE VIEW `GalnoToView` AS SELECT * FROM GalnoToEntity\n        INNER JOIN UserEntity ON GalnoToEntity.ownerId = UserEntity.userId\n        LEFT JOIN FollowingEntity ON UserEntity.userId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON UserEntity.userId = BlockingEntity.blockingUserId")
        val _existingGalnoToView: e_2 = e_2.a(db, "GalnoToView")
        if (!_infoGalnoToView.equals(_existingGalnoToView)) {
          return w_2.b_2(false,
              "GalnoToView(show.grip.data.database.views.GalnoToView).\n Expected:\n" + _infoGalnoToView + "\n Found:\n" + _existingGalnoToView)
        }
        val _infoNotiEntryView: e_2 = e_2("NotiEntryView",
            "CREATE VIEW `NotiEntryView` AS SELECT * FROM Entry\n        INNER JOIN NotiEntryEntity ON Entry.entryId = NotiEntryEntity.notiEntryEntryId")
        val _existingNotiEntryView: e_2 = e_2.a(db, "NotiEntryView")
        if (!_infoNotiEntryView.equals(_existingNotiEntryView)) {
          return w_2.b_2(false,
              "NotiEntryView(show.grip.data.database.views.NotiEntryView).\n Expected:\n" + _infoNotiEntryView + "\n Found:\n" + _existingNotiEntryView)
        }
        val _infoReplyEntryView: e_2 = e_2("ReplyEntryView",
            "CREATE VIEW `ReplyEntryView` AS SELECT * FROM Entry\n    INNER JOIN ReplyEntryEntity ON Entry.entryId = ReplyEntryEntity.replyEntryEntryId\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n    LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId\n    ORDER BY commentSeq ASC")
        val _existingReplyEntryView: e_2 = e_2.a(db, "ReplyEntryView")
        if (!_infoReplyEntryView.equals(_existingReplyEntryView)) {
          return w_2.b_2(false,
              "ReplyEntryView(show.grip.data.database.views.ReplyEntryView).\n Expected:\n" + _infoReplyEntryView + "\n Found:\n" + _existingReplyEntryView)
        }
        val _infoCommentEntryView: e_2 = e_2("CommentEntryView",
            "CREATE VIEW `CommentEntryView` AS SELECT * FROM Entry\n        INNER JOIN CommentEntryEntity ON Entry.entryId = CommentEntryEntity.commentEntryEntryId\n        INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n        LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId\n        ORDER BY commentSeq ASC")
        val _existingCommentEntryView: e_2 = e_2.a(db, "CommentEntryView")
        if (!_infoCommentEntryView.equals(_existingCommentEntryView)) {
          return w_2.b_2(false,
              "CommentEntryView(show.grip.data.database.views.CommentEntryView).\n Expected:\n" + _infoCommentEntryView + "\n Found:\n" + _existingCommentEntryView)
        }
        val _infoClipView: e_2 = e_2("ClipView",
            "CREATE VIEW `ClipView` AS SELECT * FROM ClipEntity\n        INNER JOIN UserEntity ON ClipEntity.clipUserId = UserEntity.userId\n        LEFT JOIN FollowingEntity ON ClipEntity.clipUserId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON ClipEntity.clipUserId = BlockingEntity.blockingUserId\n        LEFT JOIN ActivatedProductEntity ON ClipEntity.clipActivatedProductId = ActivatedProductEntity.productId")
        val _existingClipView: e_2 = e_2.a(db, "ClipView")
        if (!_infoClipView.equals(_existingClipView)) {
          return w_2.b_2(false,
              "ClipView(show.grip.data.database.views.ClipView).\n Expected:\n" + _infoClipView + "\n Found:\n" + _existingClipView)
        }
        val _infoContentAndUserEntryView: e_2 = e_2("ContentAndUserEntryView",
            "CREATE VIEW `ContentAndUserEntryView` AS SELECT * FROM Entry\n    INNER JOIN ContentEntryEntity ON Entry.entryId = ContentEntryEntity.contentEntryEntryId\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n    LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId\n    LEFT JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId")
        val _existingContentAndUserEntryView: e_2 = e_2.a(db, "ContentAndUserEntryView")
        if (!_infoContentAndUserEntryView.equals(_existingContentAndUserEntryView)) {
          return w_2.b_2(false,
              "ContentAndUserEntryView(show.grip.data.database.views.ContentAndUserEntryView).\n Expected:\n" + _infoContentAndUserEntryView + "\n Found:\n" + _existingContentAndUserEntryView)
        }
        val _infoContentEntryView: e_2 = e_2("ContentEntryView",
            "CREATE VIEW `ContentEntryView` AS SELECT * FROM Entry\n    INNER JOIN ContentEntryEntity ON Entry.entryId = ContentEntryEntity.contentEntryEntryId")
        val _existingContentEntryView: e_2 = e_2.a(db, "ContentEntryView")
        if (!_infoContentEntryView.equals(_existingContentEntryView)) {
          return w_2.b_2(false,
              "ContentEntryView(show.grip.data.database.views.ContentEntryView).\n Expected:\n" + _infoContentEntryView + "\n Found:\n" + _existingContentEntryView)
        }
        val _infoCardEntryView: e_2 = e_2("CardEntryView",
            "CREATE VIEW `CardEntryView` AS SELECT * FROM Entry\n    INNER JOIN CardEntryEntity ON Entry.entryId = CardEntryEntity.cardEntryEntryId\n    LEFT JOIN ContentEntryEntity ON Entry.entryId = ContentEntryEntity.contentEntryEntryId\n    LEFT JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n    LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId\n    LEFT JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId\n    LEFT JOIN ReviewEntryEntity ON Entry.entryId = ReviewEntryEntity.reviewEntryEntryId")
        val _existingCardEntryView: e_2 = e_2.a(db, "CardEntryView")
        if (!_infoCardEntryView.equals(_existingCardEntryView)) {
          return w_2.b_2(false,
              "CardEntryView(show.grip.data.database.views.CardEntryView).\n Expected:\n" + _infoCardEntryView + "\n Found:\n" + _existingCardEntryView)
        }
        val _infoUserEntryView: e_2 = e_2("UserEntryView",
            "CREATE VIEW `UserEntryView` AS SELECT * FROM Entry\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n    LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId")
        val _existingUserEntryView: e_2 = e_2.a(db, "UserEntryView")
        if (!_infoUserEntryView.equals(_existingUserEntryView)) {
          return w_2.b_2(false,
              "UserEntryView(show.grip.data.database.views.UserEntryView).\n Expected:\n" + _infoUserEntryView + "\n Found:\n" + _existingUserEntryView)
        }
        val _infoProductTagEntryView: e_2 = e_2("ProductTagEntryView",
            "CREATE VIEW `ProductTagEntryView` AS SELECT * FROM Entry\n    INNER JOIN ProductTagEntryEntity ON Entry.entryId = ProductTagEntryEntity.productTagEntryEntryId")
        val _existingProductTagEntryView: e_2 = e_2.a(db, "ProductTagEntryView")
        if (!_infoProductTagEntryView.equals(_existingProductTagEntryView)) {
          return w_2.b_2(false,
              "ProductTagEntryView(show.grip.data.database.views.ProductTagEntryView).\n Expected:\n" + _infoProductTagEntryView + "\n Found:\n" + _existingProductTagEntryView)
        }
        val _infoProductEntryView: e_2 = e_2("ProductEntryView",
            "CREATE VIEW `ProductEntryView` AS SELECT * FROM Entry\n    INNER JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId")
        val _existingProductEntryView: e_2 = e_2.a(db, "ProductEntryView")
        if (!_infoProductEntryView.equals(_existingProductEntryView)) {
          return w_2.b_2(false,
              "ProductEntryView(show.grip.data.database.views.ProductEntryView).\n Expected:\n" + _infoProductEntryView + "\n Found:\n" + _existingProductEntryView)
        }
        val _infoContentCategoryEntryView: e_2 = e_2("ContentCategoryEntryView",
            "CREATE VIEW `ContentCategoryEntryView` AS SELECT * FROM Entry\n    INNER JOIN ContentCategoryEntryEntity ON Entry.entryId = ContentCategoryEntryEntity.contentCategoryEntryEntryId")
        val _existingContentCategoryEntryView: e_2 = e_2.a(db, "ContentCategoryEntryView")
        if (!_infoContentCategoryEntryView.equals(_existingContentCategoryEntryView)) {
          return w_2.b_2(false,
              "ContentCategoryEntryView(show.grip.data.database.views.ContentCategoryEntryView).\n Expected:\n" + _infoContentCategoryEntryView + "\n Found:\n" + _existingContentCategoryEntryView)
        }
        val _infoReviewFeedEntryView: e_2 = e_2("ReviewFeedEntryView",
            "CREATE VIEW `ReviewFeedEntryView` AS SELECT * FROM Entry\n    INNER JOIN ReviewFeedEntryEntity ON Entry.entryId = ReviewFeedEntryEntity.userReviewEntryEntryId\n    LEFT JOIN ReviewEntryEntity ON Entry.entryId = ReviewEntryEntity.reviewEntryEntryId\n    LEFT JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId")
        val _existingReviewFeedEntryView: e_2 = e_2.a(db, "ReviewFeedEntryView")
        if (!_infoReviewFeedEntryView.equals(_existingReviewFeedEntryView)) {
          return w_2.b_2(false,
              "ReviewFeedEntryView(show.grip.data.database.views.ReviewFeedEntryView).\n Expected:\n" + _infoReviewFeedEntryView + "\n Found:\n" + _existingReviewFeedEntryView)
        }
        val _infoStoreEntryView: e_2 = e_2("StoreEntryView",
            "CREATE VIEW `StoreEntryView` AS SELECT * FROM Entry\n    INNER JOIN StoreEntryEntity ON Entry.entryId = StoreEntryEntity.storeEntryEntryId")
        val _existingStoreEntryView: e_2 = e_2.a(db, "StoreEntryView")
        if (!_infoStoreEntryView.equals(_existingStoreEntryView)) {
          return w_2.b_2(false,
              "StoreEntryView(show.grip.data.database.views.StoreEntryView).\n Expected:\n" + _infoStoreEntryView + "\n Found:\n" + _existingStoreEntryView)
        }
        val _infoPriceFilterEntryView: e_2 = e_2("PriceFilterEntryView",
            "CREATE VIEW `PriceFilterEntryView` AS SELECT * FROM Entry\n    INNER JOIN PriceFilterEntryEntity ON Entry.entryId = PriceFilterEntryEntity.priceFilterEntryEntryId")
        val _existingPriceFilterEntryView: e_2 = e_2.a(db, "PriceFilterEntryView")
        if (!_infoPriceFilterEntryView.equals(_existingPriceFilterEntryView)) {
          return w_2.b_2(false,
              "PriceFilterEntryView(show.grip.data.database.views.PriceFilterEntryView).\n Expected:\n" + _infoPriceFilterEntryView + "\n Found:\n" + _existingPriceFilterEntryView)
        }
        val _infoTopicEntryView: e_2 = e_2("TopicEntryView",
            "CREATE VIEW `TopicEntryView` AS SELECT * FROM Entry\n        INNER JOIN TopicEntryEntity ON Entry.entryId = TopicEntryEntity.topicEntryEntryId")
        val _existingTopicEntryView: e_2 = e_2.a(db, "TopicEntryView")
        if (!_infoTopicEntryView.equals(_existingTopicEntryView)) {
          return w_2.b_2(false,
              "TopicEntryView(show.grip.data.database.views.TopicEntryView).\n Expected:\n" + _infoTopicEntryView + "\n Found:\n" + _existingTopicEntryView)
        }
        val _infoBannerEntryView: e_2 = e_2("BannerEntryView",
            "CREATE VIEW `BannerEntryView` AS SELECT * FROM Entry\n    INNER JOIN BannerEntryEntity ON Entry.entryId = BannerEntryEntity.bannerEntryEntryId")
        val _existingBannerEntryView: e_2 = e_2.a(db, "BannerEntryView")
        if (!_infoBannerEntryView.equals(_existingBannerEntryView)) {
          return w_2.b_2(false,
              "BannerEntryView(show.grip.data.database.views.BannerEntryView).\n Expected:\n" + _infoBannerEntryView + "\n Found:\n" + _existingBannerEntryView)
        }
        val _infoDiscoverEntryView: e_2 = e_2("DiscoverEntryView",
            "CREATE VIEW `DiscoverEntryView` AS SELECT * FROM Entry\n    INNER JOIN DiscoverEntryEntity ON Entry.entryId = DiscoverEntryEntity.discoverEntryEntryId")
        val _existingDiscoverEntryView: e_2 = e_2.a(db, "DiscoverEntryView")
        if (!_infoDiscoverEntryView.equals(_existingDiscoverEntryView)) {
          return w_2.b_2(false,
              "DiscoverEntryView(show.grip.data.database.views.DiscoverEntryView).\n Expected:\n" + _infoDiscoverEntryView + "\n Found:\n" + _existingDiscoverEntryView)
        }
        val _infoScheduleEntryView: e_2 = e_2("ScheduleEntryView",
            "CREATE VIEW `ScheduleEntryView` AS SELECT * FROM Entry\n    INNER JOIN ScheduleEntryEntity ON Entry.entryId = ScheduleEntryEntity.scheduleEntryEntryId\n    LEFT JOIN FollowingEntity ON ScheduleEntryEntity.scheduleUserId = FollowingEntity.followingUserId\n    LEFT JOIN ReservationPushEntity ON ScheduleEntryEntity.reservationId = ReservationPushEntity.reservationPushReservationId")
        val _existingScheduleEntryView: e_2 = e_2.a(db, "ScheduleEntryView")
        if (!_infoScheduleEntryView.equals(_existingScheduleEntryView)) {
          return w_2.b_2(false,
              "ScheduleEntryView(show.grip.data.database.views.ScheduleEntryView).\n Expected:\n" + _infoScheduleEntryView + "\n Found:\n" + _existingScheduleEntryView)
        }
        val _infoScheduleView: e_2 = e_2("ScheduleView",
            "CREATE VIEW `ScheduleView` AS SELECT * FROM ScheduleEntity\n        LEFT JOIN ReservationPushEntity ON ScheduleEntity.reservationId = ReservationPushEntity.reservationPushReservationId")
        val _existingScheduleView: e_2 = e_2.a(db, "ScheduleView")
        if (!_infoScheduleView.equals(_existingScheduleView)) {
          return w_2.b_2(false,
              "ScheduleView(show.grip.data.database.views.ScheduleView).\n Expected:\n" + _infoScheduleView + "\n Found:\n" + _existingScheduleView)
        }
        val _infoThemeEntryView: e_2 = e_2("ThemeEntryView",
            "CREATE VIEW `ThemeEntryView` AS SELECT * FROM Entry\n    INNER JOIN ThemeEntryEntity ON Entry.entryId = ThemeEntryEntity.themeEntryEntryId")
        val _existingThemeEntryView: e_2 = e_2.a(db, "ThemeEntryView")
        if (!_infoThemeEntryView.equals(_existingThemeEntryView)) {
          return w_2.b_2(false,
              "ThemeEntryView(show.grip.data.database.views.ThemeEntryView).\n Expected:\n" + _infoThemeEntryView + "\n Found:\n" + _existingThemeEntryView)
        }
        val _infoWelriViaEntryView: e_2 = e_2("WelriViaEntryView",
            "CREATE VIEW `WelriViaEntryView` AS SELECT * FROM Entry\n    INNER JOIN WelriViaEntryEntity \n    ON Entry.entryId = WelriViaEntryEntity.welriViaEntryEntryId")
        val _existingWelriViaEntryView: e_2 = e_2.a(db, "WelriViaEntryView")
        if (!_infoWelriViaEntryView.equals(_existingWelriViaEntryView)) {
          return w_2.b_2(false,
              "WelriViaEntryView(show.grip.data.database.views.WelriViaEntryView).\n Expected:\n" + _infoWelriViaEntryView + "\n Found:\n" + _existingWelriViaEntryView)
        }
        val _infoRecommendUserEntryView: e_2 = e_2("RecommendUserEntryView",
            "CREATE VIEW `RecommendUserEntryView` AS SELECT * FROM Entry\n    INNER JOIN RecommendUserEntryEntity ON Entry.entryId = RecommendUserEntryEntity.recommendUserEntryEntryId")
        val _existingRecommendUserEntryView: e_2 = e_2.a(db, "RecommendUserEntryView")
        if (!_infoRecommendUserEntryView.equals(_existingRecommendUserEntryView)) {
          return w_2.b_2(false,
              "RecommendUserEntryView(show.grip.data.database.views.RecommendUserEntryView).\n Expected:\n" + _infoRecommendUserEntryView + "\n Found:\n" + _existingRecommendUserEntryView)
        }
        val _infoRankingTabEntryView: e_2 = e_2("RankingTabEntryView",
            "CREATE VIEW `RankingTabEntryView` AS SELECT * FROM Entry\n    INNER JOIN RankingTabEntryEntity ON Entry.entryId = RankingTabEntryEntity.rankingTabEntryEntryId")
        val _existingRankingTabEntryView: e_2 = e_2.a(db, "RankingTabEntryView")
        if (!_infoRankingTabEntryView.equals(_existingRankingTabEntryView)) {
          return w_2.b_2(false,
              "RankingTabEntryView(show.grip.data.database.views.RankingTabEntryView).\n Expected:\n" + _infoRankingTabEntryView + "\n Found:\n" + _existingRankingTabEntryView)
        }
        val _infoRankingEntryView: e_2 = e_2("RankingEntryView",
            "CREATE VIEW `RankingEntryView` AS SELECT * FROM Entry\n    INNER JOIN RankingEntryEntity ON Entry.entryId = RankingEntryEntity.rankingEntryEntryId")
        val _existingRankingEntryView: e_2 = e_2.a(db, "RankingEntryView")
        if (!_infoRankingEntryView.equals(_existingRankingEntryView)) {
          return w_2.b_2(false,
              "RankingEntryView(show.grip.data.database.views.RankingEntryView).\n Expected:\n" + _infoRankingEntryView + "\n Found:\n" + _existingRankingEntryView)
        }
        val _infoGripperEntryView: e_2 = e_2("GripperEntryView",
            "CREATE VIEW `GripperEntryView` AS SELECT * FROM Entry\n    INNER JOIN GripperEntryEntity ON Entry.entryId = GripperEntryEntity.gripperEntryEntryId")
        val _existingGripperEntryView: e_2 = e_2.a(db, "GripperEntryView")
        if (!_infoGripperEntryView.equals(_existingGripperEntryView)) {
          return w_2.b_2(false,
              "GripperEntryView(show.grip.data.database.views.GripperEntryView).\n Expected:\n" + _infoGripperEntryView + "\n Found:\n" + _existingGripperEntryView)
        }
        val _infoProductCategoryEntryView: e_2 = e_2("ProductCategoryEntryView",
            "CREATE VIEW `ProductCategoryEntryView` AS SELECT * FROM Entry\n    INNER JOIN ProductCategoryEntryEntity ON Entry.entryId = ProductCategoryEntryEntity.productCategoryEntryEntryId")
        val _existingProductCategoryEntryView: e_2 = e_2.a(db, "ProductCategoryEntryView")
        if (!_infoProductCategoryEntryView.equals(_existingProductCategoryEntryView)) {
          return w_2.b_2(false,
              "ProductCategoryEntryView(show.grip.data.database.views.ProductCategoryEntryView).\n Expected:\n" + _infoProductCategoryEntryView + "\n Found:\n" + _existingProductCategoryEntryView)
        }
        val _infoCoreLiveEntryView: e_2 = e_2("CoreLiveEntryView",
            "CREATE VIEW `CoreLiveEntryView` AS SELECT * FROM Entry\n    INNER JOIN CoreLiveEntryEntity ON Entry.entryId = CoreLiveEntryEntity.coreLiveEntryEntryId")
        val _existingCoreLiveEntryView: e_2 = e_2.a(db, "CoreLiveEntryView")
        if (!_infoCoreLiveEntryView.equals(_existingCoreLiveEntryView)) {
          return w_2.b_2(false,
              "CoreLiveEntryView(show.grip.data.database.views.CoreLiveEntryView).\n Expected:\n" + _infoCoreLiveEntryView + "\n Found:\n" + _existingCoreLiveEntryView)
        }
        val _infoMenuEntryView: e_2 = e_2("MenuEntryView",
            "CREATE VIEW `MenuEntryView` AS SELECT * FROM Entry\n    INNER JOIN MenuEntryEntity ON Entry.entryId = MenuEntryEntity.menuEntryEntryId")
        val _existingMenuEntryView: e_2 = e_2.a(db, "MenuEntryView")
        if (!_infoMenuEntryView.equals(_existingMenuEntryView)) {
          return w_2.b_2(false,
              "MenuEntryView(show.grip.data.database.views.MenuEntryView).\n Expected:\n" + _infoMenuEntryView + "\n Found:\n" + _existingMenuEntryView)
        }
        val _infoFollowingStoryEntryView: e_2 = e_2("FollowingStoryEntryView",
            "CREATE VIEW `FollowingStoryEntryView` AS SELECT * FROM Entry\n    INNER JOIN FollowingStoryEntryEntity ON Entry.entryId = FollowingStoryEntryEntity.followingStoryEntryEntryId")
        val _existingFollowingStoryEntryView: e_2 = e_2.a(db, "FollowingStoryEntryView")
        if (!_infoFollowingStoryEntryView.equals(_existingFollowingStoryEntryView)) {
          return w_2.b_2(false,
              "FollowingStoryEntryView(show.grip.data.database.views.FollowingStoryEntryView).\n Expected:\n" + _infoFollowingStoryEntryView + "\n Found:\n" + _existingFollowingStoryEntryView)
        }
        val _infoWelveNorEntryView: e_2 = e_2("WelveNorEntryView",
            "CREATE VIEW `WelveNorEntryView` AS SELECT * FROM Entry\n    INNER JOIN welveNorEntryEntity ON Entry.entryId = welveNorEntryEntity.welveNorEntryEntryId")
        val _existingWelveNorEntryView: e_2 = e_2.a(db, "WelveNorEntryView")
        if (!_infoWelveNorEntryView.equals(_existingWelveNorEntryView)) {
          return w_2.b_2(false,
              "WelveNorEntryView(show.grip.data.database.views.WelveNorEntryView).\n Expected:\n" + _infoWelveNorEntryView + "\n Found:\n" + _existingWelveNorEntryView)
        }
        val _infoShortsCurationEntryView: e_2 = e_2("ShortsCurationEntryView",
            "CREATE VIEW `ShortsCurationEntryView` AS SELECT * FROM Entry\n    INNER JOIN shortsCurationEntryEntity ON Entry.entryId = shortsCurationEntryEntity.shortsCurationEntryEntityId")
        val _existingShortsCurationEntryView: e_2 = e_2.a(db, "ShortsCurationEntryView")
        if (!_infoShortsCurationEntryView.equals(_existingShortsCurationEntryView)) {
          return w_2.b_2(false,
              "ShortsCurationEntryView(show.grip.data.database.views.ShortsCurationEntryView).\n Expected:\n" + _infoShortsCurationEntryView + "\n Found:\n" + _existingShortsCurationEntryView)
        }
        val _infoMediaTabEntryView: e_2 = e_2("MediaTabEntryView",
            "CREATE VIEW `MediaTabEntryView` AS SELECT * FROM Entry\n    INNER JOIN mediaTabEntryEntity ON Entry.entryId = mediatabentryentity.mediaTabEntryEntityId")
        val _existingMediaTabEntryView: e_2 = e_2.a(db, "MediaTabEntryView")
        if (!_infoMediaTabEntryView.equals(_existingMediaTabEntryView)) {
          return w_2.b_2(false,
              "MediaTabEntryView(show.grip.data.database.views.MediaTabEntryView).\n Expected:\n" + _infoMediaTabEntryView + "\n Found:\n" + _existingMediaTabEntryView)
        }
        val _infoMediaEntryView: e_2 = e_2("MediaEntryView",
            "CREATE VIEW `MediaEntryView` AS SELECT * FROM Entry\n    INNER JOIN mediaEntryEntity ON Entry.entryId = mediaEntryEntity.mediaEntryEntityId")
        val _existingMediaEntryView: e_2 = e_2.a(db, "MediaEntryView")
        if (!_infoMediaEntryView.equals(_existingMediaEntryView)) {
          return w_2.b_2(false,
              "MediaEntryView(show.grip.data.database.views.MediaEntryView).\n Expected:\n" + _infoMediaEntryView + "\n Found:\n" + _existingMediaEntryView)
        }
        val _infoPromotionEntryView: e_2 = e_2("PromotionEntryView",
            "CREATE VIEW `PromotionEntryView` AS SELECT * FROM Entry\n    INNER JOIN PromotionEntryEntity ON Entry.entryId = PromotionEntryEntity.promotionEntryEntryId")
        val _existingPromotionEntryView: e_2 = e_2.a(db, "PromotionEntryView")
        if (!_infoPromotionEntryView.equals(_existingPromotionEntryView)) {
          return w_2.b_2(false,
              "PromotionEntryView(show.grip.data.database.views.PromotionEntryView).\n Expected:\n" + _infoPromotionEntryView + "\n Found:\n" + _existingPromotionEntryView)
        }
        val _infoProfileView: e_2 = e_2("ProfileView",
            "CREATE VIEW `ProfileView` AS SELECT * FROM UserEntity\n        LEFT JOIN FollowingEntity on UserEntity.userId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity on UserEntity.userId = BlockingEntity.blockingUserId\n        LEFT JOIN ScheduleView ON UserEntity.userScheduleSeq = ScheduleView.scheduleSeq")
        val _existingProfileView: e_2 = e_2.a(db, "ProfileView")
        if (!_infoProfileView.equals(_existingProfileView)) {
          return w_2.b_2(false,
              "ProfileView(show.grip.data.database.views.ProfileView).\n Expected:\n" + _infoProfileView + "\n Found:\n" + _existingProfileView)
        }
        // Success is returned only after every remaining table and view has matched.
        return w_2.b_2(true, null)
      }

      public override fun a(db: g4.c_2): Unit {
        db.m("CREATE TABLE IF NOT EXISTS `MoreListEntity` (`entryListId` INTEGER NOT NULL, `cursor` INTEGER NOT NULL, `more` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `total` INTEGER, PRIMARY KEY(`entryListId`))")
        db.m("CREATE TABLE IF NOT EXISTS `BidirectionalListEntity` (`entryListId` INTEGER NOT NULL, `minCursor` INTEGER NOT NULL, `maxCursor` INTEGER NOT NULL, PRIMARY KEY(`entryListId`))")
        db.m("CREATE TABLE IF NOT EXISTS `UserEntity` (`userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `userTag` TEXT, `userType` INTEGER NOT NULL, `profileUrl` TEXT, `bio` TEXT, `live` INTEGER NOT NULL, `contentCount` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `followingCount` INTEGER NOT NULL, `userProductCount` INTEGER NOT NULL, `userScheduleSeq` INTEGER, `groupName` TEXT, `gradeName` TEXT, `gradeColor` TEXT, `reviewCount` INTEGER NOT NULL, `monthlySeller` INTEGER NOT NULL, `newbie` INTEGER NOT NULL, `hasNewInquiry` INTEGER NOT NULL, `companyName` TEXT, `sellerGradeType` INTEGER, `serviceQuality` TEXT, `serviceQualityInfo` TEXT, `sellerReview` TEXT, `theme` TEXT, `categories` TEXT NOT NULL, `displayProducts` TEXT NOT NULL, `productCategories` TEXT NOT NULL, `previewContents` TEXT NOT NULL, `location` TEXT, `isProfileImagePrivacyTermsAgreed` INTEGER NOT NULL, `storyCount` INTEGER NOT NULL, `recentStory` TEXT, `shortsCount` INTEGER NOT NULL, `previewShortsList` TEXT NOT NULL, `displayShorts` TEXT, PRIMARY KEY(`userId`))")
        db.m("CREATE TABLE IF NOT EXISTS `ContentEntryEntity` (`contentEntryEntryId` INTEGER NOT NULL, `contentId` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `contentEntryTitle` TEXT NOT NULL, `contentEntryCoverUrl` TEXT NOT NULL, `overlayUrl` TEXT, `viewCount` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `videoUrl` TEXT, `duration` INTEGER NOT NULL, `highlightDuration` INTEGER NOT NULL, `highlight` INTEGER NOT NULL, `productCount` INTEGER NOT NULL, `label` TEXT, `dateStr` TEXT, `published` INTEGER NOT NULL, `punished` INTEGER NOT NULL, `resourceState` INTEGER NOT NULL, `eventType` INTEGER NOT NULL, PRIMARY KEY(`contentEntryEntryId`), FOREIGN KEY(`contentEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `VodEntity` (`vodId` TEXT NOT NULL, `playbackUrl` TEXT, `title` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `notice` TEXT, `noticeInformationList` TEXT, `vodUserId` TEXT NOT NULL, `likeCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `followCoupon` INTEGER NOT NULL, `published` INTEGER NOT NULL, `punished` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `productCount` INTEGER NOT NULL, `punishedReason` TEXT, `highlightPlaybackUrls` TEXT NOT NULL, `vodActivatedProductId` TEXT, `tagList` TEXT NOT NULL, `categorySeqList` TEXT NOT NULL, `tipIconUrlList` TEXT NOT NULL, `tipIconList` TEXT NOT NULL, `sellerTipIconUrlList` TEXT NOT NULL, `highlights` TEXT NOT NULL, `managers` TEXT NOT NULL, `categoryNameList` TEXT NOT NULL, `studioLocation` TEXT, `hasTimelineInfo` INTEGER NOT NULL, `highlightViewSpotIsVisible` INTEGER NOT NULL, `sellerPreview` TEXT, `saleableProductIds` TEXT NOT NULL, PRIMARY KEY(`vodId`))")
        db.m("CREATE TABLE IF NOT EXISTS `HighlightEntity` (`highlightSeq` INTEGER NOT NULL, `vodId` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `published` INTEGER NOT NULL, `memo` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, PRIMARY KEY(`highlightSeq`))")
        db.m("CREATE TABLE IF NOT EXISTS `LiveEntity` (`liveId` TEXT NOT NULL, `title` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `notice` TEXT, `noticeInformationList` TEXT, `playbackUrl` TEXT, `liveUserId` TEXT NOT NULL, `published` INTEGER NOT NULL, `punished` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `followCoupon` INTEGER NOT NULL, `punishedReason` TEXT, `likeCount` INTEGER NOT NULL, `accUserCount` INTEGER NOT NULL, `productCount` INTEGER NOT NULL, `categorySeqList` TEXT NOT NULL, `tipIconUrlList` TEXT NOT NULL, `tipIconList` TEXT NOT NULL, `sellerTipIconUrlList` TEXT NOT NULL, `clickEvent` TEXT, `hasLikeEvent` INTEGER NOT NULL, `hasTimeDeal` INTEGER NOT NULL, `hasGroupPurchase` INTEGER NOT NULL, `hasLimitQuantity` INTEGER NOT NULL, `managers` TEXT NOT NULL, `region` TEXT, `publishedAt` INTEGER NOT NULL, `tagList` TEXT NOT NULL, `categoryNameList` TEXT NOT NULL, `studioLocation` TEXT, `sponsorship` INTEGER NOT NULL, `canCreateBelteFen` INTEGER NOT NULL, `dvrEnabled` INTEGER NOT NULL, `dvrPlaybackUrl` TEXT, `sellerPreview` TEXT, PRIMARY KEY(`liveId`))")
        db.m("CREATE TABLE IF NOT EXISTS `GalnoToEntity` (`liveId` TEXT NOT NULL, `liveType` INTEGER NOT NULL, `streamUrl` TEXT NOT NULL, `streamName` TEXT NOT NULL, `security` TEXT NOT NULL, `productCount` INTEGER NOT NULL, `notice` TEXT, `noticeInformationList` TEXT, `publishedAt` INTEGER NOT NULL, `title` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `accUserCount` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `wifiBitrate` INTEGER NOT NULL, `cellularBitrate` INTEGER NOT NULL, `tagList` TEXT NOT NULL, `categorySeqList` TEXT NOT NULL, `tipIconUrlList` TEXT NOT NULL, `tipIconList` TEXT NOT NULL, `sellerTipIconUrlList` TEXT NOT NULL, `hasTimeDeal` INTEGER NOT NULL, `hasGroupPurchase` INTEGER NOT NULL, `hasLimitQuantity` INTEGER NOT NULL, `region` TEXT, `studioLocation` TEXT, `pingHost` TEXT NOT NULL, `pingCount` INTEGER NOT NULL, `pingLatencyLimitMs` INTEGER NOT NULL, `testRtmpUrl` TEXT NOT NULL, `canCreateBelteFen` INTEGER NOT NULL, `firstLiveCheerUpApngUrl` TEXT NOT NULL, `saleableProductIds` TEXT NOT NULL, PRIMARY KEY(`liveId`))")
        db.m("CREATE TABLE IF NOT EXISTS `LiveCouponEntity` (`couponId` TEXT NOT NULL, `liveId` TEXT NOT NULL, `owner` TEXT NOT NULL, `price` TEXT NOT NULL, `baseDuration` INTEGER NOT NULL, `remainDuration` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `requirements` TEXT NOT NULL, `condition` TEXT NOT NULL, `imageUrlBg` TEXT, `imageUrlIcon` TEXT, `showFirstTutorial` INTEGER NOT NULL, PRIMARY KEY(`couponId`), FOREIGN KEY(`liveId`) REFERENCES `LiveEntity`(`liveId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index must match the d_3 entry checked for LiveCouponEntity in f; the cascade from
        // LiveEntity looks up coupons by liveId.
        db.m("CREATE INDEX IF NOT EXISTS `index_LiveCouponEntity_liveId` ON `LiveCouponEntity` (`liveId`)")
        db.m("CREATE TABLE IF NOT EXISTS `ProductEntryEntity` (`productEntryEntryId` INTEGER NOT NULL, `productId` TEXT NOT NULL, `name` TEXT NOT NULL, `productImageUrl` TEXT NOT NULL, `price` TEXT NOT NULL, `discountRate` TEXT, `livePrice` INTEGER NOT NULL, `productLive` INTEGER NOT NULL, `costPrice` TEXT NOT NULL, `freeDelivery` INTEGER NOT NULL, `soldout` INTEGER NOT NULL, `reviewScore` REAL NOT NULL, `reviewCount` INTEGER NOT NULL, `introduction` TEXT, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, `couponPrice` TEXT, `productReviewSeq` INTEGER, `productReview` TEXT, `productUserName` TEXT, `liveSellingEndAt` INTEGER NOT NULL, `isFlash` INTEGER NOT NULL, `salesCountText` TEXT, `couponInfo` TEXT, `productProfileUrl` TEXT, `productUserId` TEXT, PRIMARY KEY(`productEntryEntryId`), FOREIGN KEY(`productEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `ClipEntity` (`clipId` TEXT NOT NULL, `playbackUrl` TEXT, `title` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `clipUserId` TEXT NOT NULL, `likeCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `published` INTEGER NOT NULL, `punished` INTEGER NOT NULL, `followCoupon` INTEGER NOT NULL, `productCount` INTEGER NOT NULL, `notice` TEXT, `noticeInformationList` TEXT, `deleted` INTEGER NOT NULL, `punishedReason` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `highlightPlaybackUrls` TEXT NOT NULL, `clipActivatedProductId` TEXT, `tagList` TEXT NOT NULL, `categorySeqList` TEXT NOT NULL, `highlights` TEXT NOT NULL, `categoryNameList` TEXT NOT NULL, `sellerPreview` TEXT, `saleableProductIds` TEXT NOT NULL, PRIMARY KEY(`clipId`))")
        db.m("CREATE TABLE IF NOT EXISTS `CommentEntryListInfoEntity` (`entryListId` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, PRIMARY KEY(`entryListId`))")
        db.m("CREATE TABLE IF NOT EXISTS `ScheduleEntity` (`scheduleSeq` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `text1` TEXT NOT NULL, `text2` TEXT NOT NULL, `reservationId` TEXT NOT NULL, PRIMARY KEY(`scheduleSeq`))")
        db.m("CREATE TABLE IF NOT EXISTS `ProductTagEntryEntity` (`productTagEntryEntryId` INTEGER NOT NULL, `productTagEntryTagSeq` INTEGER NOT NULL, `productTagEntryTagName` TEXT NOT NULL, `iconUrl` TEXT, `iconWidth` INTEGER, `iconHeight` INTEGER, `live` INTEGER NOT NULL, PRIMARY KEY(`productTagEntryEntryId`), FOREIGN KEY(`productTagEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `UserEntryEntity` (`userEntryEntryId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userTag` TEXT, `userName` TEXT NOT NULL, `profileUrl` TEXT, `live` INTEGER NOT NULL, `newMark` INTEGER NOT NULL, `userType` INTEGER NOT NULL, `monthlySeller` INTEGER NOT NULL, `categoryName` TEXT, `sellerGradeType` INTEGER, PRIMARY KEY(`userEntryEntryId`), FOREIGN KEY(`userEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `ContentTagEntity` (`tagSeq` INTEGER NOT NULL, `tagName` TEXT NOT NULL, `scheme` TEXT, `imageUrl` TEXT, `imageWidth` INTEGER, `imageHeight` INTEGER, `children` TEXT NOT NULL, PRIMARY KEY(`tagSeq`))")
        db.m("CREATE TABLE IF NOT EXISTS `ProductTagEntity` (`tagSeq` INTEGER NOT NULL, `tagName` TEXT NOT NULL, `imageUrl` TEXT, `imageWidth` INTEGER, `imageHeight` INTEGER, `featuredTitle` TEXT, PRIMARY KEY(`tagSeq`))")
        db.m("CREATE TABLE IF NOT EXISTS `ContentExhibitionEntity` (`exhibitionSeq` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT, `imageWidth` INTEGER, `imageHeight` INTEGER, PRIMARY KEY(`exhibitionSeq`))")
        db.m("CREATE TABLE IF NOT EXISTS `ProductExhibitionEntity` (`exhibitionSeq` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT, `imageWidth` INTEGER, `imageHeight` INTEGER, PRIMARY KEY(`exhibitionSeq`))")
        // Entry is the parent of every *EntryEntity table: each child's primary key is also a
        // foreign key to Entry.entryId with ON DELETE CASCADE, so removing one Entry row removes
        // its child row in every such table.
        db.m("CREATE TABLE IF NOT EXISTS `Entry` (`entryListId` INTEGER NOT NULL, `entryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // Lists are read by entryListId, and this index must match the d_3 entry checked for Entry
        // in f, or validation fails.
        db.m("CREATE INDEX IF NOT EXISTS `index_Entry_entryListId` ON `Entry` (`entryListId`)")
        db.m("CREATE TABLE IF NOT EXISTS `CardEntryEntity` (`cardEntryEntryId` INTEGER NOT NULL, `viewId` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `cardTitle` TEXT, `scheme` TEXT, `subtitle` TEXT, `backgroundImageUrl` TEXT, `more` INTEGER NOT NULL, PRIMARY KEY(`cardEntryEntryId`), FOREIGN KEY(`cardEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `BannerEntryEntity` (`bannerEntryEntryId` INTEGER NOT NULL, `bannerId` TEXT NOT NULL, `bannerScheme` TEXT, `bannerImageUrl` TEXT NOT NULL, `bannerVideoUrl` TEXT, `bannerType` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`bannerEntryEntryId`), FOREIGN KEY(`bannerEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `NotiEntryEntity` (`notiEntryEntryId` INTEGER NOT NULL, `notiSeq` INTEGER NOT NULL, `notiType` INTEGER NOT NULL, `read` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `text1` TEXT NOT NULL, `text2` TEXT, `text3` TEXT, `scheme` TEXT, `image1` TEXT, `image2` TEXT, PRIMARY KEY(`notiEntryEntryId`), FOREIGN KEY(`notiEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `ScheduleEntryEntity` (`scheduleEntryEntryId` INTEGER NOT NULL, `scheduleEntryScheduleSeq` INTEGER NOT NULL, `scheduleUserId` TEXT NOT NULL, `scheduleUserName` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `text1` TEXT NOT NULL, `text2` TEXT NOT NULL, `reservationId` TEXT NOT NULL, `benefits` TEXT NOT NULL, `featured` INTEGER NOT NULL, PRIMARY KEY(`scheduleEntryEntryId`), FOREIGN KEY(`scheduleEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `CommentEntryEntity` (`commentEntryEntryId` INTEGER NOT NULL, `commentSeq` INTEGER NOT NULL, `commentType` INTEGER NOT NULL, `content` TEXT, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `replyCount` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `punished` INTEGER NOT NULL, PRIMARY KEY(`commentEntryEntryId`), FOREIGN KEY(`commentEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `ReplyEntryEntity` (`replyEntryEntryId` INTEGER NOT NULL, `commentSeq` INTEGER NOT NULL, `commentType` INTEGER NOT NULL, `content` TEXT, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `punished` INTEGER NOT NULL, PRIMARY KEY(`replyEntryEntryId`), FOREIGN KEY(`replyEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `ActivatedProductEntity` (`productId` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `price` TEXT NOT NULL, `livePrice` INTEGER NOT NULL, `isBelteFen` INTEGER NOT NULL, `storeFirstPurchaseOnly` INTEGER NOT NULL, `liveId` TEXT, PRIMARY KEY(`productId`))")
        db.m("CREATE TABLE IF NOT EXISTS `ContentCategoryEntryEntity` (`contentCategoryEntryEntryId` INTEGER NOT NULL, `contentCategoryEntryCategorySeq` INTEGER NOT NULL, `contentCategoryEntryCategoryName` TEXT NOT NULL, `children` TEXT NOT NULL, PRIMARY KEY(`contentCategoryEntryEntryId`), FOREIGN KEY(`contentCategoryEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `CouponCountInfoEntity` (`contentId` TEXT NOT NULL, `applicable` INTEGER NOT NULL, `total` INTEGER NOT NULL, PRIMARY KEY(`contentId`))")
        db.m("CREATE TABLE IF NOT EXISTS `FollowingEntity` (`followingUserId` TEXT NOT NULL, `livePush` INTEGER NOT NULL, PRIMARY KEY(`followingUserId`))")
        db.m("CREATE TABLE IF NOT EXISTS `BlockingEntity` (`blockingUserId` TEXT NOT NULL, PRIMARY KEY(`blockingUserId`))")
        db.m("CREATE TABLE IF NOT EXISTS `ReviewEntryEntity` (`reviewEntryEntryId` INTEGER NOT NULL, `reviewSeq` INTEGER NOT NULL, `ratio` REAL NOT NULL, `options` TEXT, `sellerComment` TEXT, `review` TEXT, `reviewContents` TEXT NOT NULL, `isLike` INTEGER NOT NULL, `reviewLikeCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `likedUserProfiles` TEXT NOT NULL, PRIMARY KEY(`reviewEntryEntryId`), FOREIGN KEY(`reviewEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `ReviewFeedEntryEntity` (`userReviewEntryEntryId` INTEGER NOT NULL, `title` TEXT, `subtitle` TEXT NOT NULL, `backgroundImageUrl` TEXT, PRIMARY KEY(`userReviewEntryEntryId`), FOREIGN KEY(`userReviewEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `ProductEntity` (`productId` TEXT NOT NULL, `name` TEXT NOT NULL, `productImageUrl` TEXT NOT NULL, `price` TEXT NOT NULL, `discountRate` TEXT NOT NULL, `productLive` INTEGER NOT NULL, `reviewScore` REAL NOT NULL, `reviewCount` INTEGER NOT NULL, `contentId` TEXT, PRIMARY KEY(`productId`))")
        db.m("CREATE TABLE IF NOT EXISTS `ReviewDetailEntity` (`reviewSeq` INTEGER NOT NULL, `ratio` REAL, `options` TEXT, `review` TEXT, `sellerComment` TEXT, `createdAt` INTEGER NOT NULL, `requestedLive` INTEGER NOT NULL, `subtitle` TEXT, `reviewContents` TEXT NOT NULL, `consumerId` TEXT NOT NULL, `producerId` TEXT, `reviewProductId` TEXT, `like` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `commentMore` INTEGER NOT NULL, `maxCommentSeq` INTEGER NOT NULL, `likedUserUrls` TEXT NOT NULL, PRIMARY KEY(`reviewSeq`))")
        db.m("CREATE TABLE IF NOT EXISTS `StoreEntryEntity` (`storeEntryEntryId` INTEGER NOT NULL, `viewId` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `storeTitle` TEXT, `scheme` TEXT, `standard` TEXT, PRIMARY KEY(`storeEntryEntryId`), FOREIGN KEY(`storeEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `PriceFilterEntryEntity` (`priceFilterEntryEntryId` INTEGER NOT NULL, `priceType` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`priceFilterEntryEntryId`), FOREIGN KEY(`priceFilterEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `TopicEntryEntity` (`topicEntryEntryId` INTEGER NOT NULL, `tabSeq` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, `tabName` TEXT NOT NULL, `tabDesc` TEXT NOT NULL, `backgroundType` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `videoUrl` TEXT, PRIMARY KEY(`topicEntryEntryId`), FOREIGN KEY(`topicEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `KeywordEntity` (`keywordSeq` INTEGER NOT NULL, `keywordName` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, `keywordIndex` INTEGER NOT NULL, PRIMARY KEY(`keywordSeq`))")
        db.m("CREATE TABLE IF NOT EXISTS `DiscoverEntryEntity` (`discoverEntryEntryId` INTEGER NOT NULL, `viewId` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `text` TEXT, `overlayUrl` TEXT, `scheme` TEXT, `toolTipTitle` TEXT, `tooltipDesc` TEXT, `live` INTEGER, `mapImageUrl` TEXT, `more` INTEGER, `currentEventMessage` TEXT, `tagSeq` INTEGER, `viewTitle` TEXT, `mediaComponentSeq` INTEGER, `storyComponentSeq` INTEGER, PRIMARY KEY(`discoverEntryEntryId`), FOREIGN KEY(`discoverEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `ReservationPushEntity` (`reservationPushUserId` TEXT NOT NULL, `reservationPushReservationId` TEXT NOT NULL, PRIMARY KEY(`reservationPushReservationId`))")
        db.m("CREATE TABLE IF NOT EXISTS `ThemeEntryEntity` (`themeEntryEntryId` INTEGER NOT NULL, `bgImageUrl` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `displayStandImageUrl` TEXT NOT NULL, `modifiedAt` INTEGER NOT NULL, `objImageUrl` TEXT NOT NULL, `themeSeq` INTEGER NOT NULL, `themeType` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`themeEntryEntryId`), FOREIGN KEY(`themeEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `RouletteEntity` (`eventId` TEXT NOT NULL, `liveId` TEXT NOT NULL, `baseDuration` INTEGER NOT NULL, `issuedTicket` INTEGER NOT NULL, `maxTicket` INTEGER NOT NULL, `remainDuration` INTEGER NOT NULL, `remainTicket` INTEGER NOT NULL, `usedTicket` INTEGER NOT NULL, PRIMARY KEY(`eventId`), FOREIGN KEY(`liveId`) REFERENCES `LiveEntity`(`liveId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index must match the d_3 entry checked for RouletteEntity in f.
        db.m("CREATE INDEX IF NOT EXISTS `index_RouletteEntity_liveId` ON `RouletteEntity` (`liveId`)")
        db.m("CREATE TABLE IF NOT EXISTS `CategoryEntity` (`idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sequence` INTEGER NOT NULL, `name` TEXT NOT NULL, `isLive` INTEGER NOT NULL)")
        db.m("CREATE TABLE IF NOT EXISTS `ThemeEntity` (`idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sequence` INTEGER NOT NULL, `backgroundImageUrl` TEXT)")
        db.m("CREATE TABLE IF NOT EXISTS `WelriViaEntryEntity` (`welriViaEntryEntryId` INTEGER NOT NULL, `bannerId` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `titleImageUrl` TEXT NOT NULL, `scheme` TEXT NOT NULL, `buttonText` TEXT NOT NULL, `buttonLive` INTEGER NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, PRIMARY KEY(`welriViaEntryEntryId`), FOREIGN KEY(`welriViaEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `RecommendUserEntryEntity` (`recommendUserEntryEntryId` INTEGER NOT NULL, `recommendUserEntryUserId` TEXT NOT NULL, `recommendUserEntryTag` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, `displayType` INTEGER NOT NULL, `scheme` TEXT NOT NULL, PRIMARY KEY(`recommendUserEntryEntryId`), FOREIGN KEY(`recommendUserEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `RankingTabEntryEntity` (`rankingTabEntryEntryId` INTEGER NOT NULL, `tagSeq` INTEGER NOT NULL, `tagName` TEXT NOT NULL, `tagDesc` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `scheme` TEXT NOT NULL, PRIMARY KEY(`rankingTabEntryEntryId`), FOREIGN KEY(`rankingTabEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `RankingEntryEntity` (`rankingEntryEntryId` INTEGER NOT NULL, `more` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, PRIMARY KEY(`rankingEntryEntryId`), FOREIGN KEY(`rankingEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `GripperEntryEntity` (`gripperEntryEntryId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userTag` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT, `monthlySeller` INTEGER NOT NULL, `live` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `categoryName` TEXT, `sellerGrade` INTEGER, `benefit` TEXT, `rank` INTEGER, `change` INTEGER, PRIMARY KEY(`gripperEntryEntryId`), FOREIGN KEY(`gripperEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `GripperRankingEntity` (`id` INTEGER NOT NULL, `lastUpdatedTime` TEXT NOT NULL, `description` TEXT, `list` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.m("CREATE TABLE IF NOT EXISTS `ProductCategoryEntryEntity` (`productCategoryEntryEntryId` INTEGER NOT NULL, `categorySeq` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, PRIMARY KEY(`productCategoryEntryEntryId`), FOREIGN KEY(`productCategoryEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `LantaVikEntity` (`idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logoSeq` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL)")
        db.m("CREATE TABLE IF NOT EXISTS `CoreLiveEntryEntity` (`coreLiveEntryEntryId` INTEGER NOT NULL, `contentId` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `userName` TEXT NOT NULL, `userId` TEXT NOT NULL, `viewTitle` TEXT, `subTitle` TEXT NOT NULL, `currentEventMessage` TEXT NOT NULL, `welcomeMessage` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `viewCount` INTEGER NOT NULL, `gameType` TEXT NOT NULL, `accUserCount` INTEGER NOT NULL, PRIMARY KEY(`coreLiveEntryEntryId`), FOREIGN KEY(`coreLiveEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `MenuEntryEntity` (`menuEntryEntryId` INTEGER NOT NULL, `menuSeq` INTEGER NOT NULL, `title` TEXT NOT NULL, `iconImageUrl` TEXT, `badgeImageUrl` TEXT, `videoUrl` TEXT, `scheme` TEXT, `menuType` INTEGER NOT NULL, `recommendChannelMenus` TEXT NOT NULL, `row` INTEGER NOT NULL, PRIMARY KEY(`menuEntryEntryId`), FOREIGN KEY(`menuEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `CategoryProductTagEntity` (`idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `aniconPath` TEXT, `iconOffPath` TEXT, `iconOnPath` TEXT, `iconPath` TEXT, `imageHeight` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `imageWidth` INTEGER NOT NULL, `live` INTEGER NOT NULL, `parentTagSeq` INTEGER NOT NULL, `scheme` TEXT NOT NULL, `selected` INTEGER NOT NULL, `strong` INTEGER NOT NULL, `tagName` TEXT NOT NULL, `tagSeq` INTEGER NOT NULL, `children_selected` INTEGER, `children_strong` INTEGER, `children_tagName` TEXT, `children_tagSeq` INTEGER)")
        db.m("CREATE TABLE IF NOT EXISTS `FollowingStoryEntryEntity` (`followingStoryEntryEntryId` INTEGER NOT NULL, `storyId` TEXT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT, `sellerGrade` INTEGER, `live` INTEGER NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT, `likeCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `like` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`followingStoryEntryEntryId`), FOREIGN KEY(`followingStoryEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `WelveNorEntryEntity` (`welveNorEntryEntryId` INTEGER NOT NULL, `storyId` TEXT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT, `sellerGrade` INTEGER, `live` INTEGER NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT, `likeCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `like` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`welveNorEntryEntryId`), FOREIGN KEY(`welveNorEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `ShortsCurationEntryEntity` (`shortsCurationEntryEntityId` INTEGER NOT NULL, `shortId` TEXT NOT NULL, `title` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT, `coverUrl` TEXT NOT NULL, `playbackUrl` TEXT NOT NULL, `productId` TEXT, `productName` TEXT, `productImageUrl` TEXT, `productPrice` TEXT, `productDiscountRate` TEXT, `userId` TEXT NOT NULL, PRIMARY KEY(`shortsCurationEntryEntityId`), FOREIGN KEY(`shortsCurationEntryEntityId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `MediaTabEntryEntity` (`mediaTabEntryEntityId` INTEGER NOT NULL, `tabSeq` INTEGER NOT NULL, `tabName` TEXT NOT NULL, `cursor` INTEGER NOT NULL, `more` INTEGER NOT NULL, `scheme` TEXT NOT NULL, `isRanking` INTEGER NOT NULL, PRIMARY KEY(`mediaTabEntryEntityId`), FOREIGN KEY(`mediaTabEntryEntityId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `MediaEntryEntity` (`mediaEntryEntityId` INTEGER NOT NULL, `couponInfo` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `mediaSubInfo` TEXT, PRIMARY KEY(`mediaEntryEntityId`), FOREIGN KEY(`mediaEntryEntityId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.m("CREATE TABLE IF NOT EXISTS `PromotionEntryEntity` (`promotionEntryEntryId` INTEGER NOT NULL, `bgColor` TEXT NOT NULL, `cursor` INTEGER NOT NULL, `image` TEXT NOT NULL, `more` INTEGER NOT NULL, `promotionComponentSeq` INTEGER NOT NULL, `promotionType` TEXT NOT NULL, `scheme` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`promotionEntryEntryId`), FOREIGN KEY(`promotionEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Views carry no IF NOT EXISTS, so this method may only run on an empty database; the
        // tables above are created before any view that selects from them.
        db.m("CREATE VIEW `VodView` AS SELECT * FROM VodEntity\n        INNER JOIN UserEntity ON VodEntity.vodUserId = UserEntity.userId\n        LEFT JOIN FollowingEntity ON VodEntity.vodUserId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON VodEntity.vodUserId = BlockingEntity.blockingUserId\n        LEFT JOIN ActivatedProductEntity ON VodEntity.vodActivatedProductId = ActivatedProductEntity.productId")
        db.m("CREATE VIEW `LiveView` AS SELECT * FROM LiveEntity\n        INNER JOIN UserEntity ON LiveEntity.liveUserId = UserEntity.userId\n        LEFT JOIN FollowingEntity ON UserEntity.userId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON UserEntity.userId = BlockingEntity.blockingUserId")
        db.m("CREATE VIEW `GalnoToView` AS SELECT * FROM GalnoToEntity\n        INNER JOIN UserEntity ON GalnoToEntity.ownerId = UserEntity.userId\n        LEFT JOIN FollowingEntity ON UserEntity.userId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON UserEntity.userId = BlockingEntity.blockingUserId")
        db.m("CREATE VIEW `NotiEntryView` AS SELECT * FROM Entry\n        INNER JOIN NotiEntryEntity ON Entry.entryId = NotiEntryEntity.notiEntryEntryId")
        // The ORDER BY is part of the stored view text, so it must match the string checked in
        // validateRemainingSchema character for character.
        db.m("CREATE VIEW `ReplyEntryView` AS SELECT * FROM Entry\n    INNER JOIN ReplyEntryEntity ON Entry.entryId = ReplyEntryEntity.replyEntryEntryId\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n    LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId\n    ORDER BY commentSeq ASC")
        db.m("CREATE VIEW `CommentEntryView` AS SELECT * FROM Entry\n        INNER JOIN CommentEntryEntity ON Entry.entryId = CommentEntryEntity.commentEntryEntryId\n        INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n        LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId\n        ORDER BY commentSeq ASC")
        db.m("CREATE VIEW `ClipView` AS SELECT * FROM ClipEntity\n        INNER JOIN UserEntity ON ClipEntity.clipUserId = UserEntity.userId\n        LEFT JOIN FollowingEntity ON ClipEntity.clipUserId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON ClipEntity.clipUserId = BlockingEntity.blockingUserId\n        LEFT JOIN ActivatedProductEntity ON ClipEntity.clipActivatedProductId = ActivatedProductEntity.productId")
        db.m("CREATE VIEW `ContentAndUserEntryView` AS SELECT * FROM Entry\n    INNER JOIN ContentEntryEntity ON Entry.entryId = ContentEntryEntity.contentEntryEntryId\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n    LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId\n    LEFT JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId")
        db.m("CREATE VIEW `ContentEntryView` AS SELECT * FROM Entry\n    INNER JOIN ContentEntryEntity ON Entry.entryId = ContentEntryEntity.contentEntryEntryId")
        db.m("CREATE VIEW `CardEntryView` AS SELECT * FROM Entry\n    INNER JOIN CardEntryEntity ON Entry.entryId = CardEntryEntity.cardEntryEntryId\n    LEFT JOIN ContentEntryEntity ON Entry.entryId = ContentEntryEntity.contentEntryEntryId\n    LEFT JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n    LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId\n    LEFT JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId\n    LEFT JOIN ReviewEntryEntity ON Entry.entryId = ReviewEntryEntity.reviewEntryEntryId")
        db.m("CREATE VIEW `UserEntryView` AS SELECT * FROM Entry\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n    LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId")
        db.m("CREATE VIEW `ProductTagEntryView` AS SELECT * FROM Entry\n    INNER JOIN ProductTagEntryEntity ON Entry.entryId = ProductTagEntryEntity.productTagEntryEntryId")
        db.m("CREATE VIEW `ProductEntryView` AS SELECT * FROM Entry\n    INNER JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId")
        db.m("CREATE VIEW `ContentCategoryEntryView` AS SELECT * FROM Entry\n    INNER JOIN ContentCategoryEntryEntity ON Entry.entryId = ContentCategoryEntryEntity.contentCategoryEntryEntryId")
        db.m("CREATE VIEW `ReviewFeedEntryView` AS SELECT * FROM Entry\n    INNER JOIN ReviewFeedEntryEntity ON Entry.entryId = ReviewFeedEntryEntity.userReviewEntryEntryId\n    LEFT JOIN ReviewEntryEntity ON Entry.entryId = ReviewEntryEntity.reviewEntryEntryId\n    LEFT JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId")
        db.m("CREATE VIEW `StoreEntryView` AS SELECT * FROM Entry\n    INNER JOIN StoreEntryEntity ON Entry.entryId = StoreEntryEntity.storeEntryEntryId")
        db.m("CREATE VIEW `PriceFilterEntryView` AS SELECT * FROM Entry\n    INNER JOIN PriceFilterEntryEntity ON Entry.entryId = PriceFilterEntryEntity.priceFilterEntryEntryId")
        db.m("CREATE VIEW `TopicEntryView` AS SELECT * FROM Entry\n        INNER JOIN TopicEntryEntity ON Entry.entryId = TopicEntryEntity.topicEntryEntryId")
        db.m("CREATE VIEW `BannerEntryView` AS SELECT * FROM Entry\n    INNER JOIN BannerEntryEntity ON Entry.entryId = BannerEntryEntity.bannerEntryEntryId")
        db.m("CREATE VIEW `DiscoverEntryView` AS SELECT * FROM Entry\n    INNER JOIN DiscoverEntryEntity ON Entry.entryId = DiscoverEntryEntity.discoverEntryEntryId")
        db.m("CREATE VIEW `ScheduleEntryView` AS SELECT * FROM Entry\n    INNER JOIN ScheduleEntryEntity ON Entry.entryId = ScheduleEntryEntity.scheduleEntryEntryId\n    LEFT JOIN FollowingEntity ON ScheduleEntryEntity.scheduleUserId = FollowingEntity.followingUserId\n    LEFT JOIN ReservationPushEntity ON ScheduleEntryEntity.reservationId = ReservationPushEntity.reservationPushReservationId")
        db.m("CREATE VIEW `ScheduleView` AS SELECT * FROM ScheduleEntity\n        LEFT JOIN ReservationPushEntity ON ScheduleEntity.reservationId = ReservationPushEntity.reservationPushReservationId")
        db.m("CREATE VIEW `ThemeEntryView` AS SELECT * FROM Entry\n    INNER JOIN ThemeEntryEntity ON Entry.entryId = ThemeEntryEntity.themeEntryEntryId")
        // The space before the line break is part of the SQL text and must also appear in the
        // string checked in validateRemainingSchema.
        db.m("CREATE VIEW `WelriViaEntryView` AS SELECT * FROM Entry\n    INNER JOIN WelriViaEntryEntity \n    ON Entry.entryId = WelriViaEntryEntity.welriViaEntryEntryId")
        db.m("CREATE VIEW `RecommendUserEntryView` AS SELECT * FROM Entry\n    INNER JOIN RecommendUserEntryEntity ON Entry.entryId = RecommendUserEntryEntity.recommendUserEntryEntryId")
        db.m("CREATE VIEW `RankingTabEntryView` AS SELECT * FROM Entry\n    INNER JOIN RankingTabEntryEntity ON Entry.entryId = RankingTabEntryEntity.rankingTabEntryEntryId")
        db.m("CREATE VIEW `RankingEntryView` AS SELECT * FROM Entry\n    INNER JOIN RankingEntryEntity ON Entry.entryId = RankingEntryEntity.rankingEntryEntryId")
        db.m("CREATE VIEW `GripperEntryView` AS SELECT * FROM Entry\n    INNER JOIN GripperEntryEntity ON Entry.entryId = GripperEntryEntity.gripperEntryEntryId")
        db.m("CREATE VIEW `ProductCategoryEntryView` AS SELECT * FROM Entry\n    INNER JOIN ProductCategoryEntryEntity ON Entry.entryId = ProductCategoryEntryEntity.productCategoryEntryEntryId")
        db.m("CREATE VIEW `CoreLiveEntryView` AS SELECT * FROM Entry\n    INNER JOIN CoreLiveEntryEntity ON Entry.entryId = CoreLiveEntryEntity.coreLiveEntryEntryId")
        db.m("CREATE VIEW `MenuEntryView` AS SELECT * FROM Entry\n    INNER JOIN MenuEntryEntity ON Entry.entryId = MenuEntryEntity.menuEntryEntryId")
        db.m("CREATE VIEW `FollowingStoryEntryView` AS SELECT * FROM Entry\n    INNER JOIN FollowingStoryEntryEntity ON Entry.entryId = FollowingStoryEntryEntity.followingStoryEntryEntryId")
        // The lower-case table name is accepted by SQLite, which ignores case in identifiers, but
        // the text must stay exactly as checked during validation.
        db.m("CREATE VIEW `WelveNorEntryView` AS SELECT * FROM Entry\n    INNER JOIN welveNorEntryEntity ON Entry.entryId = welveNorEntryEntity.welveNorEntryEntryId")
        db.m("CREATE VIEW `ShortsCurationEntryView` AS SELECT * FROM Entry\n    INNER JOIN shortsCurationEntryEntity ON Entry.entryId = shortsCurationEntryEntity.shortsCurationEntryEntityId")
        // The mixed casing of the table name is kept as it is because the view text is compared as
        // a plain string during validation.
        db.m("CREATE VIEW `MediaTabEntryView` AS SELECT * FROM Entry\n    INNER JOIN mediaTabEntryEntity ON Entry.entryId = mediatabentryentity.mediaTabEntryEntityId")
        db.m("CREATE VIEW `MediaEntryView` AS SELECT * FROM Entry\n    INNER JOIN mediaEntryEntity ON Entry.entryId = mediaEntryEntity.mediaEntryEntityId")
        db.m("CREATE VIEW `PromotionEntryView` AS SELECT * FROM Entry\n    INNER JOIN PromotionEntryEntity ON Entry.entryId = PromotionEntryEntity.promotionEntryEntryId")
        // ProfileView joins ScheduleView, so ScheduleView must be created before it; ScheduleView
        // is created earlier in this method, and reordering the two would fail on a fresh
        // database.
        db.m("CREATE VIEW `ProfileView` AS SELECT * FROM UserEntity\n        LEFT JOIN FollowingEntity on UserEntity.userId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity on UserEntity.userId = BlockingEntity.blockingUserId\n        LEFT JOIN ScheduleView ON UserEntity.userScheduleSeq = ScheduleView.scheduleSeq")
        // The master table is created last, after every table and view, so its row is written only
        // once the full schema has been built.
        db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash written here must equal the first hash passed to w_2 below; if the statements
        // above change without both being updated, the stored identity no longer matches the
        // compiled schema.
        db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c3026aabcf413d7fe2532437c7ae9db')")
      }

      // Drops every table and view, then runs the drop callbacks; used when the stored schema is
      // discarded.
      public override fun b(db: g4.c_2): Unit {
        db.m("DROP TABLE IF EXISTS `MoreListEntity`")
        db.m("DROP TABLE IF EXISTS `BidirectionalListEntity`")
        db.m("DROP TABLE IF EXISTS `UserEntity`")
        db.m("DROP TABLE IF EXISTS `ContentEntryEntity`")
        db.m("DROP TABLE IF EXISTS `VodEntity`")
        db.m("DROP TABLE IF EXISTS `HighlightEntity`")
        db.m("DROP TABLE IF EXISTS `LiveEntity`")
        db.m("DROP TABLE IF EXISTS `GalnoToEntity`")
        db.m("DROP TABLE IF EXISTS `LiveCouponEntity`")
        db.m("DROP TABLE IF EXISTS `ProductEntryEntity`")
        db.m("DROP TABLE IF EXISTS `ClipEntity`")
        db.m("DROP TABLE IF EXISTS `CommentEntryListInfoEntity`")
        db.m("DROP TABLE IF EXISTS `ScheduleEntity`")
        db.m("DROP TABLE IF EXISTS `ProductTagEntryEntity`")
        db.m("DROP TABLE IF EXISTS `UserEntryEntity`")
        db.m("DROP TABLE IF EXISTS `ContentTagEntity`")
        db.m("DROP TABLE IF EXISTS `ProductTagEntity`")
        db.m("DROP TABLE IF EXISTS `ContentExhibitionEntity`")
        db.m("DROP TABLE IF EXISTS `ProductExhibitionEntity`")
        db.m("DROP TABLE IF EXISTS `Entry`")
        db.m("DROP TABLE IF EXISTS `CardEntryEntity`")
        db.m("DROP TABLE IF EXISTS `BannerEntryEntity`")
        db.m("DROP TABLE IF EXISTS `NotiEntryEntity`")
        db.m("DROP TABLE IF EXISTS `ScheduleEntryEntity`")
        db.m("DROP TABLE IF EXISTS `CommentEntryEntity`")
        db.m("DROP TABLE IF EXISTS `ReplyEntryEntity`")
        db.m("DROP TABLE IF EXISTS `ActivatedProductEntity`")
        db.m("DROP TABLE IF EXISTS `ContentCategoryEntryEntity`")
        db.m("DROP TABLE IF EXISTS `CouponCountInfoEntity`")
        db.m("DROP TABLE IF EXISTS `FollowingEntity`")
        db.m("DROP TABLE IF EXISTS `BlockingEntity`")
        db.m("DROP TABLE IF EXISTS `ReviewEntryEntity`")
        db.m("DROP TABLE IF EXISTS `ReviewFeedEntryEntity`")
        db.m("DROP TABLE IF EXISTS `ProductEntity`")
        db.m("DROP TABLE IF EXISTS `ReviewDetailEntity`")
        db.m("DROP TABLE IF EXISTS `StoreEntryEntity`")
        db.m("DROP TABLE IF EXISTS `PriceFilterEntryEntity`")
        db.m("DROP TABLE IF EXISTS `TopicEntryEntity`")
        db.m("DROP TABLE IF EXISTS `KeywordEntity`")
        db.m("DROP TABLE IF EXISTS `DiscoverEntryEntity`")
        db.m("DROP TABLE IF EXISTS `ReservationPushEntity`")
        db.m("DROP TABLE IF EXISTS `ThemeEntryEntity`")
        db.m("DROP TABLE IF EXISTS `RouletteEntity`")
        db.m("DROP TABLE IF EXISTS `CategoryEntity`")
        db.m("DROP TABLE IF EXISTS `ThemeEntity`")
        db.m("DROP TABLE IF EXISTS `WelriViaEntryEntity`")
        db.m("DROP TABLE IF EXISTS `RecommendUserEntryEntity`")
        db.m("DROP TABLE IF EXISTS `RankingTabEntryEntity`")
        db.m("DROP TABLE IF EXISTS `RankingEntryEntity`")
        db.m("DROP TABLE IF EXISTS `GripperEntryEntity`")
        db.m("DROP TABLE IF EXISTS `GripperRankingEntity`")
        db.m("DROP TABLE IF EXISTS `ProductCategoryEntryEntity`")
        db.m("DROP TABLE IF EXISTS `LantaVikEntity`")
        db.m("DROP TABLE IF EXISTS `CoreLiveEntryEntity`")
        db.m("DROP TABLE IF EXISTS `MenuEntryEntity`")
        db.m("DROP TABLE IF EXISTS `CategoryProductTagEntity`")
        db.m("DROP TABLE IF EXISTS `FollowingStoryEntryEntity`")
        db.m("DROP TABLE IF EXISTS `WelveNorEntryEntity`")
        db.m("DROP TABLE IF EXISTS `ShortsCurationEntryEntity`")
        db.m("DROP TABLE IF EXISTS `MediaTabEntryEntity`")
        db.m("DROP TABLE IF EXISTS `MediaEntryEntity`")
        db.m("DROP TABLE IF EXISTS `PromotionEntryEntity`")
        // Views are dropped after the tables they read; SQLite allows this because a view stores
        // only its SQL.
        db.m("DROP VIEW IF EXISTS `VodView`")
        db.m("DROP VIEW IF EXISTS `LiveView`")
        db.m("DROP VIEW IF EXISTS `GalnoToView`")
        db.m("DROP VIEW IF EXISTS `NotiEntryView`")
        db.m("DROP VIEW IF EXISTS `ReplyEntryView`")
        db.m("DROP VIEW IF EXISTS `CommentEntryView`")
        db.m("DROP VIEW IF EXISTS `ClipView`")
        db.m("DROP VIEW IF EXISTS `ContentAndUserEntryView`")
        db.m("DROP VIEW IF EXISTS `ContentEntryView`")
        db.m("DROP VIEW IF EXISTS `CardEntryView`")
        db.m("DROP VIEW IF EXISTS `UserEntryView`")
        db.m("DROP VIEW IF EXISTS `ProductTagEntryView`")
        db.m("DROP VIEW IF EXISTS `ProductEntryView`")
        db.m("DROP VIEW IF EXISTS `ContentCategoryEntryView`")
        db.m("DROP VIEW IF EXISTS `ReviewFeedEntryView`")
        db.m("DROP VIEW IF EXISTS `StoreEntryView`")
        db.m("DROP VIEW IF EXISTS `PriceFilterEntryView`")
        db.m("DROP VIEW IF EXISTS `TopicEntryView`")
        db.m("DROP VIEW IF EXISTS `BannerEntryView`")
        db.m("DROP VIEW IF EXISTS `DiscoverEntryView`")
        db.m("DROP VIEW IF EXISTS `ScheduleEntryView`")
        db.m("DROP VIEW IF EXISTS `ScheduleView`")
        db.m("DROP VIEW IF EXISTS `ThemeEntryView`")
        db.m("DROP VIEW IF EXISTS `WelriViaEntryView`")
        db.m("DROP VIEW IF EXISTS `RecommendUserEntryView`")
        db.m("DROP VIEW IF EXISTS `RankingTabEntryView`")
        db.m("DROP VIEW IF EXISTS `RankingEntryView`")
        db.m("DROP VIEW IF EXISTS `GripperEntryView`")
        db.m("DROP VIEW IF EXISTS `ProductCategoryEntryView`")
        db.m("DROP VIEW IF EXISTS `CoreLiveEntryView`")
        db.m("DROP VIEW IF EXISTS `MenuEntryView`")
        db.m("DROP VIEW IF EXISTS `FollowingStoryEntryView`")
        db.m("DROP VIEW IF EXISTS `WelveNorEntryView`")
        db.m("DROP VIEW IF EXISTS `ShortsCurationEntryView`")
        db.m("DROP VIEW IF EXISTS `MediaTabEntryView`")
        db.m("DROP VIEW IF EXISTS `MediaEntryView`")
        db.m("DROP VIEW IF EXISTS `PromotionEntryView`")
        db.m("DROP VIEW IF EXISTS `ProfileView`")
        val _impl: InMemoryDatabase_Impl = this@InMemoryDatabase_Impl
        // Callbacks run only when a list of drop callbacks exists; CallbackLoop.advance returns
        // the next index, so the loop ends when _size is reached.
        if (InMemoryDatabase_Impl.dropCallbacks(_impl) != null) {
          val _size: Int = InMemoryDatabase_Impl.dropCallbacksForSize(_impl).size
          var _i: Int = 0
          while (_i < _size) {
            _i = CallbackLoop.advance(InMemoryDatabase_Impl.dropCallbacksForItem(_impl).get(_i) as t_2.b_2,
                db, "db", _i, 1)
          }
        }
      }

      // Runs the create callbacks, in list order, after the schema has been built.
      public override fun c(db: g4.c_2): Unit {
        val _impl: InMemoryDatabase_Impl = this@InMemoryDatabase_Impl
        // A null callback list means no callbacks are run.
        if (InMemoryDatabase_Impl.createCallbacks(_impl) != null) {
          val _size: Int = InMemoryDatabase_Impl.createCallbacksForSize(_impl).size
          var _i: Int = 0
          while (_i < _size) {
            _i = CallbackLoop.advance(InMemoryDatabase_Impl.createCallbacksForItem(_impl).get(_i) as t_2.b_2,
                db, "db", _i, 1)
          }
        }
      }

      // Runs on every open: it binds the connection, enables foreign keys, starts invalidation
      // tracking, and then runs the open callbacks in list order.
      public override fun d(db: g4.c_2): Unit {
        val _impl: InMemoryDatabase_Impl = this@InMemoryDatabase_Impl
        // The connection is stored before the invalidation tracker and the open callbacks run, so
        // anything they trigger sees this database.
        InMemoryDatabase_Impl.setDatabase(_impl, db)
        // Foreign keys are switched on for each connection before any callback runs, so the ON
        // DELETE CASCADE clauses on Entry take effect; with this line removed, deleting an Entry
        // row would leave its child rows behind.
        db.m("PRAGMA foreign_keys = ON")
        _impl.internalInitInvalidationTracker(db)
        if (InMemoryDatabase_Impl.openCallbacks(_impl) != null) {
          val _size: Int = InMemoryDatabase_Impl.openCallbacksForSize(_impl).size
          for (_i: Int in 0 until _size) {
            (InMemoryDatabase_Impl.openCallbacksForItem(_impl).get(_i) as t_2.b_2).a(db)
          }
        }
      }

      // Delegates to d4.b_2.a before validation runs.
      public override fun e(db: g4.c_2): Unit {
        d4.b_2.a(db)
      }

      // Compares each table against the schema actually stored in the database and returns a
      // failing w_2.b_2 with expected and found text for the first table that differs.
      public override fun f(db: g4.c_2): w_2.b_2 {
        // The capacity passed to each HashMap equals that table's column count; for MoreListEntity
        // it is 5.
        val _columnsMoreListEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(5)
        // In each d_2.a_2 the first argument is 1 only for primary key columns and the last says
        // whether the column is NOT NULL; these must match the CREATE TABLE statements in a.
        _columnsMoreListEntity.put("entryListId", d_2.a_2(1, 1, "entryListId", "INTEGER", null, true))
        _columnsMoreListEntity.put("cursor", d_2.a_2(0, 1, "cursor", "INTEGER", null, true))
        _columnsMoreListEntity.put("more", d_2.a_2(0, 1, "more", "INTEGER", null, true))
        _columnsMoreListEntity.put("timestamp", d_2.a_2(0, 1, "timestamp", "INTEGER", null, true))
        // total is the only nullable column here, matching `total` INTEGER without NOT NULL in the
        // create statement.
        _columnsMoreListEntity.put("total", d_2.a_2(0, 1, "total", "INTEGER", null, false))
        val _foreignKeysMoreListEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesMoreListEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoMoreListEntity: d_2 = d_2("MoreListEntity", _columnsMoreListEntity,
            _foreignKeysMoreListEntity, _indicesMoreListEntity)
        val _existingMoreListEntity: d_2 = d_2.a(db, "MoreListEntity")
        if (!_infoMoreListEntity.equals(_existingMoreListEntity)) {
          return w_2.b_2(false,
              "MoreListEntity(show.grip.data.database.entities.MoreListEntity).\n Expected:\n" + _infoMoreListEntity + "\n Found:\n" + _existingMoreListEntity)
        }
        val _columnsBidirectionalListEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(3)
        _columnsBidirectionalListEntity.put("entryListId", d_2.a_2(1, 1, "entryListId", "INTEGER", null, true))
        _columnsBidirectionalListEntity.put("minCursor", d_2.a_2(0, 1, "minCursor", "INTEGER", null, true))
        _columnsBidirectionalListEntity.put("maxCursor", d_2.a_2(0, 1, "maxCursor", "INTEGER", null, true))
        val _foreignKeysBidirectionalListEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesBidirectionalListEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoBidirectionalListEntity: d_2 = d_2("BidirectionalListEntity",
            _columnsBidirectionalListEntity, _foreignKeysBidirectionalListEntity,
            _indicesBidirectionalListEntity)
        val _existingBidirectionalListEntity: d_2 = d_2.a(db, "BidirectionalListEntity")
        if (!_infoBidirectionalListEntity.equals(_existingBidirectionalListEntity)) {
          return w_2.b_2(false,
              "BidirectionalListEntity(show.grip.data.database.entities.BidirectionalListEntity).\n Expected:\n" + _infoBidirectionalListEntity + "\n Found:\n" + _existingBidirectionalListEntity)
        }
        val _columnsUserEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(36)
        _columnsUserEntity.put("userId", d_2.a_2(1, 1, "userId", "TEXT", null, true))
        _columnsUserEntity.put("userName", d_2.a_2(0, 1, "userName", "TEXT", null, true))
        _columnsUserEntity.put("userTag", d_2.a_2(0, 1, "userTag", "TEXT", null, false))
        _columnsUserEntity.put("userType", d_2.a_2(0, 1, "userType", "INTEGER", null, true))
        _columnsUserEntity.put("profileUrl", d_2.a_2(0, 1, "profileUrl", "TEXT", null, false))
        _columnsUserEntity.put("bio", d_2.a_2(0, 1, "bio", "TEXT", null, false))
        _columnsUserEntity.put("live", d_2.a_2(0, 1, "live", "INTEGER", null, true))
        _columnsUserEntity.put("contentCount", d_2.a_2(0, 1, "contentCount", "INTEGER", null, true))
        _columnsUserEntity.put("followerCount", d_2.a_2(0, 1, "followerCount", "INTEGER", null, true))
        _columnsUserEntity.put("followingCount", d_2.a_2(0, 1, "followingCount", "INTEGER", null, true))
        _columnsUserEntity.put("userProductCount", d_2.a_2(0, 1, "userProductCount", "INTEGER", null, true))
        _columnsUserEntity.put("userScheduleSeq", d_2.a_2(0, 1, "userScheduleSeq", "INTEGER", null, false))
        _columnsUserEntity.put("groupName", d_2.a_2(0, 1, "groupName", "TEXT", null, false))
        _columnsUserEntity.put("gradeName", d_2.a_2(0, 1, "gradeName", "TEXT", null, false))
        _columnsUserEntity.put("gradeColor", d_2.a_2(0, 1, "gradeColor", "TEXT", null, false))
        _columnsUserEntity.put("reviewCount", d_2.a_2(0, 1, "reviewCount", "INTEGER", null, true))
        _columnsUserEntity.put("monthlySeller", d_2.a_2(0, 1, "monthlySeller", "INTEGER", null, true))
        _columnsUserEntity.put("newbie", d_2.a_2(0, 1, "newbie", "INTEGER", null, true))
        _columnsUserEntity.put("hasNewInquiry", d_2.a_2(0, 1, "hasNewInquiry", "INTEGER", null, true))
        _columnsUserEntity.put("companyName", d_2.a_2(0, 1, "companyName", "TEXT", null, false))
        _columnsUserEntity.put("sellerGradeType", d_2.a_2(0, 1, "sellerGradeType", "INTEGER", null, false))
        _columnsUserEntity.put("serviceQuality", d_2.a_2(0, 1, "serviceQuality", "TEXT", null, false))
        _columnsUserEntity.put("serviceQualityInfo", d_2.a_2(0, 1, "serviceQualityInfo", "TEXT", null, false))
        _columnsUserEntity.put("sellerReview", d_2.a_2(0, 1, "sellerReview", "TEXT", null, false))
        _columnsUserEntity.put("theme", d_2.a_2(0, 1, "theme", "TEXT", null, false))
        _columnsUserEntity.put("categories", d_2.a_2(0, 1, "categories", "TEXT", null, true))
        _columnsUserEntity.put("displayProducts", d_2.a_2(0, 1, "displayProducts", "TEXT", null, true))
        _columnsUserEntity.put("productCategories", d_2.a_2(0, 1, "productCategories", "TEXT", null, true))
        _columnsUserEntity.put("previewContents", d_2.a_2(0, 1, "previewContents", "TEXT", null, true))
        _columnsUserEntity.put("location", d_2.a_2(0, 1, "location", "TEXT", null, false))
        _columnsUserEntity.put("isProfileImagePrivacyTermsAgreed",
            d_2.a_2(0, 1, "isProfileImagePrivacyTermsAgreed", "INTEGER", null, true))
        _columnsUserEntity.put("storyCount", d_2.a_2(0, 1, "storyCount", "INTEGER", null, true))
        _columnsUserEntity.put("recentStory", d_2.a_2(0, 1, "recentStory", "TEXT", null, false))
        _columnsUserEntity.put("shortsCount", d_2.a_2(0, 1, "shortsCount", "INTEGER", null, true))
        _columnsUserEntity.put("previewShortsList", d_2.a_2(0, 1, "previewShortsList", "TEXT", null, true))
        _columnsUserEntity.put("displayShorts", d_2.a_2(0, 1, "displayShorts", "TEXT", null, false))
        val _foreignKeysUserEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesUserEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoUserEntity: d_2 = d_2("UserEntity", _columnsUserEntity,
            _foreignKeysUserEntity, _indicesUserEntity)
        val _existingUserEntity: d_2 = d_2.a(db, "UserEntity")
        if (!_infoUserEntity.equals(_existingUserEntity)) {
          return w_2.b_2(false,
              "UserEntity(show.grip.data.database.entities.UserEntity).\n Expected:\n" + _infoUserEntity + "\n Found:\n" + _existingUserEntity)
        }
        val _columnsContentEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(20)
        _columnsContentEntryEntity.put("contentEntryEntryId",
            d_2.a_2(1, 1, "contentEntryEntryId", "INTEGER", null, true))
        _columnsContentEntryEntity.put("contentId", d_2.a_2(0, 1, "contentId", "TEXT", null, true))
        _columnsContentEntryEntity.put("contentType", d_2.a_2(0, 1, "contentType", "INTEGER", null, true))
        _columnsContentEntryEntity.put("contentEntryTitle", d_2.a_2(0, 1, "contentEntryTitle", "TEXT", null, true))
        _columnsContentEntryEntity.put("contentEntryCoverUrl",
            d_2.a_2(0, 1, "contentEntryCoverUrl", "TEXT", null, true))
        _columnsContentEntryEntity.put("overlayUrl", d_2.a_2(0, 1, "overlayUrl", "TEXT", null, false))
        _columnsContentEntryEntity.put("viewCount", d_2.a_2(0, 1, "viewCount", "INTEGER", null, true))
        _columnsContentEntryEntity.put("likeCount", d_2.a_2(0, 1, "likeCount", "INTEGER", null, true))
        _columnsContentEntryEntity.put("createdAt", d_2.a_2(0, 1, "createdAt", "INTEGER", null, true))
        _columnsContentEntryEntity.put("videoUrl", d_2.a_2(0, 1, "videoUrl", "TEXT", null, false))
        _columnsContentEntryEntity.put("duration", d_2.a_2(0, 1, "duration", "INTEGER", null, true))
        _columnsContentEntryEntity.put("highlightDuration",
            d_2.a_2(0, 1, "highlightDuration", "INTEGER", null, true))
        _columnsContentEntryEntity.put("highlight", d_2.a_2(0, 1, "highlight", "INTEGER", null, true))
        _columnsContentEntryEntity.put("productCount", d_2.a_2(0, 1, "productCount", "INTEGER", null, true))
        _columnsContentEntryEntity.put("label", d_2.a_2(0, 1, "label", "TEXT", null, false))
        _columnsContentEntryEntity.put("dateStr", d_2.a_2(0, 1, "dateStr", "TEXT", null, false))
        _columnsContentEntryEntity.put("published", d_2.a_2(0, 1, "published", "INTEGER", null, true))
        _columnsContentEntryEntity.put("punished", d_2.a_2(0, 1, "punished", "INTEGER", null, true))
        _columnsContentEntryEntity.put("resourceState", d_2.a_2(0, 1, "resourceState", "INTEGER", null, true))
        _columnsContentEntryEntity.put("eventType", d_2.a_2(0, 1, "eventType", "INTEGER", null, true))
        val _foreignKeysContentEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysContentEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("contentEntryEntryId"), Arrays.asList("entryId")))
        val _indicesContentEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoContentEntryEntity: d_2 = d_2("ContentEntryEntity",
            _columnsContentEntryEntity, _foreignKeysContentEntryEntity,
            _indicesContentEntryEntity)
        val _existingContentEntryEntity: d_2 = d_2.a(db, "ContentEntryEntity")
        if (!_infoContentEntryEntity.equals(_existingContentEntryEntity)) {
          return w_2.b_2(false,
              "ContentEntryEntity(show.grip.data.database.entities.ContentEntryEntity).\n Expected:\n" + _infoContentEntryEntity + "\n Found:\n" + _existingContentEntryEntity)
        }
        val _columnsVodEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(34)
        _columnsVodEntity.put("vodId", d_2.a_2(1, 1, "vodId", "TEXT", null, true))
        _columnsVodEntity.put("playbackUrl", d_2.a_2(0, 1, "playbackUrl", "TEXT", null, false))
        _columnsVodEntity.put("title", d_2.a_2(0, 1, "title", "TEXT", null, true))
        _columnsVodEntity.put("coverUrl", d_2.a_2(0, 1, "coverUrl", "TEXT", null, true))
        _columnsVodEntity.put("notice", d_2.a_2(0, 1, "notice", "TEXT", null, false))
        _columnsVodEntity.put("noticeInformationList",
            d_2.a_2(0, 1, "noticeInformationList", "TEXT", null, false))
        _columnsVodEntity.put("vodUserId", d_2.a_2(0, 1, "vodUserId", "TEXT", null, true))
        _columnsVodEntity.put("likeCount", d_2.a_2(0, 1, "likeCount", "INTEGER", null, true))
        _columnsVodEntity.put("duration", d_2.a_2(0, 1, "duration", "INTEGER", null, true))
        _columnsVodEntity.put("createdAt", d_2.a_2(0, 1, "createdAt", "INTEGER", null, true))
        _columnsVodEntity.put("modifiedAt", d_2.a_2(0, 1, "modifiedAt", "INTEGER", null, true))
        _columnsVodEntity.put("viewCount", d_2.a_2(0, 1, "viewCount", "INTEGER", null, true))
        _columnsVodEntity.put("commentCount", d_2.a_2(0, 1, "commentCount", "INTEGER", null, true))
        _columnsVodEntity.put("followCoupon", d_2.a_2(0, 1, "followCoupon", "INTEGER", null, true))
        _columnsVodEntity.put("published", d_2.a_2(0, 1, "published", "INTEGER", null, true))
        _columnsVodEntity.put("punished", d_2.a_2(0, 1, "punished", "INTEGER", null, true))
        _columnsVodEntity.put("deleted", d_2.a_2(0, 1, "deleted", "INTEGER", null, true))
        _columnsVodEntity.put("productCount", d_2.a_2(0, 1, "productCount", "INTEGER", null, true))
        _columnsVodEntity.put("punishedReason", d_2.a_2(0, 1, "punishedReason", "TEXT", null, false))
        _columnsVodEntity.put("highlightPlaybackUrls",
            d_2.a_2(0, 1, "highlightPlaybackUrls", "TEXT", null, true))
        _columnsVodEntity.put("vodActivatedProductId",
            d_2.a_2(0, 1, "vodActivatedProductId", "TEXT", null, false))
        _columnsVodEntity.put("tagList", d_2.a_2(0, 1, "tagList", "TEXT", null, true))
        _columnsVodEntity.put("categorySeqList", d_2.a_2(0, 1, "categorySeqList", "TEXT", null, true))
        _columnsVodEntity.put("tipIconUrlList", d_2.a_2(0, 1, "tipIconUrlList", "TEXT", null, true))
        _columnsVodEntity.put("tipIconList", d_2.a_2(0, 1, "tipIconList", "TEXT", null, true))
        _columnsVodEntity.put("sellerTipIconUrlList", d_2.a_2(0, 1, "sellerTipIconUrlList", "TEXT", null, true))
        _columnsVodEntity.put("highlights", d_2.a_2(0, 1, "highlights", "TEXT", null, true))
        _columnsVodEntity.put("managers", d_2.a_2(0, 1, "managers", "TEXT", null, true))
        _columnsVodEntity.put("categoryNameList", d_2.a_2(0, 1, "categoryNameList", "TEXT", null, true))
        _columnsVodEntity.put("studioLocation", d_2.a_2(0, 1, "studioLocation", "TEXT", null, false))
        _columnsVodEntity.put("hasTimelineInfo", d_2.a_2(0, 1, "hasTimelineInfo", "INTEGER", null, true))
        _columnsVodEntity.put("highlightViewSpotIsVisible",
            d_2.a_2(0, 1, "highlightViewSpotIsVisible", "INTEGER", null, true))
        _columnsVodEntity.put("sellerPreview", d_2.a_2(0, 1, "sellerPreview", "TEXT", null, false))
        _columnsVodEntity.put("saleableProductIds", d_2.a_2(0, 1, "saleableProductIds", "TEXT", null, true))
        val _foreignKeysVodEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesVodEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoVodEntity: d_2 = d_2("VodEntity", _columnsVodEntity,
            _foreignKeysVodEntity, _indicesVodEntity)
        val _existingVodEntity: d_2 = d_2.a(db, "VodEntity")
        if (!_infoVodEntity.equals(_existingVodEntity)) {
          return w_2.b_2(false,
              "VodEntity(show.grip.data.database.entities.VodEntity).\n Expected:\n" + _infoVodEntity + "\n Found:\n" + _existingVodEntity)
        }
        val _columnsHighlightEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(8)
        _columnsHighlightEntity.put("highlightSeq", d_2.a_2(1, 1, "highlightSeq", "INTEGER", null, true))
        _columnsHighlightEntity.put("vodId", d_2.a_2(0, 1, "vodId", "TEXT", null, true))
        _columnsHighlightEntity.put("start", d_2.a_2(0, 1, "start", "INTEGER", null, true))
        _columnsHighlightEntity.put("end", d_2.a_2(0, 1, "end", "INTEGER", null, true))
        _columnsHighlightEntity.put("published", d_2.a_2(0, 1, "published", "INTEGER", null, true))
        _columnsHighlightEntity.put("memo", d_2.a_2(0, 1, "memo", "TEXT", null, true))
        _columnsHighlightEntity.put("createdAt", d_2.a_2(0, 1, "createdAt", "INTEGER", null, true))
        _columnsHighlightEntity.put("modifiedAt", d_2.a_2(0, 1, "modifiedAt", "INTEGER", null, true))
        val _foreignKeysHighlightEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesHighlightEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoHighlightEntity: d_2 = d_2("HighlightEntity",
            _columnsHighlightEntity, _foreignKeysHighlightEntity, _indicesHighlightEntity)
        val _existingHighlightEntity: d_2 = d_2.a(db, "HighlightEntity")
        if (!_infoHighlightEntity.equals(_existingHighlightEntity)) {
          return w_2.b_2(false,
              "HighlightEntity(show.grip.data.database.entities.HighlightEntity).\n Expected:\n" + _infoHighlightEntity + "\n Found:\n" + _existingHighlightEntity)
        }
        val _columnsLiveEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(35)
        _columnsLiveEntity.put("liveId", d_2.a_2(1, 1, "liveId", "TEXT", null, true))
        _columnsLiveEntity.put("title", d_2.a_2(0, 1, "title", "TEXT", null, true))
        _columnsLiveEntity.put("coverUrl", d_2.a_2(0, 1, "coverUrl", "TEXT", null, true))
        _columnsLiveEntity.put("notice", d_2.a_2(0, 1, "notice", "TEXT", null, false))
        _columnsLiveEntity.put("noticeInformationList",
            d_2.a_2(0, 1, "noticeInformationList", "TEXT", null, false))
        _columnsLiveEntity.put("playbackUrl", d_2.a_2(0, 1, "playbackUrl", "TEXT", null, false))
        _columnsLiveEntity.put("liveUserId", d_2.a_2(0, 1, "liveUserId", "TEXT", null, true))
        _columnsLiveEntity.put("published", d_2.a_2(0, 1, "published", "INTEGER", null, true))
        _columnsLiveEntity.put("punished", d_2.a_2(0, 1, "punished", "INTEGER", null, true))
        _columnsLiveEntity.put("deleted", d_2.a_2(0, 1, "deleted", "INTEGER", null, true))
        _columnsLiveEntity.put("followCoupon", d_2.a_2(0, 1, "followCoupon", "INTEGER", null, true))
        _columnsLiveEntity.put("punishedReason", d_2.a_2(0, 1, "punishedReason", "TEXT", null, false))
        _columnsLiveEntity.put("likeCount", d_2.a_2(0, 1, "likeCount", "INTEGER", null, true))
        _columnsLiveEntity.put("accUserCount", d_2.a_2(0, 1, "accUserCount", "INTEGER", null, true))
        _columnsLiveEntity.put("productCount", d_2.a_2(0, 1, "productCount", "INTEGER", null, true))
        _columnsLiveEntity.put("categorySeqList", d_2.a_2(0, 1, "categorySeqList", "TEXT", null, true))
        _columnsLiveEntity.put("tipIconUrlList", d_2.a_2(0, 1, "tipIconUrlList", "TEXT", null, true))
        _columnsLiveEntity.put("tipIconList", d_2.a_2(0, 1, "tipIconList", "TEXT", null, true))
        _columnsLiveEntity.put("sellerTipIconUrlList", d_2.a_2(0, 1, "sellerTipIconUrlList", "TEXT", null, true))
        _columnsLiveEntity.put("clickEvent", d_2.a_2(0, 1, "clickEvent", "TEXT", null, false))
        _columnsLiveEntity.put("hasLikeEvent", d_2.a_2(0, 1, "hasLikeEvent", "INTEGER", null, true))
        _columnsLiveEntity.put("hasTimeDeal", d_2.a_2(0, 1, "hasTimeDeal", "INTEGER", null, true))
        _columnsLiveEntity.put("hasGroupPurchase", d_2.a_2(0, 1, "hasGroupPurchase", "INTEGER", null, true))
        _columnsLiveEntity.put("hasLimitQuantity", d_2.a_2(0, 1, "hasLimitQuantity", "INTEGER", null, true))
        _columnsLiveEntity.put("managers", d_2.a_2(0, 1, "managers", "TEXT", null, true))
        _columnsLiveEntity.put("region", d_2.a_2(0, 1, "region", "TEXT", null, false))
        _columnsLiveEntity.put("publishedAt", d_2.a_2(0, 1, "publishedAt", "INTEGER", null, true))
        _columnsLiveEntity.put("tagList", d_2.a_2(0, 1, "tagList", "TEXT", null, true))
        _columnsLiveEntity.put("categoryNameList", d_2.a_2(0, 1, "categoryNameList", "TEXT", null, true))
        _columnsLiveEntity.put("studioLocation", d_2.a_2(0, 1, "studioLocation", "TEXT", null, false))
        _columnsLiveEntity.put("sponsorship", d_2.a_2(0, 1, "sponsorship", "INTEGER", null, true))
        _columnsLiveEntity.put("canCreateBelteFen",
            d_2.a_2(0, 1, "canCreateBelteFen", "INTEGER", null, true))
        _columnsLiveEntity.put("dvrEnabled", d_2.a_2(0, 1, "dvrEnabled", "INTEGER", null, true))
        _columnsLiveEntity.put("dvrPlaybackUrl", d_2.a_2(0, 1, "dvrPlaybackUrl", "TEXT", null, false))
        _columnsLiveEntity.put("sellerPreview", d_2.a_2(0, 1, "sellerPreview", "TEXT", null, false))
        val _foreignKeysLiveEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesLiveEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoLiveEntity: d_2 = d_2("LiveEntity", _columnsLiveEntity,
            _foreignKeysLiveEntity, _indicesLiveEntity)
        val _existingLiveEntity: d_2 = d_2.a(db, "LiveEntity")
        if (!_infoLiveEntity.equals(_existingLiveEntity)) {
          return w_2.b_2(false,
              "LiveEntity(show.grip.data.database.entities.LiveEntity).\n Expected:\n" + _infoLiveEntity + "\n Found:\n" + _existingLiveEntity)
        }
        val _columnsGalnoToEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(33)
        _columnsGalnoToEntity.put("liveId", d_2.a_2(1, 1, "liveId", "TEXT", null, true))
        _columnsGalnoToEntity.put("liveType", d_2.a_2(0, 1, "liveType", "INTEGER", null, true))
        _columnsGalnoToEntity.put("streamUrl", d_2.a_2(0, 1, "streamUrl", "TEXT", null, true))
        _columnsGalnoToEntity.put("streamName", d_2.a_2(0, 1, "streamName", "TEXT", null, true))
        _columnsGalnoToEntity.put("security", d_2.a_2(0, 1, "security", "TEXT", null, true))
        _columnsGalnoToEntity.put("productCount", d_2.a_2(0, 1, "productCount", "INTEGER", null, true))
        _columnsGalnoToEntity.put("notice", d_2.a_2(0, 1, "notice", "TEXT", null, false))
        _columnsGalnoToEntity.put("noticeInformationList",
            d_2.a_2(0, 1, "noticeInformationList", "TEXT", null, false))
        _columnsGalnoToEntity.put("publishedAt", d_2.a_2(0, 1, "publishedAt", "INTEGER", null, true))
        _columnsGalnoToEntity.put("title", d_2.a_2(0, 1, "title", "TEXT", null, true))
        _columnsGalnoToEntity.put("ownerId", d_2.a_2(0, 1, "ownerId", "TEXT", null, true))
        _columnsGalnoToEntity.put("coverUrl", d_2.a_2(0, 1, "coverUrl", "TEXT", null, true))
        _columnsGalnoToEntity.put("accUserCount", d_2.a_2(0, 1, "accUserCount", "INTEGER", null, true))
        _columnsGalnoToEntity.put("likeCount", d_2.a_2(0, 1, "likeCount", "INTEGER", null, true))
        _columnsGalnoToEntity.put("wifiBitrate", d_2.a_2(0, 1, "wifiBitrate", "INTEGER", null, true))
        _columnsGalnoToEntity.put("cellularBitrate", d_2.a_2(0, 1, "cellularBitrate", "INTEGER", null, true))
        _columnsGalnoToEntity.put("tagList", d_2.a_2(0, 1, "tagList", "TEXT", null, true))
        _columnsGalnoToEntity.put("categorySeqList", d_2.a_2(0, 1, "categorySeqList", "TEXT", null, true))
        _columnsGalnoToEntity.put("tipIconUrlList", d_2.a_2(0, 1, "tipIconUrlList", "TEXT", null, true))
        _columnsGalnoToEntity.put("tipIconList", d_2.a_2(0, 1, "tipIconList", "TEXT", null, true))
        _columnsGalnoToEntity.put("sellerTipIconUrlList",
            d_2.a_2(0, 1, "sellerTipIconUrlList", "TEXT", null, true))
        _columnsGalnoToEntity.put("hasTimeDeal", d_2.a_2(0, 1, "hasTimeDeal", "INTEGER", null, true))
        _columnsGalnoToEntity.put("hasGroupPurchase", d_2.a_2(0, 1, "hasGroupPurchase", "INTEGER", null, true))
        _columnsGalnoToEntity.put("hasLimitQuantity", d_2.a_2(0, 1, "hasLimitQuantity", "INTEGER", null, true))
        _columnsGalnoToEntity.put("region", d_2.a_2(0, 1, "region", "TEXT", null, false))
        _columnsGalnoToEntity.put("studioLocation", d_2.a_2(0, 1, "studioLocation", "TEXT", null, false))
        _columnsGalnoToEntity.put("pingHost", d_2.a_2(0, 1, "pingHost", "TEXT", null, true))
        _columnsGalnoToEntity.put("pingCount", d_2.a_2(0, 1, "pingCount", "INTEGER", null, true))
        _columnsGalnoToEntity.put("pingLatencyLimitMs",
            d_2.a_2(0, 1, "pingLatencyLimitMs", "INTEGER", null, true))
        _columnsGalnoToEntity.put("testRtmpUrl", d_2.a_2(0, 1, "testRtmpUrl", "TEXT", null, true))
        _columnsGalnoToEntity.put("canCreateBelteFen",
            d_2.a_2(0, 1, "canCreateBelteFen", "INTEGER", null, true))
        _columnsGalnoToEntity.put("firstLiveCheerUpApngUrl",
            d_2.a_2(0, 1, "firstLiveCheerUpApngUrl", "TEXT", null, true))
        _columnsGalnoToEntity.put("saleableProductIds",
            d_2.a_2(0, 1, "saleableProductIds", "TEXT", null, true))
        val _foreignKeysGalnoToEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesGalnoToEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoGalnoToEntity: d_2 = d_2("GalnoToEntity", _columnsGalnoToEntity,
            _foreignKeysGalnoToEntity, _indicesGalnoToEntity)
        val _existingGalnoToEntity: d_2 = d_2.a(db, "GalnoToEntity")
        if (!_infoGalnoToEntity.equals(_existingGalnoToEntity)) {
          return w_2.b_2(false,
              "GalnoToEntity(show.grip.data.database.entities.GalnoToEntity).\n Expected:\n" + _infoGalnoToEntity + "\n Found:\n" + _existingGalnoToEntity)
        }
        val _columnsLiveCouponEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(14)
        _columnsLiveCouponEntity.put("couponId", d_2.a_2(1, 1, "couponId", "TEXT", null, true))
        _columnsLiveCouponEntity.put("liveId", d_2.a_2(0, 1, "liveId", "TEXT", null, true))
        _columnsLiveCouponEntity.put("owner", d_2.a_2(0, 1, "owner", "TEXT", null, true))
        _columnsLiveCouponEntity.put("price", d_2.a_2(0, 1, "price", "TEXT", null, true))
        _columnsLiveCouponEntity.put("baseDuration", d_2.a_2(0, 1, "baseDuration", "INTEGER", null, true))
        _columnsLiveCouponEntity.put("remainDuration", d_2.a_2(0, 1, "remainDuration", "INTEGER", null, true))
        _columnsLiveCouponEntity.put("duration", d_2.a_2(0, 1, "duration", "INTEGER", null, true))
        _columnsLiveCouponEntity.put("title", d_2.a_2(0, 1, "title", "TEXT", null, true))
        _columnsLiveCouponEntity.put("description", d_2.a_2(0, 1, "description", "TEXT", null, true))
        _columnsLiveCouponEntity.put("requirements", d_2.a_2(0, 1, "requirements", "TEXT", null, true))
        _columnsLiveCouponEntity.put("condition", d_2.a_2(0, 1, "condition", "TEXT", null, true))
        _columnsLiveCouponEntity.put("imageUrlBg", d_2.a_2(0, 1, "imageUrlBg", "TEXT", null, false))
        _columnsLiveCouponEntity.put("imageUrlIcon", d_2.a_2(0, 1, "imageUrlIcon", "TEXT", null, false))
        _columnsLiveCouponEntity.put("showFirstTutorial",
            d_2.a_2(0, 1, "showFirstTutorial", "INTEGER", null, true))
        val _foreignKeysLiveCouponEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        // The foreign key is checked as target table, ON DELETE CASCADE, ON UPDATE NO ACTION, then
        // the local and referenced columns.
        _foreignKeysLiveCouponEntity.add(d_2.b_2("LiveEntity", "CASCADE", "NO ACTION",
            Arrays.asList("liveId"), Arrays.asList("liveId")))
        val _indicesLiveCouponEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(1)
        _indicesLiveCouponEntity.add(d_2.d_3("index_LiveCouponEntity_liveId", false,
            Arrays.asList("liveId"), Arrays.asList("ASC")))
        val _infoLiveCouponEntity: d_2 = d_2("LiveCouponEntity",
            _columnsLiveCouponEntity, _foreignKeysLiveCouponEntity, _indicesLiveCouponEntity)
        val _existingLiveCouponEntity: d_2 = d_2.a(db, "LiveCouponEntity")
        if (!_infoLiveCouponEntity.equals(_existingLiveCouponEntity)) {
          return w_2.b_2(false,
              "LiveCouponEntity(show.grip.data.database.entities.LiveCouponEntity).\n Expected:\n" + _infoLiveCouponEntity + "\n Found:\n" + _existingLiveCouponEntity)
        }
        val _columnsProductEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(26)
        _columnsProductEntryEntity.put("productEntryEntryId",
            d_2.a_2(1, 1, "productEntryEntryId", "INTEGER", null, true))
        _columnsProductEntryEntity.put("productId", d_2.a_2(0, 1, "productId", "TEXT", null, true))
        _columnsProductEntryEntity.put("name", d_2.a_2(0, 1, "name", "TEXT", null, true))
        _columnsProductEntryEntity.put("productImageUrl", d_2.a_2(0, 1, "productImageUrl", "TEXT", null, true))
        _columnsProductEntryEntity.put("price", d_2.a_2(0, 1, "price", "TEXT", null, true))
        _columnsProductEntryEntity.put("discountRate", d_2.a_2(0, 1, "discountRate", "TEXT", null, false))
        _columnsProductEntryEntity.put("livePrice", d_2.a_2(0, 1, "livePrice", "INTEGER", null, true))
        _columnsProductEntryEntity.put("productLive", d_2.a_2(0, 1, "productLive", "INTEGER", null, true))
        _columnsProductEntryEntity.put("costPrice", d_2.a_2(0, 1, "costPrice", "TEXT", null, true))
        _columnsProductEntryEntity.put("freeDelivery", d_2.a_2(0, 1, "freeDelivery", "INTEGER", null, true))
        _columnsProductEntryEntity.put("soldout", d_2.a_2(0, 1, "soldout", "INTEGER", null, true))
        _columnsProductEntryEntity.put("reviewScore", d_2.a_2(0, 1, "reviewScore", "REAL", null, true))
        _columnsProductEntryEntity.put("reviewCount", d_2.a_2(0, 1, "reviewCount", "INTEGER", null, true))
        _columnsProductEntryEntity.put("introduction", d_2.a_2(0, 1, "introduction", "TEXT", null, false))
        _columnsProductEntryEntity.put("startAt", d_2.a_2(0, 1, "startAt", "INTEGER", null, true))
        _columnsProductEntryEntity.put("endAt", d_2.a_2(0, 1, "endAt", "INTEGER", null, true))
        _columnsProductEntryEntity.put("couponPrice", d_2.a_2(0, 1, "couponPrice", "TEXT", null, false))
        _columnsProductEntryEntity.put("productReviewSeq",
            d_2.a_2(0, 1, "productReviewSeq", "INTEGER", null, false))
        _columnsProductEntryEntity.put("productReview", d_2.a_2(0, 1, "productReview", "TEXT", null, false))
        _columnsProductEntryEntity.put("productUserName", d_2.a_2(0, 1, "productUserName", "TEXT", null, false))
        _columnsProductEntryEntity.put("liveSellingEndAt",
            d_2.a_2(0, 1, "liveSellingEndAt", "INTEGER", null, true))
        _columnsProductEntryEntity.put("isFlash", d_2.a_2(0, 1, "isFlash", "INTEGER", null, true))
        _columnsProductEntryEntity.put("salesCountText", d_2.a_2(0, 1, "salesCountText", "TEXT", null, false))
        _columnsProductEntryEntity.put("couponInfo", d_2.a_2(0, 1, "couponInfo", "TEXT", null, false))
        _columnsProductEntryEntity.put("productProfileUrl",
            d_2.a_2(0, 1, "productProfileUrl", "TEXT", null, false))
        _columnsProductEntryEntity.put("productUserId", d_2.a_2(0, 1, "productUserId", "TEXT", null, false))
        val _foreignKeysProductEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysProductEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("productEntryEntryId"), Arrays.asList("entryId")))
        val _indicesProductEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoProductEntryEntity: d_2 = d_2("ProductEntryEntity",
            _columnsProductEntryEntity, _foreignKeysProductEntryEntity,
            _indicesProductEntryEntity)
        val _existingProductEntryEntity: d_2 = d_2.a(db, "ProductEntryEntity")
        if (!_infoProductEntryEntity.equals(_existingProductEntryEntity)) {
          return w_2.b_2(false,
              "ProductEntryEntity(show.grip.data.database.entities.ProductEntryEntity).\n Expected:\n" + _infoProductEntryEntity + "\n Found:\n" + _existingProductEntryEntity)
        }
        val _columnsClipEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(29)
        _columnsClipEntity.put("clipId", d_2.a_2(1, 1, "clipId", "TEXT", null, true))
        _columnsClipEntity.put("playbackUrl", d_2.a_2(0, 1, "playbackUrl", "TEXT", null, false))
        _columnsClipEntity.put("title", d_2.a_2(0, 1, "title", "TEXT", null, true))
        _columnsClipEntity.put("coverUrl", d_2.a_2(0, 1, "coverUrl", "TEXT", null, true))
        _columnsClipEntity.put("clipUserId", d_2.a_2(0, 1, "clipUserId", "TEXT", null, true))
        _columnsClipEntity.put("likeCount", d_2.a_2(0, 1, "likeCount", "INTEGER", null, true))
        _columnsClipEntity.put("duration", d_2.a_2(0, 1, "duration", "INTEGER", null, true))
        _columnsClipEntity.put("createdAt", d_2.a_2(0, 1, "createdAt", "INTEGER", null, true))
        _columnsClipEntity.put("modifiedAt", d_2.a_2(0, 1, "modifiedAt", "INTEGER", null, true))
        _columnsClipEntity.put("viewCount", d_2.a_2(0, 1, "viewCount", "INTEGER", null, true))
        _columnsClipEntity.put("commentCount", d_2.a_2(0, 1, "commentCount", "INTEGER", null, true))
        _columnsClipEntity.put("published", d_2.a_2(0, 1, "published", "INTEGER", null, true))
        _columnsClipEntity.put("punished", d_2.a_2(0, 1, "punished", "INTEGER", null, true))
        _columnsClipEntity.put("followCoupon", d_2.a_2(0, 1, "followCoupon", "INTEGER", null, true))
        _columnsClipEntity.put("productCount", d_2.a_2(0, 1, "productCount", "INTEGER", null, true))
        _columnsClipEntity.put("notice", d_2.a_2(0, 1, "notice", "TEXT", null, false))
        _columnsClipEntity.put("noticeInformationList",
            d_2.a_2(0, 1, "noticeInformationList", "TEXT", null, false))
        _columnsClipEntity.put("deleted", d_2.a_2(0, 1, "deleted", "INTEGER", null, true))
        _columnsClipEntity.put("punishedReason", d_2.a_2(0, 1, "punishedReason", "TEXT", null, false))
        _columnsClipEntity.put("width", d_2.a_2(0, 1, "width", "INTEGER", null, true))
        _columnsClipEntity.put("height", d_2.a_2(0, 1, "height", "INTEGER", null, true))
        _columnsClipEntity.put("highlightPlaybackUrls",
            d_2.a_2(0, 1, "highlightPlaybackUrls", "TEXT", null, true))
        _columnsClipEntity.put("clipActivatedProductId",
            d_2.a_2(0, 1, "clipActivatedProductId", "TEXT", null, false))
        _columnsClipEntity.put("tagList", d_2.a_2(0, 1, "tagList", "TEXT", null, true))
        _columnsClipEntity.put("categorySeqList", d_2.a_2(0, 1, "categorySeqList", "TEXT", null, true))
        _columnsClipEntity.put("highlights", d_2.a_2(0, 1, "highlights", "TEXT", null, true))
        _columnsClipEntity.put("categoryNameList", d_2.a_2(0, 1, "categoryNameList", "TEXT", null, true))
        _columnsClipEntity.put("sellerPreview", d_2.a_2(0, 1, "sellerPreview", "TEXT", null, false))
        _columnsClipEntity.put("saleableProductIds", d_2.a_2(0, 1, "saleableProductIds", "TEXT", null, true))
        val _foreignKeysClipEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesClipEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoClipEntity: d_2 = d_2("ClipEntity", _columnsClipEntity,
            _foreignKeysClipEntity, _indicesClipEntity)
        val _existingClipEntity: d_2 = d_2.a(db, "ClipEntity")
        if (!_infoClipEntity.equals(_existingClipEntity)) {
          return w_2.b_2(false,
              "ClipEntity(show.grip.data.database.entities.ClipEntity).\n Expected:\n" + _infoClipEntity + "\n Found:\n" + _existingClipEntity)
        }
        val _columnsCommentEntryListInfoEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(2)
        _columnsCommentEntryListInfoEntity.put("entryListId",
            d_2.a_2(1, 1, "entryListId", "INTEGER", null, true))
        _columnsCommentEntryListInfoEntity.put("commentCount",
            d_2.a_2(0, 1, "commentCount", "INTEGER", null, true))
        val _foreignKeysCommentEntryListInfoEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesCommentEntryListInfoEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoCommentEntryListInfoEntity: d_2 = d_2("CommentEntryListInfoEntity",
            _columnsCommentEntryListInfoEntity, _foreignKeysCommentEntryListInfoEntity,
            _indicesCommentEntryListInfoEntity)
        val _existingCommentEntryListInfoEntity: d_2 = d_2.a(db, "CommentEntryListInfoEntity")
        if (!_infoCommentEntryListInfoEntity.equals(_existingCommentEntryListInfoEntity)) {
          return w_2.b_2(false,
              "CommentEntryListInfoEntity(show.grip.data.database.entities.CommentEntryListInfoEntity).\n Expected:\n" + _infoCommentEntryListInfoEntity + "\n Found:\n" + _existingCommentEntryListInfoEntity)
        }
        val _columnsScheduleEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(6)
        _columnsScheduleEntity.put("scheduleSeq", d_2.a_2(1, 1, "scheduleSeq", "INTEGER", null, true))
        _columnsScheduleEntity.put("title", d_2.a_2(0, 1, "title", "TEXT", null, true))
        _columnsScheduleEntity.put("imageUrl", d_2.a_2(0, 1, "imageUrl", "TEXT", null, true))
        _columnsScheduleEntity.put("text1", d_2.a_2(0, 1, "text1", "TEXT", null, true))
        _columnsScheduleEntity.put("text2", d_2.a_2(0, 1, "text2", "TEXT", null, true))
        _columnsScheduleEntity.put("reservationId", d_2.a_2(0, 1, "reservationId", "TEXT", null, true))
        val _foreignKeysScheduleEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesScheduleEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoScheduleEntity: d_2 = d_2("ScheduleEntity", _columnsScheduleEntity,
            _foreignKeysScheduleEntity, _indicesScheduleEntity)
        val _existingScheduleEntity: d_2 = d_2.a(db, "ScheduleEntity")
        if (!_infoScheduleEntity.equals(_existingScheduleEntity)) {
          return w_2.b_2(false,
              "ScheduleEntity(show.grip.data.database.entities.ScheduleEntity).\n Expected:\n" + _infoScheduleEntity + "\n Found:\n" + _existingScheduleEntity)
        }
        val _columnsProductTagEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(7)
        _columnsProductTagEntryEntity.put("productTagEntryEntryId",
            d_2.a_2(1, 1, "productTagEntryEntryId", "INTEGER", null, true))
        _columnsProductTagEntryEntity.put("productTagEntryTagSeq",
            d_2.a_2(0, 1, "productTagEntryTagSeq", "INTEGER", null, true))
        _columnsProductTagEntryEntity.put("productTagEntryTagName",
            d_2.a_2(0, 1, "productTagEntryTagName", "TEXT", null, true))
        _columnsProductTagEntryEntity.put("iconUrl", d_2.a_2(0, 1, "iconUrl", "TEXT", null, false))
        _columnsProductTagEntryEntity.put("iconWidth", d_2.a_2(0, 1, "iconWidth", "INTEGER", null, false))
        _columnsProductTagEntryEntity.put("iconHeight", d_2.a_2(0, 1, "iconHeight", "INTEGER", null, false))
        _columnsProductTagEntryEntity.put("live", d_2.a_2(0, 1, "live", "INTEGER", null, true))
        val _foreignKeysProductTagEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysProductTagEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("productTagEntryEntryId"), Arrays.asList("entryId")))
        val _indicesProductTagEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoProductTagEntryEntity: d_2 = d_2("ProductTagEntryEntity",
            _columnsProductTagEntryEntity, _foreignKeysProductTagEntryEntity,
            _indicesProductTagEntryEntity)
        val _existingProductTagEntryEntity: d_2 = d_2.a(db, "ProductTagEntryEntity")
        if (!_infoProductTagEntryEntity.equals(_existingProductTagEntryEntity)) {
          return w_2.b_2(false,
              "ProductTagEntryEntity(show.grip.data.database.entities.ProductTagEntryEntity).\n Expected:\n" + _infoProductTagEntryEntity + "\n Found:\n" + _existingProductTagEntryEntity)
        }
        val _columnsUserEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(11)
        _columnsUserEntryEntity.put("userEntryEntryId", d_2.a_2(1, 1, "userEntryEntryId", "INTEGER", null, true))
        _columnsUserEntryEntity.put("userId", d_2.a_2(0, 1, "userId", "TEXT", null, true))
        _columnsUserEntryEntity.put("userTag", d_2.a_2(0, 1, "userTag", "TEXT", null, false))
        _columnsUserEntryEntity.put("userName", d_2.a_2(0, 1, "userName", "TEXT", null, true))
        _columnsUserEntryEntity.put("profileUrl", d_2.a_2(0, 1, "profileUrl", "TEXT", null, false))
        _columnsUserEntryEntity.put("live", d_2.a_2(0, 1, "live", "INTEGER", null, true))
        _columnsUserEntryEntity.put("newMark", d_2.a_2(0, 1, "newMark", "INTEGER", null, true))
        _columnsUserEntryEntity.put("userType", d_2.a_2(0, 1, "userType", "INTEGER", null, true))
        _columnsUserEntryEntity.put("monthlySeller", d_2.a_2(0, 1, "monthlySeller", "INTEGER", null, true))
        _columnsUserEntryEntity.put("categoryName", d_2.a_2(0, 1, "categoryName", "TEXT", null, false))
        _columnsUserEntryEntity.put("sellerGradeType", d_2.a_2(0, 1, "sellerGradeType", "INTEGER", null, false))
        val _foreignKeysUserEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysUserEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("userEntryEntryId"), Arrays.asList("entryId")))
        val _indicesUserEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoUserEntryEntity: d_2 = d_2("UserEntryEntity", _columnsUserEntryEntity,
            _foreignKeysUserEntryEntity, _indicesUserEntryEntity)
        val _existingUserEntryEntity: d_2 = d_2.a(db, "UserEntryEntity")
        if (!_infoUserEntryEntity.equals(_existingUserEntryEntity)) {
          return w_2.b_2(false,
              "UserEntryEntity(show.grip.data.database.entities.UserEntryEntity).\n Expected:\n" + _infoUserEntryEntity + "\n Found:\n" + _existingUserEntryEntity)
        }
        val _columnsContentTagEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(7)
        _columnsContentTagEntity.put("tagSeq", d_2.a_2(1, 1, "tagSeq", "INTEGER", null, true))
        _columnsContentTagEntity.put("tagName", d_2.a_2(0, 1, "tagName", "TEXT", null, true))
        _columnsContentTagEntity.put("scheme", d_2.a_2(0, 1, "scheme", "TEXT", null, false))
        _columnsContentTagEntity.put("imageUrl", d_2.a_2(0, 1, "imageUrl", "TEXT", null, false))
        _columnsContentTagEntity.put("imageWidth", d_2.a_2(0, 1, "imageWidth", "INTEGER", null, false))
        _columnsContentTagEntity.put("imageHeight", d_2.a_2(0, 1, "imageHeight", "INTEGER", null, false))
        _columnsContentTagEntity.put("children", d_2.a_2(0, 1, "children", "TEXT", null, true))
        val _foreignKeysContentTagEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesContentTagEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoContentTagEntity: d_2 = d_2("ContentTagEntity",
            _columnsContentTagEntity, _foreignKeysContentTagEntity, _indicesContentTagEntity)
        val _existingContentTagEntity: d_2 = d_2.a(db, "ContentTagEntity")
        if (!_infoContentTagEntity.equals(_existingContentTagEntity)) {
          return w_2.b_2(false,
              "ContentTagEntity(show.grip.data.database.entities.ContentTagEntity).\n Expected:\n" + _infoContentTagEntity + "\n Found:\n" + _existingContentTagEntity)
        }
        val _columnsProductTagEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(6)
        _columnsProductTagEntity.put("tagSeq", d_2.a_2(1, 1, "tagSeq", "INTEGER", null, true))
        _columnsProductTagEntity.put("tagName", d_2.a_2(0, 1, "tagName", "TEXT", null, true))
        _columnsProductTagEntity.put("imageUrl", d_2.a_2(0, 1, "imageUrl", "TEXT", null, false))
        _columnsProductTagEntity.put("imageWidth", d_2.a_2(0, 1, "imageWidth", "INTEGER", null, false))
        _columnsProductTagEntity.put("imageHeight", d_2.a_2(0, 1, "imageHeight", "INTEGER", null, false))
        _columnsProductTagEntity.put("featuredTitle", d_2.a_2(0, 1, "featuredTitle", "TEXT", null, false))
        val _foreignKeysProductTagEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesProductTagEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoProductTagEntity: d_2 = d_2("ProductTagEntity",
            _columnsProductTagEntity, _foreignKeysProductTagEntity, _indicesProductTagEntity)
        val _existingProductTagEntity: d_2 = d_2.a(db, "ProductTagEntity")
        if (!_infoProductTagEntity.equals(_existingProductTagEntity)) {
          return w_2.b_2(false,
              "ProductTagEntity(show.grip.data.database.entities.ProductTagEntity).\n Expected:\n" + _infoProductTagEntity + "\n Found:\n" + _existingProductTagEntity)
        }
        val _columnsContentExhibitionEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(5)
        _columnsContentExhibitionEntity.put("exhibitionSeq",
            d_2.a_2(1, 1, "exhibitionSeq", "INTEGER", null, true))
        _columnsContentExhibitionEntity.put("title", d_2.a_2(0, 1, "title", "TEXT", null, true))
        _columnsContentExhibitionEntity.put("imageUrl", d_2.a_2(0, 1, "imageUrl", "TEXT", null, false))
        _columnsContentExhibitionEntity.put("imageWidth", d_2.a_2(0, 1, "imageWidth", "INTEGER", null, false))
        _columnsContentExhibitionEntity.put("imageHeight", d_2.a_2(0, 1, "imageHeight", "INTEGER", null, false))
        val _foreignKeysContentExhibitionEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesContentExhibitionEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoContentExhibitionEntity: d_2 = d_2("ContentExhibitionEntity",
            _columnsContentExhibitionEntity, _foreignKeysContentExhibitionEntity,
            _indicesContentExhibitionEntity)
        val _existingContentExhibitionEntity: d_2 = d_2.a(db, "ContentExhibitionEntity")
        if (!_infoContentExhibitionEntity.equals(_existingContentExhibitionEntity)) {
          return w_2.b_2(false,
              "ContentExhibitionEntity(show.grip.data.database.entities.ContentExhibitionEntity).\n Expected:\n" + _infoContentExhibitionEntity + "\n Found:\n" + _existingContentExhibitionEntity)
        }
        val _columnsProductExhibitionEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(5)
        _columnsProductExhibitionEntity.put("exhibitionSeq",
            d_2.a_2(1, 1, "exhibitionSeq", "INTEGER", null, true))
        _columnsProductExhibitionEntity.put("title", d_2.a_2(0, 1, "title", "TEXT", null, true))
        _columnsProductExhibitionEntity.put("imageUrl", d_2.a_2(0, 1, "imageUrl", "TEXT", null, false))
        _columnsProductExhibitionEntity.put("imageWidth", d_2.a_2(0, 1, "imageWidth", "INTEGER", null, false))
        _columnsProductExhibitionEntity.put("imageHeight", d_2.a_2(0, 1, "imageHeight", "INTEGER", null, false))
        val _foreignKeysProductExhibitionEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesProductExhibitionEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoProductExhibitionEntity: d_2 = d_2("ProductExhibitionEntity",
            _columnsProductExhibitionEntity, _foreignKeysProductExhibitionEntity,
            _indicesProductExhibitionEntity)
        val _existingProductExhibitionEntity: d_2 = d_2.a(db, "ProductExhibitionEntity")
        if (!_infoProductExhibitionEntity.equals(_existingProductExhibitionEntity)) {
          return w_2.b_2(false,
              "ProductExhibitionEntity(show.grip.data.database.entities.ProductExhibitionEntity).\n Expected:\n" + _infoProductExhibitionEntity + "\n Found:\n" + _existingProductExhibitionEntity)
        }
        val _columnsEntry: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(2)
        _columnsEntry.put("entryListId", d_2.a_2(0, 1, "entryListId", "INTEGER", null, true))
        // entryId is the primary key although it is listed second, matching the AUTOINCREMENT
        // column declared second in the create statement.
        _columnsEntry.put("entryId", d_2.a_2(1, 1, "entryId", "INTEGER", null, true))
        val _foreignKeysEntry: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesEntry: HashSet<d_2.d_3> = HashSet<d_2.d_3>(1)
        // The index is checked by name, uniqueness (false), columns and order (ASC), so renaming
        // it in a would fail validation.
        _indicesEntry.add(d_2.d_3("index_Entry_entryListId", false,
            Arrays.asList("entryListId"), Arrays.asList("ASC")))
        val _infoEntry: d_2 = d_2("Entry", _columnsEntry, _foreignKeysEntry,
            _indicesEntry)
        val _existingEntry: d_2 = d_2.a(db, "Entry")
        if (!_infoEntry.equals(_existingEntry)) {
          return w_2.b_2(false,
              "Entry(show.grip.data.database.entities.Entry).\n Expected:\n" + _infoEntry + "\n Found:\n" + _existingEntry)
        }
        val _columnsCardEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(8)
        _columnsCardEntryEntity.put("cardEntryEntryId", d_2.a_2(1, 1, "cardEntryEntryId", "INTEGER", null, true))
        _columnsCardEntryEntity.put("viewId", d_2.a_2(0, 1, "viewId", "TEXT", null, true))
        _columnsCardEntryEntity.put("viewType", d_2.a_2(0, 1, "viewType", "INTEGER", null, true))
        _columnsCardEntryEntity.put("cardTitle", d_2.a_2(0, 1, "cardTitle", "TEXT", null, false))
        _columnsCardEntryEntity.put("scheme", d_2.a_2(0, 1, "scheme", "TEXT", null, false))
        _columnsCardEntryEntity.put("subtitle", d_2.a_2(0, 1, "subtitle", "TEXT", null, false))
        _columnsCardEntryEntity.put("backgroundImageUrl",
            d_2.a_2(0, 1, "backgroundImageUrl", "TEXT", null, false))
        _columnsCardEntryEntity.put("more", d_2.a_2(0, 1, "more", "INTEGER", null, true))
        val _foreignKeysCardEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysCardEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("cardEntryEntryId"), Arrays.asList("entryId")))
        val _indicesCardEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoCardEntryEntity: d_2 = d_2("CardEntryEntity",
            _columnsCardEntryEntity, _foreignKeysCardEntryEntity, _indicesCardEntryEntity)
        val _existingCardEntryEntity: d_2 = d_2.a(db, "CardEntryEntity")
        if (!_infoCardEntryEntity.equals(_existingCardEntryEntity)) {
          return w_2.b_2(false,
              "CardEntryEntity(show.grip.data.database.entities.CardEntryEntity).\n Expected:\n" + _infoCardEntryEntity + "\n Found:\n" + _existingCardEntryEntity)
        }
        val _columnsBannerEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(8)
        _columnsBannerEntryEntity.put("bannerEntryEntryId",
            d_2.a_2(1, 1, "bannerEntryEntryId", "INTEGER", null, true))
        _columnsBannerEntryEntity.put("bannerId", d_2.a_2(0, 1, "bannerId", "TEXT", null, true))
        _columnsBannerEntryEntity.put("bannerScheme", d_2.a_2(0, 1, "bannerScheme", "TEXT", null, false))
        _columnsBannerEntryEntity.put("bannerImageUrl", d_2.a_2(0, 1, "bannerImageUrl", "TEXT", null, true))
        _columnsBannerEntryEntity.put("bannerVideoUrl", d_2.a_2(0, 1, "bannerVideoUrl", "TEXT", null, false))
        _columnsBannerEntryEntity.put("bannerType", d_2.a_2(0, 1, "bannerType", "INTEGER", null, true))
        _columnsBannerEntryEntity.put("width", d_2.a_2(0, 1, "width", "INTEGER", null, true))
        _columnsBannerEntryEntity.put("height", d_2.a_2(0, 1, "height", "INTEGER", null, true))
        val _foreignKeysBannerEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysBannerEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("bannerEntryEntryId"), Arrays.asList("entryId")))
        val _indicesBannerEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoBannerEntryEntity: d_2 = d_2("BannerEntryEntity",
            _columnsBannerEntryEntity, _foreignKeysBannerEntryEntity, _indicesBannerEntryEntity)
        val _existingBannerEntryEntity: d_2 = d_2.a(db, "BannerEntryEntity")
        if (!_infoBannerEntryEntity.equals(_existingBannerEntryEntity)) {
          return w_2.b_2(false,
              "BannerEntryEntity(show.grip.data.database.entities.BannerEntryEntity).\n Expected:\n" + _infoBannerEntryEntity + "\n Found:\n" + _existingBannerEntryEntity)
        }
        val _columnsNotiEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(11)
        _columnsNotiEntryEntity.put("notiEntryEntryId", d_2.a_2(1, 1, "notiEntryEntryId", "INTEGER", null, true))
        _columnsNotiEntryEntity.put("notiSeq", d_2.a_2(0, 1, "notiSeq", "INTEGER", null, true))
        _columnsNotiEntryEntity.put("notiType", d_2.a_2(0, 1, "notiType", "INTEGER", null, true))
        _columnsNotiEntryEntity.put("read", d_2.a_2(0, 1, "read", "INTEGER", null, true))
        _columnsNotiEntryEntity.put("createdAt", d_2.a_2(0, 1, "createdAt", "INTEGER", null, true))
        _columnsNotiEntryEntity.put("text1", d_2.a_2(0, 1, "text1", "TEXT", null, true))
        _columnsNotiEntryEntity.put("text2", d_2.a_2(0, 1, "text2", "TEXT", null, false))
        _columnsNotiEntryEntity.put("text3", d_2.a_2(0, 1, "text3", "TEXT", null, false))
        _columnsNotiEntryEntity.put("scheme", d_2.a_2(0, 1, "scheme", "TEXT", null, false))
        _columnsNotiEntryEntity.put("image1", d_2.a_2(0, 1, "image1", "TEXT", null, false))
        _columnsNotiEntryEntity.put("image2", d_2.a_2(0, 1, "image2", "TEXT", null, false))
        val _foreignKeysNotiEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysNotiEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("notiEntryEntryId"), Arrays.asList("entryId")))
        val _indicesNotiEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoNotiEntryEntity: d_2 = d_2("NotiEntryEntity",
            _columnsNotiEntryEntity, _foreignKeysNotiEntryEntity, _indicesNotiEntryEntity)
        val _existingNotiEntryEntity: d_2 = d_2.a(db, "NotiEntryEntity")
        if (!_infoNotiEntryEntity.equals(_existingNotiEntryEntity)) {
          return w_2.b_2(false,
              "NotiEntryEntity(show.grip.data.database.entities.NotiEntryEntity).\n Expected:\n" + _infoNotiEntryEntity + "\n Found:\n" + _existingNotiEntryEntity)
        }
        val _columnsScheduleEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(12)
        _columnsScheduleEntryEntity.put("scheduleEntryEntryId",
            d_2.a_2(1, 1, "scheduleEntryEntryId", "INTEGER", null, true))
        _columnsScheduleEntryEntity.put("scheduleEntryScheduleSeq",
            d_2.a_2(0, 1, "scheduleEntryScheduleSeq", "INTEGER", null, true))
        _columnsScheduleEntryEntity.put("scheduleUserId", d_2.a_2(0, 1, "scheduleUserId", "TEXT", null, true))
        _columnsScheduleEntryEntity.put("scheduleUserName", d_2.a_2(0, 1, "scheduleUserName", "TEXT", null, true))
        _columnsScheduleEntryEntity.put("profileUrl", d_2.a_2(0, 1, "profileUrl", "TEXT", null, true))
        _columnsScheduleEntryEntity.put("title", d_2.a_2(0, 1, "title", "TEXT", null, true))
        _columnsScheduleEntryEntity.put("imageUrl", d_2.a_2(0, 1, "imageUrl", "TEXT", null, true))
        _columnsScheduleEntryEntity.put("text1", d_2.a_2(0, 1, "text1", "TEXT", null, true))
        _columnsScheduleEntryEntity.put("text2", d_2.a_2(0, 1, "text2", "TEXT", null, true))
        _columnsScheduleEntryEntity.put("reservationId", d_2.a_2(0, 1, "reservationId", "TEXT", null, true))
        _columnsScheduleEntryEntity.put("benefits", d_2.a_2(0, 1, "benefits", "TEXT", null, true))
        _columnsScheduleEntryEntity.put("featured", d_2.a_2(0, 1, "featured", "INTEGER", null, true))
        val _foreignKeysScheduleEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysScheduleEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("scheduleEntryEntryId"), Arrays.asList("entryId")))
        val _indicesScheduleEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoScheduleEntryEntity: d_2 = d_2("ScheduleEntryEntity",
            _columnsScheduleEntryEntity, _foreignKeysScheduleEntryEntity,
            _indicesScheduleEntryEntity)
        val _existingScheduleEntryEntity: d_2 = d_2.a(db, "ScheduleEntryEntity")
        if (!_infoScheduleEntryEntity.equals(_existingScheduleEntryEntity)) {
          return w_2.b_2(false,
              "ScheduleEntryEntity(show.grip.data.database.entities.ScheduleEntryEntity).\n Expected:\n" + _infoScheduleEntryEntity + "\n Found:\n" + _existingScheduleEntryEntity)
        }
        val _columnsCommentEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(9)
        _columnsCommentEntryEntity.put("commentEntryEntryId",
            d_2.a_2(1, 1, "commentEntryEntryId", "INTEGER", null, true))
        _columnsCommentEntryEntity.put("commentSeq", d_2.a_2(0, 1, "commentSeq", "INTEGER", null, true))
        _columnsCommentEntryEntity.put("commentType", d_2.a_2(0, 1, "commentType", "INTEGER", null, true))
        _columnsCommentEntryEntity.put("content", d_2.a_2(0, 1, "content", "TEXT", null, false))
        _columnsCommentEntryEntity.put("createdAt", d_2.a_2(0, 1, "createdAt", "INTEGER", null, true))
        _columnsCommentEntryEntity.put("modifiedAt", d_2.a_2(0, 1, "modifiedAt", "INTEGER", null, true))
        _columnsCommentEntryEntity.put("replyCount", d_2.a_2(0, 1, "replyCount", "INTEGER", null, true))
        _columnsCommentEntryEntity.put("deleted", d_2.a_2(0, 1, "deleted", "INTEGER", null, true))
        _columnsCommentEntryEntity.put("punished", d_2.a_2(0, 1, "punished", "INTEGER", null, true))
        val _foreignKeysCommentEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysCommentEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("commentEntryEntryId"), Arrays.asList("entryId")))
        val _indicesCommentEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoCommentEntryEntity: d_2 = d_2("CommentEntryEntity",
            _columnsCommentEntryEntity, _foreignKeysCommentEntryEntity, _indicesCommentEntryEntity)
        val _existingCommentEntryEntity: d_2 = d_2.a(db, "CommentEntryEntity")
        if (!_infoCommentEntryEntity.equals(_existingCommentEntryEntity)) {
          return w_2.b_2(false,
              "CommentEntryEntity(show.grip.data.database.entities.CommentEntryEntity).\n Expected:\n" + _infoCommentEntryEntity + "\n Found:\n" + _existingCommentEntryEntity)
        }
        val _columnsReplyEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(8)
        _columnsReplyEntryEntity.put("replyEntryEntryId",
            d_2.a_2(1, 1, "replyEntryEntryId", "INTEGER", null, true))
        _columnsReplyEntryEntity.put("commentSeq", d_2.a_2(0, 1, "commentSeq", "INTEGER", null, true))
        _columnsReplyEntryEntity.put("commentType", d_2.a_2(0, 1, "commentType", "INTEGER", null, true))
        _columnsReplyEntryEntity.put("content", d_2.a_2(0, 1, "content", "TEXT", null, false))
        _columnsReplyEntryEntity.put("createdAt", d_2.a_2(0, 1, "createdAt", "INTEGER", null, true))
        _columnsReplyEntryEntity.put("modifiedAt", d_2.a_2(0, 1, "modifiedAt", "INTEGER", null, true))
        _columnsReplyEntryEntity.put("deleted", d_2.a_2(0, 1, "deleted", "INTEGER", null, true))
        _columnsReplyEntryEntity.put("punished", d_2.a_2(0, 1, "punished", "INTEGER", null, true))
        val _foreignKeysReplyEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysReplyEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("replyEntryEntryId"), Arrays.asList("entryId")))
        val _indicesReplyEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoReplyEntryEntity: d_2 = d_2("ReplyEntryEntity",
            _columnsReplyEntryEntity, _foreignKeysReplyEntryEntity, _indicesReplyEntryEntity)
        val _existingReplyEntryEntity: d_2 = d_2.a(db, "ReplyEntryEntity")
        if (!_infoReplyEntryEntity.equals(_existingReplyEntryEntity)) {
          return w_2.b_2(false,
              "ReplyEntryEntity(show.grip.data.database.entities.ReplyEntryEntity).\n Expected:\n" + _infoReplyEntryEntity + "\n Found:\n" + _existingReplyEntryEntity)
        }
        val _columnsActivatedProductEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(8)
        _columnsActivatedProductEntity.put("productId", d_2.a_2(1, 1, "productId", "TEXT", null, true))
        _columnsActivatedProductEntity.put("name", d_2.a_2(0, 1, "name", "TEXT", null, true))
        _columnsActivatedProductEntity.put("imageUrl", d_2.a_2(0, 1, "imageUrl", "TEXT", null, true))
        _columnsActivatedProductEntity.put("price", d_2.a_2(0, 1, "price", "TEXT", null, true))
        _columnsActivatedProductEntity.put("livePrice", d_2.a_2(0, 1, "livePrice", "INTEGER", null, true))
        _columnsActivatedProductEntity.put("isBelteFen",
            d_2.a_2(0, 1, "isBelteFen", "INTEGER", null, true))
        _columnsActivatedProductEntity.put("storeFirstPurchaseOnly",
            d_2.a_2(0, 1, "storeFirstPurchaseOnly", "INTEGER", null, true))
        _columnsActivatedProductEntity.put("liveId", d_2.a_2(0, 1, "liveId", "TEXT", null, false))
        val _foreignKeysActivatedProductEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesActivatedProductEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoActivatedProductEntity: d_2 = d_2("ActivatedProductEntity",
            _columnsActivatedProductEntity, _foreignKeysActivatedProductEntity,
            _indicesActivatedProductEntity)
        val _existingActivatedProductEntity: d_2 = d_2.a(db, "ActivatedProductEntity")
        if (!_infoActivatedProductEntity.equals(_existingActivatedProductEntity)) {
          return w_2.b_2(false,
              "ActivatedProductEntity(show.grip.data.database.entities.ActivatedProductEntity).\n Expected:\n" + _infoActivatedProductEntity + "\n Found:\n" + _existingActivatedProductEntity)
        }
        val _columnsContentCategoryEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(4)
        _columnsContentCategoryEntryEntity.put("contentCategoryEntryEntryId",
            d_2.a_2(1, 1, "contentCategoryEntryEntryId", "INTEGER", null, true))
        _columnsContentCategoryEntryEntity.put("contentCategoryEntryCategorySeq",
            d_2.a_2(0, 1, "contentCategoryEntryCategorySeq", "INTEGER", null, true))
        _columnsContentCategoryEntryEntity.put("contentCategoryEntryCategoryName",
            d_2.a_2(0, 1, "contentCategoryEntryCategoryName", "TEXT", null, true))
        _columnsContentCategoryEntryEntity.put("children", d_2.a_2(0, 1, "children", "TEXT", null, true))
        val _foreignKeysContentCategoryEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysContentCategoryEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("contentCategoryEntryEntryId"), Arrays.asList("entryId")))
        val _indicesContentCategoryEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoContentCategoryEntryEntity: d_2 = d_2("ContentCategoryEntryEntity",
            _columnsContentCategoryEntryEntity, _foreignKeysContentCategoryEntryEntity,
            _indicesContentCategoryEntryEntity)
        val _existingContentCategoryEntryEntity: d_2 = d_2.a(db, "ContentCategoryEntryEntity")
        if (!_infoContentCategoryEntryEntity.equals(_existingContentCategoryEntryEntity)) {
          return w_2.b_2(false,
              "ContentCategoryEntryEntity(show.grip.data.database.entities.ContentCategoryEntryEntity).\n Expected:\n" + _infoContentCategoryEntryEntity + "\n Found:\n" + _existingContentCategoryEntryEntity)
        }
        val _columnsCouponCountInfoEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(3)
        _columnsCouponCountInfoEntity.put("contentId", d_2.a_2(1, 1, "contentId", "TEXT", null, true))
        _columnsCouponCountInfoEntity.put("applicable", d_2.a_2(0, 1, "applicable", "INTEGER", null, true))
        _columnsCouponCountInfoEntity.put("total", d_2.a_2(0, 1, "total", "INTEGER", null, true))
        val _foreignKeysCouponCountInfoEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesCouponCountInfoEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoCouponCountInfoEntity: d_2 = d_2("CouponCountInfoEntity",
            _columnsCouponCountInfoEntity, _foreignKeysCouponCountInfoEntity,
            _indicesCouponCountInfoEntity)
        val _existingCouponCountInfoEntity: d_2 = d_2.a(db, "CouponCountInfoEntity")
        if (!_infoCouponCountInfoEntity.equals(_existingCouponCountInfoEntity)) {
          return w_2.b_2(false,
              "CouponCountInfoEntity(show.grip.data.database.entities.CouponCountInfoEntity).\n Expected:\n" + _infoCouponCountInfoEntity + "\n Found:\n" + _existingCouponCountInfoEntity)
        }
        val _columnsFollowingEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(2)
        _columnsFollowingEntity.put("followingUserId", d_2.a_2(1, 1, "followingUserId", "TEXT", null, true))
        _columnsFollowingEntity.put("livePush", d_2.a_2(0, 1, "livePush", "INTEGER", null, true))
        val _foreignKeysFollowingEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesFollowingEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoFollowingEntity: d_2 = d_2("FollowingEntity", _columnsFollowingEntity,
            _foreignKeysFollowingEntity, _indicesFollowingEntity)
        val _existingFollowingEntity: d_2 = d_2.a(db, "FollowingEntity")
        if (!_infoFollowingEntity.equals(_existingFollowingEntity)) {
          return w_2.b_2(false,
              "FollowingEntity(show.grip.data.database.entities.FollowingEntity).\n Expected:\n" + _infoFollowingEntity + "\n Found:\n" + _existingFollowingEntity)
        }
        val _columnsBlockingEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(1)
        _columnsBlockingEntity.put("blockingUserId", d_2.a_2(1, 1, "blockingUserId", "TEXT", null, true))
        val _foreignKeysBlockingEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesBlockingEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoBlockingEntity: d_2 = d_2("BlockingEntity", _columnsBlockingEntity,
            _foreignKeysBlockingEntity, _indicesBlockingEntity)
        val _existingBlockingEntity: d_2 = d_2.a(db, "BlockingEntity")
        if (!_infoBlockingEntity.equals(_existingBlockingEntity)) {
          return w_2.b_2(false,
              "BlockingEntity(show.grip.data.database.entities.BlockingEntity).\n Expected:\n" + _infoBlockingEntity + "\n Found:\n" + _existingBlockingEntity)
        }
        val _columnsReviewEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(11)
        _columnsReviewEntryEntity.put("reviewEntryEntryId",
            d_2.a_2(1, 1, "reviewEntryEntryId", "INTEGER", null, true))
        _columnsReviewEntryEntity.put("reviewSeq", d_2.a_2(0, 1, "reviewSeq", "INTEGER", null, true))
        _columnsReviewEntryEntity.put("ratio", d_2.a_2(0, 1, "ratio", "REAL", null, true))
        _columnsReviewEntryEntity.put("options", d_2.a_2(0, 1, "options", "TEXT", null, false))
        _columnsReviewEntryEntity.put("sellerComment", d_2.a_2(0, 1, "sellerComment", "TEXT", null, false))
        _columnsReviewEntryEntity.put("review", d_2.a_2(0, 1, "review", "TEXT", null, false))
        _columnsReviewEntryEntity.put("reviewContents", d_2.a_2(0, 1, "reviewContents", "TEXT", null, true))
        _columnsReviewEntryEntity.put("isLike", d_2.a_2(0, 1, "isLike", "INTEGER", null, true))
        _columnsReviewEntryEntity.put("reviewLikeCount", d_2.a_2(0, 1, "reviewLikeCount", "INTEGER", null, true))
        _columnsReviewEntryEntity.put("commentCount", d_2.a_2(0, 1, "commentCount", "INTEGER", null, true))
        _columnsReviewEntryEntity.put("likedUserProfiles",
            d_2.a_2(0, 1, "likedUserProfiles", "TEXT", null, true))
        val _foreignKeysReviewEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysReviewEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("reviewEntryEntryId"), Arrays.asList("entryId")))
        val _indicesReviewEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoReviewEntryEntity: d_2 = d_2("ReviewEntryEntity",
            _columnsReviewEntryEntity, _foreignKeysReviewEntryEntity,
            _indicesReviewEntryEntity)
        val _existingReviewEntryEntity: d_2 = d_2.a(db, "ReviewEntryEntity")
        if (!_infoReviewEntryEntity.equals(_existingReviewEntryEntity)) {
          return w_2.b_2(false,
              "ReviewEntryEntity(show.grip.data.database.entities.ReviewEntryEntity).\n Expected:\n" + _infoReviewEntryEntity + "\n Found:\n" + _existingReviewEntryEntity)
        }
        val _columnsReviewFeedEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(4)
        _columnsReviewFeedEntryEntity.put("userReviewEntryEntryId",
            d_2.a_2(1, 1, "userReviewEntryEntryId", "INTEGER", null, true))
        _columnsReviewFeedEntryEntity.put("title", d_2.a_2(0, 1, "title", "TEXT", null, false))
        _columnsReviewFeedEntryEntity.put("subtitle", d_2.a_2(0, 1, "subtitle", "TEXT", null, true))
        _columnsReviewFeedEntryEntity.put("backgroundImageUrl",
            d_2.a_2(0, 1, "backgroundImageUrl", "TEXT", null, false))
        val _foreignKeysReviewFeedEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysReviewFeedEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("userReviewEntryEntryId"), Arrays.asList("entryId")))
        val _indicesReviewFeedEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoReviewFeedEntryEntity: d_2 = d_2("ReviewFeedEntryEntity",
            _columnsReviewFeedEntryEntity, _foreignKeysReviewFeedEntryEntity,
            _indicesReviewFeedEntryEntity)
        val _existingReviewFeedEntryEntity: d_2 = d_2.a(db, "ReviewFeedEntryEntity")
        if (!_infoReviewFeedEntryEntity.equals(_existingReviewFeedEntryEntity)) {
          return w_2.b_2(false,
              "ReviewFeedEntryEntity(show.grip.data.database.entities.ReviewFeedEntryEntity).\n Expected:\n" + _infoReviewFeedEntryEntity + "\n Found:\n" + _existingReviewFeedEntryEntity)
        }
        val _columnsProductEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(9)
        _columnsProductEntity.put("productId", d_2.a_2(1, 1, "productId", "TEXT", null, true))
        _columnsProductEntity.put("name", d_2.a_2(0, 1, "name", "TEXT", null, true))
        _columnsProductEntity.put("productImageUrl", d_2.a_2(0, 1, "productImageUrl", "TEXT", null, true))
        _columnsProductEntity.put("price", d_2.a_2(0, 1, "price", "TEXT", null, true))
        _columnsProductEntity.put("discountRate", d_2.a_2(0, 1, "discountRate", "TEXT", null, true))
        _columnsProductEntity.put("productLive", d_2.a_2(0, 1, "productLive", "INTEGER", null, true))
        _columnsProductEntity.put("reviewScore", d_2.a_2(0, 1, "reviewScore", "REAL", null, true))
        _columnsProductEntity.put("reviewCount", d_2.a_2(0, 1, "reviewCount", "INTEGER", null, true))
        _columnsProductEntity.put("contentId", d_2.a_2(0, 1, "contentId", "TEXT", null, false))
        val _foreignKeysProductEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesProductEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoProductEntity: d_2 = d_2("ProductEntity", _columnsProductEntity,
            _foreignKeysProductEntity, _indicesProductEntity)
        val _existingProductEntity: d_2 = d_2.a(db, "ProductEntity")
        if (!_infoProductEntity.equals(_existingProductEntity)) {
          return w_2.b_2(false,
              "ProductEntity(show.grip.data.database.entities.ProductEntity).\n Expected:\n" + _infoProductEntity + "\n Found:\n" + _existingProductEntity)
        }
        val _columnsReviewDetailEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(18)
        _columnsReviewDetailEntity.put("reviewSeq", d_2.a_2(1, 1, "reviewSeq", "INTEGER", null, true))
        _columnsReviewDetailEntity.put("ratio", d_2.a_2(0, 1, "ratio", "REAL", null, false))
        _columnsReviewDetailEntity.put("options", d_2.a_2(0, 1, "options", "TEXT", null, false))
        _columnsReviewDetailEntity.put("review", d_2.a_2(0, 1, "review", "TEXT", null, false))
        _columnsReviewDetailEntity.put("sellerComment", d_2.a_2(0, 1, "sellerComment", "TEXT", null, false))
        _columnsReviewDetailEntity.put("createdAt", d_2.a_2(0, 1, "createdAt", "INTEGER", null, true))
        _columnsReviewDetailEntity.put("requestedLive", d_2.a_2(0, 1, "requestedLive", "INTEGER", null, true))
        _columnsReviewDetailEntity.put("subtitle", d_2.a_2(0, 1, "subtitle", "TEXT", null, false))
        _columnsReviewDetailEntity.put("reviewContents", d_2.a_2(0, 1, "reviewContents", "TEXT", null, true))
        _columnsReviewDetailEntity.put("consumerId", d_2.a_2(0, 1, "consumerId", "TEXT", null, true))
        _columnsReviewDetailEntity.put("producerId", d_2.a_2(0, 1, "producerId", "TEXT", null, false))
        _columnsReviewDetailEntity.put("reviewProductId", d_2.a_2(0, 1, "reviewProductId", "TEXT", null, false))
        _columnsReviewDetailEntity.put("like", d_2.a_2(0, 1, "like", "INTEGER", null, true))
        _columnsReviewDetailEntity.put("likeCount", d_2.a_2(0, 1, "likeCount", "INTEGER", null, true))
        _columnsReviewDetailEntity.put("commentCount", d_2.a_2(0, 1, "commentCount", "INTEGER", null, true))
        _columnsReviewDetailEntity.put("commentMore", d_2.a_2(0, 1, "commentMore", "INTEGER", null, true))
        _columnsReviewDetailEntity.put("maxCommentSeq", d_2.a_2(0, 1, "maxCommentSeq", "INTEGER", null, true))
        _columnsReviewDetailEntity.put("likedUserUrls", d_2.a_2(0, 1, "likedUserUrls", "TEXT", null, true))
        val _foreignKeysReviewDetailEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesReviewDetailEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoReviewDetailEntity: d_2 = d_2("ReviewDetailEntity",
            _columnsReviewDetailEntity, _foreignKeysReviewDetailEntity,
            _indicesReviewDetailEntity)
        val _existingReviewDetailEntity: d_2 = d_2.a(db, "ReviewDetailEntity")
        if (!_infoReviewDetailEntity.equals(_existingReviewDetailEntity)) {
          return w_2.b_2(false,
              "ReviewDetailEntity(show.grip.data.database.entities.ReviewDetailEntity).\n Expected:\n" + _infoReviewDetailEntity + "\n Found:\n" + _existingReviewDetailEntity)
        }
        val _columnsStoreEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(6)
        _columnsStoreEntryEntity.put("storeEntryEntryId",
            d_2.a_2(1, 1, "storeEntryEntryId", "INTEGER", null, true))
        _columnsStoreEntryEntity.put("viewId", d_2.a_2(0, 1, "viewId", "TEXT", null, true))
        _columnsStoreEntryEntity.put("viewType", d_2.a_2(0, 1, "viewType", "INTEGER", null, true))
        _columnsStoreEntryEntity.put("storeTitle", d_2.a_2(0, 1, "storeTitle", "TEXT", null, false))
        _columnsStoreEntryEntity.put("scheme", d_2.a_2(0, 1, "scheme", "TEXT", null, false))
        _columnsStoreEntryEntity.put("standard", d_2.a_2(0, 1, "standard", "TEXT", null, false))
        val _foreignKeysStoreEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysStoreEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("storeEntryEntryId"), Arrays.asList("entryId")))
        val _indicesStoreEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoStoreEntryEntity: d_2 = d_2("StoreEntryEntity",
            _columnsStoreEntryEntity, _foreignKeysStoreEntryEntity, _indicesStoreEntryEntity)
        val _existingStoreEntryEntity: d_2 = d_2.a(db, "StoreEntryEntity")
        if (!_infoStoreEntryEntity.equals(_existingStoreEntryEntity)) {
          return w_2.b_2(false,
              "StoreEntryEntity(show.grip.data.database.entities.StoreEntryEntity).\n Expected:\n" + _infoStoreEntryEntity + "\n Found:\n" + _existingStoreEntryEntity)
        }
        val _columnsPriceFilterEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(3)
        _columnsPriceFilterEntryEntity.put("priceFilterEntryEntryId",
            d_2.a_2(1, 1, "priceFilterEntryEntryId", "INTEGER", null, true))
        _columnsPriceFilterEntryEntity.put("priceType", d_2.a_2(0, 1, "priceType", "INTEGER", null, true))
        _columnsPriceFilterEntryEntity.put("text", d_2.a_2(0, 1, "text", "TEXT", null, true))
        val _foreignKeysPriceFilterEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysPriceFilterEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("priceFilterEntryEntryId"), Arrays.asList("entryId")))
        val _indicesPriceFilterEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoPriceFilterEntryEntity: d_2 = d_2("PriceFilterEntryEntity",
            _columnsPriceFilterEntryEntity, _foreignKeysPriceFilterEntryEntity,
            _indicesPriceFilterEntryEntity)
        val _existingPriceFilterEntryEntity: d_2 = d_2.a(db, "PriceFilterEntryEntity")
        if (!_infoPriceFilterEntryEntity.equals(_existingPriceFilterEntryEntity)) {
          return w_2.b_2(false,
              "PriceFilterEntryEntity(show.grip.data.database.entities.PriceFilterEntryEntity).\n Expected:\n" + _infoPriceFilterEntryEntity + "\n Found:\n" + _existingPriceFilterEntryEntity)
        }
        val _columnsTopicEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(8)
        _columnsTopicEntryEntity.put("topicEntryEntryId",
            d_2.a_2(1, 1, "topicEntryEntryId", "INTEGER", null, true))
        _columnsTopicEntryEntity.put("tabSeq", d_2.a_2(0, 1, "tabSeq", "INTEGER", null, true))
        _columnsTopicEntryEntity.put("itemType", d_2.a_2(0, 1, "itemType", "INTEGER", null, true))
        _columnsTopicEntryEntity.put("tabName", d_2.a_2(0, 1, "tabName", "TEXT", null, true))
        _columnsTopicEntryEntity.put("tabDesc", d_2.a_2(0, 1, "tabDesc", "TEXT", null, true))
        _columnsTopicEntryEntity.put("backgroundType", d_2.a_2(0, 1, "backgroundType", "INTEGER", null, true))
        _columnsTopicEntryEntity.put("imageUrl", d_2.a_2(0, 1, "imageUrl", "TEXT", null, true))
        _columnsTopicEntryEntity.put("videoUrl", d_2.a_2(0, 1, "videoUrl", "TEXT", null, false))
        val _foreignKeysTopicEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysTopicEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("topicEntryEntryId"), Arrays.asList("entryId")))
        val _indicesTopicEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoTopicEntryEntity: d_2 = d_2("TopicEntryEntity",
            _columnsTopicEntryEntity, _foreignKeysTopicEntryEntity, _indicesTopicEntryEntity)
        val _existingTopicEntryEntity: d_2 = d_2.a(db, "TopicEntryEntity")
        if (!_infoTopicEntryEntity.equals(_existingTopicEntryEntity)) {
          return w_2.b_2(false,
              "TopicEntryEntity(show.grip.data.database.entities.TopicEntryEntity).\n Expected:\n" + _infoTopicEntryEntity + "\n Found:\n" + _existingTopicEntryEntity)
        }
        val _columnsKeywordEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(4)
        _columnsKeywordEntity.put("keywordSeq", d_2.a_2(1, 1, "keywordSeq", "INTEGER", null, true))
        _columnsKeywordEntity.put("keywordName", d_2.a_2(0, 1, "keywordName", "TEXT", null, true))
        _columnsKeywordEntity.put("lastUpdated", d_2.a_2(0, 1, "lastUpdated", "INTEGER", null, true))
        _columnsKeywordEntity.put("keywordIndex", d_2.a_2(0, 1, "keywordIndex", "INTEGER", null, true))
        val _foreignKeysKeywordEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesKeywordEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoKeywordEntity: d_2 = d_2("KeywordEntity", _columnsKeywordEntity,
            _foreignKeysKeywordEntity, _indicesKeywordEntity)
        val _existingKeywordEntity: d_2 = d_2.a(db, "KeywordEntity")
        if (!_infoKeywordEntity.equals(_existingKeywordEntity)) {
          return w_2.b_2(false,
              "KeywordEntity(show.grip.data.database.entities.KeywordEntity).\n Expected:\n" + _infoKeywordEntity + "\n Found:\n" + _existingKeywordEntity)
        }
        val _columnsDiscoverEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(16)
        _columnsDiscoverEntryEntity.put("discoverEntryEntryId",
            d_2.a_2(1, 1, "discoverEntryEntryId", "INTEGER", null, true))
        _columnsDiscoverEntryEntity.put("viewId", d_2.a_2(0, 1, "viewId", "TEXT", null, true))
        _columnsDiscoverEntryEntity.put("viewType", d_2.a_2(0, 1, "viewType", "INTEGER", null, true))
        _columnsDiscoverEntryEntity.put("text", d_2.a_2(0, 1, "text", "TEXT", null, false))
        _columnsDiscoverEntryEntity.put("overlayUrl", d_2.a_2(0, 1, "overlayUrl", "TEXT", null, false))
        _columnsDiscoverEntryEntity.put("scheme", d_2.a_2(0, 1, "scheme", "TEXT", null, false))
        _columnsDiscoverEntryEntity.put("toolTipTitle", d_2.a_2(0, 1, "toolTipTitle", "TEXT", null, false))
        _columnsDiscoverEntryEntity.put("tooltipDesc", d_2.a_2(0, 1, "tooltipDesc", "TEXT", null, false))
        _columnsDiscoverEntryEntity.put("live", d_2.a_2(0, 1, "live", "INTEGER", null, false))
        _columnsDiscoverEntryEntity.put("mapImageUrl", d_2.a_2(0, 1, "mapImageUrl", "TEXT", null, false))
        _columnsDiscoverEntryEntity.put("more", d_2.a_2(0, 1, "more", "INTEGER", null, false))
        _columnsDiscoverEntryEntity.put("currentEventMessage",
            d_2.a_2(0, 1, "currentEventMessage", "TEXT", null, false))
        _columnsDiscoverEntryEntity.put("tagSeq", d_2.a_2(0, 1, "tagSeq", "INTEGER", null, false))
        _columnsDiscoverEntryEntity.put("viewTitle", d_2.a_2(0, 1, "viewTitle", "TEXT", null, false))
        _columnsDiscoverEntryEntity.put("mediaComponentSeq",
            d_2.a_2(0, 1, "mediaComponentSeq", "INTEGER", null, false))
        _columnsDiscoverEntryEntity.put("storyComponentSeq",
            d_2.a_2(0, 1, "storyComponentSeq", "INTEGER", null, false))
        val _foreignKeysDiscoverEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysDiscoverEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("discoverEntryEntryId"), Arrays.asList("entryId")))
        val _indicesDiscoverEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoDiscoverEntryEntity: d_2 = d_2("DiscoverEntryEntity",
            _columnsDiscoverEntryEntity, _foreignKeysDiscoverEntryEntity,
            _indicesDiscoverEntryEntity)
        val _existingDiscoverEntryEntity: d_2 = d_2.a(db, "DiscoverEntryEntity")
        if (!_infoDiscoverEntryEntity.equals(_existingDiscoverEntryEntity)) {
          return w_2.b_2(false,
              "DiscoverEntryEntity(show.grip.data.database.entities.DiscoverEntryEntity).\n Expected:\n" + _infoDiscoverEntryEntity + "\n Found:\n" + _existingDiscoverEntryEntity)
        }
        val _columnsReservationPushEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(2)
        // The primary key here is reservationPushReservationId, not the column listed first, as
        // declared in the create statement.
        _columnsReservationPushEntity.put("reservationPushUserId",
            d_2.a_2(0, 1, "reservationPushUserId", "TEXT", null, true))
        _columnsReservationPushEntity.put("reservationPushReservationId",
            d_2.a_2(1, 1, "reservationPushReservationId", "TEXT", null, true))
        val _foreignKeysReservationPushEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesReservationPushEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoReservationPushEntity: d_2 = d_2("ReservationPushEntity",
            _columnsReservationPushEntity, _foreignKeysReservationPushEntity,
            _indicesReservationPushEntity)
        val _existingReservationPushEntity: d_2 = d_2.a(db, "ReservationPushEntity")
        if (!_infoReservationPushEntity.equals(_existingReservationPushEntity)) {
          return w_2.b_2(false,
              "ReservationPushEntity(show.grip.data.database.entities.ReservationPushEntity).\n Expected:\n" + _infoReservationPushEntity + "\n Found:\n" + _existingReservationPushEntity)
        }
        val _columnsThemeEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(9)
        _columnsThemeEntryEntity.put("themeEntryEntryId",
            d_2.a_2(1, 1, "themeEntryEntryId", "INTEGER", null, true))
        _columnsThemeEntryEntity.put("bgImageUrl", d_2.a_2(0, 1, "bgImageUrl", "TEXT", null, true))
        _columnsThemeEntryEntity.put("createdAt", d_2.a_2(0, 1, "createdAt", "INTEGER", null, true))
        _columnsThemeEntryEntity.put("displayStandImageUrl",
            d_2.a_2(0, 1, "displayStandImageUrl", "TEXT", null, true))
        _columnsThemeEntryEntity.put("modifiedAt", d_2.a_2(0, 1, "modifiedAt", "INTEGER", null, true))
        _columnsThemeEntryEntity.put("objImageUrl", d_2.a_2(0, 1, "objImageUrl", "TEXT", null, true))
        _columnsThemeEntryEntity.put("themeSeq", d_2.a_2(0, 1, "themeSeq", "INTEGER", null, true))
        _columnsThemeEntryEntity.put("themeType", d_2.a_2(0, 1, "themeType", "INTEGER", null, true))
        _columnsThemeEntryEntity.put("title", d_2.a_2(0, 1, "title", "TEXT", null, true))
        val _foreignKeysThemeEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysThemeEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("themeEntryEntryId"), Arrays.asList("entryId")))
        val _indicesThemeEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoThemeEntryEntity: d_2 = d_2("ThemeEntryEntity",
            _columnsThemeEntryEntity, _foreignKeysThemeEntryEntity, _indicesThemeEntryEntity)
        val _existingThemeEntryEntity: d_2 = d_2.a(db, "ThemeEntryEntity")
        if (!_infoThemeEntryEntity.equals(_existingThemeEntryEntity)) {
          return w_2.b_2(false,
              "ThemeEntryEntity(show.grip.data.database.entities.ThemeEntryEntity).\n Expected:\n" + _infoThemeEntryEntity + "\n Found:\n" + _existingThemeEntryEntity)
        }
        val _columnsRouletteEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(8)
        _columnsRouletteEntity.put("eventId", d_2.a_2(1, 1, "eventId", "TEXT", null, true))
        _columnsRouletteEntity.put("liveId", d_2.a_2(0, 1, "liveId", "TEXT", null, true))
        _columnsRouletteEntity.put("baseDuration", d_2.a_2(0, 1, "baseDuration", "INTEGER", null, true))
        _columnsRouletteEntity.put("issuedTicket", d_2.a_2(0, 1, "issuedTicket", "INTEGER", null, true))
        _columnsRouletteEntity.put("maxTicket", d_2.a_2(0, 1, "maxTicket", "INTEGER", null, true))
        _columnsRouletteEntity.put("remainDuration", d_2.a_2(0, 1, "remainDuration", "INTEGER", null, true))
        _columnsRouletteEntity.put("remainTicket", d_2.a_2(0, 1, "remainTicket", "INTEGER", null, true))
        _columnsRouletteEntity.put("usedTicket", d_2.a_2(0, 1, "usedTicket", "INTEGER", null, true))
        val _foreignKeysRouletteEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysRouletteEntity.add(d_2.b_2("LiveEntity", "CASCADE", "NO ACTION",
            Arrays.asList("liveId"), Arrays.asList("liveId")))
        val _indicesRouletteEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(1)
        _indicesRouletteEntity.add(d_2.d_3("index_RouletteEntity_liveId", false,
            Arrays.asList("liveId"), Arrays.asList("ASC")))
        val _infoRouletteEntity: d_2 = d_2("RouletteEntity", _columnsRouletteEntity,
            _foreignKeysRouletteEntity, _indicesRouletteEntity)
        val _existingRouletteEntity: d_2 = d_2.a(db, "RouletteEntity")
        if (!_infoRouletteEntity.equals(_existingRouletteEntity)) {
          return w_2.b_2(false,
              "RouletteEntity(show.grip.data.database.entities.RouletteEntity).\n Expected:\n" + _infoRouletteEntity + "\n Found:\n" + _existingRouletteEntity)
        }
        val _columnsCategoryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(4)
        // idx is the AUTOINCREMENT primary key for CategoryEntity; its values are assigned by
        // SQLite.
        _columnsCategoryEntity.put("idx", d_2.a_2(1, 1, "idx", "INTEGER", null, true))
        _columnsCategoryEntity.put("sequence", d_2.a_2(0, 1, "sequence", "INTEGER", null, true))
        _columnsCategoryEntity.put("name", d_2.a_2(0, 1, "name", "TEXT", null, true))
        _columnsCategoryEntity.put("isLive", d_2.a_2(0, 1, "isLive", "INTEGER", null, true))
        val _foreignKeysCategoryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesCategoryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoCategoryEntity: d_2 = d_2("CategoryEntity", _columnsCategoryEntity,
            _foreignKeysCategoryEntity, _indicesCategoryEntity)
        val _existingCategoryEntity: d_2 = d_2.a(db, "CategoryEntity")
        if (!_infoCategoryEntity.equals(_existingCategoryEntity)) {
          return w_2.b_2(false,
              "CategoryEntity(show.grip.data.database.entities.CategoryEntity).\n Expected:\n" + _infoCategoryEntity + "\n Found:\n" + _existingCategoryEntity)
        }
        val _columnsThemeEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(3)
        _columnsThemeEntity.put("idx", d_2.a_2(1, 1, "idx", "INTEGER", null, true))
        _columnsThemeEntity.put("sequence", d_2.a_2(0, 1, "sequence", "INTEGER", null, true))
        _columnsThemeEntity.put("backgroundImageUrl", d_2.a_2(0, 1, "backgroundImageUrl", "TEXT", null, false))
        val _foreignKeysThemeEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesThemeEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoThemeEntity: d_2 = d_2("ThemeEntity", _columnsThemeEntity,
            _foreignKeysThemeEntity, _indicesThemeEntity)
        val _existingThemeEntity: d_2 = d_2.a(db, "ThemeEntity")
        if (!_infoThemeEntity.equals(_existingThemeEntity)) {
          return w_2.b_2(false,
              "ThemeEntity(show.grip.data.database.entities.ThemeEntity).\n Expected:\n" + _infoThemeEntity + "\n Found:\n" + _existingThemeEntity)
        }
        val _columnsWelriViaEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(10)
        _columnsWelriViaEntryEntity.put("welriViaEntryEntryId",
            d_2.a_2(1, 1, "welriViaEntryEntryId", "INTEGER", null, true))
        _columnsWelriViaEntryEntity.put("bannerId", d_2.a_2(0, 1, "bannerId", "TEXT", null, true))
        _columnsWelriViaEntryEntity.put("imageUrl", d_2.a_2(0, 1, "imageUrl", "TEXT", null, true))
        _columnsWelriViaEntryEntity.put("videoUrl", d_2.a_2(0, 1, "videoUrl", "TEXT", null, true))
        _columnsWelriViaEntryEntity.put("titleImageUrl", d_2.a_2(0, 1, "titleImageUrl", "TEXT", null, true))
        _columnsWelriViaEntryEntity.put("scheme", d_2.a_2(0, 1, "scheme", "TEXT", null, true))
        _columnsWelriViaEntryEntity.put("buttonText", d_2.a_2(0, 1, "buttonText", "TEXT", null, true))
        _columnsWelriViaEntryEntity.put("buttonLive", d_2.a_2(0, 1, "buttonLive", "INTEGER", null, true))
        _columnsWelriViaEntryEntity.put("userName", d_2.a_2(0, 1, "userName", "TEXT", null, true))
        _columnsWelriViaEntryEntity.put("profileUrl", d_2.a_2(0, 1, "profileUrl", "TEXT", null, true))
        val _foreignKeysWelriViaEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysWelriViaEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("welriViaEntryEntryId"), Arrays.asList("entryId")))
        val _indicesWelriViaEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoWelriViaEntryEntity: d_2 = d_2("WelriViaEntryEntity",
            _columnsWelriViaEntryEntity, _foreignKeysWelriViaEntryEntity,
            _indicesWelriViaEntryEntity)
        val _existingWelriViaEntryEntity: d_2 = d_2.a(db, "WelriViaEntryEntity")
        if (!_infoWelriViaEntryEntity.equals(_existingWelriViaEntryEntity)) {
          return w_2.b_2(false,
              "WelriViaEntryEntity(show.grip.data.database.entities.WelriViaEntryEntity).\n Expected:\n" + _infoWelriViaEntryEntity + "\n Found:\n" + _existingWelriViaEntryEntity)
        }
        val _columnsRecommendUserEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(7)
        _columnsRecommendUserEntryEntity.put("recommendUserEntryEntryId",
            d_2.a_2(1, 1, "recommendUserEntryEntryId", "INTEGER", null, true))
        _columnsRecommendUserEntryEntity.put("recommendUserEntryUserId",
            d_2.a_2(0, 1, "recommendUserEntryUserId", "TEXT", null, true))
        _columnsRecommendUserEntryEntity.put("recommendUserEntryTag",
            d_2.a_2(0, 1, "recommendUserEntryTag", "TEXT", null, true))
        _columnsRecommendUserEntryEntity.put("userName", d_2.a_2(0, 1, "userName", "TEXT", null, true))
        _columnsRecommendUserEntryEntity.put("profileUrl", d_2.a_2(0, 1, "profileUrl", "TEXT", null, true))
        _columnsRecommendUserEntryEntity.put("displayType", d_2.a_2(0, 1, "displayType", "INTEGER", null, true))
        _columnsRecommendUserEntryEntity.put("scheme", d_2.a_2(0, 1, "scheme", "TEXT", null, true))
        val _foreignKeysRecommendUserEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysRecommendUserEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("recommendUserEntryEntryId"), Arrays.asList("entryId")))
        val _indicesRecommendUserEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoRecommendUserEntryEntity: d_2 = d_2("RecommendUserEntryEntity",
            _columnsRecommendUserEntryEntity, _foreignKeysRecommendUserEntryEntity,
            _indicesRecommendUserEntryEntity)
        val _existingRecommendUserEntryEntity: d_2 = d_2.a(db, "RecommendUserEntryEntity")
        if (!_infoRecommendUserEntryEntity.equals(_existingRecommendUserEntryEntity)) {
          return w_2.b_2(false,
              "RecommendUserEntryEntity(show.grip.data.database.entities.RecommendUserEntryEntity).\n Expected:\n" + _infoRecommendUserEntryEntity + "\n Found:\n" + _existingRecommendUserEntryEntity)
        }
        val _columnsRankingTabEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(7)
        _columnsRankingTabEntryEntity.put("rankingTabEntryEntryId",
            d_2.a_2(1, 1, "rankingTabEntryEntryId", "INTEGER", null, true))
        _columnsRankingTabEntryEntity.put("tagSeq", d_2.a_2(0, 1, "tagSeq", "INTEGER", null, true))
        _columnsRankingTabEntryEntity.put("tagName", d_2.a_2(0, 1, "tagName", "TEXT", null, true))
        _columnsRankingTabEntryEntity.put("tagDesc", d_2.a_2(0, 1, "tagDesc", "TEXT", null, true))
        _columnsRankingTabEntryEntity.put("contentType", d_2.a_2(0, 1, "contentType", "INTEGER", null, true))
        _columnsRankingTabEntryEntity.put("isSelected", d_2.a_2(0, 1, "isSelected", "INTEGER", null, true))
        _columnsRankingTabEntryEntity.put("scheme", d_2.a_2(0, 1, "scheme", "TEXT", null, true))
        val _foreignKeysRankingTabEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysRankingTabEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("rankingTabEntryEntryId"), Arrays.asList("entryId")))
        val _indicesRankingTabEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoRankingTabEntryEntity: d_2 = d_2("RankingTabEntryEntity",
            _columnsRankingTabEntryEntity, _foreignKeysRankingTabEntryEntity,
            _indicesRankingTabEntryEntity)
        val _existingRankingTabEntryEntity: d_2 = d_2.a(db, "RankingTabEntryEntity")
        if (!_infoRankingTabEntryEntity.equals(_existingRankingTabEntryEntity)) {
          return w_2.b_2(false,
              "RankingTabEntryEntity(show.grip.data.database.entities.RankingTabEntryEntity).\n Expected:\n" + _infoRankingTabEntryEntity + "\n Found:\n" + _existingRankingTabEntryEntity)
        }
        val _columnsRankingEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(3)
        _columnsRankingEntryEntity.put("rankingEntryEntryId",
            d_2.a_2(1, 1, "rankingEntryEntryId", "INTEGER", null, true))
        _columnsRankingEntryEntity.put("more", d_2.a_2(0, 1, "more", "INTEGER", null, true))
        _columnsRankingEntryEntity.put("contentType", d_2.a_2(0, 1, "contentType", "INTEGER", null, true))
        val _foreignKeysRankingEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysRankingEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("rankingEntryEntryId"), Arrays.asList("entryId")))
        val _indicesRankingEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoRankingEntryEntity: d_2 = d_2("RankingEntryEntity",
            _columnsRankingEntryEntity, _foreignKeysRankingEntryEntity,
            _indicesRankingEntryEntity)
        val _existingRankingEntryEntity: d_2 = d_2.a(db, "RankingEntryEntity")
        if (!_infoRankingEntryEntity.equals(_existingRankingEntryEntity)) {
          return w_2.b_2(false,
              "RankingEntryEntity(show.grip.data.database.entities.RankingEntryEntity).\n Expected:\n" + _infoRankingEntryEntity + "\n Found:\n" + _existingRankingEntryEntity)
        }
        val _columnsGripperEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(13)
        _columnsGripperEntryEntity.put("gripperEntryEntryId",
            d_2.a_2(1, 1, "gripperEntryEntryId", "INTEGER", null, true))
        _columnsGripperEntryEntity.put("userId", d_2.a_2(0, 1, "userId", "TEXT", null, true))
        _columnsGripperEntryEntity.put("userTag", d_2.a_2(0, 1, "userTag", "TEXT", null, true))
        _columnsGripperEntryEntity.put("userName", d_2.a_2(0, 1, "userName", "TEXT", null, true))
        _columnsGripperEntryEntity.put("profileUrl", d_2.a_2(0, 1, "profileUrl", "TEXT", null, false))
        _columnsGripperEntryEntity.put("monthlySeller", d_2.a_2(0, 1, "monthlySeller", "INTEGER", null, true))
        _columnsGripperEntryEntity.put("live", d_2.a_2(0, 1, "live", "INTEGER", null, true))
        _columnsGripperEntryEntity.put("followerCount", d_2.a_2(0, 1, "followerCount", "INTEGER", null, true))
        _columnsGripperEntryEntity.put("categoryName", d_2.a_2(0, 1, "categoryName", "TEXT", null, false))
        _columnsGripperEntryEntity.put("sellerGrade", d_2.a_2(0, 1, "sellerGrade", "INTEGER", null, false))
        _columnsGripperEntryEntity.put("benefit", d_2.a_2(0, 1, "benefit", "TEXT", null, false))
        _columnsGripperEntryEntity.put("rank", d_2.a_2(0, 1, "rank", "INTEGER", null, false))
        _columnsGripperEntryEntity.put("change", d_2.a_2(0, 1, "change", "INTEGER", null, false))
        val _foreignKeysGripperEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysGripperEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("gripperEntryEntryId"), Arrays.asList("entryId")))
        val _indicesGripperEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoGripperEntryEntity: d_2 = d_2("GripperEntryEntity",
            _columnsGripperEntryEntity, _foreignKeysGripperEntryEntity,
            _indicesGripperEntryEntity)
        val _existingGripperEntryEntity: d_2 = d_2.a(db, "GripperEntryEntity")
        if (!_infoGripperEntryEntity.equals(_existingGripperEntryEntity)) {
          return w_2.b_2(false,
              "GripperEntryEntity(show.grip.data.database.entities.GripperEntryEntity).\n Expected:\n" + _infoGripperEntryEntity + "\n Found:\n" + _existingGripperEntryEntity)
        }
        val _columnsGripperRankingEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(4)
        _columnsGripperRankingEntity.put("id", d_2.a_2(1, 1, "id", "INTEGER", null, true))
        _columnsGripperRankingEntity.put("lastUpdatedTime", d_2.a_2(0, 1, "lastUpdatedTime", "TEXT", null, true))
        _columnsGripperRankingEntity.put("description", d_2.a_2(0, 1, "description", "TEXT", null, false))
        _columnsGripperRankingEntity.put("list", d_2.a_2(0, 1, "list", "TEXT", null, true))
        val _foreignKeysGripperRankingEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesGripperRankingEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoGripperRankingEntity: d_2 = d_2("GripperRankingEntity",
            _columnsGripperRankingEntity, _foreignKeysGripperRankingEntity,
            _indicesGripperRankingEntity)
        val _existingGripperRankingEntity: d_2 = d_2.a(db, "GripperRankingEntity")
        if (!_infoGripperRankingEntity.equals(_existingGripperRankingEntity)) {
          return w_2.b_2(false,
              "GripperRankingEntity(show.grip.data.database.entities.GripperRankingEntity).\n Expected:\n" + _infoGripperRankingEntity + "\n Found:\n" + _existingGripperRankingEntity)
        }
        val _columnsProductCategoryEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(3)
        _columnsProductCategoryEntryEntity.put("productCategoryEntryEntryId",
            d_2.a_2(1, 1, "productCategoryEntryEntryId", "INTEGER", null, true))
        _columnsProductCategoryEntryEntity.put("categorySeq", d_2.a_2(0, 1, "categorySeq", "INTEGER", null, true))
        _columnsProductCategoryEntryEntity.put("categoryName", d_2.a_2(0, 1, "categoryName", "TEXT", null, true))
        val _foreignKeysProductCategoryEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysProductCategoryEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("productCategoryEntryEntryId"), Arrays.asList("entryId")))
        val _indicesProductCategoryEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoProductCategoryEntryEntity: d_2 = d_2("ProductCategoryEntryEntity",
            _columnsProductCategoryEntryEntity, _foreignKeysProductCategoryEntryEntity,
            _indicesProductCategoryEntryEntity)
        val _existingProductCategoryEntryEntity: d_2 = d_2.a(db, "ProductCategoryEntryEntity")
        if (!_infoProductCategoryEntryEntity.equals(_existingProductCategoryEntryEntity)) {
          return w_2.b_2(false,
              "ProductCategoryEntryEntity(show.grip.data.database.entities.ProductCategoryEntryEntity).\n Expected:\n" + _infoProductCategoryEntryEntity + "\n Found:\n" + _existingProductCategoryEntryEntity)
        }
        val _columnsLantaVikEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(5)
        _columnsLantaVikEntity.put("idx", d_2.a_2(1, 1, "idx", "INTEGER", null, true))
        _columnsLantaVikEntity.put("logoSeq", d_2.a_2(0, 1, "logoSeq", "INTEGER", null, true))
        _columnsLantaVikEntity.put("imageUrl", d_2.a_2(0, 1, "imageUrl", "TEXT", null, true))
        _columnsLantaVikEntity.put("startAt", d_2.a_2(0, 1, "startAt", "INTEGER", null, true))
        _columnsLantaVikEntity.put("endAt", d_2.a_2(0, 1, "endAt", "INTEGER", null, true))
        val _foreignKeysLantaVikEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesLantaVikEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoLantaVikEntity: d_2 = d_2("LantaVikEntity",
            _columnsLantaVikEntity, _foreignKeysLantaVikEntity,
            _indicesLantaVikEntity)
        val _existingLantaVikEntity: d_2 = d_2.a(db, "LantaVikEntity")
        if (!_infoLantaVikEntity.equals(_existingLantaVikEntity)) {
          return w_2.b_2(false,
              "LantaVikEntity(show.grip.data.database.entities.LantaVikEntity).\n Expected:\n" + _infoLantaVikEntity + "\n Found:\n" + _existingLantaVikEntity)
        }
        val _columnsCoreLiveEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(14)
        _columnsCoreLiveEntryEntity.put("coreLiveEntryEntryId",
            d_2.a_2(1, 1, "coreLiveEntryEntryId", "INTEGER", null, true))
        _columnsCoreLiveEntryEntity.put("contentId", d_2.a_2(0, 1, "contentId", "TEXT", null, true))
        _columnsCoreLiveEntryEntity.put("contentType", d_2.a_2(0, 1, "contentType", "INTEGER", null, true))
        _columnsCoreLiveEntryEntity.put("userName", d_2.a_2(0, 1, "userName", "TEXT", null, true))
        _columnsCoreLiveEntryEntity.put("userId", d_2.a_2(0, 1, "userId", "TEXT", null, true))
        _columnsCoreLiveEntryEntity.put("viewTitle", d_2.a_2(0, 1, "viewTitle", "TEXT", null, false))
        _columnsCoreLiveEntryEntity.put("subTitle", d_2.a_2(0, 1, "subTitle", "TEXT", null, true))
        _columnsCoreLiveEntryEntity.put("currentEventMessage",
            d_2.a_2(0, 1, "currentEventMessage", "TEXT", null, true))
        _columnsCoreLiveEntryEntity.put("welcomeMessage", d_2.a_2(0, 1, "welcomeMessage", "TEXT", null, true))
        _columnsCoreLiveEntryEntity.put("coverUrl", d_2.a_2(0, 1, "coverUrl", "TEXT", null, true))
        _columnsCoreLiveEntryEntity.put("videoUrl", d_2.a_2(0, 1, "videoUrl", "TEXT", null, true))
        _columnsCoreLiveEntryEntity.put("viewCount", d_2.a_2(0, 1, "viewCount", "INTEGER", null, true))
        _columnsCoreLiveEntryEntity.put("gameType", d_2.a_2(0, 1, "gameType", "TEXT", null, true))
        _columnsCoreLiveEntryEntity.put("accUserCount", d_2.a_2(0, 1, "accUserCount", "INTEGER", null, true))
        val _foreignKeysCoreLiveEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysCoreLiveEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("coreLiveEntryEntryId"), Arrays.asList("entryId")))
        val _indicesCoreLiveEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoCoreLiveEntryEntity: d_2 = d_2("CoreLiveEntryEntity",
            _columnsCoreLiveEntryEntity, _foreignKeysCoreLiveEntryEntity,
            _indicesCoreLiveEntryEntity)
        val _existingCoreLiveEntryEntity: d_2 = d_2.a(db, "CoreLiveEntryEntity")
        if (!_infoCoreLiveEntryEntity.equals(_existingCoreLiveEntryEntity)) {
          return w_2.b_2(false,
              "CoreLiveEntryEntity(show.grip.data.database.entities.CoreLiveEntryEntity).\n Expected:\n" + _infoCoreLiveEntryEntity + "\n Found:\n" + _existingCoreLiveEntryEntity)
        }
        val _columnsMenuEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(10)
        _columnsMenuEntryEntity.put("menuEntryEntryId", d_2.a_2(1, 1, "menuEntryEntryId", "INTEGER", null, true))
        _columnsMenuEntryEntity.put("menuSeq", d_2.a_2(0, 1, "menuSeq", "INTEGER", null, true))
        _columnsMenuEntryEntity.put("title", d_2.a_2(0, 1, "title", "TEXT", null, true))
        _columnsMenuEntryEntity.put("iconImageUrl", d_2.a_2(0, 1, "iconImageUrl", "TEXT", null, false))
        _columnsMenuEntryEntity.put("badgeImageUrl", d_2.a_2(0, 1, "badgeImageUrl", "TEXT", null, false))
        _columnsMenuEntryEntity.put("videoUrl", d_2.a_2(0, 1, "videoUrl", "TEXT", null, false))
        _columnsMenuEntryEntity.put("scheme", d_2.a_2(0, 1, "scheme", "TEXT", null, false))
        _columnsMenuEntryEntity.put("menuType", d_2.a_2(0, 1, "menuType", "INTEGER", null, true))
        _columnsMenuEntryEntity.put("recommendChannelMenus",
            d_2.a_2(0, 1, "recommendChannelMenus", "TEXT", null, true))
        _columnsMenuEntryEntity.put("row", d_2.a_2(0, 1, "row", "INTEGER", null, true))
        val _foreignKeysMenuEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysMenuEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("menuEntryEntryId"), Arrays.asList("entryId")))
        val _indicesMenuEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoMenuEntryEntity: d_2 = d_2("MenuEntryEntity", _columnsMenuEntryEntity,
            _foreignKeysMenuEntryEntity, _indicesMenuEntryEntity)
        val _existingMenuEntryEntity: d_2 = d_2.a(db, "MenuEntryEntity")
        if (!_infoMenuEntryEntity.equals(_existingMenuEntryEntity)) {
          return w_2.b_2(false,
              "MenuEntryEntity(show.grip.data.database.entities.MenuEntryEntity).\n Expected:\n" + _infoMenuEntryEntity + "\n Found:\n" + _existingMenuEntryEntity)
        }
        val _columnsCategoryProductTagEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(19)
        _columnsCategoryProductTagEntity.put("idx", d_2.a_2(1, 1, "idx", "INTEGER", null, true))
        _columnsCategoryProductTagEntity.put("aniconPath", d_2.a_2(0, 1, "aniconPath", "TEXT", null, false))
        _columnsCategoryProductTagEntity.put("iconOffPath", d_2.a_2(0, 1, "iconOffPath", "TEXT", null, false))
        _columnsCategoryProductTagEntity.put("iconOnPath", d_2.a_2(0, 1, "iconOnPath", "TEXT", null, false))
        _columnsCategoryProductTagEntity.put("iconPath", d_2.a_2(0, 1, "iconPath", "TEXT", null, false))
        _columnsCategoryProductTagEntity.put("imageHeight", d_2.a_2(0, 1, "imageHeight", "INTEGER", null, true))
        _columnsCategoryProductTagEntity.put("imagePath", d_2.a_2(0, 1, "imagePath", "TEXT", null, true))
        _columnsCategoryProductTagEntity.put("imageWidth", d_2.a_2(0, 1, "imageWidth", "INTEGER", null, true))
        _columnsCategoryProductTagEntity.put("live", d_2.a_2(0, 1, "live", "INTEGER", null, true))
        _columnsCategoryProductTagEntity.put("parentTagSeq", d_2.a_2(0, 1, "parentTagSeq", "INTEGER", null, true))
        _columnsCategoryProductTagEntity.put("scheme", d_2.a_2(0, 1, "scheme", "TEXT", null, true))
        _columnsCategoryProductTagEntity.put("selected", d_2.a_2(0, 1, "selected", "INTEGER", null, true))
        _columnsCategoryProductTagEntity.put("strong", d_2.a_2(0, 1, "strong", "INTEGER", null, true))
        _columnsCategoryProductTagEntity.put("tagName", d_2.a_2(0, 1, "tagName", "TEXT", null, true))
        _columnsCategoryProductTagEntity.put("tagSeq", d_2.a_2(0, 1, "tagSeq", "INTEGER", null, true))
        // The children_ columns are nullable, matching the create statement, where they have no
        // NOT NULL.
        _columnsCategoryProductTagEntity.put("children_selected",
            d_2.a_2(0, 1, "children_selected", "INTEGER", null, false))
        _columnsCategoryProductTagEntity.put("children_strong",
            d_2.a_2(0, 1, "children_strong", "INTEGER", null, false))
        _columnsCategoryProductTagEntity.put("children_tagName",
            d_2.a_2(0, 1, "children_tagName", "TEXT", null, false))
        _columnsCategoryProductTagEntity.put("children_tagSeq",
            d_2.a_2(0, 1, "children_tagSeq", "INTEGER", null, false))
        val _foreignKeysCategoryProductTagEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(0)
        val _indicesCategoryProductTagEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoCategoryProductTagEntity: d_2 = d_2("CategoryProductTagEntity",
            _columnsCategoryProductTagEntity, _foreignKeysCategoryProductTagEntity,
            _indicesCategoryProductTagEntity)
        val _existingCategoryProductTagEntity: d_2 = d_2.a(db, "CategoryProductTagEntity")
        if (!_infoCategoryProductTagEntity.equals(_existingCategoryProductTagEntity)) {
          return w_2.b_2(false,
              "CategoryProductTagEntity(show.grip.data.database.entities.CategoryProductTagEntity).\n Expected:\n" + _infoCategoryProductTagEntity + "\n Found:\n" + _existingCategoryProductTagEntity)
        }
        val _columnsFollowingStoryEntryEntity: HashMap<String, d_2.a_2> = HashMap<String, d_2.a_2>(13)
        _columnsFollowingStoryEntryEntity.put("followingStoryEntryEntryId",
            d_2.a_2(1, 1, "followingStoryEntryEntryId", "INTEGER", null, true))
        _columnsFollowingStoryEntryEntity.put("storyId", d_2.a_2(0, 1, "storyId", "TEXT", null, true))
        _columnsFollowingStoryEntryEntity.put("userId", d_2.a_2(0, 1, "userId", "TEXT", null, true))
        _columnsFollowingStoryEntryEntity.put("userName", d_2.a_2(0, 1, "userName", "TEXT", null, true))
        _columnsFollowingStoryEntryEntity.put("profileUrl", d_2.a_2(0, 1, "profileUrl", "TEXT", null, false))
        _columnsFollowingStoryEntryEntity.put("sellerGrade", d_2.a_2(0, 1, "sellerGrade", "INTEGER", null, false))
        _columnsFollowingStoryEntryEntity.put("live", d_2.a_2(0, 1, "live", "INTEGER", null, true))
        _columnsFollowingStoryEntryEntity.put("description", d_2.a_2(0, 1, "description", "TEXT", null, true))
        _columnsFollowingStoryEntryEntity.put("imageUrl", d_2.a_2(0, 1, "imageUrl", "TEXT", null, false))
        _columnsFollowingStoryEntryEntity.put("likeCount", d_2.a_2(0, 1, "likeCount", "INTEGER", null, true))
        _columnsFollowingStoryEntryEntity.put("commentCount",
            d_2.a_2(0, 1, "commentCount", "INTEGER", null, true))
        _columnsFollowingStoryEntryEntity.put("like", d_2.a_2(0, 1, "like", "INTEGER", null, true))
        _columnsFollowingStoryEntryEntity.put("createdAt", d_2.a_2(0, 1, "createdAt", "INTEGER", null, true))
        val _foreignKeysFollowingStoryEntryEntity: HashSet<d_2.b_2> = HashSet<d_2.b_2>(1)
        _foreignKeysFollowingStoryEntryEntity.add(d_2.b_2("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("followingStoryEntryEntryId"), Arrays.asList("entryId")))
        val _indicesFollowingStoryEntryEntity: HashSet<d_2.d_3> = HashSet<d_2.d_3>(0)
        val _infoFollowingStoryEntryEntity: d_2 = d_2("FollowingStoryEntryEntity",
            _columnsFollowingStoryEntryEntity, _foreignKeysFollowingStoryEntryEntity,
            _indicesFollowingStoryEntryEntity)
        val _existingFollowingStoryEntryEntity: d_2 = d_2.a(db, "FollowingStoryEntryEntity")
        if (!_infoFollowingStoryEntryEntity.equals(_existingFollowingStoryEntryEntity)) {
          return w_2.b_2(false,
              "FollowingStoryEntryEntity(show.grip.data.database.entities.FollowingStoryEntryEntity).\n Expected:\n" + _infoFollowingStoryEntryEntity + "\n Found:\n" + _existingFollowingStoryEntryEntity)
        }
        // Tables up to FollowingStoryEntryEntity are checked above; WelveNorEntryEntity,
        // ShortsCurationEntryEntity, MediaTabEntryEntity, MediaEntryEntity, PromotionEntryEntity
        // and every view are checked in validateRemainingSchema, so a new entity or view must be
        // added to one of the two halves or it goes unchecked.
        val _remainingResult: w_2.b_2 = validateRemainingSchema(db)
        // The first failing table or view stops validation, so the returned message names only
        // that one object even when several differ.
        if (!_remainingResult.a) {
          return _remainingResult
        }
        // Reached only when every table and every view has matched.
        return w_2.b_2(true, null)
      }
    }, "9c3026aabcf413d7fe2532437c7ae9db", "9ae7d4c960590509c6f4378771e91a30")
    // The two false flags are passed unchanged to f4.c_2.b_2 together with config.a and config.b.
    val _sqliteConfig: f4.c_2.b_2 = f4.c_2.b_2(config.a, config.b, _openCallback, false, false)
    // The open helper is built by the factory in config.c, so this class does not open the
    // database itself.
    return config.c.b(_sqliteConfig)
  }

  @Volatile @JvmField var _galnoToDao: LiveCastDao_Impl? = null

  @Volatile @JvmField var _commentEntryListInfoDao: CommentEntryListInfoDao_Impl? = null

  @Volatile @JvmField var _commentEntryDao: CommentEntryDao_Impl? = null

  @Volatile @JvmField var _contentCategoryEntryDao: ContentCategoryEntryDao_Impl? = null

  @Volatile @JvmField var _priceFilterEntryDao: PriceFilterEntryDao_Impl? = null

  @Volatile @JvmField var _followingDao: FollowingDao_Impl? = null

  @Volatile @JvmField var _userEntryDao: UserEntryDao_Impl? = null

  @Volatile @JvmField var _contentTagDao: ContentTagDao_Impl? = null

  @Volatile @JvmField var _reviewFeedDao: ReviewFeedDao_Impl? = null

  @Volatile @JvmField var _cardEntryDao: CardEntryDao_Impl? = null

  @Volatile @JvmField var _bidirectionalListDao: BidirectionalListDao_Impl? = null

  @Volatile @JvmField var _reviewDetailDao: ReviewDetailDao_Impl? = null

  @Volatile @JvmField var _reviewEntryDao: ReviewEntryDao_Impl? = null

  @Volatile @JvmField var _contentEntryDao: ContentEntryDao_Impl? = null

  @Volatile @JvmField var _replyDao: ReplyDao_Impl? = null

  @Volatile @JvmField var _menuEntryDao: MenuEntryDao_Impl? = null

  @Volatile @JvmField var _moreListDao: MoreListDao_Impl? = null

  @Volatile @JvmField var _keywordDao: KeywordDao_Impl? = null

  @Volatile @JvmField var _welveNorEntryDao: PopularStoryEntryDao_Impl? = null

  @Volatile @JvmField var _liveEntryDao: LiveEntryDao_Impl? = null

  @Volatile @JvmField var _productDao: ProductDao_Impl? = null

  @Volatile @JvmField var _reservationPushDao: ReservationPushDao_Impl? = null

  @Volatile @JvmField var _welriViaDao: VideoTopBannerDao_Impl? = null

  @Volatile @JvmField var _couponCountInfoDao: CouponCountInfoDao_Impl? = null

  @Volatile @JvmField var _highlightDao: HighlightDao_Impl? = null

  @Volatile @JvmField var _blockingDao: BlockingDao_Impl? = null

  @Volatile @JvmField var _scheduleEntryDao: ScheduleEntryDao_Impl? = null

  @Volatile @JvmField var _vodDao: VodDao_Impl? = null

  @Volatile @JvmField var _recommendUserEntryDao: RecommendUserEntryDao_Impl? = null

  @Volatile @JvmField var _clipDao: ClipDao_Impl? = null

  @Volatile @JvmField var _productCategoryDao: ProductCategoryDao_Impl? = null

  @Volatile @JvmField var _coreLiveEntryDao: CoreLiveEntryDao_Impl? = null

  @Volatile @JvmField var _promotionEntryDao: PromotionEntryDao_Impl? = null

  @Volatile @JvmField var _activatedProductDao: ActivatedProductDao_Impl? = null

  @Volatile @JvmField var _themeEntryDao: ThemeEntryDao_Impl? = null

  @Volatile @JvmField var _followingStoryEntryDao: FollowingStoryEntryDao_Impl? = null

  @Volatile @JvmField var _rankingTabEntryDao: RankingTabEntryDao_Impl? = null

  @Volatile @JvmField var _liveDao: LiveDao_Impl? = null

  @Volatile @JvmField var _userDao: UserDao_Impl? = null

  /**
   * Every accessor uses double-checked locking. The fast path returns the cached instance without
   * taking a lock. The slow path locks on this database, checks again, and creates the DAO at most
   * once, even when several threads race. Removing the second null check inside the lock would let
   * two threads each create their own instance.
   */
  public override fun commentEntryListInfoDao(): CommentEntryListInfoDao {
    if (_commentEntryListInfoDao != null) {
      // The double-bang is safe here only because the field is never reset to null in this class.
      // Code that clears DAO fields would need to read the field once into a local variable
      // instead.
      return _commentEntryListInfoDao!!
    }
    // All accessors lock on the same monitor, so creating one DAO briefly blocks the first-time
    // creation of any other. Once a DAO is cached, its reads go through the lock-free fast path.
    synchronized(this) {
      if (_commentEntryListInfoDao == null) {
        // The DAO receives this database, so every DAO created here shares the same connection
        // pool and transaction state.
        _commentEntryListInfoDao = CommentEntryListInfoDao_Impl(this)
      }
      return _commentEntryListInfoDao!!
    }
  }

  public override fun contentEntryDao(): ContentEntryDao {
    if (_contentEntryDao != null) {
      return _contentEntryDao!!
    }
    synchronized(this) {
      if (_contentEntryDao == null) {
        _contentEntryDao = ContentEntryDao_Impl(this)
      }
      return _contentEntryDao!!
    }
  }

  public override fun welriViaDao(): WelriViaDao {
    if (_welriViaDao != null) {
      return _welriViaDao!!
    }
    synchronized(this) {
      if (_welriViaDao == null) {
        _welriViaDao = VideoTopBannerDao_Impl(this)
      }
      return _welriViaDao!!
    }
  }

  public override fun bidirectionalListDao(): BidirectionalListDao {
    if (_bidirectionalListDao != null) {
      return _bidirectionalListDao!!
    }
    synchronized(this) {
      if (_bidirectionalListDao == null) {
        _bidirectionalListDao = BidirectionalListDao_Impl(this)
      }
      return _bidirectionalListDao!!
    }
  }

  public override fun cardEntryDao(): CardEntryDao {
    if (_cardEntryDao != null) {
      return _cardEntryDao!!
    }
    synchronized(this) {
      if (_cardEntryDao == null) {
        _cardEntryDao = CardEntryDao_Impl(this)
      }
      return _cardEntryDao!!
    }
  }

  public override fun highlightDao(): HighlightDao {
    if (_highlightDao != null) {
      return _highlightDao!!
    }
    synchronized(this) {
      if (_highlightDao == null) {
        _highlightDao = HighlightDao_Impl(this)
      }
      return _highlightDao!!
    }
  }

  public override fun galnoToDao(): GalnoToDao {
    if (_galnoToDao != null) {
      return _galnoToDao!!
    }
    synchronized(this) {
      if (_galnoToDao == null) {
        _galnoToDao = LiveCastDao_Impl(this)
      }
      return _galnoToDao!!
    }
  }

  /**
   * No auto-migrations are declared, so this always returns an empty list and ignores the spec map
   * it is given. Any schema change therefore needs a manual Migration or a destructive rebuild,
   * both configured on the builder.
   */
  public override fun getAutoMigrations(map: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    return Arrays.asList<Migration>()
  }

  /**
   * Returns an empty set because no auto-migration needs a spec instance. Returning a new mutable
   * HashSet on each call also means a caller that edits the result cannot affect later calls.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    return HashSet()
  }

  /**
   * Builds a fresh map on every call, so callers cannot share or corrupt state between calls. Each
   * key is a DAO interface, and its value lists the type converter classes that DAO needs. Every
   * entry shown here ends up with an empty converter list, so no converter must be supplied for
   * any of these DAOs.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val map = HashMap<Class<*>, List<Class<*>>>()
    map.put(ReservationPushDao::class.java, Collections.emptyList())
    map.put(WelriViaDao::class.java, Collections.emptyList())
    map.put(HighlightDao::class.java, Collections.emptyList())
    map.put(BlockingDao::class.java, Collections.emptyList())
    // These class references are captured first so that they can be passed, in a fixed order, into
    // the nested helper chain below. The innermost call handles vodDaoClass and the outermost
    // handles contentTagDaoClass.
    val vodDaoClass: Class<VodDao> = VodDao::class.java
    val productCategoryDaoClass: Class<ProductCategoryDao> = ProductCategoryDao::class.java
    val activatedProductDaoClass: Class<ActivatedProductDao> = ActivatedProductDao::class.java
    val rankingTabEntryDaoClass: Class<RankingTabEntryDao> = RankingTabEntryDao::class.java
    val rankingEntryDaoClass: Class<RankingEntryDao> = RankingEntryDao::class.java
    val commentEntryListInfoDaoClass: Class<CommentEntryListInfoDao> = CommentEntryListInfoDao::class.java
    val mediaEntryDaoClass: Class<MediaEntryDao> = MediaEntryDao::class.java
    val followingDaoClass: Class<FollowingDao> = FollowingDao::class.java
    val contentTagDaoClass: Class<ContentTagDao> = ContentTagDao::class.java
    // The nested helper calls register further DAO classes into the same map.
    map.put(DiscoverEntryDao::class.java,
        F_2.b(map, contentTagDaoClass,
        F_2.b(map, followingDaoClass,
        F_2.b(map, mediaEntryDaoClass,
        F_2.b(map, commentEntryListInfoDaoClass,
        F_2.b(map, rankingEntryDaoClass,
        F_2.b(map, rankingTabEntryDaoClass,
        F_2.b(map, activatedProductDaoClass,
        F_2.b(map, productCategoryDaoClass, F_2.b(map, vodDaoClass, Collections.emptyList(), RecommendUserEntryDao::class.java, ClipDao::class.java), CoreLiveEntryDao::class.java, PromotionEntryDao::class.java),
        ThemeEntryDao::class.java, FollowingStoryEntryDao::class.java), LiveDao::class.java, UserDao::class.java), NotiEntryDao::class.java, GalnoToDao::class.java), CommentEntryDao::class.java, ContentCategoryEntryDao::class.java),
        PriceFilterEntryDao::class.java, ProductTagDao::class.java), UserEntryDao::class.java, ProductExhibitionDao::class.java), ReviewFeedDao::class.java, CardEntryDao::class.java))
    // These DAOs are registered directly with no converters. Any of them that also appears inside
    // a helper chain is overwritten with the same empty-list value, because a HashMap keeps only
    // the last value put for a key.
    map.put(StoreEntryDao::class.java, Collections.emptyList())
    map.put(PromotionBannerDao::class.java, Collections.emptyList())
    map.put(TopicEntryDao::class.java, Collections.emptyList())
    map.put(MediaTabDao::class.java, Collections.emptyList())
    map.put(BidirectionalListDao::class.java, Collections.emptyList())
    // The second chain of helper calls uses these class references. As with the first group,
    // contentExhibitionDaoClass is handled by the innermost call and scheduleEntryDaoClass by the
    // outermost.
    val contentExhibitionDaoClass: Class<ContentExhibitionDao> = ContentExhibitionDao::class.java
    val shortsCurationEntryDaoClass: Class<ShortsCurationEntryDao> = ShortsCurationEntryDao::class.java
    val contentPreviewDaoClass: Class<ContentPreviewDao> = ContentPreviewDao::class.java
    val lantaVikDaoClass: Class<SeasonalLogoDao> = SeasonalLogoDao::class.java
    val keywordDaoClass: Class<KeywordDao> = KeywordDao::class.java
    val productDaoClass: Class<ProductDao> = ProductDao::class.java
    val couponCountInfoDaoClass: Class<CouponCountInfoDao> = CouponCountInfoDao::class.java
    val scheduleEntryDaoClass: Class<ScheduleEntryDao> = ScheduleEntryDao::class.java
    // The nesting is read from the inside out: the innermost call starts from an empty list with
    // contentExhibitionDaoClass, and each outer call passes the result of the inner call on. The
    // list returned by the outermost call becomes the value stored under ScheduleDao. Changing the
    // nesting order changes the order in which classes are put into the map, but not which classes
    // end up as keys.
    map.put(ScheduleDao::class.java,
        F_2.b(map, scheduleEntryDaoClass,
        F_2.b(map, couponCountInfoDaoClass,
        F_2.b(map, productDaoClass,
        F_2.b(map, keywordDaoClass,
        F_2.b(map, lantaVikDaoClass,
        F_2.b(map, contentPreviewDaoClass,
        F_2.b(map, shortsCurationEntryDaoClass, F_2.b(map, contentExhibitionDaoClass, Collections.emptyList(), ReviewDetailDao::class.java, ReviewEntryDao::class.java), ContentEntryDao::class.java,
        BannerEntryDao::class.java), LiveCouponDao::class.java, ReplyDao::class.java), MenuEntryDao::class.java, MoreListDao::class.java), PopularStoryEntryDao::class.java, LiveEntryDao::class.java), ProductEntryDao::class.java,
        RouletteTicketDao::class.java), EntryListDao::class.java, WishItemEntryDao::class.java), ProductTagEntryDao::class.java, ReviewEntryListInfoDao::class.java))
    return map
  }

  /**
   * This follows the same lazy, single-instance pattern as the other accessors. Because the
   * returned object is created once per database instance, a caller can keep a reference to it for
   * as long as the database stays open.
   */
  public override fun commentEntryDao(): CommentEntryDao {
    if (_commentEntryDao != null) {
      return _commentEntryDao!!
    }
    synchronized(this) {
      if (_commentEntryDao == null) {
        _commentEntryDao = CommentEntryDao_Impl(this)
      }
      return _commentEntryDao!!
    }
  }

  public override fun vodDao(): VodDao {
    if (_vodDao != null) {
      return _vodDao!!
    }
    synchronized(this) {
      if (_vodDao == null) {
        _vodDao = VodDao_Impl(this)
      }
      return _vodDao!!
    }
  }

  public override fun clipDao(): ClipDao {
    if (_clipDao != null) {
      return _clipDao!!
    }
    synchronized(this) {
      if (_clipDao == null) {
        _clipDao = ClipDao_Impl(this)
      }
      return _clipDao!!
    }
  }

  public override fun contentCategoryEntryDao(): ContentCategoryEntryDao {
    if (_contentCategoryEntryDao != null) {
      return _contentCategoryEntryDao!!
    }
    synchronized(this) {
      if (_contentCategoryEntryDao == null) {
        _contentCategoryEntryDao = ContentCategoryEntryDao_Impl(this)
      }
      return _contentCategoryEntryDao!!
    }
  }

  public override fun followingDao(): FollowingDao {
    if (_followingDao != null) {
      return _followingDao!!
    }
    synchronized(this) {
      if (_followingDao == null) {
        _followingDao = FollowingDao_Impl(this)
      }
      return _followingDao!!
    }
  }

  public override fun blockingDao(): BlockingDao {
    if (_blockingDao != null) {
      return _blockingDao!!
    }
    synchronized(this) {
      if (_blockingDao == null) {
        _blockingDao = BlockingDao_Impl(this)
      }
      return _blockingDao!!
    }
  }

  public override fun userEntryDao(): UserEntryDao {
    if (_userEntryDao != null) {
      return _userEntryDao!!
    }
    synchronized(this) {
      if (_userEntryDao == null) {
        _userEntryDao = UserEntryDao_Impl(this)
      }
      return _userEntryDao!!
    }
  }

  public override fun userDao(): UserDao {
    if (_userDao != null) {
      return _userDao!!
    }
    synchronized(this) {
      if (_userDao == null) {
        _userDao = UserDao_Impl(this)
      }
      return _userDao!!
    }
  }

  public override fun couponCountInfoDao(): CouponCountInfoDao {
    if (_couponCountInfoDao != null) {
      return _couponCountInfoDao!!
    }
    synchronized(this) {
      if (_couponCountInfoDao == null) {
        _couponCountInfoDao = CouponCountInfoDao_Impl(this)
      }
      return _couponCountInfoDao!!
    }
  }

  public override fun contentTagDao(): ContentTagDao {
    if (_contentTagDao != null) {
      return _contentTagDao!!
    }
    synchronized(this) {
      if (_contentTagDao == null) {
        _contentTagDao = ContentTagDao_Impl(this)
      }
      return _contentTagDao!!
    }
  }

  public override fun liveEntryDao(): LiveEntryDao {
    if (_liveEntryDao != null) {
      return _liveEntryDao!!
    }
    synchronized(this) {
      if (_liveEntryDao == null) {
        _liveEntryDao = LiveEntryDao_Impl(this)
      }
      return _liveEntryDao!!
    }
  }
}
