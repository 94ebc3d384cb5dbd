/*
 * Assigns each fragment's view-model factories, use cases and navigators from three levels: the
 * root `appComponent`, the `activityComponent`, and providers this component holds.
 * `SwitchingProvider` maps an integer id to the object built for it. A field wrapped in
 * `SingleCheck.provider` keeps the first object for the life of this component, while a bare
 * `SwitchingProvider` or a `Provider { }` lambda builds a new object on every `get()`. Property
 * initializers only create providers and build nothing until an injection method asks. That is why
 * they can pass `this` and name properties declared further down. `ComponentBuilder` creates a
 * fresh `FragmentInjector` per build, and the companion builders supply the web view models'
 * shared use cases.
 */
package app.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import app.content.mapping.ContentsPlayViewModel
import app.nav.quickplay.QuickContentsPlayNavCallback
import app.navargs.CategoryContentsPlayNavListener
import app.search4.SearchPlayNavigator
import app.tagcontents.TagContentsPlayInjector
import app.usecase.ExhibitionContentsPlayPagingUseCase
import app.usecase.FollowContentsPlayPagingUseCase
import cardsinjection.FollowContentsPlayNavDestFragmentInjector
import show.grip.presentation.main.cards.FollowContentsPlayNavDestFragment
import app.usecase.LoadMoreUseCase
import app.usecase.MyHistoryContentsPlayPagingUseCase
import app.usecase.NeedShowContentsPlayerTouchGuide
import app.usecase.SearchContentsPlayPagingUseCase
import app.usecase.TagContentsPlayPagingUseCase
import app.usecase.UserContentsPlayPagingUseCase
import co.dalleno.common.grip.logger.model.PageLogReferrer
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import contentsplay.UserContentsPlayComponent
import exhibition.ExhibitionContentsPlayInjector
import historycontentplay.MyHistoryContentsPlayComponent
import show.grip.domain.model.ContentKeyWithCover
import show.grip.presentation.category.contents.view.CategoryContentsPlayNavDestFragment
import show.grip.presentation.exhibitioncontentsplay.ExhibitionContentsPlayNavDestFragment
import show.grip.presentation.myhistorycontentplay.MyHistoryContentsPlayNavDestFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment
import show.grip.presentation.quickcontentsplay.QuickContentsPlayPagingUseCase
import show.grip.presentation.search.searchcontentsplay.SearchContentsPlayNavDestFragment
import show.grip.presentation.tagcontentsplay.TagContentsPlayNavDestFragment
import show.grip.presentation.usercontentsplay.UserContentsPlayNavDestFragment
import usecase.CategoryContentsPlayPagingUseCase
import usecase.GetAuthUserId
import usecase.IsLoggedIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import app.dispatch3.CommentInputCallback
import app.functional3.LiveRouletteCouponListener
import app.shopping.scroll.TextReportCallback
import app.shopping.scroll.ContentReportCallback
import co.dalleno.share.ui.fragment.ShareDialogFragment
import sharedialog.ShareViewModelFactory
import sharedialoginjection._ShareDialogFragment_GeneratedInjector
import flashproductinjection.BelteFenInjector
import show.grip.presentation.beltefen.BelteFenDialogFragment
import show.grip.presentation.beltefen.BelteFenSharedViewModel
import show.grip.presentation.beltefen.BelteFenViewModel
import show.grip.presentation.beltefen.control.BelteFenControlFragment
import show.grip.presentation.beltefen.start.BelteFenStartViewModel
import show.grip.presentation.beltefen.start.StartBelteFenFragment
import show.grip.presentation.shared.NavOwnDialogControlViewModel
import app.usecase.ProductQuery
import app.usecase.ProductRepositoryHolder2
import usecase.GetRecommendProductKeyword
import usecase.RequestRecommendProductInfo
import usecase.RequestRecommendProductKeyword
import show.grip.presentation.report.ContentReportDialogFragment
import show.grip.presentation.report.ContentReportViewModel
import app.usecase.LiveTicketUseCase
import app.usecase.RouletteUseCase
import app.usecase.GetCustomerService
import app.usecase.GetUserId
import app.usecase.IsBlocked
import app.usecase.LoginStateUseCase
import dagger.internal.Preconditions
import dagger.internal.SingleCheck
import javax.inject.Provider
import show.grip.presentation.inputtext.inputComment.CommentInputDialogFragment
import show.grip.presentation.contentplay.roulette.LiveRouletteCouponFragment
import show.grip.presentation.contentplay.roulette.LiveRouletteCouponViewModel
import show.grip.presentation.inputtext.inputComment.CommentInputDialogViewModel
import show.grip.presentation.report.TextReportDialogFragment
import show.grip.presentation.report.TextReportDialogViewModel
import talvinia.TalviNiaFragmentEntryPoint
import app.callbacks6.CartFragmentInjector
import app.callbacks6.FeedCartFragmentInjector
import app.callbacks6.FeedProductListFragmentInjector
import app.callbacks6.ProductListFragmentInjector
import show.grip.presentation.contentplayproducts.CartFragment
import show.grip.presentation.contentplayproducts.FeedCartFragment
import show.grip.presentation.contentplayproducts.FeedProductListFragment
import show.grip.presentation.contentplayproducts.ProductListFragment
import co.dalleno.shorts.ui.history.view.fragment.ShortsHistoryListFragment
import show.grip.presentation.galsania.view.GalsaNiaFragment
import app.main.navigation.ContentActionViewModel
import app.usecase.ContentReportUseCase
import app.usecase.ShareUseCase2
import app.usecase.ContentStreamUseCase
import app.usecase.ContentByIdUseCase2
import app.usecase.ProductUseCase
import app.usecase.ProductByIdUseCase
import app.feed.usecase.FeedContentsPagingUseCase
import recommendlogger.RecommendedLogger
import usecase.ContentsByTagPagingUseCaseFactory
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import imageloader.GlideLoader
import co.dalleno.story.ui.like.StoryLikeDialogFragment
import show.grip.presentation.activity.ActivityNavDestFragment
import show.grip.presentation.activity.NoticeFilterFragment
import show.grip.presentation.activity.NoticeFilterViewModel2
import show.grip.domain.model.NoticeCategory
import show.grip.presentation.activity.ActivityScopeFactory
import app.usecase.UserInfoFlowUseCase
import app.usecase.JoinVodProductsUseCase
import app.usecase.VodStreamUseCase
import show.grip.presentation.activity.NoticeListFragment
import show.grip.presentation.bottombanner.BottomBannerDialogFragment
import show.grip.presentation.comment.content.ContentCommentDialogFragment
import show.grip.presentation.comment.content.ContentCommentListFragment
import show.grip.presentation.comment.review.ReviewCommentListFragment
import show.grip.presentation.comment.review.ReviewCommentNavDestFragment
import show.grip.presentation.contentexhibition.ContentExhibitionNavDestFragment
import show.grip.presentation.contentnotification.ContentNotificationFragment
import show.grip.presentation.contentplay.clip.ClipFragment
import show.grip.presentation.contentplay.feed.fragment.FeedContentPlayNavDestFragment
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.contentplay.popular.fragment.PopularContentsPlayNavDestFragment
import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragment
import show.grip.presentation.contentplay.recommend.tab.view.BriviZoTabFragment
import show.grip.presentation.contentplay.recommend.tab.viewmodel.RecommendedContentTabViewModel
import show.grip.presentation.contentplay.recommend.view.BriviZoFragment
import show.grip.presentation.contentplay.vod.VodFragment
import show.grip.presentation.contentplayproducts.ProductListAndCartDialogFragment
import show.grip.presentation.contents.my.MyContentsFragment
import show.grip.presentation.contents.user.UserContentsFragment
import show.grip.presentation.contents.user.UserContentsViewModel
import show.grip.presentation.discoverhomecontentsplay.DiscoverHomeContentsPlayNavDestFragment
import show.grip.presentation.game.GameFragment
import show.grip.presentation.gamestart.EditGameInfoDialogFragment
import show.grip.presentation.gamestart.auction.AuctionStartDialogFragment
import show.grip.presentation.gamestart.initial.InitialQuizStartDialogFragment
import show.grip.presentation.gamestart.ox.OxStartDialogFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputDialogFragment
import show.grip.presentation.main.discover.media.player.MediaContentPlayNavDestFragment
import show.grip.presentation.main.discover.promotion.player.PromotionContentPlayNavDestFragment
import show.grip.presentation.main.mypage.myshopping.MyShoppingFragment
import show.grip.presentation.main.store.StoreFragment
import show.grip.presentation.main.store.shopping.MainTabShoppingWebFragment
import show.grip.presentation.myhistory.MyHistoryNavDestFragment
import show.grip.presentation.myhistory.MyHistoryNavigatorViewModel
import show.grip.domain.model.MyHistoryPageTabType
import show.grip.presentation.myhistory.MyHistoryTabViewModel
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListFragment
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListViewModel
import show.grip.presentation.myhistory.productlist.HistoryOfProductListFragment
import show.grip.presentation.myhistory.productlist.HistoryOfProductListViewModel
import show.grip.presentation.paidservicepolicy.PaidServicePolicyDialogFragment
import show.grip.presentation.productoptions.ProductOptionsDialogFragment
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.search.result.content.SearchContentFragment
import show.grip.presentation.search.result.content.SearchContentViewModel
import show.grip.presentation.contents.my.MyContentsViewModel
import show.grip.presentation.tagcontents.TagContentsFactory
import show.grip.presentation.tagcontents.TagContentsFragment
import show.grip.presentation.unfollowdialog.UnfollowDialogFragment
import show.grip.presentation.usercoupon.UserCouponDialogFragment
import show.grip.presentation.web.dialog.node.WebNodeDialogFragment
import show.grip.presentation.followeruserlist.FollowerUserListNavDestFragment
import show.grip.presentation.followeruserlist.FollowingUsersViewModel
import show.grip.presentation.followinguserlist.FollowingUserListNavDestFragment
import show.grip.presentation.followinguserlist.FollowingUserListViewModel
import show.grip.presentation.recommenduserlist.RecommendUserListNavDestFragment
import show.grip.presentation.recommenduserlist.RecommendUserListViewModel
import show.grip.presentation.leave.LeaveNavDestFragment
import show.grip.presentation.leave.LeaveNavDestViewModel
import show.grip.presentation.leave.dialog.LeaveCheckedDialogFragment
import show.grip.presentation.leave.dialog.LeaveCheckedViewModel
import app.sns.auth.SnsAuth
import app.usecase.ProfileUseCase5
import show.grip.presentation.web.fullscreen.GripWebFragment
import show.grip.presentation.livecaststatistics.GalnoToStatisticsFragment
import show.grip.presentation.openurl.OpenUrlFragment
import show.grip.presentation.editprofle.map.SettingMapNavDestFragment
import show.grip.presentation.createlivecast.ProductSelectionNavDestFragment
import show.grip.presentation.story.product.StoryProductSelectionFragment
import show.grip.presentation.createreservation.ProductImageSelectionNavDestFragment
import show.grip.presentation.contenttag.ContentTagNavDestFragment

/**
 * Hilt's fragment component (its generated `FragmentCImpl`), one per attached Hilt fragment: the
 * object a `Hilt_*` fragment base casts `generatedComponent()` to and hands itself to. The
 * memberless entry points are those of fragments with nothing to inject (TalviNia, create menu, booster guide,
 * content, dormant-account select, BelteFen control, the player's product list and cart pages, the live help
 * dialog, GalsaNia, the shorts history list, the service-unavailable screen, the streamer permission screen and the web browser).
 */
