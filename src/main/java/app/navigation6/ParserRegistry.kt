package app.navigation6

import android.net.Uri
import app.navigation5.NavDestination
import di.AuthUserHolder
import di.BlockUser
import di.ChatCustomerServiceParser
import di.CategoryDetailParser
import di.ContentKeyHolder
import di.ContentKeyProvider
import di.ContentKeyUseCaseHolder
import di.ContentShareDependencies
import di.DeepLinkParser
import di.DiscoverAllLiveDeepLinkSchemeParser
import di.DiscoverCategoryParser
import di.DiscoverMainTabParser
import di.DiscoverRecommendChannelParser
import di.DiscoverScheduleTabParser
import di.DiscoverTagParser
import di.EventParser
import di.FeedListParser
import di.HashtagStoryListParser
import di.LoggedInStateProvider
import di.LoggedInStateSource
import di.LoggedInStateWrapper
import di.MailAuthParser
import di.MailInfoProvider
import di.MyCouponsParser
import di.MyHistoryParser
import di.MyOneOnOneInquiryHistoryParser
import di.MyPageMainTabParser
import di.NavigationArgumentHolder
import di.NoticeParser
import di.NotificationParser
import di.NotificationSettingParser
import di.OrderAndDeliveryDeepLinkSchemeParser
import di.ProductDetailParser
import di.GarteToParser
import di.ReviewDetailCommentSeqParser
import di.ReviewDetailParser
import di.ReviewProductParser
import di.SellerRankingParser
import di.SettingParser
import di.ShortsDeepLinkDependencies
import di.ShortsDependencies
import di.StoreExhibitionParser
import di.StoreMainTabParser
import di.StoryCommentParser
import di.StoryListParser
import di.StoryParser
import di.StreamerParser
import di.UserFollowersParser
import di.UserFollowingsParser
import di.UserIdHolder
import di.UserPageIdParser
import di.AuthUserIdHolder
import io.reactivex.rxjava3.core.Single
import di.LoggedInStateHolder as LoggedInStateHolderAlias
import di.StoreTagParser as StoreTagParserAlias
import app.deeplink.kakao.KakaoLinkSchemeParser

/**
 * 딥링크 파서들을 보관하는 클래스.
 */
