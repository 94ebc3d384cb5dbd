/*
 * Builds and hands out a set of activity-level dependencies for MainActivity. Each dependency
 * comes from a numbered SwitchingProvider whose get() runs the branch of a when that matches its
 * id. Branches draw on application-wide providers in AppComponent and on sibling providers of this
 * component, so resolving provider 0 also resolves ids 1 through 7, one or more times each.
 * injectMainActivity mostly stores providers rather than built objects into the activity.
 * getHiltInternalFactoryFactory, fragmentComponentBuilder and viewBuilder create child objects
 * that receive the same AppComponent and activity module. Every provider field holds a reference
 * to this component, so get() must not run until the constructor has assigned all fields; apart
 * from navigatorProvider, which DoubleCheck caches, no object built here is shared between two
 * get() calls.
 */
package app.di

import android.app.Activity
import android.app.Application
import app.autoplay.AutoPlayOnData
import app.autoplay.domain.AutoPlayGate
import app.autoplay.domain.AutoPlayOnDataReader
import app.autoplay.domain.AutoPlayOnDataWriter
import app.autoplay.domain.AutoPlayPreference
import app.autoplay.domain.ToggleAutoPlayOnData
import app.booster3.BoosterBannerRepository
import app.presenter.tasks.ProviderFactory as BoosterRouter
import app.channel.UploadDialogHelper
import servicecode.GetServiceCode
import debugmenu.DebugMenu
import app.deeplink3.DeepLinkResolver
import app.deeplink3.DeepLinkResolver2
import app.navigation6.DeepLinkSchemeSpecFinder
import app.deeplink.kakao.KakaoLinkSchemeParser
import app.deeplink.link.BooleanOperator
import applink.parse.ContentKeyGetterHolder
import applink.parse.ContentKeyProviderHolder
import app.deeplink.link.ContentLinkParser
import applink.parse.ShortsContentKeyGetterWrapper
import applink.parse.ShortsParseDependencies
import applink.parse.UserIdProviderHolder
import app.deeplink.link.UserLinkParser
import app.deeplink.parser.DeepLinkParser
import app.navigation6.BrowserStreamingParsers
import app.navigation6.ParserRegistry
import di.AuthUserHolder
import di.AuthUserIdHolder
import di.BlockUser
import di.DeepLinkParser as InAppBrowserParser
import di.CategoryDetailParser
import di.ChatCustomerServiceParser
import di.ContentKeyHolder
import di.ContentKeyProvider
import di.ContentKeyUseCaseHolder
import di.ContentShareDependencies
import di.DiscoverAllLiveDeepLinkSchemeParser
import di.DiscoverCategoryParser
import di.DiscoverMainTabParser
import di.DiscoverRecommendChannelParser
import di.DiscoverScheduleTabParser
import di.DiscoverTagParser
import di.EventParser
import di.FeedListParser
import di.HashtagStoryListParser
import di.LoggedInStateHolder
import di.LoggedInStateProvider
import di.LoggedInStateSource
import di.LoggedInStateWrapper
import di.MailAuthParser
import di.MailInfoProvider
import di.MyCouponsParser
import di.MyHistoryParser
import di.MyOneOnOneInquiryHistoryParser
import di.MyPageMainTabParser
import di.NavigateMainBrowserParser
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
import di.StoreTagParser
import di.StoryCommentParser
import di.StoryListParser
import di.StoryParser
import di.StreamerParser
import di.StreamingParser
import di.UserFollowersParser
import di.UserFollowingsParser
import di.UserIdHolder
import di.UserPageIdParser
import app.network3.ExternalWebParser
import app.network3.UrlProviderHolder
import app.device.DeviceInfo
import app.feed.argument.ArgumentStore
import app.argument.hashtagshorts.GetHashtagShortsListPlayArgument
import app.argument.hashtagshorts.SetHashtagShortsListPlayArgument
import app.argument.imageviewer.GetImageViewerArgument
import app.argument.imageviewer.SetImageViewerArgument
import app.argument.player.GetPlayerArgument
import app.argument.player.SetPlayerArgument
import app.argument.productselection.GetProductSelectionArgument
import app.argument.productselection.SetProductSelectionArgument
import app.argument.productselection.SetProductSelectionArgumentAt
import app.argument.quickshorts.GetQuickShortsListPlayArgument
import app.argument.quickshorts.SetQuickShortsListPlayArgument
import app.argument.report.GetReportArgument
import app.argument.report.SetReportArgument
import app.argument.reservation.GetReservationSelectionArgument
import app.argument.reservation.SetReservationSelectionArgumentAt
import app.argument.search.GetSearchArgument
import app.argument.search.SetSearchArgument
import app.argument.shortslistplay.GetShortsListPlayDomain
import app.argument.shortslistplay.SetShortsListPlayDomain
import app.argument.storyproduct.GetStoryProductArgument
import app.argument.storyproduct.SetStoryProductArgument
import app.argument.storyproduct.SetStoryProductArgumentAt
import app.argument.tagshorts.GetTagShortsListPlayArgument
import app.argument.tagshorts.SetTagShortsListPlayArgument
import app.argument.webcallback.GetWebCallbackShortsListPlayArgument
import app.argument.webcallback.SetWebCallbackShortsListPlayArgument
import app.navigation6.GripLiveSchemeSpecFinder
import notification.domain.NotificationBadgeCount
import app.notification.usecase.EventStore
import notification.NotificationPayload
import app.notification.usecase.BadgeCountRepositoryHolder
import app.notification.usecase.GetNotificationBadgeCount
import app.notification.usecase.SyncNotificationBadgeCountQuietly
import app.feed3.SixDependencies
import app.deeplink2.UriRouteMatcher
import app.scheme.viewmodel.AppSettings
import app.url.UrlRouter
import app.usecase.ContentFetchUseCase
import app.usecase.GetVodDetailUseCase
import app.usecase.LiveProductCombiner
import app.usecase.LoginStatusUseCase
import app.usecase.ProfileByTagUseCase
import app.usecase.ReservationDetailUseCase
import app.usecase.ScreenStateUseCase
import app.usecase.ShareUseCase
import app.usecase.ShareUseCase2
import app.usecase.UserInfoFlowUseCase
import app.usecase.UserNameUseCase
import app.user3.MyUserManager
import booster.usecases.AllBoostersUseCase
import booster.usecases.BannerUpdater
import booster.usecases.BoosterRepositoryHolderB
import booster.usecases.BoosterByProductIdsUseCase
import booster.usecases.RaldaNixUseCase
import booster.usecases.BoosterRepositoryHolder
import booster.usecases.BoosterSummaryUseCase
import booster.usecases.BoosterUpdater
import booster.usecases.BoosterRepositoryHolderC
import booster.usecases.ContentBoostersUseCase
import booster.usecases.HistoryMoreInfoUseCase
import booster.usecases.ProductsUseCase
import booster.usecases.RankingListUseCase
import booster.usecases.RankingUseCase
import booster.usecases.TransactionUseCase
import booster.usecases.UpdateLastBoosterUseCase
import functional.adapters.Sharer
import show.grip.presentation.MainActivity
import com.google.common.collect.ImmutableSet
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import web.links.WebUrlResolver

