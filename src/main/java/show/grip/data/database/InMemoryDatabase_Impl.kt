/*
 * Implements the Room database behind InMemoryDatabase. It hands out one lazily built DAO per
 * getter, creates the SQLite tables, indices and views, checks an opened file against that schema,
 * and sets up change tracking. createOpenHelper passes RoomOpenHelper a delegate: createAllTables
 * builds a new file, and onValidateSchema checks the first group of tables before calling
 * validateRemainingSchema for the rest and for every view. createInvalidationTracker repeats the
 * same table list and maps each view to the base tables it reads. Every DAO getter locks on this
 * object and passes it to the DAO it builds.
 */
package show.grip.data.database

import app.data.dao.FollowingStoryEntryHandler
import app.data.dao.DiscoverEntryHandler
import app.data.dao.GripperEntryDao2
import app.data.dao.CommentEntryDao2
import app.data.dao.GripperRankingDao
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
import app.data.dao.ProductExhibitionDao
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
import app.data.dao.LantaVikDao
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
import java.util.Arrays
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.data.dao.BannerEntryDao
import app.data.dao.BidirectionalListDao
import app.data.dao.BlockingDao
import app.data.dao.CardEntryDao
import app.data.dao.ClipDao
import app.data.dao.CommentEntryDao
import app.data.dao.CommentEntryListInfoDao
import app.data.dao.ContentCategoryEntryDao
import app.data.dao.ContentEntryDao
import app.data.dao.ContentExhibitionDao
import app.data.dao.ContentTagDao
import app.data.dao.CoreLiveEntryDao
import app.data.dao.CouponCountInfoDao
import app.data.dao.FollowingDao
import app.data.dao.HighlightDao
import app.data.dao.KeywordDao
import app.data.dao.GalnoToDao
import app.data.dao.LiveCouponDao
import app.data.dao.ThemeEntryDao
import app.data.dao.TopicEntryDao
import app.data.dao.UserDao
import app.data.dao.UserEntryDao
import app.data.dao.WelriViaDao
import app.data.dao.VodDao
import java.util.Collections
import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

// Each DAO is created lazily on first access, guarded by double-checked locking on this instance.
class InMemoryDatabase_Impl : InMemoryDatabase() {
    @Volatile
    var _productTagDao: ProductTagDaoImpl? = null

    /**
     * Cache read and written only by productTagEntryInserter(). It holds a ProductTagEntryDaoImpl,
     * but callers receive it as ProductTagEntryInserter, so the field name, the stored class and
     * the getter name all differ. A rename has to follow all three.
     */
    @Volatile
    var _productTagEntryDao: ProductTagEntryDaoImpl? = null

    /**
     * Filled by userEntryDao(), which returns the stored UserEntryDaoImpl with no cast, so the
     * compiler already checks that the class is a UserEntryDao. This field is separate from
     * _userDao, and the two getters never share an object.
     */
    @Volatile
    var _userEntryDao: UserEntryDaoImpl? = null

    /**
     * Cache behind bannerEntryDao(). It holds a BannerEntryDaoImpl and is returned through an `as
     * BannerEntryDao` cast, which is checked only at run time.
     */
    @Volatile
    var _bannerEntryDao: BannerEntryDaoImpl? = null

    /**
     * Cache behind clipDao(), holding the ClipDaoImpl built on first use. That getter returns it
     * through `!!` rather than a cast, because the field type is already a subtype of ClipDao.
     */
    @Volatile
    var _clipDao: ClipDaoImpl? = null

    /**
     * Cache behind commentEntryListInfoDao(). It holds one CommentEntryListInfoDaoImpl per
     * database object, and it is independent of the two comment-entry caches _commentEntryDao and
     * _entryListDao.
     */
    @Volatile
    var _commentEntryListInfoDao: CommentEntryListInfoDaoImpl? = null

    /**
     * Cache behind scheduleDao(). It stores a ScheduleDaoImpl and is handed out as ScheduleDao. It
     * is not shared with _scheduleEntryDao, which scheduleEntryDao() fills with a different class.
     */
    @Volatile
    var _scheduleDao: ScheduleDaoImpl? = null

    /**
     * Read only by commentEntryDao2(), which builds an EntryListDaoImpl here and returns it as
     * CommentEntryDao2. commentEntryDao() uses _commentEntryDao instead, so the two comment
     * getters return different objects even though both names mention comment entries.
     */
    @Volatile
    var _entryListDao: EntryListDaoImpl? = null

    /**
     * Cache behind activatedProductDao(), holding its ActivatedProductDaoImpl. It stays null until
     * that getter is first called; other getters never build or reuse it.
     */
    @Volatile
    var _activatedProductDao: ActivatedProductDaoImpl? = null

    /**
     * Cache behind contentCategoryEntryDao(). The stored ContentCategoryEntryDaoImpl is returned
     * with `!!` and without a cast, so its type relation to ContentCategoryEntryDao is checked
     * when the code compiles.
     */
    @Volatile
    var _contentCategoryEntryDao: ContentCategoryEntryDaoImpl? = null

    /**
     * Cache behind contentExhibitionDao(). It holds a ContentExhibitionDaoImpl that is returned
     * through an `as ContentExhibitionDao` cast.
     */
    @Volatile
    var _contentExhibitionDao: ContentExhibitionDaoImpl? = null

    /**
     * Cache behind productExhibitionDao(). It holds a ProductExhibitionDaoImpl. This field is
     * separate from _contentExhibitionDao even though both views of exhibitions use the same
     * column layout in their tables.
     */
    @Volatile
    var _productExhibitionDao: ProductExhibitionDaoImpl? = null

    /**
     * Read by couponCountInfoDao(), whose name differs from this field's. It holds a
     * CouponCountDaoImpl that is returned typed as CouponCountInfoDao.
     */
    @Volatile
    var _couponCountDao: CouponCountDaoImpl? = null

    /**
     * Cache behind followingDao(). It holds one FollowingDaoImpl, built with this database as its
     * argument the first time that getter finds the field null.
     */
    @Volatile
    var _followingDao: FollowingDaoImpl? = null

    /**
     * Cache behind blockingDao(). The class stored here is BlockingEntityDao, not an Impl-suffixed
     * class, and it is returned as BlockingDao by implicit upcast.
     */
    @Volatile
    var _blockingEntityDao: BlockingEntityDao? = null

    /**
     * Cache behind reviewEntryDao2(). The concrete class stored is ReviewEntryDao, while callers
     * receive it as ReviewEntryDao2 through a run-time `as` cast. Here the unsuffixed name is the
     * implementation and the suffixed name is the interface.
     */
    @Volatile
    var _reviewEntryDao: ReviewEntryDao? = null

    /**
     * Cache behind reviewFeedDao(). It holds a ReviewFeedRoomDao that is returned as
     * ReviewFeedDao.
     */
    @Volatile
    var _reviewFeedDao: ReviewFeedRoomDao? = null

    /**
     * Cache behind productDao(), holding the ProductDaoImpl. It is unrelated to _productEntryDao,
     * which holds a ProductEntryDao2.
     */
    @Volatile
    var _productDao: ProductDaoImpl? = null

    /**
     * Cache behind reviewDetailDao(), holding the ReviewDetailDaoImpl built on first use.
     */
    @Volatile
    var _reviewDetailDao: ReviewDetailDaoImpl? = null

    /**
     * Cache behind storeEntryDao(), holding a StoreEntryDaoImpl returned through an `as
     * StoreEntryDao` cast.
     */
    @Volatile
    var _storeEntryDao: StoreEntryDaoImpl? = null

    /**
     * Cache behind topicEntryDao(), holding the TopicEntryDaoImpl.
     */
    @Volatile
    var _topicEntryDao: TopicEntryDaoImpl? = null

    /**
     * Cache behind priceFilterEntryDao2(). The object stored is a PriceFilterEntryDao, while
     * callers receive it as PriceFilterEntryDao2. This is the reverse of _productEntryDao, where
     * the suffixed name is the implementation.
     */
    @Volatile
    var _priceFilterEntryDao: PriceFilterEntryDao? = null

    /**
     * Cache behind keywordDao(), holding the KeywordDaoImpl built with this database.
     */
    @Volatile
    var _keywordDao: KeywordDaoImpl? = null

    /**
     * Read by discoverEntryHandler(). It holds a DiscoverEntryDaoImpl that is returned as
     * DiscoverEntryHandler, so callers see a Handler interface rather than a Dao one.
     */
    @Volatile
    var _discoverEntryDao: DiscoverEntryDaoImpl? = null

    /**
     * Cache behind reservationPushDao(), holding its ReservationPushDaoImpl.
     */
    @Volatile
    var _reservationPushDao: ReservationPushDaoImpl? = null

    /**
     * Cache behind themeEntryDao(), holding a ThemeEntryDaoImpl.
     */
    @Volatile
    var _themeEntryDao: ThemeEntryDaoImpl? = null

    /**
     * Read by rouletteTicketDao(). It stores a RouletteDaoImpl and hands it out as
     * RouletteTicketDao, so the field name follows the class and not the getter.
     */
    @Volatile
    var _rouletteDao: RouletteDaoImpl? = null

    /**
     * Cache behind welriViaDao(). The WelriViaDaoImpl stored here is returned with `!!` and no
     * cast.
     */
    @Volatile
    var _welriViaDao: WelriViaDaoImpl? = null

    /**
     * Read by recommendUserEntryDao(). It holds a RecommendUserDaoImpl that is returned as
     * RecommendUserEntryDao.
     */
    @Volatile
    var _recommendUserDao: RecommendUserDaoImpl? = null

    /**
     * Cache behind rankingTabEntryDao(), holding the RankingTabEntryDaoImpl.
     */
    @Volatile
    var _rankingTabEntryDao: RankingTabEntryDaoImpl? = null

    /**
     * Cache behind mediaTabDao(), holding the MediaTabDaoImpl.
     */
    @Volatile
    var _mediaTabDao: MediaTabDaoImpl? = null

    /**
     * Cache behind mediaEntryDao(), holding the MediaEntryDaoImpl.
     */
    @Volatile
    var _mediaEntryDao: MediaEntryDaoImpl? = null

    /**
     * Cache behind rankingEntryDao(), holding the RankingEntryDaoImpl. It is separate from
     * _rankingTabEntryDao.
     */
    @Volatile
    var _rankingEntryDao: RankingEntryDaoImpl? = null

    /**
     * Cache behind gripperEntryDao2(). It stores a GripperEntryDao object and returns it as
     * GripperEntryDao2 through a run-time cast, the same naming pattern as _reviewEntryDao.
     */
    @Volatile
    var _gripperEntryDao: GripperEntryDao? = null

    /**
     * Cache behind gripperRankingDao(). It holds a GripperRankingRoomDao that is returned as
     * GripperRankingDao.
     */
    @Volatile
    var _gripperRankingDao: GripperRankingRoomDao? = null

    /**
     * Read only by productCategoryDao(). It holds a ProductCategoryEntryDaoImpl, so the stored
     * class name has an extra Entry that the getter and its interface lack.
     */
    @Volatile
    var _productCategoryEntryDao: ProductCategoryEntryDaoImpl? = null

    /**
     * Cache behind moreListDao(), holding the MoreListDaoImpl.
     */
    @Volatile
    var _moreListDao: MoreListDaoImpl? = null

    /**
     * This field is named differently from its neighbours, but it is the cache read and written by
     * lantaVikDao(). Any rename must change every reference there.
     */
    @Volatile
    var contentDao: LantaVikInsertionDao? = null

    /**
     * Cache behind bidirectionalListDao(). The BidirectionalListDaoImpl stored here is returned
     * through `!!` without a cast.
     */
    @Volatile
    var _bidirectionalListDao: BidirectionalListDaoImpl? = null

    /**
     * Cache behind coreLiveEntryDao(), holding the CoreLiveEntryDaoImpl.
     */
    @Volatile
    var _coreLiveEntryDao: CoreLiveEntryDaoImpl? = null

    /**
     * Cache behind userDao(), holding a UserDaoImpl. It is kept apart from _userEntryDao, so
     * userDao() and userEntryDao() never return the same object.
     */
    @Volatile
    var _userDao: UserDaoImpl? = null

    /**
     * Cache behind menuEntryDao(), holding the MenuEntryDaoImpl.
     */
    @Volatile
    var _menuEntryDao: MenuEntryDaoImpl? = null

    /**
     * Cache behind contentEntryDao(). The class stored is ContentEntryDao2, and it is returned as
     * ContentEntryDao without a cast, so the compiler checks that ContentEntryDao2 implements
     * ContentEntryDao.
     */
    @Volatile
    var _contentEntryDao: ContentEntryDao2? = null

    /**
     * Read by followingStoryEntryHandler(). It stores a FollowingStoryEntryDaoImpl and returns it
     * as FollowingStoryEntryHandler.
     */
    @Volatile
    var _followingStoryEntryDao: FollowingStoryEntryDaoImpl? = null

    /**
     * Cache behind commentEntryDao(), holding a CommentEntryDaoImpl. Unlike _entryListDao, it is
     * returned with `!!` and without a cast.
     */
    @Volatile
    var _commentEntryDao: CommentEntryDaoImpl? = null

    /**
     * Read by welveNorEntryInserter(). It holds a WelveNorDaoImpl, so the cached class name lacks
     * the Entry and Inserter parts of the getter's name.
     */
    @Volatile
    var _welveNorDao: WelveNorDaoImpl? = null

    /**
     * Cache behind replyDao(), holding the ReplyDaoImpl.
     */
    @Volatile
    var _replyDao: ReplyDaoImpl? = null

    /**
     * Read by shortsCurationEntryCallback(). It holds a ShortsCurationDaoImpl that is returned as
     * ShortsCurationEntryCallback.
     */
    @Volatile
    var _shortsCurationDao: ShortsCurationDaoImpl? = null

    /**
     * Cache behind vodDao(), holding the VodDaoImpl returned through `!!`.
     */
    @Volatile
    var _vodDao: VodDaoImpl? = null

    /**
     * Cache behind promotionEntryDao(), holding the PromotionEntryDaoImpl.
     */
    @Volatile
    var _promotionEntryDao: PromotionEntryDaoImpl? = null

    /**
     * Cache behind highlightDao(), holding the HighlightDaoImpl returned through `!!`.
     */
    @Volatile
    var _highlightDao: HighlightDaoImpl? = null

    /**
     * Cache behind liveDao(). It stores a LiveDao2 and hands it out as LiveDao through a run-time
     * cast.
     */
    @Volatile
    var _liveDao: LiveDao2? = null

    /**
     * Cache behind galnoToDao(), holding the GalnoToDaoImpl returned through `!!`.
     */
    @Volatile
    var _galnoToDao: GalnoToDaoImpl? = null

    /**
     * Cache behind liveCouponDao(), holding the LiveCouponDaoImpl.
     */
    @Volatile
    var _liveCouponDao: LiveCouponDaoImpl? = null

    /**
     * Cache behind productEntryDao(). The class stored is ProductEntryDao2, and callers receive it
     * as ProductEntryDao through an `as` cast.
     */
    @Volatile
    var _productEntryDao: ProductEntryDao2? = null

    /**
     * Cache behind scheduleEntryDao(). The class stored is ScheduleEntryDao2, and callers receive
     * it as ScheduleEntryDao.
     */
    @Volatile
    var _scheduleEntryDao: ScheduleEntryDao2? = null

    /**
     * Read by notiEntryHandler(). It holds a NotiEntryDaoImpl that is returned as
     * NotiEntryHandler.
     */
    @Volatile
    var _notiEntryDao: NotiEntryDaoImpl? = null

    /**
     * Cache behind cardEntryDao(). The class stored is CardEntryRoomDao, and it is returned as
     * CardEntryDao through `!!` with no cast.
     */
    @Volatile
    var _cardEntryDao: CardEntryRoomDao? = null

    /**
     * Cache behind contentTagDao(), holding the ContentTagDaoImpl returned through `!!`.
     */
    @Volatile
    var _contentTagDao: ContentTagDaoImpl? = null



    /**
     * Returns one LiveDao2 per database object, typed as LiveDao. The first if reads the volatile
     * field without locking, so every call after the first costs two field reads. On a miss it
     * locks, checks again and only then constructs, because another thread may have filled the
     * field in between. Example: threads A and B both see null. A takes the lock, builds LiveDao2
     * and stores it. B then takes the lock, finds the field set and returns A's object.
     */
    override fun liveDao(): LiveDao {
        if (this._liveDao != null) {
            return this._liveDao as LiveDao
        }
        // The monitor is this database object, and every DAO getter here uses the same one. Two
        // threads building different DAOs for the first time therefore wait for each other, but
        // only for the length of one constructor call.
        synchronized(this) {
            if (this._liveDao == null) {
                // LiveDao2 receives this database as its only argument. The `as LiveDao` casts on
                // the return lines are checked at run time, so LiveDao2 must implement LiveDao or
                // each return throws ClassCastException.
                this._liveDao = LiveDao2(this)
            }
            return this._liveDao as LiveDao
        }
    }

