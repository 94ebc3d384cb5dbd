/*
 * Holds thirty-eight providers for live-stream data: two APIs, a Firestore data source selector,
 * five DAOs, a cache store, an executor, device info and a set of mappers. The constructor takes
 * raw Provider parameters, null-checks each one in order and stores it in the field at the same
 * position. A null argument therefore ends construction with a NullPointerException naming its
 * 1-based position. No provider is read in this class, so every dependency is resolved later by
 * whoever reads these fields.
 */
package app.feed3;

import javax.inject.Provider;

import api.contentqna.LiveInteractionApi;
import api.contentqna.LiveMessageApi;
import app.cache.convert.Executor2;
import app.data.dao.ActivatedProductDao;
import app.data.dao.LiveCouponDao;
import app.data.dao.LiveDao;
import app.data.dao.RouletteTicketDao;
import app.data.dao.UserDao;
import app.datastore.CacheStore;
import app.device.DeviceInfo;
import app.di.AppComponent;
import app.mapper.ActivatedProductMapper;
import app.mapper.LikeMapper;
import app.mapper.LiveCatchEventResultMapper;
import app.mapper.LiveCouponMapper;
import app.mapper.LiveStateMapper;
import app.mapper.LiveSysInfoMapper;
import app.mapper.LiveViewMapper;
import app.mapper.LimitQuantityMapper;
import app.mapper.MessageFirestoreEntityMapper;
import app.mapper.NotificationFirestoreMapper;
import app.mapper.PutInCartMapper;
import app.mapper.ReceivedCouponMapper;
import app.mapper.RouletteResultMapper;
import app.mapper.GroupPurchaseMapper;
import app.mapper.TimeDealFirestoreEntityMapper;
import app.mapper.ActivatedProductFirestoreMapper;
import app.mapper2.ActivatedProductEntityMapper;
import app.mapper2.LocationFirestoreMapper;
import app.util.ToStringHelper;
import data.live.firestore.LiveFirestoreDataSourceSelector;
import userdata.UserEntityWriter;

public final class ThirtyEightDependencies {
    /**
     * Field names do not match their types: authProvider holds the user entity writer and
     * profileProvider the live message API, so rely on the declared types.
     */
    public final Provider<UserEntityWriter> authProvider;
    public final Provider<LiveMessageApi> profileProvider;
    public final Provider<LiveInteractionApi> preferencesProvider;
    /**
     * The Firestore data source selector is the fourth argument and is stored as
     * notificationProvider.
     */
    public final Provider<LiveFirestoreDataSourceSelector> notificationProvider;
    /**
     * Positions 5 to 8 hold the live, user, live coupon and roulette ticket DAOs; the activated
     * product DAO comes last, at position 38.
     */
    public final Provider<LiveDao> liveInfoProvider;
    public final Provider<UserDao> storeProvider;
    public final Provider<LiveCouponDao> productProvider;
    public final Provider<RouletteTicketDao> bannerProvider;
    /**
     * Position 9 is the CacheStore provider, kept as cartProvider.
     */
    public final Provider<CacheStore> cartProvider;
    public final Provider<app.mapper2.LiveEntityMapper> orderProvider;
    public final Provider<app.mapper2.ClickEventResultToCacheMapper> paymentProvider;
    public final Provider<LiveCatchEventResultMapper> categoryProvider;
    public final Provider<app.mapper2.UserTupleMapper> reviewProvider;
    public final Provider<LiveViewMapper> couponProvider;
    public final Provider<MessageFirestoreEntityMapper> pointProvider;
    public final Provider<NotificationFirestoreMapper> eventProvider;
    public final Provider<LikeMapper> feedProvider;
    public final Provider<LiveStateMapper> noticeProvider;
    public final Provider<ActivatedProductFirestoreMapper> badgeProvider;
    public final Provider<ReceivedCouponMapper> rankingProvider;
    public final Provider<app.mapper2.LiveCouponEntityListMapper> wishlistProvider;
    public final Provider<LiveCouponMapper> reservationProvider;
    public final Provider<LiveSysInfoMapper> deliveryProvider;
    public final Provider<TimeDealFirestoreEntityMapper> faqProvider;
    public final Provider<GroupPurchaseMapper> addressProvider;
    public final Provider<LimitQuantityMapper> inquiryProvider;
    public final Provider<PutInCartMapper> storyProvider;
    /**
     * The only executor provider is kept under the name eventBus, at position 28.
     */
    public final Provider<Executor2> eventBus;
    /**
     * Two different RouletteMapper types, from app.mapper2 and app.mapper, sit side by side.
     * Because their simple names clash, neither can be imported alongside the other, so both are
     * written fully qualified.
     */
    public final Provider<app.mapper2.RouletteMapper> playerProvider;
    public final Provider<app.mapper.RouletteMapper> shareProvider;
    public final Provider<RouletteResultMapper> subscriptionProvider;
    /**
     * The two RouletteBoardMapper providers likewise come from app.mapper2 and app.mapper, and are
     * distinguished only by their package.
     */
    public final Provider<app.mapper2.RouletteBoardMapper> uploadProvider;
    public final Provider<app.mapper.RouletteBoardMapper> trackingProvider;
    public final Provider<LocationFirestoreMapper> localeProvider;
    /**
     * Device info arrives at position 35 and is stored as logProvider.
     */
    public final Provider<DeviceInfo> logProvider;
    public final Provider<ActivatedProductEntityMapper> adProvider;
    public final Provider<ActivatedProductMapper> abTestProvider;
    public final Provider<ActivatedProductDao> discoverProvider;

