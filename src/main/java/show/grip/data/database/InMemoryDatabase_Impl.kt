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
}
