/*
 * Builds a single Gson instance, exposed as a static field, that reads and writes the app's JSON
 * models. The builder first registers a reader and a writer for each enum-like code type. It then
 * registers runtime type blocks, and each block names a discriminator field, maps string values of
 * that field to concrete subtypes of a base response or callback type, and names a default
 * factory. Selection can be nested: a web callback is picked by its "method" field, and the Param
 * inside some callbacks is picked again by a second block keyed on another field. All registration
 * runs once, inside the initializer of gson.
 */
package app.json

import app.model7.DiscoverEntryType
import app.domain.entry.Category
import app.feed.gson.UnknownFeedResponseFactory
import co.dalleno.feed.data.source.remote.model.FeedResponse
import co.dalleno.common.type.MediaType
import app.model7.EntryTopicsHolder as StoreEntryType
import co.dalleno.common.type.BannerType
import co.dalleno.common.type.Gender
import co.dalleno.common.type.UserType
import com.google.gson.Gson
import grip.domain.sns.model.GripSnsType
import show.grip.data.api.responses.CardEntryContentGridResponse
import show.grip.data.api.responses.CardEntryHorizontalBannersResponse
import show.grip.data.api.responses.CardEntryHorizontalSellersResponse
import show.grip.data.api.responses.CardEntryResponse
import show.grip.data.api.responses.CardEntryReviewResponse
import show.grip.data.api.responses.CardEntryStoryResponse
import show.grip.data.api.responses.CardEntryTextResponse
import show.grip.data.api.responses.CardEntryUserResponse
import show.grip.data.api.responses.DiscoverEntryBannersResponse
import show.grip.data.api.responses.DiscoverEntryContentResponse
import show.grip.data.api.responses.DiscoverEntryCoreContentResponse
import show.grip.data.api.responses.DiscoverEntryCoreLivesResponse
import show.grip.data.api.responses.DiscoverEntryMenuListResponse
import show.grip.data.api.responses.DiscoverEntryMiddleBannerResponse
import show.grip.data.api.responses.DiscoverEntryNearbyContentResponse
import show.grip.data.api.responses.DiscoverEntryNewTopBannerResponse
import show.grip.data.api.responses.DiscoverEntryWelveNorResponse
import show.grip.data.api.responses.DiscoverEntryProductCategoryResponse
import show.grip.data.api.responses.DiscoverEntryRankingResponse
import show.grip.data.api.responses.DiscoverEntryRecommendUserResponse
import show.grip.data.api.responses.DiscoverEntryResponse
import show.grip.data.api.responses.DiscoverEntryShortsContentResponse
import show.grip.data.api.responses.DiscoverEntryShortsCurationResponse
import show.grip.data.api.responses.DiscoverEntryTextWithTipResponse
import show.grip.data.api.responses.DiscoverEntryWelriViaResponse
import show.grip.data.api.responses.DiscoverMediaCarouselResponse
import show.grip.data.api.responses.DiscoverMediaGridResponse
import show.grip.data.api.responses.DiscoverPromotionResponse
import show.grip.data.api.responses.DiscoverStoryComponentResponse
import show.grip.data.api.responses.NotiEntryResponse
import show.grip.data.api.responses.NotiEntryType1Response
import show.grip.data.api.responses.NotiEntryType2Response
import show.grip.data.api.responses.NotiEntryType3Response
import show.grip.data.api.responses.NotiEntryType4Response
import show.grip.data.api.responses.StoreEntryBannerResponse
import show.grip.data.api.responses.StoreEntryCartResponse
import show.grip.data.api.responses.StoreEntryGriptemProductsResponse
import show.grip.data.api.responses.StoreEntryHistoryResponse
import show.grip.data.api.responses.StoreEntryNewProductsResponse
import show.grip.data.api.responses.StoreEntryPriceFilterProductsResponse
import show.grip.data.api.responses.StoreEntryProductResponse
import show.grip.data.api.responses.StoreEntryResponse
import show.grip.data.api.responses.StoreEntryReviewedProductsResponse
import show.grip.data.api.responses.StoreEntryTagsResponse
import show.grip.data.api.responses.StoreEntryTitleResponse
import show.grip.data.api.responses.StoreEntryTopicsResponse
import show.grip.data.api.responses.TopicEntryBannersResponse
import show.grip.data.api.responses.TopicEntryEditedProductsResponse
import show.grip.data.api.responses.TopicEntryEditedSmallProductsResponse
import show.grip.data.api.responses.TopicEntryRankedProductsResponse
import show.grip.data.api.responses.TopicEntryResponse
import show.grip.data.api.responses.TopicEntryTimeDealProductsResponse
import show.grip.data.api.responses.discover.promotion.PromotionEntryResponse
import show.grip.data.api.responses.discover.promotion.PromotionMediaEntryResponse
import show.grip.data.api.responses.discover.promotion.PromotionProductEntryResponse
import show.grip.data.api.responses.ranking.ContentTabRankingEntryResponse
import show.grip.data.api.responses.ranking.GripperTabRankingEntryResponse
import show.grip.data.api.responses.ranking.LiveTabRankingEntryResponse
import show.grip.data.api.responses.ranking.ProductTabRankingEntryResponse
import show.grip.data.api.responses.ranking.RankingEntryResponse
import show.grip.data.model.BoosterType
import show.grip.domain.model.AlertCartAddedWebCallbackData
import show.grip.domain.model.AnimationType
import show.grip.domain.model.AppsFlyerLogEventWebCallbackData
import show.grip.domain.model.ButtonType
import show.grip.domain.model.CloseAllWebCallbackData
import show.grip.domain.model.CloseToParentWebCallbackData
import show.grip.domain.model.CloseWebCallbackData
import show.grip.domain.model.ContentType
import show.grip.domain.model.CreateReservationWebCallbackData
import show.grip.domain.model.DialogType
import show.grip.domain.model.DiscoverCardViewType
import show.grip.domain.model.DiscoverRankingType
import show.grip.domain.model.EditBelteFenWebCallbackData
import show.grip.domain.model.EventType
import show.grip.domain.model.FacebookLogEventWebCallbackData
import show.grip.domain.model.FirebaseLogEventWebCallbackData
import show.grip.domain.model.FirebaseSetUserPropertyWebCallbackData
import show.grip.domain.model.GenerateInviteOneLinkAndShareWebCallbackData
import show.grip.domain.model.GoToCartWebCallbackData
import show.grip.domain.model.LiveStateType
import show.grip.domain.model.LiveType
import show.grip.domain.model.LoginWebCallbackData
import show.grip.domain.model.MenuType
import show.grip.domain.model.NotiType
import show.grip.domain.model.NoticeInformationType
import show.grip.domain.model.OpenContentWebCallbackData
import show.grip.domain.model.OpenFullScreenWebCallbackData
import show.grip.domain.model.OpenProductHistoryWebCallbackData
import show.grip.domain.model.OpenGarteToWebCallbackData
import show.grip.domain.model.OpenProfileWebCallbackData
import show.grip.domain.model.OpenSchemeWebCallbackData
import show.grip.domain.model.OpenShareWebCallbackData
import show.grip.domain.model.OpenShortsWebCallbackData
import show.grip.domain.model.OpenWebCallbackData
import show.grip.domain.model.OutLinkWebCallbackData
import show.grip.domain.model.ProductCategoryFilterWebCallbackData
import show.grip.domain.model.QnAType
import show.grip.domain.model.RecommendUserDisplayType
import show.grip.domain.model.RefreshCartCountWebCallbackData
import show.grip.domain.model.RefreshInquiryCountWebCallbackData
import show.grip.domain.model.RefreshTokenWebCallbackData
import show.grip.domain.model.RequestPostNotiPermissionStatusWebCallbackData
import show.grip.domain.model.ResourceState
import show.grip.domain.model.SaleableProductListWebCallbackData
import show.grip.domain.model.SearchType
import show.grip.domain.model.SelectProductImageUrlWebCallbackData
import show.grip.domain.model.SellerGradeType
import show.grip.domain.model.SellerTipType
import show.grip.domain.model.SendCouponWebCallbackData
import show.grip.domain.model.SendKakaoLinkWebCallbackData
import show.grip.domain.model.SetFollowingWebCallbackData
import show.grip.domain.model.SetLocationCallbackData
import show.grip.domain.model.SetReservationPushWebCallbackData
import show.grip.domain.model.SetTitleWebCallbackData
import show.grip.domain.model.ShowToastWebCallbackData
import show.grip.domain.model.SmsAuthWebCallbackData
import show.grip.domain.model.Theme
import show.grip.domain.model.TopicBackgroundType
import show.grip.domain.model.TopicItemType
import show.grip.domain.model.TurnOnPostNotiPermissionWebCallbackData
import show.grip.domain.model.UserLocationWebCallbackData
import show.grip.domain.model.UserPageTabType
import show.grip.domain.model.ViewType
import show.grip.domain.model.WebCallbackData
import show.grip.domain.model.WebCallbackMethod
import show.grip.domain.model.WishWebCallbackData

