package app.navigation6

/**
 * The app's own deep links (`gripshow://<host>/<path segments>?<query>`), one entry for each parser
 * in [ParserRegistry]. A link names its screen by host, and links to the same screen that differ
 * in what they carry (a comment, a tag instead of an id) add a path segment.
 */
enum class DeepLinkSchemeSpec(val host: String, val pathSegments: List<String> = emptyList()) {
    DISCOVER_TAG("discoverTag"),
    DISCOVER_MAIN_TAB("discover"),
    DISCOVER_SCHEDULE_TAB("discoverSchedule"),
    FEED_LIST("feed"),
    DISCOVER_CATEGORY("discoverCategory"),
    DISCOVER_RECOMMEND_CHANNEL("discoverRecommendChannel"),
    DISCOVER_ALL_LIVE("discoverAllLive"),
    CATEGORY_DETAIL("categoryDetail"),
    STORE_TAG("storeTag"),
    STORE_EXHIBITION("storeExhibition"),
    STORE_MAIN_TAB("store"),
    REVIEW_PRODUCT("reviewProduct"),
    REVIEW_DETAIL_COMMENT_SEQ("reviewDetail", listOf("comment")),
    REVIEW_DETAIL("reviewDetail"),
    NOTIFICATION("notification"),
    USER_PAGE_TAG("userPage", listOf("tag")),
    USER_PAGE_ID("userPage"),
    CONTENT_PLAYER_COMMENT_SEQ("contentPlayer", listOf("comment")),
    CONTENT_PLAYER("contentPlayer"),
    ORDER_AND_DELIVERY("orderAndDelivery"),
    MY_ONE_ON_ONE_INQUIRY_HISTORY("myOneOnOneInquiryHistory"),
    MY_COUPONS("myCoupons"),
    LOGIN_MAIN_TAB("login"),
    MAIL_AUTH("mailAuth"),
    USER_FOLLOWINGS("userFollowings"),
    USER_FOLLOWERS("userFollowers"),
    MY_FOLLOWERS("myFollowers"),
    IN_APP_BROWSER("inAppBrowser"),
    PRODUCT_DETAIL("productDetail"),
    NOTICE("notice"),
    MY_PAGE_MAIN_TAB("myPage"),
    RESERVED_LIVE_PLAYER("reservedLivePlayer"),
    KEYWORD_SETTING("keywordSetting"),
    NOTIFICATION_SETTING("notificationSetting"),
    SETTING("setting"),
    STREAMER("streamer"),
    SELLER_RANKING("sellerRanking"),
    EDIT_SELLER_PROFILE("editSellerProfile"),
    CHAT_CUSTOMER_SERVICE("chatCustomerService"),
    MAIL_REPORT("mailReport"),
    MY_HISTORY("myHistory"),
    GRIP_RUN("gripRun"),
    KAKAO_LINK("kakaolink"),
    CREATE_LIVE("createLive"),
    SHARE("share"),
    STORY_COMMENT("story", listOf("comment")),
    STORY("story"),
    SHORTS_COMMENT("shorts", listOf("comment")),
    SHORTS_BY_TAG("shorts", listOf("tag")),
    SHORTS("shorts"),
    STORY_LIST("storyList"),
    WELVE_VIA("welveVia"),
    HASHTAG_STORY_LIST("hashtagStoryList"),
    EVENT("event"),
    GARTE_TO("garteTo"),
    ;

    companion object {
        /** The custom scheme of the app's deep links. */
        const val SCHEME = "gripshow"
    }
}