    /**
     * Builds and caches a MediaEntryDaoImpl in _mediaEntryDao and returns it as MediaEntryDao. No
     * path in this class clears the field, so the same object is returned for as long as this
     * database object lives. A second InMemoryDatabase_Impl instance gets its own
     * MediaEntryDaoImpl, because the cache is an instance field.
     */
    override fun mediaEntryDao(): MediaEntryDao {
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

    /**
     * The same double-checked pattern over _mediaTabDao. The null test outside the lock is only a
     * shortcut. Correctness rests on the second test inside synchronized(this), which limits
     * MediaTabDaoImpl to one construction per database object even when several first calls
     * overlap.
     */
    override fun mediaTabDao(): MediaTabDao {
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

    /**
     * Returns the cached MenuEntryDaoImpl as MenuEntryDao. Inside the lock the return reads the
     * field again instead of keeping a local. That is enough because the write just above was made
     * by the same thread while holding the same lock.
     */
    override fun menuEntryDao(): MenuEntryDao {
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

    /**
     * The MoreListDaoImpl constructor runs while the lock on this database is held. If it throws,
     * the assignment never happens, the field stays null and the exception reaches the caller, so
     * the next call to moreListDao() attempts construction again.
     */
    override fun moreListDao(): MoreListDao {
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

    /**
     * Backed by _notiEntryDao, whose name differs from the getter's. It builds a NotiEntryDaoImpl
     * on first use and returns it cast to NotiEntryHandler. The cast is checked at run time rather
     * than by the compiler, because the `as` form is used instead of an implicit upcast.
     */
    override fun notiEntryHandler(): NotiEntryHandler {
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

    /**
     * Creates the WelveNorDaoImpl held in _welveNorDao and returns it as WelveNorEntryInserter.
     * The early return skips the lock once the field is set, and the second null test inside the
     * lock stops two racing first callers from each constructing one.
     */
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

    /**
     * The names cross over here. The getter and its return type end in 2, but the object built and
     * stored in _priceFilterEntryDao is a PriceFilterEntryDao. The `as PriceFilterEntryDao2` casts
     * therefore depend on PriceFilterEntryDao implementing PriceFilterEntryDao2, and a rename of
     * either type must keep that relation.
     */
    override fun priceFilterEntryDao2(): PriceFilterEntryDao2 {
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

    /**
     * Stores a ProductCategoryEntryDaoImpl in _productCategoryEntryDao and hands it out as
     * ProductCategoryDao. This getter is the only reader of that field, so every caller of
     * productCategoryDao() shares the same object, and no other getter returns it.
     */
    override fun productCategoryDao(): ProductCategoryDao {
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

    /**
     * Lazily builds the ProductDaoImpl. After the first call has published it, the unlocked check
     * succeeds on every later call from any thread. The lock is only reached by callers that
     * observed null before publication, and at most one of those constructs.
     */
    override fun productDao(): ProductDao {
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

    /**
     * Stores a ProductEntryDao2 and returns it as ProductEntryDao, the opposite naming from
     * priceFilterEntryDao2(), where the suffix sits on the interface. The run-time cast requires
     * ProductEntryDao2 to implement ProductEntryDao.
     */
    override fun productEntryDao(): ProductEntryDao {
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

    /**
     * Builds the ProductExhibitionDaoImpl once. Because JVM monitors are reentrant, a thread
     * already inside another getter's synchronized block could call this getter without blocking
     * on its own lock.
     */
    override fun productExhibitionDao(): ProductExhibitionDao {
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

    /**
     * Returns the ProductTagDaoImpl from _productTagDao, creating it under the shared lock the
     * first time. It is independent of productTagEntryInserter(), which has its own field and
     * class.
     */
    override fun productTagDao(): ProductTagDao {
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

    /**
     * Fills _productTagEntryDao with a ProductTagEntryDaoImpl and returns it as
     * ProductTagEntryInserter. The interface name says inserter while the class name says DAO, so
     * look up usages by the interface when changing it.
     */
    override fun productTagEntryInserter(): ProductTagEntryInserter {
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

    /**
     * Returns the single PromotionEntryDaoImpl for this database. The fast path reads the volatile
     * field twice, once to test and once to return. Since nothing here resets it to null, the
     * second read cannot see null once the first saw a value.
     */
    override fun promotionEntryDao(): PromotionEntryDao {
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

    /**
     * Builds the RankingEntryDaoImpl on demand. The order in which getters are first called does
     * not matter, because each one touches only its own field and the shared lock.
     */
    override fun rankingEntryDao(): RankingEntryDao {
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

    /**
     * Same lazy construction for RankingTabEntryDaoImpl. Example: if rankingEntryDao() is already
     * cached and rankingTabEntryDao() has never run, this call still takes the lock once and
     * builds its own object, because the two caches are separate fields.
     */
    override fun rankingTabEntryDao(): RankingTabEntryDao {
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

    /**
     * Stores a RecommendUserDaoImpl in _recommendUserDao and returns it as RecommendUserEntryDao,
     * so the class name drops the Entry part that the interface has.
     */
    override fun recommendUserEntryDao(): RecommendUserEntryDao {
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

    /**
     * Returns the ReplyDaoImpl, building it under the lock on the first call. The object is shared
     * by every thread that calls replyDao() on this database.
     */
    override fun replyDao(): ReplyDao {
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

    /**
     * Builds the ReservationPushDaoImpl once per database object. The constructor receives this
     * database, not the writable SQLite handle, so no file access is needed just to create the DAO
     * here.
     */
    override fun reservationPushDao(): ReservationPushDao {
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

    /**
     * Returns the cached ReviewDetailDaoImpl as ReviewDetailDao, using the fast-path read, then
     * the locked re-check, then construction.
     */
    override fun reviewDetailDao(): ReviewDetailDao {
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

    /**
     * Stores an object of class ReviewEntryDao and returns it as ReviewEntryDao2. Here the
     * unsuffixed name is the implementation, so `ReviewEntryDao(this)` is a constructor call and
     * not an interface reference.
     */
    override fun reviewEntryDao2(): ReviewEntryDao2 {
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

    /**
     * Builds a ReviewFeedRoomDao on first use and returns it as ReviewFeedDao. The stored class
     * ends in RoomDao rather than Impl, like CardEntryRoomDao and GripperRankingRoomDao.
     */
    override fun reviewFeedDao(): ReviewFeedDao {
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

    /**
     * Stores a RouletteDaoImpl in _rouletteDao and returns it as RouletteTicketDao. The cast is
     * checked when the value is returned, not when it is constructed.
     */
    override fun rouletteTicketDao(): RouletteTicketDao {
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

    /**
     * Returns the ScheduleDaoImpl. It is independent of scheduleEntryDao(), so the two schedule
     * getters never hand out the same object.
     */
    override fun scheduleDao(): ScheduleDao {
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

    /**
     * Stores a ScheduleEntryDao2 and returns it as ScheduleEntryDao through a run-time cast,
     * following the same suffix-on-implementation pattern as productEntryDao().
     */
    override fun scheduleEntryDao(): ScheduleEntryDao {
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

    /**
     * Builds the LantaVikInsertionDao and returns it as LantaVikDao. The stored type and the
     * returned type have different names, so the `as LantaVikDao` casts hold only while
     * LantaVikInsertionDao implements LantaVikDao.
     */
    override fun lantaVikDao(): LantaVikDao {
        if (this.contentDao != null) {
            return this.contentDao as LantaVikDao
        }
        synchronized(this) {
            // This runs at most once per database instance. The stored LantaVikInsertionDao is
            // handed out as LantaVikDao from then on.
            if (this.contentDao == null) {
                this.contentDao = LantaVikInsertionDao(this)
            }
            return this.contentDao as LantaVikDao
        }
    }

    /**
     * Stores a ShortsCurationDaoImpl and returns it as ShortsCurationEntryCallback. Callers see
     * only the interface named Callback, and the object is built once per database like every
     * other DAO here.
     */
    override fun shortsCurationEntryCallback(): ShortsCurationEntryCallback {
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

    /**
     * Lazily creates the ActivatedProductDaoImpl. If construction throws inside the lock, the
     * exception leaves the monitor released on the way out, so other getters are not left blocked.
     */
    override fun activatedProductDao(): ActivatedProductDao {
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

    /**
     * Returns the StoreEntryDaoImpl as StoreEntryDao, building it once under the shared monitor.
     */
    override fun storeEntryDao(): StoreEntryDao {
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

    /**
     * Stores a FollowingStoryEntryDaoImpl and returns it as FollowingStoryEntryHandler. The field
     * is _followingStoryEntryDao, unrelated to _followingDao, which followingDao() fills.
     */
    override fun followingStoryEntryHandler(): FollowingStoryEntryHandler {
        if (this._followingStoryEntryDao != null) {
            return this._followingStoryEntryDao as FollowingStoryEntryHandler
        }
        synchronized(this) {
            if (this._followingStoryEntryDao == null) {
                this._followingStoryEntryDao = FollowingStoryEntryDaoImpl(this)
            }
            return this._followingStoryEntryDao as FollowingStoryEntryHandler
        }
    }

    /**
     * Builds the BannerEntryDaoImpl once. The value returned to a second thread is the exact
     * object the first thread created, not a copy, because the field holds a reference.
     */
    override fun bannerEntryDao(): BannerEntryDao {
        if (this._bannerEntryDao != null) {
            return this._bannerEntryDao as BannerEntryDao
        }
        synchronized(this) {
            if (this._bannerEntryDao == null) {
                this._bannerEntryDao = BannerEntryDaoImpl(this)
            }
            return this._bannerEntryDao as BannerEntryDao
        }
    }

    /**
     * Returns the LiveCouponDaoImpl, creating it on the first call. Its cache is separate from
     * _liveDao, so calling liveDao() first does not build this DAO.
     */
    override fun liveCouponDao(): LiveCouponDao {
        if (this._liveCouponDao != null) {
            return this._liveCouponDao as LiveCouponDao
        }
        synchronized(this) {
            if (this._liveCouponDao == null) {
                this._liveCouponDao = LiveCouponDaoImpl(this)
            }
            return this._liveCouponDao as LiveCouponDao
        }
    }

    /**
     * Lazily creates the KeywordDaoImpl under synchronized(this) and returns it as KeywordDao from
     * then on.
     */
    override fun keywordDao(): KeywordDao {
        if (this._keywordDao != null) {
            return this._keywordDao as KeywordDao
        }
        synchronized(this) {
            if (this._keywordDao == null) {
                this._keywordDao = KeywordDaoImpl(this)
            }
            return this._keywordDao as KeywordDao
        }
    }


    /**
     * Returns the ThemeEntryDaoImpl. The double check means that of N threads arriving together on
     * a null field, exactly one runs the constructor and the others return its result.
     */
    override fun themeEntryDao(): ThemeEntryDao {
        if (this._themeEntryDao != null) {
            return this._themeEntryDao as ThemeEntryDao
        }
        synchronized(this) {
            if (this._themeEntryDao == null) {
                this._themeEntryDao = ThemeEntryDaoImpl(this)
            }
            return this._themeEntryDao as ThemeEntryDao
        }
    }

    /**
     * Builds the ContentExhibitionDaoImpl once and returns it as ContentExhibitionDao through a
     * run-time cast.
     */
    override fun contentExhibitionDao(): ContentExhibitionDao {
        if (this._contentExhibitionDao != null) {
            return this._contentExhibitionDao as ContentExhibitionDao
        }
        synchronized(this) {
            if (this._contentExhibitionDao == null) {
                this._contentExhibitionDao = ContentExhibitionDaoImpl(this)
            }
            return this._contentExhibitionDao as ContentExhibitionDao
        }
    }

    /**
     * Returns the CoreLiveEntryDaoImpl, constructing it under the lock when the volatile field is
     * still null.
     */
    override fun coreLiveEntryDao(): CoreLiveEntryDao {
        if (this._coreLiveEntryDao != null) {
            return this._coreLiveEntryDao as CoreLiveEntryDao
        }
        synchronized(this) {
            if (this._coreLiveEntryDao == null) {
                this._coreLiveEntryDao = CoreLiveEntryDaoImpl(this)
            }
            return this._coreLiveEntryDao as CoreLiveEntryDao
        }
    }


    /**
     * Lazily creates the TopicEntryDaoImpl. Only the first caller per database object pays for
     * construction and the lock.
     */
    override fun topicEntryDao(): TopicEntryDao {
        if (this._topicEntryDao != null) {
            return this._topicEntryDao as TopicEntryDao
        }
        synchronized(this) {
            if (this._topicEntryDao == null) {
                this._topicEntryDao = TopicEntryDaoImpl(this)
            }
            return this._topicEntryDao as TopicEntryDao
        }
    }

    /**
     * Stores a DiscoverEntryDaoImpl and returns it as DiscoverEntryHandler. The getter name
     * follows the interface, while the field name follows the class.
     */
    override fun discoverEntryHandler(): DiscoverEntryHandler {
        if (this._discoverEntryDao != null) {
            return this._discoverEntryDao as DiscoverEntryHandler
        }
        synchronized(this) {
            if (this._discoverEntryDao == null) {
                this._discoverEntryDao = DiscoverEntryDaoImpl(this)
            }
            return this._discoverEntryDao as DiscoverEntryHandler
        }
    }

    /**
     * Stores a GripperEntryDao object and returns it as GripperEntryDao2. As with
     * reviewEntryDao2(), the unsuffixed type is what gets constructed here.
     */
    override fun gripperEntryDao2(): GripperEntryDao2 {
        if (this._gripperEntryDao != null) {
            return this._gripperEntryDao as GripperEntryDao2
        }
        synchronized(this) {
            if (this._gripperEntryDao == null) {
                this._gripperEntryDao = GripperEntryDao(this)
            }
            return this._gripperEntryDao as GripperEntryDao2
        }
    }

    /**
     * Uses _entryListDao, whose name shares nothing with the getter, to hold an EntryListDaoImpl
     * that is returned as CommentEntryDao2. commentEntryDao() has its own field, so the two
     * getters return distinct objects.
     */
    override fun commentEntryDao2(): CommentEntryDao2 {
        if (this._entryListDao != null) {
            return this._entryListDao as CommentEntryDao2
        }
        synchronized(this) {
            if (this._entryListDao == null) {
                this._entryListDao = EntryListDaoImpl(this)
            }
            return this._entryListDao as CommentEntryDao2
        }
    }

    /**
     * Builds a GripperRankingRoomDao on first call and returns it as GripperRankingDao. It is
     * separate from the gripper entry DAO cached in _gripperEntryDao.
     */
    override fun gripperRankingDao(): GripperRankingDao {
        if (this._gripperRankingDao != null) {
            return this._gripperRankingDao as GripperRankingDao
        }
        synchronized(this) {
            if (this._gripperRankingDao == null) {
                this._gripperRankingDao = GripperRankingRoomDao(this)
            }
            return this._gripperRankingDao as GripperRankingDao
        }
    }

  /**
   * Empties every table but keeps the schema, the views and room_master_table, so the stored
   * identity row survives and a later open still matches. The deletes run inside one transaction.
   * The checkpoint and VACUUM run in finally, so they also run after a failed delete, and the
   * exception is still thrown to the caller afterwards.
   */
  public override fun clearAllTables() {
    // Room's main-thread check runs before the handle is fetched and before the try block, so a
    // rejected call touches neither the transaction nor any table.
    super.assertNotMainThread()
    // Fetching writableDatabase opens the file through the open helper if it is not yet open,
    // which runs the delegate's create or validation path before any delete. This line sits
    // outside the try, so a failure here skips endTransaction, the checkpoint and VACUUM.
    val _db = super.openHelper.writableDatabase
    try {
      // If the caller already has a transaction open on this connection, this one nests inside it,
      // and nothing it does is committed until the outer transaction ends.
      super.beginTransaction()
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      // The DELETE order matches the table list given to InvalidationTracker and the CREATE order
      // in createAllTables. With foreign_keys ON from onOpen, deleting from LiveEntity also
      // cascades into LiveCouponEntity and RouletteEntity, so those later DELETEs find nothing
      // left.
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
      // Cascade example: an Entry row with entryId 7 removes the CardEntryEntity,
      // BannerEntryEntity and every other child row keyed 7. Entry uses AUTOINCREMENT, whose
      // counter lives in sqlite_sequence, which is not cleared here. If the highest entryId ever
      // issued was 120, the next insert after this clear still gets 121.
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
      // Marks the transaction for commit. If any DELETE above threw, this line is skipped and
      // endTransaction rolls back, leaving every table as it was.
      super.setTransactionSuccessful()
    } finally {
      // Runs on both paths. In the nested case, the outer transaction is still open after this
      // call and none of the deletes are committed yet.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").use {
        it.moveToFirst()
      }
      // VACUUM cannot run inside a transaction
      if (!_db.inTransaction()) {
        // Rebuilds the file to release pages freed by the deletes. Example: when clearAllTables is
        // called inside a caller's transaction, inTransaction() is still true after
        // endTransaction, so VACUUM is skipped and the file keeps its size until a later call made
        // outside any transaction.
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Builds the tracker that tells observers when tables change. It takes three inputs: a
   * shadow-table map, a map from each view to the base tables it reads, and the list of tables
   * that can be observed. An observer on a view is notified by a write to any table in that view's
   * set, and a table missing from the final list cannot be observed at all.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    // No table in this schema is mapped to a shadow table, so the map is passed empty. Capacity 0
    // reflects that no entry is ever put into it.
    val _shadowTablesMap = HashMap<String, String>(0)
    // Sized 38, which matches both the number of views created in createAllTables and the number
    // of puts that follow. Keys are lower-case view names. Values name base tables only and never
    // another view.
    val _viewTables = HashMap<String, Set<String>>(38)
    // VodView joins VodEntity with UserEntity, FollowingEntity, BlockingEntity and
    // ActivatedProductEntity. A change to any of these five tables, such as a new BlockingEntity
    // row, notifies observers of VodView.
    _viewTables.put("vodview", hashSetOf("VodEntity", "UserEntity", "FollowingEntity", "BlockingEntity", "ActivatedProductEntity"))
    _viewTables.put("liveview", hashSetOf("LiveEntity", "UserEntity", "FollowingEntity", "BlockingEntity"))
    _viewTables.put("galnotoview", hashSetOf("GalnoToEntity", "UserEntity", "FollowingEntity", "BlockingEntity"))
    // Every view built on Entry lists Entry next to its child tables. A change to Entry alone, for
    // example a deleted list row that cascades away its children, is enough to notify the view's
    // observers.
    _viewTables.put("notientryview", hashSetOf("Entry", "NotiEntryEntity"))
    // ReplyEntryView also reads UserEntryEntity, FollowingEntity and BlockingEntity through its
    // joins. Following or blocking a user therefore refreshes reply queries as well as profile
    // queries.
    _viewTables.put("replyentryview", hashSetOf("Entry", "ReplyEntryEntity", "UserEntryEntity", "FollowingEntity", "BlockingEntity"))
    _viewTables.put("commententryview", hashSetOf("Entry", "CommentEntryEntity", "UserEntryEntity", "FollowingEntity", "BlockingEntity"))
    _viewTables.put("clipview", hashSetOf("ClipEntity", "UserEntity", "FollowingEntity", "BlockingEntity", "ActivatedProductEntity"))
    _viewTables.put("contentanduserentryview", hashSetOf("Entry", "ContentEntryEntity", "UserEntryEntity", "FollowingEntity", "BlockingEntity", "ProductEntryEntity"))
    _viewTables.put("contententryview", hashSetOf("Entry", "ContentEntryEntity"))
    // CardEntryView reads eight tables through one INNER JOIN and six LEFT JOINs, and all eight
    // are listed. A change in ReviewEntryEntity refreshes card queries even though reviews are
    // only LEFT JOINed.
    _viewTables.put("cardentryview", hashSetOf("Entry", "CardEntryEntity", "ContentEntryEntity", "UserEntryEntity", "FollowingEntity", "BlockingEntity", "ProductEntryEntity", "ReviewEntryEntity"))
    _viewTables.put("userentryview", hashSetOf("Entry", "UserEntryEntity", "FollowingEntity", "BlockingEntity"))
    _viewTables.put("producttagentryview", hashSetOf("Entry", "ProductTagEntryEntity"))
    _viewTables.put("productentryview", hashSetOf("Entry", "ProductEntryEntity"))
    _viewTables.put("contentcategoryentryview", hashSetOf("Entry", "ContentCategoryEntryEntity"))
    // ReviewFeedEntryView pulls in ReviewEntryEntity, UserEntryEntity and ProductEntryEntity
    // through LEFT JOINs on the same entryId, so each of them appears in its set.
    _viewTables.put("reviewfeedentryview", hashSetOf("Entry", "ReviewFeedEntryEntity", "ReviewEntryEntity", "UserEntryEntity", "ProductEntryEntity"))
    _viewTables.put("storeentryview", hashSetOf("Entry", "StoreEntryEntity"))
    _viewTables.put("pricefilterentryview", hashSetOf("Entry", "PriceFilterEntryEntity"))
    _viewTables.put("topicentryview", hashSetOf("Entry", "TopicEntryEntity"))
    _viewTables.put("bannerentryview", hashSetOf("Entry", "BannerEntryEntity"))
    _viewTables.put("discoverentryview", hashSetOf("Entry", "DiscoverEntryEntity"))
    // ScheduleEntryView reads FollowingEntity and ReservationPushEntity through LEFT JOINs, so
    // toggling a reservation row or a following row notifies its observers.
    _viewTables.put("scheduleentryview", hashSetOf("Entry", "ScheduleEntryEntity", "FollowingEntity", "ReservationPushEntity"))
    // ScheduleView reads only ScheduleEntity and ReservationPushEntity. It has no Entry table,
    // because it is built directly on ScheduleEntity.
    _viewTables.put("scheduleview", hashSetOf("ScheduleEntity", "ReservationPushEntity"))
    _viewTables.put("themeentryview", hashSetOf("Entry", "ThemeEntryEntity"))
    _viewTables.put("welriviaentryview", hashSetOf("Entry", "WelriViaEntryEntity"))
    _viewTables.put("recommenduserentryview", hashSetOf("Entry", "RecommendUserEntryEntity"))
    _viewTables.put("rankingtabentryview", hashSetOf("Entry", "RankingTabEntryEntity"))
    _viewTables.put("rankingentryview", hashSetOf("Entry", "RankingEntryEntity"))
    _viewTables.put("gripperentryview", hashSetOf("Entry", "GripperEntryEntity"))
    _viewTables.put("productcategoryentryview", hashSetOf("Entry", "ProductCategoryEntryEntity"))
    _viewTables.put("coreliveentryview", hashSetOf("Entry", "CoreLiveEntryEntity"))
    _viewTables.put("menuentryview", hashSetOf("Entry", "MenuEntryEntity"))
    _viewTables.put("followingstoryentryview", hashSetOf("Entry", "FollowingStoryEntryEntity"))
    _viewTables.put("welvenorentryview", hashSetOf("Entry", "welveNorEntryEntity"))
    _viewTables.put("shortscurationentryview", hashSetOf("Entry", "shortsCurationEntryEntity"))
    _viewTables.put("mediatabentryview", hashSetOf("Entry", "mediaTabEntryEntity"))
    _viewTables.put("mediaentryview", hashSetOf("Entry", "mediaEntryEntity"))
    _viewTables.put("promotionentryview", hashSetOf("Entry", "PromotionEntryEntity"))
    // ProfileView joins ScheduleView rather than ScheduleEntity, so its set lists ScheduleView's
    // own tables, ScheduleEntity and ReservationPushEntity, next to UserEntity, FollowingEntity
    // and BlockingEntity. Example: inserting a ReservationPushEntity row notifies ProfileView
    // observers through that indirect join.
    _viewTables.put("profileview", hashSetOf("UserEntity", "FollowingEntity", "BlockingEntity", "ScheduleEntity", "ReservationPushEntity"))
    // The observable table list has the same order as the CREATE TABLE statements and the DELETEs
    // in clearAllTables. Views are not listed here; they are reached only through _viewTables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "MoreListEntity", "BidirectionalListEntity", "UserEntity", "ContentEntryEntity", "VodEntity", "HighlightEntity", "LiveEntity", "GalnoToEntity", "LiveCouponEntity", "ProductEntryEntity", "ClipEntity", "CommentEntryListInfoEntity", "ScheduleEntity", "ProductTagEntryEntity", "UserEntryEntity", "ContentTagEntity", "ProductTagEntity", "ContentExhibitionEntity", "ProductExhibitionEntity", "Entry", "CardEntryEntity", "BannerEntryEntity", "NotiEntryEntity", "ScheduleEntryEntity", "CommentEntryEntity", "ReplyEntryEntity", "ActivatedProductEntity", "ContentCategoryEntryEntity", "CouponCountInfoEntity", "FollowingEntity", "BlockingEntity", "ReviewEntryEntity", "ReviewFeedEntryEntity", "ProductEntity", "ReviewDetailEntity", "StoreEntryEntity", "PriceFilterEntryEntity", "TopicEntryEntity", "KeywordEntity", "DiscoverEntryEntity", "ReservationPushEntity", "ThemeEntryEntity", "RouletteEntity", "CategoryEntity", "ThemeEntity", "WelriViaEntryEntity", "RecommendUserEntryEntity", "RankingTabEntryEntity", "RankingEntryEntity", "GripperEntryEntity", "GripperRankingEntity", "ProductCategoryEntryEntity", "LantaVikEntity", "CoreLiveEntryEntity", "MenuEntryEntity", "CategoryProductTagEntity", "FollowingStoryEntryEntity", "WelveNorEntryEntity", "ShortsCurationEntryEntity", "MediaTabEntryEntity", "MediaEntryEntity", "PromotionEntryEntity")
  }

  @JvmField
  @Volatile
  public var _lantaVikInsertionDao: LantaVikInsertionDao? = null

  /**
   * Builds the SupportSQLiteOpenHelper through which Room reaches the file. The RoomOpenHelper
   * callback wraps the anonymous Delegate below, whose methods run as the file is opened:
   * createAllTables and onCreate for a new file, dropAllTables for a destructive reset,
   * onValidateSchema when an existing file must be checked, and onOpen on every open.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The constructor argument 1 is the schema version; the two hashes after the callback are the
    // identity hash and a legacy hash, and the first must equal the one written in createAllTables.
    val _openCallback: RoomOpenHelper = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      // Validates the tables and views that follow FollowingStoryEntryEntity.
      public fun validateRemainingSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Same comparison as in onValidateSchema: each column, foreign key and index must match what
        // createAllTables created,
        // or validation fails.
        val _columnsWelveNorEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
        // welveNorEntryEntryId is both the primary key and the foreign key to Entry.entryId. Each
        // WelveNorEntryEntity row therefore belongs to exactly one Entry row and goes away with
        // it.
        _columnsWelveNorEntryEntity.put("welveNorEntryEntryId",
            TableInfo.Column("welveNorEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsWelveNorEntryEntity.put("storyId", TableInfo.Column("storyId", "TEXT", true, 0, null, 1))
        _columnsWelveNorEntryEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        _columnsWelveNorEntryEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null, 1))
        // profileUrl is the first nullable column of this table. notNull false must match the
        // missing NOT NULL in the CREATE TABLE, and TableInfo equality fails if only one side
        // changes.
        _columnsWelveNorEntryEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", false, 0, null, 1))
        _columnsWelveNorEntryEntity.put("sellerGrade", TableInfo.Column("sellerGrade", "INTEGER", false, 0, null, 1))
        _columnsWelveNorEntryEntity.put("live", TableInfo.Column("live", "INTEGER", true, 0, null, 1))
        _columnsWelveNorEntryEntity.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        _columnsWelveNorEntryEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
        _columnsWelveNorEntryEntity.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true, 0, null, 1))
        _columnsWelveNorEntryEntity.put("commentCount", TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1))
        _columnsWelveNorEntryEntity.put("like", TableInfo.Column("like", "INTEGER", true, 0, null, 1))
        _columnsWelveNorEntryEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysWelveNorEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // The arguments are the parent table, the ON DELETE action, the ON UPDATE action, then
        // child and parent columns. They match `REFERENCES Entry(entryId) ON UPDATE NO ACTION ON
        // DELETE CASCADE`; the statement names UPDATE first, but this constructor takes DELETE
        // first.
        _foreignKeysWelveNorEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("welveNorEntryEntryId"), Arrays.asList("entryId")))
        // The expected index set is empty for WelveNorEntryEntity, unlike Entry, LiveCouponEntity
        // and RouletteEntity, each of whose checks includes one index.
        val _indicesWelveNorEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWelveNorEntryEntity: TableInfo = TableInfo("WelveNorEntryEntity",
            _columnsWelveNorEntryEntity, _foreignKeysWelveNorEntryEntity,
            _indicesWelveNorEntryEntity)
        // TableInfo.read loads the table's current columns, foreign keys and indices from the
        // opened database, so the comparison is against what is actually stored rather than what
        // createAllTables once ran.
        val _existingWelveNorEntryEntity: TableInfo = TableInfo.read(db, "WelveNorEntryEntity")
        // On the first mismatch the method returns at once. Later tables and views are not read,
        // so one report names one problem even when several exist.
        if (!_infoWelveNorEntryEntity.equals(_existingWelveNorEntryEntity)) {
          // The message names the table, its entity class and both descriptions. A false result
          // makes RoomOpenHelper reject the open and report this text.
          return RoomOpenHelper.ValidationResult(false,
              "WelveNorEntryEntity(show.grip.data.database.entities.WelveNorEntryEntity).\n Expected:\n" + _infoWelveNorEntryEntity + "\n Found:\n" + _existingWelveNorEntryEntity)
        }
        // ShortsCurationEntryEntity's key column ends in EntityId rather than EntryId. The same
        // spelling must be used here, in CREATE TABLE and in ShortsCurationEntryView's join.
        val _columnsShortsCurationEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
        _columnsShortsCurationEntryEntity.put("shortsCurationEntryEntityId",
            TableInfo.Column("shortsCurationEntryEntityId", "INTEGER", true, 1, null, 1))
        _columnsShortsCurationEntryEntity.put("shortId", TableInfo.Column("shortId", "TEXT", true, 0, null, 1))
        _columnsShortsCurationEntryEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsShortsCurationEntryEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null, 1))
        _columnsShortsCurationEntryEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", false, 0, null, 1))
        _columnsShortsCurationEntryEntity.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0, null, 1))
        _columnsShortsCurationEntryEntity.put("playbackUrl", TableInfo.Column("playbackUrl", "TEXT", true, 0, null, 1))
        _columnsShortsCurationEntryEntity.put("productId", TableInfo.Column("productId", "TEXT", false, 0, null, 1))
        _columnsShortsCurationEntryEntity.put("productName", TableInfo.Column("productName", "TEXT", false, 0, null, 1))
        _columnsShortsCurationEntryEntity.put("productImageUrl",
            TableInfo.Column("productImageUrl", "TEXT", false, 0, null, 1))
        _columnsShortsCurationEntryEntity.put("productPrice", TableInfo.Column("productPrice", "TEXT", false, 0, null, 1))
        _columnsShortsCurationEntryEntity.put("productDiscountRate",
            TableInfo.Column("productDiscountRate", "TEXT", false, 0, null, 1))
        _columnsShortsCurationEntryEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        val _foreignKeysShortsCurationEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysShortsCurationEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("shortsCurationEntryEntityId"), Arrays.asList("entryId")))
        val _indicesShortsCurationEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoShortsCurationEntryEntity: TableInfo = TableInfo("ShortsCurationEntryEntity",
            _columnsShortsCurationEntryEntity, _foreignKeysShortsCurationEntryEntity,
            _indicesShortsCurationEntryEntity)
        val _existingShortsCurationEntryEntity: TableInfo = TableInfo.read(db, "ShortsCurationEntryEntity")
        if (!_infoShortsCurationEntryEntity.equals(_existingShortsCurationEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ShortsCurationEntryEntity(show.grip.data.database.entities.ShortsCurationEntryEntity).\n Expected:\n" + _infoShortsCurationEntryEntity + "\n Found:\n" + _existingShortsCurationEntryEntity)
        }
        // MediaTabEntryEntity keeps its own cursor and more columns per tab row, and all seven
        // columns are NOT NULL.
        val _columnsMediaTabEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsMediaTabEntryEntity.put("mediaTabEntryEntityId",
            TableInfo.Column("mediaTabEntryEntityId", "INTEGER", true, 1, null, 1))
        _columnsMediaTabEntryEntity.put("tabSeq", TableInfo.Column("tabSeq", "INTEGER", true, 0, null, 1))
        _columnsMediaTabEntryEntity.put("tabName", TableInfo.Column("tabName", "TEXT", true, 0, null, 1))
        _columnsMediaTabEntryEntity.put("cursor", TableInfo.Column("cursor", "INTEGER", true, 0, null, 1))
        _columnsMediaTabEntryEntity.put("more", TableInfo.Column("more", "INTEGER", true, 0, null, 1))
        _columnsMediaTabEntryEntity.put("scheme", TableInfo.Column("scheme", "TEXT", true, 0, null, 1))
        _columnsMediaTabEntryEntity.put("isRanking", TableInfo.Column("isRanking", "INTEGER", true, 0, null, 1))
        val _foreignKeysMediaTabEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysMediaTabEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("mediaTabEntryEntityId"), Arrays.asList("entryId")))
        val _indicesMediaTabEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMediaTabEntryEntity: TableInfo = TableInfo("MediaTabEntryEntity",
            _columnsMediaTabEntryEntity, _foreignKeysMediaTabEntryEntity,
            _indicesMediaTabEntryEntity)
        val _existingMediaTabEntryEntity: TableInfo = TableInfo.read(db, "MediaTabEntryEntity")
        if (!_infoMediaTabEntryEntity.equals(_existingMediaTabEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "MediaTabEntryEntity(show.grip.data.database.entities.MediaTabEntryEntity).\n Expected:\n" + _infoMediaTabEntryEntity + "\n Found:\n" + _existingMediaTabEntryEntity)
        }
        // mediaSubInfo is the only nullable column in MediaEntryEntity; couponInfo and mediaType
        // must be NOT NULL on both sides of the comparison.
        val _columnsMediaEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsMediaEntryEntity.put("mediaEntryEntityId",
            TableInfo.Column("mediaEntryEntityId", "INTEGER", true, 1, null, 1))
        _columnsMediaEntryEntity.put("couponInfo", TableInfo.Column("couponInfo", "TEXT", true, 0, null, 1))
        _columnsMediaEntryEntity.put("mediaType", TableInfo.Column("mediaType", "TEXT", true, 0, null, 1))
        _columnsMediaEntryEntity.put("mediaSubInfo", TableInfo.Column("mediaSubInfo", "TEXT", false, 0, null, 1))
        val _foreignKeysMediaEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysMediaEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("mediaEntryEntityId"), Arrays.asList("entryId")))
        val _indicesMediaEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMediaEntryEntity: TableInfo = TableInfo("MediaEntryEntity",
            _columnsMediaEntryEntity, _foreignKeysMediaEntryEntity, _indicesMediaEntryEntity)
        val _existingMediaEntryEntity: TableInfo = TableInfo.read(db, "MediaEntryEntity")
        if (!_infoMediaEntryEntity.equals(_existingMediaEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "MediaEntryEntity(show.grip.data.database.entities.MediaEntryEntity).\n Expected:\n" + _infoMediaEntryEntity + "\n Found:\n" + _existingMediaEntryEntity)
        }
        // All nine PromotionEntryEntity columns are NOT NULL, so notNull is true on every entry
        // here.
        val _columnsPromotionEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsPromotionEntryEntity.put("promotionEntryEntryId",
            TableInfo.Column("promotionEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsPromotionEntryEntity.put("bgColor", TableInfo.Column("bgColor", "TEXT", true, 0, null, 1))
        _columnsPromotionEntryEntity.put("cursor", TableInfo.Column("cursor", "INTEGER", true, 0, null, 1))
        _columnsPromotionEntryEntity.put("image", TableInfo.Column("image", "TEXT", true, 0, null, 1))
        _columnsPromotionEntryEntity.put("more", TableInfo.Column("more", "INTEGER", true, 0, null, 1))
        _columnsPromotionEntryEntity.put("promotionComponentSeq",
            TableInfo.Column("promotionComponentSeq", "INTEGER", true, 0, null, 1))
        _columnsPromotionEntryEntity.put("promotionType", TableInfo.Column("promotionType", "TEXT", true, 0, null, 1))
        _columnsPromotionEntryEntity.put("scheme", TableInfo.Column("scheme", "TEXT", true, 0, null, 1))
        _columnsPromotionEntryEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        val _foreignKeysPromotionEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysPromotionEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("promotionEntryEntryId"), Arrays.asList("entryId")))
        val _indicesPromotionEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPromotionEntryEntity: TableInfo = TableInfo("PromotionEntryEntity",
            _columnsPromotionEntryEntity, _foreignKeysPromotionEntryEntity,
            _indicesPromotionEntryEntity)
        val _existingPromotionEntryEntity: TableInfo = TableInfo.read(db, "PromotionEntryEntity")
        if (!_infoPromotionEntryEntity.equals(_existingPromotionEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "PromotionEntryEntity(show.grip.data.database.entities.PromotionEntryEntity).\n Expected:\n" + _infoPromotionEntryEntity + "\n Found:\n" + _existingPromotionEntryEntity)
        }
        // A view is compared by its full CREATE VIEW text, so any change in whitespace or case
        // must be made both here and in createAllTables.
        val _infoVodView: ViewInfo = ViewInfo("VodView",
            "CREATE VIEW `VodView` AS SELECT * FROM VodEntity\n        INNER JOIN UserEntity ON VodEntity.vodUserId = UserEntity.userId\n        LEFT JOIN FollowingEntity ON VodEntity.vodUserId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON VodEntity.vodUserId = BlockingEntity.blockingUserId\n        LEFT JOIN ActivatedProductEntity ON VodEntity.vodActivatedProductId = ActivatedProductEntity.productId")
        // ViewInfo.read fetches the view's stored SQL text for comparison. In VodView the
        // UserEntity join is INNER, so a video whose vodUserId has no UserEntity row drops out,
        // while missing following, blocking or product rows only leave nulls.
        val _existingVodView: ViewInfo = ViewInfo.read(db, "VodView")
        if (!_infoVodView.equals(_existingVodView)) {
          return RoomOpenHelper.ValidationResult(false,
              "VodView(show.grip.data.database.views.VodView).\n Expected:\n" + _infoVodView + "\n Found:\n" + _existingVodView)
        }
        // LiveView joins FollowingEntity and BlockingEntity on UserEntity.userId rather than on
        // LiveEntity.liveUserId. The INNER JOIN makes the two equal, so the rows returned are the
        // same.
        val _infoLiveView: ViewInfo = ViewInfo("LiveView",
            "CREATE VIEW `LiveView` AS SELECT * FROM LiveEntity\n        INNER JOIN UserEntity ON LiveEntity.liveUserId = UserEntity.userId\n        LEFT JOIN FollowingEntity ON UserEntity.userId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON UserEntity.userId = BlockingEntity.blockingUserId")
        val _existingLiveView: ViewInfo = ViewInfo.read(db, "LiveView")
        if (!_infoLiveView.equals(_existingLiveView)) {
          return RoomOpenHelper.ValidationResult(false,
              "LiveView(show.grip.data.database.views.LiveView).\n Expected:\n" + _infoLiveView + "\n Found:\n" + _existingLiveView)
        }
        val _infoGalnoToView: ViewInfo = ViewInfo("GalnoToView",
            "CREATE VIEW `GalnoToView` AS SELECT * FROM GalnoToEntity\n        INNER JOIN UserEntity ON GalnoToEntity.ownerId = UserEntity.userId\n        LEFT JOIN FollowingEntity ON UserEntity.userId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON UserEntity.userId = BlockingEntity.blockingUserId")
        val _existingGalnoToView: ViewInfo = ViewInfo.read(db, "GalnoToView")
        if (!_infoGalnoToView.equals(_existingGalnoToView)) {
          return RoomOpenHelper.ValidationResult(false,
              "GalnoToView(show.grip.data.database.views.GalnoToView).\n Expected:\n" + _infoGalnoToView + "\n Found:\n" + _existingGalnoToView)
        }
        // NotiEntryView returns one row per Entry that has a NotiEntryEntity child. Entries of
        // other kinds in the same list are excluded by the INNER JOIN.
        val _infoNotiEntryView: ViewInfo = ViewInfo("NotiEntryView",
            "CREATE VIEW `NotiEntryView` AS SELECT * FROM Entry\n        INNER JOIN NotiEntryEntity ON Entry.entryId = NotiEntryEntity.notiEntryEntryId")
        val _existingNotiEntryView: ViewInfo = ViewInfo.read(db, "NotiEntryView")
        if (!_infoNotiEntryView.equals(_existingNotiEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "NotiEntryView(show.grip.data.database.views.NotiEntryView).\n Expected:\n" + _infoNotiEntryView + "\n Found:\n" + _existingNotiEntryView)
        }
        // Both ReplyEntryEntity and UserEntryEntity are INNER JOINed on the same entryId, so a
        // reply entry appears only when both child rows exist. The view's own ORDER BY sorts rows
        // by commentSeq ascending.
        val _infoReplyEntryView: ViewInfo = ViewInfo("ReplyEntryView",
            "CREATE VIEW `ReplyEntryView` AS SELECT * FROM Entry\n    INNER JOIN ReplyEntryEntity ON Entry.entryId = ReplyEntryEntity.replyEntryEntryId\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n    LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId\n    ORDER BY commentSeq ASC")
        val _existingReplyEntryView: ViewInfo = ViewInfo.read(db, "ReplyEntryView")
        if (!_infoReplyEntryView.equals(_existingReplyEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "ReplyEntryView(show.grip.data.database.views.ReplyEntryView).\n Expected:\n" + _infoReplyEntryView + "\n Found:\n" + _existingReplyEntryView)
        }
        // CommentEntryView has the same shape as ReplyEntryView with CommentEntryEntity in place
        // of ReplyEntryEntity. Example: an Entry with a CommentEntryEntity row but no
        // UserEntryEntity row is absent from this view.
        val _infoCommentEntryView: ViewInfo = ViewInfo("CommentEntryView",
            "CREATE VIEW `CommentEntryView` AS SELECT * FROM Entry\n        INNER JOIN CommentEntryEntity ON Entry.entryId = CommentEntryEntity.commentEntryEntryId\n        INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n        LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId\n        ORDER BY commentSeq ASC")
        val _existingCommentEntryView: ViewInfo = ViewInfo.read(db, "CommentEntryView")
        if (!_infoCommentEntryView.equals(_existingCommentEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "CommentEntryView(show.grip.data.database.views.CommentEntryView).\n Expected:\n" + _infoCommentEntryView + "\n Found:\n" + _existingCommentEntryView)
        }
        // ClipView mirrors VodView for ClipEntity, joining on clipUserId and
        // clipActivatedProductId; the only required join is UserEntity.
        val _infoClipView: ViewInfo = ViewInfo("ClipView",
            "CREATE VIEW `ClipView` AS SELECT * FROM ClipEntity\n        INNER JOIN UserEntity ON ClipEntity.clipUserId = UserEntity.userId\n        LEFT JOIN FollowingEntity ON ClipEntity.clipUserId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON ClipEntity.clipUserId = BlockingEntity.blockingUserId\n        LEFT JOIN ActivatedProductEntity ON ClipEntity.clipActivatedProductId = ActivatedProductEntity.productId")
        val _existingClipView: ViewInfo = ViewInfo.read(db, "ClipView")
        if (!_infoClipView.equals(_existingClipView)) {
          return RoomOpenHelper.ValidationResult(false,
              "ClipView(show.grip.data.database.views.ClipView).\n Expected:\n" + _infoClipView + "\n Found:\n" + _existingClipView)
        }
        // ContentAndUserEntryView needs both a ContentEntryEntity and a UserEntryEntity row for an
        // entry; product, following and blocking data are optional LEFT JOINs.
        val _infoContentAndUserEntryView: ViewInfo = ViewInfo("ContentAndUserEntryView",
            "CREATE VIEW `ContentAndUserEntryView` AS SELECT * FROM Entry\n    INNER JOIN ContentEntryEntity ON Entry.entryId = ContentEntryEntity.contentEntryEntryId\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n    LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId\n    LEFT JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId")
        val _existingContentAndUserEntryView: ViewInfo = ViewInfo.read(db, "ContentAndUserEntryView")
        if (!_infoContentAndUserEntryView.equals(_existingContentAndUserEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "ContentAndUserEntryView(show.grip.data.database.views.ContentAndUserEntryView).\n Expected:\n" + _infoContentAndUserEntryView + "\n Found:\n" + _existingContentAndUserEntryView)
        }
        val _infoContentEntryView: ViewInfo = ViewInfo("ContentEntryView",
            "CREATE VIEW `ContentEntryView` AS SELECT * FROM Entry\n    INNER JOIN ContentEntryEntity ON Entry.entryId = ContentEntryEntity.contentEntryEntryId")
        val _existingContentEntryView: ViewInfo = ViewInfo.read(db, "ContentEntryView")
        if (!_infoContentEntryView.equals(_existingContentEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "ContentEntryView(show.grip.data.database.views.ContentEntryView).\n Expected:\n" + _infoContentEntryView + "\n Found:\n" + _existingContentEntryView)
        }
        // CardEntryView requires only CardEntryEntity. Every other joined table is optional, so a
        // card with no content, user, product or review row still appears, with those columns
        // null.
        val _infoCardEntryView: ViewInfo = ViewInfo("CardEntryView",
            "CREATE VIEW `CardEntryView` AS SELECT * FROM Entry\n    INNER JOIN CardEntryEntity ON Entry.entryId = CardEntryEntity.cardEntryEntryId\n    LEFT JOIN ContentEntryEntity ON Entry.entryId = ContentEntryEntity.contentEntryEntryId\n    LEFT JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n    LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId\n    LEFT JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId\n    LEFT JOIN ReviewEntryEntity ON Entry.entryId = ReviewEntryEntity.reviewEntryEntryId")
        val _existingCardEntryView: ViewInfo = ViewInfo.read(db, "CardEntryView")
        if (!_infoCardEntryView.equals(_existingCardEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "CardEntryView(show.grip.data.database.views.CardEntryView).\n Expected:\n" + _infoCardEntryView + "\n Found:\n" + _existingCardEntryView)
        }
        val _infoUserEntryView: ViewInfo = ViewInfo("UserEntryView",
            "CREATE VIEW `UserEntryView` AS SELECT * FROM Entry\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n    LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId")
        val _existingUserEntryView: ViewInfo = ViewInfo.read(db, "UserEntryView")
        if (!_infoUserEntryView.equals(_existingUserEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "UserEntryView(show.grip.data.database.views.UserEntryView).\n Expected:\n" + _infoUserEntryView + "\n Found:\n" + _existingUserEntryView)
        }
        val _infoProductTagEntryView: ViewInfo = ViewInfo("ProductTagEntryView",
            "CREATE VIEW `ProductTagEntryView` AS SELECT * FROM Entry\n    INNER JOIN ProductTagEntryEntity ON Entry.entryId = ProductTagEntryEntity.productTagEntryEntryId")
        val _existingProductTagEntryView: ViewInfo = ViewInfo.read(db, "ProductTagEntryView")
        if (!_infoProductTagEntryView.equals(_existingProductTagEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "ProductTagEntryView(show.grip.data.database.views.ProductTagEntryView).\n Expected:\n" + _infoProductTagEntryView + "\n Found:\n" + _existingProductTagEntryView)
        }
        val _infoProductEntryView: ViewInfo = ViewInfo("ProductEntryView",
            "CREATE VIEW `ProductEntryView` AS SELECT * FROM Entry\n    INNER JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId")
        val _existingProductEntryView: ViewInfo = ViewInfo.read(db, "ProductEntryView")
        if (!_infoProductEntryView.equals(_existingProductEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "ProductEntryView(show.grip.data.database.views.ProductEntryView).\n Expected:\n" + _infoProductEntryView + "\n Found:\n" + _existingProductEntryView)
        }
        val _infoContentCategoryEntryView: ViewInfo = ViewInfo("ContentCategoryEntryView",
            "CREATE VIEW `ContentCategoryEntryView` AS SELECT * FROM Entry\n    INNER JOIN ContentCategoryEntryEntity ON Entry.entryId = ContentCategoryEntryEntity.contentCategoryEntryEntryId")
        val _existingContentCategoryEntryView: ViewInfo = ViewInfo.read(db, "ContentCategoryEntryView")
        if (!_infoContentCategoryEntryView.equals(_existingContentCategoryEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "ContentCategoryEntryView(show.grip.data.database.views.ContentCategoryEntryView).\n Expected:\n" + _infoContentCategoryEntryView + "\n Found:\n" + _existingContentCategoryEntryView)
        }
        // ReviewFeedEntryView requires ReviewFeedEntryEntity, whose key column is named
        // userReviewEntryEntryId, and LEFT JOINs review, user and product rows sharing the same
        // entryId.
        val _infoReviewFeedEntryView: ViewInfo = ViewInfo("ReviewFeedEntryView",
            "CREATE VIEW `ReviewFeedEntryView` AS SELECT * FROM Entry\n    INNER JOIN ReviewFeedEntryEntity ON Entry.entryId = ReviewFeedEntryEntity.userReviewEntryEntryId\n    LEFT JOIN ReviewEntryEntity ON Entry.entryId = ReviewEntryEntity.reviewEntryEntryId\n    LEFT JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId")
        val _existingReviewFeedEntryView: ViewInfo = ViewInfo.read(db, "ReviewFeedEntryView")
        if (!_infoReviewFeedEntryView.equals(_existingReviewFeedEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "ReviewFeedEntryView(show.grip.data.database.views.ReviewFeedEntryView).\n Expected:\n" + _infoReviewFeedEntryView + "\n Found:\n" + _existingReviewFeedEntryView)
        }
        val _infoStoreEntryView: ViewInfo = ViewInfo("StoreEntryView",
            "CREATE VIEW `StoreEntryView` AS SELECT * FROM Entry\n    INNER JOIN StoreEntryEntity ON Entry.entryId = StoreEntryEntity.storeEntryEntryId")
        val _existingStoreEntryView: ViewInfo = ViewInfo.read(db, "StoreEntryView")
        if (!_infoStoreEntryView.equals(_existingStoreEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "StoreEntryView(show.grip.data.database.views.StoreEntryView).\n Expected:\n" + _infoStoreEntryView + "\n Found:\n" + _existingStoreEntryView)
        }
        val _infoPriceFilterEntryView: ViewInfo = ViewInfo("PriceFilterEntryView",
            "CREATE VIEW `PriceFilterEntryView` AS SELECT * FROM Entry\n    INNER JOIN PriceFilterEntryEntity ON Entry.entryId = PriceFilterEntryEntity.priceFilterEntryEntryId")
        val _existingPriceFilterEntryView: ViewInfo = ViewInfo.read(db, "PriceFilterEntryView")
        if (!_infoPriceFilterEntryView.equals(_existingPriceFilterEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "PriceFilterEntryView(show.grip.data.database.views.PriceFilterEntryView).\n Expected:\n" + _infoPriceFilterEntryView + "\n Found:\n" + _existingPriceFilterEntryView)
        }
        val _infoTopicEntryView: ViewInfo = ViewInfo("TopicEntryView",
            "CREATE VIEW `TopicEntryView` AS SELECT * FROM Entry\n        INNER JOIN TopicEntryEntity ON Entry.entryId = TopicEntryEntity.topicEntryEntryId")
        val _existingTopicEntryView: ViewInfo = ViewInfo.read(db, "TopicEntryView")
        if (!_infoTopicEntryView.equals(_existingTopicEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "TopicEntryView(show.grip.data.database.views.TopicEntryView).\n Expected:\n" + _infoTopicEntryView + "\n Found:\n" + _existingTopicEntryView)
        }
        val _infoBannerEntryView: ViewInfo = ViewInfo("BannerEntryView",
            "CREATE VIEW `BannerEntryView` AS SELECT * FROM Entry\n    INNER JOIN BannerEntryEntity ON Entry.entryId = BannerEntryEntity.bannerEntryEntryId")
        val _existingBannerEntryView: ViewInfo = ViewInfo.read(db, "BannerEntryView")
        if (!_infoBannerEntryView.equals(_existingBannerEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "BannerEntryView(show.grip.data.database.views.BannerEntryView).\n Expected:\n" + _infoBannerEntryView + "\n Found:\n" + _existingBannerEntryView)
        }
        val _infoDiscoverEntryView: ViewInfo = ViewInfo("DiscoverEntryView",
            "CREATE VIEW `DiscoverEntryView` AS SELECT * FROM Entry\n    INNER JOIN DiscoverEntryEntity ON Entry.entryId = DiscoverEntryEntity.discoverEntryEntryId")
        val _existingDiscoverEntryView: ViewInfo = ViewInfo.read(db, "DiscoverEntryView")
        if (!_infoDiscoverEntryView.equals(_existingDiscoverEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "DiscoverEntryView(show.grip.data.database.views.DiscoverEntryView).\n Expected:\n" + _infoDiscoverEntryView + "\n Found:\n" + _existingDiscoverEntryView)
        }
        // ScheduleEntryView links schedules to following status by scheduleUserId and to
        // reservation rows by reservationId. Both are LEFT JOINs, so neither is required.
        val _infoScheduleEntryView: ViewInfo = ViewInfo("ScheduleEntryView",
            "CREATE VIEW `ScheduleEntryView` AS SELECT * FROM Entry\n    INNER JOIN ScheduleEntryEntity ON Entry.entryId = ScheduleEntryEntity.scheduleEntryEntryId\n    LEFT JOIN FollowingEntity ON ScheduleEntryEntity.scheduleUserId = FollowingEntity.followingUserId\n    LEFT JOIN ReservationPushEntity ON ScheduleEntryEntity.reservationId = ReservationPushEntity.reservationPushReservationId")
        val _existingScheduleEntryView: ViewInfo = ViewInfo.read(db, "ScheduleEntryView")
        if (!_infoScheduleEntryView.equals(_existingScheduleEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "ScheduleEntryView(show.grip.data.database.views.ScheduleEntryView).\n Expected:\n" + _infoScheduleEntryView + "\n Found:\n" + _existingScheduleEntryView)
        }
        // ScheduleView keeps every ScheduleEntity row. One whose reservationId has no
        // ReservationPushEntity row still appears, with the push columns null.
        val _infoScheduleView: ViewInfo = ViewInfo("ScheduleView",
            "CREATE VIEW `ScheduleView` AS SELECT * FROM ScheduleEntity\n        LEFT JOIN ReservationPushEntity ON ScheduleEntity.reservationId = ReservationPushEntity.reservationPushReservationId")
        val _existingScheduleView: ViewInfo = ViewInfo.read(db, "ScheduleView")
        if (!_infoScheduleView.equals(_existingScheduleView)) {
          return RoomOpenHelper.ValidationResult(false,
              "ScheduleView(show.grip.data.database.views.ScheduleView).\n Expected:\n" + _infoScheduleView + "\n Found:\n" + _existingScheduleView)
        }
        val _infoThemeEntryView: ViewInfo = ViewInfo("ThemeEntryView",
            "CREATE VIEW `ThemeEntryView` AS SELECT * FROM Entry\n    INNER JOIN ThemeEntryEntity ON Entry.entryId = ThemeEntryEntity.themeEntryEntryId")
        val _existingThemeEntryView: ViewInfo = ViewInfo.read(db, "ThemeEntryView")
        if (!_infoThemeEntryView.equals(_existingThemeEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "ThemeEntryView(show.grip.data.database.views.ThemeEntryView).\n Expected:\n" + _infoThemeEntryView + "\n Found:\n" + _existingThemeEntryView)
        }
        // WelriViaEntryView's stored text has a space before its line break. The comparison is on
        // exact text, so that space must stay in both places.
        val _infoWelriViaEntryView: ViewInfo = ViewInfo("WelriViaEntryView",
            "CREATE VIEW `WelriViaEntryView` AS SELECT * FROM Entry\n    INNER JOIN WelriViaEntryEntity \n    ON Entry.entryId = WelriViaEntryEntity.welriViaEntryEntryId")
        val _existingWelriViaEntryView: ViewInfo = ViewInfo.read(db, "WelriViaEntryView")
        if (!_infoWelriViaEntryView.equals(_existingWelriViaEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "WelriViaEntryView(show.grip.data.database.views.WelriViaEntryView).\n Expected:\n" + _infoWelriViaEntryView + "\n Found:\n" + _existingWelriViaEntryView)
        }
        val _infoRecommendUserEntryView: ViewInfo = ViewInfo("RecommendUserEntryView",
            "CREATE VIEW `RecommendUserEntryView` AS SELECT * FROM Entry\n    INNER JOIN RecommendUserEntryEntity ON Entry.entryId = RecommendUserEntryEntity.recommendUserEntryEntryId")
        val _existingRecommendUserEntryView: ViewInfo = ViewInfo.read(db, "RecommendUserEntryView")
        if (!_infoRecommendUserEntryView.equals(_existingRecommendUserEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "RecommendUserEntryView(show.grip.data.database.views.RecommendUserEntryView).\n Expected:\n" + _infoRecommendUserEntryView + "\n Found:\n" + _existingRecommendUserEntryView)
        }
        val _infoRankingTabEntryView: ViewInfo = ViewInfo("RankingTabEntryView",
            "CREATE VIEW `RankingTabEntryView` AS SELECT * FROM Entry\n    INNER JOIN RankingTabEntryEntity ON Entry.entryId = RankingTabEntryEntity.rankingTabEntryEntryId")
        val _existingRankingTabEntryView: ViewInfo = ViewInfo.read(db, "RankingTabEntryView")
        if (!_infoRankingTabEntryView.equals(_existingRankingTabEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "RankingTabEntryView(show.grip.data.database.views.RankingTabEntryView).\n Expected:\n" + _infoRankingTabEntryView + "\n Found:\n" + _existingRankingTabEntryView)
        }
        val _infoRankingEntryView: ViewInfo = ViewInfo("RankingEntryView",
            "CREATE VIEW `RankingEntryView` AS SELECT * FROM Entry\n    INNER JOIN RankingEntryEntity ON Entry.entryId = RankingEntryEntity.rankingEntryEntryId")
        val _existingRankingEntryView: ViewInfo = ViewInfo.read(db, "RankingEntryView")
        if (!_infoRankingEntryView.equals(_existingRankingEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "RankingEntryView(show.grip.data.database.views.RankingEntryView).\n Expected:\n" + _infoRankingEntryView + "\n Found:\n" + _existingRankingEntryView)
        }
        val _infoGripperEntryView: ViewInfo = ViewInfo("GripperEntryView",
            "CREATE VIEW `GripperEntryView` AS SELECT * FROM Entry\n    INNER JOIN GripperEntryEntity ON Entry.entryId = GripperEntryEntity.gripperEntryEntryId")
        val _existingGripperEntryView: ViewInfo = ViewInfo.read(db, "GripperEntryView")
        if (!_infoGripperEntryView.equals(_existingGripperEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "GripperEntryView(show.grip.data.database.views.GripperEntryView).\n Expected:\n" + _infoGripperEntryView + "\n Found:\n" + _existingGripperEntryView)
        }
        val _infoProductCategoryEntryView: ViewInfo = ViewInfo("ProductCategoryEntryView",
            "CREATE VIEW `ProductCategoryEntryView` AS SELECT * FROM Entry\n    INNER JOIN ProductCategoryEntryEntity ON Entry.entryId = ProductCategoryEntryEntity.productCategoryEntryEntryId")
        val _existingProductCategoryEntryView: ViewInfo = ViewInfo.read(db, "ProductCategoryEntryView")
        if (!_infoProductCategoryEntryView.equals(_existingProductCategoryEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "ProductCategoryEntryView(show.grip.data.database.views.ProductCategoryEntryView).\n Expected:\n" + _infoProductCategoryEntryView + "\n Found:\n" + _existingProductCategoryEntryView)
        }
        val _infoCoreLiveEntryView: ViewInfo = ViewInfo("CoreLiveEntryView",
            "CREATE VIEW `CoreLiveEntryView` AS SELECT * FROM Entry\n    INNER JOIN CoreLiveEntryEntity ON Entry.entryId = CoreLiveEntryEntity.coreLiveEntryEntryId")
        val _existingCoreLiveEntryView: ViewInfo = ViewInfo.read(db, "CoreLiveEntryView")
        if (!_infoCoreLiveEntryView.equals(_existingCoreLiveEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "CoreLiveEntryView(show.grip.data.database.views.CoreLiveEntryView).\n Expected:\n" + _infoCoreLiveEntryView + "\n Found:\n" + _existingCoreLiveEntryView)
        }
        val _infoMenuEntryView: ViewInfo = ViewInfo("MenuEntryView",
            "CREATE VIEW `MenuEntryView` AS SELECT * FROM Entry\n    INNER JOIN MenuEntryEntity ON Entry.entryId = MenuEntryEntity.menuEntryEntryId")
        val _existingMenuEntryView: ViewInfo = ViewInfo.read(db, "MenuEntryView")
        if (!_infoMenuEntryView.equals(_existingMenuEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "MenuEntryView(show.grip.data.database.views.MenuEntryView).\n Expected:\n" + _infoMenuEntryView + "\n Found:\n" + _existingMenuEntryView)
        }
        val _infoFollowingStoryEntryView: ViewInfo = ViewInfo("FollowingStoryEntryView",
            "CREATE VIEW `FollowingStoryEntryView` AS SELECT * FROM Entry\n    INNER JOIN FollowingStoryEntryEntity ON Entry.entryId = FollowingStoryEntryEntity.followingStoryEntryEntryId")
        val _existingFollowingStoryEntryView: ViewInfo = ViewInfo.read(db, "FollowingStoryEntryView")
        if (!_infoFollowingStoryEntryView.equals(_existingFollowingStoryEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "FollowingStoryEntryView(show.grip.data.database.views.FollowingStoryEntryView).\n Expected:\n" + _infoFollowingStoryEntryView + "\n Found:\n" + _existingFollowingStoryEntryView)
        }
        // The join names welveNorEntryEntity with a lower-case first letter. SQLite matches table
        // names without regard to case, so it resolves to WelveNorEntryEntity, but the text
        // compared here must keep that spelling.
        val _infoWelveNorEntryView: ViewInfo = ViewInfo("WelveNorEntryView",
            "CREATE VIEW `WelveNorEntryView` AS SELECT * FROM Entry\n    INNER JOIN welveNorEntryEntity ON Entry.entryId = welveNorEntryEntity.welveNorEntryEntryId")
        val _existingWelveNorEntryView: ViewInfo = ViewInfo.read(db, "WelveNorEntryView")
        if (!_infoWelveNorEntryView.equals(_existingWelveNorEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "WelveNorEntryView(show.grip.data.database.views.WelveNorEntryView).\n Expected:\n" + _infoWelveNorEntryView + "\n Found:\n" + _existingWelveNorEntryView)
        }
        val _infoShortsCurationEntryView: ViewInfo = ViewInfo("ShortsCurationEntryView",
            "CREATE VIEW `ShortsCurationEntryView` AS SELECT * FROM Entry\n    INNER JOIN shortsCurationEntryEntity ON Entry.entryId = shortsCurationEntryEntity.shortsCurationEntryEntityId")
        val _existingShortsCurationEntryView: ViewInfo = ViewInfo.read(db, "ShortsCurationEntryView")
        if (!_infoShortsCurationEntryView.equals(_existingShortsCurationEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "ShortsCurationEntryView(show.grip.data.database.views.ShortsCurationEntryView).\n Expected:\n" + _infoShortsCurationEntryView + "\n Found:\n" + _existingShortsCurationEntryView)
        }
        val _infoMediaTabEntryView: ViewInfo = ViewInfo("MediaTabEntryView",
            "CREATE VIEW `MediaTabEntryView` AS SELECT * FROM Entry\n    INNER JOIN mediaTabEntryEntity ON Entry.entryId = mediatabentryentity.mediaTabEntryEntityId")
        val _existingMediaTabEntryView: ViewInfo = ViewInfo.read(db, "MediaTabEntryView")
        if (!_infoMediaTabEntryView.equals(_existingMediaTabEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "MediaTabEntryView(show.grip.data.database.views.MediaTabEntryView).\n Expected:\n" + _infoMediaTabEntryView + "\n Found:\n" + _existingMediaTabEntryView)
        }
        val _infoMediaEntryView: ViewInfo = ViewInfo("MediaEntryView",
            "CREATE VIEW `MediaEntryView` AS SELECT * FROM Entry\n    INNER JOIN mediaEntryEntity ON Entry.entryId = mediaEntryEntity.mediaEntryEntityId")
        val _existingMediaEntryView: ViewInfo = ViewInfo.read(db, "MediaEntryView")
        if (!_infoMediaEntryView.equals(_existingMediaEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "MediaEntryView(show.grip.data.database.views.MediaEntryView).\n Expected:\n" + _infoMediaEntryView + "\n Found:\n" + _existingMediaEntryView)
        }
        val _infoPromotionEntryView: ViewInfo = ViewInfo("PromotionEntryView",
            "CREATE VIEW `PromotionEntryView` AS SELECT * FROM Entry\n    INNER JOIN PromotionEntryEntity ON Entry.entryId = PromotionEntryEntity.promotionEntryEntryId")
        val _existingPromotionEntryView: ViewInfo = ViewInfo.read(db, "PromotionEntryView")
        if (!_infoPromotionEntryView.equals(_existingPromotionEntryView)) {
          return RoomOpenHelper.ValidationResult(false,
              "PromotionEntryView(show.grip.data.database.views.PromotionEntryView).\n Expected:\n" + _infoPromotionEntryView + "\n Found:\n" + _existingPromotionEntryView)
        }
        // ProfileView reads ScheduleView, so ScheduleView's definition affects it too. Its LEFT
        // JOINs keep every UserEntity row, with nulls where no following, blocking or schedule row
        // matches userScheduleSeq.
        val _infoProfileView: ViewInfo = ViewInfo("ProfileView",
            "CREATE VIEW `ProfileView` AS SELECT * FROM UserEntity\n        LEFT JOIN FollowingEntity on UserEntity.userId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity on UserEntity.userId = BlockingEntity.blockingUserId\n        LEFT JOIN ScheduleView ON UserEntity.userScheduleSeq = ScheduleView.scheduleSeq")
        val _existingProfileView: ViewInfo = ViewInfo.read(db, "ProfileView")
        if (!_infoProfileView.equals(_existingProfileView)) {
          return RoomOpenHelper.ValidationResult(false,
              "ProfileView(show.grip.data.database.views.ProfileView).\n Expected:\n" + _infoProfileView + "\n Found:\n" + _existingProfileView)
        }
        // Reached only when every table from WelveNorEntryEntity onward and every view has
        // matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }

      // Creates every table, the three indices, every view and the room_master_table row. Tables
      // and indices use IF NOT EXISTS, but views do not, so running this again over a file that
      // already has the views fails at the first CREATE VIEW.
      public override fun createAllTables(db: SupportSQLiteDatabase): Unit {
        // MoreListEntity is keyed by entryListId, the same column name Entry uses to group
        // entries, but it declares no foreign key. Its rows are not removed when Entry rows are.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MoreListEntity` (`entryListId` INTEGER NOT NULL, `cursor` INTEGER NOT NULL, `more` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `total` INTEGER, PRIMARY KEY(`entryListId`))")
        // BidirectionalListEntity also keys on entryListId and holds a minCursor and a maxCursor
        // per list, both NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BidirectionalListEntity` (`entryListId` INTEGER NOT NULL, `minCursor` INTEGER NOT NULL, `maxCursor` INTEGER NOT NULL, PRIMARY KEY(`entryListId`))")
        // UserEntity is keyed by the text userId, which the Vod, Live, GalnoTo and Clip views join
        // against. userScheduleSeq is nullable and is the column ProfileView joins to
        // ScheduleView.scheduleSeq.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `userTag` TEXT, `userType` INTEGER NOT NULL, `profileUrl` TEXT, `bio` TEXT, `live` INTEGER NOT NULL, `contentCount` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `followingCount` INTEGER NOT NULL, `userProductCount` INTEGER NOT NULL, `userScheduleSeq` INTEGER, `groupName` TEXT, `gradeName` TEXT, `gradeColor` TEXT, `reviewCount` INTEGER NOT NULL, `monthlySeller` INTEGER NOT NULL, `newbie` INTEGER NOT NULL, `hasNewInquiry` INTEGER NOT NULL, `companyName` TEXT, `sellerGradeType` INTEGER, `serviceQuality` TEXT, `serviceQualityInfo` TEXT, `sellerReview` TEXT, `theme` TEXT, `categories` TEXT NOT NULL, `displayProducts` TEXT NOT NULL, `productCategories` TEXT NOT NULL, `previewContents` TEXT NOT NULL, `location` TEXT, `isProfileImagePrivacyTermsAgreed` INTEGER NOT NULL, `storyCount` INTEGER NOT NULL, `recentStory` TEXT, `shortsCount` INTEGER NOT NULL, `previewShortsList` TEXT NOT NULL, `displayShorts` TEXT, PRIMARY KEY(`userId`))")
        // ContentEntryEntity references Entry before Entry is created further down. SQLite does
        // not require the parent table to exist when a child table is created, so this order is
        // accepted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContentEntryEntity` (`contentEntryEntryId` INTEGER NOT NULL, `contentId` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `contentEntryTitle` TEXT NOT NULL, `contentEntryCoverUrl` TEXT NOT NULL, `overlayUrl` TEXT, `viewCount` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `videoUrl` TEXT, `duration` INTEGER NOT NULL, `highlightDuration` INTEGER NOT NULL, `highlight` INTEGER NOT NULL, `productCount` INTEGER NOT NULL, `label` TEXT, `dateStr` TEXT, `published` INTEGER NOT NULL, `punished` INTEGER NOT NULL, `resourceState` INTEGER NOT NULL, `eventType` INTEGER NOT NULL, PRIMARY KEY(`contentEntryEntryId`), FOREIGN KEY(`contentEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // VodEntity's vodUserId joins UserEntity in VodView, and its nullable
        // vodActivatedProductId joins ActivatedProductEntity.productId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VodEntity` (`vodId` TEXT NOT NULL, `playbackUrl` TEXT, `title` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `notice` TEXT, `noticeInformationList` TEXT, `vodUserId` TEXT NOT NULL, `likeCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `followCoupon` INTEGER NOT NULL, `published` INTEGER NOT NULL, `punished` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `productCount` INTEGER NOT NULL, `punishedReason` TEXT, `highlightPlaybackUrls` TEXT NOT NULL, `vodActivatedProductId` TEXT, `tagList` TEXT NOT NULL, `categorySeqList` TEXT NOT NULL, `tipIconUrlList` TEXT NOT NULL, `tipIconList` TEXT NOT NULL, `sellerTipIconUrlList` TEXT NOT NULL, `highlights` TEXT NOT NULL, `managers` TEXT NOT NULL, `categoryNameList` TEXT NOT NULL, `studioLocation` TEXT, `hasTimelineInfo` INTEGER NOT NULL, `highlightViewSpotIsVisible` INTEGER NOT NULL, `sellerPreview` TEXT, `saleableProductIds` TEXT NOT NULL, PRIMARY KEY(`vodId`))")
        // HighlightEntity stores a vodId but declares no foreign key, so deleting a VodEntity row
        // leaves its highlights in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HighlightEntity` (`highlightSeq` INTEGER NOT NULL, `vodId` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `published` INTEGER NOT NULL, `memo` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, PRIMARY KEY(`highlightSeq`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `LiveEntity` (`liveId` TEXT NOT NULL, `title` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `notice` TEXT, `noticeInformationList` TEXT, `playbackUrl` TEXT, `liveUserId` TEXT NOT NULL, `published` INTEGER NOT NULL, `punished` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `followCoupon` INTEGER NOT NULL, `punishedReason` TEXT, `likeCount` INTEGER NOT NULL, `accUserCount` INTEGER NOT NULL, `productCount` INTEGER NOT NULL, `categorySeqList` TEXT NOT NULL, `tipIconUrlList` TEXT NOT NULL, `tipIconList` TEXT NOT NULL, `sellerTipIconUrlList` TEXT NOT NULL, `clickEvent` TEXT, `hasLikeEvent` INTEGER NOT NULL, `hasTimeDeal` INTEGER NOT NULL, `hasGroupPurchase` INTEGER NOT NULL, `hasLimitQuantity` INTEGER NOT NULL, `managers` TEXT NOT NULL, `region` TEXT, `publishedAt` INTEGER NOT NULL, `tagList` TEXT NOT NULL, `categoryNameList` TEXT NOT NULL, `studioLocation` TEXT, `sponsorship` INTEGER NOT NULL, `canCreateBelteFen` INTEGER NOT NULL, `dvrEnabled` INTEGER NOT NULL, `dvrPlaybackUrl` TEXT, `sellerPreview` TEXT, PRIMARY KEY(`liveId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `GalnoToEntity` (`liveId` TEXT NOT NULL, `liveType` INTEGER NOT NULL, `streamUrl` TEXT NOT NULL, `streamName` TEXT NOT NULL, `security` TEXT NOT NULL, `productCount` INTEGER NOT NULL, `notice` TEXT, `noticeInformationList` TEXT, `publishedAt` INTEGER NOT NULL, `title` TEXT NOT NULL, `ownerId` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `accUserCount` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `wifiBitrate` INTEGER NOT NULL, `cellularBitrate` INTEGER NOT NULL, `tagList` TEXT NOT NULL, `categorySeqList` TEXT NOT NULL, `tipIconUrlList` TEXT NOT NULL, `tipIconList` TEXT NOT NULL, `sellerTipIconUrlList` TEXT NOT NULL, `hasTimeDeal` INTEGER NOT NULL, `hasGroupPurchase` INTEGER NOT NULL, `hasLimitQuantity` INTEGER NOT NULL, `region` TEXT, `studioLocation` TEXT, `pingHost` TEXT NOT NULL, `pingCount` INTEGER NOT NULL, `pingLatencyLimitMs` INTEGER NOT NULL, `testRtmpUrl` TEXT NOT NULL, `canCreateBelteFen` INTEGER NOT NULL, `firstLiveCheerUpApngUrl` TEXT NOT NULL, `saleableProductIds` TEXT NOT NULL, PRIMARY KEY(`liveId`))")
        // LiveCouponEntity's liveId references LiveEntity with ON DELETE CASCADE. Removing a
        // LiveEntity row removes its coupons, provided foreign_keys is ON as set in onOpen.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LiveCouponEntity` (`couponId` TEXT NOT NULL, `liveId` TEXT NOT NULL, `owner` TEXT NOT NULL, `price` TEXT NOT NULL, `baseDuration` INTEGER NOT NULL, `remainDuration` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `requirements` TEXT NOT NULL, `condition` TEXT NOT NULL, `imageUrlBg` TEXT, `imageUrlIcon` TEXT, `showFirstTutorial` INTEGER NOT NULL, PRIMARY KEY(`couponId`), FOREIGN KEY(`liveId`) REFERENCES `LiveEntity`(`liveId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index must match the Index entry checked for LiveCouponEntity in onValidateSchema; the
        // cascade from
        // LiveEntity looks up coupons by liveId.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_LiveCouponEntity_liveId` ON `LiveCouponEntity` (`liveId`)")
        // ProductEntryEntity is keyed by its Entry id, so one product row can exist per entry.
        // Several views LEFT JOIN it on that id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductEntryEntity` (`productEntryEntryId` INTEGER NOT NULL, `productId` TEXT NOT NULL, `name` TEXT NOT NULL, `productImageUrl` TEXT NOT NULL, `price` TEXT NOT NULL, `discountRate` TEXT, `livePrice` INTEGER NOT NULL, `productLive` INTEGER NOT NULL, `costPrice` TEXT NOT NULL, `freeDelivery` INTEGER NOT NULL, `soldout` INTEGER NOT NULL, `reviewScore` REAL NOT NULL, `reviewCount` INTEGER NOT NULL, `introduction` TEXT, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL, `couponPrice` TEXT, `productReviewSeq` INTEGER, `productReview` TEXT, `productUserName` TEXT, `liveSellingEndAt` INTEGER NOT NULL, `isFlash` INTEGER NOT NULL, `salesCountText` TEXT, `couponInfo` TEXT, `productProfileUrl` TEXT, `productUserId` TEXT, PRIMARY KEY(`productEntryEntryId`), FOREIGN KEY(`productEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ClipEntity` (`clipId` TEXT NOT NULL, `playbackUrl` TEXT, `title` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `clipUserId` TEXT NOT NULL, `likeCount` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `viewCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `published` INTEGER NOT NULL, `punished` INTEGER NOT NULL, `followCoupon` INTEGER NOT NULL, `productCount` INTEGER NOT NULL, `notice` TEXT, `noticeInformationList` TEXT, `deleted` INTEGER NOT NULL, `punishedReason` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `highlightPlaybackUrls` TEXT NOT NULL, `clipActivatedProductId` TEXT, `tagList` TEXT NOT NULL, `categorySeqList` TEXT NOT NULL, `highlights` TEXT NOT NULL, `categoryNameList` TEXT NOT NULL, `sellerPreview` TEXT, `saleableProductIds` TEXT NOT NULL, PRIMARY KEY(`clipId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommentEntryListInfoEntity` (`entryListId` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, PRIMARY KEY(`entryListId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleEntity` (`scheduleSeq` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `text1` TEXT NOT NULL, `text2` TEXT NOT NULL, `reservationId` TEXT NOT NULL, PRIMARY KEY(`scheduleSeq`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductTagEntryEntity` (`productTagEntryEntryId` INTEGER NOT NULL, `productTagEntryTagSeq` INTEGER NOT NULL, `productTagEntryTagName` TEXT NOT NULL, `iconUrl` TEXT, `iconWidth` INTEGER, `iconHeight` INTEGER, `live` INTEGER NOT NULL, PRIMARY KEY(`productTagEntryEntryId`), FOREIGN KEY(`productTagEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntryEntity` (`userEntryEntryId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userTag` TEXT, `userName` TEXT NOT NULL, `profileUrl` TEXT, `live` INTEGER NOT NULL, `newMark` INTEGER NOT NULL, `userType` INTEGER NOT NULL, `monthlySeller` INTEGER NOT NULL, `categoryName` TEXT, `sellerGradeType` INTEGER, PRIMARY KEY(`userEntryEntryId`), FOREIGN KEY(`userEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContentTagEntity` (`tagSeq` INTEGER NOT NULL, `tagName` TEXT NOT NULL, `scheme` TEXT, `imageUrl` TEXT, `imageWidth` INTEGER, `imageHeight` INTEGER, `children` TEXT NOT NULL, PRIMARY KEY(`tagSeq`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductTagEntity` (`tagSeq` INTEGER NOT NULL, `tagName` TEXT NOT NULL, `imageUrl` TEXT, `imageWidth` INTEGER, `imageHeight` INTEGER, `featuredTitle` TEXT, PRIMARY KEY(`tagSeq`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContentExhibitionEntity` (`exhibitionSeq` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT, `imageWidth` INTEGER, `imageHeight` INTEGER, PRIMARY KEY(`exhibitionSeq`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductExhibitionEntity` (`exhibitionSeq` INTEGER NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT, `imageWidth` INTEGER, `imageHeight` INTEGER, PRIMARY KEY(`exhibitionSeq`))")
        // Entry is the parent of every table whose key ends in EntryEntryId or EntryEntityId. Each
        // child's primary key is also a foreign key to entryId with ON DELETE CASCADE.
        // AUTOINCREMENT prevents entryId values from being reused after deletion.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Entry` (`entryListId` INTEGER NOT NULL, `entryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // Lists are read by entryListId, and this index must match the Index entry checked for
        // Entry in onValidateSchema, or validation fails.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Entry_entryListId` ON `Entry` (`entryListId`)")
        // CardEntryEntity is the row CardEntryView requires. Its more flag is NOT NULL, while
        // title, scheme, subtitle and background URL may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CardEntryEntity` (`cardEntryEntryId` INTEGER NOT NULL, `viewId` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `cardTitle` TEXT, `scheme` TEXT, `subtitle` TEXT, `backgroundImageUrl` TEXT, `more` INTEGER NOT NULL, PRIMARY KEY(`cardEntryEntryId`), FOREIGN KEY(`cardEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `BannerEntryEntity` (`bannerEntryEntryId` INTEGER NOT NULL, `bannerId` TEXT NOT NULL, `bannerScheme` TEXT, `bannerImageUrl` TEXT NOT NULL, `bannerVideoUrl` TEXT, `bannerType` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, PRIMARY KEY(`bannerEntryEntryId`), FOREIGN KEY(`bannerEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotiEntryEntity` (`notiEntryEntryId` INTEGER NOT NULL, `notiSeq` INTEGER NOT NULL, `notiType` INTEGER NOT NULL, `read` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `text1` TEXT NOT NULL, `text2` TEXT, `text3` TEXT, `scheme` TEXT, `image1` TEXT, `image2` TEXT, PRIMARY KEY(`notiEntryEntryId`), FOREIGN KEY(`notiEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ScheduleEntryEntity` (`scheduleEntryEntryId` INTEGER NOT NULL, `scheduleEntryScheduleSeq` INTEGER NOT NULL, `scheduleUserId` TEXT NOT NULL, `scheduleUserName` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `text1` TEXT NOT NULL, `text2` TEXT NOT NULL, `reservationId` TEXT NOT NULL, `benefits` TEXT NOT NULL, `featured` INTEGER NOT NULL, PRIMARY KEY(`scheduleEntryEntryId`), FOREIGN KEY(`scheduleEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CommentEntryEntity` (`commentEntryEntryId` INTEGER NOT NULL, `commentSeq` INTEGER NOT NULL, `commentType` INTEGER NOT NULL, `content` TEXT, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `replyCount` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `punished` INTEGER NOT NULL, PRIMARY KEY(`commentEntryEntryId`), FOREIGN KEY(`commentEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReplyEntryEntity` (`replyEntryEntryId` INTEGER NOT NULL, `commentSeq` INTEGER NOT NULL, `commentType` INTEGER NOT NULL, `content` TEXT, `createdAt` INTEGER NOT NULL, `modifiedAt` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, `punished` INTEGER NOT NULL, PRIMARY KEY(`replyEntryEntryId`), FOREIGN KEY(`replyEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // ActivatedProductEntity is keyed by productId text. Its liveId is nullable and carries no
        // foreign key, so no cascade from LiveEntity reaches it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ActivatedProductEntity` (`productId` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `price` TEXT NOT NULL, `livePrice` INTEGER NOT NULL, `isBelteFen` INTEGER NOT NULL, `storeFirstPurchaseOnly` INTEGER NOT NULL, `liveId` TEXT, PRIMARY KEY(`productId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ContentCategoryEntryEntity` (`contentCategoryEntryEntryId` INTEGER NOT NULL, `contentCategoryEntryCategorySeq` INTEGER NOT NULL, `contentCategoryEntryCategoryName` TEXT NOT NULL, `children` TEXT NOT NULL, PRIMARY KEY(`contentCategoryEntryEntryId`), FOREIGN KEY(`contentCategoryEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CouponCountInfoEntity` (`contentId` TEXT NOT NULL, `applicable` INTEGER NOT NULL, `total` INTEGER NOT NULL, PRIMARY KEY(`contentId`))")
        // FollowingEntity has one row per followed user id. The views LEFT JOIN it, so the
        // presence of a row is what distinguishes followed users.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FollowingEntity` (`followingUserId` TEXT NOT NULL, `livePush` INTEGER NOT NULL, PRIMARY KEY(`followingUserId`))")
        // BlockingEntity has a single key column. Like FollowingEntity, views LEFT JOIN it and
        // read the result from whether a row exists.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BlockingEntity` (`blockingUserId` TEXT NOT NULL, PRIMARY KEY(`blockingUserId`))")
        // ReviewEntryEntity's ratio is REAL NOT NULL, while ReviewDetailEntity declares ratio as
        // nullable REAL. The two validations differ accordingly.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReviewEntryEntity` (`reviewEntryEntryId` INTEGER NOT NULL, `reviewSeq` INTEGER NOT NULL, `ratio` REAL NOT NULL, `options` TEXT, `sellerComment` TEXT, `review` TEXT, `reviewContents` TEXT NOT NULL, `isLike` INTEGER NOT NULL, `reviewLikeCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `likedUserProfiles` TEXT NOT NULL, PRIMARY KEY(`reviewEntryEntryId`), FOREIGN KEY(`reviewEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReviewFeedEntryEntity` (`userReviewEntryEntryId` INTEGER NOT NULL, `title` TEXT, `subtitle` TEXT NOT NULL, `backgroundImageUrl` TEXT, PRIMARY KEY(`userReviewEntryEntryId`), FOREIGN KEY(`userReviewEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductEntity` (`productId` TEXT NOT NULL, `name` TEXT NOT NULL, `productImageUrl` TEXT NOT NULL, `price` TEXT NOT NULL, `discountRate` TEXT NOT NULL, `productLive` INTEGER NOT NULL, `reviewScore` REAL NOT NULL, `reviewCount` INTEGER NOT NULL, `contentId` TEXT, PRIMARY KEY(`productId`))")
        // ReviewDetailEntity is keyed by reviewSeq and not by an Entry id, so it lives outside the
        // Entry cascade.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReviewDetailEntity` (`reviewSeq` INTEGER NOT NULL, `ratio` REAL, `options` TEXT, `review` TEXT, `sellerComment` TEXT, `createdAt` INTEGER NOT NULL, `requestedLive` INTEGER NOT NULL, `subtitle` TEXT, `reviewContents` TEXT NOT NULL, `consumerId` TEXT NOT NULL, `producerId` TEXT, `reviewProductId` TEXT, `like` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `commentMore` INTEGER NOT NULL, `maxCommentSeq` INTEGER NOT NULL, `likedUserUrls` TEXT NOT NULL, PRIMARY KEY(`reviewSeq`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `StoreEntryEntity` (`storeEntryEntryId` INTEGER NOT NULL, `viewId` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `storeTitle` TEXT, `scheme` TEXT, `standard` TEXT, PRIMARY KEY(`storeEntryEntryId`), FOREIGN KEY(`storeEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `PriceFilterEntryEntity` (`priceFilterEntryEntryId` INTEGER NOT NULL, `priceType` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`priceFilterEntryEntryId`), FOREIGN KEY(`priceFilterEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `TopicEntryEntity` (`topicEntryEntryId` INTEGER NOT NULL, `tabSeq` INTEGER NOT NULL, `itemType` INTEGER NOT NULL, `tabName` TEXT NOT NULL, `tabDesc` TEXT NOT NULL, `backgroundType` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `videoUrl` TEXT, PRIMARY KEY(`topicEntryEntryId`), FOREIGN KEY(`topicEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `KeywordEntity` (`keywordSeq` INTEGER NOT NULL, `keywordName` TEXT NOT NULL, `lastUpdated` INTEGER NOT NULL, `keywordIndex` INTEGER NOT NULL, PRIMARY KEY(`keywordSeq`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `DiscoverEntryEntity` (`discoverEntryEntryId` INTEGER NOT NULL, `viewId` TEXT NOT NULL, `viewType` INTEGER NOT NULL, `text` TEXT, `overlayUrl` TEXT, `scheme` TEXT, `toolTipTitle` TEXT, `tooltipDesc` TEXT, `live` INTEGER, `mapImageUrl` TEXT, `more` INTEGER, `currentEventMessage` TEXT, `tagSeq` INTEGER, `viewTitle` TEXT, `mediaComponentSeq` INTEGER, `storyComponentSeq` INTEGER, PRIMARY KEY(`discoverEntryEntryId`), FOREIGN KEY(`discoverEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // ReservationPushEntity's primary key is its second column, reservationPushReservationId.
        // The schedule views join it on that column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReservationPushEntity` (`reservationPushUserId` TEXT NOT NULL, `reservationPushReservationId` TEXT NOT NULL, PRIMARY KEY(`reservationPushReservationId`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ThemeEntryEntity` (`themeEntryEntryId` INTEGER NOT NULL, `bgImageUrl` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `displayStandImageUrl` TEXT NOT NULL, `modifiedAt` INTEGER NOT NULL, `objImageUrl` TEXT NOT NULL, `themeSeq` INTEGER NOT NULL, `themeType` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`themeEntryEntryId`), FOREIGN KEY(`themeEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // RouletteEntity cascades from LiveEntity the same way LiveCouponEntity does, and has its
        // own index on liveId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RouletteEntity` (`eventId` TEXT NOT NULL, `liveId` TEXT NOT NULL, `baseDuration` INTEGER NOT NULL, `issuedTicket` INTEGER NOT NULL, `maxTicket` INTEGER NOT NULL, `remainDuration` INTEGER NOT NULL, `remainTicket` INTEGER NOT NULL, `usedTicket` INTEGER NOT NULL, PRIMARY KEY(`eventId`), FOREIGN KEY(`liveId`) REFERENCES `LiveEntity`(`liveId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // This index must match the Index entry checked for RouletteEntity in onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_RouletteEntity_liveId` ON `RouletteEntity` (`liveId`)")
        // CategoryEntity, ThemeEntity, LantaVikEntity and CategoryProductTagEntity use an idx
        // INTEGER PRIMARY KEY AUTOINCREMENT, which onValidateSchema expects as INTEGER, notNull
        // true, primary key position 1.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryEntity` (`idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sequence` INTEGER NOT NULL, `name` TEXT NOT NULL, `isLive` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ThemeEntity` (`idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sequence` INTEGER NOT NULL, `backgroundImageUrl` TEXT)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `WelriViaEntryEntity` (`welriViaEntryEntryId` INTEGER NOT NULL, `bannerId` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `titleImageUrl` TEXT NOT NULL, `scheme` TEXT NOT NULL, `buttonText` TEXT NOT NULL, `buttonLive` INTEGER NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, PRIMARY KEY(`welriViaEntryEntryId`), FOREIGN KEY(`welriViaEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendUserEntryEntity` (`recommendUserEntryEntryId` INTEGER NOT NULL, `recommendUserEntryUserId` TEXT NOT NULL, `recommendUserEntryTag` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT NOT NULL, `displayType` INTEGER NOT NULL, `scheme` TEXT NOT NULL, PRIMARY KEY(`recommendUserEntryEntryId`), FOREIGN KEY(`recommendUserEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `RankingTabEntryEntity` (`rankingTabEntryEntryId` INTEGER NOT NULL, `tagSeq` INTEGER NOT NULL, `tagName` TEXT NOT NULL, `tagDesc` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `isSelected` INTEGER NOT NULL, `scheme` TEXT NOT NULL, PRIMARY KEY(`rankingTabEntryEntryId`), FOREIGN KEY(`rankingTabEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `RankingEntryEntity` (`rankingEntryEntryId` INTEGER NOT NULL, `more` INTEGER NOT NULL, `contentType` INTEGER NOT NULL, PRIMARY KEY(`rankingEntryEntryId`), FOREIGN KEY(`rankingEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `GripperEntryEntity` (`gripperEntryEntryId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `userTag` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT, `monthlySeller` INTEGER NOT NULL, `live` INTEGER NOT NULL, `followerCount` INTEGER NOT NULL, `categoryName` TEXT, `sellerGrade` INTEGER, `benefit` TEXT, `rank` INTEGER, `change` INTEGER, PRIMARY KEY(`gripperEntryEntryId`), FOREIGN KEY(`gripperEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // GripperRankingEntity is keyed by a plain id without AUTOINCREMENT, so the id has to be
        // supplied on insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GripperRankingEntity` (`id` INTEGER NOT NULL, `lastUpdatedTime` TEXT NOT NULL, `description` TEXT, `list` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ProductCategoryEntryEntity` (`productCategoryEntryEntryId` INTEGER NOT NULL, `categorySeq` INTEGER NOT NULL, `categoryName` TEXT NOT NULL, PRIMARY KEY(`productCategoryEntryEntryId`), FOREIGN KEY(`productCategoryEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // LantaVikEntity rows carry startAt and endAt as NOT NULL integers with an auto-increment
        // idx key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LantaVikEntity` (`idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `logoSeq` INTEGER NOT NULL, `imageUrl` TEXT NOT NULL, `startAt` INTEGER NOT NULL, `endAt` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CoreLiveEntryEntity` (`coreLiveEntryEntryId` INTEGER NOT NULL, `contentId` TEXT NOT NULL, `contentType` INTEGER NOT NULL, `userName` TEXT NOT NULL, `userId` TEXT NOT NULL, `viewTitle` TEXT, `subTitle` TEXT NOT NULL, `currentEventMessage` TEXT NOT NULL, `welcomeMessage` TEXT NOT NULL, `coverUrl` TEXT NOT NULL, `videoUrl` TEXT NOT NULL, `viewCount` INTEGER NOT NULL, `gameType` TEXT NOT NULL, `accUserCount` INTEGER NOT NULL, PRIMARY KEY(`coreLiveEntryEntryId`), FOREIGN KEY(`coreLiveEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `MenuEntryEntity` (`menuEntryEntryId` INTEGER NOT NULL, `menuSeq` INTEGER NOT NULL, `title` TEXT NOT NULL, `iconImageUrl` TEXT, `badgeImageUrl` TEXT, `videoUrl` TEXT, `scheme` TEXT, `menuType` INTEGER NOT NULL, `recommendChannelMenus` TEXT NOT NULL, `row` INTEGER NOT NULL, PRIMARY KEY(`menuEntryEntryId`), FOREIGN KEY(`menuEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // The four children_ columns are all nullable, while the matching top-level selected,
        // strong, tagName and tagSeq columns are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CategoryProductTagEntity` (`idx` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `aniconPath` TEXT, `iconOffPath` TEXT, `iconOnPath` TEXT, `iconPath` TEXT, `imageHeight` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `imageWidth` INTEGER NOT NULL, `live` INTEGER NOT NULL, `parentTagSeq` INTEGER NOT NULL, `scheme` TEXT NOT NULL, `selected` INTEGER NOT NULL, `strong` INTEGER NOT NULL, `tagName` TEXT NOT NULL, `tagSeq` INTEGER NOT NULL, `children_selected` INTEGER, `children_strong` INTEGER, `children_tagName` TEXT, `children_tagSeq` INTEGER)")
        // FollowingStoryEntryEntity and WelveNorEntryEntity, on the next line, have the same
        // column list apart from the key column name. A column change in one does not carry over
        // to the other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FollowingStoryEntryEntity` (`followingStoryEntryEntryId` INTEGER NOT NULL, `storyId` TEXT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT, `sellerGrade` INTEGER, `live` INTEGER NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT, `likeCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `like` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`followingStoryEntryEntryId`), FOREIGN KEY(`followingStoryEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `WelveNorEntryEntity` (`welveNorEntryEntryId` INTEGER NOT NULL, `storyId` TEXT NOT NULL, `userId` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT, `sellerGrade` INTEGER, `live` INTEGER NOT NULL, `description` TEXT NOT NULL, `imageUrl` TEXT, `likeCount` INTEGER NOT NULL, `commentCount` INTEGER NOT NULL, `like` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`welveNorEntryEntryId`), FOREIGN KEY(`welveNorEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `ShortsCurationEntryEntity` (`shortsCurationEntryEntityId` INTEGER NOT NULL, `shortId` TEXT NOT NULL, `title` TEXT NOT NULL, `userName` TEXT NOT NULL, `profileUrl` TEXT, `coverUrl` TEXT NOT NULL, `playbackUrl` TEXT NOT NULL, `productId` TEXT, `productName` TEXT, `productImageUrl` TEXT, `productPrice` TEXT, `productDiscountRate` TEXT, `userId` TEXT NOT NULL, PRIMARY KEY(`shortsCurationEntryEntityId`), FOREIGN KEY(`shortsCurationEntryEntityId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `MediaTabEntryEntity` (`mediaTabEntryEntityId` INTEGER NOT NULL, `tabSeq` INTEGER NOT NULL, `tabName` TEXT NOT NULL, `cursor` INTEGER NOT NULL, `more` INTEGER NOT NULL, `scheme` TEXT NOT NULL, `isRanking` INTEGER NOT NULL, PRIMARY KEY(`mediaTabEntryEntityId`), FOREIGN KEY(`mediaTabEntryEntityId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `MediaEntryEntity` (`mediaEntryEntityId` INTEGER NOT NULL, `couponInfo` TEXT NOT NULL, `mediaType` TEXT NOT NULL, `mediaSubInfo` TEXT, PRIMARY KEY(`mediaEntryEntityId`), FOREIGN KEY(`mediaEntryEntityId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE TABLE IF NOT EXISTS `PromotionEntryEntity` (`promotionEntryEntryId` INTEGER NOT NULL, `bgColor` TEXT NOT NULL, `cursor` INTEGER NOT NULL, `image` TEXT NOT NULL, `more` INTEGER NOT NULL, `promotionComponentSeq` INTEGER NOT NULL, `promotionType` TEXT NOT NULL, `scheme` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`promotionEntryEntryId`), FOREIGN KEY(`promotionEntryEntryId`) REFERENCES `Entry`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Views are created only after every table exists. Each view text must stay identical to
        // the string its ViewInfo check compares against.
        db.execSQL("CREATE VIEW `VodView` AS SELECT * FROM VodEntity\n        INNER JOIN UserEntity ON VodEntity.vodUserId = UserEntity.userId\n        LEFT JOIN FollowingEntity ON VodEntity.vodUserId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON VodEntity.vodUserId = BlockingEntity.blockingUserId\n        LEFT JOIN ActivatedProductEntity ON VodEntity.vodActivatedProductId = ActivatedProductEntity.productId")
        db.execSQL("CREATE VIEW `LiveView` AS SELECT * FROM LiveEntity\n        INNER JOIN UserEntity ON LiveEntity.liveUserId = UserEntity.userId\n        LEFT JOIN FollowingEntity ON UserEntity.userId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON UserEntity.userId = BlockingEntity.blockingUserId")
        db.execSQL("CREATE VIEW `GalnoToView` AS SELECT * FROM GalnoToEntity\n        INNER JOIN UserEntity ON GalnoToEntity.ownerId = UserEntity.userId\n        LEFT JOIN FollowingEntity ON UserEntity.userId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON UserEntity.userId = BlockingEntity.blockingUserId")
        db.execSQL("CREATE VIEW `NotiEntryView` AS SELECT * FROM Entry\n        INNER JOIN NotiEntryEntity ON Entry.entryId = NotiEntryEntity.notiEntryEntryId")
        // ReplyEntryView includes ORDER BY commentSeq ASC in the view itself. Queries over it
        // without their own ORDER BY see that order.
        db.execSQL("CREATE VIEW `ReplyEntryView` AS SELECT * FROM Entry\n    INNER JOIN ReplyEntryEntity ON Entry.entryId = ReplyEntryEntity.replyEntryEntryId\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n    LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId\n    ORDER BY commentSeq ASC")
        db.execSQL("CREATE VIEW `CommentEntryView` AS SELECT * FROM Entry\n        INNER JOIN CommentEntryEntity ON Entry.entryId = CommentEntryEntity.commentEntryEntryId\n        INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n        LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId\n        ORDER BY commentSeq ASC")
        db.execSQL("CREATE VIEW `ClipView` AS SELECT * FROM ClipEntity\n        INNER JOIN UserEntity ON ClipEntity.clipUserId = UserEntity.userId\n        LEFT JOIN FollowingEntity ON ClipEntity.clipUserId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity ON ClipEntity.clipUserId = BlockingEntity.blockingUserId\n        LEFT JOIN ActivatedProductEntity ON ClipEntity.clipActivatedProductId = ActivatedProductEntity.productId")
        db.execSQL("CREATE VIEW `ContentAndUserEntryView` AS SELECT * FROM Entry\n    INNER JOIN ContentEntryEntity ON Entry.entryId = ContentEntryEntity.contentEntryEntryId\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n    LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId\n    LEFT JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId")
        db.execSQL("CREATE VIEW `ContentEntryView` AS SELECT * FROM Entry\n    INNER JOIN ContentEntryEntity ON Entry.entryId = ContentEntryEntity.contentEntryEntryId")
        db.execSQL("CREATE VIEW `CardEntryView` AS SELECT * FROM Entry\n    INNER JOIN CardEntryEntity ON Entry.entryId = CardEntryEntity.cardEntryEntryId\n    LEFT JOIN ContentEntryEntity ON Entry.entryId = ContentEntryEntity.contentEntryEntryId\n    LEFT JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n    LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId\n    LEFT JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId\n    LEFT JOIN ReviewEntryEntity ON Entry.entryId = ReviewEntryEntity.reviewEntryEntryId")
        db.execSQL("CREATE VIEW `UserEntryView` AS SELECT * FROM Entry\n    INNER JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN FollowingEntity ON UserEntryEntity.userId = FollowingEntity.followingUserId\n    LEFT JOIN BlockingEntity ON UserEntryEntity.userId = BlockingEntity.blockingUserId")
        db.execSQL("CREATE VIEW `ProductTagEntryView` AS SELECT * FROM Entry\n    INNER JOIN ProductTagEntryEntity ON Entry.entryId = ProductTagEntryEntity.productTagEntryEntryId")
        db.execSQL("CREATE VIEW `ProductEntryView` AS SELECT * FROM Entry\n    INNER JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId")
        db.execSQL("CREATE VIEW `ContentCategoryEntryView` AS SELECT * FROM Entry\n    INNER JOIN ContentCategoryEntryEntity ON Entry.entryId = ContentCategoryEntryEntity.contentCategoryEntryEntryId")
        db.execSQL("CREATE VIEW `ReviewFeedEntryView` AS SELECT * FROM Entry\n    INNER JOIN ReviewFeedEntryEntity ON Entry.entryId = ReviewFeedEntryEntity.userReviewEntryEntryId\n    LEFT JOIN ReviewEntryEntity ON Entry.entryId = ReviewEntryEntity.reviewEntryEntryId\n    LEFT JOIN UserEntryEntity ON Entry.entryId = UserEntryEntity.userEntryEntryId\n    LEFT JOIN ProductEntryEntity ON Entry.entryId = ProductEntryEntity.productEntryEntryId")
        db.execSQL("CREATE VIEW `StoreEntryView` AS SELECT * FROM Entry\n    INNER JOIN StoreEntryEntity ON Entry.entryId = StoreEntryEntity.storeEntryEntryId")
        db.execSQL("CREATE VIEW `PriceFilterEntryView` AS SELECT * FROM Entry\n    INNER JOIN PriceFilterEntryEntity ON Entry.entryId = PriceFilterEntryEntity.priceFilterEntryEntryId")
        db.execSQL("CREATE VIEW `TopicEntryView` AS SELECT * FROM Entry\n        INNER JOIN TopicEntryEntity ON Entry.entryId = TopicEntryEntity.topicEntryEntryId")
        db.execSQL("CREATE VIEW `BannerEntryView` AS SELECT * FROM Entry\n    INNER JOIN BannerEntryEntity ON Entry.entryId = BannerEntryEntity.bannerEntryEntryId")
        db.execSQL("CREATE VIEW `DiscoverEntryView` AS SELECT * FROM Entry\n    INNER JOIN DiscoverEntryEntity ON Entry.entryId = DiscoverEntryEntity.discoverEntryEntryId")
        db.execSQL("CREATE VIEW `ScheduleEntryView` AS SELECT * FROM Entry\n    INNER JOIN ScheduleEntryEntity ON Entry.entryId = ScheduleEntryEntity.scheduleEntryEntryId\n    LEFT JOIN FollowingEntity ON ScheduleEntryEntity.scheduleUserId = FollowingEntity.followingUserId\n    LEFT JOIN ReservationPushEntity ON ScheduleEntryEntity.reservationId = ReservationPushEntity.reservationPushReservationId")
        // ScheduleView is created before ProfileView, which selects from it.
        db.execSQL("CREATE VIEW `ScheduleView` AS SELECT * FROM ScheduleEntity\n        LEFT JOIN ReservationPushEntity ON ScheduleEntity.reservationId = ReservationPushEntity.reservationPushReservationId")
        db.execSQL("CREATE VIEW `ThemeEntryView` AS SELECT * FROM Entry\n    INNER JOIN ThemeEntryEntity ON Entry.entryId = ThemeEntryEntity.themeEntryEntryId")
        db.execSQL("CREATE VIEW `WelriViaEntryView` AS SELECT * FROM Entry\n    INNER JOIN WelriViaEntryEntity \n    ON Entry.entryId = WelriViaEntryEntity.welriViaEntryEntryId")
        db.execSQL("CREATE VIEW `RecommendUserEntryView` AS SELECT * FROM Entry\n    INNER JOIN RecommendUserEntryEntity ON Entry.entryId = RecommendUserEntryEntity.recommendUserEntryEntryId")
        db.execSQL("CREATE VIEW `RankingTabEntryView` AS SELECT * FROM Entry\n    INNER JOIN RankingTabEntryEntity ON Entry.entryId = RankingTabEntryEntity.rankingTabEntryEntryId")
        db.execSQL("CREATE VIEW `RankingEntryView` AS SELECT * FROM Entry\n    INNER JOIN RankingEntryEntity ON Entry.entryId = RankingEntryEntity.rankingEntryEntryId")
        db.execSQL("CREATE VIEW `GripperEntryView` AS SELECT * FROM Entry\n    INNER JOIN GripperEntryEntity ON Entry.entryId = GripperEntryEntity.gripperEntryEntryId")
        db.execSQL("CREATE VIEW `ProductCategoryEntryView` AS SELECT * FROM Entry\n    INNER JOIN ProductCategoryEntryEntity ON Entry.entryId = ProductCategoryEntryEntity.productCategoryEntryEntryId")
        db.execSQL("CREATE VIEW `CoreLiveEntryView` AS SELECT * FROM Entry\n    INNER JOIN CoreLiveEntryEntity ON Entry.entryId = CoreLiveEntryEntity.coreLiveEntryEntryId")
        db.execSQL("CREATE VIEW `MenuEntryView` AS SELECT * FROM Entry\n    INNER JOIN MenuEntryEntity ON Entry.entryId = MenuEntryEntity.menuEntryEntryId")
        db.execSQL("CREATE VIEW `FollowingStoryEntryView` AS SELECT * FROM Entry\n    INNER JOIN FollowingStoryEntryEntity ON Entry.entryId = FollowingStoryEntryEntity.followingStoryEntryEntryId")
        db.execSQL("CREATE VIEW `WelveNorEntryView` AS SELECT * FROM Entry\n    INNER JOIN welveNorEntryEntity ON Entry.entryId = welveNorEntryEntity.welveNorEntryEntryId")
        db.execSQL("CREATE VIEW `ShortsCurationEntryView` AS SELECT * FROM Entry\n    INNER JOIN shortsCurationEntryEntity ON Entry.entryId = shortsCurationEntryEntity.shortsCurationEntryEntityId")
        db.execSQL("CREATE VIEW `MediaTabEntryView` AS SELECT * FROM Entry\n    INNER JOIN mediaTabEntryEntity ON Entry.entryId = mediatabentryentity.mediaTabEntryEntityId")
        db.execSQL("CREATE VIEW `MediaEntryView` AS SELECT * FROM Entry\n    INNER JOIN mediaEntryEntity ON Entry.entryId = mediaEntryEntity.mediaEntryEntityId")
        db.execSQL("CREATE VIEW `PromotionEntryView` AS SELECT * FROM Entry\n    INNER JOIN PromotionEntryEntity ON Entry.entryId = PromotionEntryEntity.promotionEntryEntryId")
        // ProfileView is the only view built on another view. It comes last, after ScheduleView.
        db.execSQL("CREATE VIEW `ProfileView` AS SELECT * FROM UserEntity\n        LEFT JOIN FollowingEntity on UserEntity.userId = FollowingEntity.followingUserId\n        LEFT JOIN BlockingEntity on UserEntity.userId = BlockingEntity.blockingUserId\n        LEFT JOIN ScheduleView ON UserEntity.userScheduleSeq = ScheduleView.scheduleSeq")
        // room_master_table comes after every other object. dropAllTables and clearAllTables leave
        // it untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The hash written here must equal the first hash passed to RoomOpenHelper below; if the statements
        // above change without both being updated, the stored identity no longer matches the
        // compiled schema.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c3026aabcf413d7fe2532437c7ae9db')")
      }

      // Removes every table and view, following createAllTables' order with tables first and views
      // after. Every statement uses IF EXISTS, so a partly built file is handled without errors.
      // room_master_table is not dropped here.
      public override fun dropAllTables(db: SupportSQLiteDatabase): Unit {
        db.execSQL("DROP TABLE IF EXISTS `MoreListEntity`")
        db.execSQL("DROP TABLE IF EXISTS `BidirectionalListEntity`")
        db.execSQL("DROP TABLE IF EXISTS `UserEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ContentEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `VodEntity`")
        db.execSQL("DROP TABLE IF EXISTS `HighlightEntity`")
        db.execSQL("DROP TABLE IF EXISTS `LiveEntity`")
        db.execSQL("DROP TABLE IF EXISTS `GalnoToEntity`")
        db.execSQL("DROP TABLE IF EXISTS `LiveCouponEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ProductEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ClipEntity`")
        db.execSQL("DROP TABLE IF EXISTS `CommentEntryListInfoEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ScheduleEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ProductTagEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `UserEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ContentTagEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ProductTagEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ContentExhibitionEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ProductExhibitionEntity`")
        // Dropping Entry here leaves the child tables to be dropped by their own statements. A
        // DROP does not cascade the way a DELETE does.
        db.execSQL("DROP TABLE IF EXISTS `Entry`")
        db.execSQL("DROP TABLE IF EXISTS `CardEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `BannerEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `NotiEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ScheduleEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `CommentEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ReplyEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ActivatedProductEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ContentCategoryEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `CouponCountInfoEntity`")
        db.execSQL("DROP TABLE IF EXISTS `FollowingEntity`")
        db.execSQL("DROP TABLE IF EXISTS `BlockingEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ReviewEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ReviewFeedEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ProductEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ReviewDetailEntity`")
        db.execSQL("DROP TABLE IF EXISTS `StoreEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `PriceFilterEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `TopicEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `KeywordEntity`")
        db.execSQL("DROP TABLE IF EXISTS `DiscoverEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ReservationPushEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ThemeEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `RouletteEntity`")
        db.execSQL("DROP TABLE IF EXISTS `CategoryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ThemeEntity`")
        db.execSQL("DROP TABLE IF EXISTS `WelriViaEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `RecommendUserEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `RankingTabEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `RankingEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `GripperEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `GripperRankingEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ProductCategoryEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `LantaVikEntity`")
        db.execSQL("DROP TABLE IF EXISTS `CoreLiveEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `MenuEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `CategoryProductTagEntity`")
        db.execSQL("DROP TABLE IF EXISTS `FollowingStoryEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `WelveNorEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `ShortsCurationEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `MediaTabEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `MediaEntryEntity`")
        db.execSQL("DROP TABLE IF EXISTS `PromotionEntryEntity`")
        // View drops follow the table drops. DROP VIEW removes only the stored definition, because
        // views hold no rows.
        db.execSQL("DROP VIEW IF EXISTS `VodView`")
        db.execSQL("DROP VIEW IF EXISTS `LiveView`")
        db.execSQL("DROP VIEW IF EXISTS `GalnoToView`")
        db.execSQL("DROP VIEW IF EXISTS `NotiEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `ReplyEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `CommentEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `ClipView`")
        db.execSQL("DROP VIEW IF EXISTS `ContentAndUserEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `ContentEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `CardEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `UserEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `ProductTagEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `ProductEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `ContentCategoryEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `ReviewFeedEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `StoreEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `PriceFilterEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `TopicEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `BannerEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `DiscoverEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `ScheduleEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `ScheduleView`")
        db.execSQL("DROP VIEW IF EXISTS `ThemeEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `WelriViaEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `RecommendUserEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `RankingTabEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `RankingEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `GripperEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `ProductCategoryEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `CoreLiveEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `MenuEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `FollowingStoryEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `WelveNorEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `ShortsCurationEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `MediaTabEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `MediaEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `PromotionEntryView`")
        db.execSQL("DROP VIEW IF EXISTS `ProfileView`")
        // Callbacks run only when a callback list exists, each once in list order.
        val _callbacks: List<RoomDatabase.Callback>? = config.callbacks
        if (_callbacks != null) {
          // The size is read once before the loop, so a callback added to the list during the loop
          // would not be called.
          val _size: Int = _callbacks.size
          var _i: Int = 0
          while (_i < _size) {
            _callbacks.get(_i++).onDestructiveMigration(db)
          }
        }
      }

      // Runs for a new file after the schema has been built. It passes the same database handle to
      // each RoomDatabase.Callback's onCreate.
      public override fun onCreate(db: SupportSQLiteDatabase): Unit {
        val _callbacks: List<RoomDatabase.Callback>? = config.callbacks
        if (_callbacks != null) {
          val _size: Int = _callbacks.size
          var _i: Int = 0
          while (_i < _size) {
            // Post-increment fetches the element at _i, then advances. With three callbacks the
            // calls go to indices 0, 1 and 2, and the loop ends when _i reaches 3.
            _callbacks.get(_i++).onCreate(db)
          }
        }
      }

      // Runs on every open: it enables foreign keys, starts invalidation tracking, and then runs
      // the open callbacks in list order. Room's connection manager keeps the open database itself
      // (its own callback is among config.callbacks).
      public override fun onOpen(db: SupportSQLiteDatabase): Unit {
        db.execSQL("PRAGMA foreign_keys = ON")
        // Sets up the invalidation tracker's state on this connection before any open callback
        // runs.
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = config.callbacks
        if (_callbacks != null) {
          // This loop uses a Kotlin range over the indices instead of a post-increment while loop;
          // each callback's onOpen still runs in list order.
          for (_i: Int in 0 until _callbacks.size) {
            _callbacks.get(_i).onOpen(db)
          }
        }
      }

      // Drops the FTS sync triggers before validation runs.
      public override fun onPreMigrate(db: SupportSQLiteDatabase): Unit {
        // This schema declares no FTS table, and the shadow-table map in createInvalidationTracker
        // is empty.
        dropFtsSyncTriggers(db)
      }

      // Compares each table against the schema actually stored in the database and returns a
      // failing RoomOpenHelper.ValidationResult with expected and found text for the first table that differs.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Each table check builds the expected column map, foreign-key set and index set, wraps
        // them in a TableInfo, reads the real table and compares. The checks run in
        // createAllTables order, up to FollowingStoryEntryEntity.
        val _columnsMoreListEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        // In each TableInfo.Column the fourth argument is 1 only for primary key columns and the
        // third says whether the column is NOT NULL; these must match the CREATE TABLE statements
        // in createAllTables.
        _columnsMoreListEntity.put("entryListId", TableInfo.Column("entryListId", "INTEGER", true, 1, null, 1))
        _columnsMoreListEntity.put("cursor", TableInfo.Column("cursor", "INTEGER", true, 0, null, 1))
        _columnsMoreListEntity.put("more", TableInfo.Column("more", "INTEGER", true, 0, null, 1))
        _columnsMoreListEntity.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1))
        // total is MoreListEntity's only nullable column. Example: if the stored table had `total
        // INTEGER NOT NULL`, TableInfo.read would report notNull true, equality would fail and
        // this method would return false.
        _columnsMoreListEntity.put("total", TableInfo.Column("total", "INTEGER", false, 0, null, 1))
        val _foreignKeysMoreListEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesMoreListEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMoreListEntity: TableInfo = TableInfo("MoreListEntity", _columnsMoreListEntity,
            _foreignKeysMoreListEntity, _indicesMoreListEntity)
        // TableInfo.read sees MoreListEntity as it exists in the file. After a manual migration,
        // that may differ from the CREATE TABLE text in createAllTables.
        val _existingMoreListEntity: TableInfo = TableInfo.read(db, "MoreListEntity")
        if (!_infoMoreListEntity.equals(_existingMoreListEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "MoreListEntity(show.grip.data.database.entities.MoreListEntity).\n Expected:\n" + _infoMoreListEntity + "\n Found:\n" + _existingMoreListEntity)
        }
        val _columnsBidirectionalListEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsBidirectionalListEntity.put("entryListId", TableInfo.Column("entryListId", "INTEGER", true, 1, null, 1))
        _columnsBidirectionalListEntity.put("minCursor", TableInfo.Column("minCursor", "INTEGER", true, 0, null, 1))
        _columnsBidirectionalListEntity.put("maxCursor", TableInfo.Column("maxCursor", "INTEGER", true, 0, null, 1))
        val _foreignKeysBidirectionalListEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBidirectionalListEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBidirectionalListEntity: TableInfo = TableInfo("BidirectionalListEntity",
            _columnsBidirectionalListEntity, _foreignKeysBidirectionalListEntity,
            _indicesBidirectionalListEntity)
        val _existingBidirectionalListEntity: TableInfo = TableInfo.read(db, "BidirectionalListEntity")
        if (!_infoBidirectionalListEntity.equals(_existingBidirectionalListEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "BidirectionalListEntity(show.grip.data.database.entities.BidirectionalListEntity).\n Expected:\n" + _infoBidirectionalListEntity + "\n Found:\n" + _existingBidirectionalListEntity)
        }
        // The capacity 36 equals UserEntity's column count, one put per column declared in CREATE
        // TABLE.
        val _columnsUserEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(36)
        _columnsUserEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, 1))
        _columnsUserEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null, 1))
        _columnsUserEntity.put("userTag", TableInfo.Column("userTag", "TEXT", false, 0, null, 1))
        _columnsUserEntity.put("userType", TableInfo.Column("userType", "INTEGER", true, 0, null, 1))
        _columnsUserEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", false, 0, null, 1))
        _columnsUserEntity.put("bio", TableInfo.Column("bio", "TEXT", false, 0, null, 1))
        _columnsUserEntity.put("live", TableInfo.Column("live", "INTEGER", true, 0, null, 1))
        _columnsUserEntity.put("contentCount", TableInfo.Column("contentCount", "INTEGER", true, 0, null, 1))
        _columnsUserEntity.put("followerCount", TableInfo.Column("followerCount", "INTEGER", true, 0, null, 1))
        _columnsUserEntity.put("followingCount", TableInfo.Column("followingCount", "INTEGER", true, 0, null, 1))
        _columnsUserEntity.put("userProductCount", TableInfo.Column("userProductCount", "INTEGER", true, 0, null, 1))
        // userScheduleSeq is nullable INTEGER, matching CREATE TABLE. ProfileView's LEFT JOIN on
        // it leaves schedule columns null when it is null.
        _columnsUserEntity.put("userScheduleSeq", TableInfo.Column("userScheduleSeq", "INTEGER", false, 0, null, 1))
        _columnsUserEntity.put("groupName", TableInfo.Column("groupName", "TEXT", false, 0, null, 1))
        _columnsUserEntity.put("gradeName", TableInfo.Column("gradeName", "TEXT", false, 0, null, 1))
        _columnsUserEntity.put("gradeColor", TableInfo.Column("gradeColor", "TEXT", false, 0, null, 1))
        _columnsUserEntity.put("reviewCount", TableInfo.Column("reviewCount", "INTEGER", true, 0, null, 1))
        _columnsUserEntity.put("monthlySeller", TableInfo.Column("monthlySeller", "INTEGER", true, 0, null, 1))
        _columnsUserEntity.put("newbie", TableInfo.Column("newbie", "INTEGER", true, 0, null, 1))
        _columnsUserEntity.put("hasNewInquiry", TableInfo.Column("hasNewInquiry", "INTEGER", true, 0, null, 1))
        _columnsUserEntity.put("companyName", TableInfo.Column("companyName", "TEXT", false, 0, null, 1))
        _columnsUserEntity.put("sellerGradeType", TableInfo.Column("sellerGradeType", "INTEGER", false, 0, null, 1))
        _columnsUserEntity.put("serviceQuality", TableInfo.Column("serviceQuality", "TEXT", false, 0, null, 1))
        _columnsUserEntity.put("serviceQualityInfo", TableInfo.Column("serviceQualityInfo", "TEXT", false, 0, null, 1))
        _columnsUserEntity.put("sellerReview", TableInfo.Column("sellerReview", "TEXT", false, 0, null, 1))
        _columnsUserEntity.put("theme", TableInfo.Column("theme", "TEXT", false, 0, null, 1))
        _columnsUserEntity.put("categories", TableInfo.Column("categories", "TEXT", true, 0, null, 1))
        _columnsUserEntity.put("displayProducts", TableInfo.Column("displayProducts", "TEXT", true, 0, null, 1))
        _columnsUserEntity.put("productCategories", TableInfo.Column("productCategories", "TEXT", true, 0, null, 1))
        _columnsUserEntity.put("previewContents", TableInfo.Column("previewContents", "TEXT", true, 0, null, 1))
        _columnsUserEntity.put("location", TableInfo.Column("location", "TEXT", false, 0, null, 1))
        _columnsUserEntity.put("isProfileImagePrivacyTermsAgreed",
            TableInfo.Column("isProfileImagePrivacyTermsAgreed", "INTEGER", true, 0, null, 1))
        _columnsUserEntity.put("storyCount", TableInfo.Column("storyCount", "INTEGER", true, 0, null, 1))
        _columnsUserEntity.put("recentStory", TableInfo.Column("recentStory", "TEXT", false, 0, null, 1))
        _columnsUserEntity.put("shortsCount", TableInfo.Column("shortsCount", "INTEGER", true, 0, null, 1))
        _columnsUserEntity.put("previewShortsList", TableInfo.Column("previewShortsList", "TEXT", true, 0, null, 1))
        _columnsUserEntity.put("displayShorts", TableInfo.Column("displayShorts", "TEXT", false, 0, null, 1))
        val _foreignKeysUserEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesUserEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUserEntity: TableInfo = TableInfo("UserEntity", _columnsUserEntity,
            _foreignKeysUserEntity, _indicesUserEntity)
        val _existingUserEntity: TableInfo = TableInfo.read(db, "UserEntity")
        if (!_infoUserEntity.equals(_existingUserEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "UserEntity(show.grip.data.database.entities.UserEntity).\n Expected:\n" + _infoUserEntity + "\n Found:\n" + _existingUserEntity)
        }
        // ContentEntryEntity expects 20 columns and one foreign key to Entry, with no index.
        val _columnsContentEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(20)
        _columnsContentEntryEntity.put("contentEntryEntryId",
            TableInfo.Column("contentEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsContentEntryEntity.put("contentId", TableInfo.Column("contentId", "TEXT", true, 0, null, 1))
        _columnsContentEntryEntity.put("contentType", TableInfo.Column("contentType", "INTEGER", true, 0, null, 1))
        _columnsContentEntryEntity.put("contentEntryTitle", TableInfo.Column("contentEntryTitle", "TEXT", true, 0, null, 1))
        _columnsContentEntryEntity.put("contentEntryCoverUrl",
            TableInfo.Column("contentEntryCoverUrl", "TEXT", true, 0, null, 1))
        _columnsContentEntryEntity.put("overlayUrl", TableInfo.Column("overlayUrl", "TEXT", false, 0, null, 1))
        _columnsContentEntryEntity.put("viewCount", TableInfo.Column("viewCount", "INTEGER", true, 0, null, 1))
        _columnsContentEntryEntity.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true, 0, null, 1))
        _columnsContentEntryEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsContentEntryEntity.put("videoUrl", TableInfo.Column("videoUrl", "TEXT", false, 0, null, 1))
        _columnsContentEntryEntity.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
        _columnsContentEntryEntity.put("highlightDuration",
            TableInfo.Column("highlightDuration", "INTEGER", true, 0, null, 1))
        _columnsContentEntryEntity.put("highlight", TableInfo.Column("highlight", "INTEGER", true, 0, null, 1))
        _columnsContentEntryEntity.put("productCount", TableInfo.Column("productCount", "INTEGER", true, 0, null, 1))
        _columnsContentEntryEntity.put("label", TableInfo.Column("label", "TEXT", false, 0, null, 1))
        _columnsContentEntryEntity.put("dateStr", TableInfo.Column("dateStr", "TEXT", false, 0, null, 1))
        _columnsContentEntryEntity.put("published", TableInfo.Column("published", "INTEGER", true, 0, null, 1))
        _columnsContentEntryEntity.put("punished", TableInfo.Column("punished", "INTEGER", true, 0, null, 1))
        _columnsContentEntryEntity.put("resourceState", TableInfo.Column("resourceState", "INTEGER", true, 0, null, 1))
        _columnsContentEntryEntity.put("eventType", TableInfo.Column("eventType", "INTEGER", true, 0, null, 1))
        // One foreign key is expected: contentEntryEntryId to Entry.entryId, deleted by cascade
        // and never updated.
        val _foreignKeysContentEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysContentEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("contentEntryEntryId"), Arrays.asList("entryId")))
        val _indicesContentEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoContentEntryEntity: TableInfo = TableInfo("ContentEntryEntity",
            _columnsContentEntryEntity, _foreignKeysContentEntryEntity,
            _indicesContentEntryEntity)
        val _existingContentEntryEntity: TableInfo = TableInfo.read(db, "ContentEntryEntity")
        if (!_infoContentEntryEntity.equals(_existingContentEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ContentEntryEntity(show.grip.data.database.entities.ContentEntryEntity).\n Expected:\n" + _infoContentEntryEntity + "\n Found:\n" + _existingContentEntryEntity)
        }
        // VodEntity expects 34 columns and neither foreign keys nor indices, so its vodUserId link
        // to UserEntity exists only through VodView.
        val _columnsVodEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(34)
        _columnsVodEntity.put("vodId", TableInfo.Column("vodId", "TEXT", true, 1, null, 1))
        _columnsVodEntity.put("playbackUrl", TableInfo.Column("playbackUrl", "TEXT", false, 0, null, 1))
        _columnsVodEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsVodEntity.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0, null, 1))
        _columnsVodEntity.put("notice", TableInfo.Column("notice", "TEXT", false, 0, null, 1))
        _columnsVodEntity.put("noticeInformationList",
            TableInfo.Column("noticeInformationList", "TEXT", false, 0, null, 1))
        _columnsVodEntity.put("vodUserId", TableInfo.Column("vodUserId", "TEXT", true, 0, null, 1))
        _columnsVodEntity.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true, 0, null, 1))
        _columnsVodEntity.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
        _columnsVodEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsVodEntity.put("modifiedAt", TableInfo.Column("modifiedAt", "INTEGER", true, 0, null, 1))
        _columnsVodEntity.put("viewCount", TableInfo.Column("viewCount", "INTEGER", true, 0, null, 1))
        _columnsVodEntity.put("commentCount", TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1))
        _columnsVodEntity.put("followCoupon", TableInfo.Column("followCoupon", "INTEGER", true, 0, null, 1))
        _columnsVodEntity.put("published", TableInfo.Column("published", "INTEGER", true, 0, null, 1))
        _columnsVodEntity.put("punished", TableInfo.Column("punished", "INTEGER", true, 0, null, 1))
        _columnsVodEntity.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, 1))
        _columnsVodEntity.put("productCount", TableInfo.Column("productCount", "INTEGER", true, 0, null, 1))
        _columnsVodEntity.put("punishedReason", TableInfo.Column("punishedReason", "TEXT", false, 0, null, 1))
        _columnsVodEntity.put("highlightPlaybackUrls",
            TableInfo.Column("highlightPlaybackUrls", "TEXT", true, 0, null, 1))
        _columnsVodEntity.put("vodActivatedProductId",
            TableInfo.Column("vodActivatedProductId", "TEXT", false, 0, null, 1))
        _columnsVodEntity.put("tagList", TableInfo.Column("tagList", "TEXT", true, 0, null, 1))
        _columnsVodEntity.put("categorySeqList", TableInfo.Column("categorySeqList", "TEXT", true, 0, null, 1))
        _columnsVodEntity.put("tipIconUrlList", TableInfo.Column("tipIconUrlList", "TEXT", true, 0, null, 1))
        _columnsVodEntity.put("tipIconList", TableInfo.Column("tipIconList", "TEXT", true, 0, null, 1))
        _columnsVodEntity.put("sellerTipIconUrlList", TableInfo.Column("sellerTipIconUrlList", "TEXT", true, 0, null, 1))
        _columnsVodEntity.put("highlights", TableInfo.Column("highlights", "TEXT", true, 0, null, 1))
        _columnsVodEntity.put("managers", TableInfo.Column("managers", "TEXT", true, 0, null, 1))
        _columnsVodEntity.put("categoryNameList", TableInfo.Column("categoryNameList", "TEXT", true, 0, null, 1))
        _columnsVodEntity.put("studioLocation", TableInfo.Column("studioLocation", "TEXT", false, 0, null, 1))
        _columnsVodEntity.put("hasTimelineInfo", TableInfo.Column("hasTimelineInfo", "INTEGER", true, 0, null, 1))
        _columnsVodEntity.put("highlightViewSpotIsVisible",
            TableInfo.Column("highlightViewSpotIsVisible", "INTEGER", true, 0, null, 1))
        _columnsVodEntity.put("sellerPreview", TableInfo.Column("sellerPreview", "TEXT", false, 0, null, 1))
        _columnsVodEntity.put("saleableProductIds", TableInfo.Column("saleableProductIds", "TEXT", true, 0, null, 1))
        val _foreignKeysVodEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesVodEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoVodEntity: TableInfo = TableInfo("VodEntity", _columnsVodEntity,
            _foreignKeysVodEntity, _indicesVodEntity)
        val _existingVodEntity: TableInfo = TableInfo.read(db, "VodEntity")
        if (!_infoVodEntity.equals(_existingVodEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "VodEntity(show.grip.data.database.entities.VodEntity).\n Expected:\n" + _infoVodEntity + "\n Found:\n" + _existingVodEntity)
        }
        val _columnsHighlightEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsHighlightEntity.put("highlightSeq", TableInfo.Column("highlightSeq", "INTEGER", true, 1, null, 1))
        _columnsHighlightEntity.put("vodId", TableInfo.Column("vodId", "TEXT", true, 0, null, 1))
        _columnsHighlightEntity.put("start", TableInfo.Column("start", "INTEGER", true, 0, null, 1))
        _columnsHighlightEntity.put("end", TableInfo.Column("end", "INTEGER", true, 0, null, 1))
        _columnsHighlightEntity.put("published", TableInfo.Column("published", "INTEGER", true, 0, null, 1))
        _columnsHighlightEntity.put("memo", TableInfo.Column("memo", "TEXT", true, 0, null, 1))
        _columnsHighlightEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsHighlightEntity.put("modifiedAt", TableInfo.Column("modifiedAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysHighlightEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesHighlightEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoHighlightEntity: TableInfo = TableInfo("HighlightEntity",
            _columnsHighlightEntity, _foreignKeysHighlightEntity, _indicesHighlightEntity)
        val _existingHighlightEntity: TableInfo = TableInfo.read(db, "HighlightEntity")
        if (!_infoHighlightEntity.equals(_existingHighlightEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "HighlightEntity(show.grip.data.database.entities.HighlightEntity).\n Expected:\n" + _infoHighlightEntity + "\n Found:\n" + _existingHighlightEntity)
        }
        // LiveEntity is checked before LiveCouponEntity, whose foreign key points back to it.
        val _columnsLiveEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(35)
        _columnsLiveEntity.put("liveId", TableInfo.Column("liveId", "TEXT", true, 1, null, 1))
        _columnsLiveEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsLiveEntity.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0, null, 1))
        _columnsLiveEntity.put("notice", TableInfo.Column("notice", "TEXT", false, 0, null, 1))
        _columnsLiveEntity.put("noticeInformationList",
            TableInfo.Column("noticeInformationList", "TEXT", false, 0, null, 1))
        _columnsLiveEntity.put("playbackUrl", TableInfo.Column("playbackUrl", "TEXT", false, 0, null, 1))
        _columnsLiveEntity.put("liveUserId", TableInfo.Column("liveUserId", "TEXT", true, 0, null, 1))
        _columnsLiveEntity.put("published", TableInfo.Column("published", "INTEGER", true, 0, null, 1))
        _columnsLiveEntity.put("punished", TableInfo.Column("punished", "INTEGER", true, 0, null, 1))
        _columnsLiveEntity.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, 1))
        _columnsLiveEntity.put("followCoupon", TableInfo.Column("followCoupon", "INTEGER", true, 0, null, 1))
        _columnsLiveEntity.put("punishedReason", TableInfo.Column("punishedReason", "TEXT", false, 0, null, 1))
        _columnsLiveEntity.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true, 0, null, 1))
        _columnsLiveEntity.put("accUserCount", TableInfo.Column("accUserCount", "INTEGER", true, 0, null, 1))
        _columnsLiveEntity.put("productCount", TableInfo.Column("productCount", "INTEGER", true, 0, null, 1))
        _columnsLiveEntity.put("categorySeqList", TableInfo.Column("categorySeqList", "TEXT", true, 0, null, 1))
        _columnsLiveEntity.put("tipIconUrlList", TableInfo.Column("tipIconUrlList", "TEXT", true, 0, null, 1))
        _columnsLiveEntity.put("tipIconList", TableInfo.Column("tipIconList", "TEXT", true, 0, null, 1))
        _columnsLiveEntity.put("sellerTipIconUrlList", TableInfo.Column("sellerTipIconUrlList", "TEXT", true, 0, null, 1))
        _columnsLiveEntity.put("clickEvent", TableInfo.Column("clickEvent", "TEXT", false, 0, null, 1))
        _columnsLiveEntity.put("hasLikeEvent", TableInfo.Column("hasLikeEvent", "INTEGER", true, 0, null, 1))
        _columnsLiveEntity.put("hasTimeDeal", TableInfo.Column("hasTimeDeal", "INTEGER", true, 0, null, 1))
        _columnsLiveEntity.put("hasGroupPurchase", TableInfo.Column("hasGroupPurchase", "INTEGER", true, 0, null, 1))
        _columnsLiveEntity.put("hasLimitQuantity", TableInfo.Column("hasLimitQuantity", "INTEGER", true, 0, null, 1))
        _columnsLiveEntity.put("managers", TableInfo.Column("managers", "TEXT", true, 0, null, 1))
        _columnsLiveEntity.put("region", TableInfo.Column("region", "TEXT", false, 0, null, 1))
        _columnsLiveEntity.put("publishedAt", TableInfo.Column("publishedAt", "INTEGER", true, 0, null, 1))
        _columnsLiveEntity.put("tagList", TableInfo.Column("tagList", "TEXT", true, 0, null, 1))
        _columnsLiveEntity.put("categoryNameList", TableInfo.Column("categoryNameList", "TEXT", true, 0, null, 1))
        _columnsLiveEntity.put("studioLocation", TableInfo.Column("studioLocation", "TEXT", false, 0, null, 1))
        _columnsLiveEntity.put("sponsorship", TableInfo.Column("sponsorship", "INTEGER", true, 0, null, 1))
        _columnsLiveEntity.put("canCreateBelteFen",
            TableInfo.Column("canCreateBelteFen", "INTEGER", true, 0, null, 1))
        _columnsLiveEntity.put("dvrEnabled", TableInfo.Column("dvrEnabled", "INTEGER", true, 0, null, 1))
        _columnsLiveEntity.put("dvrPlaybackUrl", TableInfo.Column("dvrPlaybackUrl", "TEXT", false, 0, null, 1))
        _columnsLiveEntity.put("sellerPreview", TableInfo.Column("sellerPreview", "TEXT", false, 0, null, 1))
        val _foreignKeysLiveEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLiveEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLiveEntity: TableInfo = TableInfo("LiveEntity", _columnsLiveEntity,
            _foreignKeysLiveEntity, _indicesLiveEntity)
        val _existingLiveEntity: TableInfo = TableInfo.read(db, "LiveEntity")
        if (!_infoLiveEntity.equals(_existingLiveEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "LiveEntity(show.grip.data.database.entities.LiveEntity).\n Expected:\n" + _infoLiveEntity + "\n Found:\n" + _existingLiveEntity)
        }
        val _columnsGalnoToEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(33)
        _columnsGalnoToEntity.put("liveId", TableInfo.Column("liveId", "TEXT", true, 1, null, 1))
        _columnsGalnoToEntity.put("liveType", TableInfo.Column("liveType", "INTEGER", true, 0, null, 1))
        _columnsGalnoToEntity.put("streamUrl", TableInfo.Column("streamUrl", "TEXT", true, 0, null, 1))
        _columnsGalnoToEntity.put("streamName", TableInfo.Column("streamName", "TEXT", true, 0, null, 1))
        _columnsGalnoToEntity.put("security", TableInfo.Column("security", "TEXT", true, 0, null, 1))
        _columnsGalnoToEntity.put("productCount", TableInfo.Column("productCount", "INTEGER", true, 0, null, 1))
        _columnsGalnoToEntity.put("notice", TableInfo.Column("notice", "TEXT", false, 0, null, 1))
        _columnsGalnoToEntity.put("noticeInformationList",
            TableInfo.Column("noticeInformationList", "TEXT", false, 0, null, 1))
        _columnsGalnoToEntity.put("publishedAt", TableInfo.Column("publishedAt", "INTEGER", true, 0, null, 1))
        _columnsGalnoToEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsGalnoToEntity.put("ownerId", TableInfo.Column("ownerId", "TEXT", true, 0, null, 1))
        _columnsGalnoToEntity.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0, null, 1))
        _columnsGalnoToEntity.put("accUserCount", TableInfo.Column("accUserCount", "INTEGER", true, 0, null, 1))
        _columnsGalnoToEntity.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true, 0, null, 1))
        _columnsGalnoToEntity.put("wifiBitrate", TableInfo.Column("wifiBitrate", "INTEGER", true, 0, null, 1))
        _columnsGalnoToEntity.put("cellularBitrate", TableInfo.Column("cellularBitrate", "INTEGER", true, 0, null, 1))
        _columnsGalnoToEntity.put("tagList", TableInfo.Column("tagList", "TEXT", true, 0, null, 1))
        _columnsGalnoToEntity.put("categorySeqList", TableInfo.Column("categorySeqList", "TEXT", true, 0, null, 1))
        _columnsGalnoToEntity.put("tipIconUrlList", TableInfo.Column("tipIconUrlList", "TEXT", true, 0, null, 1))
        _columnsGalnoToEntity.put("tipIconList", TableInfo.Column("tipIconList", "TEXT", true, 0, null, 1))
        _columnsGalnoToEntity.put("sellerTipIconUrlList",
            TableInfo.Column("sellerTipIconUrlList", "TEXT", true, 0, null, 1))
        _columnsGalnoToEntity.put("hasTimeDeal", TableInfo.Column("hasTimeDeal", "INTEGER", true, 0, null, 1))
        _columnsGalnoToEntity.put("hasGroupPurchase", TableInfo.Column("hasGroupPurchase", "INTEGER", true, 0, null, 1))
        _columnsGalnoToEntity.put("hasLimitQuantity", TableInfo.Column("hasLimitQuantity", "INTEGER", true, 0, null, 1))
        _columnsGalnoToEntity.put("region", TableInfo.Column("region", "TEXT", false, 0, null, 1))
        _columnsGalnoToEntity.put("studioLocation", TableInfo.Column("studioLocation", "TEXT", false, 0, null, 1))
        _columnsGalnoToEntity.put("pingHost", TableInfo.Column("pingHost", "TEXT", true, 0, null, 1))
        _columnsGalnoToEntity.put("pingCount", TableInfo.Column("pingCount", "INTEGER", true, 0, null, 1))
        _columnsGalnoToEntity.put("pingLatencyLimitMs",
            TableInfo.Column("pingLatencyLimitMs", "INTEGER", true, 0, null, 1))
        _columnsGalnoToEntity.put("testRtmpUrl", TableInfo.Column("testRtmpUrl", "TEXT", true, 0, null, 1))
        _columnsGalnoToEntity.put("canCreateBelteFen",
            TableInfo.Column("canCreateBelteFen", "INTEGER", true, 0, null, 1))
        _columnsGalnoToEntity.put("firstLiveCheerUpApngUrl",
            TableInfo.Column("firstLiveCheerUpApngUrl", "TEXT", true, 0, null, 1))
        _columnsGalnoToEntity.put("saleableProductIds",
            TableInfo.Column("saleableProductIds", "TEXT", true, 0, null, 1))
        val _foreignKeysGalnoToEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesGalnoToEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoGalnoToEntity: TableInfo = TableInfo("GalnoToEntity", _columnsGalnoToEntity,
            _foreignKeysGalnoToEntity, _indicesGalnoToEntity)
        val _existingGalnoToEntity: TableInfo = TableInfo.read(db, "GalnoToEntity")
        if (!_infoGalnoToEntity.equals(_existingGalnoToEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "GalnoToEntity(show.grip.data.database.entities.GalnoToEntity).\n Expected:\n" + _infoGalnoToEntity + "\n Found:\n" + _existingGalnoToEntity)
        }
        // LiveCouponEntity is one of the few tables whose check includes both a foreign key and an
        // index.
        val _columnsLiveCouponEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(14)
        _columnsLiveCouponEntity.put("couponId", TableInfo.Column("couponId", "TEXT", true, 1, null, 1))
        _columnsLiveCouponEntity.put("liveId", TableInfo.Column("liveId", "TEXT", true, 0, null, 1))
        _columnsLiveCouponEntity.put("owner", TableInfo.Column("owner", "TEXT", true, 0, null, 1))
        _columnsLiveCouponEntity.put("price", TableInfo.Column("price", "TEXT", true, 0, null, 1))
        _columnsLiveCouponEntity.put("baseDuration", TableInfo.Column("baseDuration", "INTEGER", true, 0, null, 1))
        _columnsLiveCouponEntity.put("remainDuration", TableInfo.Column("remainDuration", "INTEGER", true, 0, null, 1))
        _columnsLiveCouponEntity.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
        _columnsLiveCouponEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsLiveCouponEntity.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        _columnsLiveCouponEntity.put("requirements", TableInfo.Column("requirements", "TEXT", true, 0, null, 1))
        _columnsLiveCouponEntity.put("condition", TableInfo.Column("condition", "TEXT", true, 0, null, 1))
        _columnsLiveCouponEntity.put("imageUrlBg", TableInfo.Column("imageUrlBg", "TEXT", false, 0, null, 1))
        _columnsLiveCouponEntity.put("imageUrlIcon", TableInfo.Column("imageUrlIcon", "TEXT", false, 0, null, 1))
        _columnsLiveCouponEntity.put("showFirstTutorial",
            TableInfo.Column("showFirstTutorial", "INTEGER", true, 0, null, 1))
        val _foreignKeysLiveCouponEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        // This foreign key points at LiveEntity.liveId rather than Entry, so it must match
        // `FOREIGN KEY(liveId) REFERENCES LiveEntity(liveId)` exactly.
        _foreignKeysLiveCouponEntity.add(TableInfo.ForeignKey("LiveEntity", "CASCADE", "NO ACTION",
            Arrays.asList("liveId"), Arrays.asList("liveId")))
        val _indicesLiveCouponEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // Expects the non-unique index index_LiveCouponEntity_liveId on liveId, ascending. A
        // different name or column in the file fails the check.
        _indicesLiveCouponEntity.add(TableInfo.Index("index_LiveCouponEntity_liveId", false,
            Arrays.asList("liveId"), Arrays.asList("ASC")))
        val _infoLiveCouponEntity: TableInfo = TableInfo("LiveCouponEntity",
            _columnsLiveCouponEntity, _foreignKeysLiveCouponEntity, _indicesLiveCouponEntity)
        val _existingLiveCouponEntity: TableInfo = TableInfo.read(db, "LiveCouponEntity")
        if (!_infoLiveCouponEntity.equals(_existingLiveCouponEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "LiveCouponEntity(show.grip.data.database.entities.LiveCouponEntity).\n Expected:\n" + _infoLiveCouponEntity + "\n Found:\n" + _existingLiveCouponEntity)
        }
        val _columnsProductEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(26)
        _columnsProductEntryEntity.put("productEntryEntryId",
            TableInfo.Column("productEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsProductEntryEntity.put("productId", TableInfo.Column("productId", "TEXT", true, 0, null, 1))
        _columnsProductEntryEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsProductEntryEntity.put("productImageUrl", TableInfo.Column("productImageUrl", "TEXT", true, 0, null, 1))
        _columnsProductEntryEntity.put("price", TableInfo.Column("price", "TEXT", true, 0, null, 1))
        _columnsProductEntryEntity.put("discountRate", TableInfo.Column("discountRate", "TEXT", false, 0, null, 1))
        _columnsProductEntryEntity.put("livePrice", TableInfo.Column("livePrice", "INTEGER", true, 0, null, 1))
        _columnsProductEntryEntity.put("productLive", TableInfo.Column("productLive", "INTEGER", true, 0, null, 1))
        _columnsProductEntryEntity.put("costPrice", TableInfo.Column("costPrice", "TEXT", true, 0, null, 1))
        _columnsProductEntryEntity.put("freeDelivery", TableInfo.Column("freeDelivery", "INTEGER", true, 0, null, 1))
        _columnsProductEntryEntity.put("soldout", TableInfo.Column("soldout", "INTEGER", true, 0, null, 1))
        _columnsProductEntryEntity.put("reviewScore", TableInfo.Column("reviewScore", "REAL", true, 0, null, 1))
        _columnsProductEntryEntity.put("reviewCount", TableInfo.Column("reviewCount", "INTEGER", true, 0, null, 1))
        _columnsProductEntryEntity.put("introduction", TableInfo.Column("introduction", "TEXT", false, 0, null, 1))
        _columnsProductEntryEntity.put("startAt", TableInfo.Column("startAt", "INTEGER", true, 0, null, 1))
        _columnsProductEntryEntity.put("endAt", TableInfo.Column("endAt", "INTEGER", true, 0, null, 1))
        _columnsProductEntryEntity.put("couponPrice", TableInfo.Column("couponPrice", "TEXT", false, 0, null, 1))
        _columnsProductEntryEntity.put("productReviewSeq",
            TableInfo.Column("productReviewSeq", "INTEGER", false, 0, null, 1))
        _columnsProductEntryEntity.put("productReview", TableInfo.Column("productReview", "TEXT", false, 0, null, 1))
        _columnsProductEntryEntity.put("productUserName", TableInfo.Column("productUserName", "TEXT", false, 0, null, 1))
        _columnsProductEntryEntity.put("liveSellingEndAt",
            TableInfo.Column("liveSellingEndAt", "INTEGER", true, 0, null, 1))
        _columnsProductEntryEntity.put("isFlash", TableInfo.Column("isFlash", "INTEGER", true, 0, null, 1))
        _columnsProductEntryEntity.put("salesCountText", TableInfo.Column("salesCountText", "TEXT", false, 0, null, 1))
        _columnsProductEntryEntity.put("couponInfo", TableInfo.Column("couponInfo", "TEXT", false, 0, null, 1))
        _columnsProductEntryEntity.put("productProfileUrl",
            TableInfo.Column("productProfileUrl", "TEXT", false, 0, null, 1))
        _columnsProductEntryEntity.put("productUserId", TableInfo.Column("productUserId", "TEXT", false, 0, null, 1))
        val _foreignKeysProductEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysProductEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("productEntryEntryId"), Arrays.asList("entryId")))
        val _indicesProductEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoProductEntryEntity: TableInfo = TableInfo("ProductEntryEntity",
            _columnsProductEntryEntity, _foreignKeysProductEntryEntity,
            _indicesProductEntryEntity)
        val _existingProductEntryEntity: TableInfo = TableInfo.read(db, "ProductEntryEntity")
        if (!_infoProductEntryEntity.equals(_existingProductEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ProductEntryEntity(show.grip.data.database.entities.ProductEntryEntity).\n Expected:\n" + _infoProductEntryEntity + "\n Found:\n" + _existingProductEntryEntity)
        }
        val _columnsClipEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(29)
        _columnsClipEntity.put("clipId", TableInfo.Column("clipId", "TEXT", true, 1, null, 1))
        _columnsClipEntity.put("playbackUrl", TableInfo.Column("playbackUrl", "TEXT", false, 0, null, 1))
        _columnsClipEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsClipEntity.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0, null, 1))
        _columnsClipEntity.put("clipUserId", TableInfo.Column("clipUserId", "TEXT", true, 0, null, 1))
        _columnsClipEntity.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true, 0, null, 1))
        _columnsClipEntity.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, 1))
        _columnsClipEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsClipEntity.put("modifiedAt", TableInfo.Column("modifiedAt", "INTEGER", true, 0, null, 1))
        _columnsClipEntity.put("viewCount", TableInfo.Column("viewCount", "INTEGER", true, 0, null, 1))
        _columnsClipEntity.put("commentCount", TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1))
        _columnsClipEntity.put("published", TableInfo.Column("published", "INTEGER", true, 0, null, 1))
        _columnsClipEntity.put("punished", TableInfo.Column("punished", "INTEGER", true, 0, null, 1))
        _columnsClipEntity.put("followCoupon", TableInfo.Column("followCoupon", "INTEGER", true, 0, null, 1))
        _columnsClipEntity.put("productCount", TableInfo.Column("productCount", "INTEGER", true, 0, null, 1))
        _columnsClipEntity.put("notice", TableInfo.Column("notice", "TEXT", false, 0, null, 1))
        _columnsClipEntity.put("noticeInformationList",
            TableInfo.Column("noticeInformationList", "TEXT", false, 0, null, 1))
        _columnsClipEntity.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, 1))
        _columnsClipEntity.put("punishedReason", TableInfo.Column("punishedReason", "TEXT", false, 0, null, 1))
        _columnsClipEntity.put("width", TableInfo.Column("width", "INTEGER", true, 0, null, 1))
        _columnsClipEntity.put("height", TableInfo.Column("height", "INTEGER", true, 0, null, 1))
        _columnsClipEntity.put("highlightPlaybackUrls",
            TableInfo.Column("highlightPlaybackUrls", "TEXT", true, 0, null, 1))
        _columnsClipEntity.put("clipActivatedProductId",
            TableInfo.Column("clipActivatedProductId", "TEXT", false, 0, null, 1))
        _columnsClipEntity.put("tagList", TableInfo.Column("tagList", "TEXT", true, 0, null, 1))
        _columnsClipEntity.put("categorySeqList", TableInfo.Column("categorySeqList", "TEXT", true, 0, null, 1))
        _columnsClipEntity.put("highlights", TableInfo.Column("highlights", "TEXT", true, 0, null, 1))
        _columnsClipEntity.put("categoryNameList", TableInfo.Column("categoryNameList", "TEXT", true, 0, null, 1))
        _columnsClipEntity.put("sellerPreview", TableInfo.Column("sellerPreview", "TEXT", false, 0, null, 1))
        _columnsClipEntity.put("saleableProductIds", TableInfo.Column("saleableProductIds", "TEXT", true, 0, null, 1))
        val _foreignKeysClipEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesClipEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoClipEntity: TableInfo = TableInfo("ClipEntity", _columnsClipEntity,
            _foreignKeysClipEntity, _indicesClipEntity)
        val _existingClipEntity: TableInfo = TableInfo.read(db, "ClipEntity")
        if (!_infoClipEntity.equals(_existingClipEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ClipEntity(show.grip.data.database.entities.ClipEntity).\n Expected:\n" + _infoClipEntity + "\n Found:\n" + _existingClipEntity)
        }
        val _columnsCommentEntryListInfoEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsCommentEntryListInfoEntity.put("entryListId",
            TableInfo.Column("entryListId", "INTEGER", true, 1, null, 1))
        _columnsCommentEntryListInfoEntity.put("commentCount",
            TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1))
        val _foreignKeysCommentEntryListInfoEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCommentEntryListInfoEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCommentEntryListInfoEntity: TableInfo = TableInfo("CommentEntryListInfoEntity",
            _columnsCommentEntryListInfoEntity, _foreignKeysCommentEntryListInfoEntity,
            _indicesCommentEntryListInfoEntity)
        val _existingCommentEntryListInfoEntity: TableInfo = TableInfo.read(db, "CommentEntryListInfoEntity")
        if (!_infoCommentEntryListInfoEntity.equals(_existingCommentEntryListInfoEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "CommentEntryListInfoEntity(show.grip.data.database.entities.CommentEntryListInfoEntity).\n Expected:\n" + _infoCommentEntryListInfoEntity + "\n Found:\n" + _existingCommentEntryListInfoEntity)
        }
        val _columnsScheduleEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsScheduleEntity.put("scheduleSeq", TableInfo.Column("scheduleSeq", "INTEGER", true, 1, null, 1))
        _columnsScheduleEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsScheduleEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
        _columnsScheduleEntity.put("text1", TableInfo.Column("text1", "TEXT", true, 0, null, 1))
        _columnsScheduleEntity.put("text2", TableInfo.Column("text2", "TEXT", true, 0, null, 1))
        _columnsScheduleEntity.put("reservationId", TableInfo.Column("reservationId", "TEXT", true, 0, null, 1))
        val _foreignKeysScheduleEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesScheduleEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoScheduleEntity: TableInfo = TableInfo("ScheduleEntity", _columnsScheduleEntity,
            _foreignKeysScheduleEntity, _indicesScheduleEntity)
        val _existingScheduleEntity: TableInfo = TableInfo.read(db, "ScheduleEntity")
        if (!_infoScheduleEntity.equals(_existingScheduleEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ScheduleEntity(show.grip.data.database.entities.ScheduleEntity).\n Expected:\n" + _infoScheduleEntity + "\n Found:\n" + _existingScheduleEntity)
        }
        val _columnsProductTagEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsProductTagEntryEntity.put("productTagEntryEntryId",
            TableInfo.Column("productTagEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsProductTagEntryEntity.put("productTagEntryTagSeq",
            TableInfo.Column("productTagEntryTagSeq", "INTEGER", true, 0, null, 1))
        _columnsProductTagEntryEntity.put("productTagEntryTagName",
            TableInfo.Column("productTagEntryTagName", "TEXT", true, 0, null, 1))
        _columnsProductTagEntryEntity.put("iconUrl", TableInfo.Column("iconUrl", "TEXT", false, 0, null, 1))
        _columnsProductTagEntryEntity.put("iconWidth", TableInfo.Column("iconWidth", "INTEGER", false, 0, null, 1))
        _columnsProductTagEntryEntity.put("iconHeight", TableInfo.Column("iconHeight", "INTEGER", false, 0, null, 1))
        _columnsProductTagEntryEntity.put("live", TableInfo.Column("live", "INTEGER", true, 0, null, 1))
        val _foreignKeysProductTagEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysProductTagEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("productTagEntryEntryId"), Arrays.asList("entryId")))
        val _indicesProductTagEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoProductTagEntryEntity: TableInfo = TableInfo("ProductTagEntryEntity",
            _columnsProductTagEntryEntity, _foreignKeysProductTagEntryEntity,
            _indicesProductTagEntryEntity)
        val _existingProductTagEntryEntity: TableInfo = TableInfo.read(db, "ProductTagEntryEntity")
        if (!_infoProductTagEntryEntity.equals(_existingProductTagEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ProductTagEntryEntity(show.grip.data.database.entities.ProductTagEntryEntity).\n Expected:\n" + _infoProductTagEntryEntity + "\n Found:\n" + _existingProductTagEntryEntity)
        }
        val _columnsUserEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        _columnsUserEntryEntity.put("userEntryEntryId", TableInfo.Column("userEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsUserEntryEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        _columnsUserEntryEntity.put("userTag", TableInfo.Column("userTag", "TEXT", false, 0, null, 1))
        _columnsUserEntryEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null, 1))
        _columnsUserEntryEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", false, 0, null, 1))
        _columnsUserEntryEntity.put("live", TableInfo.Column("live", "INTEGER", true, 0, null, 1))
        _columnsUserEntryEntity.put("newMark", TableInfo.Column("newMark", "INTEGER", true, 0, null, 1))
        _columnsUserEntryEntity.put("userType", TableInfo.Column("userType", "INTEGER", true, 0, null, 1))
        _columnsUserEntryEntity.put("monthlySeller", TableInfo.Column("monthlySeller", "INTEGER", true, 0, null, 1))
        _columnsUserEntryEntity.put("categoryName", TableInfo.Column("categoryName", "TEXT", false, 0, null, 1))
        _columnsUserEntryEntity.put("sellerGradeType", TableInfo.Column("sellerGradeType", "INTEGER", false, 0, null, 1))
        val _foreignKeysUserEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysUserEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("userEntryEntryId"), Arrays.asList("entryId")))
        val _indicesUserEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoUserEntryEntity: TableInfo = TableInfo("UserEntryEntity", _columnsUserEntryEntity,
            _foreignKeysUserEntryEntity, _indicesUserEntryEntity)
        val _existingUserEntryEntity: TableInfo = TableInfo.read(db, "UserEntryEntity")
        if (!_infoUserEntryEntity.equals(_existingUserEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "UserEntryEntity(show.grip.data.database.entities.UserEntryEntity).\n Expected:\n" + _infoUserEntryEntity + "\n Found:\n" + _existingUserEntryEntity)
        }
        val _columnsContentTagEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsContentTagEntity.put("tagSeq", TableInfo.Column("tagSeq", "INTEGER", true, 1, null, 1))
        _columnsContentTagEntity.put("tagName", TableInfo.Column("tagName", "TEXT", true, 0, null, 1))
        _columnsContentTagEntity.put("scheme", TableInfo.Column("scheme", "TEXT", false, 0, null, 1))
        _columnsContentTagEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
        _columnsContentTagEntity.put("imageWidth", TableInfo.Column("imageWidth", "INTEGER", false, 0, null, 1))
        _columnsContentTagEntity.put("imageHeight", TableInfo.Column("imageHeight", "INTEGER", false, 0, null, 1))
        _columnsContentTagEntity.put("children", TableInfo.Column("children", "TEXT", true, 0, null, 1))
        val _foreignKeysContentTagEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesContentTagEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoContentTagEntity: TableInfo = TableInfo("ContentTagEntity",
            _columnsContentTagEntity, _foreignKeysContentTagEntity, _indicesContentTagEntity)
        val _existingContentTagEntity: TableInfo = TableInfo.read(db, "ContentTagEntity")
        if (!_infoContentTagEntity.equals(_existingContentTagEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ContentTagEntity(show.grip.data.database.entities.ContentTagEntity).\n Expected:\n" + _infoContentTagEntity + "\n Found:\n" + _existingContentTagEntity)
        }
        val _columnsProductTagEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsProductTagEntity.put("tagSeq", TableInfo.Column("tagSeq", "INTEGER", true, 1, null, 1))
        _columnsProductTagEntity.put("tagName", TableInfo.Column("tagName", "TEXT", true, 0, null, 1))
        _columnsProductTagEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
        _columnsProductTagEntity.put("imageWidth", TableInfo.Column("imageWidth", "INTEGER", false, 0, null, 1))
        _columnsProductTagEntity.put("imageHeight", TableInfo.Column("imageHeight", "INTEGER", false, 0, null, 1))
        _columnsProductTagEntity.put("featuredTitle", TableInfo.Column("featuredTitle", "TEXT", false, 0, null, 1))
        val _foreignKeysProductTagEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesProductTagEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoProductTagEntity: TableInfo = TableInfo("ProductTagEntity",
            _columnsProductTagEntity, _foreignKeysProductTagEntity, _indicesProductTagEntity)
        val _existingProductTagEntity: TableInfo = TableInfo.read(db, "ProductTagEntity")
        if (!_infoProductTagEntity.equals(_existingProductTagEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ProductTagEntity(show.grip.data.database.entities.ProductTagEntity).\n Expected:\n" + _infoProductTagEntity + "\n Found:\n" + _existingProductTagEntity)
        }
        val _columnsContentExhibitionEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsContentExhibitionEntity.put("exhibitionSeq",
            TableInfo.Column("exhibitionSeq", "INTEGER", true, 1, null, 1))
        _columnsContentExhibitionEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsContentExhibitionEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
        _columnsContentExhibitionEntity.put("imageWidth", TableInfo.Column("imageWidth", "INTEGER", false, 0, null, 1))
        _columnsContentExhibitionEntity.put("imageHeight", TableInfo.Column("imageHeight", "INTEGER", false, 0, null, 1))
        val _foreignKeysContentExhibitionEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesContentExhibitionEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoContentExhibitionEntity: TableInfo = TableInfo("ContentExhibitionEntity",
            _columnsContentExhibitionEntity, _foreignKeysContentExhibitionEntity,
            _indicesContentExhibitionEntity)
        val _existingContentExhibitionEntity: TableInfo = TableInfo.read(db, "ContentExhibitionEntity")
        if (!_infoContentExhibitionEntity.equals(_existingContentExhibitionEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ContentExhibitionEntity(show.grip.data.database.entities.ContentExhibitionEntity).\n Expected:\n" + _infoContentExhibitionEntity + "\n Found:\n" + _existingContentExhibitionEntity)
        }
        val _columnsProductExhibitionEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsProductExhibitionEntity.put("exhibitionSeq",
            TableInfo.Column("exhibitionSeq", "INTEGER", true, 1, null, 1))
        _columnsProductExhibitionEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsProductExhibitionEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
        _columnsProductExhibitionEntity.put("imageWidth", TableInfo.Column("imageWidth", "INTEGER", false, 0, null, 1))
        _columnsProductExhibitionEntity.put("imageHeight", TableInfo.Column("imageHeight", "INTEGER", false, 0, null, 1))
        val _foreignKeysProductExhibitionEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesProductExhibitionEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoProductExhibitionEntity: TableInfo = TableInfo("ProductExhibitionEntity",
            _columnsProductExhibitionEntity, _foreignKeysProductExhibitionEntity,
            _indicesProductExhibitionEntity)
        val _existingProductExhibitionEntity: TableInfo = TableInfo.read(db, "ProductExhibitionEntity")
        if (!_infoProductExhibitionEntity.equals(_existingProductExhibitionEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ProductExhibitionEntity(show.grip.data.database.entities.ProductExhibitionEntity).\n Expected:\n" + _infoProductExhibitionEntity + "\n Found:\n" + _existingProductExhibitionEntity)
        }
        // Entry has only two columns: entryListId, which groups entries into lists, and the key
        // entryId.
        val _columnsEntry: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsEntry.put("entryListId", TableInfo.Column("entryListId", "INTEGER", true, 0, null, 1))
        // entryId is the primary key although it is declared second. TableInfo keeps columns in a
        // map keyed by name, so their order in the file does not affect equality.
        _columnsEntry.put("entryId", TableInfo.Column("entryId", "INTEGER", true, 1, null, 1))
        val _foreignKeysEntry: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesEntry: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        // The index is checked by name, uniqueness (false), columns and order (ASC), so renaming
        // it in createAllTables would fail validation.
        _indicesEntry.add(TableInfo.Index("index_Entry_entryListId", false,
            Arrays.asList("entryListId"), Arrays.asList("ASC")))
        val _infoEntry: TableInfo = TableInfo("Entry", _columnsEntry, _foreignKeysEntry,
            _indicesEntry)
        // A failure here usually affects many views, since most of them are built on Entry, but
        // only this table is reported.
        val _existingEntry: TableInfo = TableInfo.read(db, "Entry")
        if (!_infoEntry.equals(_existingEntry)) {
          return RoomOpenHelper.ValidationResult(false,
              "Entry(show.grip.data.database.entities.Entry).\n Expected:\n" + _infoEntry + "\n Found:\n" + _existingEntry)
        }
        val _columnsCardEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsCardEntryEntity.put("cardEntryEntryId", TableInfo.Column("cardEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsCardEntryEntity.put("viewId", TableInfo.Column("viewId", "TEXT", true, 0, null, 1))
        _columnsCardEntryEntity.put("viewType", TableInfo.Column("viewType", "INTEGER", true, 0, null, 1))
        _columnsCardEntryEntity.put("cardTitle", TableInfo.Column("cardTitle", "TEXT", false, 0, null, 1))
        _columnsCardEntryEntity.put("scheme", TableInfo.Column("scheme", "TEXT", false, 0, null, 1))
        _columnsCardEntryEntity.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, 1))
        _columnsCardEntryEntity.put("backgroundImageUrl",
            TableInfo.Column("backgroundImageUrl", "TEXT", false, 0, null, 1))
        _columnsCardEntryEntity.put("more", TableInfo.Column("more", "INTEGER", true, 0, null, 1))
        val _foreignKeysCardEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysCardEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("cardEntryEntryId"), Arrays.asList("entryId")))
        val _indicesCardEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCardEntryEntity: TableInfo = TableInfo("CardEntryEntity",
            _columnsCardEntryEntity, _foreignKeysCardEntryEntity, _indicesCardEntryEntity)
        val _existingCardEntryEntity: TableInfo = TableInfo.read(db, "CardEntryEntity")
        if (!_infoCardEntryEntity.equals(_existingCardEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "CardEntryEntity(show.grip.data.database.entities.CardEntryEntity).\n Expected:\n" + _infoCardEntryEntity + "\n Found:\n" + _existingCardEntryEntity)
        }
        val _columnsBannerEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsBannerEntryEntity.put("bannerEntryEntryId",
            TableInfo.Column("bannerEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsBannerEntryEntity.put("bannerId", TableInfo.Column("bannerId", "TEXT", true, 0, null, 1))
        _columnsBannerEntryEntity.put("bannerScheme", TableInfo.Column("bannerScheme", "TEXT", false, 0, null, 1))
        _columnsBannerEntryEntity.put("bannerImageUrl", TableInfo.Column("bannerImageUrl", "TEXT", true, 0, null, 1))
        _columnsBannerEntryEntity.put("bannerVideoUrl", TableInfo.Column("bannerVideoUrl", "TEXT", false, 0, null, 1))
        _columnsBannerEntryEntity.put("bannerType", TableInfo.Column("bannerType", "INTEGER", true, 0, null, 1))
        _columnsBannerEntryEntity.put("width", TableInfo.Column("width", "INTEGER", true, 0, null, 1))
        _columnsBannerEntryEntity.put("height", TableInfo.Column("height", "INTEGER", true, 0, null, 1))
        val _foreignKeysBannerEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysBannerEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("bannerEntryEntryId"), Arrays.asList("entryId")))
        val _indicesBannerEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBannerEntryEntity: TableInfo = TableInfo("BannerEntryEntity",
            _columnsBannerEntryEntity, _foreignKeysBannerEntryEntity, _indicesBannerEntryEntity)
        val _existingBannerEntryEntity: TableInfo = TableInfo.read(db, "BannerEntryEntity")
        if (!_infoBannerEntryEntity.equals(_existingBannerEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "BannerEntryEntity(show.grip.data.database.entities.BannerEntryEntity).\n Expected:\n" + _infoBannerEntryEntity + "\n Found:\n" + _existingBannerEntryEntity)
        }
        val _columnsNotiEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        _columnsNotiEntryEntity.put("notiEntryEntryId", TableInfo.Column("notiEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsNotiEntryEntity.put("notiSeq", TableInfo.Column("notiSeq", "INTEGER", true, 0, null, 1))
        _columnsNotiEntryEntity.put("notiType", TableInfo.Column("notiType", "INTEGER", true, 0, null, 1))
        _columnsNotiEntryEntity.put("read", TableInfo.Column("read", "INTEGER", true, 0, null, 1))
        _columnsNotiEntryEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsNotiEntryEntity.put("text1", TableInfo.Column("text1", "TEXT", true, 0, null, 1))
        _columnsNotiEntryEntity.put("text2", TableInfo.Column("text2", "TEXT", false, 0, null, 1))
        _columnsNotiEntryEntity.put("text3", TableInfo.Column("text3", "TEXT", false, 0, null, 1))
        _columnsNotiEntryEntity.put("scheme", TableInfo.Column("scheme", "TEXT", false, 0, null, 1))
        _columnsNotiEntryEntity.put("image1", TableInfo.Column("image1", "TEXT", false, 0, null, 1))
        _columnsNotiEntryEntity.put("image2", TableInfo.Column("image2", "TEXT", false, 0, null, 1))
        val _foreignKeysNotiEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysNotiEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("notiEntryEntryId"), Arrays.asList("entryId")))
        val _indicesNotiEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoNotiEntryEntity: TableInfo = TableInfo("NotiEntryEntity",
            _columnsNotiEntryEntity, _foreignKeysNotiEntryEntity, _indicesNotiEntryEntity)
        val _existingNotiEntryEntity: TableInfo = TableInfo.read(db, "NotiEntryEntity")
        if (!_infoNotiEntryEntity.equals(_existingNotiEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "NotiEntryEntity(show.grip.data.database.entities.NotiEntryEntity).\n Expected:\n" + _infoNotiEntryEntity + "\n Found:\n" + _existingNotiEntryEntity)
        }
        val _columnsScheduleEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
        _columnsScheduleEntryEntity.put("scheduleEntryEntryId",
            TableInfo.Column("scheduleEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsScheduleEntryEntity.put("scheduleEntryScheduleSeq",
            TableInfo.Column("scheduleEntryScheduleSeq", "INTEGER", true, 0, null, 1))
        _columnsScheduleEntryEntity.put("scheduleUserId", TableInfo.Column("scheduleUserId", "TEXT", true, 0, null, 1))
        _columnsScheduleEntryEntity.put("scheduleUserName", TableInfo.Column("scheduleUserName", "TEXT", true, 0, null, 1))
        _columnsScheduleEntryEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", true, 0, null, 1))
        _columnsScheduleEntryEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsScheduleEntryEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
        _columnsScheduleEntryEntity.put("text1", TableInfo.Column("text1", "TEXT", true, 0, null, 1))
        _columnsScheduleEntryEntity.put("text2", TableInfo.Column("text2", "TEXT", true, 0, null, 1))
        _columnsScheduleEntryEntity.put("reservationId", TableInfo.Column("reservationId", "TEXT", true, 0, null, 1))
        _columnsScheduleEntryEntity.put("benefits", TableInfo.Column("benefits", "TEXT", true, 0, null, 1))
        _columnsScheduleEntryEntity.put("featured", TableInfo.Column("featured", "INTEGER", true, 0, null, 1))
        val _foreignKeysScheduleEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysScheduleEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("scheduleEntryEntryId"), Arrays.asList("entryId")))
        val _indicesScheduleEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoScheduleEntryEntity: TableInfo = TableInfo("ScheduleEntryEntity",
            _columnsScheduleEntryEntity, _foreignKeysScheduleEntryEntity,
            _indicesScheduleEntryEntity)
        val _existingScheduleEntryEntity: TableInfo = TableInfo.read(db, "ScheduleEntryEntity")
        if (!_infoScheduleEntryEntity.equals(_existingScheduleEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ScheduleEntryEntity(show.grip.data.database.entities.ScheduleEntryEntity).\n Expected:\n" + _infoScheduleEntryEntity + "\n Found:\n" + _existingScheduleEntryEntity)
        }
        val _columnsCommentEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsCommentEntryEntity.put("commentEntryEntryId",
            TableInfo.Column("commentEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsCommentEntryEntity.put("commentSeq", TableInfo.Column("commentSeq", "INTEGER", true, 0, null, 1))
        _columnsCommentEntryEntity.put("commentType", TableInfo.Column("commentType", "INTEGER", true, 0, null, 1))
        _columnsCommentEntryEntity.put("content", TableInfo.Column("content", "TEXT", false, 0, null, 1))
        _columnsCommentEntryEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsCommentEntryEntity.put("modifiedAt", TableInfo.Column("modifiedAt", "INTEGER", true, 0, null, 1))
        _columnsCommentEntryEntity.put("replyCount", TableInfo.Column("replyCount", "INTEGER", true, 0, null, 1))
        _columnsCommentEntryEntity.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, 1))
        _columnsCommentEntryEntity.put("punished", TableInfo.Column("punished", "INTEGER", true, 0, null, 1))
        val _foreignKeysCommentEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysCommentEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("commentEntryEntryId"), Arrays.asList("entryId")))
        val _indicesCommentEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCommentEntryEntity: TableInfo = TableInfo("CommentEntryEntity",
            _columnsCommentEntryEntity, _foreignKeysCommentEntryEntity, _indicesCommentEntryEntity)
        val _existingCommentEntryEntity: TableInfo = TableInfo.read(db, "CommentEntryEntity")
        if (!_infoCommentEntryEntity.equals(_existingCommentEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "CommentEntryEntity(show.grip.data.database.entities.CommentEntryEntity).\n Expected:\n" + _infoCommentEntryEntity + "\n Found:\n" + _existingCommentEntryEntity)
        }
        val _columnsReplyEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsReplyEntryEntity.put("replyEntryEntryId",
            TableInfo.Column("replyEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsReplyEntryEntity.put("commentSeq", TableInfo.Column("commentSeq", "INTEGER", true, 0, null, 1))
        _columnsReplyEntryEntity.put("commentType", TableInfo.Column("commentType", "INTEGER", true, 0, null, 1))
        _columnsReplyEntryEntity.put("content", TableInfo.Column("content", "TEXT", false, 0, null, 1))
        _columnsReplyEntryEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsReplyEntryEntity.put("modifiedAt", TableInfo.Column("modifiedAt", "INTEGER", true, 0, null, 1))
        _columnsReplyEntryEntity.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, 1))
        _columnsReplyEntryEntity.put("punished", TableInfo.Column("punished", "INTEGER", true, 0, null, 1))
        val _foreignKeysReplyEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysReplyEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("replyEntryEntryId"), Arrays.asList("entryId")))
        val _indicesReplyEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoReplyEntryEntity: TableInfo = TableInfo("ReplyEntryEntity",
            _columnsReplyEntryEntity, _foreignKeysReplyEntryEntity, _indicesReplyEntryEntity)
        val _existingReplyEntryEntity: TableInfo = TableInfo.read(db, "ReplyEntryEntity")
        if (!_infoReplyEntryEntity.equals(_existingReplyEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ReplyEntryEntity(show.grip.data.database.entities.ReplyEntryEntity).\n Expected:\n" + _infoReplyEntryEntity + "\n Found:\n" + _existingReplyEntryEntity)
        }
        // ActivatedProductEntity expects no foreign key, so its nullable liveId is not tied to
        // LiveEntity.
        val _columnsActivatedProductEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsActivatedProductEntity.put("productId", TableInfo.Column("productId", "TEXT", true, 1, null, 1))
        _columnsActivatedProductEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsActivatedProductEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
        _columnsActivatedProductEntity.put("price", TableInfo.Column("price", "TEXT", true, 0, null, 1))
        _columnsActivatedProductEntity.put("livePrice", TableInfo.Column("livePrice", "INTEGER", true, 0, null, 1))
        _columnsActivatedProductEntity.put("isBelteFen",
            TableInfo.Column("isBelteFen", "INTEGER", true, 0, null, 1))
        _columnsActivatedProductEntity.put("storeFirstPurchaseOnly",
            TableInfo.Column("storeFirstPurchaseOnly", "INTEGER", true, 0, null, 1))
        _columnsActivatedProductEntity.put("liveId", TableInfo.Column("liveId", "TEXT", false, 0, null, 1))
        val _foreignKeysActivatedProductEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesActivatedProductEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoActivatedProductEntity: TableInfo = TableInfo("ActivatedProductEntity",
            _columnsActivatedProductEntity, _foreignKeysActivatedProductEntity,
            _indicesActivatedProductEntity)
        val _existingActivatedProductEntity: TableInfo = TableInfo.read(db, "ActivatedProductEntity")
        if (!_infoActivatedProductEntity.equals(_existingActivatedProductEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ActivatedProductEntity(show.grip.data.database.entities.ActivatedProductEntity).\n Expected:\n" + _infoActivatedProductEntity + "\n Found:\n" + _existingActivatedProductEntity)
        }
        val _columnsContentCategoryEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsContentCategoryEntryEntity.put("contentCategoryEntryEntryId",
            TableInfo.Column("contentCategoryEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsContentCategoryEntryEntity.put("contentCategoryEntryCategorySeq",
            TableInfo.Column("contentCategoryEntryCategorySeq", "INTEGER", true, 0, null, 1))
        _columnsContentCategoryEntryEntity.put("contentCategoryEntryCategoryName",
            TableInfo.Column("contentCategoryEntryCategoryName", "TEXT", true, 0, null, 1))
        _columnsContentCategoryEntryEntity.put("children", TableInfo.Column("children", "TEXT", true, 0, null, 1))
        val _foreignKeysContentCategoryEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysContentCategoryEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("contentCategoryEntryEntryId"), Arrays.asList("entryId")))
        val _indicesContentCategoryEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoContentCategoryEntryEntity: TableInfo = TableInfo("ContentCategoryEntryEntity",
            _columnsContentCategoryEntryEntity, _foreignKeysContentCategoryEntryEntity,
            _indicesContentCategoryEntryEntity)
        val _existingContentCategoryEntryEntity: TableInfo = TableInfo.read(db, "ContentCategoryEntryEntity")
        if (!_infoContentCategoryEntryEntity.equals(_existingContentCategoryEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ContentCategoryEntryEntity(show.grip.data.database.entities.ContentCategoryEntryEntity).\n Expected:\n" + _infoContentCategoryEntryEntity + "\n Found:\n" + _existingContentCategoryEntryEntity)
        }
        val _columnsCouponCountInfoEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsCouponCountInfoEntity.put("contentId", TableInfo.Column("contentId", "TEXT", true, 1, null, 1))
        _columnsCouponCountInfoEntity.put("applicable", TableInfo.Column("applicable", "INTEGER", true, 0, null, 1))
        _columnsCouponCountInfoEntity.put("total", TableInfo.Column("total", "INTEGER", true, 0, null, 1))
        val _foreignKeysCouponCountInfoEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCouponCountInfoEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCouponCountInfoEntity: TableInfo = TableInfo("CouponCountInfoEntity",
            _columnsCouponCountInfoEntity, _foreignKeysCouponCountInfoEntity,
            _indicesCouponCountInfoEntity)
        val _existingCouponCountInfoEntity: TableInfo = TableInfo.read(db, "CouponCountInfoEntity")
        if (!_infoCouponCountInfoEntity.equals(_existingCouponCountInfoEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "CouponCountInfoEntity(show.grip.data.database.entities.CouponCountInfoEntity).\n Expected:\n" + _infoCouponCountInfoEntity + "\n Found:\n" + _existingCouponCountInfoEntity)
        }
        val _columnsFollowingEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsFollowingEntity.put("followingUserId", TableInfo.Column("followingUserId", "TEXT", true, 1, null, 1))
        _columnsFollowingEntity.put("livePush", TableInfo.Column("livePush", "INTEGER", true, 0, null, 1))
        val _foreignKeysFollowingEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesFollowingEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFollowingEntity: TableInfo = TableInfo("FollowingEntity", _columnsFollowingEntity,
            _foreignKeysFollowingEntity, _indicesFollowingEntity)
        val _existingFollowingEntity: TableInfo = TableInfo.read(db, "FollowingEntity")
        if (!_infoFollowingEntity.equals(_existingFollowingEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "FollowingEntity(show.grip.data.database.entities.FollowingEntity).\n Expected:\n" + _infoFollowingEntity + "\n Found:\n" + _existingFollowingEntity)
        }
        // BlockingEntity expects one column, which is also its primary key.
        val _columnsBlockingEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(1)
        _columnsBlockingEntity.put("blockingUserId", TableInfo.Column("blockingUserId", "TEXT", true, 1, null, 1))
        val _foreignKeysBlockingEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesBlockingEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoBlockingEntity: TableInfo = TableInfo("BlockingEntity", _columnsBlockingEntity,
            _foreignKeysBlockingEntity, _indicesBlockingEntity)
        val _existingBlockingEntity: TableInfo = TableInfo.read(db, "BlockingEntity")
        if (!_infoBlockingEntity.equals(_existingBlockingEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "BlockingEntity(show.grip.data.database.entities.BlockingEntity).\n Expected:\n" + _infoBlockingEntity + "\n Found:\n" + _existingBlockingEntity)
        }
        val _columnsReviewEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        _columnsReviewEntryEntity.put("reviewEntryEntryId",
            TableInfo.Column("reviewEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsReviewEntryEntity.put("reviewSeq", TableInfo.Column("reviewSeq", "INTEGER", true, 0, null, 1))
        // ratio is REAL with notNull true here. Compare with ReviewDetailEntity, where ratio is
        // checked as nullable.
        _columnsReviewEntryEntity.put("ratio", TableInfo.Column("ratio", "REAL", true, 0, null, 1))
        _columnsReviewEntryEntity.put("options", TableInfo.Column("options", "TEXT", false, 0, null, 1))
        _columnsReviewEntryEntity.put("sellerComment", TableInfo.Column("sellerComment", "TEXT", false, 0, null, 1))
        _columnsReviewEntryEntity.put("review", TableInfo.Column("review", "TEXT", false, 0, null, 1))
        _columnsReviewEntryEntity.put("reviewContents", TableInfo.Column("reviewContents", "TEXT", true, 0, null, 1))
        _columnsReviewEntryEntity.put("isLike", TableInfo.Column("isLike", "INTEGER", true, 0, null, 1))
        _columnsReviewEntryEntity.put("reviewLikeCount", TableInfo.Column("reviewLikeCount", "INTEGER", true, 0, null, 1))
        _columnsReviewEntryEntity.put("commentCount", TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1))
        _columnsReviewEntryEntity.put("likedUserProfiles",
            TableInfo.Column("likedUserProfiles", "TEXT", true, 0, null, 1))
        val _foreignKeysReviewEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysReviewEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("reviewEntryEntryId"), Arrays.asList("entryId")))
        val _indicesReviewEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoReviewEntryEntity: TableInfo = TableInfo("ReviewEntryEntity",
            _columnsReviewEntryEntity, _foreignKeysReviewEntryEntity,
            _indicesReviewEntryEntity)
        val _existingReviewEntryEntity: TableInfo = TableInfo.read(db, "ReviewEntryEntity")
        if (!_infoReviewEntryEntity.equals(_existingReviewEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ReviewEntryEntity(show.grip.data.database.entities.ReviewEntryEntity).\n Expected:\n" + _infoReviewEntryEntity + "\n Found:\n" + _existingReviewEntryEntity)
        }
        val _columnsReviewFeedEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsReviewFeedEntryEntity.put("userReviewEntryEntryId",
            TableInfo.Column("userReviewEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsReviewFeedEntryEntity.put("title", TableInfo.Column("title", "TEXT", false, 0, null, 1))
        _columnsReviewFeedEntryEntity.put("subtitle", TableInfo.Column("subtitle", "TEXT", true, 0, null, 1))
        _columnsReviewFeedEntryEntity.put("backgroundImageUrl",
            TableInfo.Column("backgroundImageUrl", "TEXT", false, 0, null, 1))
        val _foreignKeysReviewFeedEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysReviewFeedEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("userReviewEntryEntryId"), Arrays.asList("entryId")))
        val _indicesReviewFeedEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoReviewFeedEntryEntity: TableInfo = TableInfo("ReviewFeedEntryEntity",
            _columnsReviewFeedEntryEntity, _foreignKeysReviewFeedEntryEntity,
            _indicesReviewFeedEntryEntity)
        val _existingReviewFeedEntryEntity: TableInfo = TableInfo.read(db, "ReviewFeedEntryEntity")
        if (!_infoReviewFeedEntryEntity.equals(_existingReviewFeedEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ReviewFeedEntryEntity(show.grip.data.database.entities.ReviewFeedEntryEntity).\n Expected:\n" + _infoReviewFeedEntryEntity + "\n Found:\n" + _existingReviewFeedEntryEntity)
        }
        val _columnsProductEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsProductEntity.put("productId", TableInfo.Column("productId", "TEXT", true, 1, null, 1))
        _columnsProductEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsProductEntity.put("productImageUrl", TableInfo.Column("productImageUrl", "TEXT", true, 0, null, 1))
        _columnsProductEntity.put("price", TableInfo.Column("price", "TEXT", true, 0, null, 1))
        _columnsProductEntity.put("discountRate", TableInfo.Column("discountRate", "TEXT", true, 0, null, 1))
        _columnsProductEntity.put("productLive", TableInfo.Column("productLive", "INTEGER", true, 0, null, 1))
        _columnsProductEntity.put("reviewScore", TableInfo.Column("reviewScore", "REAL", true, 0, null, 1))
        _columnsProductEntity.put("reviewCount", TableInfo.Column("reviewCount", "INTEGER", true, 0, null, 1))
        _columnsProductEntity.put("contentId", TableInfo.Column("contentId", "TEXT", false, 0, null, 1))
        val _foreignKeysProductEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesProductEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoProductEntity: TableInfo = TableInfo("ProductEntity", _columnsProductEntity,
            _foreignKeysProductEntity, _indicesProductEntity)
        val _existingProductEntity: TableInfo = TableInfo.read(db, "ProductEntity")
        if (!_infoProductEntity.equals(_existingProductEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ProductEntity(show.grip.data.database.entities.ProductEntity).\n Expected:\n" + _infoProductEntity + "\n Found:\n" + _existingProductEntity)
        }
        val _columnsReviewDetailEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(18)
        _columnsReviewDetailEntity.put("reviewSeq", TableInfo.Column("reviewSeq", "INTEGER", true, 1, null, 1))
        // ratio is REAL with notNull false, matching `ratio REAL` without NOT NULL in
        // ReviewDetailEntity's CREATE TABLE.
        _columnsReviewDetailEntity.put("ratio", TableInfo.Column("ratio", "REAL", false, 0, null, 1))
        _columnsReviewDetailEntity.put("options", TableInfo.Column("options", "TEXT", false, 0, null, 1))
        _columnsReviewDetailEntity.put("review", TableInfo.Column("review", "TEXT", false, 0, null, 1))
        _columnsReviewDetailEntity.put("sellerComment", TableInfo.Column("sellerComment", "TEXT", false, 0, null, 1))
        _columnsReviewDetailEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsReviewDetailEntity.put("requestedLive", TableInfo.Column("requestedLive", "INTEGER", true, 0, null, 1))
        _columnsReviewDetailEntity.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, 1))
        _columnsReviewDetailEntity.put("reviewContents", TableInfo.Column("reviewContents", "TEXT", true, 0, null, 1))
        _columnsReviewDetailEntity.put("consumerId", TableInfo.Column("consumerId", "TEXT", true, 0, null, 1))
        _columnsReviewDetailEntity.put("producerId", TableInfo.Column("producerId", "TEXT", false, 0, null, 1))
        _columnsReviewDetailEntity.put("reviewProductId", TableInfo.Column("reviewProductId", "TEXT", false, 0, null, 1))
        _columnsReviewDetailEntity.put("like", TableInfo.Column("like", "INTEGER", true, 0, null, 1))
        _columnsReviewDetailEntity.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true, 0, null, 1))
        _columnsReviewDetailEntity.put("commentCount", TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1))
        _columnsReviewDetailEntity.put("commentMore", TableInfo.Column("commentMore", "INTEGER", true, 0, null, 1))
        _columnsReviewDetailEntity.put("maxCommentSeq", TableInfo.Column("maxCommentSeq", "INTEGER", true, 0, null, 1))
        _columnsReviewDetailEntity.put("likedUserUrls", TableInfo.Column("likedUserUrls", "TEXT", true, 0, null, 1))
        val _foreignKeysReviewDetailEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesReviewDetailEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoReviewDetailEntity: TableInfo = TableInfo("ReviewDetailEntity",
            _columnsReviewDetailEntity, _foreignKeysReviewDetailEntity,
            _indicesReviewDetailEntity)
        val _existingReviewDetailEntity: TableInfo = TableInfo.read(db, "ReviewDetailEntity")
        if (!_infoReviewDetailEntity.equals(_existingReviewDetailEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ReviewDetailEntity(show.grip.data.database.entities.ReviewDetailEntity).\n Expected:\n" + _infoReviewDetailEntity + "\n Found:\n" + _existingReviewDetailEntity)
        }
        val _columnsStoreEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsStoreEntryEntity.put("storeEntryEntryId",
            TableInfo.Column("storeEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsStoreEntryEntity.put("viewId", TableInfo.Column("viewId", "TEXT", true, 0, null, 1))
        _columnsStoreEntryEntity.put("viewType", TableInfo.Column("viewType", "INTEGER", true, 0, null, 1))
        _columnsStoreEntryEntity.put("storeTitle", TableInfo.Column("storeTitle", "TEXT", false, 0, null, 1))
        _columnsStoreEntryEntity.put("scheme", TableInfo.Column("scheme", "TEXT", false, 0, null, 1))
        _columnsStoreEntryEntity.put("standard", TableInfo.Column("standard", "TEXT", false, 0, null, 1))
        val _foreignKeysStoreEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysStoreEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("storeEntryEntryId"), Arrays.asList("entryId")))
        val _indicesStoreEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoStoreEntryEntity: TableInfo = TableInfo("StoreEntryEntity",
            _columnsStoreEntryEntity, _foreignKeysStoreEntryEntity, _indicesStoreEntryEntity)
        val _existingStoreEntryEntity: TableInfo = TableInfo.read(db, "StoreEntryEntity")
        if (!_infoStoreEntryEntity.equals(_existingStoreEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "StoreEntryEntity(show.grip.data.database.entities.StoreEntryEntity).\n Expected:\n" + _infoStoreEntryEntity + "\n Found:\n" + _existingStoreEntryEntity)
        }
        val _columnsPriceFilterEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsPriceFilterEntryEntity.put("priceFilterEntryEntryId",
            TableInfo.Column("priceFilterEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsPriceFilterEntryEntity.put("priceType", TableInfo.Column("priceType", "INTEGER", true, 0, null, 1))
        _columnsPriceFilterEntryEntity.put("text", TableInfo.Column("text", "TEXT", true, 0, null, 1))
        val _foreignKeysPriceFilterEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysPriceFilterEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("priceFilterEntryEntryId"), Arrays.asList("entryId")))
        val _indicesPriceFilterEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoPriceFilterEntryEntity: TableInfo = TableInfo("PriceFilterEntryEntity",
            _columnsPriceFilterEntryEntity, _foreignKeysPriceFilterEntryEntity,
            _indicesPriceFilterEntryEntity)
        val _existingPriceFilterEntryEntity: TableInfo = TableInfo.read(db, "PriceFilterEntryEntity")
        if (!_infoPriceFilterEntryEntity.equals(_existingPriceFilterEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "PriceFilterEntryEntity(show.grip.data.database.entities.PriceFilterEntryEntity).\n Expected:\n" + _infoPriceFilterEntryEntity + "\n Found:\n" + _existingPriceFilterEntryEntity)
        }
        val _columnsTopicEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsTopicEntryEntity.put("topicEntryEntryId",
            TableInfo.Column("topicEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsTopicEntryEntity.put("tabSeq", TableInfo.Column("tabSeq", "INTEGER", true, 0, null, 1))
        _columnsTopicEntryEntity.put("itemType", TableInfo.Column("itemType", "INTEGER", true, 0, null, 1))
        _columnsTopicEntryEntity.put("tabName", TableInfo.Column("tabName", "TEXT", true, 0, null, 1))
        _columnsTopicEntryEntity.put("tabDesc", TableInfo.Column("tabDesc", "TEXT", true, 0, null, 1))
        _columnsTopicEntryEntity.put("backgroundType", TableInfo.Column("backgroundType", "INTEGER", true, 0, null, 1))
        _columnsTopicEntryEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
        _columnsTopicEntryEntity.put("videoUrl", TableInfo.Column("videoUrl", "TEXT", false, 0, null, 1))
        val _foreignKeysTopicEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysTopicEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("topicEntryEntryId"), Arrays.asList("entryId")))
        val _indicesTopicEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTopicEntryEntity: TableInfo = TableInfo("TopicEntryEntity",
            _columnsTopicEntryEntity, _foreignKeysTopicEntryEntity, _indicesTopicEntryEntity)
        val _existingTopicEntryEntity: TableInfo = TableInfo.read(db, "TopicEntryEntity")
        if (!_infoTopicEntryEntity.equals(_existingTopicEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "TopicEntryEntity(show.grip.data.database.entities.TopicEntryEntity).\n Expected:\n" + _infoTopicEntryEntity + "\n Found:\n" + _existingTopicEntryEntity)
        }
        val _columnsKeywordEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsKeywordEntity.put("keywordSeq", TableInfo.Column("keywordSeq", "INTEGER", true, 1, null, 1))
        _columnsKeywordEntity.put("keywordName", TableInfo.Column("keywordName", "TEXT", true, 0, null, 1))
        _columnsKeywordEntity.put("lastUpdated", TableInfo.Column("lastUpdated", "INTEGER", true, 0, null, 1))
        _columnsKeywordEntity.put("keywordIndex", TableInfo.Column("keywordIndex", "INTEGER", true, 0, null, 1))
        val _foreignKeysKeywordEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesKeywordEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoKeywordEntity: TableInfo = TableInfo("KeywordEntity", _columnsKeywordEntity,
            _foreignKeysKeywordEntity, _indicesKeywordEntity)
        val _existingKeywordEntity: TableInfo = TableInfo.read(db, "KeywordEntity")
        if (!_infoKeywordEntity.equals(_existingKeywordEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "KeywordEntity(show.grip.data.database.entities.KeywordEntity).\n Expected:\n" + _infoKeywordEntity + "\n Found:\n" + _existingKeywordEntity)
        }
        val _columnsDiscoverEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(16)
        _columnsDiscoverEntryEntity.put("discoverEntryEntryId",
            TableInfo.Column("discoverEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsDiscoverEntryEntity.put("viewId", TableInfo.Column("viewId", "TEXT", true, 0, null, 1))
        _columnsDiscoverEntryEntity.put("viewType", TableInfo.Column("viewType", "INTEGER", true, 0, null, 1))
        _columnsDiscoverEntryEntity.put("text", TableInfo.Column("text", "TEXT", false, 0, null, 1))
        _columnsDiscoverEntryEntity.put("overlayUrl", TableInfo.Column("overlayUrl", "TEXT", false, 0, null, 1))
        _columnsDiscoverEntryEntity.put("scheme", TableInfo.Column("scheme", "TEXT", false, 0, null, 1))
        _columnsDiscoverEntryEntity.put("toolTipTitle", TableInfo.Column("toolTipTitle", "TEXT", false, 0, null, 1))
        _columnsDiscoverEntryEntity.put("tooltipDesc", TableInfo.Column("tooltipDesc", "TEXT", false, 0, null, 1))
        _columnsDiscoverEntryEntity.put("live", TableInfo.Column("live", "INTEGER", false, 0, null, 1))
        _columnsDiscoverEntryEntity.put("mapImageUrl", TableInfo.Column("mapImageUrl", "TEXT", false, 0, null, 1))
        _columnsDiscoverEntryEntity.put("more", TableInfo.Column("more", "INTEGER", false, 0, null, 1))
        _columnsDiscoverEntryEntity.put("currentEventMessage",
            TableInfo.Column("currentEventMessage", "TEXT", false, 0, null, 1))
        _columnsDiscoverEntryEntity.put("tagSeq", TableInfo.Column("tagSeq", "INTEGER", false, 0, null, 1))
        _columnsDiscoverEntryEntity.put("viewTitle", TableInfo.Column("viewTitle", "TEXT", false, 0, null, 1))
        _columnsDiscoverEntryEntity.put("mediaComponentSeq",
            TableInfo.Column("mediaComponentSeq", "INTEGER", false, 0, null, 1))
        _columnsDiscoverEntryEntity.put("storyComponentSeq",
            TableInfo.Column("storyComponentSeq", "INTEGER", false, 0, null, 1))
        val _foreignKeysDiscoverEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysDiscoverEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("discoverEntryEntryId"), Arrays.asList("entryId")))
        val _indicesDiscoverEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDiscoverEntryEntity: TableInfo = TableInfo("DiscoverEntryEntity",
            _columnsDiscoverEntryEntity, _foreignKeysDiscoverEntryEntity,
            _indicesDiscoverEntryEntity)
        val _existingDiscoverEntryEntity: TableInfo = TableInfo.read(db, "DiscoverEntryEntity")
        if (!_infoDiscoverEntryEntity.equals(_existingDiscoverEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "DiscoverEntryEntity(show.grip.data.database.entities.DiscoverEntryEntity).\n Expected:\n" + _infoDiscoverEntryEntity + "\n Found:\n" + _existingDiscoverEntryEntity)
        }
        val _columnsReservationPushEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        _columnsReservationPushEntity.put("reservationPushUserId",
            TableInfo.Column("reservationPushUserId", "TEXT", true, 0, null, 1))
        // The primary key position is 1 on reservationPushReservationId and 0 on
        // reservationPushUserId, which is listed first.
        _columnsReservationPushEntity.put("reservationPushReservationId",
            TableInfo.Column("reservationPushReservationId", "TEXT", true, 1, null, 1))
        val _foreignKeysReservationPushEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesReservationPushEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoReservationPushEntity: TableInfo = TableInfo("ReservationPushEntity",
            _columnsReservationPushEntity, _foreignKeysReservationPushEntity,
            _indicesReservationPushEntity)
        val _existingReservationPushEntity: TableInfo = TableInfo.read(db, "ReservationPushEntity")
        if (!_infoReservationPushEntity.equals(_existingReservationPushEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ReservationPushEntity(show.grip.data.database.entities.ReservationPushEntity).\n Expected:\n" + _infoReservationPushEntity + "\n Found:\n" + _existingReservationPushEntity)
        }
        val _columnsThemeEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(9)
        _columnsThemeEntryEntity.put("themeEntryEntryId",
            TableInfo.Column("themeEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsThemeEntryEntity.put("bgImageUrl", TableInfo.Column("bgImageUrl", "TEXT", true, 0, null, 1))
        _columnsThemeEntryEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        _columnsThemeEntryEntity.put("displayStandImageUrl",
            TableInfo.Column("displayStandImageUrl", "TEXT", true, 0, null, 1))
        _columnsThemeEntryEntity.put("modifiedAt", TableInfo.Column("modifiedAt", "INTEGER", true, 0, null, 1))
        _columnsThemeEntryEntity.put("objImageUrl", TableInfo.Column("objImageUrl", "TEXT", true, 0, null, 1))
        _columnsThemeEntryEntity.put("themeSeq", TableInfo.Column("themeSeq", "INTEGER", true, 0, null, 1))
        _columnsThemeEntryEntity.put("themeType", TableInfo.Column("themeType", "INTEGER", true, 0, null, 1))
        _columnsThemeEntryEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        val _foreignKeysThemeEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysThemeEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("themeEntryEntryId"), Arrays.asList("entryId")))
        val _indicesThemeEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoThemeEntryEntity: TableInfo = TableInfo("ThemeEntryEntity",
            _columnsThemeEntryEntity, _foreignKeysThemeEntryEntity, _indicesThemeEntryEntity)
        val _existingThemeEntryEntity: TableInfo = TableInfo.read(db, "ThemeEntryEntity")
        if (!_infoThemeEntryEntity.equals(_existingThemeEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ThemeEntryEntity(show.grip.data.database.entities.ThemeEntryEntity).\n Expected:\n" + _infoThemeEntryEntity + "\n Found:\n" + _existingThemeEntryEntity)
        }
        // RouletteEntity expects one foreign key to LiveEntity and one index on liveId, the same
        // shape as LiveCouponEntity.
        val _columnsRouletteEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(8)
        _columnsRouletteEntity.put("eventId", TableInfo.Column("eventId", "TEXT", true, 1, null, 1))
        _columnsRouletteEntity.put("liveId", TableInfo.Column("liveId", "TEXT", true, 0, null, 1))
        _columnsRouletteEntity.put("baseDuration", TableInfo.Column("baseDuration", "INTEGER", true, 0, null, 1))
        _columnsRouletteEntity.put("issuedTicket", TableInfo.Column("issuedTicket", "INTEGER", true, 0, null, 1))
        _columnsRouletteEntity.put("maxTicket", TableInfo.Column("maxTicket", "INTEGER", true, 0, null, 1))
        _columnsRouletteEntity.put("remainDuration", TableInfo.Column("remainDuration", "INTEGER", true, 0, null, 1))
        _columnsRouletteEntity.put("remainTicket", TableInfo.Column("remainTicket", "INTEGER", true, 0, null, 1))
        _columnsRouletteEntity.put("usedTicket", TableInfo.Column("usedTicket", "INTEGER", true, 0, null, 1))
        val _foreignKeysRouletteEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysRouletteEntity.add(TableInfo.ForeignKey("LiveEntity", "CASCADE", "NO ACTION",
            Arrays.asList("liveId"), Arrays.asList("liveId")))
        val _indicesRouletteEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(1)
        _indicesRouletteEntity.add(TableInfo.Index("index_RouletteEntity_liveId", false,
            Arrays.asList("liveId"), Arrays.asList("ASC")))
        val _infoRouletteEntity: TableInfo = TableInfo("RouletteEntity", _columnsRouletteEntity,
            _foreignKeysRouletteEntity, _indicesRouletteEntity)
        val _existingRouletteEntity: TableInfo = TableInfo.read(db, "RouletteEntity")
        if (!_infoRouletteEntity.equals(_existingRouletteEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "RouletteEntity(show.grip.data.database.entities.RouletteEntity).\n Expected:\n" + _infoRouletteEntity + "\n Found:\n" + _existingRouletteEntity)
        }
        val _columnsCategoryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        // idx is checked as INTEGER, notNull true and primary key position 1, which is how an
        // INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL column reads back.
        _columnsCategoryEntity.put("idx", TableInfo.Column("idx", "INTEGER", true, 1, null, 1))
        _columnsCategoryEntity.put("sequence", TableInfo.Column("sequence", "INTEGER", true, 0, null, 1))
        _columnsCategoryEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsCategoryEntity.put("isLive", TableInfo.Column("isLive", "INTEGER", true, 0, null, 1))
        val _foreignKeysCategoryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCategoryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCategoryEntity: TableInfo = TableInfo("CategoryEntity", _columnsCategoryEntity,
            _foreignKeysCategoryEntity, _indicesCategoryEntity)
        val _existingCategoryEntity: TableInfo = TableInfo.read(db, "CategoryEntity")
        if (!_infoCategoryEntity.equals(_existingCategoryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "CategoryEntity(show.grip.data.database.entities.CategoryEntity).\n Expected:\n" + _infoCategoryEntity + "\n Found:\n" + _existingCategoryEntity)
        }
        val _columnsThemeEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsThemeEntity.put("idx", TableInfo.Column("idx", "INTEGER", true, 1, null, 1))
        _columnsThemeEntity.put("sequence", TableInfo.Column("sequence", "INTEGER", true, 0, null, 1))
        _columnsThemeEntity.put("backgroundImageUrl", TableInfo.Column("backgroundImageUrl", "TEXT", false, 0, null, 1))
        val _foreignKeysThemeEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesThemeEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoThemeEntity: TableInfo = TableInfo("ThemeEntity", _columnsThemeEntity,
            _foreignKeysThemeEntity, _indicesThemeEntity)
        val _existingThemeEntity: TableInfo = TableInfo.read(db, "ThemeEntity")
        if (!_infoThemeEntity.equals(_existingThemeEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ThemeEntity(show.grip.data.database.entities.ThemeEntity).\n Expected:\n" + _infoThemeEntity + "\n Found:\n" + _existingThemeEntity)
        }
        val _columnsWelriViaEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        _columnsWelriViaEntryEntity.put("welriViaEntryEntryId",
            TableInfo.Column("welriViaEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsWelriViaEntryEntity.put("bannerId", TableInfo.Column("bannerId", "TEXT", true, 0, null, 1))
        _columnsWelriViaEntryEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
        _columnsWelriViaEntryEntity.put("videoUrl", TableInfo.Column("videoUrl", "TEXT", true, 0, null, 1))
        _columnsWelriViaEntryEntity.put("titleImageUrl", TableInfo.Column("titleImageUrl", "TEXT", true, 0, null, 1))
        _columnsWelriViaEntryEntity.put("scheme", TableInfo.Column("scheme", "TEXT", true, 0, null, 1))
        _columnsWelriViaEntryEntity.put("buttonText", TableInfo.Column("buttonText", "TEXT", true, 0, null, 1))
        _columnsWelriViaEntryEntity.put("buttonLive", TableInfo.Column("buttonLive", "INTEGER", true, 0, null, 1))
        _columnsWelriViaEntryEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null, 1))
        _columnsWelriViaEntryEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", true, 0, null, 1))
        val _foreignKeysWelriViaEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysWelriViaEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("welriViaEntryEntryId"), Arrays.asList("entryId")))
        val _indicesWelriViaEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoWelriViaEntryEntity: TableInfo = TableInfo("WelriViaEntryEntity",
            _columnsWelriViaEntryEntity, _foreignKeysWelriViaEntryEntity,
            _indicesWelriViaEntryEntity)
        val _existingWelriViaEntryEntity: TableInfo = TableInfo.read(db, "WelriViaEntryEntity")
        if (!_infoWelriViaEntryEntity.equals(_existingWelriViaEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "WelriViaEntryEntity(show.grip.data.database.entities.WelriViaEntryEntity).\n Expected:\n" + _infoWelriViaEntryEntity + "\n Found:\n" + _existingWelriViaEntryEntity)
        }
        val _columnsRecommendUserEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsRecommendUserEntryEntity.put("recommendUserEntryEntryId",
            TableInfo.Column("recommendUserEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsRecommendUserEntryEntity.put("recommendUserEntryUserId",
            TableInfo.Column("recommendUserEntryUserId", "TEXT", true, 0, null, 1))
        _columnsRecommendUserEntryEntity.put("recommendUserEntryTag",
            TableInfo.Column("recommendUserEntryTag", "TEXT", true, 0, null, 1))
        _columnsRecommendUserEntryEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null, 1))
        _columnsRecommendUserEntryEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", true, 0, null, 1))
        _columnsRecommendUserEntryEntity.put("displayType", TableInfo.Column("displayType", "INTEGER", true, 0, null, 1))
        _columnsRecommendUserEntryEntity.put("scheme", TableInfo.Column("scheme", "TEXT", true, 0, null, 1))
        val _foreignKeysRecommendUserEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysRecommendUserEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("recommendUserEntryEntryId"), Arrays.asList("entryId")))
        val _indicesRecommendUserEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoRecommendUserEntryEntity: TableInfo = TableInfo("RecommendUserEntryEntity",
            _columnsRecommendUserEntryEntity, _foreignKeysRecommendUserEntryEntity,
            _indicesRecommendUserEntryEntity)
        val _existingRecommendUserEntryEntity: TableInfo = TableInfo.read(db, "RecommendUserEntryEntity")
        if (!_infoRecommendUserEntryEntity.equals(_existingRecommendUserEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "RecommendUserEntryEntity(show.grip.data.database.entities.RecommendUserEntryEntity).\n Expected:\n" + _infoRecommendUserEntryEntity + "\n Found:\n" + _existingRecommendUserEntryEntity)
        }
        val _columnsRankingTabEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(7)
        _columnsRankingTabEntryEntity.put("rankingTabEntryEntryId",
            TableInfo.Column("rankingTabEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsRankingTabEntryEntity.put("tagSeq", TableInfo.Column("tagSeq", "INTEGER", true, 0, null, 1))
        _columnsRankingTabEntryEntity.put("tagName", TableInfo.Column("tagName", "TEXT", true, 0, null, 1))
        _columnsRankingTabEntryEntity.put("tagDesc", TableInfo.Column("tagDesc", "TEXT", true, 0, null, 1))
        _columnsRankingTabEntryEntity.put("contentType", TableInfo.Column("contentType", "INTEGER", true, 0, null, 1))
        _columnsRankingTabEntryEntity.put("isSelected", TableInfo.Column("isSelected", "INTEGER", true, 0, null, 1))
        _columnsRankingTabEntryEntity.put("scheme", TableInfo.Column("scheme", "TEXT", true, 0, null, 1))
        val _foreignKeysRankingTabEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysRankingTabEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("rankingTabEntryEntryId"), Arrays.asList("entryId")))
        val _indicesRankingTabEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoRankingTabEntryEntity: TableInfo = TableInfo("RankingTabEntryEntity",
            _columnsRankingTabEntryEntity, _foreignKeysRankingTabEntryEntity,
            _indicesRankingTabEntryEntity)
        val _existingRankingTabEntryEntity: TableInfo = TableInfo.read(db, "RankingTabEntryEntity")
        if (!_infoRankingTabEntryEntity.equals(_existingRankingTabEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "RankingTabEntryEntity(show.grip.data.database.entities.RankingTabEntryEntity).\n Expected:\n" + _infoRankingTabEntryEntity + "\n Found:\n" + _existingRankingTabEntryEntity)
        }
        val _columnsRankingEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsRankingEntryEntity.put("rankingEntryEntryId",
            TableInfo.Column("rankingEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsRankingEntryEntity.put("more", TableInfo.Column("more", "INTEGER", true, 0, null, 1))
        _columnsRankingEntryEntity.put("contentType", TableInfo.Column("contentType", "INTEGER", true, 0, null, 1))
        val _foreignKeysRankingEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysRankingEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("rankingEntryEntryId"), Arrays.asList("entryId")))
        val _indicesRankingEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoRankingEntryEntity: TableInfo = TableInfo("RankingEntryEntity",
            _columnsRankingEntryEntity, _foreignKeysRankingEntryEntity,
            _indicesRankingEntryEntity)
        val _existingRankingEntryEntity: TableInfo = TableInfo.read(db, "RankingEntryEntity")
        if (!_infoRankingEntryEntity.equals(_existingRankingEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "RankingEntryEntity(show.grip.data.database.entities.RankingEntryEntity).\n Expected:\n" + _infoRankingEntryEntity + "\n Found:\n" + _existingRankingEntryEntity)
        }
        val _columnsGripperEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
        _columnsGripperEntryEntity.put("gripperEntryEntryId",
            TableInfo.Column("gripperEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsGripperEntryEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        _columnsGripperEntryEntity.put("userTag", TableInfo.Column("userTag", "TEXT", true, 0, null, 1))
        _columnsGripperEntryEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null, 1))
        _columnsGripperEntryEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", false, 0, null, 1))
        _columnsGripperEntryEntity.put("monthlySeller", TableInfo.Column("monthlySeller", "INTEGER", true, 0, null, 1))
        _columnsGripperEntryEntity.put("live", TableInfo.Column("live", "INTEGER", true, 0, null, 1))
        _columnsGripperEntryEntity.put("followerCount", TableInfo.Column("followerCount", "INTEGER", true, 0, null, 1))
        _columnsGripperEntryEntity.put("categoryName", TableInfo.Column("categoryName", "TEXT", false, 0, null, 1))
        _columnsGripperEntryEntity.put("sellerGrade", TableInfo.Column("sellerGrade", "INTEGER", false, 0, null, 1))
        _columnsGripperEntryEntity.put("benefit", TableInfo.Column("benefit", "TEXT", false, 0, null, 1))
        _columnsGripperEntryEntity.put("rank", TableInfo.Column("rank", "INTEGER", false, 0, null, 1))
        _columnsGripperEntryEntity.put("change", TableInfo.Column("change", "INTEGER", false, 0, null, 1))
        val _foreignKeysGripperEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysGripperEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("gripperEntryEntryId"), Arrays.asList("entryId")))
        val _indicesGripperEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoGripperEntryEntity: TableInfo = TableInfo("GripperEntryEntity",
            _columnsGripperEntryEntity, _foreignKeysGripperEntryEntity,
            _indicesGripperEntryEntity)
        val _existingGripperEntryEntity: TableInfo = TableInfo.read(db, "GripperEntryEntity")
        if (!_infoGripperEntryEntity.equals(_existingGripperEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "GripperEntryEntity(show.grip.data.database.entities.GripperEntryEntity).\n Expected:\n" + _infoGripperEntryEntity + "\n Found:\n" + _existingGripperEntryEntity)
        }
        val _columnsGripperRankingEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(4)
        _columnsGripperRankingEntity.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsGripperRankingEntity.put("lastUpdatedTime", TableInfo.Column("lastUpdatedTime", "TEXT", true, 0, null, 1))
        _columnsGripperRankingEntity.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsGripperRankingEntity.put("list", TableInfo.Column("list", "TEXT", true, 0, null, 1))
        val _foreignKeysGripperRankingEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesGripperRankingEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoGripperRankingEntity: TableInfo = TableInfo("GripperRankingEntity",
            _columnsGripperRankingEntity, _foreignKeysGripperRankingEntity,
            _indicesGripperRankingEntity)
        val _existingGripperRankingEntity: TableInfo = TableInfo.read(db, "GripperRankingEntity")
        if (!_infoGripperRankingEntity.equals(_existingGripperRankingEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "GripperRankingEntity(show.grip.data.database.entities.GripperRankingEntity).\n Expected:\n" + _infoGripperRankingEntity + "\n Found:\n" + _existingGripperRankingEntity)
        }
        val _columnsProductCategoryEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsProductCategoryEntryEntity.put("productCategoryEntryEntryId",
            TableInfo.Column("productCategoryEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsProductCategoryEntryEntity.put("categorySeq", TableInfo.Column("categorySeq", "INTEGER", true, 0, null, 1))
        _columnsProductCategoryEntryEntity.put("categoryName", TableInfo.Column("categoryName", "TEXT", true, 0, null, 1))
        val _foreignKeysProductCategoryEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysProductCategoryEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("productCategoryEntryEntryId"), Arrays.asList("entryId")))
        val _indicesProductCategoryEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoProductCategoryEntryEntity: TableInfo = TableInfo("ProductCategoryEntryEntity",
            _columnsProductCategoryEntryEntity, _foreignKeysProductCategoryEntryEntity,
            _indicesProductCategoryEntryEntity)
        val _existingProductCategoryEntryEntity: TableInfo = TableInfo.read(db, "ProductCategoryEntryEntity")
        if (!_infoProductCategoryEntryEntity.equals(_existingProductCategoryEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "ProductCategoryEntryEntity(show.grip.data.database.entities.ProductCategoryEntryEntity).\n Expected:\n" + _infoProductCategoryEntryEntity + "\n Found:\n" + _existingProductCategoryEntryEntity)
        }
        // LantaVikEntity expects five columns, all NOT NULL, with no foreign key or index.
        val _columnsLantaVikEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        _columnsLantaVikEntity.put("idx", TableInfo.Column("idx", "INTEGER", true, 1, null, 1))
        _columnsLantaVikEntity.put("logoSeq", TableInfo.Column("logoSeq", "INTEGER", true, 0, null, 1))
        _columnsLantaVikEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
        _columnsLantaVikEntity.put("startAt", TableInfo.Column("startAt", "INTEGER", true, 0, null, 1))
        _columnsLantaVikEntity.put("endAt", TableInfo.Column("endAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysLantaVikEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLantaVikEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLantaVikEntity: TableInfo = TableInfo("LantaVikEntity",
            _columnsLantaVikEntity, _foreignKeysLantaVikEntity,
            _indicesLantaVikEntity)
        val _existingLantaVikEntity: TableInfo = TableInfo.read(db, "LantaVikEntity")
        if (!_infoLantaVikEntity.equals(_existingLantaVikEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "LantaVikEntity(show.grip.data.database.entities.LantaVikEntity).\n Expected:\n" + _infoLantaVikEntity + "\n Found:\n" + _existingLantaVikEntity)
        }
        val _columnsCoreLiveEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(14)
        _columnsCoreLiveEntryEntity.put("coreLiveEntryEntryId",
            TableInfo.Column("coreLiveEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsCoreLiveEntryEntity.put("contentId", TableInfo.Column("contentId", "TEXT", true, 0, null, 1))
        _columnsCoreLiveEntryEntity.put("contentType", TableInfo.Column("contentType", "INTEGER", true, 0, null, 1))
        _columnsCoreLiveEntryEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null, 1))
        _columnsCoreLiveEntryEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        _columnsCoreLiveEntryEntity.put("viewTitle", TableInfo.Column("viewTitle", "TEXT", false, 0, null, 1))
        _columnsCoreLiveEntryEntity.put("subTitle", TableInfo.Column("subTitle", "TEXT", true, 0, null, 1))
        _columnsCoreLiveEntryEntity.put("currentEventMessage",
            TableInfo.Column("currentEventMessage", "TEXT", true, 0, null, 1))
        _columnsCoreLiveEntryEntity.put("welcomeMessage", TableInfo.Column("welcomeMessage", "TEXT", true, 0, null, 1))
        _columnsCoreLiveEntryEntity.put("coverUrl", TableInfo.Column("coverUrl", "TEXT", true, 0, null, 1))
        _columnsCoreLiveEntryEntity.put("videoUrl", TableInfo.Column("videoUrl", "TEXT", true, 0, null, 1))
        _columnsCoreLiveEntryEntity.put("viewCount", TableInfo.Column("viewCount", "INTEGER", true, 0, null, 1))
        _columnsCoreLiveEntryEntity.put("gameType", TableInfo.Column("gameType", "TEXT", true, 0, null, 1))
        _columnsCoreLiveEntryEntity.put("accUserCount", TableInfo.Column("accUserCount", "INTEGER", true, 0, null, 1))
        val _foreignKeysCoreLiveEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysCoreLiveEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("coreLiveEntryEntryId"), Arrays.asList("entryId")))
        val _indicesCoreLiveEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCoreLiveEntryEntity: TableInfo = TableInfo("CoreLiveEntryEntity",
            _columnsCoreLiveEntryEntity, _foreignKeysCoreLiveEntryEntity,
            _indicesCoreLiveEntryEntity)
        val _existingCoreLiveEntryEntity: TableInfo = TableInfo.read(db, "CoreLiveEntryEntity")
        if (!_infoCoreLiveEntryEntity.equals(_existingCoreLiveEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "CoreLiveEntryEntity(show.grip.data.database.entities.CoreLiveEntryEntity).\n Expected:\n" + _infoCoreLiveEntryEntity + "\n Found:\n" + _existingCoreLiveEntryEntity)
        }
        val _columnsMenuEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(10)
        _columnsMenuEntryEntity.put("menuEntryEntryId", TableInfo.Column("menuEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsMenuEntryEntity.put("menuSeq", TableInfo.Column("menuSeq", "INTEGER", true, 0, null, 1))
        _columnsMenuEntryEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsMenuEntryEntity.put("iconImageUrl", TableInfo.Column("iconImageUrl", "TEXT", false, 0, null, 1))
        _columnsMenuEntryEntity.put("badgeImageUrl", TableInfo.Column("badgeImageUrl", "TEXT", false, 0, null, 1))
        _columnsMenuEntryEntity.put("videoUrl", TableInfo.Column("videoUrl", "TEXT", false, 0, null, 1))
        _columnsMenuEntryEntity.put("scheme", TableInfo.Column("scheme", "TEXT", false, 0, null, 1))
        _columnsMenuEntryEntity.put("menuType", TableInfo.Column("menuType", "INTEGER", true, 0, null, 1))
        _columnsMenuEntryEntity.put("recommendChannelMenus",
            TableInfo.Column("recommendChannelMenus", "TEXT", true, 0, null, 1))
        _columnsMenuEntryEntity.put("row", TableInfo.Column("row", "INTEGER", true, 0, null, 1))
        val _foreignKeysMenuEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysMenuEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("menuEntryEntryId"), Arrays.asList("entryId")))
        val _indicesMenuEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoMenuEntryEntity: TableInfo = TableInfo("MenuEntryEntity", _columnsMenuEntryEntity,
            _foreignKeysMenuEntryEntity, _indicesMenuEntryEntity)
        val _existingMenuEntryEntity: TableInfo = TableInfo.read(db, "MenuEntryEntity")
        if (!_infoMenuEntryEntity.equals(_existingMenuEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "MenuEntryEntity(show.grip.data.database.entities.MenuEntryEntity).\n Expected:\n" + _infoMenuEntryEntity + "\n Found:\n" + _existingMenuEntryEntity)
        }
        // CategoryProductTagEntity expects 19 columns. The four children_ ones are checked as
        // nullable.
        val _columnsCategoryProductTagEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(19)
        _columnsCategoryProductTagEntity.put("idx", TableInfo.Column("idx", "INTEGER", true, 1, null, 1))
        _columnsCategoryProductTagEntity.put("aniconPath", TableInfo.Column("aniconPath", "TEXT", false, 0, null, 1))
        _columnsCategoryProductTagEntity.put("iconOffPath", TableInfo.Column("iconOffPath", "TEXT", false, 0, null, 1))
        _columnsCategoryProductTagEntity.put("iconOnPath", TableInfo.Column("iconOnPath", "TEXT", false, 0, null, 1))
        _columnsCategoryProductTagEntity.put("iconPath", TableInfo.Column("iconPath", "TEXT", false, 0, null, 1))
        _columnsCategoryProductTagEntity.put("imageHeight", TableInfo.Column("imageHeight", "INTEGER", true, 0, null, 1))
        _columnsCategoryProductTagEntity.put("imagePath", TableInfo.Column("imagePath", "TEXT", true, 0, null, 1))
        _columnsCategoryProductTagEntity.put("imageWidth", TableInfo.Column("imageWidth", "INTEGER", true, 0, null, 1))
        _columnsCategoryProductTagEntity.put("live", TableInfo.Column("live", "INTEGER", true, 0, null, 1))
        _columnsCategoryProductTagEntity.put("parentTagSeq", TableInfo.Column("parentTagSeq", "INTEGER", true, 0, null, 1))
        _columnsCategoryProductTagEntity.put("scheme", TableInfo.Column("scheme", "TEXT", true, 0, null, 1))
        _columnsCategoryProductTagEntity.put("selected", TableInfo.Column("selected", "INTEGER", true, 0, null, 1))
        _columnsCategoryProductTagEntity.put("strong", TableInfo.Column("strong", "INTEGER", true, 0, null, 1))
        _columnsCategoryProductTagEntity.put("tagName", TableInfo.Column("tagName", "TEXT", true, 0, null, 1))
        _columnsCategoryProductTagEntity.put("tagSeq", TableInfo.Column("tagSeq", "INTEGER", true, 0, null, 1))
        _columnsCategoryProductTagEntity.put("children_selected",
            TableInfo.Column("children_selected", "INTEGER", false, 0, null, 1))
        _columnsCategoryProductTagEntity.put("children_strong",
            TableInfo.Column("children_strong", "INTEGER", false, 0, null, 1))
        _columnsCategoryProductTagEntity.put("children_tagName",
            TableInfo.Column("children_tagName", "TEXT", false, 0, null, 1))
        _columnsCategoryProductTagEntity.put("children_tagSeq",
            TableInfo.Column("children_tagSeq", "INTEGER", false, 0, null, 1))
        val _foreignKeysCategoryProductTagEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesCategoryProductTagEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoCategoryProductTagEntity: TableInfo = TableInfo("CategoryProductTagEntity",
            _columnsCategoryProductTagEntity, _foreignKeysCategoryProductTagEntity,
            _indicesCategoryProductTagEntity)
        val _existingCategoryProductTagEntity: TableInfo = TableInfo.read(db, "CategoryProductTagEntity")
        if (!_infoCategoryProductTagEntity.equals(_existingCategoryProductTagEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "CategoryProductTagEntity(show.grip.data.database.entities.CategoryProductTagEntity).\n Expected:\n" + _infoCategoryProductTagEntity + "\n Found:\n" + _existingCategoryProductTagEntity)
        }
        val _columnsFollowingStoryEntryEntity: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(13)
        _columnsFollowingStoryEntryEntity.put("followingStoryEntryEntryId",
            TableInfo.Column("followingStoryEntryEntryId", "INTEGER", true, 1, null, 1))
        _columnsFollowingStoryEntryEntity.put("storyId", TableInfo.Column("storyId", "TEXT", true, 0, null, 1))
        _columnsFollowingStoryEntryEntity.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        _columnsFollowingStoryEntryEntity.put("userName", TableInfo.Column("userName", "TEXT", true, 0, null, 1))
        _columnsFollowingStoryEntryEntity.put("profileUrl", TableInfo.Column("profileUrl", "TEXT", false, 0, null, 1))
        _columnsFollowingStoryEntryEntity.put("sellerGrade", TableInfo.Column("sellerGrade", "INTEGER", false, 0, null, 1))
        _columnsFollowingStoryEntryEntity.put("live", TableInfo.Column("live", "INTEGER", true, 0, null, 1))
        _columnsFollowingStoryEntryEntity.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        _columnsFollowingStoryEntryEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1))
        _columnsFollowingStoryEntryEntity.put("likeCount", TableInfo.Column("likeCount", "INTEGER", true, 0, null, 1))
        _columnsFollowingStoryEntryEntity.put("commentCount",
            TableInfo.Column("commentCount", "INTEGER", true, 0, null, 1))
        _columnsFollowingStoryEntryEntity.put("like", TableInfo.Column("like", "INTEGER", true, 0, null, 1))
        _columnsFollowingStoryEntryEntity.put("createdAt", TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1))
        val _foreignKeysFollowingStoryEntryEntity: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(1)
        _foreignKeysFollowingStoryEntryEntity.add(TableInfo.ForeignKey("Entry", "CASCADE", "NO ACTION",
            Arrays.asList("followingStoryEntryEntryId"), Arrays.asList("entryId")))
        val _indicesFollowingStoryEntryEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoFollowingStoryEntryEntity: TableInfo = TableInfo("FollowingStoryEntryEntity",
            _columnsFollowingStoryEntryEntity, _foreignKeysFollowingStoryEntryEntity,
            _indicesFollowingStoryEntryEntity)
        // FollowingStoryEntryEntity is the last table checked in this method; the following tables
        // are covered by validateRemainingSchema.
        val _existingFollowingStoryEntryEntity: TableInfo = TableInfo.read(db, "FollowingStoryEntryEntity")
        if (!_infoFollowingStoryEntryEntity.equals(_existingFollowingStoryEntryEntity)) {
          return RoomOpenHelper.ValidationResult(false,
              "FollowingStoryEntryEntity(show.grip.data.database.entities.FollowingStoryEntryEntity).\n Expected:\n" + _infoFollowingStoryEntryEntity + "\n Found:\n" + _existingFollowingStoryEntryEntity)
        }
        // Tables up to FollowingStoryEntryEntity are checked above; WelveNorEntryEntity,
        // ShortsCurationEntryEntity, MediaTabEntryEntity, MediaEntryEntity, PromotionEntryEntity
        // and every view are checked in validateRemainingSchema, so a new entity or view must be
        // added to one of the two halves or it goes unchecked.
        val _remainingResult: RoomOpenHelper.ValidationResult = validateRemainingSchema(db)
        // A failure from validateRemainingSchema is returned unchanged, so its message names the
        // table or view from the second half.
        if (!_remainingResult.isValid) {
          return _remainingResult
        }
        // Reached only when both halves passed. The message is null because a passing result
        // carries none.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "9c3026aabcf413d7fe2532437c7ae9db", "9ae7d4c960590509c6f4378771e91a30")
    // The two false flags are passed unchanged to the configuration together with the context and
    // the name.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false, false)
    // The open helper is built by the configuration's factory, so this class does not open the
    // database itself.
    return config.sqliteOpenHelperFactory!!.create(_sqliteConfig)
  }








































  /**
   * Lazily builds the CommentEntryListInfoDaoImpl. This group of getters returns the field with
   * `!!` instead of an `as` cast, so the compiler checks the subtype relation. The `!!` only
   * covers the nullable var and throws NullPointerException if it reads null.
   */
  public override fun commentEntryListInfoDao(): CommentEntryListInfoDao {
    if (_commentEntryListInfoDao != null) {
      return _commentEntryListInfoDao!!
    }
    synchronized(this) {
      if (_commentEntryListInfoDao == null) {
        _commentEntryListInfoDao = CommentEntryListInfoDaoImpl(this)
      }
      return _commentEntryListInfoDao!!
    }
  }

  /**
   * Stores a ContentEntryDao2 and returns it as ContentEntryDao without a cast. Here the implicit
   * upcast means the compiler, not the run time, checks that ContentEntryDao2 implements
   * ContentEntryDao.
   */
  public override fun contentEntryDao(): ContentEntryDao {
    if (_contentEntryDao != null) {
      return _contentEntryDao!!
    }
    synchronized(this) {
      if (_contentEntryDao == null) {
        _contentEntryDao = ContentEntryDao2(this)
      }
      return _contentEntryDao!!
    }
  }

  /**
   * Builds the WelriViaDaoImpl once per database object under the shared lock and returns it
   * through `!!`.
   */
  public override fun welriViaDao(): WelriViaDao {
    if (_welriViaDao != null) {
      return _welriViaDao!!
    }
    synchronized(this) {
      if (_welriViaDao == null) {
        _welriViaDao = WelriViaDaoImpl(this)
      }
      return _welriViaDao!!
    }
  }

  /**
   * Returns the cached BidirectionalListDaoImpl. The second `!!` inside the lock reads the value
   * just assigned on the same thread, so it cannot see null.
   */
  public override fun bidirectionalListDao(): BidirectionalListDao {
    if (_bidirectionalListDao != null) {
      return _bidirectionalListDao!!
    }
    synchronized(this) {
      if (_bidirectionalListDao == null) {
        _bidirectionalListDao = BidirectionalListDaoImpl(this)
      }
      return _bidirectionalListDao!!
    }
  }

  /**
   * Stores a CardEntryRoomDao and returns it as CardEntryDao. The RoomDao suffix names the
   * implementation, and callers only see CardEntryDao.
   */
  public override fun cardEntryDao(): CardEntryDao {
    if (_cardEntryDao != null) {
      return _cardEntryDao!!
    }
    synchronized(this) {
      if (_cardEntryDao == null) {
        _cardEntryDao = CardEntryRoomDao(this)
      }
      return _cardEntryDao!!
    }
  }

  /**
   * Lazily creates the HighlightDaoImpl. Only the first caller per database object reaches the
   * constructor, and later callers read the volatile field and return.
   */
  public override fun highlightDao(): HighlightDao {
    if (_highlightDao != null) {
      return _highlightDao!!
    }
    synchronized(this) {
      if (_highlightDao == null) {
        _highlightDao = HighlightDaoImpl(this)
      }
      return _highlightDao!!
    }
  }

  /**
   * Returns the GalnoToDaoImpl, constructing it under synchronized(this) when the field is null.
   */
  public override fun galnoToDao(): GalnoToDao {
    if (_galnoToDao != null) {
      return _galnoToDao!!
    }
    synchronized(this) {
      if (_galnoToDao == null) {
        _galnoToDao = GalnoToDaoImpl(this)
      }
      return _galnoToDao!!
    }
  }

  /**
   * No automatic migrations are declared, so the specs map passed in is not consulted and an empty
   * list is returned.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // Arrays.asList called with no arguments returns a fixed-size empty list; adding to it would
    // throw UnsupportedOperationException.
    return Arrays.asList<Migration>()
  }

  /**
   * Nothing here needs an AutoMigrationSpec, so an empty set is returned and the builder has no
   * spec classes to check for.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    return HashSet()
  }

  /**
   * Tells Room which type converter classes each DAO interface needs. Every list is empty, so no
   * DAO has a converter the builder must insist on.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val map = HashMap<Class<*>, List<Class<*>>>()
    // One entry per DAO type of InMemoryDatabase, each with no converters.
    map.put(GalnoToDao::class.java, Collections.emptyList())
    // The keys are the interfaces the getters return, such as FollowingStoryEntryHandler and
    // CommentEntryDao2, never the Impl or RoomDao classes stored in the fields.
    map.put(FollowingStoryEntryHandler::class.java, Collections.emptyList())
    map.put(UserEntryDao::class.java, Collections.emptyList())
    map.put(CardEntryDao::class.java, Collections.emptyList())
    map.put(RecommendUserEntryDao::class.java, Collections.emptyList())
    map.put(FollowingDao::class.java, Collections.emptyList())
    map.put(ClipDao::class.java, Collections.emptyList())
    map.put(UserDao::class.java, Collections.emptyList())
    map.put(BannerEntryDao::class.java, Collections.emptyList())
    map.put(StoreEntryDao::class.java, Collections.emptyList())
    map.put(BlockingDao::class.java, Collections.emptyList())
    map.put(BidirectionalListDao::class.java, Collections.emptyList())
    map.put(CouponCountInfoDao::class.java, Collections.emptyList())
    map.put(LiveDao::class.java, Collections.emptyList())
    map.put(RouletteTicketDao::class.java, Collections.emptyList())
    map.put(LiveCouponDao::class.java, Collections.emptyList())
    map.put(KeywordDao::class.java, Collections.emptyList())
    map.put(ScheduleDao::class.java, Collections.emptyList())
    map.put(MenuEntryDao::class.java, Collections.emptyList())
    map.put(NotiEntryHandler::class.java, Collections.emptyList())
    map.put(ReviewEntryDao2::class.java, Collections.emptyList())
    map.put(ThemeEntryDao::class.java, Collections.emptyList())
    map.put(PromotionEntryDao::class.java, Collections.emptyList())
    map.put(ReviewFeedDao::class.java, Collections.emptyList())
    map.put(ContentExhibitionDao::class.java, Collections.emptyList())
    map.put(CoreLiveEntryDao::class.java, Collections.emptyList())
    map.put(MoreListDao::class.java, Collections.emptyList())
    map.put(ProductEntryDao::class.java, Collections.emptyList())
    map.put(MediaTabDao::class.java, Collections.emptyList())
    map.put(VodDao::class.java, Collections.emptyList())
    map.put(ShortsCurationEntryCallback::class.java, Collections.emptyList())
    map.put(WelriViaDao::class.java, Collections.emptyList())
    map.put(ReplyDao::class.java, Collections.emptyList())
    map.put(PriceFilterEntryDao2::class.java, Collections.emptyList())
    map.put(TopicEntryDao::class.java, Collections.emptyList())
    map.put(DiscoverEntryHandler::class.java, Collections.emptyList())
    map.put(ScheduleEntryDao::class.java, Collections.emptyList())
    map.put(RankingEntryDao::class.java, Collections.emptyList())
    map.put(CommentEntryDao::class.java, Collections.emptyList())
    map.put(CommentEntryListInfoDao::class.java, Collections.emptyList())
    map.put(ProductTagEntryInserter::class.java, Collections.emptyList())
    map.put(GripperEntryDao2::class.java, Collections.emptyList())
    map.put(ContentCategoryEntryDao::class.java, Collections.emptyList())
    map.put(ContentEntryDao::class.java, Collections.emptyList())
    map.put(ReviewDetailDao::class.java, Collections.emptyList())
    map.put(ProductCategoryDao::class.java, Collections.emptyList())
    map.put(ProductTagDao::class.java, Collections.emptyList())
    map.put(LantaVikDao::class.java, Collections.emptyList())
    map.put(HighlightDao::class.java, Collections.emptyList())
    map.put(RankingTabEntryDao::class.java, Collections.emptyList())
    map.put(CommentEntryDao2::class.java, Collections.emptyList())
    map.put(ActivatedProductDao::class.java, Collections.emptyList())
    map.put(ContentTagDao::class.java, Collections.emptyList())
    map.put(GripperRankingDao::class.java, Collections.emptyList())
    map.put(ReservationPushDao::class.java, Collections.emptyList())
    map.put(WelveNorEntryInserter::class.java, Collections.emptyList())
    map.put(ProductDao::class.java, Collections.emptyList())
    map.put(ProductExhibitionDao::class.java, Collections.emptyList())
    map.put(MediaEntryDao::class.java, Collections.emptyList())
    // Returned as a HashMap, so the order of the puts above carries no meaning.
    return map
  }

  /**
   * Builds the CommentEntryDaoImpl on first use. It is independent of commentEntryDao2(), which
   * caches an EntryListDaoImpl in a different field.
   */
  public override fun commentEntryDao(): CommentEntryDao {
    if (_commentEntryDao != null) {
      return _commentEntryDao!!
    }
    synchronized(this) {
      if (_commentEntryDao == null) {
        _commentEntryDao = CommentEntryDaoImpl(this)
      }
      return _commentEntryDao!!
    }
  }

  /**
   * Returns the VodDaoImpl, creating it under the shared lock the first time the volatile field is
   * null.
   */
  public override fun vodDao(): VodDao {
    if (_vodDao != null) {
      return _vodDao!!
    }
    synchronized(this) {
      if (_vodDao == null) {
        _vodDao = VodDaoImpl(this)
      }
      return _vodDao!!
    }
  }

  /**
   * Lazily creates the ClipDaoImpl. If its constructor throws, the field stays null and the next
   * call tries again.
   */
  public override fun clipDao(): ClipDao {
    if (_clipDao != null) {
      return _clipDao!!
    }
    synchronized(this) {
      if (_clipDao == null) {
        _clipDao = ClipDaoImpl(this)
      }
      return _clipDao!!
    }
  }

  /**
   * Returns the ContentCategoryEntryDaoImpl. Like the rest of this group, it uses `!!` in place of
   * an `as` cast.
   */
  public override fun contentCategoryEntryDao(): ContentCategoryEntryDao {
    if (_contentCategoryEntryDao != null) {
      return _contentCategoryEntryDao!!
    }
    synchronized(this) {
      if (_contentCategoryEntryDao == null) {
        _contentCategoryEntryDao = ContentCategoryEntryDaoImpl(this)
      }
      return _contentCategoryEntryDao!!
    }
  }

  /**
   * Builds the FollowingDaoImpl once per database object and returns the same instance to every
   * thread.
   */
  public override fun followingDao(): FollowingDao {
    if (_followingDao != null) {
      return _followingDao!!
    }
    synchronized(this) {
      if (_followingDao == null) {
        _followingDao = FollowingDaoImpl(this)
      }
      return _followingDao!!
    }
  }

  /**
   * Stores a BlockingEntityDao and returns it as BlockingDao. The stored class carries the Entity
   * name, while the interface and getter do not.
   */
  public override fun blockingDao(): BlockingDao {
    if (_blockingEntityDao != null) {
      return _blockingEntityDao!!
    }
    synchronized(this) {
      if (_blockingEntityDao == null) {
        _blockingEntityDao = BlockingEntityDao(this)
      }
      return _blockingEntityDao!!
    }
  }

  /**
   * Returns the UserEntryDaoImpl from _userEntryDao. It never returns the object cached by
   * userDao().
   */
  public override fun userEntryDao(): UserEntryDao {
    if (_userEntryDao != null) {
      return _userEntryDao!!
    }
    synchronized(this) {
      if (_userEntryDao == null) {
        _userEntryDao = UserEntryDaoImpl(this)
      }
      return _userEntryDao!!
    }
  }

  /**
   * Returns the UserDaoImpl from _userDao. It never returns the object cached by userEntryDao().
   */
  public override fun userDao(): UserDao {
    if (_userDao != null) {
      return _userDao!!
    }
    synchronized(this) {
      if (_userDao == null) {
        _userDao = UserDaoImpl(this)
      }
      return _userDao!!
    }
  }

  /**
   * Reads _couponCountDao, whose name lacks the Info part of the getter, and returns the
   * CouponCountDaoImpl stored there as CouponCountInfoDao.
   */
  public override fun couponCountInfoDao(): CouponCountInfoDao {
    if (_couponCountDao != null) {
      return _couponCountDao!!
    }
    synchronized(this) {
      if (_couponCountDao == null) {
        _couponCountDao = CouponCountDaoImpl(this)
      }
      return _couponCountDao!!
    }
  }

  /**
   * Lazily builds the ContentTagDaoImpl under synchronized(this). Once stored, it is returned
   * through `!!` on every later call.
   */
  public override fun contentTagDao(): ContentTagDao {
    if (_contentTagDao != null) {
      return _contentTagDao!!
    }
    synchronized(this) {
      if (_contentTagDao == null) {
        _contentTagDao = ContentTagDaoImpl(this)
      }
      return _contentTagDao!!
    }
  }

}