/**
 * Because the instance lives in a Kotlin object, the builder block runs once, during JVM class
 * initialization on the first access to GripGson. Every caller then shares that one configured
 * Gson, and a built Gson instance can be shared across threads. Any registration added later to
 * the builder reaches every caller at the same time, so changes here affect all parsing that goes
 * through this field.
 */
object GripGson {

    @JvmField
    val gson: Gson = gson {

        // deserializer
        deserialize<ContentType> { ContentTypeMediaTypeDeserializer(0) }
        deserialize<LiveStateType> { LiveStateTypeDeserializer() }
        deserialize<ViewType> { ViewTypeDeserializer() }
        deserialize<NotiType> { NotiTypeDeserializer() }
        // UserType and Gender use two kinds of one deserializer, with one registration per
        // target type.
        deserialize<UserType> { GenderAndUserTypeDeserializer(1) }
        // Keep each argument with its own target type. Swapping the 1 and the 0 between UserType
        // and Gender would still build, and the type names alone would not show the mismatch.
        deserialize<Gender> { GenderAndUserTypeDeserializer(0) }
        // This adapter applies wherever a field is typed WebCallbackMethod. Picking the
        // WebCallbackData subtype further down works separately: the "method" field is matched
        // against each method's code string.
        deserialize<WebCallbackMethod> { WebCallbackMethodDeserializer() }
        deserialize<GripSnsType> { GripSnsTypeDeserializer() }
        deserialize<BannerType> { BannerTypeDeserializer() }
        // ResourceState and DialogType likewise use separate kinds of one deserializer.
        deserialize<ResourceState> { DialogStateGradeDeserializer(1) }
        deserialize<AnimationType> { AnimationTypeDeserializer() }
        deserialize<ButtonType> { ButtonTypeDeserializer() }
        deserialize<LiveType> { LiveTypeDeserializer() }
        deserialize<SellerTipType> { SellerTipTypeDeserializer() }
        deserialize<NoticeInformationType> { NoticeInformationTypeDeserializer() }
        // This is the counterpart of the ResourceState registration above: it uses the same class
        // with argument 0 rather than 1.
        deserialize<DialogType> { DialogStateGradeDeserializer(0) }
        // In this file SearchOrContentTypeDeserializer serves only SearchType. ContentType, at the
        // top of the list, reads through ContentTypeMediaTypeDeserializer, so a change to how
        // ContentType is read belongs there.
        deserialize<SearchType> { SearchOrContentTypeDeserializer(0) }
        deserialize<Theme> { ThemeOrEventTypeDeserializer(0) }
        deserialize<UserPageTabType> { UserPageTabTypeDeserializer() }
        deserialize<MediaType> { MediaTypeDeserializer() }
        deserialize<EventType> { EventTypeDeserializer() }
        deserialize<SellerGradeType> { SellerGradeTypeDeserializer() }
        // StoreEntryType is the import alias of EntryTopicsHolder. This reader, and the matching
        // writer below, therefore apply to that class, not to StoreEntryResponse or its subtypes.
        deserialize<StoreEntryType> { MediaFormatDeserializer() }
        deserialize<TopicItemType> { TopicItemTypeDeserializer() }
        deserialize<DiscoverRankingType> { DiscoverRankingTypeDeserializer() }
        deserialize<TopicBackgroundType> { TopicBackgroundStoreTypeDeserializer(0) }
        // DiscoverEntryType reads with ProfileTabAndPurchaseStateDeserializer and writes with
        // ProfileResourceStateSerializer. Many types here use differently named reader and writer
        // classes, so a change to a type's JSON form must be made in both to keep write-then-read
        // round trips stable.
        deserialize<DiscoverEntryType> { ProfileTabAndPurchaseStateDeserializer(0) }
        deserialize<DiscoverCardViewType> { DiscoverCardViewProfileResourceDeserializer(0) }
        // Nested enums of the web callback models are registered by their qualified names.
        // ObjectType and ShareType also supply the keys of the Param blocks further down, so their
        // code and type values take part in two places.
        deserialize<SendKakaoLinkWebCallbackData.ObjectType> { ObjectTypeAndGenderDeserializer(0) }
        deserialize<OpenShareWebCallbackData.ShareType> { ShareTypeAndUserTypeDeserializer(0) }
        // QnAType and BoosterType get readers only, since the serializer list has no entry for
        // either. Writing them falls to whatever Gson would otherwise do for those types.
        deserialize<QnAType> { QnATypeDeserializer() }
        deserialize<BoosterType> { BoosterTypeDeserializer() }
        deserialize<RecommendUserDisplayType> { DisplayTypeAndSnsTypeDeserializer(0) }
        deserialize<MenuType> { MenuTypeDeserializer() }

        // serializer
        serialize<ContentType> { ContentTypeSerializer() }
        serialize<LiveStateType> { LiveStateTypeSerializer() }
        serialize<ViewType> { ViewTypeSerializer() }
        // NotiType and SellerTipType share SellerTipOrNotiTypeSerializer, with argument 1 here and
        // 0 further down. The argument is the only thing that separates their output.
        serialize<NotiType> { SellerTipOrNotiTypeSerializer(1) }
        // UserType and Gender share one reader class above but have separate writer classes.
        // Changing one side therefore does not change the other.
        serialize<UserType> { UserTypeSerializer() }
        serialize<Gender> { GenderSerializer() }
        serialize<WebCallbackMethod> { WebCallbackMethodSerializer(0) }
        // GripSnsType uses the generic code serializer, kind 0.
        serialize<GripSnsType> { CodeTypeSerializer(0) }
        serialize<BannerType> { BannerTypeSerializer() }
        serialize<ResourceState> { ResourceStateMediaTypeSerializer(0) }
        serialize<AnimationType> { AnimationTypeSerializer() }
        serialize<ButtonType> { ButtonTypeSerializer() }
        serialize<LiveType> { LiveTypeSerializer() }
        serialize<SellerTipType> { SellerTipOrNotiTypeSerializer(0) }
        serialize<NoticeInformationType> { NoticeInformationTypeSerializer() }
        serialize<DialogType> { DialogTypeSerializer(0) }
        serialize<SearchType> { SearchOrContentTypeSerializer(0) }
        serialize<Theme> { ThemeEventTypeSerializer(0) }
        serialize<UserPageTabType> { UserPageTabTypeSerializer() }
        serialize<MediaType> { MediaTypeSerializer() }
        serialize<EventType> { EventTypeSerializer() }
        serialize<SellerGradeType> { SellerGradeTypeSerializer() }
        serialize<StoreEntryType> { MediaFormatSerializer() }
        // TopicItemType writes through TopicItemProfileTabSerializer(0) but reads through
        // TopicItemTypeDeserializer. Its codes also key the topic entry block below, so keep both
        // adapters consistent with those keys.
        serialize<TopicItemType> { TopicItemProfileTabSerializer(0) }
        serialize<DiscoverRankingType> { DiscoverRankingTypeSerializer() }
        serialize<TopicBackgroundType> { TopicBackgroundPurchaseStateSerializer(0) }
        serialize<DiscoverEntryType> { ProfileResourceStateSerializer(0) }
        serialize<DiscoverCardViewType> { DiscoverCardViewGenderSerializer(0) }
        serialize<SendKakaoLinkWebCallbackData.ObjectType> { ObjectTypeSerializer(0) }
        serialize<OpenShareWebCallbackData.ShareType> { ShareTypeBannerTypeSerializer(0) }
        serialize<RecommendUserDisplayType> { RecommendUserDisplayTypeSerializer() }
        serialize<MenuType> { MenuTypeSerializer() }

        // Card
        runtimes<CardEntryResponse>("viewType") {
            // Card entries are chosen by their "viewType" field. Each key is a ViewType code
            // turned into text with toString(), so a payload matches a case only when its value
            // equals that text. Several blocks read a field named "viewType", but each is tied to
            // its own base type. A value is matched only against the cases of the base type being
            // read.
            default { CardEntryUnknownResponseSupplier() }
            case<CardEntryHorizontalSellersResponse>(ViewType.HORIZONTAL_SELLERS.code.toString())
            case<CardEntryTextResponse>(ViewType.TEXT.code.toString())
            case<CardEntryUserResponse>(ViewType.USER.code.toString())
            case<CardEntryHorizontalBannersResponse>(ViewType.HORIZONTAL_BANNERS.code.toString())
            case<CardEntryContentGridResponse>(ViewType.CONTENT_GRID.code.toString())
            case<CardEntryReviewResponse>(ViewType.REVIEW.code.toString())
            case<CardEntryStoryResponse>(ViewType.FOLLOWING_STORY.code.toString())
        }

        // Discover entries use literal keys rather than enum codes. A payload whose "viewType" is
        // "29" is read as DiscoverEntryBannersResponse, and one with "34" as
        // DiscoverEntryShortsContentResponse. The list is not in numeric order ("209" comes before
        // "208", and "34" sits after the 200s), so search the whole block before adding a key, or
        // the same value could be registered twice.
        runtimes<DiscoverEntryResponse>("viewType") {
            default { DiscoverEntryUnknownResponseSupplier() }
            case<DiscoverEntryContentResponse>("28")
            case<DiscoverEntryBannersResponse>("29")
            case<DiscoverEntryTextWithTipResponse>("32")
            case<DiscoverEntryNearbyContentResponse>("33")
            case<DiscoverEntryWelriViaResponse>("200")
            case<DiscoverEntryRecommendUserResponse>("201")
            case<DiscoverEntryMiddleBannerResponse>("203")
            case<DiscoverEntryRankingResponse>("204")
            case<DiscoverEntryProductCategoryResponse>("205")
            case<DiscoverEntryCoreContentResponse>("206")
            case<DiscoverEntryMenuListResponse>("207")
            case<DiscoverEntryCoreLivesResponse>("209")
            case<DiscoverEntryNewTopBannerResponse>("208")
            case<DiscoverEntryWelveNorResponse>("401")
            case<DiscoverEntryShortsCurationResponse>("210")
            case<DiscoverEntryShortsContentResponse>("34")
            case<DiscoverMediaCarouselResponse>("211")
            case<DiscoverMediaGridResponse>("212")

            // "220" and "221" are kept apart by a blank line. A promotion entry's own items are
            // split again by the "promotionType" block that follows.
            case<DiscoverPromotionResponse>("220")
            case<DiscoverStoryComponentResponse>("221")
        }

        // Promotion entries switch on "promotionType" with literal keys. "1" selects the media
        // entry and "2" the product entry, and any other value goes to
        // UnknownPromotionEntryFactory.
        runtimes<PromotionEntryResponse>("promotionType") {
            default { UnknownPromotionEntryFactory() }
            case<PromotionMediaEntryResponse>("1")
            case<PromotionProductEntryResponse>("2")
        }

        // Ranking entries switch on "contentType" against DiscoverRankingType codes. That enum
        // also has its own reader and writer above, so adding a ranking tab needs a case here as
        // well as a code in the enum.
        runtimes<RankingEntryResponse>("contentType") {
            default { UnknownRankingEntryFactory() }
            case<ProductTabRankingEntryResponse>(DiscoverRankingType.PRODUCT_RANKING.code.toString())
            case<LiveTabRankingEntryResponse>(DiscoverRankingType.LIVE_RANKING.code.toString())
            case<ContentTabRankingEntryResponse>(DiscoverRankingType.CONTENT_RANKING.code.toString())
            case<GripperTabRankingEntryResponse>(DiscoverRankingType.GRIPPER_RANKING.code.toString())
        }

        // Store entries use literal viewType keys. "19" sits apart from the run from "101" to
        // "112", and "110" and "111" have no case, so those values go to StoreEntryUnknownFactory.
        // The cases are listed out of numeric order.
        runtimes<StoreEntryResponse>("viewType") {
            default { StoreEntryUnknownFactory() }
            case<StoreEntryTopicsResponse>("101")
            case<StoreEntryTagsResponse>("102")
            case<StoreEntryProductResponse>("103")
            case<StoreEntryGriptemProductsResponse>("104")
            case<StoreEntryReviewedProductsResponse>("106")
            case<StoreEntryPriceFilterProductsResponse>("107")
            case<StoreEntryCartResponse>("105")
            case<StoreEntryNewProductsResponse>("109")
            case<StoreEntryTitleResponse>("108")
            case<StoreEntryBannerResponse>("19")
            case<StoreEntryHistoryResponse>("112")
        }

        // Topic entries switch on "itemType" against TopicItemType codes. These are the same
        // values the TopicItemType reader and writer handle above.
        runtimes<TopicEntryResponse>("itemType") {
            default { TopicEntryUnknownFactory() }
            case<TopicEntryRankedProductsResponse>(TopicItemType.RANKED_PRODUCTS.code.toString())
            case<TopicEntryEditedProductsResponse>(TopicItemType.EDITED_PRODUCTS.code.toString())
            case<TopicEntryBannersResponse>(TopicItemType.BANNERS.code.toString())
            case<TopicEntryTimeDealProductsResponse>(TopicItemType.TIME_DEAL_PRODUCTS.code.toString())
            case<TopicEntryEditedSmallProductsResponse>(TopicItemType.EDITED_SMALL_PRODUCTS.code.toString())
        }

        // Notification entries switch on a field named plainly "type". The OpenShare Param block
        // below reads a field of the same name, but each block only applies to its own base type.
        runtimes<NotiEntryResponse>("type") {
            default { NotiEntryUnknownFactory() }
            case<NotiEntryType1Response>(NotiType.TYPE1.code.toString())
            case<NotiEntryType2Response>(NotiType.TYPE2.code.toString())
            case<NotiEntryType3Response>(NotiType.TYPE3.code.toString())
            case<NotiEntryType4Response>(NotiType.TYPE4.code.toString())
        }

        // Only the FEED object type has a case here. Its code is passed as is, with no toString(),
        // and every other "objectType" value is read through SendKakaoLinkParamFactory.
        runtimes<SendKakaoLinkWebCallbackData.Param>("objectType") {
            default { SendKakaoLinkParamFactory() }
            case<SendKakaoLinkWebCallbackData.Param.Feed>(SendKakaoLinkWebCallbackData.ObjectType.FEED.code)
        }

        // Share params are keyed by ShareType.type, not by a code property, while the enum's own
        // JSON form comes from the ShareType reader and writer above. DEFAULT is listed as an
        // explicit case, so only unlisted values reach OpenShareDefaultParamFactory.
        runtimes<OpenShareWebCallbackData.Param>("type") {
            default { OpenShareDefaultParamFactory() }
            case<OpenShareWebCallbackData.Param.Default>(OpenShareWebCallbackData.ShareType.DEFAULT.type)
            case<OpenShareWebCallbackData.Param.Product>(OpenShareWebCallbackData.ShareType.PRODUCT.type)
            case<OpenShareWebCallbackData.Param.Profile>(OpenShareWebCallbackData.ShareType.PROFILE.type)
            case<OpenShareWebCallbackData.Param.Event>(OpenShareWebCallbackData.ShareType.EVENT.type)
            case<OpenShareWebCallbackData.Param.Reservation>(OpenShareWebCallbackData.ShareType.RESERVATION.type)
        }

        // The "mode" keys are literal strings rather than enum values, so they have to be kept in
        // step with the JSON by hand. "create" gives Param.Create, "modify" gives Param.Modify,
        // and anything else goes to EditBelteFenParamFactory.
        runtimes<EditBelteFenWebCallbackData.Param>("mode") {
            default { EditBelteFenParamFactory() }
            case<EditBelteFenWebCallbackData.Param.Create>("create")
            case<EditBelteFenWebCallbackData.Param.Modify>("modify")
        }

        // Feed entries: the server's "viewType" code picks the subtype; an unlisted code reads as
        // the shared unknown response, which the store skips.
        runtimes<FeedResponse>("viewType") {
            // Keys come from Category codes turned into text. The FeedResponse subtypes are nested
            // classes of FeedResponse, so adding a feed kind means a new nested subtype, a
            // Category code and a case line here.
            default { UnknownFeedResponseFactory() }
            case<FeedResponse.FeedEmptyResponse>(Category.FEED_EMPTY.code.toString())
            case<FeedResponse.FeedStoryResponse>(Category.STORY.code.toString())
            case<FeedResponse.FeedShortsResponse>(Category.SHORTS.code.toString())
            case<FeedResponse.FeedValnoLioResponse>(Category.RECOMMEND_GRIPPER.code.toString())
            case<FeedResponse.FeedRecommendBannerResponse>(Category.RECOMMEND_BANNER.code.toString())
            case<FeedResponse.FeedCategoryResponse>(Category.FOLLOWING_CATEGORY.code.toString())
            case<FeedResponse.FollowingUserResponse>(Category.FOLLOWING_USER.code.toString())
            case<FeedResponse.RallaVexViewModeResponse>(Category.FOLLOWING_VIEW_MODE.code.toString())
            case<FeedResponse.FeedContentResponse>(Category.CONTENT.code.toString())
            case<FeedResponse.RallaVexHorizontalStoryResponse>(Category.FOLLOWING_HORIZONTAL_STORY.code.toString())
            case<FeedResponse.RallaVexHorizontalShortsResponse>(Category.FOLLOWING_HORIZONTAL_SHORTS.code.toString())
            case<FeedResponse.RallaVexGridContentResponse>(Category.FOLLOWING_GRID_CONTENT.code.toString())
            case<FeedResponse.FollowingEmptyResponse>(Category.FOLLOWING_EMPTY.code.toString())
        }

        // WebCallbackData
        runtimes<WebCallbackData>("method") {
            // Every web callback is chosen by its "method" string against WebCallbackMethod.code,
            // used without toString(). Callbacks that carry a polymorphic Param (share, Kakao link
            // and the edit callback) then have that Param resolved by the matching block above
            // when the nested field is read.
            default { UnknownWebCallbackDataFactory() }
            case<SaleableProductListWebCallbackData>(WebCallbackMethod.SALEABLE_PRODUCT_LIST.code)
            case<RefreshCartCountWebCallbackData>(WebCallbackMethod.REFRESH_CART_COUNT.code)
            case<GoToCartWebCallbackData>(WebCallbackMethod.GO_TO_CART.code)
            case<OpenWebCallbackData>(WebCallbackMethod.OPEN.code)
            case<OpenFullScreenWebCallbackData>(WebCallbackMethod.OPEN_FULL_SCREEN.code)
            case<CloseWebCallbackData>(WebCallbackMethod.CLOSE.code)
            case<CloseToParentWebCallbackData>(WebCallbackMethod.CLOSE_TO_PARENT.code)
            case<CloseAllWebCallbackData>(WebCallbackMethod.CLOSE_ALL.code)
            case<LoginWebCallbackData>(WebCallbackMethod.LOGIN.code)
            case<OpenContentWebCallbackData>(WebCallbackMethod.OPEN_CONTENT.code)
            case<OpenGarteToWebCallbackData>(WebCallbackMethod.OPEN_PRODUCT_TIME_MACHINE.code)
            case<FirebaseLogEventWebCallbackData>(WebCallbackMethod.FIREBASE_LOG_EVENT.code)
            case<FirebaseSetUserPropertyWebCallbackData>(WebCallbackMethod.FIREBASE_SET_USER_PROPERTY.code)
            case<OpenProfileWebCallbackData>(WebCallbackMethod.OPEN_PROFILE.code)
            case<SetFollowingWebCallbackData>(WebCallbackMethod.SET_FOLLOWING.code)
            case<SetReservationPushWebCallbackData>(WebCallbackMethod.SET_RESERVATION_PUSH.code)
            // The share callback's Param is resolved by the "type" block above.
            case<OpenShareWebCallbackData>(WebCallbackMethod.OPEN_SHARE.code)
            case<CreateReservationWebCallbackData>(WebCallbackMethod.CREATE_RESERVATION.code)
            case<SelectProductImageUrlWebCallbackData>(WebCallbackMethod.SELECT_PRODUCT_IMAGE_URL.code)
            case<FacebookLogEventWebCallbackData>(WebCallbackMethod.FACEBOOK_LOG_EVENT.code)
            case<AppsFlyerLogEventWebCallbackData>(WebCallbackMethod.APPSFLYER_LOG_EVENT.code)
            case<ProductCategoryFilterWebCallbackData>(WebCallbackMethod.PRODUCT_CATEGORY_FILTER.code)
            case<RefreshInquiryCountWebCallbackData>(WebCallbackMethod.REFRESH_INQUIRY_COUNT.code)
            case<SetTitleWebCallbackData>(WebCallbackMethod.SET_TITLE.code)
            // The Kakao link callback's Param is resolved by the "objectType" block above, where
            // FEED is the only listed case.
            case<SendKakaoLinkWebCallbackData>(WebCallbackMethod.SEND_KAKAO_LINK.code)
            case<WishWebCallbackData>(WebCallbackMethod.WISH.code)
            // EditBelteFenWebCallbackData's Param is resolved by the "mode" block above.
            case<EditBelteFenWebCallbackData>(WebCallbackMethod.EDIT_FLASH_PRODUCT.code)
            case<OpenProductHistoryWebCallbackData>(WebCallbackMethod.OPEN_PRODUCT_HISTORY.code)
            case<SetLocationCallbackData>(WebCallbackMethod.SET_LOCATION.code)
            case<OpenSchemeWebCallbackData>(WebCallbackMethod.SCHEME.code)
            case<UserLocationWebCallbackData>(WebCallbackMethod.USER_LOCATION.code)
            case<OutLinkWebCallbackData>(WebCallbackMethod.OUT_LINK.code)
            case<SmsAuthWebCallbackData>(WebCallbackMethod.SMS_AUTH.code)
            case<AlertCartAddedWebCallbackData>(WebCallbackMethod.ALERT_CART_ADDED.code)
            case<GenerateInviteOneLinkAndShareWebCallbackData>(WebCallbackMethod.GENERATE_INVITE_ONE_LINK_AND_SHARE.code)
            case<TurnOnPostNotiPermissionWebCallbackData>(WebCallbackMethod.TURN_ON_POST_NOTI_PERMISSION.code)
            case<RequestPostNotiPermissionStatusWebCallbackData>(WebCallbackMethod.REQUEST_POST_NOTI_PERMISSION_STATUS.code)
            case<ShowToastWebCallbackData>(WebCallbackMethod.SHOW_TOAST.code)
            case<RefreshTokenWebCallbackData>(WebCallbackMethod.REFRESH_TOKEN.code)
            case<OpenShortsWebCallbackData>(WebCallbackMethod.OPEN_SHORTS.code)
            // A new callback type needs a case line in this block. Without one, its payload is
            // read through UnknownWebCallbackDataFactory instead of its own class.
            case<SendCouponWebCallbackData>(WebCallbackMethod.SEND_COUPON.code)
        }
    }.also {
        // This runs after the builder returns and throws IllegalStateException if the builder
        // yielded null. That way gson is never published holding null.
        checkNotNull(it)
    }
}