class FragmentInjector(
    @JvmField val appComponent: AppComponent,
    val activityModule: ActivityComponentImpl,
    @JvmField val activityComponent: ActivityComponent,
    val fragment: Fragment,
) : FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent,
    TalviNiaFragmentEntryPoint,
    imageviewer.ImageViewerEntryPoint,
    app.couponlist.CouponListBinder,
    jaltetix.JalteTixComponent,
    calnofen.CalnoFenEntryPoint,
    di.BoosterGuideComponent,
    app.adapter.HistoryDialogVisitor,
    sendinjection.SendBoosterDialogFragment_GeneratedInjector,
    app.content.mapping.PlayerListener,
    brirevan.DormantAccountAuthSelectInjector,
    app.marker4.MarkerInterface,
    FeedProductListFragmentInjector,
    FeedCartFragmentInjector,
    CartFragmentInjector,
    ProductListFragmentInjector,
    CommentInputCallback,
    LiveRouletteCouponListener,
    TextReportCallback,
    ContentReportCallback,
    _ShareDialogFragment_GeneratedInjector,
    BelteFenInjector,
    startinjection.Device,
    QuickContentsPlayNavCallback,
    CategoryContentsPlayNavListener,
    app.navargs.CategoryContentsNavListener,
    ExhibitionContentsPlayInjector,
    MyHistoryContentsPlayComponent,
    SearchPlayNavigator,
    TagContentsPlayInjector,
    UserContentsPlayComponent,
    FollowContentsPlayNavDestFragmentInjector,
    livehelp.HelpSavingLiveComponent,
    minifynavinject.GalsaNiaInjector,
    shortshistoryinjection._ShortsHistoryListFragment_GeneratedInjector,
    instargraminjection._InstargramShareFragment_GeneratedInjector,
    zoom.slider.ZoomSlideDialogFragment_GeneratedInjector,
    categoryinjection.CategoryHomeFragment_GeneratedInjector,
    timelinedi.TimelineListComponent,
    notificationsettings.keyword.NotificationSettingsKeywordInjector,
    shortseditinjection._SylaLinFragment_GeneratedInjector,
    ui.splash.SetDisplayedFeed,
    ui.splash.AbstractItemBinding,
    storylike.StoryLikeComponent,
    storycomment.StoryCommentComponent,
    notilist.NavDestFragmentInjector,
    notilist.NoticeFilterFragmentInjector,
    notilist.NoticeListFragmentInjector,
    app.banner9.BannerListener,
    feed.comment.handlers.ContentCommentDialogHandler,
    feed.comment.handlers.ContentCommentListHandler,
    app.functional.ReviewCommentListInjector,
    app.functional.ReviewCommentNavDestInjector,
    app.callbacks.ContentExhibitionNavDest,
    notification.ContentNotificationFragment_GeneratedInjector,
    clip.ClipFragmentInjector,
    app.feed.FeedContentPlayNavDestFragmentInjector,
    app.live.callbacks.LiveFragmentCallback,
    contentplay.viewmodel.PopularContentsPlayNavDestFragmentInjector,
    app.contentplay.init.RecommendedContentsPlayCallback,
    recommendtab.BriviZoTabCallback,
    recommend.DiscoverItemModel,
    app.garvilio.VodFragmentInjector,
    app.callbacks6.ProductListAndCartDialogFragmentInjector,
    app.callbacks6.FeedProductListAndCartDialogFragmentInjector,
    followinginjection.RallaVexListFragment_GeneratedInjector,
    app.mycontents.MyContentsErrorReasonListener,
    usercontents.UserContentsFragmentInjector,
    discover.nav.DiscoverPlayNavigator,
    app.game.functions.GameFragmentVisitor,
    LiveDialogInjectors,
    gamestart.dialog.handlers.EditGameInfoDialogInjector,
    app.auction.AuctionStartListener,
    app.auction.observer.PriceUnitListener,
    gamestart.injection.InitialQuizStartDialogInjector,
    ox.OxStartDialogInjector,
    app.gameresult.ox.OxResultCallback,
    app.flash.AuctionResultComponent,
    app.quiz.di.InitialQuizResultInjector,
    app.diceresult.DiceResultComponent,
    app.consumer.DrawResultFragmentInjector,
    app.handsup.HandsUpResultListener,
    app.backpress2.GameResultDialogInjector,
    app.dispatch8.GameChatInputListener,
    media.injection.MediaContentPlayInjector,
    app.promotion.coroutines.PromotionContentPlayInjector,
    app.callback4.MyShoppingInjector,
    app.store.observe.StoreFragmentCallback,
    app.shopping.inject.MainTabShoppingWebComponent,
    app.nav.history.MyHistoryNavDestInjector,
    historycontentlist.HistoryContentListComponent,
    app.history.HistoryProductListListener,
    app.tallenex.TalleNexCallback,
    app.agreeterms.VelroToListener,
    app.ui.bottomdrawer.MarkerInterface,
    app.product.options.ProductOptionsListener,
    app.callbacks5.ReviewDetailNavInjector,
    actions.SearchContentInjector,
    app.content.TagContentsBinder,
    app.unfollow.args.UnfollowDialogComponent,
    dialog.UserCouponDialogComponent,
    categoryfilter.CategoryFilterSelectionDialogInjector,
    webnode.WebNodeDialogInjector,
    navactions.FollowerUserListComponent,
    user.navigation.FollowingUserListComponent,
    app.feed.errorhandling.RecommendUserListCallback,
    app.dispatch11.LeaveNavDestCallback,
    presentation.leave.LeaveCheckedCallback,
    app.userpage.UserPageNavCallback,
    serviceunavailable.CommentListItemTypes,
    app.rx.adapter.GripWebFragmentListener,
    show.grip.presentation.friendinvitation.FriendInvitationFragmentInjector,
    show.grip.presentation.cart.CartFragmentInjector,
    productdetailinjection.ProductDetailNavDestFragmentInjector,
    noticeinjection.NoticeFragmentInjector,
    app.galnoto.GalnoToStatisticsCallback,
    app.openurl.OpenUrlInjector,
    app.settings2.SettingMapNavDestFragmentInjector,
    app.nav.productselection.ProductSelectionNavigator,
    app.dispatch10.StoryProductSelectionCallback,
    app.reservation2.ProductImageSelectionNavDestHandler,
    app.contenttag.ContentTagNavDestInjector,
    recommendinjection.FeedRecommendListFragment_GeneratedInjector,
    gripperinjection.ValnoLioFragment_GeneratedInjector,
    app.feed.listener.FeedTabCallback,
    app.profile2.ProfileFragment_GeneratedInjector,
    mainnavinject.MainNavFragmentInjector,
    app.main.nav.MainTabFragmentCallback,
    app.mypage.listener.MyPageActionHandler,
    discover.callbacks.DiscoverFragmentListener,
    app.welrivia.WelriViaComponent,
    app.nav.guest.BelraVexNavDestInjector,
    idpasswordlogininjector.IdPasswordLoginNavDestFragment_GeneratedInjector,
    mapinject.DiscoverItemModel,
    app.nav.args.InquiryByUserCallback,
    noticeweb.NoticeWebComponent,
    app.nav.editvod.EditVodNavCallback,
    app.dortatia.DortaTiaCallback,
    app.profile.compose.Marker,
    app.beltefen.marker.Marker,
    app.liveuser.LiveUserProfileInjector,
    app.dormant.DormantAuthListener,
    briretix.BrireTixCallback,
    app.beltefen.enroll.EnrollBelteFenFragmentCallback,
    navigation2.ContentsNavDestFragmentInjector,
    timemachineinject.Hilt_GarteToFragment_GeneratedInjector,
    app.search.SearchNavBinder,
    app.profile.livecontent.LiveEventMarker,
    app.presentation.login.EmailLoginNavCallback,
    app.review.navigation.ReviewHistoryInjector,
    permissioninjection.StreamerPermissionsComponent,
    livecastinjection.BadNetworkDialogFragment_GeneratedInjector,
    obsabex.ProducerReviewsNavInjector,
    app.reservation2.CreateReservationNavDestHandler,
    app.productdetail.ProductDetailDialogListener,
    searchsuggest.Device,
    app.join.callbacks.JoinFragmentInjector,
    liveinjection.PopularContentListFragment_GeneratedInjector,
    co.dalleno.shorts.ui.list.tag.view.fragment.TagShortsListFragment_GeneratedInjector,
    co.dalleno.shorts.ui.list.user.view.fragment.CalviRaListFragment_GeneratedInjector,
    app.rx.adapter.Marker,
    co.dalleno.report.ui.fragment.ReportDialogFragment_GeneratedInjector,
    app.dispatch10.StoryProductCallback,
    app.dispatch10.StoryMarker,
    app.dispatch10.StoryTag,
    compose.CoverTemplateFragmentComponent,
    storydi.StoryListComponent,
    app.factory2.DetailMarker,
    co.dalleno.punishment.ui.fragment.PunishmentDialogFragment_GeneratedInjector,
    show.grip.presentation.liveuserprofile.LiveUserProfileDialogFragment_GeneratedInjector,
    app.zalvofen.ZalvoFenListener,
    storyhashtag.BaseInjector,
    filter.apply.FilterControlListener,
    settingsnav.SettingsNavDestInjector,
    app.dispatch2.CustomerServiceNavDestInjector,
    info.AllLiveInformationComponent,
    fullcategory.FullCategoryDialogInjector,
    sortdialog.ComposeMarker,
    termsinjection.TermsAndPolicyInjector,
    exhibitionnav.ProductExhibitionNavInjector,
    app.callbacks4.ProductWishInjector,
    actions.BlockUserListInjector,
    datepicker.listener.BottomTipListener,
    profiletheme.ProfileThemeSelectInjector,
    app.feed5.FeedStoryListListener,
    shortsinjection.FeedShortsListFragment_GeneratedInjector,
    app.search3.SearchResultInjector,
    searchuser.Device,
    app.callbacks3.EditProfileView,
    griprun.WebNavInjector,
    app.email.view.ModifyEmailFragmentVisitor,
    app.phoneauth.view.PhoneNumberModifyView,
    captureinjection.SetDisplayedFeed,
    app.binding3.ViewBinder,
    detailimagesinjection.BaseInjector,
    app.searchhome.SearchHomeComponent,
    app.producttag.ProductTagNavFragmentInjector,
    personalinfo.PersonalInfoNavDestInjector,
    loginmanageinjection.LoginManageFragmentInjector,
    app.personalinfo.PersonalInfoListener,
    webnodeinjection.WebNodeFragmentInjector,
    app.discover.featured.ProductTagNavigator,
    app.search.result.SearchProductFragmentCallback,
    app.review.actions.SearchReviewComponent,
    review.ReviewCardListComponent,
    review.ReviewFiltersComponent,
    userstoreinjection.UserStoreFragmentInjector,
    storeproductsinjection.ProfileStoreProductsFragmentInjector,
    app.presentation.reservation.ReservationListCallback,
    mediaresult.MediaTransformComponent,
    app.streamer.fragment.StreamingFragmentListener,
    settingsinjection.SetDisplayedFeed,
    fragment.value.factory.DiscoverItemModel,
    co.dalleno.shorts.ui.listplay.feed.fragment.FeedShortsListPlayFragment_GeneratedInjector,
    args.MediaShortsFragmentInjector,
    app.shorts.promotion.PromotionPlayCallback,
    history.HistoryShortsFragmentInjector,
    auth.event.Device,
    profile.ProfileShortsFragmentInjector,
    app.lazyinit.Device,
    comments.CommentListItemTypes,
    app.feed.ui.BooleanHashHelper,
    co.dalleno.shorts.ui.list.hashtag.view.fragment.HashtagShortsListFragment_GeneratedInjector,
    injection.HashtagShortsFragmentInjector,
    app.ranking.BoosterRankingDialogInjector,
    bottomdialog.BottomDialogInjector,
    surveydialog.SurveyDialogInjector,
    walkthroughdi.InviteDrawWalkThroughComponent,
    walkthroughdi.WalkThroughComponent,
    app.categoryselection.CategorySelectionDialogInjector,
    highlightinject.HighlightViewModel,
    app.presentation.schedule.ScheduleFragmentCallback,
    schedule.list.ScheduleListInjector,
    app.shorts4.QuickShortsListCallback,
    app.dispatch9.RankingDetailListener,
    corecontent.ItemComponent,
    livecastinjection.GalnoToNavDestFragment_GeneratedInjector,
    livecastinjection.UnstableNetworkDialogFragment_GeneratedInjector {

    // The live cast host screen (nav_graph galnoToNavDestFragment, reached from the create-live screen's
    // submit): its navigators and its view models' factories.
    override fun injectGalnoToNavDestStreamFragment(fragment: show.grip.presentation.galnoto.GalnoToNavDestFragment) {
        // Both navigators are constructed around the fragment itself at injection time, so each
        // injection gives this fragment its own pair rather than sharing one with other screens of
        // the activity.
        fragment.brabeLiaNavigator = core.ToastShowerNavigator(fragment)
        fragment.pickerNavigator = core.PickerNavigator(fragment)
        // This factory adds nothing from the graph: the `ScreenshotViewModel` it returns depends
        // only on the shared screenshot view model the fragment passes to `create`.
        fragment.interactionFactory = object : app.gameresult.ScreenshotViewModel.Factory {
            override fun create(sharedViewModel: show.grip.presentation.ScreenshotSharedViewModel) =
                app.gameresult.ScreenshotViewModel(sharedViewModel)
        }
        // Comes from the SingleCheck-wrapped provider for switching id 12, so repeated reads
        // within this component return the same factory object. Each `create` on it still builds a
        // new `ContentActionViewModel`.
        fragment.contentActionFactory = contentActionViewModelFactoryProvider.get()
        // `GalnoToViewModel` gets the application, the throwable message mapper and the
        // `galnoToRepositoryProvider` repository, all read from the root when `create` runs. The
        // screenshot and toast view models the fragment passes in complete its arguments.
        fragment.viewModelFactory = object : show.grip.presentation.galnoto.GalnoToViewModel.Factory {
            override fun create(
                handle: androidx.lifecycle.SavedStateHandle,
                screenshotSharedViewModel: show.grip.presentation.ScreenshotSharedViewModel,
                commonBrabeLiaViewModel: co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel,
            ) = show.grip.presentation.galnoto.GalnoToViewModel(
                appComponent.applicationProvider.get(),
                appComponent.throwableMessageMapperProvider.get(),
                screenshotSharedViewModel,
                commonBrabeLiaViewModel,
                appComponent.galnoToRepositoryProvider.get(),
            )
        }
    }

    /** The OX game's result page inside the game result dialog. */
    override fun onOxResult(fragment: show.grip.presentation.gameresult.ox.OxResultFragment) {
        // At each `create` this reads the application and asks `videoSettingsProvider` for a
        // `VideoSettings`. That lambda builds a new one over the root's video settings repository
        // on every `get`, so two result pages never share one. The three view models come from the
        // result dialog.
        fragment.viewModelFactory = object : show.grip.presentation.gameresult.ox.OxResultViewModel.Factory {
            override fun create(
                dialogSharedViewModel: show.grip.presentation.gameresult.DialogSharedViewModel,
                gameResultSharedViewModel: app.gameresult.ScreenshotViewModel,
                commonBrabeLia: co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel,
            ) = show.grip.presentation.gameresult.ox.OxResultViewModel(
                appComponent.applicationProvider.get(),
                videoSettingsProvider.get(),
                dialogSharedViewModel,
                gameResultSharedViewModel,
                commonBrabeLia,
            )
        }
    }

    /** The auction's result page inside the game result dialog. */
    override fun inject(fragment: show.grip.presentation.gameresult.auction.AuctionResultFragment) {
        // A new `UserNameUseCase` is wrapped around the member repository on each `create`. The
        // throwable message mapper and `VideoSettings` are also read at that moment, not at
        // injection, so the view model sees whatever the root providers return then.
        fragment.auctionViewModelFactory = object : show.grip.presentation.gameresult.auction.AuctionViewModel.Factory {
            override fun create(
                dialogSharedViewModel: show.grip.presentation.gameresult.GameResultViewModel,
                gameResultViewModel: app.gameresult.ScreenshotViewModel,
                brabeLia: co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel,
            ) = show.grip.presentation.gameresult.auction.AuctionViewModel(
                appComponent.applicationProvider.get(),
                app.usecase.UserNameUseCase(appComponent.memberRepositoryProvider.get()),
                appComponent.throwableMessageMapperProvider.get(),
                videoSettingsProvider.get(),
                dialogSharedViewModel,
                gameResultViewModel,
                brabeLia,
            )
        }
    }

    /** The dice game's result page inside the game result dialog. */
    override fun inject(fragment: show.grip.presentation.gameresult.dice.DiceResultFragment) {
        // Builds two member-repository use cases per `create`, `UserNameUseCase` and `GetUserId`,
        // each from its own `memberRepositoryProvider.get()`. It passes
        // `appComponent.sharedRepository` as a plain field read rather than through a provider.
        fragment.diceResultViewModelFactory = object : show.grip.presentation.gameresult.dice.DiceResultViewModel.Factory {
            override fun create(
                gameResultViewModel: show.grip.presentation.gameresult.GameResultViewModel,
                gameResultSharedViewModel: app.gameresult.ScreenshotViewModel,
                commonBrabeLia: co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel,
            ) = show.grip.presentation.gameresult.dice.DiceResultViewModel(
                appComponent.applicationProvider.get(),
                app.usecase.UserNameUseCase(appComponent.memberRepositoryProvider.get()),
                app.usecase.GetUserId(appComponent.memberRepositoryProvider.get()),
                videoSettingsProvider.get(),
                appComponent.sharedRepository,
                gameResultViewModel,
                gameResultSharedViewModel,
                commonBrabeLia,
            )
        }
    }

    /** The game result dialog: its shared result view model and its BelteFen state. */
    override fun inject(fragment: show.grip.presentation.gameresult.GameResultDialogFragment) {
        // Receives the factory that switching id 7 builds, the same SingleCheck-cached object
        // `injectBelteFenDialog` hands to `BelteFenDialogFragment` within this component.
        fragment.belteFenFactory = belteFenViewModelFactoryProvider.get()
        // All seven `create` arguments pass straight through in order. The factory adds only the
        // application and a `ProfileUseCase2` built over the root's `clockProvider` instance at
        // create time.
        fragment.gameResultFactory = object : show.grip.presentation.gameresult.GameResultViewModel.Factory {
            override fun create(
                navSharedViewModel: BelteFenViewModel,
                navOwnDialogControlViewModel: show.grip.presentation.shared.NavOwnDialogControlViewModel,
                contentId: String,
                gameResult: show.grip.domain.model.GameResult,
                isShowingAd: Boolean,
                isLoading: Boolean,
                isCancelled: Boolean,
            ) = show.grip.presentation.gameresult.GameResultViewModel(
                appComponent.applicationProvider.get(),
                app.usecase.ProfileUseCase2(appComponent.clockProvider.get()),
                navSharedViewModel, navOwnDialogControlViewModel, contentId, gameResult, isShowingAd, isLoading, isCancelled,
            )
        }
    }

    /** The hands-up game's result page inside the game result dialog. */
    override fun onHandsUpResult(fragment: show.grip.presentation.gameresult.handsup.HandsUpResultFragment) {
        // The factory is stored in a field named `listener`. Each `create` builds two separate
        // `GetAuthUserId` instances over `userEntityWriterProvider`: one is passed as is, the
        // other only inside `IsLoggedIn`. The user name use case wraps a `UserInfoFlowUseCase`
        // over the member repository.
        fragment.listener = object : show.grip.presentation.gameresult.handsup.HandsUpViewModel.HandsUpViewModelFactory {
            override fun create(
                dialogSharedViewModel: show.grip.presentation.gameresult.GameResultViewModel,
                gameResultSharedViewModel: app.gameresult.ScreenshotViewModel,
                commonBrabeLiaViewModel: co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel,
            ) = show.grip.presentation.gameresult.handsup.HandsUpViewModel(
                appComponent.applicationProvider.get(),
                usecase.GetAuthUserId(appComponent.userEntityWriterProvider.get()),
                usecase.GetAuthUserName(app.usecase.UserInfoFlowUseCase(appComponent.memberRepositoryProvider.get())),
                usecase.IsLoggedIn(usecase.GetAuthUserId(appComponent.userEntityWriterProvider.get())),
                videoSettingsProvider.get(),
                appComponent.throwableMessageMapperProvider.get(),
                dialogSharedViewModel,
                gameResultSharedViewModel,
                commonBrabeLiaViewModel,
            )
        }
    }

    /** The draw's result page inside the game result dialog. */
    @Suppress("EXPOSED_PARAMETER_TYPE")
    override fun inject(fragment: show.grip.presentation.gameresult.drawone.DrawResultFragment) {
        // `UserInfoFlowUseCase` and `LoginStatusUseCase` each call
        // `memberRepositoryProvider.get()` separately at create time. The dialog's shared view
        // model, the screenshot view model and the toast view model are forwarded last, unchanged.
        fragment.viewModelFactory = object : show.grip.presentation.gameresult.drawone.DrawOneResultViewModel.Factory {
            override fun create(
                dialogSharedViewModel: show.grip.presentation.gameresult.GameResultViewModel,
                gameResultSharedViewModel: app.gameresult.ScreenshotViewModel,
                commonBrabeLia: co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel,
            ) = show.grip.presentation.gameresult.drawone.DrawOneResultViewModel(
                appComponent.applicationProvider.get(),
                videoSettingsProvider.get(),
                app.usecase.UserInfoFlowUseCase(appComponent.memberRepositoryProvider.get()),
                app.usecase.LoginStatusUseCase(appComponent.memberRepositoryProvider.get()),
                appComponent.throwableMessageMapperProvider.get(),
                dialogSharedViewModel,
                gameResultSharedViewModel,
                commonBrabeLia,
            )
        }
    }

    /** The initial quiz game's result page inside the game result dialog. */
    override fun injectInto(fragment: show.grip.presentation.gameresult.initialquiz.InitialQuizResultFragment) {
        // Like the other result pages, this reads `VideoSettings`, a new `UserNameUseCase` and
        // `appComponent.sharedRepository` at each `create`. It then appends the three view models
        // the game result dialog supplies.
        fragment.viewModelFactory = object : show.grip.presentation.gameresult.initialquiz.InitialQuizViewModel.Factory {
            override fun create(
                dialogSharedViewModel: show.grip.presentation.gameresult.DialogSharedViewModel,
                gameResultSharedViewModel: app.gameresult.ScreenshotViewModel,
                commonBrabeLiaViewModel: co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel,
            ) = show.grip.presentation.gameresult.initialquiz.InitialQuizViewModel(
                appComponent.applicationProvider.get(),
                videoSettingsProvider.get(),
                app.usecase.UserNameUseCase(appComponent.memberRepositoryProvider.get()),
                appComponent.sharedRepository,
                dialogSharedViewModel,
                gameResultSharedViewModel,
                commonBrabeLiaViewModel,
            )
        }
    }

    /** The notification keyword screen: its view model's factory, the keyword use cases over the keyword repository. */
    override fun injectInto(notificationSettingsKeywordNavDestFragment: show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordNavDestFragment) {
        // The factory receives providers, not instances. Each lambda reads
        // `keywordRepositoryProvider` and builds a new keyword use case whenever the factory calls
        // `get()`, so no keyword repository is touched until the view model is made.
        notificationSettingsKeywordNavDestFragment.viewModelFactory = show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordFactory(
            appComponent.applicationProvider,
            Provider { app.usecase.KeywordListUseCase(appComponent.keywordRepositoryProvider.get()) },
            Provider { app.usecase.GetKeywords(appComponent.keywordRepositoryProvider.get()) },
            Provider { app.usecase.KeywordUseCase(appComponent.keywordRepositoryProvider.get()) },
            Provider { app.usecase.RemoveKeywordUseCase(appComponent.keywordRepositoryProvider.get()) },
            appComponent.throwableMessageMapperProvider,
        )
    }

    /** A page of the Discover video top banner: its banner is read from the stored Discover sections. */
    override fun inject(fragment: show.grip.presentation.main.discover.welrivia.WelriViaFragment) {
        // The application, logger and throwable message mapper go in as the root's own providers.
        // The two lambdas build a new `BannerStatisticsUseCase` and `DiscoverBannerUseCase` on
        // each `get()`, over the statistics and discover repositories.
        fragment.viewModelFactory = factory.VideoTopBannerViewModelFactory(
            appComponent.applicationProvider,
            appComponent.loggerProvider,
            Provider { app.usecase.BannerStatisticsUseCase(appComponent.statisticsRepositoryProvider.get()) },
            Provider { app.usecase.DiscoverBannerUseCase(appComponent.discoverRepositoryProvider.get()) },
            appComponent.throwableMessageMapperProvider,
        )
    }

    /** A page of the Discover core lives pager: its live is read from the stored Discover sections. */
    override fun inject(fragment: show.grip.presentation.main.discover.corecontent.experiment.item.DiscoverItemCoreLiveItemFragment) {
        // `discoverRepositoryProvider` is passed raw while the other repositories are wrapped in
        // use-case lambdas. `sharedRepository` is wrapped in a `Provider` that returns the same
        // root field on every `get()`. The auto-play provider is the activity component's.
        fragment.viewModelFactory = show.grip.presentation.main.discover.corecontent.experiment.item.DiscoverItemCoreLiveItemFactory(
            appComponent.applicationProvider,
            appComponent.discoverRepositoryProvider,
            Provider { app.usecase.CoreLiveUseCase(appComponent.coreLiveRepositoryProvider.get()) },
            Provider { app.usecase.UserNameUseCase(appComponent.memberRepositoryProvider.get()) },
            Provider { app.usecase.VodJsonUseCase(appComponent.vodRepositoryProvider.get()) },
            activityComponent.autoPlayOnDataProvider,
            Provider { appComponent.sharedRepository },
            appComponent.loggerProvider,
        )
    }

    /** The seller ranking screen (the seller ranking link's). */
    override fun onRankingDetailNavigate(dialog: show.grip.presentation.main.discover.ranking.detail.view.GripperRankingTabDetailNavDestFragment) {
        // `DiscoverUseCase` and `DiscoverSource` both sit on `discoverRepositoryProvider`.
        // `ContentFetchUseCase` is built over `gaugeCallFactoryProvider`, the same way the review
        // detail factory builds it. The factory is stored on the parameter named `dialog`.
        dialog.viewModelFactory = show.grip.presentation.main.discover.ranking.detail.view.GripperRankingTabDetailViewModelFactory(
            appComponent.applicationProvider,
            Provider { app.usecase.DiscoverUseCase(appComponent.discoverRepositoryProvider.get()) },
            Provider { app.usecase.DiscoverSource(appComponent.discoverRepositoryProvider.get()) },
            Provider { app.usecase.LiveActivatedInfoUseCase(appComponent.userRepositoryProvider.get()) },
            Provider { app.usecase.ContentFetchUseCase(appComponent.gaugeCallFactoryProvider.get()) },
            Provider { appComponent.sharedRepository },
            appComponent.loggerProvider,
        )
    }

    /** The schedule screen (its day tabs) and each day's schedule list. */
    val scheduleFactoryProvider: Provider<show.grip.presentation.main.discover.schedule.ScheduleViewModel.ScheduleViewModelFactory> =
        SingleCheck.provider(SwitchingProvider(appComponent, activityModule, activityComponent, this, 580))

    // Switching id 581 maps to `ScheduleListFactory2` in `SwitchingProvider.get`, while
    // `scheduleFactoryProvider` above uses id 580, which maps to `ScheduleListFactory`.
    // SingleCheck keeps the first object each returns.
    val scheduleListFactoryProvider: Provider<show.grip.presentation.main.discover.schedule.list.ScheduleListViewModel.ScheduleListViewModelFactory> =
        SingleCheck.provider(SwitchingProvider(appComponent, activityModule, activityComponent, this, 581))

    // Reads the id 580 factory. A second `get()` on the same component returns the object cached
    // by the first.
    override fun onScheduleFragmentAction(scheduleFragment: show.grip.presentation.main.discover.schedule.ScheduleFragment) {
        scheduleFragment.viewModelFactory = scheduleFactoryProvider.get()
    }

    // `navigatorFactory` gets the id 581 factory. The list's view-model slot receives
    // `userActionFactory`, the same follow/block/share factory the user lists and players bind.
    override fun injectInto(scheduleListFragment: show.grip.presentation.main.discover.schedule.list.ScheduleListFragment) {
        scheduleListFragment.navigatorFactory = scheduleListFactoryProvider.get()
        scheduleListFragment.listViewModelFactory = userActionFactory
    }

    // The product list and cart pages of the contents player have no injected members.
    override fun injectFeedProductListFragment(fragment: FeedProductListFragment) {}

    override fun injectFeedCartFragment(fragment: FeedCartFragment) {}

    override fun injectCartFragment(fragment: CartFragment) {}

    override fun injectProductListFragment(fragment: ProductListFragment) {}

    // GalsaNia, like the product list and cart pages above, gets nothing assigned. The method body
    // is empty because the interface requires the member even when there is nothing to set.
    override fun inject(fragment: GalsaNiaFragment) {}

    // The shorts history list, the InstargramShare page and the category home page are also given
    // nothing here.
    override fun injectShortsHistoryListFragment(fragment: ShortsHistoryListFragment) {}
    override fun injectInstargramShareFragment(fragment: co.dalleno.share.ui.instargram.fragment.InstargramShareFragment) {}
    override fun injectCategoryHomeFragment(fragment: co.dalleno.category.home.ui.view.fragment.CategoryHomeFragment) {}

    // `StoryLikeViewModelFactory` is built per injection and keeps `storyLikeRepositoryProvider`
    // itself, so the story like repository is requested only when that factory asks for it.
    override fun injectStoryLikeDialogFragment(fragment: co.dalleno.story.ui.like.StoryLikeDialogFragment) {
        fragment.viewModelFactory = app.insets.StoryLikeViewModelFactory(appComponent.storyLikeRepositoryProvider)
    }

    // Switching id 0 maps to `CommentInputDialogFactory(this)`, where `this` is the switching
    // provider. The SingleCheck wrapper builds it on the first `get()` and returns that same
    // object afterwards.
    val commentInputDialogFactoryProvider: Provider<CommentInputDialogViewModel.Factory> =
        SingleCheck.provider(SwitchingProvider<CommentInputDialogViewModel.Factory>(appComponent, activityModule, activityComponent, this, 0))

    override fun onCommentInput(commentInputDialog: CommentInputDialogFragment) {
        commentInputDialog.viewModelFactory = commentInputDialogFactoryProvider.get()
    }

    // Id 1 builds a `RouletteFactory` around the switching provider. Through the provider's public
    // JVM fields that factory can reach this component, the activity component and the root.
    val liveRouletteCouponFactoryProvider: Provider<LiveRouletteCouponViewModel.LiveRouletteCouponViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<LiveRouletteCouponViewModel.LiveRouletteCouponViewModelFactory>(appComponent, activityModule, activityComponent, this, 1))

    // Not wrapped in SingleCheck, so every `get()` runs id 2 and builds a new `RouletteUseCase`
    // over `userRepositoryProvider`. The `@JvmField` annotation exposes the provider as a plain
    // JVM field with no getter.
    @JvmField
    val rouletteUseCaseProvider: Provider<RouletteUseCase> = SwitchingProvider(appComponent, activityModule, activityComponent, this, 2)

    // Same pattern as `rouletteUseCaseProvider`: id 3 builds a new `LiveTicketUseCase` over the
    // user repository on every `get()`.
    @JvmField
    val liveTicketUseCaseProvider: Provider<LiveTicketUseCase> = SwitchingProvider(appComponent, activityModule, activityComponent, this, 3)

    override fun showRouletteCoupon(fragment: LiveRouletteCouponFragment) {
        fragment.viewModelFactory = liveRouletteCouponFactoryProvider.get()
    }

    // Id 4 builds `ReportCategoryFactory`. The text report slot uses id 4 and the content report
    // slot below uses id 6; id 5 between them is the contents player's factory, not a report
    // factory.
    val textReportDialogFactoryProvider: Provider<TextReportDialogViewModel.TextReportDialogViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<TextReportDialogViewModel.TextReportDialogViewModelFactory>(appComponent, activityModule, activityComponent, this, 4))

    override fun bindTextReport(fragment: TextReportDialogFragment) {
        fragment.viewModelFactory = textReportDialogFactoryProvider.get()
    }

    val contentReportFactoryProvider: Provider<ContentReportViewModel.ContentReportViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<ContentReportViewModel.ContentReportViewModelFactory>(appComponent, activityModule, activityComponent, this, 6))

    // The content report dialog stores the id 6 factory (`ReportScreenFactory`) in a field named
    // `navigator`.
    override fun bindContentReport(fragment: ContentReportDialogFragment) {
        fragment.navigator = contentReportFactoryProvider.get()
    }

    // `FilterControlFactory` is built new on each injection from two root providers. Nothing in
    // this injection is cached on the component.
    @Suppress("EXPOSED_PARAMETER_TYPE")
    override fun onFilterDialog(filterControlDialogFragment: show.grip.presentation.filtercontrol.FilterControlDialogFragment) {
        filterControlDialogFragment.factory = show.grip.presentation.filtercontrol.FilterControlFactory(appComponent.applicationProvider, appComponent.loggerProvider)
    }

    // `ShareViewModelFactory` gets the `Application` instance read once at injection, where most
    // factories here take `applicationProvider` and read it later.
    override fun injectShareDialogFragment(fragment: ShareDialogFragment) {
        fragment.viewModelFactory = ShareViewModelFactory(appComponent.applicationProvider.get())
    }

    // Id 7: the BelteFen view model factory. It is SingleCheck-cached, and both the BelteFen
    // dialog and the game result dialog receive it from this provider.
    val belteFenViewModelFactoryProvider: Provider<BelteFenViewModel.Factory> =
        SingleCheck.provider(SwitchingProvider<BelteFenViewModel.Factory>(appComponent, activityModule, activityComponent, this, 7))

    override fun injectBelteFenDialog(fragment: BelteFenDialogFragment) {
        fragment.viewModelFactory = belteFenViewModelFactoryProvider.get()
    }

    // Id 50 builds `StartBelteFenFactory` around the switching provider.
    val startBelteFenFactoryProvider: Provider<BelteFenStartViewModel.Factory> =
        SingleCheck.provider(SwitchingProvider<BelteFenStartViewModel.Factory>(appComponent, activityModule, activityComponent, this, 50))

    override fun inject(fragment: StartBelteFenFragment) {
        fragment.viewModelFactory = startBelteFenFactoryProvider.get()
    }

    // Ids 8 to 11 build, on every `get()`, a `LoginStateUseCase`, a `GetUserId`, an `IsBlocked`
    // and a `GetCustomerService`. None is wrapped in SingleCheck, so each consumer call gets a new
    // use case.
    @JvmField
    val loginStateUseCaseProvider: Provider<LoginStateUseCase> = SwitchingProvider(appComponent, activityModule, activityComponent, this, 8)

    // Id 9 yields `GetUserId` over the member repository. The live page and clip/VOD factories
    // receive this provider itself, not an instance.
    @JvmField
    val cacheProvider2: Provider<GetUserId> = SwitchingProvider(appComponent, activityModule, activityComponent, this, 9)

    // Id 10 builds `IsBlocked` over `blockRepositoryProvider`. `UserPageFactory` receives this
    // provider, so each `get()` it makes builds a new one.
    @JvmField
    val isBlockedProvider: Provider<IsBlocked> = SwitchingProvider(appComponent, activityModule, activityComponent, this, 10)

    // Id 11 builds `GetCustomerService` over `geoProvider2`. It is read by the customer service
    // screen's dependencies.
    @JvmField
    val getCustomerServiceProvider: Provider<GetCustomerService> = SwitchingProvider(appComponent, activityModule, activityComponent, this, 11)

    /** The contents player's view model, shared by the play destinations; each gives its own paging. */
    val contentsPlayViewModelFactoryProvider: Provider<ContentsPlayViewModel.Factory> =
        SingleCheck.provider(SwitchingProvider<ContentsPlayViewModel.Factory>(appComponent, activityModule, activityComponent, this, 5))

    // Quick play is the one play destination whose paging factory takes no dependency. The other
    // play destinations build their paging factory over a root API or repository read at
    // injection.
    override fun openQuickContentsPlay(quickContentsPlayNavDestFragment: QuickContentsPlayNavDestFragment) {
        quickContentsPlayNavDestFragment.contentsPlayViewModelFactory = contentsPlayViewModelFactoryProvider.get()
        quickContentsPlayNavDestFragment.quickContentsPlayPagingUseCaseFactory = QuickContentsPlayPagingUseCase.Factory()
    }

    // Category play pairs the shared contents-player factory (id 5) with a paging factory over
    // `contentApiProvider.get()`, so the API instance is fixed when the fragment is injected.
    override fun onCategoryContentsPlayNavDest(categoryContentsPlayNavDestFragment: CategoryContentsPlayNavDestFragment) {
        categoryContentsPlayNavDestFragment.viewModelFactory = contentsPlayViewModelFactoryProvider.get()
        categoryContentsPlayNavDestFragment.categoryContentsPlayPagingUseCaseFactory =
            CategoryContentsPlayPagingUseCase.Factory(appComponent.contentApiProvider.get())
    }

    // Here the paging factory is assigned before the view model factory. The order has no effect,
    // since both are plain field writes with no reads in between.
    override fun injectExhibitionContentsPlayNavDest(navDestFragment: ExhibitionContentsPlayNavDestFragment) {
        navDestFragment.exhibitionContentsPlayPagingUseCaseFactory = ExhibitionContentsPlayPagingUseCase.Factory(appComponent.contentApiProvider.get())
        navDestFragment.viewModelFactory = contentsPlayViewModelFactoryProvider.get()
    }

    // History play uses the same id 5 factory and a `MyHistoryContentsPlayPagingUseCase.Factory`
    // over the content API.
    override fun injectMyHistoryContentsPlay(fragment: MyHistoryContentsPlayNavDestFragment) {
        fragment.viewModelFactory = contentsPlayViewModelFactoryProvider.get()
        fragment.myHistoryContentsPlayPagingUseCaseFactory = MyHistoryContentsPlayPagingUseCase.Factory(appComponent.contentApiProvider.get())
    }

    // Search play follows the same pattern, with a paging factory over `contentApiProvider`.
    override fun navigate(searchContentsPlayNavDestFragment: SearchContentsPlayNavDestFragment) {
        searchContentsPlayNavDestFragment.viewModelFactory = contentsPlayViewModelFactoryProvider.get()
        searchContentsPlayNavDestFragment.searchContentsPlayPagingUseCaseFactory =
            SearchContentsPlayPagingUseCase.Factory(appComponent.contentApiProvider.get())
    }

    override fun inject(fragment: TagContentsPlayNavDestFragment) {
        fragment.viewModelFactory = contentsPlayViewModelFactoryProvider.get()
        fragment.tagContentsPlayPagingUseCaseFactory = TagContentsPlayPagingUseCase.Factory(appComponent.contentApiProvider.get())
    }

    // Follow play pages over `feedApiProvider` instead of `contentApiProvider`, and stores the
    // player factory in a field named `factory` rather than `viewModelFactory`.
    override fun injectFollowContentsPlayNavDestFragment(fragment: FollowContentsPlayNavDestFragment) {
        fragment.factory = contentsPlayViewModelFactoryProvider.get()
        fragment.followContentsPlayPagingUseCaseFactory = FollowContentsPlayPagingUseCase.Factory(appComponent.feedApiProvider.get())
    }

    // User play: the id 5 factory plus a `UserContentsPlayPagingUseCase.Factory` over the content
    // API.
    override fun inject(fragment: UserContentsPlayNavDestFragment) {
        fragment.viewModelFactory = contentsPlayViewModelFactoryProvider.get()
        fragment.userContentsPlayPagingUseCaseFactory = UserContentsPlayPagingUseCase.Factory(appComponent.contentApiProvider.get())
    }

    /** The card actions (report, share) of the content lists. */
    val contentActionViewModelFactoryProvider: Provider<ContentActionViewModel.ContentActionViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<ContentActionViewModel.ContentActionViewModelFactory>(appComponent, activityModule, activityComponent, this, 12))

    // Ids 13, 14 and 15 build `MyContentsFactory`, `SearchContentFactory` and
    // `UserContentsFactory` around the switching provider. Each is cached by its own SingleCheck
    // wrapper.
    val myContentsViewModelFactoryProvider: Provider<MyContentsViewModel.ViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<MyContentsViewModel.ViewModelFactory>(appComponent, activityModule, activityComponent, this, 13))

    val searchContentViewModelFactoryProvider: Provider<SearchContentViewModel.Factory> =
        SingleCheck.provider(SwitchingProvider<SearchContentViewModel.Factory>(appComponent, activityModule, activityComponent, this, 14))

    val userContentsViewModelFactoryProvider: Provider<UserContentsViewModel.UserContentsViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<UserContentsViewModel.UserContentsViewModelFactory>(appComponent, activityModule, activityComponent, this, 15))

    // Id 16: the history tab view model takes only the application, the logger, the navigator and
    // the initial tab.
    val myHistoryTabViewModelFactoryProvider: Provider<MyHistoryTabViewModel.Factory> =
        SingleCheck.provider(SwitchingProvider<MyHistoryTabViewModel.Factory>(appComponent, activityModule, activityComponent, this, 16))

    // Id 17 builds the content history list's factory, which also reads the activity's auto-play
    // and user name providers at create time.
    val historyOfContentListViewModelFactoryProvider: Provider<HistoryOfContentListViewModel.HistoryOfContentListViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<HistoryOfContentListViewModel.HistoryOfContentListViewModelFactory>(appComponent, activityModule, activityComponent, this, 17))

    // Id 18 is written as a SAM lambda taking the navigator and the toast view model.
    val historyOfProductListViewModelFactoryProvider: Provider<HistoryOfProductListViewModel.ViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<HistoryOfProductListViewModel.ViewModelFactory>(appComponent, activityModule, activityComponent, this, 18))

    // Id 20: the notice filter view model's factory, adding the application, mapper and logger to
    // the four arguments the fragment passes.
    val noticeFilterViewModelFactoryProvider: Provider<NoticeFilterViewModel2.Factory> =
        SingleCheck.provider(SwitchingProvider<NoticeFilterViewModel2.Factory>(appComponent, activityModule, activityComponent, this, 20))

    // Id 21 builds `ContentListFactory`, typed as the `app.callback5` player factory. That is a
    // different type from the shared contents-player factory of id 5; the promotion play
    // destination uses this one.
    val promotionContentsPlayViewModelFactoryProvider: Provider<app.callback5.ContentsPlayViewModel.ContentsPlayViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<app.callback5.ContentsPlayViewModel.ContentsPlayViewModelFactory>(appComponent, activityModule, activityComponent, this, 21))

    // Id 19 is left uncached: each `get()` builds a new `ContentsByTagPagingUseCaseFactory` over
    // `gaugeCallFactoryProvider`. `TagContentsFactory` receives the provider rather than an
    // instance.
    val contentsByTagPagingUseCaseFactoryProvider: Provider<ContentsByTagPagingUseCaseFactory> =
        SwitchingProvider(appComponent, activityModule, activityComponent, this, 19)

    // My contents gets its list factory (id 13) and the content action factory (id 12). Both are
    // SingleCheck-cached, so later reads in this component return the same objects.
    override fun onMyContentsErrorReason(myContentsFragment: MyContentsFragment) {
        myContentsFragment.myContentsViewModelFactory = myContentsViewModelFactoryProvider.get()
        myContentsFragment.contentActionViewModelFactory = contentActionViewModelFactoryProvider.get()
    }

    // Search results use the id 12 and id 14 factories; only the field names differ from the other
    // content lists.
    override fun inject(fragment: SearchContentFragment) {
        fragment.contentActionViewModelFactory = contentActionViewModelFactoryProvider.get()
        fragment.searchContentViewModelFactory = searchContentViewModelFactoryProvider.get()
    }

    // The user contents list gets the id 15 factory and the same content action factory.
    override fun inject(fragment: UserContentsFragment) {
        fragment.viewModelFactory = userContentsViewModelFactoryProvider.get()
        fragment.contentActionViewModelFactory = contentActionViewModelFactoryProvider.get()
    }

    // `TagContentsFactory` is created per injection and holds six providers. It mixes
    // activity-level ones (user name, auto-play) with root ones and this component's uncached id
    // 19 provider.
    override fun bindTagContents(fragment: TagContentsFragment) {
        fragment.viewModelFactory = TagContentsFactory(
            appComponent.applicationProvider, activityComponent.userNameUseCaseProvider, contentsByTagPagingUseCaseFactoryProvider,
            activityComponent.autoPlayOnDataProvider, appComponent.throwableMessageMapperProvider, appComponent.loggerProvider,
        )
    }

    // The history screen's tab view model factory comes from id 16.
    override fun inject(myHistoryNavDestFragment: MyHistoryNavDestFragment) {
        myHistoryNavDestFragment.viewModelFactory = myHistoryTabViewModelFactoryProvider.get()
    }

    // The content history list gets the id 17 factory and the same `ContentActionViewModelFactory`
    // object as the other lists of this component.
    override fun inject(fragment: HistoryOfContentListFragment) {
        fragment.viewModelFactory = historyOfContentListViewModelFactoryProvider.get()
        fragment.contentActionFactory = contentActionViewModelFactoryProvider.get()
    }

    // The product history list takes only the id 18 factory.
    override fun showHistoryProductList(listFragment: HistoryOfProductListFragment) {
        listFragment.viewModelFactory = historyOfProductListViewModelFactoryProvider.get()
    }

    // Feed play pages over `feedRepositoryProvider`, read once here, and shares the id 5 player
    // factory with the other play destinations.
    override fun inject(fragment: FeedContentPlayNavDestFragment) {
        fragment.pagingUseCaseFactory = FeedContentsPagingUseCase.Factory(appComponent.feedRepositoryProvider.get())
        fragment.viewModelFactory = contentsPlayViewModelFactoryProvider.get()
    }

    // Popular and recommended play both read `recommendedContentRepositoryProvider` at injection
    // for their paging factories.
    override fun inject(fragment: PopularContentsPlayNavDestFragment) {
        fragment.viewModelFactory = contentsPlayViewModelFactoryProvider.get()
        fragment.contentsPlayPagingUseCaseFactory =
            app.recommended.paging.PopularContentsPlayPagingUseCase.Factory(appComponent.recommendedContentRepositoryProvider.get())
    }

    override fun bindFragment(recommendedContentsPlayNavDestFragment: RecommendedContentsPlayNavDestFragment) {
        recommendedContentsPlayNavDestFragment.viewModelFactory = contentsPlayViewModelFactoryProvider.get()
        // A new `RecommendedLogger` is built per injection with no dependencies.
        recommendedContentsPlayNavDestFragment.logger = RecommendedLogger()
        recommendedContentsPlayNavDestFragment.recommendedContentsPlayPagingUseCaseFactory =
            app.recommended.paging.RecommendedContentsPlayPagingUseCase.Factory(appComponent.recommendedContentRepositoryProvider.get())
    }

    // Discover home play uses `DiscoverPagingUseCaseFactory` and media play below uses
    // `DiscoverMediaPlayPagingUseCaseFactory`, both over the discover repository read at
    // injection.
    override fun openDiscoverHomeContentsPlay(discoverHomeContentsPlayNavDestFragment: DiscoverHomeContentsPlayNavDestFragment) {
        discoverHomeContentsPlayNavDestFragment.viewModelFactory = contentsPlayViewModelFactoryProvider.get()
        discoverHomeContentsPlayNavDestFragment.discoverHomeContentsPlayPagingUseCaseFactory =
            app.usecase.DiscoverPagingUseCaseFactory(appComponent.discoverRepositoryProvider.get())
    }

    override fun inject(fragment: MediaContentPlayNavDestFragment) {
        fragment.viewModelFactory = contentsPlayViewModelFactoryProvider.get()
        fragment.discoverMediaPlayPagingUseCaseFactory = app.usecase.DiscoverMediaPlayPagingUseCaseFactory(appComponent.discoverRepositoryProvider.get())
    }

    // Promotion play differs from the other play destinations: its view model factory comes from
    // id 21, not id 5. Its paging factory is the one the promotion shorts list-play also builds.
    override fun inject(promotionContentPlayNavDestFragment: PromotionContentPlayNavDestFragment) {
        promotionContentPlayNavDestFragment.viewModelFactory = promotionContentsPlayViewModelFactoryProvider.get()
        promotionContentPlayNavDestFragment.discoverPromotionMediaPlayPagingUseCaseFactory =
            app.usecase.DiscoverPromotionMediaPlayPagingUseCase.Factory(appComponent.discoverRepositoryProvider.get())
    }

    /**
     * The live page's view-model factory: the live use cases on the live cast repository (`UserRepository`), the guide use cases
     * and holders on the guide repository (`MainRepository`), the stream on the streamer's live repository (`LiveRepository`).
     */
    private fun createLiveViewModelFactory() = live.viewmodel2.LiveViewModelFactory(
        appComponent.applicationProvider,
        activityComponent.boosterBannerRepositoryProvider,
        Provider { app.usecase.LiveProductCombiner(appComponent.userRepositoryProvider.get(), appComponent.productRepositoryProvider.get()) },
        Provider { app.usecase.LiveTagsUseCase(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.RouletteUseCase(appComponent.userRepositoryProvider.get()) },
        getIconsProvider,
        fetchIconProvider,
        getIcons2Provider,
        Provider { app.usecase.GetLiveDetailUseCase(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.LiveCouponUseCase(appComponent.userRepositoryProvider.get()) },
        gameCommandUseCaseProvider,
        Provider { app.usecase.LiveStatusSwitchUseCase(appComponent.userRepositoryProvider.get()) },
        Provider {
            // The one live use case here that needs four root dependencies. All four are read when
            // the provider's `get()` runs, not when the live factory is built.
            app.usecase.LiveProductUnlinkUseCase(
                appComponent.userRepositoryProvider.get(), appComponent.productRepositoryProvider.get(),
                appComponent.deviceInfoProvider.get(), appComponent.loggerProvider.get(),
            )
        },
        Provider { app.usecase.LiveStatusUseCase3(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.LiveCouponListUseCase(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.SendLiveMessageUseCase(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.LiveStreamUseCase(appComponent.userRepositoryProvider.get()) },
        getCouponProvider,
        couponProvider,
        Provider { app.usecase.LiveReportUseCase(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.LiveListUseCase2(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.LiveLoader(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.LiveStatusUseCase(appComponent.galnoToRepositoryProvider.get()) },
        Provider { app.usecase.LiveDetailUseCase(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.LiveInfoUseCase3(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.LiveUseCase2(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.LiveUserInfoUseCase(appComponent.userRepositoryProvider.get(), appComponent.memberRepositoryProvider.get()) },
        Provider { app.usecase.GetLive(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.GetLiveUseCase(appComponent.userRepositoryProvider.get(), appComponent.memberRepositoryProvider.get()) },
        Provider { app.usecase.LiveInfoUseCase2(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.UserInfoFlowUseCase(appComponent.memberRepositoryProvider.get()) },
        activityComponent.userNameUseCaseProvider,
        cacheProvider2,
        activityComponent.loginStatusUseCaseProvider,
        contentViewProvider,
        videoSettingsProvider,
        videoSettingsUseCaseProvider,
        Provider { app.usecase.LiveStatusUseCase2(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.GetGuideSummary(appComponent.mainRepositoryProvider.get()) },
        Provider { app.usecase.GetLiveUseCase3(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.LiveRefreshUseCase(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.GuideStateUseCase(appComponent.mainRepositoryProvider.get()) },
        Provider { app.usecase.GetLiveUseCase2(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.GroupPurchaseLiveUseCase(appComponent.userRepositoryProvider.get()) },
        appComponent.throwableMessageMapperProvider,
        appComponent.loggerProvider,
        guideRepositoryHolderProvider,
        Provider { app.usecase.GuideUseCase(appComponent.mainRepositoryProvider.get()) },
        Provider { app.usecase.GuideRepositoryHolder3(appComponent.mainRepositoryProvider.get()) },
        Provider { app.usecase.GuideAvailabilityLoader(appComponent.mainRepositoryProvider.get()) },
        Provider { app.usecase.LiveStreamUseCase2(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.ShoppingUseCase2(appComponent.shoppingRepositoryProvider.get()) },
        Provider { app.usecase.GalnoToSwitcher(appComponent.userRepositoryProvider.get(), appComponent.memberRepositoryProvider.get()) },
        Provider { app.usecase.GuideUseCase5(appComponent.mainRepositoryProvider.get()) },
        Provider { app.usecase.GuideUseCase3(appComponent.mainRepositoryProvider.get()) },
        keywordProvider,
        Provider { app.usecase.LiveTicketUseCase(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.LiveEventUseCase2(appComponent.userRepositoryProvider.get()) },
        Provider { context.holder.ContextHolder(appComponent.applicationProvider.get()) },
        contentRepositoryHolderProvider,
        guideRepositoryHolder2Provider,
        Provider { app.usecase.LiveStateUseCase(appComponent.userRepositoryProvider.get()) },
        Provider { app.usecase.LiveListUseCase(appComponent.userRepositoryProvider.get()) },
        pagingLoadersProvider,
        contentStreamMapperProvider,
        Provider { app.usecase.MemberRepositoryHolder(appComponent.statisticsRepositoryProvider.get()) },
    )

    // Each call to `createLiveViewModelFactory` builds a new `LiveViewModelFactory`, so every
    // `LiveFragment` injection gets its own factory object. The providers it holds build their use
    // cases only when that factory calls them.
    override fun onLiveFragmentAction(liveFragment: LiveFragment) {
        // `createLiveViewModelFactory` reads `getIconsProvider`, `pagingLoadersProvider` and other
        // properties declared further down. That works because all properties are initialized once
        // the constructor finishes, before any fragment is injected.
        liveFragment.contentHelper = createLiveViewModelFactory()
        // `ScreenshotFactory` is constructed with no arguments.
        liveFragment.liveFactory = ScreenshotFactory()
        liveFragment.contentActionFactory = contentActionViewModelFactoryProvider.get()
        // `gameFactory` receives `userActionFactory`, the same object the user lists and clip/VOD
        // pages bind for follow, block and share.
        liveFragment.gameFactory = userActionFactory
    }

    /** The content pages' paging loaders, each loader on the root's recommended-content repository. */
    @JvmField
    val pagingLoadersProvider: Provider<app.recommended.paging.PagingLoaders> = Provider {
        // One recommended-content repository is read per `get()` and shared by all eight loaders
        // of that `PagingLoaders`, so every loader of one set works over the same repository
        // instance.
        val repository = appComponent.recommendedContentRepositoryProvider.get()
        // `apply` assigns the eight loader fields after construction and returns the
        // `PagingLoaders` itself as the provider's result.
        app.recommended.paging.PagingLoaders().apply {
            loadBanner = recommended.content.usecase.ContentSourceUseCase(repository)
            loadRelated = recommended.content.usecase.RecommendedRepositoryUseCase(repository)
            loadTrending = recommended.content.usecase.ContentRepositoryUseCase(repository)
            loadPopularContents = recommended.content.usecase.RecommendedContentUseCase(repository)
            loadFeatured = recommended.content.usecase.RepositoryUseCase(repository)
            loadRecent = recommended.content.usecase.GetMoreContentButtonInfo(repository)
            loadHome = recommended.content.usecase.RecommendedUseCase(repository)
            loadContents = recommended.content.usecase.ContentUseCase(repository)
        }
    }

    // Providers both content-page factories (live, and clip/VOD) take: each get() builds a new use case, as before.
    private val getIconsProvider: Provider<app.usecase.GetIconsUseCase> = Provider { app.usecase.GetIconsUseCase(appComponent.iconRepositoryProvider.get()) }
    // `fetchIconProvider` and both get-icons providers read `iconRepositoryProvider` anew on every
    // `get()`. The live and clip/VOD factories receive these providers, so each factory call
    // builds a new icon use case.
    private val fetchIconProvider: Provider<app.usecase.FetchIconUseCase> = Provider { app.usecase.FetchIconUseCase(appComponent.iconRepositoryProvider.get()) }
    private val getIcons2Provider: Provider<app.usecase.GetIconsUseCase2> = Provider { app.usecase.GetIconsUseCase2(appComponent.iconRepositoryProvider.get()) }
    // The two coupon providers build `GetCouponUseCase` and `CouponUseCase` over
    // `couponRepositoryProvider`, one new use case per `get()`.
    private val getCouponProvider: Provider<app.usecase.GetCouponUseCase> = Provider { app.usecase.GetCouponUseCase(appComponent.couponRepositoryProvider.get()) }
    private val couponProvider: Provider<app.usecase.CouponUseCase> = Provider { app.usecase.CouponUseCase(appComponent.couponRepositoryProvider.get()) }
    // Public and JVM-visible. Each `get()` builds a new `GalnoToBlockUseCase` over the galnoTo
    // repository.
    @JvmField val galnoToBlockUseCaseProvider: Provider<app.usecase.GalnoToBlockUseCase> = Provider { app.usecase.GalnoToBlockUseCase(appComponent.galnoToRepositoryProvider.get()) }
    // `VideoSettings` and `VideoSettingsUseCase` both sit on `videoSettingsRepositoryProvider`.
    // The game result factories above call `videoSettingsProvider.get()` inside each `create`.
    private val videoSettingsProvider: Provider<app.usecase.VideoSettings> = Provider { app.usecase.VideoSettings(appComponent.videoSettingsRepositoryProvider.get()) }
    private val videoSettingsUseCaseProvider: Provider<app.usecase.VideoSettingsUseCase> = Provider { app.usecase.VideoSettingsUseCase(appComponent.videoSettingsRepositoryProvider.get()) }
    private val keywordProvider: Provider<app.usecase.KeywordUseCase> = Provider { app.usecase.KeywordUseCase(appComponent.keywordRepositoryProvider.get()) }
    // Three holders over `mainRepositoryProvider`: the guide holder, content holder and second
    // guide holder. The live and clip/VOD factories both take them.
    private val guideRepositoryHolderProvider: Provider<app.usecase.GuideRepositoryHolder> = Provider { app.usecase.GuideRepositoryHolder(appComponent.mainRepositoryProvider.get()) }
    private val contentRepositoryHolderProvider: Provider<app.usecase.ContentRepositoryHolder> = Provider { app.usecase.ContentRepositoryHolder(appComponent.mainRepositoryProvider.get()) }
    private val guideRepositoryHolder2Provider: Provider<app.usecase.GuideRepositoryHolder2> = Provider { app.usecase.GuideRepositoryHolder2(appComponent.mainRepositoryProvider.get()) }
    // `ContentViewUseCase` reads three root dependencies on each `get()`: the user repository, the
    // gauge call factory and the player repository.
    private val contentViewProvider: Provider<app.usecase.ContentViewUseCase> = Provider {
        app.usecase.ContentViewUseCase(
            appComponent.userRepositoryProvider.get(), appComponent.gaugeCallFactoryProvider.get(), appComponent.playerRepositoryProvider.get(),
        )
    }
    // `ContentStreamMapper` combines the user, galnoTo, VOD and clip repositories.
    // `GetContentOwnerId` and `GetTorvaDex` take the same four in the content notification
    // factory.
    private val contentStreamMapperProvider: Provider<app.usecase.ContentStreamMapper> = Provider {
        app.usecase.ContentStreamMapper(
            appComponent.userRepositoryProvider.get(), appComponent.galnoToRepositoryProvider.get(),
            appComponent.vodRepositoryProvider.get(), appComponent.clipRepositoryProvider.get(),
        )
    }

    /**
     * The clip and VOD pages' view-model factory: its guide/content holders on the guide repository (`MainRepository`), the
     * content stream on the live repository (`LiveRepository`), the icons on the like icons (`SettingRepository`).
     */
    private fun createRenteNixViewModelFactory() = app.rentenix.viewmodel.RenteNixViewModelFactory(
        appComponent.applicationProvider,
        activityComponent.boosterBannerRepositoryProvider,
        Provider { app.replay.StagedReplayRepository() },
        getIconsProvider,
        fetchIconProvider,
        getIcons2Provider,
        getCouponProvider,
        couponProvider,
        activityComponent.userNameUseCaseProvider,
        cacheProvider2,
        activityComponent.loginStatusUseCaseProvider,
        contentViewProvider,
        Provider { app.usecase.VodJsonUseCase(appComponent.vodRepositoryProvider.get()) },
        Provider { app.usecase.VodByJsonUseCase(appComponent.vodRepositoryProvider.get()) },
        Provider { app.usecase.VodFetchUseCase(appComponent.vodRepositoryProvider.get()) },
        Provider { app.usecase.VodUseCase2(appComponent.vodRepositoryProvider.get()) },
        videoSettingsProvider,
        videoSettingsUseCaseProvider,
        Provider { app.usecase.StatisticsSwitchUseCase(appComponent.statisticsRepositoryProvider.get()) },
        appComponent.throwableMessageMapperProvider,
        appComponent.loggerProvider,
        keywordProvider,
        Provider { app.usecase.GuideRepositoryHolder4(appComponent.mainRepositoryProvider.get()) },
        guideRepositoryHolderProvider,
        contentRepositoryHolderProvider,
        guideRepositoryHolder2Provider,
        pagingLoadersProvider,
        contentStreamMapperProvider,
    )

    // Uses a new `RenteNixViewModelFactory` per injection, as `VodFragment` does. The clip use
    // cases assigned below are instances read at injection, not providers.
    override fun inject(fragment: ClipFragment) {
        fragment.renteNixViewModelFactory = createRenteNixViewModelFactory()
        fragment.contentActionViewModelFactory = contentActionViewModelFactoryProvider.get()
        // `userActionFactory` fills the clip page's user-action slot.
        fragment.userActionViewModelFactory = userActionFactory
        // `CommentCountFactory` keeps `commentRepositoryProvider` itself, so the comment
        // repository is requested later, when the factory is used.
        fragment.commentCountFactory = app.usecase.CommentCountFactory(appComponent.commentRepositoryProvider)
        // `ClipProductUseCase`, `ClipUseCase` and `ClipRemovalUseCase` each call
        // `clipRepositoryProvider.get()` separately. Product and logger reads are likewise
        // separate per use case.
        fragment.clipProductUseCase = app.usecase.ClipProductUseCase(appComponent.clipRepositoryProvider.get(), appComponent.productRepositoryProvider.get())
        fragment.clipUseCase = app.usecase.ClipUseCase(appComponent.clipRepositoryProvider.get())
        fragment.clipRemovalUseCase = app.usecase.ClipRemovalUseCase(
            appComponent.clipRepositoryProvider.get(), appComponent.productRepositoryProvider.get(), appComponent.loggerProvider.get(),
        )
    }

    // The VOD page mirrors `ClipFragment`: the same RenteNix and content action factories. Its
    // `userActionFactory` slot is named `playbackViewModelFactory`.
    override fun injectVodFragment(fragment: VodFragment) {
        fragment.renteNixViewModelFactory = createRenteNixViewModelFactory()
        fragment.contentActionViewModelFactory = contentActionViewModelFactoryProvider.get()
        fragment.playbackViewModelFactory = userActionFactory
        fragment.joinVodProductsUseCase = JoinVodProductsUseCase(
            appComponent.vodRepositoryProvider.get(), appComponent.productRepositoryProvider.get(), appComponent.loggerProvider.get(),
        )
        // The VOD detail use case comes from the activity component's provider, read once at
        // injection.
        fragment.getVodDetailUseCase = activityComponent.vodDetailUseCaseProvider.get()
        fragment.vodStreamUseCase = VodStreamUseCase(appComponent.vodRepositoryProvider.get())
        fragment.commentCountFactory = app.usecase.CommentCountFactory(appComponent.commentRepositoryProvider)
    }

    // `snsAuth` as the leave screen's (see `snsAuthProvider`): the dialog hands it to `AlmeLiaDialogDependencies`, whose Kakao button signs in with it.
    override fun inject(fragment: show.grip.presentation.categoryselection.CategorySelectionDialogFragment) {
        // The same provider object is passed twice to `CategorySelectionFactory`. Each `get()`
        // still builds a new `ClassificationUseCase` over `timelineApiProvider`, so the two slots
        // never share one instance.
        val categories = Provider { app.usecase.ClassificationUseCase(appComponent.timelineApiProvider.get()) }
        fragment.viewModelFactory = app.categoryselection.CategorySelectionFactory(
            appComponent.throwableMessageMapperProvider,
            Provider { app.usecase.GetClassificationUseCase2(appComponent.timelineApiProvider.get()) },
            categories, categories, appComponent.applicationProvider,
        )
    }

    // A new `SnsAuth` is built for this dialog on each injection, because `snsAuthProvider` is a
    // plain lambda. The view model factory comes from an `AppComponent` method call.
    override fun inject(fragment: AlmeLiaDialogFragment) {
        fragment.snsAuth = snsAuthProvider.get()
        fragment.almeLiaViewModelFactory = appComponent.createAlmeLiaViewModelFactory()
        // `GlideLoader` is created with no arguments per injection.
        fragment.glideLoader = GlideLoader()
    }

    // The ID/password login factory is also built by an `AppComponent` method at each injection.
    override fun onIdPasswordLogin(fragment: show.grip.presentation.idpasswordlogin.IdPasswordLoginNavDestFragment) {
        fragment.viewModelFactory = appComponent.createIdPasswordLoginFactory()
    }

    // `ActivityScopeFactory` receives providers; its `UserInfoFlowUseCase` lambda builds a new use
    // case over `memberRepositoryProvider` on every `get()`.
    override fun injectActivityNavDestFragment(fragment: ActivityNavDestFragment) {
        fragment.viewModelFactory = ActivityScopeFactory(
            appComponent.applicationProvider, Provider { UserInfoFlowUseCase(appComponent.memberRepositoryProvider.get()) }, appComponent.loggerProvider,
        )
    }

    // Id 20's cached factory.
    override fun injectNoticeFilterFragment(fragment: NoticeFilterFragment) {
        fragment.viewModelFactory = noticeFilterViewModelFactoryProvider.get()
    }

    // The notice list gets three things: `userActionFactory`, a badge paging factory over the root
    // `liveChatProvider` and `notiBannerRepositoryProvider`, and an inline view model factory.
    override fun injectNoticeListFragment(fragment: NoticeListFragment) {
        fragment.userActionViewModelFactory = userActionFactory
        fragment.noticePagingUseCaseFactory = app.usecase.NotificationBadgeUseCaseFactory(appComponent.liveChatProvider, appComponent.notiBannerRepositoryProvider)
        // At each `create` the root and activity dependencies are read fresh and placed first. The
        // eight arguments from the fragment (badge use case, user actions, toast, navigator,
        // scheme, category, filter, referrer) follow unchanged.
        fragment.noticeListViewModelFactory = object : show.grip.presentation.activity.NoticeListViewModel.Factory {
            override fun create(
                notificationBadgeUseCase: app.usecase.NotificationBadgeUseCase,
                userActionViewModel: app.main.navigation.UserActionViewModel,
                commonBrabeLia: CommonBrabeLiaViewModel,
                navigator: show.grip.presentation.activity.ActivityNavigatorViewModel,
                schemeViewModel: app.scheme.viewmodel.SchemeViewModel,
                noticeCategory: show.grip.domain.model.NoticeCategory,
                noticeFilter: show.grip.domain.model.NoticeFilter,
                referrer: show.grip.domain.model.Referrer,
            ) = show.grip.presentation.activity.NoticeListViewModel(
                appComponent.applicationProvider.get(),
                app.usecase.CardUseCase(appComponent.cardRepositoryProvider.get()),
                app.usecase.NotiUseCase(appComponent.notiBannerRepositoryProvider.get()),
                UserInfoFlowUseCase(appComponent.memberRepositoryProvider.get()),
                activityComponent.userNameUseCaseProvider.get(),
                appComponent.throwableMessageMapperProvider.get(),
                appComponent.loggerProvider.get(),
                app.usecase.BannerStatisticsUseCase(appComponent.statisticsRepositoryProvider.get()),
                app.usecase.LoginStatusUseCase(appComponent.memberRepositoryProvider.get()),
                app.usecase.LiveActivatedInfoUseCase(appComponent.userRepositoryProvider.get()),
                activityComponent.contentFetchUseCaseProvider.get(),
                notificationBadgeUseCase, userActionViewModel, commonBrabeLia, navigator, schemeViewModel, noticeCategory, noticeFilter, referrer,
            )
        }
    }

    // Three banner lambdas: two over `bannerRepositoryProvider` and one over
    // `statisticsRepositoryProvider`, each built when the factory calls `get()`.
    override fun onBannerShown(fragment: BottomBannerDialogFragment) {
        fragment.bottomBannerViewModelFactory = app.banner.factory.BottomBannerViewModelFactory(
            appComponent.applicationProvider,
            Provider { app.usecase.BannerFlowFunction(appComponent.bannerRepositoryProvider.get()) },
            Provider { app.usecase.BannerExcludeUseCase(appComponent.bannerRepositoryProvider.get()) },
            Provider { app.usecase.BannerStatisticsUseCase(appComponent.statisticsRepositoryProvider.get()) },
            appComponent.loggerProvider,
        )
    }

    // The comment dialog's count factory is stored in a field named `presenter` and holds
    // `commentRepositoryProvider`.
    override fun handleCommentDialog(dialogFragment: ContentCommentDialogFragment) {
        dialogFragment.presenter = app.usecase.CommentCountFactory(appComponent.commentRepositoryProvider)
        // Each `create` builds `NeedShowTimeTagToolTipGuide` and `SetShowTimeTagToolTipGuide`,
        // each over its own `guidePrefsProvider.get()`, and a login check from a new
        // `GetAuthUserId`.
        dialogFragment.viewModelFactory = object : show.grip.presentation.comment.content.CommentViewModel.CommentViewModelFactory {
            override fun create(
                getCommentCount: app.usecase.CommentListUseCase2,
                playType: show.grip.domain.model.PlayType,
                commentSharedViewModel: show.grip.presentation.comment.CommentSharedViewModel,
                commentTimeTagSharedViewModel: show.grip.presentation.comment.CommentTimeTagSharedViewModel,
                commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
            ) = show.grip.presentation.comment.content.CommentViewModel(
                appComponent.applicationProvider.get(),
                IsLoggedIn(GetAuthUserId(appComponent.userEntityWriterProvider.get())),
                appComponent.throwableMessageMapperProvider.get(),
                app.usecase.NeedShowTimeTagToolTipGuide(appComponent.guidePrefsProvider.get()),
                app.usecase.SetShowTimeTagToolTipGuide(appComponent.guidePrefsProvider.get()),
                getCommentCount, playType, commentSharedViewModel, commentTimeTagSharedViewModel, commonBrabeLiaViewModel,
            )
        }
    }

    override fun handleCommentList(commentListFragment: ContentCommentListFragment) {
        // `comments` is the provider, not a repository. Each `CommentUseCaseFactory` holds it plus
        // a lambda that pairs a repository with a `PlayType` into one use case, so nothing is
        // built until the fragment calls a factory with its play type.
        val comments = appComponent.commentRepositoryProvider
        // Each assignment pairs one fragment field with one use case constructor. For example,
        // `binding2` yields `CommentsByPlayTypeUseCase` and `commentAdapter` yields
        // `CommentsByPlayType`.
        commentListFragment.binding2 = app.usecase.CommentUseCaseFactory(comments) { repository, playType -> app.usecase.CommentsByPlayTypeUseCase(repository, playType) }
        commentListFragment.commentAdapter = app.usecase.CommentUseCaseFactory(comments) { repository, playType -> app.usecase.CommentsByPlayType(repository, playType) }
        commentListFragment.replyAdapter = app.usecase.CommentUseCaseFactory(comments) { repository, playType -> app.usecase.GetComments(repository, playType) }
        commentListFragment.emojiAdapter = app.usecase.CommentUseCaseFactory(comments) { repository, playType -> app.usecase.CommentListLoader(repository, playType) }
        commentListFragment.commentMenuHandler = app.usecase.CommentUseCaseFactory(comments) { repository, playType -> app.usecase.CommentUseCase2(repository, playType) }
        // Two of these factories build use cases from the bare `usecase` package:
        // `UseCaseForGetNextCommentsItem` here and `UseCaseForDeleteReply` further down.
        commentListFragment.reportHandler = app.usecase.CommentUseCaseFactory(comments) { repository, playType -> usecase.UseCaseForGetNextCommentsItem(repository, playType) }
        commentListFragment.commentTagHelper = app.usecase.CommentUseCaseFactory(comments) { repository, playType -> app.usecase.CommentPagingUseCase(repository, playType) }
        commentListFragment.commentStatusBinder = app.usecase.CommentUseCaseFactory(comments) { repository, playType -> app.usecase.CommentReplyUseCase(repository, playType) }
        commentListFragment.commentTextWatcher = app.usecase.CommentUseCaseFactory(comments) { repository, playType -> app.usecase.CommentPostUseCaseImpl(repository, playType) }
        commentListFragment.commentDiffer = app.usecase.CommentUseCaseFactory(comments) { repository, playType -> app.usecase.ContentCommentUseCase(repository, playType) }
        commentListFragment.commentImageLoader = app.usecase.CommentUseCaseFactory(comments) { repository, playType -> app.usecase.CommentCountLoader(repository, playType) }
        commentListFragment.commentSnackbarHelper = app.usecase.CommentUseCaseFactory(comments) { repository, playType -> usecase.UseCaseForDeleteReply(repository, playType) }
        commentListFragment.commentDialogLauncher = app.usecase.CommentUseCaseFactory(comments) { repository, playType -> app.usecase.CommentByPlayTypeUseCase(repository, playType) }
        // The view model factory is the private `commentListViewModelFactory` object declared
        // after this method. It is initialized during construction, so it is set by the time any
        // injection runs.
        commentListFragment.viewModelFactory = commentListViewModelFactory
    }

    /** The comment list's view model (content and review comment lists share it). */
    private val commentListViewModelFactory = object : comment.list.CommentListViewModel.Factory {
        // Forwards the thirteen comment use cases, the view models and the display arguments
        // unchanged. It adds only the application, a `GetAuthUserId`, an `IsLoggedIn` over a
        // second `GetAuthUserId`, and `sharedRepository`, all read at each `create`. A null
        // `focusSeq` stays null.
        override fun create(
            getComments: app.usecase.CommentStreamUseCase,
            loadComments: app.usecase.CompletableUseCase<Long>,
            loadInitialComments: app.usecase.SingleUseCase<Unit, *>,
            loadFinalComments: app.usecase.SingleLongUseCase,
            loadPrevComments: app.usecase.CompletableUseCase<Long>,
            loadNextComments: app.usecase.CompletableUseCase<Long>,
            addComment: app.usecase.ContentPagingUseCase,
            addReply: app.usecase.ReplyCommentUseCase,
            editComment: app.usecase.CommentPostUseCase,
            editReply: app.usecase.CommentWriteUseCase,
            removeComment: app.usecase.CompletableUseCase<Long>,
            removeReply: app.usecase.CompletableUseCase<Long>,
            reportComment: app.usecase.CommentListUseCase3,
            commentSharedViewModel: show.grip.presentation.comment.CommentSharedViewModel,
            commentTimeTagSharedViewModel: show.grip.presentation.comment.CommentTimeTagSharedViewModel,
            commentInputSharedViewModel: show.grip.presentation.inputtext.inputComment.CommentInputSharedViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel,
            focusSeq: Long?,
            ownerId: String,
            isOwnerView: Boolean,
            commentTheme: comment.list.CommentColorScheme,
        ) = comment.list.CommentListViewModel(
            appComponent.applicationProvider.get(),
            GetAuthUserId(appComponent.userEntityWriterProvider.get()),
            IsLoggedIn(GetAuthUserId(appComponent.userEntityWriterProvider.get())),
            appComponent.sharedRepository,
            getComments, loadComments, loadInitialComments, loadFinalComments, loadPrevComments, loadNextComments, addComment, addReply,
            editComment, editReply, removeComment, removeReply, reportComment, commentSharedViewModel, commentTimeTagSharedViewModel,
            commentInputSharedViewModel, commonBrabeLia, focusSeq, ownerId, isOwnerView, commentTheme,
        )
    }

    /** The review comment list: the comment list's view model on the review comment repository, bound to the review. */
    override fun inject(reviewCommentListFragment: ReviewCommentListFragment) {
        // Review comments use `reviewCommentRepositoryProvider` and bind a review sequence instead
        // of a `PlayType`. Each `ReviewCommentUseCaseFactory` defers building until the fragment
        // supplies `reviewSeq`.
        val comments = appComponent.reviewCommentRepositoryProvider
        reviewCommentListFragment.getCommentsFactory = app.usecase.ReviewCommentUseCaseFactory(comments) { repository, reviewSeq -> app.usecase.CommentsByLiveUseCase(repository, reviewSeq) }
        reviewCommentListFragment.loadCommentsFactory = app.usecase.ReviewCommentUseCaseFactory(comments) { repository, reviewSeq -> app.usecase.CommentReplies(repository, reviewSeq) }
        reviewCommentListFragment.loadInitialCommentsFactory = app.usecase.ReviewCommentUseCaseFactory(comments) { repository, reviewSeq -> app.usecase.ListComments(repository, reviewSeq) }
        reviewCommentListFragment.loadFinalCommentsFactory = app.usecase.ReviewCommentUseCaseFactory(comments) { repository, reviewSeq -> app.usecase.CommentQuery(repository, reviewSeq) }
        reviewCommentListFragment.loadPrevCommentsFactory = app.usecase.ReviewCommentUseCaseFactory(comments) { repository, reviewSeq -> app.usecase.CommentCountUseCase(repository, reviewSeq) }
        // `loadNext` has no named use case class here. An anonymous `CompletableUseCase` binds
        // `reviewSeq` from the factory and takes the view model's `Long` at each `execute`.
        reviewCommentListFragment.loadNextCommentsFactory = app.usecase.ReviewCommentUseCaseFactory(comments) { repository, reviewSeq ->
            object : app.usecase.CompletableUseCase<Long> {
                // Returns whatever `fetchReportCount` returns for the bound `reviewSeq` and the
                // passed `param`. Calling with param 20 on review 7 calls `fetchReportCount(7,
                // 20)`.
                override fun execute(param: Long) = repository.fetchReportCount(reviewSeq, param)
            }
        }
        reviewCommentListFragment.addCommentFactory = app.usecase.ReviewCommentUseCaseFactory(comments) { repository, reviewSeq -> app.usecase.CommentListUseCase4(repository, reviewSeq) }
        reviewCommentListFragment.addReplyFactory = app.usecase.ReviewCommentUseCaseFactory(comments) { repository, reviewSeq -> app.usecase.CommentListUseCase5(repository, reviewSeq) }
        reviewCommentListFragment.editCommentFactory = app.usecase.ReviewCommentUseCaseFactory(comments) { repository, reviewSeq -> app.usecase.CommentActionUseCase2(repository, reviewSeq) }
        reviewCommentListFragment.editReplyFactory = app.usecase.ReviewCommentUseCaseFactory(comments) { repository, reviewSeq -> app.usecase.ReviewReplyUseCase(repository, reviewSeq) }
        reviewCommentListFragment.removeCommentFactory = app.usecase.ReviewCommentUseCaseFactory(comments) { repository, reviewSeq -> app.usecase.CommentLikeUpdateUseCase(repository, reviewSeq) }
        reviewCommentListFragment.removeReplyFactory = app.usecase.ReviewCommentUseCaseFactory(comments) { repository, reviewSeq -> app.usecase.CommentPage(repository, reviewSeq) }
        reviewCommentListFragment.reportCommentFactory = app.usecase.ReviewCommentUseCaseFactory(comments) { repository, reviewSeq -> app.usecase.CommentLikeUseCase(repository, reviewSeq) }
        // The same `commentListViewModelFactory` object as the content comment list; only the
        // thirteen factories assigned above differ between the two lists.
        reviewCommentListFragment.viewModelFactory = commentListViewModelFactory
    }

    override fun inject(reviewCommentNavDestFragment: ReviewCommentNavDestFragment) {
        // A new `AppNavigator` is created per injection with no arguments.
        reviewCommentNavDestFragment.navigator = navigation.AppNavigator()
        // `CommentReviewViewModel` gets a `LoginStatusUseCase` built at each `create`. The comment
        // count use case is passed in by the fragment, which gets it from `getReviewCountFactory`
        // below.
        reviewCommentNavDestFragment.viewModelFactory = object : show.grip.presentation.comment.review.CommentReviewViewModel.Factory {
            override fun create(
                getCommentCount: app.usecase.CommentUseCase,
                commentSharedViewModel: show.grip.presentation.comment.CommentSharedViewModel,
            ) = show.grip.presentation.comment.review.CommentReviewViewModel(
                appComponent.applicationProvider.get(),
                app.usecase.LoginStatusUseCase(appComponent.memberRepositoryProvider.get()),
                getCommentCount, commentSharedViewModel,
            )
        }
        // Binds `CommentUseCase` to the review sequence, over the review comment repository
        // provider.
        reviewCommentNavDestFragment.getReviewCountFactory =
            app.usecase.ReviewCommentUseCaseFactory(appComponent.reviewCommentRepositoryProvider) { repository, reviewSeq -> app.usecase.CommentUseCase(repository, reviewSeq) }
    }

    override fun inject(fragment: ContentExhibitionNavDestFragment) {
        // At each `create` the exhibition view model reads the activity's user name and auto-play
        // providers and this component's `getShoppingCountUseCaseProvider`. The two classification
        // use cases share the timeline API; `exhibitionId` and three view models come from the
        // fragment.
        fragment.viewModelFactory = object : show.grip.presentation.contentexhibition.ContentExhibitionViewModel.ContentExhibitionViewModelFactory {
            override fun create(
                commonBrabeLia: CommonBrabeLiaViewModel,
                navigator: show.grip.presentation.contentexhibition.ContentExhibitionNavigatorViewModel,
                lifecycleHandle: LifecycleHandle,
                exhibitionId: Long,
            ) = show.grip.presentation.contentexhibition.ContentExhibitionViewModel(
                appComponent.applicationProvider.get(),
                activityComponent.userNameUseCaseProvider.get(),
                app.usecase.ClassificationFunction(appComponent.timelineApiProvider.get()),
                app.usecase.Classification(appComponent.timelineApiProvider.get()),
                usecase.ContentsByExhibitionPagingFactory(appComponent.gaugeCallFactoryProvider.get()),
                activityComponent.autoPlayOnDataProvider.get(),
                getShoppingCountUseCaseProvider.get(),
                appComponent.throwableMessageMapperProvider.get(),
                commonBrabeLia,
                navigator,
                lifecycleHandle,
                exhibitionId,
            )
        }
    }

    override fun inject(fragment: ContentNotificationFragment) {
        // `ContentNotificationViewModelFactory` is given lambdas, so `GetContentOwnerId` and
        // `GetTorvaDex` each read their four repositories only when the factory requests them.
        fragment.factory = contentnotification.ContentNotificationViewModelFactory(
            appComponent.applicationProvider,
            Provider { GetAuthUserId(appComponent.userEntityWriterProvider.get()) },
            Provider {
                usecase.GetContentOwnerId(
                    appComponent.userRepositoryProvider.get(), appComponent.galnoToRepositoryProvider.get(),
                    appComponent.vodRepositoryProvider.get(), appComponent.clipRepositoryProvider.get(),
                )
            },
            Provider {
                usecase.GetTorvaDex(
                    appComponent.userRepositoryProvider.get(), appComponent.galnoToRepositoryProvider.get(),
                    appComponent.vodRepositoryProvider.get(), appComponent.clipRepositoryProvider.get(),
                )
            },
            Provider { usecase.GetContentRollingQnA(app.usecase.ContentQnAUseCase3(appComponent.contentRepositoryProvider.get())) },
            Provider { appComponent.sharedRepository },
            appComponent.loggerProvider,
        )
    }

    override fun bindFragment(briviZoTabFragment: BriviZoTabFragment) {
        // `errorMessageConverter` receives `appComponent.sharedRepository` as a direct field read.
        briviZoTabFragment.errorMessageConverter = appComponent.sharedRepository
        // A fresh, uncached `SwitchingProvider` with id 48 is built and asked once, so the
        // `RecommendedContentFactory` it returns is new for this injection.
        briviZoTabFragment.viewModelFactory = SwitchingProvider<RecommendedContentTabViewModel.Factory>(
            appComponent, activityModule, activityComponent, this, 48,
        ).get()
    }

    override fun bindFragment(briviZoFragment: BriviZoFragment) {
        briviZoFragment.errorMessageConverter = appComponent.sharedRepository
        // Same shape as the tab fragment, with id 49 building `RecommendedFeedFactory`.
        briviZoFragment.viewModelFactory = SwitchingProvider<app.recommend.BriviZoViewModel.Factory>(
            appComponent, activityModule, activityComponent, this, 49,
        ).get()
    }

    override fun injectProductListAndCartDialogFragment(fragment: ProductListAndCartDialogFragment) {
        // Id 46 gives the player's product and cart dialog `ContentPlayProductsFactory2`. The feed
        // dialog below gets id 47's `ContentPlayProductsFactory`, a different factory type.
        fragment.viewModelFactory = SwitchingProvider<show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel2.ContentPlayProductsViewModelFactory>(
            appComponent, activityModule, activityComponent, this, 46,
        ).get()
    }

    override fun injectFeedProductListAndCartDialogFragment(fragment: show.grip.presentation.contentplayproducts.FeedProductListAndCartDialogFragment) {
        fragment.viewModelFactory = SwitchingProvider<show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel.ContentPlayProductsFactory>(
            appComponent, activityModule, activityComponent, this, 47,
        ).get()
    }

    override fun injectRallaVexListFragment(fragment: co.dalleno.feed.ui.following.fragment.RallaVexListFragment) {
        // The RallaVex list and the feed recommend list each get a new `FeedProductListFactory`,
        // stored in differently named fields.
        fragment.feedProductListAndCartDialogCreator = app.factories.FeedProductListFactory()
    }

    override fun injectFeedRecommendListFragment(fragment: co.dalleno.feed.ui.recommend.fragment.FeedRecommendListFragment) {
        fragment.dialogFactory = app.factories.FeedProductListFactory()
    }

    // Id 42, uncached: every `get()` builds a `GameCommandUseCase` over `gameRepositoryProvider`.
    // The live factory, the edit-game dialog and the game/chat input all read this provider.
    @JvmField
    val gameCommandUseCaseProvider: Provider<app.usecase.GameCommandUseCase> = SwitchingProvider(appComponent, activityModule, activityComponent, this, 42)

    override fun showGame(gameFragment: GameFragment) {
        // The game view model takes the application and the throwable mapper from the root. The
        // shared game view model, toast view model, `productUUID` and viewing type come from the
        // fragment.
        gameFragment.viewModelFactory = object : show.grip.presentation.game.GameViewModel.Factory {
            override fun create(
                gameSharedViewModel: show.grip.presentation.game.GameSharedViewModel,
                commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
                productUUID: String,
                contentViewingType: show.grip.domain.model.ContentViewingType,
            ) = show.grip.presentation.game.GameViewModel(
                appComponent.applicationProvider.get(), appComponent.throwableMessageMapperProvider.get(),
                gameSharedViewModel, commonBrabeLiaViewModel, productUUID, contentViewingType,
            )
        }
    }

    override fun inject(fragment: EditGameInfoDialogFragment) {
        // Each `create` gets a new `GameCommandUseCase` from `gameCommandUseCaseProvider`, along
        // with `sharedRepository`, the toast view model, the content id and the game type.
        fragment.viewModelFactory = object : show.grip.presentation.gamestart.EditGameInfoDialogViewModel.Factory {
            override fun create(brabeLia: CommonBrabeLiaViewModel, contentId: String, gameType: co.dalleno.common.type.GameType) =
                show.grip.presentation.gamestart.EditGameInfoDialogViewModel(
                    appComponent.applicationProvider.get(), gameCommandUseCaseProvider.get(), appComponent.sharedRepository,
                    brabeLia, contentId, gameType,
                )
        }
    }

    // Ids 43, 44 and 45 are the auction, initial quiz and OX start dialogs' factories. Each is
    // cached by its own SingleCheck wrapper.
    val auctionStartFactoryProvider: Provider<show.grip.presentation.gamestart.auction.AuctionStartViewModel.AuctionStartViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.gamestart.auction.AuctionStartViewModel.AuctionStartViewModelFactory>(appComponent, activityModule, activityComponent, this, 43))

    override fun onAuctionStart(fragment: AuctionStartDialogFragment) {
        fragment.viewModelFactory = auctionStartFactoryProvider.get()
    }

    val initialQuizStartFactoryProvider: Provider<show.grip.presentation.gamestart.initial.InitialQuizStartViewModel.InitialQuizStartViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.gamestart.initial.InitialQuizStartViewModel.InitialQuizStartViewModelFactory>(appComponent, activityModule, activityComponent, this, 44))

    override fun inject(fragment: InitialQuizStartDialogFragment) {
        fragment.viewModelFactory = initialQuizStartFactoryProvider.get()
    }

    val oxStartFactoryProvider: Provider<show.grip.presentation.gamestart.ox.OxStartViewModel.OxStartViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.gamestart.ox.OxStartViewModel.OxStartViewModelFactory>(appComponent, activityModule, activityComponent, this, 45))

    override fun inject(fragment: OxStartDialogFragment) {
        fragment.viewModelFactory = oxStartFactoryProvider.get()
    }

    // The coupon list page's opener (`LiveCouponListOpener`, which reads ids the profile view model
    // doesn't hold) is out, and nothing in the profile page asks for it: the listener does nothing.
    override fun inject(fragment: show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment) {
        fragment.listener = object : show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileViewModel.ProfileListener {
            override fun onClickDetailTitleCoupon(coupons: List<app.model7.GiveableCouponInfo>) = Unit
        }
    }

    // Id 9430 maps to `LiveCouponListFactory`, the last numbered branch before the `else` in
    // `SwitchingProvider.get`.
    val liveCouponListFactoryProvider: Provider<app.callback3.LiveCouponListViewModel.ViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<app.callback3.LiveCouponListViewModel.ViewModelFactory>(appComponent, activityModule, activityComponent, this, 9430))

    override fun bindCouponList(liveCouponListFragment: show.grip.presentation.dortadex.livecouponlist.view.fragment.LiveCouponListFragment) {
        liveCouponListFragment.viewModelFactory = liveCouponListFactoryProvider.get()
    }

    // Written inline as `GameAndChatInputFactory` (out: reads use-case providers this component lacks).
    override fun onGameAndChatInput(dialog: GameAndChatInputDialogFragment) {
        // Each `create` reads `gameRepositoryProvider` twice (game list, game by type) and
        // `mainRepositoryProvider` twice (guide summary, guide state). The eight fragment
        // arguments are appended after them.
        dialog.viewModelFactory = object : show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel.ViewModelFactory {
            override fun create(
                gameAndChatInputSharedViewModel: show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputSharedViewModel,
                commonBrabeLia: CommonBrabeLiaViewModel,
                lifecycleHandle: androidx.lifecycle.LifecycleHandle,
                contentId: String,
                isChatVisible: Boolean,
                isGuideInitiallyShown: Boolean,
                isGameInputDisabled: Boolean,
                isGameSelectEnabled: Boolean,
            ) = show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel(
                appComponent.applicationProvider.get(),
                app.usecase.GameListUseCase(appComponent.gameRepositoryProvider.get()),
                app.usecase.GameByTypeUseCase(appComponent.gameRepositoryProvider.get()),
                app.usecase.GetGuideSummary(appComponent.mainRepositoryProvider.get()),
                app.usecase.GuideStateUseCase(appComponent.mainRepositoryProvider.get()),
                gameCommandUseCaseProvider.get(),
                appComponent.throwableMessageMapperProvider.get(),
                appComponent.loggerProvider.get(),
                gameAndChatInputSharedViewModel, commonBrabeLia, lifecycleHandle, contentId,
                isChatVisible, isGuideInitiallyShown, isGameInputDisabled, isGameSelectEnabled,
            )
        }
    }

    // Written inline: `MyShoppingFactory` builds another shape of the view model.
    override fun inject(fragment: MyShoppingFragment) {
        // Built inline per injection. Each `create` reads the repositories once and shares them
        // across the use cases of that one view model.
        fragment.myShoppingViewModelFactory = object : show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel.ViewModelFactory {
            override fun create(
                myShoppingSharedViewModel: show.grip.presentation.main.mypage.myshopping.MyShoppingSharedViewModel,
                schemeViewModel: app.scheme.viewmodel.SchemeViewModel,
                commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
                navigatorViewModel: show.grip.presentation.main.mypage.myshopping.MyShoppingNavigatorViewModel,
                profileSharedViewModel: co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel,
                lifecycleHandle: androidx.lifecycle.LifecycleHandle,
            ): show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel {
                // `profileRepository` is `clockProvider`'s instance, read once per `create` and
                // shared by `ProfileUseCase2`, `ProfileUseCase5` and `ProfileLoader`.
                val profileRepository = appComponent.clockProvider.get()
                // One shopping repository instance backs both `ShoppingUseCase2` and
                // `ShoppingUseCase` for this view model.
                val shoppingRepository = appComponent.shoppingRepositoryProvider.get()
                return show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel(
                    appComponent.applicationProvider.get(),
                    activityComponent.userNameUseCaseProvider.get(),
                    app.usecase.ProfileUseCase2(profileRepository),
                    ProfileUseCase5(profileRepository),
                    app.usecase.ShoppingUseCase2(shoppingRepository),
                    app.usecase.ShoppingUseCase(shoppingRepository),
                    appComponent.throwableMessageMapperProvider.get(),
                    app.usecase.ProfileLoader(profileRepository),
                    app.usecase.BannerStatisticsUseCase(appComponent.statisticsRepositoryProvider.get()),
                    appComponent.loggerProvider.get(),
                    app.usecase.LoginStatusUseCase(appComponent.memberRepositoryProvider.get()),
                    schemeViewModel,
                    commonBrabeLiaViewModel,
                    navigatorViewModel,
                    profileSharedViewModel,
                    lifecycleHandle,
                )
            }
        }
    }

    override fun accept(fragment: StoreFragment) {
        // Id 36 builds `StoreFactory` from a fresh `SwitchingProvider`, so no object is cached on
        // the component for later calls.
        fragment.assistedFactory = SwitchingProvider<show.grip.presentation.main.store.StoreViewModel.Factory>(
            appComponent, activityModule, activityComponent, this, 36,
        ).get()
    }

    override fun inject(fragment: MainTabShoppingWebFragment) {
        // Id 33's factory builds `ShoppingWebViewModel` from the web-flow dependency set plus
        // `appComponent.shareSetFactory`.
        fragment.viewModelFactory = SwitchingProvider<show.grip.presentation.main.store.shopping.ShoppingWebViewModel.Factory>(
            appComponent, activityModule, activityComponent, this, 33,
        ).get()
    }

    /** The web dialogs' view model factory (paid-service policy, product options, user coupon, web node). */
    val webFlowDialogFactoryProvider: Provider<show.grip.presentation.web.dialog.WebFlowDialogViewModel.Factory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.web.dialog.WebFlowDialogViewModel.Factory>(appComponent, activityModule, activityComponent, this, 37))

    override fun onTalleNexDialog(fragment: PaidServicePolicyDialogFragment) {
        // The id 37 web dialog factory (cached) plus a `WebFetcher` over
        // `mediaRepositoryProvider`. The terms dialog below receives the same pair under the field
        // names `assistedFactory` and `webFlowCoordinator`.
        fragment.webViewModelFactory = webFlowDialogFactoryProvider.get()
        fragment.dialogViewModel = app.usecase.WebFetcher(appComponent.mediaRepositoryProvider.get())
    }

    override fun onTermsAgreed(dialog: show.grip.presentation.agreeterms.VelroToDialogFragment) {
        dialog.assistedFactory = webFlowDialogFactoryProvider.get()
        dialog.webFlowCoordinator = app.usecase.WebFetcher(appComponent.mediaRepositoryProvider.get())
    }

    override fun onProductOptionsReady(fragment: ProductOptionsDialogFragment) {
        // A `ProductWebUseCase` stored as `tracker`, and the same cached web dialog factory.
        fragment.tracker = app.usecase.ProductWebUseCase(appComponent.mediaRepositoryProvider.get())
        fragment.webDialogFactory = webFlowDialogFactoryProvider.get()
    }

    override fun injectInto(reviewDetailNavDestFragment: ReviewDetailNavDestFragment) {
        // `comments` is the review comment repository provider. Each factory below calls
        // `comments.get()` inside `create`, so the repository is read per `reviewSeq` request
        // rather than at injection.
        val comments = appComponent.reviewCommentRepositoryProvider
        // These six factories each map a `reviewSeq` to one use case, using the same classes the
        // review comment list uses for add reply, edit reply, edit comment, remove comment, remove
        // reply and report comment.
        reviewDetailNavDestFragment.factory = object : app.usecase.AddReplyFactory {
            override fun create(reviewSeq: Long) = app.usecase.CommentListUseCase5(comments.get(), reviewSeq)
        }
        reviewDetailNavDestFragment.navigator = object : commentedit.EditCommentFactory {
            override fun create(reviewSeq: Long) = app.usecase.ReviewReplyUseCase(comments.get(), reviewSeq)
        }
        reviewDetailNavDestFragment.imageLoader = object : app.measurement.service.EditReplyFactory {
            override fun create(reviewSeq: Long) = app.usecase.CommentActionUseCase2(comments.get(), reviewSeq)
        }
        reviewDetailNavDestFragment.viewFactory = object : app.usecase.RemoveCommentFactory {
            override fun create(reviewSeq: Long) = app.usecase.CommentLikeUpdateUseCase(comments.get(), reviewSeq)
        }
        reviewDetailNavDestFragment.adapterFactory = object : app.usecase.RemoveReplyFactory {
            override fun create(reviewSeq: Long) = app.usecase.CommentPage(comments.get(), reviewSeq)
        }
        reviewDetailNavDestFragment.dialogFactory = object : app.usecase.ReportCommentFactory {
            override fun create(reviewSeq: Long) = app.usecase.CommentLikeUseCase(comments.get(), reviewSeq)
        }
        // `userActionFactory` fills the comment view-model slot.
        reviewDetailNavDestFragment.commentViewModelFactory = userActionFactory
        // `reviewActionViewModelFactory` is a private object declared after this method; it is
        // already initialized when injection runs.
        reviewDetailNavDestFragment.reviewActionViewModelFactory = reviewActionViewModelFactory
        // The SAM lambda receives the six comment use cases built by the factories above, the view
        // models, `reviewId` and `reservationKey`. It places them after the review, product and
        // member use cases it builds from the root.
        reviewDetailNavDestFragment.decorationFactory = show.grip.presentation.reviewdetail.ReviewDetailViewModel.ReviewDetailViewModelFactory {
                addReply, editReply, editComment, removeComment, removeReply, reportComment, userActionViewModel, reviewActionViewModel,
                commentInputSharedViewModel, reviewDetailNavigatorViewModel, commonBrabeLia, reviewId, reservationKey ->
            val reviews = appComponent.reviewRepositoryProvider.get()
            // `reviews` and `member` are read once per `create`. They back the four review use
            // cases and the three member use cases of one view model.
            val member = appComponent.memberRepositoryProvider.get()
            show.grip.presentation.reviewdetail.ReviewDetailViewModel(
                appComponent.applicationProvider.get(),
                app.usecase.ReviewUseCase(reviews), app.usecase.ReviewById(reviews), app.usecase.ReviewSummary(reviews), app.usecase.WriteReviewUseCase(reviews),
                app.usecase.GetUserUseCase(member),
                app.usecase.ProductReviewUseCase(appComponent.productRepositoryProvider.get()), app.usecase.ProductReviewFunction(appComponent.productRepositoryProvider.get()),
                app.usecase.ContentFetchUseCase(appComponent.gaugeCallFactoryProvider.get()),
                app.usecase.UserNameUseCase(member), app.usecase.LoginStatusUseCase(member), followedUsersUseCaseProvider.get(),
                appComponent.throwableMessageMapperProvider.get(),
                addReply, editReply, editComment, removeComment, removeReply, reportComment, userActionViewModel, reviewActionViewModel,
                commentInputSharedViewModel, reviewDetailNavigatorViewModel, commonBrabeLia, reviewId, reservationKey,
            )
        }
    }

    /** Review like and report, with the toast shower the screen gives. */
    private val reviewActionViewModelFactory = object : app.main.navigation.ReviewActionViewModel.ReviewActionViewModelFactory {
        // Each `create` builds a login check and two review use cases, each over its own
        // `reviewRepositoryProvider.get()`. The toast view model is the only argument from the
        // caller.
        override fun create(commonBrabeLia: CommonBrabeLiaViewModel) = app.main.navigation.ReviewActionViewModel(
            appComponent.applicationProvider.get(),
            app.usecase.LoginStatusUseCase(appComponent.memberRepositoryProvider.get()),
            app.usecase.ReviewReportUseCase(appComponent.reviewRepositoryProvider.get()),
            app.usecase.ReviewListUseCase2(appComponent.reviewRepositoryProvider.get()),
            appComponent.throwableMessageMapperProvider.get(),
            commonBrabeLia,
        )
    }

    /** Whether the signed-in user follows a user, as the unfollow dialog's factory reads it. */
    @JvmField
    val followedUsersUseCaseProvider: Provider<app.usecase.FollowedUsersUseCase> = Provider { app.usecase.FollowedUsersUseCase(appComponent.jobProvider.get()) }

    // Id 34 builds `UnfollowDialogFactory`; the fragment stores it as `argsFactory`.
    val unfollowDialogFactoryProvider: Provider<show.grip.presentation.unfollowdialog.UnfollowDialogViewModel.UnfollowDialogFactory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.unfollowdialog.UnfollowDialogViewModel.UnfollowDialogFactory>(appComponent, activityModule, activityComponent, this, 34))

    override fun inject(fragment: UnfollowDialogFragment) {
        fragment.argsFactory = unfollowDialogFactoryProvider.get()
    }

    // Id 27 builds `StringKeyedFactory`, typed as `UserWebFetchFactory`. The user coupon dialog
    // gets it for its shared view model, along with the cached web dialog factory.
    val userWebFetchFactoryProvider: Provider<app.usecase.UserWebFetchUseCase.UserWebFetchFactory> =
        SingleCheck.provider(SwitchingProvider<app.usecase.UserWebFetchUseCase.UserWebFetchFactory>(appComponent, activityModule, activityComponent, this, 27))

    override fun inject(fragment: UserCouponDialogFragment) {
        fragment.sharedViewModelFactory = userWebFetchFactoryProvider.get()
        fragment.webDialogViewModelFactory = webFlowDialogFactoryProvider.get()
    }

    /** The category filter dialog's view model: the web dialog's dependencies plus the user's category page. */
    override fun inject(fragment: show.grip.presentation.categoryfilterselection.CategoryFilterSelectionDialogFragment) {
        // The filter view model builds its web use cases through the companion builders with
        // `this@FragmentInjector`. Inside the anonymous object, a bare `this` would be the factory
        // object, not the component.
        fragment.viewModelFactory = object : show.grip.presentation.categoryfilterselection.CategoryFilterSelectionViewModel.Factory {
            override fun create(
                schemeViewModel: app.scheme.viewmodel.SchemeViewModel,
                inAppReviewViewModel: show.grip.presentation.InAppReviewViewModel,
                toastViewModel: CommonBrabeLiaViewModel,
                navigatorViewModel: show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel,
                lifecycleHandle: LifecycleHandle,
                savedStateHandle: SavedStateHandle,
                sharedViewModel: show.grip.presentation.categoryfilterselection.CategoryFilterSelectionSharedViewModel,
                userId: String,
                seq: Long,
            ) = show.grip.presentation.categoryfilterselection.CategoryFilterSelectionViewModel(
                appComponent.applicationProvider.get(),
                activityComponent.userNameUseCaseProvider.get(),
                app.usecase.CategoryFilterWebDestinationFactory(appComponent.mediaRepositoryProvider.get()),
                activityComponent.loginStatusUseCaseProvider.get(),
                app.usecase.WebUrlFlowUseCase(appComponent.mediaRepositoryProvider.get()),
                activityComponent.deepLinkResolverProvider.get(),
                appComponent.homeDomainProvider.get(),
                createShareUseCase(this@FragmentInjector),
                createWebPaymentUseCase(this@FragmentInjector),
                appComponent.networkProvider.get(),
                app.dialog3.FeedTemplateMapper(),
                activityComponent.navigatorProvider.get(),
                loginStateUseCaseProvider.get(),
                createWebSettingsUseCase(this@FragmentInjector),
                createEventLogUseCase(this@FragmentInjector),
                appComponent.tokenManagerProvider.get(),
                appComponent.deviceInfoProvider.get(),
                activityComponent.argumentStoreProvider.get(),
                schemeViewModel, inAppReviewViewModel, toastViewModel, navigatorViewModel,
                lifecycleHandle, savedStateHandle, sharedViewModel, userId, seq,
            )
        }
    }

    override fun injectWebNodeDialogFragment(fragment: WebNodeDialogFragment) {
        // `WebUrlFlowUseCase` is stored in a field named `tracker`; the view model factory is the
        // cached id 37 factory.
        fragment.tracker = app.usecase.WebUrlFlowUseCase(appComponent.mediaRepositoryProvider.get())
        fragment.viewModelFactory = webFlowDialogFactoryProvider.get()
    }

    // Ids 22 to 24 are the follower, following and recommend user list factories. Each list
    // fragment also gets `userActionFactory` for its row actions.
    val followerUserListFactoryProvider: Provider<FollowingUsersViewModel.Factory> =
        SingleCheck.provider(SwitchingProvider<FollowingUsersViewModel.Factory>(appComponent, activityModule, activityComponent, this, 22))

    val followingUserListFactoryProvider: Provider<FollowingUserListViewModel.Factory> =
        SingleCheck.provider(SwitchingProvider<FollowingUserListViewModel.Factory>(appComponent, activityModule, activityComponent, this, 23))

    val recommendUserListFactoryProvider: Provider<RecommendUserListViewModel.ViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<RecommendUserListViewModel.ViewModelFactory>(appComponent, activityModule, activityComponent, this, 24))

    /** The user actions (follow, block, share, live and reservation push) the user lists, the user page and the players bind. */
    val userActionFactory: app.main.navigation.UserActionViewModel.Factory = object : app.main.navigation.UserActionViewModel.Factory {
        // Every `create` builds a new `UserActionViewModel`; nothing from an earlier call is
        // reused.
        override fun create(
            signInResultSharedViewModel: co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel,
            commonBrabeLia: CommonBrabeLiaViewModel,
            userActionResultSharedViewModel: show.grip.presentation.UserActionResultSharedViewModel,
        ): app.main.navigation.UserActionViewModel {
            // One follow repository (from `jobProvider`) backs all four follow use cases, one
            // block repository backs both block use cases, and one reservation push repository
            // backs both push use cases, within each view model.
            val followRepository = appComponent.jobProvider.get()
            val blockRepository = appComponent.blockRepositoryProvider.get()
            val reservationPushRepository = appComponent.reservationPushRepositoryProvider.get()
            // The invitation share message use case is built over `myUserManagerProvider` and
            // `shareRepositoryProvider`. The three view models from the caller come last.
            return app.main.navigation.UserActionViewModel(
                appComponent.applicationProvider.get(),
                app.usecase.LoginStatusUseCase(appComponent.memberRepositoryProvider.get()),
                app.usecase.FollowUseCase3(followRepository, appComponent.playerRepositoryProvider.get()),
                app.usecase.FollowUseCase(followRepository),
                app.usecase.BlockAndReviewUseCase(blockRepository, appComponent.reviewRepositoryProvider.get()),
                app.usecase.UserBlockUseCase(blockRepository),
                app.dorrinor.GetInvitationShareMessage(appComponent.myUserManagerProvider.get(), appComponent.shareRepositoryProvider.get()),
                appComponent.throwableMessageMapperProvider.get(),
                app.usecase.FollowUser(followRepository),
                app.usecase.UserUnfollowUseCase(followRepository),
                app.usecase.ReservationPush(reservationPushRepository),
                app.usecase.ReservationPushUseCase2(reservationPushRepository),
                signInResultSharedViewModel,
                commonBrabeLia,
                userActionResultSharedViewModel,
            )
        }
    }

    // The follower list's own factory goes to `injectedFactory`, while its `viewModelFactory` slot
    // takes `userActionFactory`.
    override fun inject(fragment: FollowerUserListNavDestFragment) {
        fragment.injectedFactory = followerUserListFactoryProvider.get()
        fragment.viewModelFactory = userActionFactory
    }

    override fun inject(fragment: FollowingUserListNavDestFragment) {
        fragment.viewModelFactory = followingUserListFactoryProvider.get()
        fragment.userListViewModelFactory = userActionFactory
    }

    override fun inject(fragment: RecommendUserListNavDestFragment) {
        fragment.listFactory = recommendUserListFactoryProvider.get()
        fragment.uiFactory = userActionFactory
    }

    /** The discover screen's view model factory. */
    val discoverFactoryProvider: Provider<show.grip.presentation.main.discover.experiment.DiscoverViewModel.DiscoverViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.main.discover.experiment.DiscoverViewModel.DiscoverViewModelFactory>(appComponent, activityModule, activityComponent, this, 38))

    // Discover stores `userActionFactory` in `viewModelFactory` and the id 38 `DiscoverFactory` in
    // `discoverViewModelFactory`.
    override fun onDiscoverEvent(fragment: show.grip.presentation.main.discover.experiment.DiscoverFragment) {
        fragment.viewModelFactory = userActionFactory
        fragment.discoverViewModelFactory = discoverFactoryProvider.get()
    }

    /** The signed-in user's profile, as the leave factory reads it. */
    @JvmField
    val profileUseCaseProvider: Provider<ProfileUseCase5> = Provider { ProfileUseCase5(appComponent.clockProvider.get()) }

    /** Every member on one SNS layer: Facebook on the SDK's `LoginManager` (made at the first Facebook call; the SDK refuses it without the app id and
     *  client token it is initialized with, none in the tree), Google on the default sign-in options (no server client id is named, so `fromGoogle`
     *  finds no id token), Kakao on its stand-in. */
    @JvmField
    val snsAuthProvider: Provider<SnsAuth> = Provider {
        // Each `get()` builds a new `SnsAuthRepositoryImpl`. The Facebook launcher is wrapped in
        // Kotlin `lazy`, so `FragmentLoginLauncher` is constructed on the first access to that
        // value, not here. The Google client is created now, from the application.
        val repository = sns.auth.SnsAuthRepositoryImpl(
            lazy { app.login.fragment.FragmentLoginLauncher() },
            auth.google.GoogleAuthApi(com.google.android.gms.auth.api.signin.GoogleSignIn.getClient(
                appComponent.applicationProvider.get(), com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN)),
            app.kakao.auth.KakaoAuthApi(),
        )
        // All eight `SnsAuth` members wrap the same repository instance built just above. Two
        // `get()` calls yield two `SnsAuth` objects with separate repositories.
        SnsAuth().apply {
            googleSignIn = auth.AuthRepositoryHolder(repository)
            signOutFromGoogle = auth.AuthRepositoryUseCase(repository)
            signOutFromKakao = auth4.KakaoAuthRepositoryHolder(repository)
            resignFromKakao = auth4.KakaoAuthRepositoryWrapper(repository)
            getFacebookAuth = facebookauth.GetFacebookAuthUseCase(repository)
            facebookAuthHolder = facebookauth.FacebookAuthRepositoryHolder(repository)
            getGoogleAuth = auth.GetGoogleAuth(repository)
            getKakaoAuth = auth4.GetKakaoAuth(repository)
        }
    }

    // Ids 25 and 26: the leave screen and its confirm dialog, each SingleCheck-cached.
    val leaveFactoryProvider: Provider<LeaveNavDestViewModel.LeaveNavDestViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<LeaveNavDestViewModel.LeaveNavDestViewModelFactory>(appComponent, activityModule, activityComponent, this, 25))

    val leaveCheckedFactoryProvider: Provider<LeaveCheckedViewModel.Factory> =
        SingleCheck.provider(SwitchingProvider<LeaveCheckedViewModel.Factory>(appComponent, activityModule, activityComponent, this, 26))

    override fun inject(fragment: LeaveNavDestFragment) {
        fragment.leaveViewModelFactory = leaveFactoryProvider.get()
    }

    override fun onLeaveChecked(fragment: LeaveCheckedDialogFragment) {
        fragment.viewModelFactory = leaveCheckedFactoryProvider.get()
    }

    /** The cart count the web screens show (the shopping cache's). */
    @JvmField
    val getShoppingCountUseCaseProvider: Provider<app.usecase.GetShoppingCountUseCase> =
        Provider { app.usecase.GetShoppingCountUseCase(appComponent.notificationApiProvider.get()) }

    /** The member's personal info stream (the personal info screens' factories). */
    @JvmField val loginStateUseCase3Provider: Provider<app.usecase.LoginStateUseCase3> =
        Provider { app.usecase.LoginStateUseCase3(appComponent.memberRepositoryProvider.get()) }
    // Id 28 builds `WebFullscreenFactory`. Many full-screen web pages of this component read it:
    // the web, invitation, cart, product detail, notice, statistics, open URL, map, inquiry,
    // notice web and web node pages.
    val webFlowViewModelFactoryProvider: Provider<show.grip.presentation.web.fullscreen.WebFlowViewModel.WebFlowViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.web.fullscreen.WebFlowViewModel.WebFlowViewModelFactory>(appComponent, activityModule, activityComponent, this, 28))

    override fun attachWebFragment(fragment: GripWebFragment) {
        fragment.webFlowViewModelFactory = webFlowViewModelFactoryProvider.get()
    }

    override fun injectFriendInvitationFragment(fragment: show.grip.presentation.friendinvitation.FriendInvitationFragment) {
        fragment.webFlowViewModelFactory = webFlowViewModelFactoryProvider.get()
        // The invitation page's destination use case takes no dependencies.
        fragment.getWebDestination = usecase.GetWebDestination()
    }

    override fun injectFullscreenCartFragment(fragment: show.grip.presentation.cart.CartFragment) {
        fragment.webFlowViewModelFactory = webFlowViewModelFactoryProvider.get()
        fragment.getFullscreenCartWebDestination = webdestination.GetFullscreenCartWebDestination()
    }

    override fun injectProductDetailNavDestFragment(fragment: show.grip.presentation.productdetail.fullscreen.ProductDetailNavDestFragment) {
        fragment.webFlowViewModelFactory = webFlowViewModelFactoryProvider.get()
        fragment.getProductDetailWebDestination = webdestination.GetProductDetailWebDestination()
    }

    // The parameter is typed as the generated base class. The cast throws `ClassCastException`
    // unless the object is a `NoticeFragment`. The notice view model factory wraps the id 28 web
    // flow factory.
    override fun injectNoticeFragment(fragment: show.grip.presentation.notice.Hilt_NoticeFragment) {
        (fragment as show.grip.presentation.notice.NoticeFragment).noticeViewModelFactory = notice.NoticeViewModelFactory(webFlowViewModelFactoryProvider.get())
    }

    override fun showStatistics(fragment: GalnoToStatisticsFragment) {
        fragment.webFlowViewModelFactory = webFlowViewModelFactoryProvider.get()
    }

    override fun inject(fragment: OpenUrlFragment) {
        fragment.fullScreenFactory = webFlowViewModelFactoryProvider.get()
    }

    override fun inject(fragment: SettingMapNavDestFragment) {
        // Id 32's map settings factory is built inline in `SwitchingProvider.get`, with no
        // caching.
        fragment.viewModelFactory = SwitchingProvider<show.grip.presentation.editprofle.map.SettingMapViewModel.Factory>(
            appComponent, activityModule, activityComponent, this, 32,
        ).get()
    }

    override fun navigateToProductSelection(nav: ProductSelectionNavDestFragment) {
        nav.factory = SwitchingProvider<show.grip.presentation.createlivecast.ProductSelectionWebViewModel.Factory>(
            appComponent, activityModule, activityComponent, this, 30,
        ).get()
        // `navigationArgument` reads the activity's argument store at injection, so the fragment
        // holds that one instance.
        nav.navigationArgument = activityComponent.argumentStoreProvider.get()
    }

    override fun onStoryProductPicked(dialog: StoryProductSelectionFragment) {
        // Id 29 builds `StoryProductByIdFactory`.
        dialog.viewModelFactory = SwitchingProvider<show.grip.presentation.story.product.StoryProductSelectionViewModel.ViewModelFactory>(
            appComponent, activityModule, activityComponent, this, 29,
        ).get()
    }

    override fun handleProductImageSelection(fragment: ProductImageSelectionNavDestFragment) {
        // Id 31 builds `ProductImageSelectionFactory`.
        fragment.viewModelFactory = SwitchingProvider<show.grip.presentation.createreservation.ProductImageSelectionViewModel.ProductImageSelectionViewModelFactory>(
            appComponent, activityModule, activityComponent, this, 31,
        ).get()
    }

    // Id 35 builds `ContentTagFactory`, cached by SingleCheck.
    val contentTagFactoryProvider: Provider<show.grip.presentation.contenttag.ContentTagFragment.Factory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.contenttag.ContentTagFragment.Factory>(appComponent, activityModule, activityComponent, this, 35))

    override fun inject(fragment: ContentTagNavDestFragment) {
        fragment.assistedFactory = contentTagFactoryProvider.get()
    }

    override fun onNavigate(fragment: show.grip.presentation.userpage.UserPageNavDestFragment) {
        // `UserPageFactory` receives `isBlockedProvider` itself, so each `get()` it makes builds a
        // new `IsBlocked` (id 10).
        fragment.viewModelFactory = userActionFactory
        fragment.navigator = show.grip.presentation.userpage.UserPageFactory(
            appComponent.applicationProvider, appComponent.throwableMessageMapperProvider, isBlockedProvider, appComponent.loggerProvider,
        )
    }

    /** The feed use cases `FeedActions` takes by field injection (root, shared with the view-model component). */
    val feedActionsProvider: Provider<app.feed.actions.FeedActions> = appComponent.feedActionsProvider

    override fun onFeedTabReady(fragment: co.dalleno.feed.ui.tab.fragment.FeedTabFragment) {
        // `ServiceFactory` is built per injection from the root logger, the activity badge count,
        // this component's shopping count provider, `feedActionsProvider` and the application
        // provider.
        fragment.viewModelFactory = feed.tab.viewmodel.ServiceFactory(
            appComponent.loggerProvider, activityComponent.notificationBadgeCountProvider, getShoppingCountUseCaseProvider,
            feedActionsProvider, appComponent.applicationProvider,
        )
    }

    /**
     * The root screen's view-model factory, on the statistics repository (as `ShareApi` and as the displayed rows'
     * `TagRepository`) and the reservation-push repository.
     */
    private fun createMainNavViewModelFactory() = app.mainnav.actions.MainNavViewModelFactory(
        appComponent.applicationProvider,
        activityComponent.loginStatusUseCaseProvider,
        Provider { app.usecase.StatisticsLogUseCase(appComponent.statisticsRepositoryProvider.get(), appComponent.playerRepositoryProvider.get()) },
        Provider { app.usecase.FollowListUseCase(appComponent.jobProvider.get()) },
        Provider { app.usecase.BlockListUseCase(appComponent.blockRepositoryProvider.get()) },
        Provider { app.usecase.ReservationPushUseCase(appComponent.reservationPushRepositoryProvider.get()) },
        appComponent.notificationTokenProvider,
        Provider { app.usecase.UserInfoFlowUseCase(appComponent.memberRepositoryProvider.get()) },
        activityComponent.notificationBadgeCountProvider,
        Provider { app.usecase.ShoppingUseCase2(appComponent.shoppingRepositoryProvider.get()) },
        Provider { app.usecase.ShoppingCartUseCase(appComponent.shoppingRepositoryProvider.get()) },
        Provider { app.usecase.GetProfile(appComponent.clockProvider.get()) },
        Provider { app.usecase.ProfileFetcher(appComponent.clockProvider.get()) },
        Provider { app.usecase.WebUrlUseCase(appComponent.mediaRepositoryProvider.get()) },
        Provider { app.usecase.ContentToggleFunction(appComponent.gaugeCallFactoryProvider.get()) },
        appComponent.loggerProvider,
        Provider { app.usecase2.FeedRepositoryHolder(appComponent.tagRepositoryProvider.get()) },
        Provider { app.usecase2.TagRepositoryHolder(appComponent.tagRepositoryProvider.get()) },
        Provider { app.usecase2.ChatRepositoryHolder(appComponent.tagRepositoryProvider.get()) },
        Provider { app.usecase2.ScreenRepositoryHolder(appComponent.tagRepositoryProvider.get()) },
        Provider { app.usecase2.ProfileRepositoryHolder(appComponent.tagRepositoryProvider.get()) },
        Provider { welvevia.UserEventForwarder(appComponent.loggerProvider.get()) },
        Provider { app.usecase2.WalletRepositoryHolder(appComponent.tagRepositoryProvider.get()) },
    )

    // The main nav fragment gets a new `MainNavViewModelFactory` per injection. Its welveVia event
    // handler is read from the root once, here.
    override fun bind(fragment: show.grip.presentation.mainnav.MainNavFragment) {
        fragment.welveViaEventHandler = appComponent.welveViaEventHandlerProvider.get()
        fragment.mainNavViewModelFactory = createMainNavViewModelFactory()
    }

    override fun bindFragment(fragment: show.grip.presentation.main.MainTabNavDestFragment) {
        // Id 40 builds `MainTabFactory`, new for this injection.
        fragment.viewModelFactory = SwitchingProvider<show.grip.presentation.main.MainTabViewModel.Factory>(
            appComponent, activityModule, activityComponent, this, 40,
        ).get()
    }

    override fun onAction(myPageFragment: show.grip.presentation.main.mypage.MyPageFragment) {
        // My page gets `userActionFactory` and id 41's `MyPageFactory`.
        myPageFragment.userActionViewModelFactory = userActionFactory
        myPageFragment.viewModelFactory = SwitchingProvider<show.grip.presentation.main.mypage.MyPageViewModel.Factory>(
            appComponent, activityModule, activityComponent, this, 41,
        ).get()
    }

    // Delegates to the activity component, so Hilt's default view-model factory for this fragment
    // comes from the activity's bindings.
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.getHiltInternalFactoryFactory()

    /** Creates the fragment-scoped object bound to [id] each time it is asked. */
    class SwitchingProvider<T>(
        @JvmField val appComponent: AppComponent,
        @JvmField val activityModule: ActivityComponentImpl,
        @JvmField val parentComponent: ActivityComponent,
        @JvmField val component: FragmentInjector,
        @JvmField val id: Int,
    ) : Provider<T> {
        // The cast is unchecked, so a branch's type is never compared with `T` here. A mismatch
        // shows up as `ClassCastException` where the caller stores the result. An id with no
        // branch throws `AssertionError` carrying the id.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = when (id) {
            // Factory classes built with `this` receive the switching provider. Through its public
            // fields they reach the fragment component, the activity component and the root.
            0 -> CommentInputDialogFactory(this) as T
            1 -> RouletteFactory(this) as T
            // Ids 2 and 3 return use cases directly. Their fields are not wrapped in SingleCheck,
            // so each `get()` builds a new one.
            2 -> RouletteUseCase(appComponent.userRepositoryProvider.get()) as T
            3 -> LiveTicketUseCase(appComponent.userRepositoryProvider.get()) as T
            4 -> ReportCategoryFactory(this) as T
            // Id 5, the contents player factory. Each `create` builds two `GetAuthUserId`
            // instances over `userEntityWriterProvider`, one inside `IsLoggedIn` and one alone,
            // plus a `NeedShowContentsPlayerTouchGuide` over `guidePrefsProvider`.
            5 -> object : ContentsPlayViewModel.Factory {
                override fun create(
                    usecase: LoadMoreUseCase<Unit, ContentKeyWithCover>,
                    commonBrabeLia: CommonBrabeLiaViewModel,
                    lifecycleHandle: LifecycleHandle,
                    savedState: SavedStateHandle,
                    initialContent: ContentKeyWithCover,
                    startPosition: Int?,
                    productId: String?,
                    parentId: Long?,
                    autoPlay: Boolean,
                    isShowHighlight: Boolean,
                    pageLogReferrer: PageLogReferrer,
                ) = ContentsPlayViewModel(
                    appComponent.applicationProvider.get(),
                    IsLoggedIn(GetAuthUserId(appComponent.userEntityWriterProvider.get())),
                    appComponent.sharedRepository,
                    NeedShowContentsPlayerTouchGuide(appComponent.guidePrefsProvider.get()),
                    GetAuthUserId(appComponent.userEntityWriterProvider.get()),
                    appComponent.loggerProvider.get(),
                    usecase, commonBrabeLia, lifecycleHandle, savedState, initialContent, startPosition, productId, parentId,
                    autoPlay, isShowHighlight, pageLogReferrer,
                )
            } as T
            6 -> ReportScreenFactory(this) as T
            // Id 7: five product use cases, each over its own `productRepositoryProvider.get()`
            // call. The nine fragment arguments follow in the order the `create` signature
            // declares them.
            7 -> object : BelteFenViewModel.Factory {
                override fun create(
                    sharedViewModel: BelteFenSharedViewModel,
                    controlViewModel: NavOwnDialogControlViewModel,
                    contentId: String,
                    sourceKey: String?,
                    sourceType: String?,
                    showOnStart: Boolean,
                    refreshOnResume: Boolean,
                    forceRefresh: Boolean,
                    step: BelteFenControlFragment.Step,
                ) = BelteFenViewModel(
                    appComponent.applicationProvider.get(),
                    ProductQuery(appComponent.productRepositoryProvider.get()),
                    RequestRecommendProductKeyword(appComponent.productRepositoryProvider.get()),
                    GetRecommendProductKeyword(appComponent.productRepositoryProvider.get()),
                    RequestRecommendProductInfo(appComponent.productRepositoryProvider.get()),
                    ProductRepositoryHolder2(appComponent.productRepositoryProvider.get()),
                    sharedViewModel, controlViewModel, contentId, sourceKey, sourceType, showOnStart, refreshOnResume, forceRefresh, step,
                )
            } as T
            // Ids 8 to 11 back the uncached use-case fields declared earlier in the class.
            8 -> LoginStateUseCase(appComponent.memberRepositoryProvider.get()) as T
            9 -> GetUserId(appComponent.memberRepositoryProvider.get()) as T
            10 -> IsBlocked(appComponent.blockRepositoryProvider.get()) as T
            11 -> GetCustomerService(appComponent.geoProvider2.get()) as T
            // Id 12 gets the activity's login status use case through `parentComponent`. It builds
            // the report and share use cases anew at each `create`; the toast view model is the
            // only caller argument.
            12 -> object : ContentActionViewModel.ContentActionViewModelFactory {
                override fun create(viewModel: CommonBrabeLiaViewModel) = ContentActionViewModel(
                    appComponent.applicationProvider.get(),
                    parentComponent.loginStatusUseCaseProvider.get(),
                    ContentReportUseCase(appComponent.gaugeCallFactoryProvider.get()),
                    ShareUseCase2(appComponent.shareRepositoryProvider.get()),
                    appComponent.throwableMessageMapperProvider.get(),
                    viewModel,
                )
            } as T
            13 -> MyContentsFactory(this) as T
            14 -> SearchContentFactory(this) as T
            15 -> UserContentsFactory(this) as T
            // Id 16: the history tab view model is built from the application, the logger and the
            // two arguments.
            16 -> object : MyHistoryTabViewModel.Factory {
                override fun create(navigator: MyHistoryNavigatorViewModel, initialTab: MyHistoryPageTabType) =
                    MyHistoryTabViewModel(appComponent.applicationProvider.get(), appComponent.loggerProvider.get(), navigator, initialTab)
            } as T
            // Id 17 reads `autoPlayOnData` and `userNameUseCase` from the activity component. Both
            // content use cases sit on `gaugeCallFactoryProvider`.
            17 -> object : HistoryOfContentListViewModel.HistoryOfContentListViewModelFactory {
                override fun create(
                    navigatorViewModel: MyHistoryNavigatorViewModel,
                    commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
                    contentActionViewModel: ContentActionViewModel,
                    lifecycleHandle: LifecycleHandle,
                ) = HistoryOfContentListViewModel(
                    appComponent.applicationProvider.get(),
                    ContentStreamUseCase(appComponent.gaugeCallFactoryProvider.get()),
                    parentComponent.autoPlayOnDataProvider.get(),
                    parentComponent.userNameUseCaseProvider.get(),
                    ContentByIdUseCase2(appComponent.gaugeCallFactoryProvider.get()),
                    appComponent.throwableMessageMapperProvider.get(),
                    navigatorViewModel, commonBrabeLiaViewModel, contentActionViewModel, lifecycleHandle,
                )
            } as T
            // Id 18 uses the SAM-constructor form with a two-argument lambda: navigator and toast
            // view model.
            18 -> HistoryOfProductListViewModel.ViewModelFactory { navigator, commonBrabeLia ->
                HistoryOfProductListViewModel(
                    appComponent.applicationProvider.get(),
                    parentComponent.userNameUseCaseProvider.get(),
                    ProductUseCase(appComponent.productRepositoryProvider.get()),
                    ProductByIdUseCase(appComponent.productRepositoryProvider.get()),
                    appComponent.throwableMessageMapperProvider.get(),
                    navigator, commonBrabeLia,
                )
            } as T
            // Id 19 returns a paging factory object, not a view model factory.
            19 -> ContentsByTagPagingUseCaseFactory(appComponent.gaugeCallFactoryProvider.get()) as T
            // Id 20 combines the application, mapper and logger with the four fragment arguments.
            20 -> object : NoticeFilterViewModel2.Factory {
                override fun create(
                    commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
                    lifecycleHandle: LifecycleHandle,
                    savedStateHandle: SavedStateHandle,
                    noticeCategory: NoticeCategory,
                ) = NoticeFilterViewModel2(
                    appComponent.applicationProvider.get(), appComponent.throwableMessageMapperProvider.get(), appComponent.loggerProvider.get(),
                    commonBrabeLiaViewModel, lifecycleHandle, savedStateHandle, noticeCategory,
                )
            } as T
            // Ids 21 to 31 delegate to named factory classes that take this switching provider.
            21 -> ContentListFactory(this) as T
            22 -> FollowerUserListFactory(this) as T
            23 -> FollowingUserListFactory(this) as T
            24 -> RecommendUserListFactory(this) as T
            25 -> LeaveFactory(this) as T
            26 -> LeaveDialogFactory(this) as T
            27 -> StringKeyedFactory(this) as T
            28 -> WebFullscreenFactory(this) as T
            29 -> StoryProductByIdFactory(this) as T
            30 -> ProductSelectionWebFactory(this) as T
            31 -> ProductImageSelectionFactory(this) as T
            // Ids 32 and 33 build the map settings and shopping web view models from the same
            // web-flow dependency set, in the same order. Only 33 adds
            // `appComponent.shareSetFactory.get()` after the argument store.
            32 -> object : show.grip.presentation.editprofle.map.SettingMapViewModel.Factory {
                override fun create(
                    schemeViewModel: app.scheme.viewmodel.SchemeViewModel,
                    inAppReviewViewModel: show.grip.presentation.InAppReviewViewModel,
                    commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
                    webFlowNavigatorViewModel: show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel,
                    settingMapSharedViewModel: show.grip.presentation.editprofle.map.SettingMapSharedViewModel,
                    profileSettingMapSharedViewModel: co.dalleno.profile.ui.profile.edit.viewmodel.ProfileSettingMapSharedViewModel,
                    lifecycleHandle: LifecycleHandle,
                    savedStateHandle: SavedStateHandle,
                    mapParam: show.grip.domain.model.MapParam,
                ) = show.grip.presentation.editprofle.map.SettingMapViewModel(
                    appComponent.applicationProvider.get(),
                    parentComponent.userNameUseCaseProvider.get(),
                    parentComponent.loginStatusUseCaseProvider.get(),
                    createWebSessionUseCase(component),
                    createShareUseCase(component),
                    appComponent.homeDomainProvider.get(),
                    parentComponent.provider9.get(),
                    createWebPaymentUseCase(component),
                    appComponent.throwableMessageMapperProvider.get(),
                    appComponent.networkProvider.get(),
                    app.dialog3.FeedTemplateMapper(),
                    parentComponent.navigatorProvider.get(),
                    component.getShoppingCountUseCaseProvider.get(),
                    component.loginStateUseCaseProvider.get(),
                    createWebSettingsUseCase(component),
                    createEventLogUseCase(component),
                    appComponent.tokenManagerProvider.get(),
                    appComponent.deviceInfoProvider.get(),
                    parentComponent.argumentStoreProvider.get(),
                    schemeViewModel, inAppReviewViewModel, commonBrabeLiaViewModel, webFlowNavigatorViewModel,
                    settingMapSharedViewModel, profileSettingMapSharedViewModel, lifecycleHandle, savedStateHandle, mapParam,
                )
            } as T
            // Here `component` is the switching provider's `FragmentInjector` field, the same
            // object the outer methods call `this@FragmentInjector`.
            33 -> object : show.grip.presentation.main.store.shopping.ShoppingWebViewModel.Factory {
                override fun create(
                    fragmentHandler: app.scheme.viewmodel.SchemeViewModel,
                    inAppReviewHandler: show.grip.presentation.InAppReviewViewModel,
                    commonBrabeLia: CommonBrabeLiaViewModel,
                    webFlowNavigator: show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel,
                    lifecycleOwner: LifecycleHandle,
                    savedStateHandle: SavedStateHandle,
                    webFragmentArgs: show.grip.presentation.web.fullscreen.WebFragmentArgs,
                    webDestinationType: show.grip.domain.model.WebDestinationType,
                ) = show.grip.presentation.main.store.shopping.ShoppingWebViewModel(
                    appComponent.applicationProvider.get(),
                    parentComponent.userNameUseCaseProvider.get(),
                    parentComponent.loginStatusUseCaseProvider.get(),
                    createWebSessionUseCase(component),
                    createShareUseCase(component),
                    appComponent.homeDomainProvider.get(),
                    parentComponent.provider9.get(),
                    createWebPaymentUseCase(component),
                    appComponent.throwableMessageMapperProvider.get(),
                    appComponent.networkProvider.get(),
                    app.dialog3.FeedTemplateMapper(),
                    parentComponent.navigatorProvider.get(),
                    component.getShoppingCountUseCaseProvider.get(),
                    component.loginStateUseCaseProvider.get(),
                    createWebSettingsUseCase(component),
                    createEventLogUseCase(component),
                    appComponent.tokenManagerProvider.get(),
                    appComponent.deviceInfoProvider.get(),
                    parentComponent.argumentStoreProvider.get(),
                    appComponent.shareSetFactory.get(),
                    fragmentHandler, inAppReviewHandler, commonBrabeLia, webFlowNavigator, lifecycleOwner, savedStateHandle,
                    webFragmentArgs, webDestinationType,
                )
            } as T
            // Ids 34 to 36: the unfollow dialog, content tag and store factories.
            34 -> UnfollowDialogFactory(this) as T
            35 -> ContentTagFactory(this) as T
            36 -> StoreFactory(this) as T
            // Id 37 takes `WebUrlFlowUseCase` and the activity's deep link resolver where ids
            // 32/33 take the web session use case and `provider9`. It has no throwable mapper or
            // shopping count.
            37 -> object : show.grip.presentation.web.dialog.WebFlowDialogViewModel.Factory {
                override fun create(
                    webDestinationUseCase: app.usecase.SingleUseCase<Unit, show.grip.domain.model.WebDestination>,
                    schemeViewModelDelegate: app.scheme.viewmodel.SchemeViewModel,
                    inAppReviewViewModelDelegate: show.grip.presentation.InAppReviewViewModel,
                    commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
                    webFlowNavigator: show.grip.presentation.web.dialog.WebFlowDialogContract.Navigator,
                    lifecycleHandle: LifecycleHandle,
                    savedStateHandle: SavedStateHandle,
                    groupId: Long?,
                    title: String,
                    scaleType: show.grip.presentation.web.dialog.DialogScaleType,
                    titleVisible: Boolean,
                    scrimEnabled: Boolean,
                ) = show.grip.presentation.web.dialog.WebFlowDialogViewModel(
                    appComponent.applicationProvider.get(),
                    parentComponent.userNameUseCaseProvider.get(),
                    parentComponent.loginStatusUseCaseProvider.get(),
                    app.usecase.WebUrlFlowUseCase(appComponent.mediaRepositoryProvider.get()),
                    parentComponent.deepLinkResolverProvider.get(),
                    appComponent.homeDomainProvider.get(),
                    createShareUseCase(component),
                    createWebPaymentUseCase(component),
                    appComponent.networkProvider.get(),
                    app.dialog3.FeedTemplateMapper(),
                    parentComponent.navigatorProvider.get(),
                    component.loginStateUseCaseProvider.get(),
                    createWebSettingsUseCase(component),
                    createEventLogUseCase(component),
                    appComponent.tokenManagerProvider.get(),
                    appComponent.deviceInfoProvider.get(),
                    parentComponent.argumentStoreProvider.get(),
                    webDestinationUseCase, schemeViewModelDelegate, inAppReviewViewModelDelegate, commonBrabeLiaViewModel, webFlowNavigator,
                    lifecycleHandle, savedStateHandle, groupId, title, scaleType, titleVisible, scrimEnabled,
                )
            } as T
            38 -> DiscoverFactory(this) as T
            40 -> MainTabFactory(this) as T
            41 -> MyPageFactory(this) as T
            // Id 42 backs `gameCommandUseCaseProvider`.
            42 -> app.usecase.GameCommandUseCase(appComponent.gameRepositoryProvider.get()) as T
            43 -> GameStartAuctionFactory(this) as T
            44 -> GameStartInitialFactory(this) as T
            45 -> GameStartOxFactory(this) as T
            46 -> ContentPlayProductsFactory2(this) as T
            47 -> ContentPlayProductsFactory(this) as T
            48 -> RecommendedContentFactory(this) as T
            49 -> RecommendedFeedFactory(this) as T
            50 -> StartBelteFenFactory(this) as T
            // Ids above 50 are sparse and not in numeric order. Only the value matters, so each id
            // must stay unique within the `when`.
            67 -> EditRenteNixFactory(this) as T
            71 -> DormantAccountAuthFactory(this) as T
            79 -> EnrollBelteFenFactory(this) as T
            83 -> ContentsFactory(this) as T
            99 -> SearchFactory(this) as T
            100 -> SearchSuggestFactory(this) as T
            310 -> SearchResultFactory(this) as T
            311 -> SearchUserFactory(this) as T
            300 -> SearchHomeFactory(this) as T
            // The category contents screen's view model (its use cases over the content repository, as the category play screen's).
            390 -> object : app.category.contents.CategoryContentsViewModel.CategoryContentsViewModelFactory {
                // Each `create` builds four content use cases, three over
                // `gaugeCallFactoryProvider` and one over `notificationApiProvider`, and reads the
                // activity's auto-play flag.
                override fun create(
                    lifecycle: LifecycleHandle,
                    categoryId: Long,
                    navigator: show.grip.presentation.category.contents.viewmodel.CategoryContentsPlayNavViewModel,
                ) = app.category.contents.CategoryContentsViewModel(
                    appComponent.applicationProvider.get(),
                    app.usecase.ContentUseCase2(appComponent.gaugeCallFactoryProvider.get()),
                    app.usecase.ContentByIdUseCase3(appComponent.gaugeCallFactoryProvider.get()),
                    app.usecase.GetShoppingCountUseCase(appComponent.notificationApiProvider.get()),
                    app.usecase.ContentByKeyLoader(appComponent.gaugeCallFactoryProvider.get()),
                    parentComponent.autoPlayOnDataProvider.get(),
                    appComponent.throwableMessageMapperProvider.get(),
                    appComponent.loggerProvider.get(),
                    lifecycle, categoryId, navigator,
                )
            } as T
            380 -> SearchProductFactory(this) as T
            381 -> SearchReviewFactory(this) as T
            382 -> MainReviewFactory(this) as T
            // Id 72 asks `AppComponent` to build the e-mail auth factory. The e-mail login and
            // e-mail change screens both reach it through `emailAuthFactoryProvider`.
            72 -> appComponent.createEmailAuthViewModelFactory() as T
            87 -> ReviewHistoryFactory(this) as T
            91 -> ProducerReviewsFactory(this) as T
            103 -> CreateReservationFactory(this) as T
            119 -> JoinFactory(this) as T
            190 -> StoryProductFactory(this) as T
            // Id 130 gives `StoryListFactory` providers only. The argument store is reached
            // through `ActivityComponent.argumentStore` with the root, not through
            // `parentComponent`. Id 280 below takes the same list with `feedActionsProvider`
            // second.
            130 -> app.story.list.StoryListFactory(
                appComponent.applicationProvider,
                appComponent.storyUploadControllerProvider,
                appComponent.myUserManagerProvider,
                Provider { appComponent.sharedRepository },
                Provider { ActivityComponent.argumentStore(appComponent) },
                Provider { app.usecase.LiveActivatedInfoUseCase(appComponent.userRepositoryProvider.get()) },
                Provider { app.usecase.ContentFetchUseCase(appComponent.gaugeCallFactoryProvider.get()) },
                Provider { app.usecase.BlockAndReviewUseCase(appComponent.blockRepositoryProvider.get(), appComponent.reviewRepositoryProvider.get()) },
                Provider { app.usecase2.SelectedTagsUseCase(appComponent.tagRepositoryProvider.get()) },
                appComponent.loggerProvider,
            ) as T
            // The feed story list's view model factory.
            280 -> feed.storylist.viewmodel.MediaRepositoryFactory(
                appComponent.applicationProvider,
                appComponent.feedActionsProvider,
                appComponent.storyUploadControllerProvider,
                Provider { appComponent.sharedRepository },
                Provider { ActivityComponent.argumentStore(appComponent) },
                Provider { app.usecase.LiveActivatedInfoUseCase(appComponent.userRepositoryProvider.get()) },
                Provider { app.usecase.ContentFetchUseCase(appComponent.gaugeCallFactoryProvider.get()) },
                Provider { app.usecase.BlockAndReviewUseCase(appComponent.blockRepositoryProvider.get(), appComponent.reviewRepositoryProvider.get()) },
                Provider { app.usecase2.SelectedTagsUseCase(appComponent.tagRepositoryProvider.get()) },
                appComponent.loggerProvider,
            ) as T
            // Id 240: the punishment view model takes only the root's `punishmentInputProvider`
            // instance and the shared view model.
            240 -> object : punishment.PunishmentViewModel.Factory {
                override fun create(sharedViewModel: co.dalleno.punishment.ui.shared.PunishmentSharedViewModel) =
                    punishment.PunishmentViewModel(appComponent.punishmentInputProvider.get(), sharedViewModel)
            } as T
            340 -> object : show.grip.presentation.editprofle.EditProfileViewModel.EditProfileViewModelFactory {
                override fun create(
                    commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
                    navigatorViewModel: show.grip.presentation.editprofle.EditProfileNavigatorViewModel,
                    themeViewModel: show.grip.presentation.editprofle.ProfileThemeSharedViewModel,
                    mapViewModel: show.grip.presentation.editprofle.map.SettingMapSharedViewModel,
                    userId: String,
                ): show.grip.presentation.editprofle.EditProfileViewModel {
                    // `profileRepository` (from `clockProvider`) backs `ProfileUseCase5`,
                    // `UserProfileUseCase` and `UpdateProfileUseCase` within one `create`.
                    val profileRepository = appComponent.clockProvider.get()
                    // `profileApi` backs the by-name and `ProfileUseCase6` use cases.
                    val profileApi = appComponent.profileEditApiProvider.get()
                    return show.grip.presentation.editprofle.EditProfileViewModel(
                        appComponent.applicationProvider.get(),
                        ProfileUseCase5(profileRepository),
                        app.usecase.UserProfileUseCase(profileRepository),
                        app.usecase.ProfileByNameUseCase(profileApi),
                        app.usecase.ProfileUseCase6(profileApi),
                        app.usecase.UpdateProfileUseCase(profileRepository, appComponent.fileUploaderProvider.get()),
                        appComponent.sharedRepository,
                        appComponent.loggerProvider.get(),
                        app.usecase.UserUseCase(appComponent.badgeRepositoryProvider.get()),
                        commonBrabeLiaViewModel, navigatorViewModel, themeViewModel, mapViewModel, userId,
                    )
                }
            } as T
            // Id 330 builds `GripRunFactory`.
            330 -> GripRunFactory(this) as T
            // Id 331: `PhoneNumberAuthFactory` receives three member-repository lambdas, the
            // throwable mapper provider and the application provider.
            331 -> show.grip.presentation.phonenumberauth.PhoneNumberAuthFactory(
                appComponent.throwableMessageMapperProvider,
                Provider { app.usecase.LoginUseCase2(appComponent.memberRepositoryProvider.get()) },
                Provider { app.usecase.LoginUseCase3(appComponent.memberRepositoryProvider.get()) },
                Provider { app.usecase.LoginStateUseCase(appComponent.memberRepositoryProvider.get()) },
                appComponent.applicationProvider,
            ) as T
            // Id 350 passes all four arguments through, after the application.
            350 -> object : show.grip.presentation.beltefen.capture.CaptureBelteFenViewModel.Factory {
                override fun create(
                    navigator: show.grip.presentation.beltefen.capture.CaptureBelteFenScreen.Navigator,
                    belteFenViewModel: show.grip.presentation.beltefen.BelteFenViewModel,
                    screenshotSharedViewModel: show.grip.presentation.ScreenshotSharedViewModel,
                    cameraSharedViewModel: show.grip.presentation.beltefen.camera.CameraSharedViewModel,
                ) = show.grip.presentation.beltefen.capture.CaptureBelteFenViewModel(
                    appComponent.applicationProvider.get(), navigator, belteFenViewModel, screenshotSharedViewModel, cameraSharedViewModel,
                )
            } as T
            // Id 351 passes `detailImages` before `initialPosition`, the reverse of the `create`
            // parameter order.
            351 -> object : show.grip.presentation.beltefen.detailimages.DetailImagesViewModel.Factory {
                override fun create(initialPosition: Int, detailImages: List<show.grip.presentation.beltefen.model.BelteFenImage>) =
                    show.grip.presentation.beltefen.detailimages.DetailImagesViewModel(
                        appComponent.applicationProvider.get(), detailImages, initialPosition,
                    )
            } as T
            // Ids 370, 441, 442 and 371 appear out of numeric order; only the value selects the
            // branch.
            370 -> ProductTagNavFactory(this) as T
            441 -> PersonalInfoFactory(this) as T
            442 -> OptionalPersonalInfoFactory(this) as T
            371 -> ProductTagFactory(this) as T
            // Id 400: the two `UserProfileUseCase` lambdas are distinct `Provider` objects, each
            // building its own use case over `clockProvider` on every `get()`.
            400 -> app.presentation.reservation.ReservationListFactory(
                appComponent.applicationProvider,
                Provider { app.usecase.UserProfileUseCase(appComponent.clockProvider.get()) },
                Provider { app.usecase.UserProfileUseCase(appComponent.clockProvider.get()) },
                parentComponent.userNameUseCaseProvider,
                Provider { app.usecase.CancelReservationUseCase(appComponent.reservationRepositoryProvider.get()) },
                appComponent.throwableMessageMapperProvider,
            ) as T
            // Unlike most factories here, id 430 calls `get()` on every root provider when the
            // branch runs, so the factory holds fixed instances for its whole life.
            430 -> app.ui.actions3.CreateStreamingViewModelFactory(
                appComponent.applicationProvider.get(),
                app.usecase.CreateLiveUseCase(appComponent.fileUploaderProvider.get(), appComponent.galnoToRepositoryProvider.get()),
                app.usecase.UploadCoverUseCase(appComponent.fileUploaderProvider.get(), appComponent.galnoToRepositoryProvider.get()),
                app.usecase.GalnoToUseCase6(appComponent.galnoToRepositoryProvider.get()),
                app.usecase.GuideList(appComponent.mainRepositoryProvider.get()),
                app.usecase.GuideUseCase2(appComponent.mainRepositoryProvider.get()),
                app.usecase.GetGalnoToUseCase(appComponent.galnoToRepositoryProvider.get()),
                appComponent.throwableMessageMapperProvider.get(),
                appComponent.httpLoggerProvider.get(),
                appComponent.galnoToPrepareProvider.get(),
                appComponent.punishmentInputProvider.get(),
            ) as T
            // The signed-in settings' view model factory: logout on the member repository, the service code
            // as the guest settings read and switch it, the profile and SNS sign-out as the leave screen's.
            490 -> show.grip.presentation.settings.SettingsDependencies(
                appComponent.applicationProvider,
                appComponent.deviceInfoProvider,
                Provider { ActivityComponent.autoPlayOnData(appComponent) },
                component.snsAuthProvider,
                parentComponent.userNameUseCaseProvider,
                Provider { usecase.LogoutUseCase(appComponent.memberRepositoryProvider.get()) },
                appComponent.throwableMessageMapperProvider,
                Provider { servicecode.GetServiceCode(appComponent.serviceCodeSourceProvider.get()) },
                Provider { servicecode.ChangeServiceCodeUseCase(appComponent.serviceCodeSourceProvider.get()) },
                component.profileUseCaseProvider,
                appComponent.punishmentInputProvider,
            ) as T
            // The make-highlight screen's view-model factory: the VOD's highlight load/read/save on the VOD
            // repository, the guide flag on the guide repository, chat parsing as the clip/VOD pages, audio settings.
            570 -> show.grip.presentation.makeHighlight.MakeHighlightAutoFactory(
                appComponent.applicationProvider,
                Provider { app.usecase.GetVodUseCase(appComponent.vodRepositoryProvider.get()) },
                Provider { app.usecase.VodLookup(appComponent.vodRepositoryProvider.get()) },
                Provider { app.usecase.GuideStatusUseCase(appComponent.mainRepositoryProvider.get()) },
                Provider { usecase.CreateHighlightInfo(appComponent.vodRepositoryProvider.get()) },
                parentComponent.userNameUseCaseProvider,
                Provider { app.usecase.VodJsonUseCase(appComponent.vodRepositoryProvider.get()) },
                Provider { app.usecase.VodByJsonUseCase(appComponent.vodRepositoryProvider.get()) },
                Provider { app.usecase.VodFetchUseCase(appComponent.vodRepositoryProvider.get()) },
                Provider { app.usecase.VodUseCase2(appComponent.vodRepositoryProvider.get()) },
                Provider { app.usecase.VideoSettings(appComponent.videoSettingsRepositoryProvider.get()) },
                Provider { app.usecase.VideoSettingsUseCase(appComponent.videoSettingsRepositoryProvider.get()) },
                appComponent.throwableMessageMapperProvider,
            ) as T
            // Ids 580 and 581 back `scheduleFactoryProvider` and `scheduleListFactoryProvider`.
            580 -> ScheduleListFactory(this) as T
            581 -> ScheduleListFactory2(this) as T
            // The product exhibition's view model factory.
            9101 -> ProductExhibitionFactory(this) as T
            // The live user profile dialog's view model factory.
            9105 -> LiveUserProfileFactory(this) as T
            // Id 9430 backs `liveCouponListFactoryProvider`.
            9430 -> LiveCouponListFactory(this) as T
            else -> throw AssertionError(id)
        }
    }

    /** The web screens' use cases, built fresh for each view model (the R8 factories call these). */
    companion object {
        /**
         * Each builder makes a new use case per call. The `FragmentInjector` is passed explicitly:
         * `SwitchingProvider` branches pass `component`, and the outer class passes
         * `this@FragmentInjector`.
         */
        @JvmStatic
        fun createWebSessionUseCase(component: FragmentInjector) = app.usecase.WebDestinationLoader(
            component.appComponent.mediaRepositoryProvider.get(), component.appComponent.gaugeCallFactoryProvider.get(),
        )

        /**
         * Builds a `WebCallbackDispatcher` with no arguments.
         */
        @JvmStatic
        fun createShareUseCase(component: FragmentInjector) = app.usecase.WebCallbackDispatcher()

        /**
         * Builds a `UserByAddressUseCase` over `badgeRepositoryProvider`.
         */
        @JvmStatic
        fun createWebPaymentUseCase(component: FragmentInjector) = app.usecase.UserByAddressUseCase(component.appComponent.badgeRepositoryProvider.get())

        /**
         * Builds a `CreateInviteOneLinkUrl` over `inviteLinkProvider`.
         */
        @JvmStatic
        fun createWebSettingsUseCase(component: FragmentInjector) = invite.usecase.CreateInviteOneLinkUrl(component.appComponent.inviteLinkProvider.get())

        /**
         * Builds a `Content2` over `gaugeCallFactoryProvider`.
         */
        @JvmStatic
        fun createEventLogUseCase(component: FragmentInjector) = app.usecase.Content2(component.appComponent.gaugeCallFactoryProvider.get())

        /** The live user's profile as the profile store holds it (the own profile for the signed-in user's id). */
        @JvmStatic
        fun createUserProfileUseCase(component: FragmentInjector): app.usecase.UserProfileLoader =
            app.usecase.UserProfileLoader(component.appComponent.memberRepositoryProvider.get(), component.appComponent.clockProvider.get())

        /** A coupon of the live given to its user. */
        @JvmStatic
        fun createCouponUseCase(component: FragmentInjector): app.usecase.LiveCouponUseCase =
            app.usecase.LiveCouponUseCase(component.appComponent.userRepositoryProvider.get())
    }

    /** Builds one fragment's component (`FragmentCBuilder`). */
    class ComponentBuilder(
        val applicationComponent: AppComponent,
        val activityModule: ActivityComponentImpl,
        val activityComponent: ActivityComponent,
    ) : FragmentComponentBuilder {
        /**
         * Null until `fragment()` is called; `build()` checks it.
         */
        private var fragment: Fragment? = null

        /**
         * `Preconditions.checkNotNull` throws `NullPointerException` on a null from a Java caller.
         * The builder returns itself so calls can chain.
         */
        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            this.fragment = Preconditions.checkNotNull(fragment)
            return this
        }

        override fun build(): FragmentComponent {
            // Without a prior `fragment()` call this throws `IllegalStateException` with the
            // message "androidx.fragment.app.Fragment must be set".
            val fragment = checkNotNull(fragment) { "${Fragment::class.java.canonicalName} must be set" }
            // Each build returns a new `FragmentInjector`, so all its SingleCheck caches start
            // empty.
            return FragmentInjector(applicationComponent, activityModule, activityComponent, fragment)
        }
    }

    // The gripper card page: its view model's four injected services (follow state, error text, auto-play, logger).
    override fun injectValnoLioFragment(fragment: co.dalleno.feed.ui.recyclerview.viewholder.valnolio.fragment.ValnoLioFragment) {
        // `FourDependencies` holds four providers in this order: followed users, the shared
        // repository as a `Provider`, the activity's auto-play provider, and the logger.
        fragment.dependency = app.feed3.FourDependencies(
            followedUsersUseCaseProvider, Provider { appComponent.sharedRepository }, activityComponent.autoPlayOnDataProvider, appComponent.loggerProvider,
        )
    }

    override fun injectProfileFragment(fragment: co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment) {
        // `UiEventLogger` is built with no arguments.
        fragment.uiEventLogger = logger.UiEventLogger()
    }

    override fun inject(navDestFragment: show.grip.presentation.settings.guest.view.BelraVexNavDestFragment) {
        // The guest settings fragment's `viewModelFactory` field receives the root's throwable
        // message mapper instance.
        navDestFragment.viewModelFactory = appComponent.throwableMessageMapperProvider.get()
    }

    // The map page, a user's inquiry page and the notice page: web screens on GripWebFragment (as showStatistics); the
    // inquiry page also clears the user's new-inquiry flag (legacy profile repository), the notice page stores its view time.
    override fun inject(fragment: show.grip.presentation.map.MapNavDestFragment) {
        fragment.webFlowViewModelFactory = webFlowViewModelFactoryProvider.get()
    }

    override fun bindFragment(fragment: show.grip.presentation.inquiry.InquiryByUserFragment) {
        fragment.webFlowViewModelFactory = webFlowViewModelFactoryProvider.get()
        // `UpdateHasNewInquiryUseCase` sits on `clockProvider`'s instance, read at injection.
        fragment.updateHasNewInquiry = usecase.UpdateHasNewInquiryUseCase(appComponent.clockProvider.get())
    }

    override fun inject(fragment: show.grip.presentation.notice.NoticeWebFragment) {
        fragment.webFlowViewModelFactory = webFlowViewModelFactoryProvider.get()
        // `NoticeUseCase` is built over `noticeRepositoryProvider`, read at injection.
        fragment.setNewNoticeViewAt = app.usecase.NoticeUseCase(appComponent.noticeRepositoryProvider.get())
    }

    // The non-live edit screens (VOD and clip): one view-model factory, each with its content's use cases.
    val editRenteNixFactoryProvider: Provider<show.grip.presentation.editnonlive.EditRenteNixViewModel.EditRenteNixViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.editnonlive.EditRenteNixViewModel.EditRenteNixViewModelFactory>(appComponent, activityModule, activityComponent, this, 67))

    override fun openEditVod(editVodNavDestFragment: show.grip.presentation.editvod.EditVodNavDestFragment) {
        // Edit VOD gets the cached id 67 factory in `navigatorFactory`. Its VOD use cases go into
        // fields named `profileFactory`, `webFactory` and `joinFactory`.
        editVodNavDestFragment.navigatorFactory = editRenteNixFactoryProvider.get()
        editVodNavDestFragment.profileFactory = app.usecase.ModifyVodUseCase(appComponent.vodRepositoryProvider.get(), appComponent.fileUploaderProvider.get())
        editVodNavDestFragment.webFactory = activityComponent.vodDetailUseCaseProvider.get()
        editVodNavDestFragment.joinFactory = JoinVodProductsUseCase(
            appComponent.vodRepositoryProvider.get(), appComponent.productRepositoryProvider.get(), appComponent.loggerProvider.get(),
        )
    }

    override fun onDortaTiaNavigate(dialog: show.grip.presentation.dortatia.DortaTiaNavDestFragment) {
        // The clip edit screen gets the same id 67 factory and three clip use cases. `ClipSaver`
        // also takes `fileUploaderProvider`.
        dialog.viewModelFactory = editRenteNixFactoryProvider.get()
        dialog.clipProductUseCase = app.usecase.ClipProductUseCase(appComponent.clipRepositoryProvider.get(), appComponent.productRepositoryProvider.get())
        dialog.clipRemovalUseCase = app.usecase.ClipRemovalUseCase(
            appComponent.clipRepositoryProvider.get(), appComponent.productRepositoryProvider.get(), appComponent.loggerProvider.get(),
        )
        dialog.clipSaver = app.usecase.ClipSaver(appComponent.clipRepositoryProvider.get(), appComponent.fileUploaderProvider.get())
    }

    // The dormant-account auth screen: its view model is built for the user id and auth type of its arguments.
    internal val dormantAccountAuthFactoryProvider: Provider<show.grip.presentation.login.dormantaccount.auth.DormantAccountAuthViewModel.Factory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.login.dormantaccount.auth.DormantAccountAuthViewModel.Factory>(appComponent, activityModule, activityComponent, this, 71))

    override fun onDormantAuth(dormantAccountAuthFragment: show.grip.presentation.login.dormantaccount.auth.DormantAccountAuthFragment) {
        // Id 71's cached factory.
        dormantAccountAuthFragment.viewModelFactory = dormantAccountAuthFactoryProvider.get()
    }

    // The e-mail connect form (`BrireTixFragment`): its view model's AutoFactory.
    override fun bindFragment(fragment: show.grip.presentation.briretix.BrireTixFragment) {
        // BrireTix's factory comes from an `AppComponent` method at each injection.
        fragment.factory = appComponent.createBrireTixFactory()
    }

    // The flash product enroll screen (nav_flash_product's step INPUT): its view model's factory.
    val enrollBelteFenFactoryProvider: Provider<show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel.EnrollViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel.EnrollViewModelFactory>(appComponent, activityModule, activityComponent, this, 79))

    override fun accept(fragment: show.grip.presentation.beltefen.enroll.EnrollBelteFenFragment) {
        // Id 79's cached factory.
        fragment.belteFenFactory = enrollBelteFenFactoryProvider.get()
    }

    // The contents screen (nav_graph contentsNavDestFragment): its profile view model's factory.
    val contentsFactoryProvider: Provider<show.grip.presentation.contents.UserProfileViewModel.Factory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.contents.UserProfileViewModel.Factory>(appComponent, activityModule, activityComponent, this, 83))

    override fun inject(fragment: show.grip.presentation.contents.ContentsNavDestFragment) {
        // Id 83's cached profile view model factory.
        fragment.userProfileFactory = contentsFactoryProvider.get()
    }

    // The product time machine: nothing is injected; its view model comes from Hilt's view-model map.
    override fun inject(fragment: show.grip.presentation.garteto.fragment.GarteToFragment) {}

    // The search screen (nav_graph searchNavDestFragment): its view model's factory.
    val searchFactoryProvider: Provider<show.grip.presentation.search.SearchViewModel.SearchViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.search.SearchViewModel.SearchViewModelFactory>(appComponent, activityModule, activityComponent, this, 99))

    override fun bindSearchNav(searchNavDestFragment: show.grip.presentation.search.SearchNavDestFragment) {
        // Id 99's cached search factory.
        searchNavDestFragment.viewModelFactory = searchFactoryProvider.get()
    }

    // The e-mail login screen (nav_graph emailLoginNavDestFragment): its form view model's factory and the e-mail login use case.
    val emailAuthFactoryProvider: Provider<show.grip.presentation.emailauth.EmailAuthViewModel.EmailAuthViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.emailauth.EmailAuthViewModel.EmailAuthViewModelFactory>(appComponent, activityModule, activityComponent, this, 72))

    override fun onEmailLoginNavDest(emailLoginNavDestFragment: show.grip.presentation.emaillogin.EmailLoginNavDestFragment) {
        // `navigatorFactory` holds the e-mail auth factory (id 72). `appNavigator` holds the
        // e-mail login use case over `memberRepositoryProvider`.
        emailLoginNavDestFragment.navigatorFactory = emailAuthFactoryProvider.get()
        emailLoginNavDestFragment.appNavigator = app.usecase.EmailAuthUseCase(appComponent.memberRepositoryProvider.get())
    }

    val reviewHistoryFactoryProvider: Provider<show.grip.presentation.reviewhistory.ReviewHistoryViewModel.ReviewHistoryViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.reviewhistory.ReviewHistoryViewModel.ReviewHistoryViewModelFactory>(appComponent, activityModule, activityComponent, this, 87))

    override fun injectReviewHistoryNavDest(reviewHistoryNavDest: show.grip.presentation.reviewhistory.ReviewHistoryNavDestFragment) {
        // Review history pairs id 87's factory with the shared `reviewActionViewModelFactory`
        // object.
        reviewHistoryNavDest.historyViewModelFactory = reviewHistoryFactoryProvider.get()
        reviewHistoryNavDest.actionViewModelFactory = reviewActionViewModelFactory
    }

    /** The producer reviews screen: its list view model's factory (case 91) and the review like/report view model's. */
    val producerReviewsFactoryProvider: Provider<show.grip.presentation.producerreviews.ProducerReviewsViewModel.ProducerReviewsViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.producerreviews.ProducerReviewsViewModel.ProducerReviewsViewModelFactory>(appComponent, activityModule, activityComponent, this, 91))

    override fun inject(fragment: show.grip.presentation.producerreviews.ProducerReviewsNavDestFragment) {
        fragment.reviewActionViewModelFactory = reviewActionViewModelFactory
        // Id 91's factory, after the review action factory.
        fragment.reviewsViewModelFactory = producerReviewsFactoryProvider.get()
    }

    // The reservation editor (nav_graph createReservationNavDestFragment): its view model's factory.
    val createReservationFactoryProvider: Provider<show.grip.presentation.createreservation.CreateReservationViewModel.CreateReservationViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.createreservation.CreateReservationViewModel.CreateReservationViewModelFactory>(appComponent, activityModule, activityComponent, this, 103))

    override fun handleReservation(fragment: show.grip.presentation.createreservation.CreateReservationNavDestFragment) {
        // Id 103's cached factory.
        fragment.factory = createReservationFactoryProvider.get()
    }

    /** The product detail dialog: the product page use case and the web flow dialog view model's factory (case 37). */
    override fun showProductDetail(fragment: show.grip.presentation.productdetail.dialog.ProductDetailDialogFragment) {
        // A `ProductWebUseCase` stored as `eventLogger`.
        fragment.eventLogger = app.usecase.ProductWebUseCase(appComponent.mediaRepositoryProvider.get())
        fragment.webFlowFactory = webFlowDialogFactoryProvider.get()
    }

    // The search screen's suggest page (SearchSuggestFragment, a page of SearchNavDestFragment's pager): its view model's factory.
    val searchSuggestFactoryProvider: Provider<show.grip.presentation.search.suggest.SuggestFragment.Factory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.search.suggest.SuggestFragment.Factory>(appComponent, activityModule, activityComponent, this, 100))

    override fun inject(fragment: show.grip.presentation.search.suggest.SearchSuggestFragment) {
        // Id 100's cached factory.
        fragment.viewModelFactory = searchSuggestFactoryProvider.get()
    }

    // The sign-up form (nav_graph joinNavDestFragment): its view model's factory.
    val joinFactoryProvider: Provider<show.grip.presentation.join.JoinViewModel.Factory> =
        SingleCheck.provider(SwitchingProvider<show.grip.presentation.join.JoinViewModel.Factory>(appComponent, activityModule, activityComponent, this, 119))

    override fun inject(fragment: show.grip.presentation.join.JoinNavDestFragment) {
        // Id 119's cached factory.
        fragment.viewModelFactory = joinFactoryProvider.get()
    }

    // The popular contents list (nav_graph popularContentListFragment): nothing injected; its view model comes from ViewModelComponentImpl.
    override fun injectPopularContentListFragment(fragment: co.dalleno.feed.ui.live.fragment.PopularContentListFragment) {}

    // The tag shorts list (nav_graph tagShortsListFragment): its analytics logger; the view model comes from Hilt's map.
    override fun injectTagShortsListFragment(fragment: co.dalleno.shorts.ui.list.tag.view.fragment.TagShortsListFragment) {
        // `tagShortsAnalytics` receives the root logger instance.
        fragment.tagShortsAnalytics = appComponent.loggerProvider.get()
    }

    // The user shorts list (CalviRaListFragment): its error-message converter; the view model comes from Hilt's map.
    override fun injectCalviRaListFragment(fragment: co.dalleno.shorts.ui.list.user.view.fragment.CalviRaListFragment) {
        // `navigator` receives `sharedRepository`.
        fragment.navigator = appComponent.sharedRepository
    }

    // The report dialog (nav_graph reportDialogFragment): nothing to inject; its view model comes from the
    // Hilt view-model factory (ViewModelComponentImpl).
    override fun injectReportDialogFragment(reportDialogFragment: co.dalleno.report.ui.fragment.ReportDialogFragment) {}

    // The story's product dialog (nav_graph storyProductDialogFragment): its view model's factory
    // (case 190); its product and cart pages (StoryMarker, StoryTag) take nothing.
    override fun onStoryProductSelected(dialog: show.grip.presentation.story.product.StoryProductDialogFragment) {
        // Id 190 through a fresh, uncached switching provider.
        dialog.viewModelFactory = SwitchingProvider<show.grip.presentation.story.product.StoryProductViewModel.Factory>(
            appComponent, activityModule, activityComponent, this, 190,
        ).get()
    }

    // The story comment dialog (deep link story-comment): nothing to inject; its view model comes from the view model map.
    override fun injectStoryCommentDialogFragment(fragment: co.dalleno.story.ui.comment.StoryCommentDialogFragment) {
    }

    // The story list (nav_graph storyListFragment, deep link story-list): its view model's factory (case 130).
    val storyListFactoryProvider: Provider<app.story.list.StoryListFactory> =
        SingleCheck.provider(SwitchingProvider<app.story.list.StoryListFactory>(appComponent, activityModule, activityComponent, this, 130))

    override fun inject(fragment: co.dalleno.story.ui.list.fragment.StoryListFragment) {
        // Id 130 through the cached provider.
        fragment.viewModelFactory = storyListFactoryProvider.get()
    }

    // The punishment dialog (shown by the story editor on a caution / content limit): its view
    // model's factory (case 240), over the app's punishment record.
    override fun injectPunishmentDialogFragment(punishmentDialogFragment: co.dalleno.punishment.ui.fragment.PunishmentDialogFragment) {
        // Id 240 through a fresh, uncached switching provider.
        punishmentDialogFragment.viewModelFactory = SwitchingProvider<punishment.PunishmentViewModel.Factory>(
            appComponent, activityModule, activityComponent, this, 240,
        ).get()
    }

    // The customer service screen (nothing in the program opens it): its view model's providers.
    // The all-live information dialog has no injected members: its opener hands it its texts and navigator.
    override fun inject(allLiveInformationDialogFragment: show.grip.presentation.main.discover.dialog.AllLiveInformationDialogFragment) {
    }

    // The Discover page's full category dialog: its view model reads the page as the paging use case stores it.
    override fun inject(fragment: show.grip.presentation.main.discover.fullcategorydialog.FullCategoryDialogFragment) {
        // `FullCategoryDialogFragment.Factory` takes the application provider and a lambda that
        // builds a `DiscoverUseCase2` per `get()`.
        fragment.viewModelFactory = show.grip.presentation.main.discover.fullcategorydialog.FullCategoryDialogFragment.Factory(
            appComponent.applicationProvider,
            Provider { app.usecase.DiscoverUseCase2(appComponent.discoverRepositoryProvider.get()) },
        )
    }

    override fun inject(customerServiceNavDestFragment: show.grip.presentation.customerservice.CustomerServiceNavDestFragment) {
        // `CustomerServiceDependencies` gets the activity's `provider4`, this component's
        // `getCustomerServiceProvider` (id 11) and the activity login status provider, alongside
        // root lambdas. Two of those lambdas sit on `geoProvider2`.
        customerServiceNavDestFragment.bindingDependencies = show.grip.presentation.customerservice.CustomerServiceDependencies(
            appComponent.applicationProvider,
            Provider { app.usecase.UserInfoFlowUseCase(appComponent.memberRepositoryProvider.get()) },
            Provider { app.usecase.WebUrlUseCase(appComponent.mediaRepositoryProvider.get()) },
            appComponent.throwableMessageMapperProvider,
            Provider { app.usecase.CustomerServiceUseCase2(appComponent.geoProvider2.get()) },
            Provider { app.usecase.CustomerServiceUseCase(appComponent.geoProvider2.get()) },
            activityComponent.provider4,
            getCustomerServiceProvider,
            activityComponent.loginStatusUseCaseProvider,
        )
    }

    // The terms and policy screen (nothing in the program opens it): its action view model's factory.
    override fun injectTermsAndPolicy(fragment: show.grip.presentation.termsandpolicy.TermsAndPolicyNavDestFragment) {
        // `TermsAndPolicyFactory` takes only the application provider.
        fragment.factory = show.grip.presentation.termsandpolicy.TermsAndPolicyFactory(appComponent.applicationProvider)
    }

    // The product exhibition (nav_graph productExhibitionNavDestFragment, the exhibition link's NavDestination.ProductExhibition):
    // its view model's assisted factory and the paging use case of the exhibition's products.
    override fun inject(fragment: show.grip.presentation.productexhibition.ProductExhibitionNavDestFragment) {
        fragment.viewModelFactory = SwitchingProvider<show.grip.presentation.productexhibition.ProductExhibitionViewModel.Factory>(appComponent, activityModule, activityComponent, this, 9101).get()
        // A Kotlin lambda from exhibition id to a new `GetProductsUseCase`, reading
        // `productRepositoryProvider` on each call.
        fragment.productsByExhibitionPagingUseCaseFactory = { id -> app.usecase.GetProductsUseCase(appComponent.productRepositoryProvider.get(), id) }
    }

    // The wish list (nothing in the program opens it): its view model over the wish-list paging use case.
    override fun inject(productWishNavDestFragment: show.grip.presentation.productwish.ProductWishNavDestFragment) {
        productWishNavDestFragment.viewModelFactory = object : show.grip.presentation.productwish.ProductWishViewModel.ProductWishViewModelFactory {
            // Each `create` builds two product use cases over separate repository reads.
            override fun create(toastViewModel: CommonBrabeLiaViewModel, navViewModel: show.grip.presentation.productwish.ProductWishNavViewModel) =
                show.grip.presentation.productwish.ProductWishViewModel(
                    appComponent.applicationProvider.get(), activityComponent.userNameUseCaseProvider.get(), appComponent.throwableMessageMapperProvider.get(),
                    app.usecase.ProductListUseCase(appComponent.productRepositoryProvider.get()), app.usecase.ProductStatusUseCase(appComponent.productRepositoryProvider.get()),
                    toastViewModel, navViewModel,
                )
        }
    }

    // The blocked users (nothing in the program opens it): its presenter's factory and the user actions.
    override fun inject(fragment: show.grip.presentation.blockuserlist.BlockUserListNavDestFragment) {
        // `member` wraps `memberRepositoryProvider` in another `Provider`. Each `get()` delegates,
        // so `UserNameUseCase` and `UserErrorUseCase` read it separately.
        val member = Provider { appComponent.memberRepositoryProvider.get() }
        fragment.viewModelFactory = show.grip.presentation.blockuserlist.BlockUserListFactory(
            appComponent.throwableMessageMapperProvider,
            Provider { app.usecase.UserNameUseCase(member.get()) },
            Provider { usecase.BlockUsersPagingUseCase(appComponent.badgeRepositoryProvider.get()) },
            Provider { app.usecase.UserErrorUseCase(member.get()) },
            appComponent.applicationProvider,
        )
        // `userActionFactory` serves the blocked users' row actions.
        fragment.userActionFactory = userActionFactory
    }

    // The bottom-aligned tip (nothing in the program shows it): it has nothing injected.
    override fun showBottomAlignedTip(bottomAlignedTipDialogFragment: show.grip.presentation.shared.presentation.commondialog.BottomAlignedTipDialogFragment) {}

    // The profile background theme picker (nothing in the program opens it): its view model over the theme store.
    override fun inject(fragment: show.grip.presentation.editprofle.background.ProfileThemeSelectNavDestFragment) {
        // Two profile use cases over `clockProvider`, read at each `create`.
        fragment.viewModelFactory = object : show.grip.presentation.editprofle.background.ProfileThemeSelectViewModel.ProfileThemeSelectViewModelFactory {
            override fun create(
                commonBrabeLia: CommonBrabeLiaViewModel,
                navigator: show.grip.presentation.editprofle.background.ProfileThemeSelectNavigatorViewModel,
                profileThemeSharedViewModel: show.grip.presentation.editprofle.ProfileThemeSharedViewModel,
            ) = show.grip.presentation.editprofle.background.ProfileThemeSelectViewModel(
                appComponent.applicationProvider.get(), app.usecase.ProfileFunction(appComponent.clockProvider.get()),
                app.usecase.ProfileUseCase4(appComponent.clockProvider.get()), appComponent.throwableMessageMapperProvider.get(),
                commonBrabeLia, navigator, profileThemeSharedViewModel,
            )
        }
    }

    // The user's notification settings (nav_graph notificationSettingsNavDestFragment, from the guest settings'
    // notification item): its navigator; the view model comes from ViewModelComponentImpl.
    override fun inject(fragment: co.dalleno.notification.ui.settings.user.view.fragment.NotificationSettingsNavDestFragment) {
        // A new `AppNavigator` per injection.
        fragment.navigator = navigation.AppNavigator()
    }

    // The feed story list (nav_graph feedStoryListFragment, deep link feed-story-list): its view model's factory (case 280).
    override fun onStoryListShown(fragment: co.dalleno.feed.ui.storylist.fragment.FeedStoryListFragment) {
        // Id 280 through a fresh switching provider.
        fragment.viewModelFactory = SwitchingProvider<feed.storylist.viewmodel.MediaRepositoryFactory>(
            appComponent, activityModule, activityComponent, this, 280,
        ).get()
    }

    // The feed shorts list (nav_graph feedShortsListFragment, deep link feed-short-list): no injected members;
    // the view model comes from ViewModelComponentImpl.
    override fun injectFeedShortsListFragment(fragment: co.dalleno.feed.ui.shortslist.fragment.FeedShortsListFragment) {}

    // The search result page (the search screen's page for a query, R8 ViewActionHandler case 12): its view model's
    // factory (case 310); its tab pages are made by the page list of SearchResultViewModel.
    override fun inject(fragment: show.grip.presentation.search.result.SearchResultFragment) {
        // Id 310 is stored in a field named `itemFactory`.
        fragment.itemFactory = SwitchingProvider<show.grip.presentation.search.result.SearchResultViewModel.Factory>(
            appComponent, activityModule, activityComponent, this, 310,
        ).get()
    }

    // The result page's user tab: its view model's factory (case 311) and the follow actions' view model factory.
    override fun inject(fragment: show.grip.presentation.search.result.user.SearchUserFragment) {
        fragment.viewHolderFactory = SwitchingProvider<show.grip.presentation.search.result.user.SearchUserViewModel.SearchUserViewModelFactory>(
            appComponent, activityModule, activityComponent, this, 311,
        ).get()
        // `userActionFactory` goes to `navigatorFactory`.
        fragment.navigatorFactory = userActionFactory
    }

    // The edit-profile screen (nav_graph editProfileNavDestFragment, opened by MainTabNavDestFragment's EditProfileAction): its view model's factory (case 340).
    override fun showEditProfile(destination: show.grip.presentation.editprofle.EditProfileNavDestFragment) {
        // Id 340 through a fresh switching provider.
        destination.profileFactory = SwitchingProvider<show.grip.presentation.editprofle.EditProfileViewModel.EditProfileViewModelFactory>(
            appComponent, activityModule, activityComponent, this, 340,
        ).get()
    }

    // The grip run web page (nav_graph gripRunFragment, MainNavFragment's GripRun scheme end point): its view model's
    // factory (case 330), the web flow's dependencies and the invite-code saver.
    override fun inject(fragment: show.grip.presentation.griprun.GripRunFragment) {
        // Id 330 through a fresh switching provider.
        fragment.assistedFactory = SwitchingProvider<show.grip.presentation.griprun.GripRunViewModel.ViewModelFactory>(
            appComponent, activityModule, activityComponent, this, 330,
        ).get()
    }

    // The e-mail change screen (nav_graph modifyEmailFragment, the ModifyMail scheme end point): the e-mail form's factory
    // (case 72, as the e-mail login's) and the e-mail change use case.
    override fun inject(modifyEmailFragment: show.grip.presentation.modifyemail.ModifyEmailFragment) {
        // Reuses `emailAuthFactoryProvider`; within one component it returns the object cached on
        // the first `get()`.
        modifyEmailFragment.emailAuthFactory = emailAuthFactoryProvider.get()
        // `LoginUpdateUseCase` over the member repository, stored as `dataFactory`.
        modifyEmailFragment.dataFactory = app.usecase.LoginUpdateUseCase(appComponent.memberRepositoryProvider.get())
    }

    // The phone-number change screen (nav_graph modifyPhoneNumberFragment, MainNavFragment's and the main tab's
    // ActionToModifyPhoneNumberFragment): its form view model's factory (case 331) over the member repository's SMS calls.
    override fun onPhoneNumberModifyRequested(fragment: show.grip.presentation.phonenumberauth.ModifyPhoneNumberFragment) {
        // Id 331 through a fresh switching provider.
        fragment.factory = SwitchingProvider<show.grip.presentation.phonenumberauth.PhoneNumberAuthFactory>(
            appComponent, activityModule, activityComponent, this, 331,
        ).get()
    }

    // The flash product capture screen (nav_flash_product flash_product_capture, opened by
    // BelteFenControlFragment's step CAPTURE): its view model's factory (case 350). Its camera page
    // (CameraFragment, ViewBinder) takes nothing.
    override fun inject(fragment: show.grip.presentation.beltefen.capture.CaptureBelteFenFragment) {
        // Id 350 through a fresh switching provider.
        fragment.factory = SwitchingProvider<show.grip.presentation.beltefen.capture.CaptureBelteFenViewModel.Factory>(
            appComponent, activityModule, activityComponent, this, 350,
        ).get()
    }

    // The capture screen's detail images (nav_flash_product flash_product_detail_images): its view
    // model's factory (case 351).
    override fun inject(fragment: show.grip.presentation.beltefen.detailimages.DetailImagesBelteFenFragment) {
        // Id 351 through a fresh switching provider.
        fragment.viewModelFactory = SwitchingProvider<show.grip.presentation.beltefen.detailimages.DetailImagesViewModel.Factory>(
            appComponent, activityModule, activityComponent, this, 351,
        ).get()
    }

    // The search screen's home page (SearchHomeFragment, page 0 of SearchNavDestFragment's pager): its view model's
    // factory (case 300) and the user-action view model's factory.
    override fun inject(fragment: show.grip.presentation.search.home.SearchHomeFragment) {
        fragment.factory = SwitchingProvider<show.grip.presentation.search.home.SearchHomeViewModel.SearchHomeViewModelFactory>(
            appComponent, activityModule, activityComponent, this, 300,
        ).get()
        // Next to id 300's factory, `userActionFactory` fills `navigatorFactory`.
        fragment.navigatorFactory = userActionFactory
    }

    // The category contents screen (nav_graph categoryContentsNavDestFragment, deep link category-content): its view
    // model's factory (case 390).
    override fun onCategoryContentsNavDest(categoryContentsNavDestFragment: show.grip.presentation.category.contents.view.CategoryContentsNavDestFragment) {
        // Id 390 through a fresh switching provider.
        categoryContentsNavDestFragment.viewModelFactory = SwitchingProvider<app.category.contents.CategoryContentsViewModel.CategoryContentsViewModelFactory>(
            appComponent, activityModule, activityComponent, this, 390,
        ).get()
    }

    // The personal info screen (no in-build route opens it): its view model's factory (case 441).
    // The login management screen (no in-build route opens it): the SNS layer, its view model's factory and the
    // error texts.
    override fun injectLoginManageFragment(fragment: show.grip.presentation.loginmanage.LoginManageFragment) {
        // `presenter` holds one new `SnsAuth`. The factory below receives `snsAuthProvider`
        // itself, so any `get()` it makes builds another `SnsAuth` with its own repository.
        fragment.presenter = snsAuthProvider.get()
        fragment.viewModelFactory = show.grip.presentation.loginmanage.LoginManageFactory(
            appComponent.applicationProvider, loginStateUseCase3Provider, appComponent.throwableMessageMapperProvider,
            appComponent.myUserManagerProvider, appComponent.featureRegistryProvider, snsAuthProvider,
        )
        // `errorMessageConverter` receives `sharedRepository`.
        fragment.errorMessageConverter = appComponent.sharedRepository
    }

    override fun inject(fragment: show.grip.presentation.personalinfo.PersonalInfoNavDestFragment) {
        // Id 441 through a fresh switching provider.
        fragment.viewModelFactory = SwitchingProvider<PersonalInfoFactory>(appComponent, activityModule, activityComponent, this, 441).get()
    }

    // The optional personal info screen (no in-build route opens it): its view model's factory (case 442), given the
    // activity's toast shower and navigator.
    override fun onPersonalInfoNav(fragment: show.grip.presentation.personalinfo.optional.OptionalPersonalInfoNavDestFragment) {
        // The factory is fetched once at injection; the view models it builds come later, inside
        // `create`.
        val factory = SwitchingProvider<OptionalPersonalInfoFactory>(appComponent, activityModule, activityComponent, this, 442).get()
        fragment.adapter = object : show.grip.presentation.personalinfo.optional.OptionalPersonalInfoViewModel.SelectedTagStore {
            override fun create(): show.grip.presentation.personalinfo.optional.OptionalPersonalInfoViewModel {
                // `requireActivity` runs at `create` time and throws `IllegalStateException` if
                // the fragment is not attached then. Both view models come from the activity's
                // store, so other screens of the activity asking for the same classes get the same
                // instances.
                val activityViewModels = androidx.lifecycle.ViewModelProvider(fragment.requireActivity())
                return factory.create(
                    activityViewModels[co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel::class.java],
                    activityViewModels[show.grip.presentation.personalinfo.optional.OptionalPersonalInfoNavigatorViewModel::class.java],
                )
            }
        }
    }

    // The web node page (no in-build route opens it): the web flow's factory and the page's URL destination.
    override fun injectWebNodeFragment(fragment: show.grip.presentation.web.fullscreen.node.WebNodeFragment) {
        fragment.webFlowViewModelFactory = webFlowViewModelFactoryProvider.get()
        // `UrlWebDestination` takes no dependencies.
        fragment.getUrlWebDestination = usecase.UrlWebDestination()
    }

    // The product tag screen (nav_graph productTagNavFragment, ActionToProductTagNavFragmentSingleTop): its view model's factory (case 370).
    override fun inject(fragment: show.grip.presentation.producttagnav.ProductTagNavFragment) {
        // Id 370 through a fresh switching provider.
        fragment.navigatorFactory = SwitchingProvider<ProductTagNavFactory>(appComponent, activityModule, activityComponent, this, 370).get()
    }

    // The product tag screen's nested tag destination (nav_tag_dest producttagnav): its view model's factory (case 371).
    override fun navigateToProductTag(nav: show.grip.presentation.producttagnav.producttag.ProductTagNavDestFragment) {
        // Id 371 through a fresh switching provider.
        nav.viewModelFactory = SwitchingProvider<ProductTagFactory>(appComponent, activityModule, activityComponent, this, 371).get()
    }

    // The result page's product tab (page 3): its view model's factory (case 380).
    override fun accept(fragment: show.grip.presentation.search.result.product.SearchProductFragment) {
        // Id 380 through a fresh switching provider.
        fragment.viewModelFactory = SwitchingProvider<show.grip.presentation.search.result.product.SearchProductViewModel.ViewModelFactory>(
            appComponent, activityModule, activityComponent, this, 380,
        ).get()
    }

    // The result page's review tab (page 2): its view model's factory (case 381) and the review actions' view model factory.
    /** The review card list page: its paging and card list view models and the action view models' factories. */
    override fun inject(fragment: show.grip.presentation.main.review.ReviewCardListFragment) {
        // Id 382 builds `MainReviewFactory`, typed here as `ReviewHomePagingViewModel.Factory`.
        fragment.cardViewModelFactory = SwitchingProvider<show.grip.presentation.main.review.ReviewHomePagingViewModel.Factory>(
            appComponent, activityModule, activityComponent, this, 382,
        ).get()
        // `FollowContentsPlayFactory` gets eleven dependencies, mixing root lambdas with the
        // activity's user name, auto-play and content fetch providers.
        fragment.cardListNavigatorFactory = show.grip.presentation.main.cards.FollowContentsPlayFactory(
            appComponent.applicationProvider,
            Provider { UserInfoFlowUseCase(appComponent.memberRepositoryProvider.get()) },
            activityComponent.userNameUseCaseProvider,
            Provider { app.usecase.BlockAndReviewUseCase(appComponent.blockRepositoryProvider.get(), appComponent.reviewRepositoryProvider.get()) },
            Provider { app.usecase.LoginStatusUseCase(appComponent.memberRepositoryProvider.get()) },
            Provider { app.usecase.BannerStatisticsUseCase(appComponent.statisticsRepositoryProvider.get()) },
            appComponent.loggerProvider,
            appComponent.throwableMessageMapperProvider,
            activityComponent.autoPlayOnDataProvider,
            Provider { app.usecase.LiveActivatedInfoUseCase(appComponent.userRepositoryProvider.get()) },
            activityComponent.contentFetchUseCaseProvider,
        )
        fragment.signInFactory = usecase.SignInFactory()
        // `toastViewModelFactory` receives `userActionFactory`.
        fragment.toastViewModelFactory = userActionFactory
        fragment.contentActionViewModelFactory = contentActionViewModelFactoryProvider.get()
        fragment.reviewActionViewModelFactory = reviewActionViewModelFactory
        // `cardRepository` is an instance read at injection, not a provider.
        fragment.cardRepository = appComponent.cardRepositoryProvider.get()
    }

    /** The review filter tabs: its view model reads a category's filters from the review repository. */
    override fun inject(fragment: show.grip.presentation.main.review.ReviewFiltersFragment) {
        // Each `create` builds two review use cases over separate repository reads, then passes
        // the four fragment arguments.
        fragment.viewModelFactory = object : show.grip.presentation.main.review.ReviewFiltersViewModel.ReviewFiltersViewModelFactory {
            override fun create(
                commonBrabeLia: CommonBrabeLiaViewModel,
                lifecycleHandle: LifecycleHandle,
                savedStateHandle: SavedStateHandle,
                reviewCategory: show.grip.domain.model.ReviewCategory,
            ) = show.grip.presentation.main.review.ReviewFiltersViewModel(
                appComponent.applicationProvider.get(),
                app.usecase.ReviewByIndexUseCase(appComponent.reviewRepositoryProvider.get()),
                app.usecase.ReviewByIndex(appComponent.reviewRepositoryProvider.get()),
                appComponent.throwableMessageMapperProvider.get(),
                commonBrabeLia, lifecycleHandle, savedStateHandle, reviewCategory,
            )
        }
    }

    /** The user store screen: its view model reads the store's profile and home from the profile repository. */
    override fun injectUserStoreFragment(fragment: show.grip.presentation.userstore.UserStoreFragment) {
        fragment.userActionViewModelFactory = userActionFactory
        // A new `UserActionResultSharedViewModelFactory` is made per injection with no arguments.
        fragment.userActionResultSharedViewModelFactory = useractionresult.UserActionResultSharedViewModelFactory()
        // At each `create` the store view model gets two profile use cases over
        // `profileRepositoryProvider` and a `GetAuthUserId`. The seven fragment arguments follow.
        fragment.viewModelFactory = object : show.grip.presentation.userstore.UserStoreViewModelFactory {
            override fun create(
                navigator: show.grip.presentation.userstore.UserStoreNavigatorViewModel,
                userActionViewModel: app.main.navigation.UserActionViewModel,
                userPageSharedViewModel: show.grip.presentation.userpage.UserPageSharedViewModel,
                userStoreSharedViewModel: show.grip.presentation.userstore.UserStoreSharedViewModel,
                commonToastViewModel: CommonBrabeLiaViewModel,
                lifecycleHandle: LifecycleHandle,
                userId: String,
            ) = show.grip.presentation.userstore.UserStoreScreenViewModel(
                appComponent.applicationProvider.get(),
                app.profile.usecase.GetProfileV2(appComponent.profileRepositoryProvider.get()),
                app.profile.usecase.GetProfileHome(appComponent.profileRepositoryProvider.get()),
                GetAuthUserId(appComponent.userEntityWriterProvider.get()),
                appComponent.throwableMessageMapperProvider.get(),
                navigator, userActionViewModel, userPageSharedViewModel, userStoreSharedViewModel, commonToastViewModel,
                lifecycleHandle, userId,
            )
        }
    }

    /** The store's products page: the store's products from the profile repository. */
    override fun injectProfileStoreProductsFragment(fragment: show.grip.presentation.userstore.products.ProfileStoreProductsFragment) {
        // One profile repository instance, read at injection, backs both paging pieces. The
        // own-products use case also binds a `GetAuthUserId`.
        val profileRepository = appComponent.profileRepositoryProvider.get()
        fragment.myProductsPagingUseCase = productusecase.MyProductsPagingUseCase(profileRepository, GetAuthUserId(appComponent.userEntityWriterProvider.get()))
        fragment.userProductsPagingUseCaseFactory = productusecasefactory.UserProductsPagingUseCaseFactory(profileRepository)
        // The products view model receives its paging use case as an argument rather than building
        // one, so the caller decides which paging source it uses.
        fragment.viewModelFactory = object : show.grip.presentation.userstore.products.ProfileStoreProductsViewModelFactory {
            override fun create(
                pagingUseCase: productusecase.UserProductsPagingUseCase,
                userStoreSharedViewModel: show.grip.presentation.userstore.UserStoreSharedViewModel,
                navigator: show.grip.presentation.userstore.products.ProfileStoreProductsViewModel.Navigator,
                commonBrabeLia: CommonBrabeLiaViewModel,
                uid: String,
                storeId: String,
                isCurrentUser: Boolean,
            ) = show.grip.presentation.userstore.products.ProfileStoreProductsViewModel(
                appComponent.applicationProvider.get(), pagingUseCase, appComponent.throwableMessageMapperProvider.get(),
                userStoreSharedViewModel, navigator, commonBrabeLia, uid, storeId, isCurrentUser,
            )
        }
    }

    override fun inject(fragment: show.grip.presentation.search.result.review.SearchReviewFragment) {
        // Id 381 is stored in a field named `navigatorViewModelFactory`.
        fragment.navigatorViewModelFactory = SwitchingProvider<show.grip.presentation.search.result.review.SearchReviewViewModel.Factory>(
            appComponent, activityModule, activityComponent, this, 381,
        ).get()
        fragment.reviewActionViewModelFactory = reviewActionViewModelFactory
    }

    // The user's reservation list (nav_graph reservationListFragment, the profile's "reservation more" through
    // MainNavEventObserver's ActionToReservationListFragment): its view model's factory (case 400) and the
    // row actions' user-action view model factory.
    override fun onReservationListAction(reservationListFragment: show.grip.presentation.reservationlist.ReservationListFragment) {
        // Id 400 goes to `binderFactory`; the row actions get `userActionFactory` below.
        reservationListFragment.binderFactory = SwitchingProvider<app.presentation.reservation.ReservationListFactory>(
            appComponent, activityModule, activityComponent, this, 400,
        ).get()
        reservationListFragment.reservationFactory = userActionFactory
    }

    // The invite sign-in screen (nav_graph inviteAlmeLiaFragment, deep link invite-sign-select/{inviteCode}):
    // the sign-in dialog's view-model factory and `SnsAuth` (as the dialog's).
    override fun inject(fragment: co.dalleno.sign.ui.signin.view.fragment.InviteAlmeLiaFragment) {
        // `navigator` receives a new `SnsAuth` and `uiState` the AlmeLia factory, the same pair
        // the sign-in dialog gets under other names.
        fragment.navigator = snsAuthProvider.get()
        fragment.uiState = appComponent.createAlmeLiaViewModelFactory()
    }

    // The create-live screen (nav_graph gripShowCreateStreamingFragment, deep link create-streaming built by
    // Destination.CreateStreaming): its view model's factory (case 430).
    override fun onStreamingFragmentAttached(fragment: show.grip.presentation.streamer.create.view.fragment.GripShowCreateStreamingFragment) {
        // Id 430's factory is stored in a field named `navigator`.
        fragment.navigator = SwitchingProvider<app.ui.actions3.CreateStreamingViewModelFactory>(
            appComponent, activityModule, activityComponent, this, 430,
        ).get()
    }

    // The shorts edit screen (nav_graph sylaLinFragment, deep link shorts-edit): nothing to inject; its
    // view model comes from ViewModelComponentImpl's map.
    override fun injectSylaLinFragment(fragment: co.dalleno.shorts.ui.edit.view.fragment.SylaLinFragment) {}

    // The signed-in settings (nav_graph settingsNavDestFragment: my page's ordersEvent action 0x7f0a00b7 and the settings
    // link): the view model factory's providers (case 490).
    override fun injectSettingsNavDestFragment(fragment: show.grip.presentation.settings.SettingsNavDestFragment) {
        // Id 490's dependencies are stored in a field named `navigator`.
        fragment.navigator = SwitchingProvider<show.grip.presentation.settings.SettingsDependencies>(
            appComponent, activityModule, activityComponent, this, 490,
        ).get()
    }

    // The shorts player page (the feed shorts list-play's pages): its product, comment and store-panel
    // profile factories; its view model comes from Hilt's map (ViewModelComponentImpl).
    override fun inject(fragment: co.dalleno.shorts.ui.play.view.fragment.ShortsFragment) {
        // Three factories with no arguments; no view model factory is assigned here.
        fragment.shortsProductListAndCartDialogCreator = app.factories.ProductListFactory()
        fragment.shortsCommentDialogCreator = app.factories.ShortsCommentDialogFactory()
        fragment.shortsProfileFragmentCreator = app.factories.ProfileFactory()
    }

    // The feed shorts list-play (nav_graph feedShortsListPlayFragment, Destination.FeedShortsPlayer from the feed lists).
    override fun injectFeedShortsListPlayFragment(fragment: co.dalleno.shorts.ui.listplay.feed.fragment.FeedShortsListPlayFragment) {
        // The feed actions, error converter and logger are instances read at injection. The paging
        // factory is the same class the feed play destination uses.
        fragment.feedActions = appComponent.feedActionsProvider.get()
        fragment.errorMessageConverter = appComponent.sharedRepository
        fragment.gripLogger = appComponent.loggerProvider.get()
        fragment.pagingUseCaseFactory = FeedContentsPagingUseCase.Factory(appComponent.feedRepositoryProvider.get())
        fragment.productListDialogFactory = app.factories.ProductListFactory()
    }

    // The promotion shorts list-play (nav_graph promotionShortsListPlayFragment, Destination.PromotionShortsPlayer): its
    // view model pages the promotion component's shorts from the route's media, cover (URL-encoded), component and product,
    // after the shorts played since the screen first opened (the time kept in its saved state); the product dialog opens
    // once, as the view model blanks the saved productId.
    override fun onPromotionPlay(fragment: co.dalleno.shorts.ui.listplay.promotion.fragment.PromotionShortsListPlayFragment) {
        fragment.tagSetDialogFactory = app.factories.ShortsCommentDialogFactory()
        // Holds the very object assigned to `tagSetDialogFactory`, not a second instance.
        fragment.creatorSetDialogFactory = fragment.tagSetDialogFactory
        fragment.productListDialogFactory = app.factories.ProductListFactory()
        fragment.tagShortsVideoPagerBinder = pager.TagShortsVideoPagerBinder()
        // `errorMessageConverter`, `gripLogger` and `pagingFactory` are captured once at
        // injection. Every view model the factory later creates reuses these instances.
        val errorMessageConverter = appComponent.sharedRepository
        val gripLogger = appComponent.loggerProvider.get()
        val pagingFactory = app.usecase.DiscoverPromotionMediaPlayPagingUseCase.Factory(appComponent.discoverRepositoryProvider.get())
        // The lambda receives the `SavedStateHandle` and parses arguments from the fragment's
        // bundle inside it, so `requireArguments` runs at `create` time.
        fragment.factory = app.shorts.promotion2.PromotionShortsListPlayViewModel.Factory { handle ->
            val args = app.shorts.promotion.PromotionShortsListPlayFragmentArgs.fromBundle(fragment.requireArguments())
            // On first creation the key is absent, so the current time is stored in the handle and
            // used. After the handle is restored, the stored value wins. If the screen opens at
            // 1,000 ms and is recreated at 5,000 ms, `startTimeMs` is still 1,000.
            val startTimeMs = handle.get<Long>("startTimeMs") ?: System.currentTimeMillis().also { handle["startTimeMs"] = it }
            // A value saved under "productId" wins over the route's, and a missing key falls back
            // to `args.productId`. The cover URL is decoded with `URLDecoder`, so "%2F" becomes
            // "/" and "+" a space. A malformed escape throws `IllegalArgumentException`.
            app.shorts.promotion2.PromotionShortsListPlayViewModel(
                errorMessageConverter,
                gripLogger,
                appComponent.previousShortsUseCase,
                pagingFactory.create(args.promotionComponentSeq, args.mediaId, game.type.CurationType.SHORTS),
                shorts.usecase.ShortsKeyDomain(args.mediaId, java.net.URLDecoder.decode(args.coverUrl, "UTF-8")),
                args.mediaId,
                handle.get<String>("productId") ?: args.productId,
                startTimeMs,
                handle,
            )
        }
    }

    // The media shorts list-play (nav_graph mediaShortsListPlayFragment, Destination.MediaShortsPlayer): its view model
    // pages the discover media tab's shorts from the route's media, cover (URL-encoded in the route), tab and product.
    override fun inject(fragment: co.dalleno.shorts.ui.listplay.media.fragment.MediaShortsListPlayFragment) {
        fragment.contentCommentDialogFactory = app.factories.ShortsCommentDialogFactory()
        // Holds the same object as `contentCommentDialogFactory`.
        fragment.commentDialogFactory = fragment.contentCommentDialogFactory
        fragment.productListDialogFactory = app.factories.ProductListFactory()
        // `fragmentRouter` holds the media paging factory. The view-model lambda reads it back
        // through the fragment at `create`, so a later reassignment changes what new view models
        // get.
        fragment.fragmentRouter = app.usecase.DiscoverMediaPlayPagingUseCaseFactory(appComponent.discoverRepositoryProvider.get())
        val errorMessageConverter = appComponent.sharedRepository
        val gripLogger = appComponent.loggerProvider.get()
        fragment.viewModelFactory = shorts.listplay.viewmodel.MediaShortsListPlayViewModel.Factory { handle ->
            val args = fragment.requireArguments()
            // Bundle keys are read directly: a missing `mediaId` becomes an empty string through
            // `orEmpty`, and a missing `tabSeq` reads as 0L from `getLong`.
            val mediaId = args.getString("mediaId").orEmpty()
            // Decoded as UTF-8 with `URLDecoder`, the same way as the promotion list-play's cover
            // URL.
            val coverUrl = java.net.URLDecoder.decode(args.getString("coverUrl").orEmpty(), "UTF-8")
            // `productId` is passed as the bundle returns it and may be null.
            shorts.listplay.viewmodel.MediaShortsListPlayViewModel(
                errorMessageConverter,
                gripLogger,
                fragment.fragmentRouter.create(args.getLong("tabSeq"), mediaId, game.type.CurationType.SHORTS),
                shorts.usecase.ShortsKeyDomain(mediaId, coverUrl),
                args.getString("productId"),
                handle,
            )
        }
    }

    // The shorts history list-play (nav_graph shortsHistoryListPlayFragment, Destination.ShortsHistoryListPlay from the
    // history list): its view model's factory over the watch history, the argument store its navId is read
    // from, the product dialog launcher and the base's comment dialog factory.
    override fun inject(fragment: co.dalleno.shorts.ui.listplay.history.view.fragment.ShortsHistoryListPlayFragment) {
        // Each `create` builds a history paging use case over `shortsHistoryRepositoryProvider`
        // for the given key.
        fragment.viewModelFactory = object : app.shorts.history2.ShortsHistoryViewModel.Factory {
            override fun create(shortsKey: shorts.usecase.ShortsKeyDomain) = app.shorts.history2.ShortsHistoryViewModel(
                shorts.usecase.ShortsHistoryPagingUseCase(appComponent.shortsHistoryRepositoryProvider.get()),
                appComponent.sharedRepository,
                appComponent.loggerProvider.get(),
                shortsKey,
            )
        }
        // The argument store is reached through `ActivityComponent`'s static helper with the root
        // component.
        fragment.navigationArgument = ActivityComponent.argumentStore(appComponent)
        // The fragment is attached here, so its child manager can be handed over.
        fragment.eventSink = product.dialog.ProductDialogLauncher(app.factories.ProductListFactory(), fragment.childFragmentManager)
        // The `analytics` field receives a new `ShortsCommentDialogFactory`.
        fragment.analytics = app.factories.ShortsCommentDialogFactory()
    }

    // The tag shorts list-play (nav_graph tagShortsListPlayFragment, Destination.TagShortsListPlay from the tag shorts list's
    // tap and the shorts-by-tag link): its view model's factory over the tag's shorts pages (the repository the
    // tag list pages), the argument store its navId is read from, the product dialog factory and the base's comment dialog factory.
    override fun inject(fragment: co.dalleno.shorts.ui.listplay.tag.view.fragment.TagShortsListPlayFragment) {
        fragment.navigationArgument = ActivityComponent.argumentStore(appComponent)
        // The tag id reaches the paging use case only through `TagShortsPagingFactory.create`,
        // which the view model calls. A null domain passes through unchanged.
        fragment.viewModelFactory = object : tagshorts.TagShortsListPlayViewModel.TagShortsListPlayViewModelFactory {
            override fun create(domain: app.model5.TagShortsListPlayDomain?) = tagshorts.TagShortsListPlayViewModel(
                object : shorts.usecase.TagShortsPagingUseCase.TagShortsPagingFactory {
                    override fun create(tagId: Int) =
                        shorts.usecase.TagShortsPagingUseCase(appComponent.tagShortsRepositoryProvider.get(), tagId)
                },
                appComponent.sharedRepository,
                appComponent.loggerProvider.get(),
                domain,
            )
        }
        // A new `ProductListFactory` for the product dialog.
        fragment.shortsProductDialogCreator = app.factories.ProductListFactory()
        fragment.analytics = app.factories.ShortsCommentDialogFactory()
    }

    // The quick shorts list-play (nav_graph quickShortsListPlayFragment, Destination.QuickShortsListPlay from the shorts link):
    // the argument store its navId is read from, its view model's factory over the quick shorts pages (R8 ConfirmListener 13:
    // the stored shorts first) and the comment dialog factories.
    override fun onListPlayFragment(fragment: co.dalleno.shorts.ui.listplay.quick.view.fragment.QuickShortsListPlayFragment) {
        fragment.navigationArgument = ActivityComponent.argumentStore(appComponent)
        // Each `create` builds a `QuickShortsPagingUseCase` over the quick shorts repository; a
        // null initial item passes through.
        fragment.viewModelFactory = object : quickshorts.QuickShortsListPlayViewModel.QuickShortsListPlayViewModelFactory {
            override fun create(initialItem: shorts.usecase.ShortsKeyDomain?) = quickshorts.QuickShortsListPlayViewModel(
                shorts.usecase.QuickShortsPagingUseCase(appComponent.quickShortsRepositoryProvider.get()),
                appComponent.sharedRepository,
                appComponent.loggerProvider.get(),
                initialItem,
            )
        }
        // The comment dialog and analytics fields get two separate `ShortsCommentDialogFactory`
        // instances.
        fragment.commentDialogCreator = app.factories.ShortsCommentDialogFactory()
        fragment.analytics = app.factories.ShortsCommentDialogFactory()
    }

    // The profile shorts list-play (nav_graph profileShortsListPlayFragment, Destination.ProfileShortsListPlay from
    // MainNavEventObserver's ShortsListPlay/CalviRaListPlay): the argument store its navId is read from, its view
    // model's factory over the profile's shorts list pages (the repository the profile's shorts tab pages) and the base's
    // comment dialog factory.
    override fun inject(fragment: co.dalleno.shorts.ui.listplay.profile.view.fragment.ProfileShortsListPlayFragment) {
        fragment.navigationArgument = ActivityComponent.argumentStore(appComponent)
        // The view model gets a factory object rather than a paging use case, so `profileId` and
        // `userId` are bound when it calls `create`.
        fragment.factory = object : profile.ProfileShortsListPlayViewModel.Factory {
            override fun create(id: Long, userId: String, shortsKeyDomain: shorts.usecase.ShortsKeyDomain?) =
                profile.ProfileShortsListPlayViewModel(
                    object : shorts.usecase.ProfileShortsPagingUseCase.ProfileShortsFactory {
                        override fun create(profileId: Long, userId: String) =
                            shorts.usecase.ProfileShortsPagingUseCase(appComponent.profileShortsRepositoryProvider.get(), profileId, userId)
                    },
                    appComponent.sharedRepository,
                    appComponent.loggerProvider.get(),
                    id,
                    userId,
                    shortsKeyDomain,
                )
        }
        fragment.analytics = app.factories.ShortsCommentDialogFactory()
    }

    // The web callback shorts list-play (nav_graph webCallbackShortsListPlayFragment, Destination.WebCallbackShortsListPlay
    // from a web page's openShorts callback): the argument store its navId is read from, its view model's factory over
    // the page's shorts ids (none: the quick shorts pages) and the base's comment dialog factory.
    override fun inject(fragment: co.dalleno.shorts.ui.listplay.webcallback.fragment.WebCallbackShortsListPlayFragment) {
        // The argument store goes into the field named `viewModelFactory`, and the view model's
        // factory into `assistedFactory`.
        fragment.viewModelFactory = ActivityComponent.argumentStore(appComponent)
        fragment.assistedFactory = object : shorts4.CalviRaPager.Factory {
            override fun create(shortsKeyDomain: shorts.usecase.ShortsKeyDomain, shortsIdList: List<String>) = shorts4.CalviRaPager(
                object : shorts.usecase.IdListShortsPagingUseCase.Factory {
                    // `IdListShortsPagingUseCase` wraps a new `QuickShortsPagingUseCase` together
                    // with the given id list.
                    override fun create(shortsIdList: List<String>) = shorts.usecase.IdListShortsPagingUseCase(
                        shorts.usecase.QuickShortsPagingUseCase(appComponent.quickShortsRepositoryProvider.get()), shortsIdList,
                    )
                },
                appComponent.sharedRepository,
                appComponent.loggerProvider.get(),
                shortsKeyDomain,
                shortsIdList,
            )
        }
        fragment.analytics = app.factories.ShortsCommentDialogFactory()
    }

    // The hashtag shorts list (nav_graph hashtagShortsListFragment, Destination.HashtagShortsList from the shorts player's
    // hashtag tap): the error message converter its injected field names.
    override fun injectHashtagShortsListFragment(fragment: co.dalleno.shorts.ui.list.hashtag.view.fragment.HashtagShortsListFragment) {
        // `errorMessageConverter` receives `sharedRepository`.
        fragment.errorMessageConverter = appComponent.sharedRepository
    }

    // The hashtag shorts list-play (nav_graph hashtagShortsListPlayFragment, Destination.HashtagShortsListPlay from the hashtag
    // shorts list's tap): the argument store its navId is read from, its view model's factory over the hashtag's shorts
    // pages, the product dialog's launcher and factory, and the base's comment dialog factory.
    override fun inject(fragment: co.dalleno.shorts.ui.listplay.hashtag.fragment.HashtagShortsListPlayFragment) {
        fragment.navigationArgument = ActivityComponent.argumentStore(appComponent)
        // The hashtag is bound to the paging use case only when the view model calls
        // `HashtagShortsFactory.create`. `openProduct` and the saved state handle pass through.
        fragment.viewModelFactory = object : shorts.hashtag.ShortsHashtagViewModel.Factory {
            override fun create(
                savedStateHandle: SavedStateHandle, shortsKeyDomain: shorts.usecase.ShortsKeyDomain?, hashtag: String, openProduct: Boolean,
            ) = shorts.hashtag.ShortsHashtagViewModel(
                object : shorts.usecase.HashtagShortsPagingUseCase.HashtagShortsFactory {
                    override fun create(hashtag: String) =
                        shorts.usecase.HashtagShortsPagingUseCase(appComponent.hashtagShortsRepositoryProvider.get(), hashtag)
                },
                appComponent.sharedRepository,
                appComponent.loggerProvider.get(),
                savedStateHandle,
                shortsKeyDomain,
                hashtag,
                openProduct,
            )
        }
        // As in the history list-play, `childFragmentManager` is read at injection and handed to
        // the launcher. A separate `ProductListFactory` instance is also stored in
        // `productDialogFactory`.
        fragment.eventSink = product.dialog.ProductDialogLauncher(app.factories.ProductListFactory(), fragment.childFragmentManager)
        fragment.productDialogFactory = app.factories.ProductListFactory()
        fragment.analytics = app.factories.ShortsCommentDialogFactory()
    }

    // The booster history dialog (no in-build opener: the content play and live pages that open it are out): its view
    // model's factory over the activity's booster repository (ActivityComponent case 13), and its report dialog.
    override fun visitHistoryDialog(fragment: co.dalleno.booster.ui.history.view.RaldaNixDialogFragment) {
        // Each `create` reads the booster repository through `ActivityComponent.SwitchingProvider`
        // id 13 and builds new detail, report and block use cases. `contentId`, `contentType` and
        // `isLive` come from `args`, and the last argument is the constant false.
        fragment.factory = viewmodel.RaldaNixViewModelFactory { args ->
            app.raldanix.RaldaNixViewModel(
                appComponent.applicationProvider.get(),
                ActivityComponent.SwitchingProvider<app.booster3.BoosterBannerRepository>(appComponent, activityComponent, 13).get(),
                app.usecase.GetLiveDetail(appComponent.galnoToRepositoryProvider.get(), appComponent.productRepositoryProvider.get()),
                app.usecase.GetVodDetailUseCase(appComponent.vodRepositoryProvider.get(), appComponent.productRepositoryProvider.get()),
                appComponent.sharedRepository,
                app.usecase.LiveReportUseCase(appComponent.userRepositoryProvider.get()),
                app.usecase.GalnoToBlockUseCase(appComponent.galnoToRepositoryProvider.get()),
                usecase.IsLoggedIn(usecase.GetAuthUserId(appComponent.userEntityWriterProvider.get())),
                usecase.GetAuthUserId(appComponent.userEntityWriterProvider.get()),
                appComponent.loggerProvider.get(),
                args.contentId,
                args.contentType,
                args.isLive,
                // A guess: the viewer's own live is a broadcast, logged under its own screen name.
                args.isLive && args.isMyContent,
                false,
            )
        }
        // A new `ContentReportDialogBuilder` with no arguments.
        fragment.reportDialogBuilder = app.shopping.scroll.ContentReportDialogBuilder()
    }

    // The booster send dialog (no in-build opener: the live page that opens it is out): its view model's factory over
    // the activity's booster repository (ActivityComponent case 13), the activity's booster purchases and toasts.
    override fun inject(fragment: co.dalleno.booster.ui.send.view.SendBoosterDialogFragment) {
        // A new `AppNavigator` per injection.
        fragment.navigator = navigation.AppNavigator()
        fragment.viewModelFactory = app.booster2.SendBoosterViewModelFactory { args ->
            val activity = fragment.requireActivity()
            // `booster` is obtained once per `create` and given both to the purchase view model's
            // initializer and to `SendBoosterViewModel`.
            val booster = ActivityComponent.SwitchingProvider<app.booster3.BoosterBannerRepository>(appComponent, activityComponent, 13).get()
            // The initializer runs only when the activity holds no
            // `BoosterPurchaseSharedViewModel` yet. Otherwise the existing instance is returned,
            // keeping the repository its first creator gave it.
            val purchases = androidx.lifecycle.ViewModelProvider(activity, androidx.lifecycle.viewmodel.viewModelFactory {
                addInitializer(app.booster2.BoosterPurchaseSharedViewModel::class) {
                    app.booster2.BoosterPurchaseSharedViewModel(appComponent.applicationProvider.get(), booster)
                }
            })[app.booster2.BoosterPurchaseSharedViewModel::class.java]
            // The toast view model comes from the activity's store through its default factory, so
            // it is the instance other screens of that activity share.
            app.booster2.SendBoosterViewModel(
                appComponent.applicationProvider.get(),
                booster,
                appComponent.sharedRepository,
                app.usecase.TermsAgreementUseCase(appComponent.badgeRepositoryProvider.get()),
                app.usecase.LoginRepositoryHolder(appComponent.memberRepositoryProvider.get()),
                app.usecase.UserNameUseCase(appComponent.memberRepositoryProvider.get()),
                appComponent.loggerProvider.get(),
                args.contentId,
                args.contentType,
                purchases,
                androidx.lifecycle.ViewModelProvider(activity)[co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel::class.java],
            )
        }
    }

    // The booster ranking dialog (no in-build opener: the booster history dialog, out, opens it): its view model's factory
    // over the activity's booster repository (ActivityComponent case 13).
    override fun inject(fragment: co.dalleno.booster.ui.ranking.view.BoosterRankingDialogFragment) {
        // `ProviderFactory` receives the id 13 switching provider itself, so the booster
        // repository is requested when the factory asks for it.
        fragment.viewModelFactory = app.presenter.tasks.ProviderFactory(
            appComponent.applicationProvider,
            ActivityComponent.SwitchingProvider<app.booster3.BoosterBannerRepository>(appComponent, activityComponent, 13),
            javax.inject.Provider { appComponent.sharedRepository },
        )
    }

    // The user shorts list-play (nav_graph calviRaListPlayFragment, Destination.CalviRaListPlay from the user shorts list's
    // tap): the argument store its navId is read from, its view model's factory over the owner's shorts pages and the
    // base's comment dialog factory.
    override fun inject(fragment: co.dalleno.shorts.ui.listplay.user.view.fragment.CalviRaListPlayFragment) {
        fragment.navigationArgument = ActivityComponent.argumentStore(appComponent)
        // The paging factory binds `shortsOwnerId` and also reads `myUserManagerProvider` on each
        // `create`.
        fragment.viewModelFactory = object : calvira.CalviRaViewModel.CalviRaViewModelFactory {
            override fun create(shortsOwnerId: String, shortsKeyDomain: shorts.usecase.ShortsKeyDomain?) = calvira.CalviRaViewModel(
                object : shorts.usecase.CalviRaPagingUseCase.Factory {
                    override fun create(shortsOwnerId: String) = shorts.usecase.CalviRaPagingUseCase(
                        appComponent.calviRaRepositoryProvider.get(), appComponent.myUserManagerProvider.get(), shortsOwnerId,
                    )
                },
                appComponent.sharedRepository,
                appComponent.loggerProvider.get(),
                shortsOwnerId,
                shortsKeyDomain,
            )
        }
        fragment.analytics = app.factories.ShortsCommentDialogFactory()
    }

    // The make-highlight screen (nav_graph makeHighlightNavDestFragment, ActionToMakeHighlightNavDestFragment):
    // its view-model factory (case 570) and the clip/VOD load and read use cases, as ClipFragment/VodFragment get them.
    override fun inject(fragment: show.grip.presentation.makeHighlight.MakeHighlightNavDestFragment) {
        // Id 570's factory is stored in a field named `imageLoader`. The clip and VOD use cases
        // below go into fields named `preferences`, `analytics`, `tracker` and `guideBinder`.
        fragment.imageLoader = SwitchingProvider<show.grip.presentation.makeHighlight.MakeHighlightAutoFactory>(
            appComponent, activityModule, activityComponent, this, 570,
        ).get()
        fragment.preferences = app.usecase.ClipRemovalUseCase(
            appComponent.clipRepositoryProvider.get(), appComponent.productRepositoryProvider.get(), appComponent.loggerProvider.get(),
        )
        fragment.analytics = app.usecase.ClipProductUseCase(appComponent.clipRepositoryProvider.get(), appComponent.productRepositoryProvider.get())
        fragment.tracker = activityComponent.vodDetailUseCaseProvider.get()
        fragment.guideBinder = JoinVodProductsUseCase(
            appComponent.vodRepositoryProvider.get(), appComponent.productRepositoryProvider.get(), appComponent.loggerProvider.get(),
        )
    }

    // The live user profile dialog (nothing in the program opens it): its view model's factory (case 9105).
    override fun injectLiveUserProfileDialogFragment(liveUserProfileDialogFragment: show.grip.presentation.liveuserprofile.LiveUserProfileDialogFragment) {
        // Id 9105 through a fresh switching provider.
        liveUserProfileDialogFragment.viewModelFactory = SwitchingProvider<show.grip.presentation.liveuserprofile.LiveUserProfileViewModel.Factory>(
            appComponent, activityModule, activityComponent, this, 9105,
        ).get()
    }

    // The live edit dialog (nothing in the program opens it): its view model's factory, with the camera settings
    // kept in the "camera_settings" preferences (a guessed file name).
    override fun onResult(zalvoFenDialogFragment: show.grip.presentation.zalvofen.ZalvoFenDialogFragment) {
        // The lambda builds a new `CameraSettingsStore` and `ZoomCache` per view model. Android
        // returns one `SharedPreferences` object per file name within a process, so stored
        // settings carry across view models.
        zalvoFenDialogFragment.viewModelFactory = show.grip.presentation.zalvofen.ZalvoFenViewModel.Factory { brabeLia, settingMap, liveId, productSelection ->
            val application = appComponent.applicationProvider.get()
            show.grip.presentation.zalvofen.ZalvoFenViewModel(
                application,
                app.usecase.UploadGalnoToUseCase(appComponent.fileUploaderProvider.get(), appComponent.galnoToRepositoryProvider.get()),
                app.usecase.UploadCoverUseCase(appComponent.fileUploaderProvider.get(), appComponent.galnoToRepositoryProvider.get()),
                app.usecase.GetLiveDetail(appComponent.galnoToRepositoryProvider.get(), appComponent.productRepositoryProvider.get()),
                app.camerasettings.CameraSettingsStore(
                    app.settings.PreferencesStore(application.getSharedPreferences("camera_settings", android.content.Context.MODE_PRIVATE)),
                    cache.ZoomCache(),
                ),
                appComponent.throwableMessageMapperProvider.get(),
                brabeLia, settingMap, liveId, productSelection,
            )
        }
    }
}