    /**
     * The parameters are raw Provider, so each typed field accepts its argument through an
     * unchecked conversion. A provider of the wrong type is not caught here and surfaces only when
     * its value is used with the declared type.
     */
    public ThirtyEightDependencies(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15, Provider provider16, Provider provider17, Provider provider18, Provider provider19, Provider provider20, Provider provider21, Provider provider22, Provider provider23, Provider provider24, Provider provider25, Provider provider26, Provider provider27, Provider provider28, Provider provider29, Provider provider30, Provider provider31, Provider provider32, Provider provider33, Provider provider34, Provider provider35, Provider provider36, Provider provider37, Provider provider38) {
        // Each check runs before its assignment, so when argument n is null, the fields for
        // arguments 1 to n-1 are already set and the rest stay null on the discarded object.
        requireArgument(1, provider);
        this.authProvider = provider;
        requireArgument(2, provider2);
        this.profileProvider = provider2;
        requireArgument(3, provider3);
        this.preferencesProvider = provider3;
        requireArgument(4, provider4);
        this.notificationProvider = provider4;
        requireArgument(5, provider5);
        this.liveInfoProvider = provider5;
        requireArgument(6, provider6);
        this.storeProvider = provider6;
        requireArgument(7, provider7);
        this.productProvider = provider7;
        requireArgument(8, provider8);
        this.bannerProvider = provider8;
        requireArgument(9, provider9);
        this.cartProvider = provider9;
        requireArgument(10, provider10);
        this.orderProvider = provider10;
        requireArgument(11, provider11);
        this.paymentProvider = provider11;
        requireArgument(12, provider12);
        this.categoryProvider = provider12;
        requireArgument(13, provider13);
        this.reviewProvider = provider13;
        requireArgument(14, provider14);
        this.couponProvider = provider14;
        requireArgument(15, provider15);
        this.pointProvider = provider15;
        requireArgument(16, provider16);
        this.eventProvider = provider16;
        requireArgument(17, provider17);
        this.feedProvider = provider17;
        requireArgument(18, provider18);
        this.noticeProvider = provider18;
        requireArgument(19, provider19);
        this.badgeProvider = provider19;
        requireArgument(20, provider20);
        this.rankingProvider = provider20;
        requireArgument(21, provider21);
        this.wishlistProvider = provider21;
        requireArgument(22, provider22);
        this.reservationProvider = provider22;
        requireArgument(23, provider23);
        this.deliveryProvider = provider23;
        requireArgument(24, provider24);
        this.faqProvider = provider24;
        requireArgument(25, provider25);
        this.addressProvider = provider25;
        requireArgument(26, provider26);
        this.inquiryProvider = provider26;
        requireArgument(27, provider27);
        this.storyProvider = provider27;
        // Position 28 is the executor provider; moving it would misalign every later field.
        requireArgument(28, provider28);
        this.eventBus = provider28;
        requireArgument(29, provider29);
        this.playerProvider = provider29;
        requireArgument(30, provider30);
        this.shareProvider = provider30;
        requireArgument(31, provider31);
        this.subscriptionProvider = provider31;
        requireArgument(32, provider32);
        this.uploadProvider = provider32;
        requireArgument(33, provider33);
        this.trackingProvider = provider33;
        requireArgument(34, provider34);
        this.localeProvider = provider34;
        requireArgument(35, provider35);
        this.logProvider = provider35;
        requireArgument(36, provider36);
        this.adProvider = provider36;
        requireArgument(37, provider37);
        this.abTestProvider = provider37;
        // The last two checks cover the activated product mapper and DAO, at positions 37 and 38.
        requireArgument(38, provider38);
        this.discoverProvider = provider38;
    }

    /**
     * Throws NullPointerException when argument is null, with the message built by
     * ToStringHelper.concat from the index and the fixed text; for example, a null thirty-eighth
     * provider reports index 38.
     */
    public static void requireArgument(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
