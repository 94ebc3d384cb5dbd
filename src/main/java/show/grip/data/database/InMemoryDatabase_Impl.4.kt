package show.grip.data.database

import B4.F_2
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.data.dao.ActivatedProductDao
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
import app.data.dao.LiveDao
import dao.LiveDao_Impl
import dao.LiveEntryDao
import dao.LiveEntryDao_Impl
import app.data.dao.MediaEntryDao
import app.data.dao.MediaTabDao
import app.data.dao.MenuEntryDao
import dao.MenuEntryDao_Impl
import app.data.dao.MoreListDao
import dao.MoreListDao_Impl
import dao.NotiEntryDao
import dao.PopularStoryEntryDao
import dao.PopularStoryEntryDao_Impl
import dao.PriceFilterEntryDao
import dao.PriceFilterEntryDao_Impl
import app.data.dao.ProductCategoryDao
import dao.ProductCategoryDao_Impl
import app.data.dao.ProductDao
import dao.ProductDao_Impl
import app.data.dao.ProductEntryDao
import dao.ProductExhibitionDao
import app.data.dao.ProductTagDao
import dao.ProductTagEntryDao
import dao.PromotionBannerDao
import app.data.dao.PromotionEntryDao
import dao.PromotionEntryDao_Impl
import app.data.dao.RankingEntryDao
import app.data.dao.RankingTabEntryDao
import dao.RankingTabEntryDao_Impl
import app.data.dao.RecommendUserEntryDao
import dao.RecommendUserEntryDao_Impl
import app.data.dao.ReplyDao
import dao.ReplyDao_Impl
import app.data.dao.ReservationPushDao
import dao.ReservationPushDao_Impl
import app.data.dao.ReviewDetailDao
import dao.ReviewDetailDao_Impl
import dao.ReviewEntryDao
import dao.ReviewEntryDao_Impl
import dao.ReviewEntryListInfoDao
import app.data.dao.ReviewFeedDao
import dao.ReviewFeedDao_Impl
import app.data.dao.RouletteTicketDao
import app.data.dao.ScheduleDao
import app.data.dao.ScheduleEntryDao
import dao.ScheduleEntryDao_Impl
import dao.SeasonalLogoDao
import dao.ShortsCurationEntryDao
import app.data.dao.StoreEntryDao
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
import java.util.Arrays
import java.util.Collections
import kotlin.jvm.Volatile

/**
 * Room database implementation: the lazily created DAO accessors
 * and the map of type converters the database reports.
 */
class InMemoryDatabase_Impl : InMemoryDatabase() {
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

  public override fun liveDao(): LiveDao {
    if (_liveDao != null) {
      return _liveDao!!
    }
    synchronized(this) {
      if (_liveDao == null) {
        _liveDao = LiveDao_Impl(this)
      }
      return _liveDao!!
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

  public override fun replyDao(): ReplyDao {
    if (_replyDao != null) {
      return _replyDao!!
    }
    synchronized(this) {
      if (_replyDao == null) {
        _replyDao = ReplyDao_Impl(this)
      }
      return _replyDao!!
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

  public override fun reviewEntryDao(): ReviewEntryDao {
    if (_reviewEntryDao != null) {
      return _reviewEntryDao!!
    }
    synchronized(this) {
      if (_reviewEntryDao == null) {
        _reviewEntryDao = ReviewEntryDao_Impl(this)
      }
      return _reviewEntryDao!!
    }
  }

  public override fun priceFilterEntryDao(): PriceFilterEntryDao {
    if (_priceFilterEntryDao != null) {
      return _priceFilterEntryDao!!
    }
    synchronized(this) {
      if (_priceFilterEntryDao == null) {
        _priceFilterEntryDao = PriceFilterEntryDao_Impl(this)
      }
      return _priceFilterEntryDao!!
    }
  }

  public override fun scheduleEntryDao(): ScheduleEntryDao {
    if (_scheduleEntryDao != null) {
      return _scheduleEntryDao!!
    }
    synchronized(this) {
      if (_scheduleEntryDao == null) {
        _scheduleEntryDao = ScheduleEntryDao_Impl(this)
      }
      return _scheduleEntryDao!!
    }
  }

  public override fun reviewFeedDao(): ReviewFeedDao {
    if (_reviewFeedDao != null) {
      return _reviewFeedDao!!
    }
    synchronized(this) {
      if (_reviewFeedDao == null) {
        _reviewFeedDao = ReviewFeedDao_Impl(this)
      }
      return _reviewFeedDao!!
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

  public override fun productDao(): ProductDao {
    if (_productDao != null) {
      return _productDao!!
    }
    synchronized(this) {
      if (_productDao == null) {
        _productDao = ProductDao_Impl(this)
      }
      return _productDao!!
    }
  }

  public override fun productCategoryDao(): ProductCategoryDao {
    if (_productCategoryDao != null) {
      return _productCategoryDao!!
    }
    synchronized(this) {
      if (_productCategoryDao == null) {
        _productCategoryDao = ProductCategoryDao_Impl(this)
      }
      return _productCategoryDao!!
    }
  }

  public override fun reviewDetailDao(): ReviewDetailDao {
    if (_reviewDetailDao != null) {
      return _reviewDetailDao!!
    }
    synchronized(this) {
      if (_reviewDetailDao == null) {
        _reviewDetailDao = ReviewDetailDao_Impl(this)
      }
      return _reviewDetailDao!!
    }
  }

  public override fun promotionEntryDao(): PromotionEntryDao {
    if (_promotionEntryDao != null) {
      return _promotionEntryDao!!
    }
    synchronized(this) {
      if (_promotionEntryDao == null) {
        _promotionEntryDao = PromotionEntryDao_Impl(this)
      }
      return _promotionEntryDao!!
    }
  }

  public override fun activatedProductDao(): ActivatedProductDao {
    if (_activatedProductDao != null) {
      return _activatedProductDao!!
    }
    synchronized(this) {
      if (_activatedProductDao == null) {
        _activatedProductDao = ActivatedProductDao_Impl(this)
      }
      return _activatedProductDao!!
    }
  }
}
