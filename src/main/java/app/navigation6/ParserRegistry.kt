package app.navigation6

import di.AuthUserHolder
import deeplink.BlockUser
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
import di.LoggedInStateHolder as LoggedInStateHolderAlias
import di.StoreTagParser as StoreTagParserAlias
import kakaolink.KakaoLinkSchemeParser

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
)