class ActivityComponent(
    @JvmField val applicationComponent: AppComponent,
    val activityModule: ActivityComponentImpl,
    val activity: Activity,
) : FragmentComponentBase() {
    /**
     * Refers to this same instance, and viewBuilder passes it to ComponentHolder2. As the first
     * property it is assigned before any provider exists, though nothing reads it during
     * construction.
     */
    val activityComponent: ActivityComponent = this
    /**
     * Id 1 builds a ContentFetchUseCase from the app-level gaugeCallFactoryProvider. Branch 0
     * calls this provider five times, once each for ContentKeyUseCaseHolder, ContentKeyProvider,
     * ContentShareDependencies, ContentKeyProviderHolder and ContentKeyGetterHolder. So one
     * DeepLinkResolver2 carries five separate ContentFetchUseCase objects.
     */
    @JvmField val contentFetchUseCaseProvider: SwitchingProvider<ContentFetchUseCase> = SwitchingProvider(applicationComponent, this, 1)
    /**
     * Id 2 builds a LoginStatusUseCase over the app's member repository. Only branch 0 reads it,
     * and there the login-state holders, SettingParser and InAppBrowserParser each take a fresh
     * one.
     */
    @JvmField val loginStatusUseCaseProvider: SwitchingProvider<LoginStatusUseCase> = SwitchingProvider(applicationComponent, this, 2)
    /**
     * Id 3 is used once, in branch 0, to fill AuthUserIdHolder.
     */
    @JvmField val userNameUseCaseProvider: SwitchingProvider<UserNameUseCase> = SwitchingProvider(applicationComponent, this, 3)
    /**
     * Id 4 builds a ScreenStateUseCase from three app-level sources. Its only caller in this class
     * is branch 0, which passes the result to MailInfoProvider.
     */
    val provider4: SwitchingProvider<ScreenStateUseCase> = SwitchingProvider(applicationComponent, this, 4)
    /**
     * Id 5 is used once, inside ContentShareDependencies in branch 0, next to the results of ids 1
     * and 6.
     */
    @JvmField val liveProductCombinerProvider: SwitchingProvider<LiveProductCombiner> = SwitchingProvider(applicationComponent, this, 5)
    /**
     * Id 6 pairs the app's VOD and product repositories. It is used once, by
     * ContentShareDependencies in branch 0.
     */
    @JvmField val vodDetailUseCaseProvider: SwitchingProvider<GetVodDetailUseCase> = SwitchingProvider(applicationComponent, this, 6)
    /**
     * Id 7 delegates to the companion argumentStore builder. Branch 0 calls it four times: for the
     * two shorts dependency objects, NavigationArgumentHolder and ShortsParseDependencies. So each
     * DeepLinkResolver2 builds four ArgumentStore objects, each with its own full set of get and
     * set holders.
     */
    @JvmField val argumentStoreProvider: SwitchingProvider<ArgumentStore> = SwitchingProvider(applicationComponent, this, 7)
    /**
     * deepLinkResolverProvider is declared after argumentStoreProvider, yet fields are still
     * initialized in textual order. Construction is cheap because no get() runs until a dependency is requested.
     */
    @JvmField val deepLinkResolverProvider: SwitchingProvider<DeepLinkResolver2> = SwitchingProvider(applicationComponent, this, 0)
    /**
     * Id 8 builds a ShareUseCase over the app's event provider. injectMainActivity passes this
     * provider unresolved into AppSettings, so no ShareUseCase exists until AppSettings asks for
     * one.
     */
    val provider8: SwitchingProvider<ShareUseCase> = SwitchingProvider(applicationComponent, this, 8)
    /**
     * Id 9 builds a DeepLinkResolver, a different class from the DeepLinkResolver2 of id 0. Every
     * part of it is made fresh in branch 9. UploadDialogHelper receives this provider itself.
     */
    val provider9: SwitchingProvider<DeepLinkResolver> = SwitchingProvider(applicationComponent, this, 9)
    /**
     * Id 10 wraps the app's service-code source in GetServiceCode. It is passed as a provider into
     * SixDependencies.
     */
    val provider10: SwitchingProvider<GetServiceCode> = SwitchingProvider(applicationComponent, this, 10)
    /**
     * Id 11 builds a NotificationPayload with its payload getter already set. It is passed
     * unresolved into SixDependencies.
     */
    val provider11: SwitchingProvider<NotificationPayload> = SwitchingProvider(applicationComponent, this, 11)
    /**
     * Id 12 yields a NotificationBadgeCount with its three use cases filled. SixDependencies
     * receives the provider, so each get() it makes also causes three separate liveChatProvider
     * lookups.
     */
    @JvmField val notificationBadgeCountProvider: SwitchingProvider<NotificationBadgeCount> = SwitchingProvider(applicationComponent, this, 12)
    /**
     * Id 13 builds a BoosterBannerRepository with sixteen use-case properties assigned. Only
     * BoosterRouter in injectMainActivity receives it, as a provider.
     */
    @JvmField val boosterBannerRepositoryProvider: SwitchingProvider<BoosterBannerRepository> = SwitchingProvider(applicationComponent, this, 13)
    /**
     * Id 14 is the one provider that injectMainActivity resolves on the spot. It delegates to the
     * companion autoPlayOnData builder.
     */
    @JvmField val autoPlayOnDataProvider: SwitchingProvider<AutoPlayOnData> = SwitchingProvider(applicationComponent, this, 14)
    /**
     * navigatorProvider is the one provider passed through DoubleCheck.provider before use. The other fields
     * use SwitchingProvider directly and build a new object on each get().
     */
    @JvmField val navigatorProvider: Provider<Sharer> = DoubleCheck.provider(SwitchingProvider<Sharer>(applicationComponent, this, 15))

    /**
     * Returns Hilt's factory-factory for the view models this activity may host. Guava's
     * ImmutableSet.of takes six single elements and then a vararg, which is why the first six
     * names stand alone and the rest arrive through a spread array. The set keeps one entry per
     * distinct string, so a name listed twice still yields one key. Each name is mapped to true in
     * a LazyClassKeyMap keyed by class-name strings. A view model whose class name is absent from
     * this list is not among the keys the factory receives.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        // Class names of the view models the factory is allowed to create.
        val viewModelKeys = ImmutableSet.of(
            "show.grip.presentation.activity.ActivityNavigatorViewModel",
            "show.grip.presentation.inputtext.inputanswer.AnswerInputSharedViewModel",
            "show.grip.presentation.gamestart.auction.priceunitselect.AuctionPriceUnitSelectDialogViewModel",
            "show.grip.presentation.blockuserlist.BlockUserListNavigatorViewModel",
            "co.dalleno.booster.ui.history.viewmodel.RaldaNixSharedViewModel",
            "show.grip.presentation.beltefen.camera.CameraSharedViewModel",
            *arrayOf(
                "show.grip.presentation.beltefen.capture.CaptureBelteFenNavigatorViewModel",
                "show.grip.presentation.main.cards.CardListNavigatorViewModel",
                "show.grip.presentation.category.contents.viewmodel.CategoryContentsPlayNavViewModel",
                "show.grip.presentation.categoryfilterselection.CategoryFilterSelectionSharedViewModel",
                "co.dalleno.category.home.ui.viewmodel.CategoryHomeViewModel",
                "show.grip.presentation.categoryselection.CategorySelectionSharedViewModel",
                "show.grip.presentation.inputtext.inputComment.CommentInputSharedViewModel",
                "show.grip.presentation.comment.CommentSharedViewModel",
                "show.grip.presentation.comment.CommentTimeTagSharedViewModel",
                "co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel",
                "show.grip.presentation.messagedialog.confirmmessagedialog.ConfirmMessageDialogSharedViewModel",
                "co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationSharedViewModel",
                "co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationViewModel",
                "show.grip.presentation.galnoto.attachment.ContentAttachmentSharedViewModel",
                "show.grip.presentation.contentexhibition.ContentExhibitionNavigatorViewModel",
                "show.grip.presentation.contentnoticewithqna.notice.TorvaDexViewModel",
                "show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogViewModel",
                "show.grip.presentation.contentprofile.viewmodel.ContentProfileDialogViewModel",
                "show.grip.presentation.contentprofile.viewmodel.ContentProfileSharedViewModel",
                "show.grip.presentation.contentnoticewithqna.qna.ContentQnAViewModel",
                "show.grip.presentation.contenttag.ContentTagNavigatorViewModel",
                "show.grip.presentation.contents.ContentsNavigatorViewModel",
                "show.grip.presentation.contentplay.ContentsPlayNavigatorViewModel",
                "show.grip.presentation.contentplay.ContentsPlaySharedViewModel",
                "show.grip.presentation.createreservation.CreateReservationNavigatorViewModel",
                "co.dalleno.story.ui.create.viewmodel.CreateStoryViewModel",
                "show.grip.presentation.customerservice.CustomerServiceNavigatorViewModel",
                "show.grip.presentation.main.discover.DiscoverNavigatorViewModel",
                "show.grip.presentation.userstore.UserStoreNavigatorViewModel",
                "show.grip.presentation.main.discover.DiscoverSharedViewModel",
                "show.grip.presentation.main.discover.DiscoverTabSharedViewModel",
                "show.grip.presentation.shared.DisposableContainerViewModel",
                "show.grip.presentation.login.dormantaccount.select.DormantAccountAuthSelectViewModel",
                "show.grip.presentation.editnonlive.EditRenteNixNavigatorViewModel",
                "show.grip.presentation.editprofle.EditProfileNavigatorViewModel",
                "show.grip.presentation.emailauth.EmailAuthNavigatorViewModel",
                "show.grip.presentation.beltefen.enroll.EnrollBelteFenNavigatorViewModel",
                "co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel",
                "co.dalleno.feed.ui.viewmodel.FeedListNavigatorViewModel",
                "co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel",
                "co.dalleno.feed.ui.viewmodel.FeedSharedViewModel",
                "co.dalleno.feed.ui.shortslist.viewmodel.FeedShortsListViewModel",
                "co.dalleno.feed.ui.tab.viewmodel.FeedTabNavigatorViewModel",
                "co.dalleno.feed.ui.tab.viewmodel.FeedTabSharedViewModel",
                "show.grip.presentation.filtercontrol.FilterControlSharedViewModel",
                "show.grip.presentation.beltefen.BelteFenSharedViewModel",
                "show.grip.presentation.followeruserlist.FollowerUserListNavigatorViewModel",
                "show.grip.presentation.main.discover.following.FollowingNavigatorViewModel",
                "show.grip.presentation.followinguserlist.FollowingUserListNavigatorViewModel",
                "show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputSharedViewModel",
                "show.grip.presentation.game.GameSharedViewModel",
                "live.grip.presentation.streamer.create.viewmodel.GripLiveCreateStreamingProductViewModel",
                "live.grip.presentation.streamer.create.viewmodel.GripLiveCreateStreamingViewModel",
                "live.grip.presentation.signin.id.viewmodel.GripLiveIdSignInBrowserViewModel",
                "live.grip.presentation.launch.viewmodel.GripLiveLaunchViewModel",
                "live.grip.presentation.signin.mail.viewmodel.GripLiveMailSignInBrowserViewModel",
                "live.grip.presentation.main.browser.viewmodel.GripLiveMainBrowserViewModel",
                "live.grip.presentation.main.navigation.viewmodel.GripLiveMainNavigationHostViewModel",
                "live.grip.presentation.notification.setting.viewmodel.GripLiveNotificationSettingViewModel",
                "live.grip.presentation.openurl.viewmodel.GripLiveOpenUrlViewModel",
                "live.grip.presentation.streamer.product.viewmodel.GripLiveSelectProductViewModel",
                "live.grip.presentation.signin.select.viewmodel.GripLiveSignInSelectViewModel",
                "live.grip.presentation.signup.viewmodel.GripLiveSignUpBrowserViewModel",
                "live.grip.presentation.signin.mailconnect.viewmodel.GripLivePririNiaConnectViewModel",
                "live.grip.presentation.streamer.store.viewmodel.GripLiveStoreViewModel",
                "live.grip.presentation.streamer.permission.viewmodel.GripLiveStreamerPermissionViewModel",
                "live.grip.presentation.streamer.statistics.viewmodel.GripLiveStreamingStatisticsViewModel",
                "live.grip.presentation.streamer.update.viewmodel.GripLiveUpdateStreamingViewModel",
                "show.grip.presentation.streamer.permission.viewmodel.GripShowStreamerPermissionViewModel",
                "show.grip.presentation.main.discover.ranking.detail.navigator.GripperRankingTabDetailViewNavigator",
                "show.grip.presentation.settings.guest.viewmodel.BelraVexViewModel",
                "co.dalleno.shorts.ui.list.hashtag.viewmodel.HashtagShortsListViewModel",
                "co.dalleno.story.ui.hashtag.viewmodel.HashtagStoryListViewModel",
                "co.dalleno.profile.ui.home.viewmodel.HomeTabViewModel",
                "co.dalleno.image.viewer.ui.ImageViewerViewModel",
                "show.grip.presentation.InAppReviewViewModel",
                "co.dalleno.profile.ui.info.viewmodel.InfoTabViewModel",
                "co.dalleno.share.ui.instargram.viewmodel.InstargramShareViewModel",
                "co.dalleno.walk.through.ui.view.viewmodel.InviteDrawWalkThroughSharedViewModel",
                "show.grip.presentation.leave.LeaveNavigatorViewModel",
                "show.grip.presentation.calletra.CalleTraSharedViewModel",
                "show.grip.presentation.galnoto.GalnoToNavigatorViewModel",
                "co.dalleno.live.menu.ui.CalnoFenBottomDialogViewModel",
                "show.grip.presentation.contentplay.live.view.navigator.LiveNavigatorViewModel",
                "show.grip.presentation.contentplay.roulette.LiveRouletteCouponSharedViewModel",
                "co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel",
                "show.grip.presentation.dortadex.management.viewmodel.DortaDexViewModel",
                "show.grip.presentation.loginmanage.LoginManageNavigatorViewModel",
                "show.grip.presentation.mainnav.MainNavSharedViewModel",
                "show.grip.presentation.main.MainTabControllerViewModel",
                "show.grip.presentation.main.MainTabNavigatorViewModel",
                "show.grip.presentation.makeHighlight.MakeHighlightNavigatorViewModel",
                "show.grip.presentation.map.MapSharedViewModel",
                "co.dalleno.notification.ui.dialog.bottom.viewmodel.MarketingPushBottomViewModel",
                "co.dalleno.notification.ui.dialog.survey.viewmodel.MarketingPushSurveyViewModel",
                "co.dalleno.media.ui.clip.viewmodel.MediaTransformViewModel",
                "show.grip.presentation.galsania.viewmodel.GalsaNiaSharedViewModel",
                "show.grip.presentation.phonenumberauth.ModifyPhoneNumberNavigatorViewModel",
                "show.grip.presentation.contents.my.MyContentsNavigatorViewModel",
                "show.grip.presentation.myhistory.MyHistoryNavigatorViewModel",
                "show.grip.presentation.main.mypage.MyPageNavigatorViewModel",
                "show.grip.presentation.main.mypage.MyPageTabControllerViewModel",
                "show.grip.presentation.main.mypage.myshopping.MyShoppingNavigatorViewModel",
                "show.grip.presentation.main.mypage.myshopping.MyShoppingSharedViewModel",
                "show.grip.presentation.shared.NavOwnDialogControlViewModel",
                "show.grip.presentation.contentplay.rentenix.view.navigator.RenteNixNavigatorViewModel",
                "co.dalleno.notification.ui.notificationlist.viewmodel.NotificationListViewModel",
                "show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordNavigatorViewModel",
                "co.dalleno.notification.ui.settings.user.viewmodel.NotificationSettingsViewModel",
                "show.grip.presentation.openurl.OpenUrlSharedViewModel",
                "show.grip.presentation.personalinfo.optional.OptionalPersonalInfoNavigatorViewModel",
                "show.grip.presentation.personalinfo.PersonalInfoNavigatorViewModel",
                "co.dalleno.feed.ui.live.viewmodel.PopularContentListViewModel",
                "co.dalleno.feed.ui.live.viewmodel.PopularContentSharedViewModel",
                "show.grip.presentation.producerreviews.ProducerReviewsNavigatorViewModel",
                "show.grip.presentation.productexhibition.ProductExhibitionNavigatorViewModel",
                "show.grip.presentation.createreservation.ProductImageSelectionSharedViewModel",
                "show.grip.presentation.createlivecast.ProductSelectionSharedViewModel",
                "co.dalleno.profile.ui.product.dialog.viewmodel.ProductSortDialogViewModel",
                "co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel",
                "show.grip.presentation.producttagnav.ProductTagNavNavigatorViewModel",
                "show.grip.presentation.producttagnav.producttag.ProductTagNavigatorViewModel",
                "show.grip.presentation.garteto.viewmodel.GarteToViewModel",
                "co.dalleno.profile.ui.profile.covertemplate.viewmodel.ProfileCoverTemplateViewModel",
                "co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel",
                "co.dalleno.profile.ui.profile.widget.viewModel.ProfileFloatingBannerViewModel",
                "show.grip.presentation.contentplay.profile.viewmodel.ProfileLiveContentPlayViewModel",
                "co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel",
                "co.dalleno.profile.ui.profile.edit.viewmodel.ProfileSettingMapSharedViewModel",
                "co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel",
                "show.grip.presentation.editprofle.background.ProfileThemeSelectNavigatorViewModel",
                "show.grip.presentation.editprofle.ProfileThemeSharedViewModel",
                "co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel",
                "co.dalleno.punishment.ui.shared.PunishmentSharedViewModel",
                "show.grip.presentation.inputtext.inputqna.QnAInputSharedViewModel",
                "co.dalleno.feed.ui.recyclerview.viewholder.valnolio.viewmodel.ValnoLioSharedViewModel",
                "show.grip.presentation.recommenduserlist.RecommendUserListNavigatorViewModel",
                "show.grip.presentation.contentplay.RecommendedContentSharedViewModel",
                "co.dalleno.report.ui.viewmodel.ReportViewModel",
                "co.dalleno.reservation.ui.selection.viewmodel.ReservationSelectionViewModel",
                "show.grip.presentation.reviewdetail.ReviewDetailNavigatorViewModel",
                "show.grip.presentation.main.review.ReviewNavigatorViewModel",
                "show.grip.presentation.main.discover.schedule.list.ScheduleListNavigatorViewModel",
                "show.grip.presentation.main.discover.schedule.list.ScheduleListSharedViewModel",
                "show.grip.presentation.ScreenshotSharedViewModel",
                "show.grip.presentation.shared.ScrollControlSharedViewModel",
                "show.grip.presentation.search.result.content.SearchContentNavigatorViewModel",
                "show.grip.presentation.search.home.SearchHomeNavigatorViewModel",
                "show.grip.presentation.search.home.SearchHomeSharedViewModel",
                "show.grip.presentation.search.SearchNavigatorViewModel",
                "show.grip.presentation.search.result.product.SearchProductNavigatorViewModel",
                "show.grip.presentation.search.result.SearchResultNavigatorViewModel",
                "show.grip.presentation.search.SearchResultSharedViewModel",
                "show.grip.presentation.search.result.review.SearchReviewNavigatorViewModel",
                "show.grip.presentation.search.suggest.SearchSuggestSharedViewModel",
                "show.grip.presentation.search.result.user.SearchUserNavigatorViewModel",
                "show.grip.presentation.serviceunavailable.viewmodel.ServiceUnavailableViewModel",
                "show.grip.presentation.editprofle.map.SettingMapSharedViewModel",
                "show.grip.presentation.settings.SettingsNavigatorViewModel",
                "show.grip.presentation.customerservice.CustomerServiceNavigatorViewModel",
                "co.dalleno.share.ui.viewmodel.ShareItemSharedViewModel",
                "co.dalleno.shorts.ui.edit.viewmodel.SylaLinViewModel",
                "co.dalleno.shorts.ui.history.viewmodel.ShortsHistoryListViewModel",
                "co.dalleno.shorts.ui.listplay.base.viewmodel.ShortsListPlaySharedViewModel",
                "co.dalleno.media.ui.jaltetix.viewmodel.JalteTixViewModel",
                "co.dalleno.shorts.ui.play.viewmodel.ShortsNavigatorViewModel",
                "co.dalleno.shorts.ui.play.viewmodel.ShortsSharedViewModel",
                "co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel",
                "co.dalleno.profile.ui.profile.shorts.viewmodel.BrabeRenViewModel",
                "co.dalleno.upload.ui.progress.viewmodel.ShortsUploadProgressViewModel",
                "co.dalleno.shorts.ui.upload.viewmodel.ShortsUploadViewModel",
                "co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel",
                "co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel",
                "co.dalleno.sign.ui.signin.view.viewmodel.AlmeLiaNavigatorViewModel",
                "co.dalleno.splash.ui.viewmodel.SplashViewModel",
                "show.grip.presentation.main.store.StoreNavigatorViewModel",
                "show.grip.presentation.main.store.StoreTabControllerViewModel",
                "co.dalleno.story.ui.comment.viewmodel.StoryCommentViewModel",
                "co.dalleno.story.ui.detail.viewmodel.StoryDetailViewModel",
                "sharedstate.SharedStateViewModel",
                "co.dalleno.story.ui.shared.StorySharedViewModel",
                "co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel",
                "co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel",
                "show.grip.presentation.tagcontents.TagContentsNavigatorViewModel",
                "co.dalleno.shorts.ui.list.tag.viewmodel.TagShortsListViewModel",
                "co.dalleno.timeline.ui.timelinelist.viewmodel.TimelineListViewModel",
                "show.grip.presentation.galnoto.UnstableNetworkDialogViewModel",
                "show.grip.presentation.UserActionResultSharedViewModel",
                "co.dalleno.shorts.ui.list.user.viewmodel.CalviRaListViewModel",
                "show.grip.presentation.main.discover.welrivia.WelriViaSharedViewModel",
                "co.dalleno.walk.through.ui.view.viewmodel.WalkThroughDialogViewModel",
                "show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel",
                "show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel",
                "co.dalleno.feature.zoom.slide.ZoomSlideViewModel",
            ),
        )
        // A new builder is made on every call to this method. It gets the app component and the
        // activity module, but this ActivityComponent is not among its arguments, so none of the
        // provider fields above are handed to it here.
        val viewModelComponentBuilder = ViewModelComponentBuilderImpl(applicationComponent, activityModule)
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            LazyClassKeyMap.of(viewModelKeys.associateWith { true }),
            viewModelComponentBuilder,
        )
    }

    /**
     * Assigns each MainActivity field in turn, under the names the activity's code reads. Only
     * autoPlayOnDataProvider is resolved immediately; the other dependencies get provider objects
     * and resolve on their own schedule.
     */
    override fun injectMainActivity(mainActivity: MainActivity) {
        // AppSettings receives deepLinkResolverProvider and provider8 themselves, not instances. Each time it
        // calls get(), the whole DeepLinkResolver graph in branch 0 is rebuilt.
        mainActivity.gripShowSchemeViewModelFactory = AppSettings(
            deepLinkResolverProvider,
            provider8,
            applicationComponent.sharedRepository,
            applicationComponent.sdkUserContextProvider,
            applicationComponent.settingsStoreProvider,
        )
        // UploadDialogHelper keeps provider9 rather than a resolver. Each get() it makes therefore
        // creates a new DeepLinkResolver with a fresh spec finder and a fresh pair of browser and
        // streaming parsers.
        mainActivity.uploadDialogHelper = UploadDialogHelper(provider9)
        // SixDependencies takes six arguments. Three of them, ids 10, 11 and 12, come from this
        // component and build anew on each get(). The remaining three come from AppComponent and
        // are passed through as they are.
        mainActivity.viewModelFactory = SixDependencies(
            applicationComponent.applicationProvider,
            provider10,
            provider11,
            notificationBadgeCountProvider,
            applicationComponent.httpLoggerProvider,
            applicationComponent.shareSetFactory,
        )
        // BoosterRouter is this file's import alias for ProviderFactory. Its third argument is a
        // Provider lambda rather than the repository itself, so every get() reads
        // applicationComponent.sharedRepository at call time rather than at injection time.
        mainActivity.boosterPurchaseSharedViewModelFactory = BoosterRouter(
            applicationComponent.applicationProvider,
            boosterBannerRepositoryProvider,
            Provider { applicationComponent.sharedRepository },
        )
        // Resolving here calls AppComponent's batchSenderProvider five times and draftHolder once
        // during injection. If any of those calls throws, injectMainActivity stops at this last
        // step, after the four earlier activity fields have already been assigned.
        mainActivity.autoPlayOnData = autoPlayOnDataProvider.get()
    }

    /**
     * A new fragment-component builder is returned on every call, on this component's graphs.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentInjector.ComponentBuilder(applicationComponent, activityModule, this)

    /**
     * Each call returns a new ComponentHolder2 built from the same three graphs. Nothing is
     * cached, so two calls give two holders.
     */
    override fun viewBuilder(): ComponentHolder2 {
        return ComponentHolder2(applicationComponent, activityModule, activityComponent)
    }

    // Creates the dependency bound to providerId each time it is requested.
    class SwitchingProvider<T>(
        val applicationComponent: AppComponent,
        val activityComponent: ActivityComponent,
        val providerId: Int,
    ) : Provider<T> {
        /**
         * The cast to T in every branch is unchecked. Because of erasure it never fails inside
         * get(); a provider whose branch returns a type other than its declared T fails with
         * ClassCastException only where the caller uses the result. Keeping each field's type
         * argument matched to its id, for example ShareUseCase with id 8, is what keeps these
         * casts correct.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Every get() call runs its branch again and builds a fresh instance. The only
            // exception is a provider wrapped elsewhere, as navigatorProvider is wrapped by
            // DoubleCheck.provider. The provider fields in this component do no caching of their own.
            when (providerId) {
                // Builds DeepLinkResolver2 from a scheme spec finder, a URI route matcher, a URL
                // router, a ParserRegistry of 55 entries, a DeepLinkParser of 8 and a
                // WebUrlResolver. All arguments are positional, so a parser added or moved must
                // line up with the matching constructor parameter. The app's baseUrlProvider is
                // read three times: for the route matcher, the router and UrlProviderHolder. The
                // clock and the gauge call factory are each read directly twice, for the two
                // ProfileByTagUseCase and the two ReservationDetailUseCase objects.
                0 -> {
                    // Read through activityComponent. Every provider in this class is constructed
                    // with the same AppComponent, so this is the same object as this provider's
                    // own applicationComponent.
                    val appComponent = activityComponent.applicationComponent
                    // Each call to contentFetchUseCaseProvider, loginStatusUseCaseProvider and the
                    // others inside this branch creates a separate use case. For example,
                    // loginStatusUseCaseProvider is called five times below, so one DeepLinkResolver
                    // holds five distinct LoginStatusUseCase instances rather than one shared one.
                    return DeepLinkResolver2(
                        DeepLinkSchemeSpecFinder(),
                        UriRouteMatcher(appComponent.baseUrlProvider.get()),
                        UrlRouter(appComponent.baseUrlProvider.get()),
                        ParserRegistry(
                            DiscoverTagParser(),
                            DiscoverMainTabParser(),
                            DiscoverScheduleTabParser(),
                            FeedListParser(),
                            DiscoverCategoryParser(),
                            DiscoverRecommendChannelParser(),
                            DiscoverAllLiveDeepLinkSchemeParser(),
                            CategoryDetailParser(),
                            StoreTagParser(),
                            StoreExhibitionParser(),
                            StoreMainTabParser(),
                            ReviewProductParser(),
                            ReviewDetailCommentSeqParser(),
                            ReviewDetailParser(),
                            NotificationParser(),
                            UserIdHolder(ProfileByTagUseCase(appComponent.clockProvider.get())),
                            UserPageIdParser(),
                            ContentKeyUseCaseHolder(activityComponent.contentFetchUseCaseProvider.get()),
                            ContentKeyProvider(activityComponent.contentFetchUseCaseProvider.get()),
                            OrderAndDeliveryDeepLinkSchemeParser(),
                            MyOneOnOneInquiryHistoryParser(),
                            MyCouponsParser(),
                            LoggedInStateSource(activityComponent.loginStatusUseCaseProvider.get()),
                            MailAuthParser(),
                            UserFollowingsParser(),
                            UserFollowersParser(),
                            AuthUserIdHolder(activityComponent.userNameUseCaseProvider.get()),
                            InAppBrowserParser(activityComponent.loginStatusUseCaseProvider.get()),
                            ProductDetailParser(),
                            NoticeParser(),
                            MyPageMainTabParser(),
                            ContentKeyHolder(ReservationDetailUseCase(appComponent.gaugeCallFactoryProvider.get())),
                            LoggedInStateWrapper(activityComponent.loginStatusUseCaseProvider.get()),
                            NotificationSettingParser(),
                            SettingParser(activityComponent.loginStatusUseCaseProvider.get()),
                            StreamerParser(),
                            SellerRankingParser(),
                            BlockUser(UserInfoFlowUseCase(appComponent.memberRepositoryProvider.get())),
                            ChatCustomerServiceParser(),
                            MailInfoProvider(activityComponent.provider4.get()),
                            MyHistoryParser(),
                            LoggedInStateProvider(activityComponent.loginStatusUseCaseProvider.get()),
                            KakaoLinkSchemeParser(),
                            AuthUserHolder(UserInfoFlowUseCase(appComponent.memberRepositoryProvider.get())),
                            ContentShareDependencies(
                                activityComponent.contentFetchUseCaseProvider.get(),
                                activityComponent.liveProductCombinerProvider.get(),
                                activityComponent.vodDetailUseCaseProvider.get(),
                                ShareUseCase2(appComponent.shareRepositoryProvider.get()),
                            ),
                            StoryParser(),
                            StoryCommentParser(),
                            ShortsDeepLinkDependencies(appComponent.shortsRepositoryProvider.get(), activityComponent.argumentStoreProvider.get()),
                            ShortsDependencies(appComponent.shortsRepositoryProvider.get(), activityComponent.argumentStoreProvider.get()),
                            StoryListParser(),
                            NavigationArgumentHolder(activityComponent.argumentStoreProvider.get()),
                            LoggedInStateHolder(activityComponent.loginStatusUseCaseProvider.get()),
                            HashtagStoryListParser(),
                            EventParser(),
                            GarteToParser(),
                        ),
                        DeepLinkParser(
                            UserIdProviderHolder(ProfileByTagUseCase(appComponent.clockProvider.get())),
                            BooleanOperator(),
                            ContentKeyProviderHolder(activityComponent.contentFetchUseCaseProvider.get()),
                            ContentKeyGetterHolder(activityComponent.contentFetchUseCaseProvider.get()),
                            ShortsContentKeyGetterWrapper(ReservationDetailUseCase(appComponent.gaugeCallFactoryProvider.get())),
                            ContentLinkParser(),
                            UserLinkParser(),
                            ShortsParseDependencies(appComponent.shortsRepositoryProvider.get(), activityComponent.argumentStoreProvider.get()),
                        ),
                        WebUrlResolver(UrlProviderHolder(appComponent.baseUrlProvider.get()), ExternalWebParser()),
                    ) as T
                }
                // Uses the same gauge call factory source as the two ReservationDetailUseCase
                // objects built directly in branch 0.
                1 -> return ContentFetchUseCase(applicationComponent.gaugeCallFactoryProvider.get()) as T
                // Ids 2, 3 and 4 all draw on memberRepositoryProvider, each with its own get()
                // call per build. Branch 0 adds two more direct calls for its UserInfoFlowUseCase
                // objects.
                2 -> return LoginStatusUseCase(applicationComponent.memberRepositoryProvider.get()) as T
                3 -> return UserNameUseCase(applicationComponent.memberRepositoryProvider.get()) as T
                // Each ScreenStateUseCase costs three separate app-level lookups: geo, member
                // repository and device info.
                4 -> return ScreenStateUseCase(
                    applicationComponent.geoProvider2.get(),
                    applicationComponent.memberRepositoryProvider.get(),
                    applicationComponent.deviceInfoProvider.get(),
                ) as T
                // Ids 5 and 6 each request productRepositoryProvider on their own. One
                // ContentShareDependencies therefore triggers two product-repository lookups.
                5 -> return LiveProductCombiner(applicationComponent.userRepositoryProvider.get(), applicationComponent.productRepositoryProvider.get()) as T
                6 -> return GetVodDetailUseCase(applicationComponent.vodRepositoryProvider.get(), applicationComponent.productRepositoryProvider.get()) as T
                // Builds through the companion function, which reads only the app component passed
                // here and no field of this provider.
                7 -> return argumentStore(applicationComponent) as T
                // This is separate from the ShareUseCase2 that branch 0 builds over
                // shareRepositoryProvider; the two take different app-level sources.
                8 -> return ShareUseCase(applicationComponent.eventProvider.get()) as T
                // The only branch that reads nothing from AppComponent. It can run without
                // touching any app-level provider.
                9 -> return DeepLinkResolver(GripLiveSchemeSpecFinder(), BrowserStreamingParsers(NavigateMainBrowserParser(), StreamingParser())) as T
                10 -> return GetServiceCode(applicationComponent.serviceCodeSourceProvider.get()) as T
                // The property is set inside apply, before the cast and return. So no caller
                // receives a NotificationPayload whose getNotificationPayload this branch has not
                // yet assigned.
                11 -> return NotificationPayload().apply {
                    getNotificationPayload = EventStore(activityComponent.applicationComponent.notificationPayloadProvider.get())
                } as T
                12 -> {
                    val appComponent = activityComponent.applicationComponent
                    // The three badge-count use cases come from three separate
                    // liveChatProvider.get() calls. Whether they share one underlying object
                    // depends on that provider, not on this branch.
                    return NotificationBadgeCount().apply {
                        syncNotificationBadgeCountQuietly = SyncNotificationBadgeCountQuietly(appComponent.liveChatProvider.get())
                        getNotificationBadgeCount = GetNotificationBadgeCount(appComponent.liveChatProvider.get())
                        setNotificationBadgeCount = BadgeCountRepositoryHolder(appComponent.liveChatProvider.get())
                    } as T
                }
                13 -> {
                    val appComponent = activityComponent.applicationComponent
                    // Sixteen properties are assigned, each from its own
                    // boosterDatabaseApiProvider.get() call. One BoosterBannerRepository therefore
                    // costs sixteen lookups of that provider plus two of httpLoggerProvider.
                    return BoosterBannerRepository().apply {
                        raldaNixUseCase = RaldaNixUseCase(appComponent.boosterDatabaseApiProvider.get())
                        boosterSummaryUseCase = BoosterSummaryUseCase(appComponent.boosterDatabaseApiProvider.get())
                        productsUseCase = ProductsUseCase(appComponent.boosterDatabaseApiProvider.get())
                        contentBoostersUseCase = ContentBoostersUseCase(appComponent.boosterDatabaseApiProvider.get())
                        rankingListUseCase = RankingListUseCase(appComponent.boosterDatabaseApiProvider.get())
                        // The as DebugMenu cast is checked at run time. If httpLoggerProvider
                        // returns anything that is not a DebugMenu, a ClassCastException is thrown
                        // here and the repository is never returned.
                        transactionUseCase = TransactionUseCase(appComponent.boosterDatabaseApiProvider.get(), appComponent.httpLoggerProvider.get() as DebugMenu)
                        boosterByProductIdsUseCase = BoosterByProductIdsUseCase(appComponent.boosterDatabaseApiProvider.get())
                        historyMoreInfoUseCase = HistoryMoreInfoUseCase(appComponent.boosterDatabaseApiProvider.get())
                        rankingUseCase = RankingUseCase(appComponent.boosterDatabaseApiProvider.get())
                        getLastBooster = BoosterRepositoryHolder(appComponent.boosterDatabaseApiProvider.get())
                        boosterRepositoryHolderC = BoosterRepositoryHolderC(appComponent.boosterDatabaseApiProvider.get())
                        boosterRepositoryHolderB = BoosterRepositoryHolderB(appComponent.boosterDatabaseApiProvider.get())
                        allBoostersUseCase = AllBoostersUseCase(appComponent.boosterDatabaseApiProvider.get())
                        // Repeats the DebugMenu cast, asking httpLoggerProvider again rather than
                        // reusing the value obtained for TransactionUseCase.
                        bannerUpdater = BannerUpdater(appComponent.boosterDatabaseApiProvider.get(), appComponent.httpLoggerProvider.get() as DebugMenu)
                        boosterUpdater = BoosterUpdater(appComponent.boosterDatabaseApiProvider.get())
                        updateLastBooster = UpdateLastBoosterUseCase(appComponent.boosterDatabaseApiProvider.get())
                    } as T
                }
                // Delegates to the companion builder. Within this class only injectMainActivity
                // resolves id 14, once per injection.
                14 -> return autoPlayOnData(applicationComponent) as T
                // Builds Sharer over this component's activity and the app's user manager.
                // navigatorProvider wraps this id in DoubleCheck, so within one ActivityComponent
                // the first get() builds the Sharer and later calls return that same object.
                15 -> return Sharer(activityComponent.activity, applicationComponent.myUserManagerProvider.get()) as T
            }
            // Reached only for an id outside 0 to 15. The sixteen constructor calls in this class
            // each use a distinct id in that range, so this fires only if a provider is given an
            // id with no branch. AssertionError carries the id as its message.
            throw AssertionError(providerId)
        }
    }

    /**
     * Both builders take the AppComponent as a parameter and read no ActivityComponent state. They
     * can therefore be called without an activity component instance.
     */
    companion object {
        /** SwitchingProvider case 7; the view-model component builds its own ArgumentStore the same way. */
        fun argumentStore(appComponent: AppComponent): ArgumentStore {
            // Each holder assigned in this block calls argumentRepositoryProvider.get()
            // separately, 26 calls per ArgumentStore; that provider hands out the one
            // app-wide repository, so all of them share it.
            return ArgumentStore().apply {
                // Every holder is assigned inside apply before the store is returned, so a caller
                // never receives a partly filled ArgumentStore.
                getStoryProductArgument = GetStoryProductArgument(appComponent.argumentRepositoryProvider.get())
                setStoryProductArgument = SetStoryProductArgument(appComponent.argumentRepositoryProvider.get())
                setStoryProductArgumentAt = SetStoryProductArgumentAt(appComponent.argumentRepositoryProvider.get())
                getImageViewerArgument = GetImageViewerArgument(appComponent.argumentRepositoryProvider.get())
                setImageViewerArgument = SetImageViewerArgument(appComponent.argumentRepositoryProvider.get())
                getProductSelectionArgument = GetProductSelectionArgument(appComponent.argumentRepositoryProvider.get())
                setProductSelectionArgument = SetProductSelectionArgument(appComponent.argumentRepositoryProvider.get())
                setProductSelectionArgumentAt = SetProductSelectionArgumentAt(appComponent.argumentRepositoryProvider.get())
                getReservationSelectionArgument = GetReservationSelectionArgument(appComponent.argumentRepositoryProvider.get())
                setReservationSelectionArgumentAt = SetReservationSelectionArgumentAt(appComponent.argumentRepositoryProvider.get())
                getReportArgument = GetReportArgument(appComponent.argumentRepositoryProvider.get())
                setReportArgument = SetReportArgument(appComponent.argumentRepositoryProvider.get())
                // For the shorts list play domain the setter is assigned before the getter, unlike
                // the pairs above. The order has no effect, because each line builds an
                // independent holder.
                setShortsListPlayDomain = SetShortsListPlayDomain(appComponent.argumentRepositoryProvider.get())
                getShortsListPlayDomain = GetShortsListPlayDomain(appComponent.argumentRepositoryProvider.get())
                setQuickShortsListPlayArgument = SetQuickShortsListPlayArgument(appComponent.argumentRepositoryProvider.get())
                getQuickShortsListPlayArgument = GetQuickShortsListPlayArgument(appComponent.argumentRepositoryProvider.get())
                setTagShortsListPlayArgument = SetTagShortsListPlayArgument(appComponent.argumentRepositoryProvider.get())
                getTagShortsListPlayArgument = GetTagShortsListPlayArgument(appComponent.argumentRepositoryProvider.get())
                setHashtagShortsListPlayArgument = SetHashtagShortsListPlayArgument(appComponent.argumentRepositoryProvider.get())
                getHashtagShortsListPlayArgument = GetHashtagShortsListPlayArgument(appComponent.argumentRepositoryProvider.get())
                getPlayerArgument = GetPlayerArgument(appComponent.argumentRepositoryProvider.get())
                setPlayerArgument = SetPlayerArgument(appComponent.argumentRepositoryProvider.get())
                getWebCallbackShortsListPlayArgument = GetWebCallbackShortsListPlayArgument(appComponent.argumentRepositoryProvider.get())
                setWebCallbackShortsListPlayArgument = SetWebCallbackShortsListPlayArgument(appComponent.argumentRepositoryProvider.get())
                setSearchArgument = SetSearchArgument(appComponent.argumentRepositoryProvider.get())
                getSearchArgument = GetSearchArgument(appComponent.argumentRepositoryProvider.get())
                // Written with its full package name because GetInstargramShareArgument is not in
                // the import list. It draws on the same repository provider as the other holders.
                getInstargramShareArgument = app.argument.instargram.GetInstargramShareArgument(appComponent.argumentRepositoryProvider.get())
            }
        }

        /** SwitchingProvider case 14; the view-model component builds its own AutoPlayOnData the same way. */
        fun autoPlayOnData(appComponent: AppComponent): AutoPlayOnData {
            // Every AutoPlayOnData gets fresh settings objects. Because injectMainActivity
            // calls autoPlayOnDataProvider.get() once, one MainActivity keeps one set of them
            // for its lifetime.
            return AutoPlayOnData().apply {
                // Each of the five properties makes its own batchSenderProvider.get() call.
                autoPlayPreference = AutoPlayPreference(appComponent.batchSenderProvider.get())
                toggleAutoPlayOnData = ToggleAutoPlayOnData(appComponent.batchSenderProvider.get())
                // AutoPlayGate is the only property here that also needs draftHolder, passed as
                // its first argument with the batch sender second.
                isAutoPlayEnabled = AutoPlayGate(appComponent.draftHolder.get(), appComponent.batchSenderProvider.get())
                autoPlayOnDataReader = AutoPlayOnDataReader(appComponent.batchSenderProvider.get())
                autoPlayOnDataWriter = AutoPlayOnDataWriter(appComponent.batchSenderProvider.get())
            }
        }
    }
}