class ParserRegistry(
    val discoverTagParser: DiscoverTagParser,
    val discoverMainTabParser: DiscoverMainTabParser,
    val discoverScheduleTabParser: DiscoverScheduleTabParser,
    val feedListParser: FeedListParser,
    val discoverCategoryParser: DiscoverCategoryParser,
    val discoverRecommendChannelParser: DiscoverRecommendChannelParser,
    val discoverAllLiveDeepLinkSchemeParser: DiscoverAllLiveDeepLinkSchemeParser,
    val categoryDetailParser: CategoryDetailParser,
    val storeTagParser: StoreTagParserAlias,
    val storeExhibitionParser: StoreExhibitionParser,
    val storeMainTabParser: StoreMainTabParser,
    val reviewProductParser: ReviewProductParser,
    val reviewDetailCommentSeqParser: ReviewDetailCommentSeqParser,
    val reviewDetailParser: ReviewDetailParser,
    val notificationParser: NotificationParser,
    val userPageTagParser: UserIdHolder,
    val userPageIdParser: UserPageIdParser,
    val contentPlayerCommentSeqParser: ContentKeyUseCaseHolder,
    val contentPlayerParser: ContentKeyProvider,
    val orderAndDeliveryDeepLinkSchemeParser: OrderAndDeliveryDeepLinkSchemeParser,
    val myOneOnOneInquiryHistoryParser: MyOneOnOneInquiryHistoryParser,
    val myCouponsParser: MyCouponsParser,
    val loginMainTabParser: LoggedInStateSource,
    val mailAuthParser: MailAuthParser,
    val userFollowingsParser: UserFollowingsParser,
    val userFollowersParser: UserFollowersParser,
    val myFollowersParser: AuthUserIdHolder,
    val inAppBrowserParser: DeepLinkParser,
    val productDetailParser: ProductDetailParser,
    val noticeParser: NoticeParser,
    val myPageMainTabParser: MyPageMainTabParser,
    val reservedLivePlayerParser: ContentKeyHolder,
    val keywordSettingParser: LoggedInStateWrapper,
    val notificationSettingParser: NotificationSettingParser,
    val settingParser: SettingParser,
    val streamerParser: StreamerParser,
    val sellerRankingParser: SellerRankingParser,
    val editSellerProfileParser: BlockUser,
    val chatCustomerServiceParser: ChatCustomerServiceParser,
    val mailReportParser: MailInfoProvider,
    val myHistoryParser: MyHistoryParser,
    val gripRunParser: LoggedInStateProvider,
    val kakaoLinkSchemeParser: KakaoLinkSchemeParser,
    val createLiveParser: AuthUserHolder,
    val shareParser: ContentShareDependencies,
    val storyParser: StoryParser,
    val storyCommentParser: StoryCommentParser,
    val shortsParser: ShortsDeepLinkDependencies,
    val shortsCommentParser: ShortsDependencies,
    val storyListParser: StoryListParser,
    val shortsByTagParser: NavigationArgumentHolder,
    val welveViaParser: LoggedInStateHolderAlias,
    val hashtagStoryListParser: HashtagStoryListParser,
    val eventParser: EventParser,
    val garteToParser: GarteToParser,
) {

    /** Hands the link to the parser of the screen [spec] names. */
    fun parse(uri: Uri, spec: DeepLinkSchemeSpec): Single<NavDestination> = when (spec) {
        DeepLinkSchemeSpec.DISCOVER_TAG -> discoverTagParser.parse(uri)
        DeepLinkSchemeSpec.DISCOVER_MAIN_TAB -> discoverMainTabParser.parse(uri)
        DeepLinkSchemeSpec.DISCOVER_SCHEDULE_TAB -> discoverScheduleTabParser.parse(uri)
        DeepLinkSchemeSpec.FEED_LIST -> feedListParser.parse(uri)
        DeepLinkSchemeSpec.DISCOVER_CATEGORY -> discoverCategoryParser.parse(uri)
        DeepLinkSchemeSpec.DISCOVER_RECOMMEND_CHANNEL -> discoverRecommendChannelParser.parse(uri)
        DeepLinkSchemeSpec.DISCOVER_ALL_LIVE -> discoverAllLiveDeepLinkSchemeParser.parse(uri)
        DeepLinkSchemeSpec.CATEGORY_DETAIL -> categoryDetailParser.parse(uri)
        DeepLinkSchemeSpec.STORE_TAG -> storeTagParser.parse(uri)
        DeepLinkSchemeSpec.STORE_EXHIBITION -> storeExhibitionParser.parse(uri)
        DeepLinkSchemeSpec.STORE_MAIN_TAB -> storeMainTabParser.parse(uri)
        DeepLinkSchemeSpec.REVIEW_PRODUCT -> reviewProductParser.parse(uri)
        DeepLinkSchemeSpec.REVIEW_DETAIL_COMMENT_SEQ -> reviewDetailCommentSeqParser.parse(uri)
        DeepLinkSchemeSpec.REVIEW_DETAIL -> reviewDetailParser.parse(uri)
        DeepLinkSchemeSpec.NOTIFICATION -> notificationParser.parse(uri)
        DeepLinkSchemeSpec.USER_PAGE_TAG -> userPageTagParser.parse(uri)
        DeepLinkSchemeSpec.USER_PAGE_ID -> userPageIdParser.parse(uri)
        DeepLinkSchemeSpec.CONTENT_PLAYER_COMMENT_SEQ -> contentPlayerCommentSeqParser.parse(uri)
        DeepLinkSchemeSpec.CONTENT_PLAYER -> contentPlayerParser.parse(uri)
        DeepLinkSchemeSpec.ORDER_AND_DELIVERY -> orderAndDeliveryDeepLinkSchemeParser.parse(uri)
        DeepLinkSchemeSpec.MY_ONE_ON_ONE_INQUIRY_HISTORY -> myOneOnOneInquiryHistoryParser.parse(uri)
        DeepLinkSchemeSpec.MY_COUPONS -> myCouponsParser.parse(uri)
        DeepLinkSchemeSpec.LOGIN_MAIN_TAB -> loginMainTabParser.parse(uri)
        DeepLinkSchemeSpec.MAIL_AUTH -> mailAuthParser.parse(uri)
        DeepLinkSchemeSpec.USER_FOLLOWINGS -> userFollowingsParser.parse(uri)
        DeepLinkSchemeSpec.USER_FOLLOWERS -> userFollowersParser.parse(uri)
        DeepLinkSchemeSpec.MY_FOLLOWERS -> myFollowersParser.parse(uri)
        DeepLinkSchemeSpec.IN_APP_BROWSER -> inAppBrowserParser.parse(uri)
        DeepLinkSchemeSpec.PRODUCT_DETAIL -> productDetailParser.parse(uri)
        DeepLinkSchemeSpec.NOTICE -> noticeParser.parse(uri)
        DeepLinkSchemeSpec.MY_PAGE_MAIN_TAB -> myPageMainTabParser.parse(uri)
        DeepLinkSchemeSpec.RESERVED_LIVE_PLAYER -> reservedLivePlayerParser.parse(uri)
        DeepLinkSchemeSpec.KEYWORD_SETTING -> keywordSettingParser.parse(uri)
        DeepLinkSchemeSpec.NOTIFICATION_SETTING -> notificationSettingParser.parse(uri)
        DeepLinkSchemeSpec.SETTING -> settingParser.parse(uri)
        DeepLinkSchemeSpec.STREAMER -> streamerParser.parse(uri)
        DeepLinkSchemeSpec.SELLER_RANKING -> sellerRankingParser.parse(uri)
        DeepLinkSchemeSpec.EDIT_SELLER_PROFILE -> editSellerProfileParser.parse(uri)
        DeepLinkSchemeSpec.CHAT_CUSTOMER_SERVICE -> chatCustomerServiceParser.parse(uri)
        DeepLinkSchemeSpec.MAIL_REPORT -> mailReportParser.parse(uri)
        DeepLinkSchemeSpec.MY_HISTORY -> myHistoryParser.parse(uri)
        DeepLinkSchemeSpec.GRIP_RUN -> gripRunParser.parse(uri)
        DeepLinkSchemeSpec.KAKAO_LINK -> kakaoLinkSchemeParser.parse(uri)
        DeepLinkSchemeSpec.CREATE_LIVE -> createLiveParser.parse(uri)
        DeepLinkSchemeSpec.SHARE -> shareParser.parse(uri)
        DeepLinkSchemeSpec.STORY_COMMENT -> storyCommentParser.parse(uri)
        DeepLinkSchemeSpec.STORY -> storyParser.parse(uri)
        DeepLinkSchemeSpec.SHORTS_COMMENT -> shortsCommentParser.parse(uri)
        DeepLinkSchemeSpec.SHORTS_BY_TAG -> shortsByTagParser.parse(uri)
        DeepLinkSchemeSpec.SHORTS -> shortsParser.parse(uri)
        DeepLinkSchemeSpec.STORY_LIST -> storyListParser.parse(uri)
        DeepLinkSchemeSpec.WELVE_VIA -> welveViaParser.parse(uri)
        DeepLinkSchemeSpec.HASHTAG_STORY_LIST -> hashtagStoryListParser.parse(uri)
        DeepLinkSchemeSpec.EVENT -> eventParser.parse(uri)
        DeepLinkSchemeSpec.GARTE_TO -> garteToParser.parse(uri)
    }
}
