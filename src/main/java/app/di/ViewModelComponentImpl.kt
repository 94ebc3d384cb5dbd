/*
 * Supplies Hilt's HiltViewModelFactory with a map from view-model class to a Provider that
 * constructs it, plus an empty assisted map. Each lambda wires its view model by hand from the app
 * component's providers and properties, from static helpers on ActivityComponent, and from this
 * component's own savedStateHandle. That handle is the one ViewModelComponentBuilderImpl received
 * for the view model being created. Use cases and controllers are created inside the lambdas, so
 * one view model never receives another's instances of them; anything shared comes from providers,
 * properties or ActivityComponent helpers. The private profileUseCases() assembles the profile
 * bundle that five of the lambdas take.
 */
package app.di

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import javax.inject.Provider

/**
 * The view-model component of one Hilt view model (Hilt's generated `ViewModelCImpl`): its map
 * hands Hilt's view-model factory the view model of each class name that
 * [ActivityComponent.getHiltInternalFactoryFactory] lists.
 */
class ViewModelComponentImpl(
    val applicationComponent: AppComponent,
    val activityModule: ActivityComponentImpl,
    val savedStateHandle: SavedStateHandle,
    val viewModelLifecycle: ViewModelLifecycle,
) : ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint,
    GeneratedComponent {

    /**
     * A getter rather than a stored value, so every read calls applicationProvider.get() again.
     * Each lambda therefore fetches the application at the moment it builds its view model, not
     * when this component is created.
     */
    private val application: Application get() = applicationComponent.applicationProvider.get()

    /**
     * The expression body builds a new map on every call. LazyClassKeyMap.of takes keys that are
     * fully qualified class-name strings, and a lookup by a Class finds the entry whose key equals
     * that class's name. A key that does not match the view model's name exactly is never found.
     * mapOf keeps the later pair when a key appears twice; the category selection key is listed
     * twice with the same constructor call, so either pair yields the same view model. Every
     * lambda except the splash one calls a constructor, so each get() returns a new view model.
     */
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> = LazyClassKeyMap.of(
        mapOf<String, Provider<ViewModel>>(
            "show.grip.presentation.activity.ActivityNavigatorViewModel" to Provider { show.grip.presentation.activity.ActivityNavigatorViewModel(application) },
            "show.grip.presentation.inputtext.inputanswer.AnswerInputSharedViewModel" to Provider { show.grip.presentation.inputtext.inputanswer.AnswerInputSharedViewModel(application) },
            "show.grip.presentation.gamestart.auction.priceunitselect.AuctionPriceUnitSelectDialogViewModel" to Provider { show.grip.presentation.gamestart.auction.priceunitselect.AuctionPriceUnitSelectDialogViewModel(application, app.usecase.GameByIdUseCase(applicationComponent.gameRepositoryProvider.get()), app.usecase.GameListLoader(applicationComponent.gameRepositoryProvider.get())) },
            "co.dalleno.booster.ui.history.viewmodel.RaldaNixSharedViewModel" to Provider { co.dalleno.booster.ui.history.viewmodel.RaldaNixSharedViewModel() },
            "show.grip.presentation.beltefen.camera.CameraSharedViewModel" to Provider { show.grip.presentation.beltefen.camera.CameraSharedViewModel(application) },
            "show.grip.presentation.beltefen.capture.CaptureBelteFenNavigatorViewModel" to Provider { show.grip.presentation.beltefen.capture.CaptureBelteFenNavigatorViewModel(application) },
            "show.grip.presentation.main.cards.CardListNavigatorViewModel" to Provider { show.grip.presentation.main.cards.CardListNavigatorViewModel(application) },
            "show.grip.presentation.category.contents.viewmodel.CategoryContentsPlayNavViewModel" to Provider { show.grip.presentation.category.contents.viewmodel.CategoryContentsPlayNavViewModel(application) },
            "show.grip.presentation.categoryfilterselection.CategoryFilterSelectionSharedViewModel" to Provider { show.grip.presentation.categoryfilterselection.CategoryFilterSelectionSharedViewModel(application) },
            "show.grip.presentation.categoryselection.CategorySelectionSharedViewModel" to Provider { show.grip.presentation.categoryselection.CategorySelectionSharedViewModel(application) },
            "show.grip.presentation.inputtext.inputComment.CommentInputSharedViewModel" to Provider { show.grip.presentation.inputtext.inputComment.CommentInputSharedViewModel(application) },
            "show.grip.presentation.comment.CommentSharedViewModel" to Provider { show.grip.presentation.comment.CommentSharedViewModel(application) },
            "show.grip.presentation.comment.CommentTimeTagSharedViewModel" to Provider { show.grip.presentation.comment.CommentTimeTagSharedViewModel(application) },
            "co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel" to Provider { co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel() },
            "show.grip.presentation.messagedialog.confirmmessagedialog.ConfirmMessageDialogSharedViewModel" to Provider { show.grip.presentation.messagedialog.confirmmessagedialog.ConfirmMessageDialogSharedViewModel(application) },
            "show.grip.presentation.galnoto.attachment.ContentAttachmentSharedViewModel" to Provider { show.grip.presentation.galnoto.attachment.ContentAttachmentSharedViewModel() },
            "show.grip.presentation.contentexhibition.ContentExhibitionNavigatorViewModel" to Provider { show.grip.presentation.contentexhibition.ContentExhibitionNavigatorViewModel(application) },
            "show.grip.presentation.contenttag.ContentTagNavigatorViewModel" to Provider { show.grip.presentation.contenttag.ContentTagNavigatorViewModel(application) },
            "show.grip.presentation.contentprofile.viewmodel.ContentProfileSharedViewModel" to Provider { show.grip.presentation.contentprofile.viewmodel.ContentProfileSharedViewModel() },
            "show.grip.presentation.contentplay.ContentsPlayNavigatorViewModel" to Provider { show.grip.presentation.contentplay.ContentsPlayNavigatorViewModel() },
            "show.grip.presentation.contentplay.ContentsPlaySharedViewModel" to Provider { show.grip.presentation.contentplay.ContentsPlaySharedViewModel() },
            "show.grip.presentation.userstore.UserStoreNavigatorViewModel" to Provider { show.grip.presentation.userstore.UserStoreNavigatorViewModel(application, ActivityComponent.argumentStore(applicationComponent)) },
            "show.grip.presentation.main.discover.DiscoverNavigatorViewModel" to Provider { show.grip.presentation.main.discover.DiscoverNavigatorViewModel(application, ActivityComponent.argumentStore(applicationComponent)) },
            "co.dalleno.category.home.ui.viewmodel.CategoryHomeViewModel" to Provider {
                // Receives no application and no saved-state handle. sharedRepository is read as a
                // plain property of the app component, while the other two arguments come from
                // provider get() calls made when the lambda runs.
                co.dalleno.category.home.ui.viewmodel.CategoryHomeViewModel(
                    applicationComponent.categoryHomeProvider.get(), applicationComponent.sharedRepository, applicationComponent.loggerProvider.get(),
                )
            },
            "co.dalleno.share.ui.instargram.viewmodel.InstargramShareViewModel" to Provider {
                // The only argument that belongs to this view model alone is savedStateHandle.
                // argumentStore is a static helper on ActivityComponent that is passed the app
                // component, not this component.
                co.dalleno.share.ui.instargram.viewmodel.InstargramShareViewModel(
                    application, applicationComponent.loggerProvider.get(), ActivityComponent.argumentStore(applicationComponent), savedStateHandle,
                )
            },
            "co.dalleno.feature.zoom.slide.ZoomSlideViewModel" to Provider { co.dalleno.feature.zoom.slide.ZoomSlideViewModel(applicationComponent.cameraSettingsHolder(), applicationComponent.loggerProvider.get()) },
            "co.dalleno.timeline.ui.timelinelist.viewmodel.TimelineListViewModel" to Provider {
                // Both repositories are plain app-component properties rather than providers. Only
                // the logger goes through a provider, and the saved-state handle comes last.
                co.dalleno.timeline.ui.timelinelist.viewmodel.TimelineListViewModel(
                    applicationComponent.sharedRepository, applicationComponent.productTimelineRepository,
                    applicationComponent.loggerProvider.get(), savedStateHandle,
                )
            },
            "show.grip.presentation.main.discover.DiscoverSharedViewModel" to Provider { show.grip.presentation.main.discover.DiscoverSharedViewModel(application) },
            "show.grip.presentation.main.discover.DiscoverTabSharedViewModel" to Provider { show.grip.presentation.main.discover.DiscoverTabSharedViewModel(application) },
            "show.grip.presentation.shared.DisposableContainerViewModel" to Provider { show.grip.presentation.shared.DisposableContainerViewModel(application) },
            "show.grip.presentation.login.dormantaccount.select.DormantAccountAuthSelectViewModel" to Provider { show.grip.presentation.login.dormantaccount.select.DormantAccountAuthSelectViewModel() },
            "show.grip.presentation.phonenumberauth.ModifyPhoneNumberNavigatorViewModel" to Provider { show.grip.presentation.phonenumberauth.ModifyPhoneNumberNavigatorViewModel(application) },
            "show.grip.presentation.editprofle.EditProfileNavigatorViewModel" to Provider { show.grip.presentation.editprofle.EditProfileNavigatorViewModel(application) },
            "show.grip.presentation.editnonlive.EditRenteNixNavigatorViewModel" to Provider { show.grip.presentation.editnonlive.EditRenteNixNavigatorViewModel(application) },
            "show.grip.presentation.emailauth.EmailAuthNavigatorViewModel" to Provider { show.grip.presentation.emailauth.EmailAuthNavigatorViewModel(application) },
            "show.grip.presentation.beltefen.enroll.EnrollBelteFenNavigatorViewModel" to Provider { show.grip.presentation.beltefen.enroll.EnrollBelteFenNavigatorViewModel(application) },
            "co.dalleno.feed.ui.viewmodel.FeedListNavigatorViewModel" to Provider { co.dalleno.feed.ui.viewmodel.FeedListNavigatorViewModel() },
            "co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel" to Provider {
                // jobProvider is read once here, so FollowUser, UserUnfollowUseCase and the last
                // constructor argument all act on one object for this view model. Reading it again
                // at each of those places could give them different objects if the provider is not
                // scoped.
                val followRepository = applicationComponent.jobProvider.get()
                // The arguments are positional, so their order must follow the constructor's
                // parameter list. The use cases created inline are new for this view model, while
                // the repositories each come from one get() on their provider.
                co.dalleno.feed.ui.following.viewmodel.RallaVexListViewModel(
                    application,
                    applicationComponent.feedActionsProvider.get(),
                    applicationComponent.sharedRepository,
                    ActivityComponent.autoPlayOnData(applicationComponent),
                    app.usecase.LiveActivatedInfoUseCase(applicationComponent.userRepositoryProvider.get()),
                    app.usecase.ContentFetchUseCase(applicationComponent.gaugeCallFactoryProvider.get()),
                    app.usecase.UserBlockUseCase(applicationComponent.blockRepositoryProvider.get()),
                    app.usecase.ShareUseCase2(applicationComponent.shareRepositoryProvider.get()),
                    applicationComponent.shortsRepositoryProvider.get(),
                    applicationComponent.storyRepositoryProvider.get(),
                    ActivityComponent.argumentStore(applicationComponent),
                    applicationComponent.memberRepositoryProvider.get(),
                    app.usecase.FollowUser(followRepository),
                    app.usecase.UserUnfollowUseCase(followRepository),
                    app.usecase.CoreLiveUseCase(applicationComponent.coreLiveRepositoryProvider.get()),
                    app.usecase.VodJsonUseCase(applicationComponent.vodRepositoryProvider.get()),
                    applicationComponent.loggerProvider.get(),
                    applicationComponent.displayedFeedDaoProvider.get(),
                    followRepository,
                )
            },
            "co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel" to Provider { co.dalleno.feed.ui.recommend.viewmodel.FeedRecommendListViewModel(app.feed.usecase.GetRecommendFeed(applicationComponent.feedRepositoryProvider.get(), app.convert2.MessageMapper), applicationComponent.memberRepositoryProvider.get(), applicationComponent.loggerProvider.get(), app.usecase.ShareUseCase2(applicationComponent.shareRepositoryProvider.get())) },
            "co.dalleno.feed.ui.viewmodel.FeedSharedViewModel" to Provider { co.dalleno.feed.ui.viewmodel.FeedSharedViewModel() },
            "co.dalleno.feed.ui.tab.viewmodel.FeedTabNavigatorViewModel" to Provider { co.dalleno.feed.ui.tab.viewmodel.FeedTabNavigatorViewModel() },
            "co.dalleno.feed.ui.tab.viewmodel.FeedTabSharedViewModel" to Provider { co.dalleno.feed.ui.tab.viewmodel.FeedTabSharedViewModel() },
            "show.grip.presentation.filtercontrol.FilterControlSharedViewModel" to Provider { show.grip.presentation.filtercontrol.FilterControlSharedViewModel(application) },
            "show.grip.presentation.beltefen.BelteFenSharedViewModel" to Provider { show.grip.presentation.beltefen.BelteFenSharedViewModel(application) },
            "show.grip.presentation.followeruserlist.FollowerUserListNavigatorViewModel" to Provider { show.grip.presentation.followeruserlist.FollowerUserListNavigatorViewModel(application) },
            "show.grip.presentation.main.discover.following.FollowingNavigatorViewModel" to Provider { show.grip.presentation.main.discover.following.FollowingNavigatorViewModel(application) },
            "show.grip.presentation.followinguserlist.FollowingUserListNavigatorViewModel" to Provider { show.grip.presentation.followinguserlist.FollowingUserListNavigatorViewModel(application) },
            "show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputSharedViewModel" to Provider { show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputSharedViewModel(application) },
            "show.grip.presentation.game.GameSharedViewModel" to Provider { show.grip.presentation.game.GameSharedViewModel() },
            "show.grip.presentation.main.discover.ranking.detail.navigator.GripperRankingTabDetailViewNavigator" to Provider { show.grip.presentation.main.discover.ranking.detail.navigator.GripperRankingTabDetailViewNavigator(application) },
            "co.dalleno.image.viewer.ui.ImageViewerViewModel" to Provider { co.dalleno.image.viewer.ui.ImageViewerViewModel(ActivityComponent.argumentStore(applicationComponent)) },
            "co.dalleno.report.ui.viewmodel.ReportViewModel" to Provider {
                // Report wraps the report repository, and ReportRequest2 is created with no
                // arguments. The view model therefore gets its own request object alongside the
                // shared store, handle and sharedRepository.
                co.dalleno.report.ui.viewmodel.ReportViewModel(
                    application,
                    report.Report(applicationComponent.reportRepositoryProvider.get()),
                    ActivityComponent.argumentStore(applicationComponent),
                    savedStateHandle,
                    applicationComponent.sharedRepository,
                    app.report.submit.ReportRequest2(),
                )
            },
            "show.grip.presentation.InAppReviewViewModel" to Provider { show.grip.presentation.InAppReviewViewModel(application) },
            "co.dalleno.profile.ui.info.viewmodel.InfoTabViewModel" to Provider {
                // profileUseCases() runs inside this lambda, so this view model gets a
                // ProfileUseCases bundle built for it alone. That bundle's use cases are not
                // shared with the other profile tabs.
                co.dalleno.profile.ui.info.viewmodel.InfoTabViewModel(
                    profileUseCases(),
                    applicationComponent.sharedRepository,
                    applicationComponent.loggerProvider.get(),
                    savedStateHandle,
                )
            },
            "co.dalleno.walk.through.ui.view.viewmodel.InviteDrawWalkThroughSharedViewModel" to Provider { co.dalleno.walk.through.ui.view.viewmodel.InviteDrawWalkThroughSharedViewModel() },
            "show.grip.presentation.categoryselection.CategorySelectionSharedViewModel" to Provider { show.grip.presentation.categoryselection.CategorySelectionSharedViewModel(application) },
            "co.dalleno.walk.through.ui.view.viewmodel.WalkThroughDialogViewModel" to Provider {
                // Android returns one SharedPreferences object per file name within a process.
                // Every WalkThroughPreferenceStore built here therefore reads and writes the same
                // "walk_through" file, and MODE_PRIVATE limits that file to this app.
                co.dalleno.walk.through.ui.view.viewmodel.WalkThroughDialogViewModel(
                    app.walkthrough.WalkThroughPreferenceStore(
                        app.settings.PreferencesStore(application.getSharedPreferences("walk_through", android.content.Context.MODE_PRIVATE)),
                    ),
                )
            },
            "show.grip.presentation.serviceunavailable.viewmodel.ServiceUnavailableViewModel" to Provider {
                // WebDestinationLoader is given two repositories: the media repository and the
                // object from gaugeCallFactoryProvider. The flag state holder is passed through as
                // the provider returns it.
                show.grip.presentation.serviceunavailable.viewmodel.ServiceUnavailableViewModel(
                    app.usecase.WebDestinationLoader(applicationComponent.mediaRepositoryProvider.get(), applicationComponent.gaugeCallFactoryProvider.get()),
                    applicationComponent.flagStateHolderProvider.get(),
                )
            },
            "show.grip.presentation.leave.LeaveNavigatorViewModel" to Provider { show.grip.presentation.leave.LeaveNavigatorViewModel() },
            "show.grip.presentation.settings.SettingsNavigatorViewModel" to Provider { show.grip.presentation.settings.SettingsNavigatorViewModel(application) },
            "show.grip.presentation.customerservice.CustomerServiceNavigatorViewModel" to Provider { show.grip.presentation.customerservice.CustomerServiceNavigatorViewModel(application) },
            "show.grip.presentation.productexhibition.ProductExhibitionNavigatorViewModel" to Provider { show.grip.presentation.productexhibition.ProductExhibitionNavigatorViewModel(application) },
            "show.grip.presentation.blockuserlist.BlockUserListNavigatorViewModel" to Provider { show.grip.presentation.blockuserlist.BlockUserListNavigatorViewModel(application) },
            "show.grip.presentation.editprofle.background.ProfileThemeSelectNavigatorViewModel" to Provider { show.grip.presentation.editprofle.background.ProfileThemeSelectNavigatorViewModel(application) },
            "show.grip.presentation.calletra.CalleTraSharedViewModel" to Provider { show.grip.presentation.calletra.CalleTraSharedViewModel(application) },
            "co.dalleno.live.menu.ui.CalnoFenBottomDialogViewModel" to Provider { co.dalleno.live.menu.ui.CalnoFenBottomDialogViewModel(applicationComponent.loggerProvider.get(), applicationComponent.httpLoggerProvider.get(), applicationComponent.liveSignIn) },
            "show.grip.presentation.galnoto.GalnoToNavigatorViewModel" to Provider { show.grip.presentation.galnoto.GalnoToNavigatorViewModel(application) },
            "show.grip.presentation.galnoto.UnstableNetworkDialogViewModel" to Provider { show.grip.presentation.galnoto.UnstableNetworkDialogViewModel(show.grip.presentation.galnoto.UnstableNetworkDialogViewModel.Tracker(applicationComponent.loggerProvider.get())) },
            "show.grip.presentation.contentplay.live.view.navigator.LiveNavigatorViewModel" to Provider { show.grip.presentation.contentplay.live.view.navigator.LiveNavigatorViewModel(application) },
            "show.grip.presentation.contentplay.roulette.LiveRouletteCouponSharedViewModel" to Provider { show.grip.presentation.contentplay.roulette.LiveRouletteCouponSharedViewModel(application) },
            "show.grip.presentation.dortadex.management.viewmodel.DortaDexViewModel" to Provider { show.grip.presentation.dortadex.management.viewmodel.DortaDexViewModel() },
            // The content notice page (the notice tab of TorvaDexWithQnADialogFragment): the content's notices by viewing type.
            "show.grip.presentation.contentnoticewithqna.notice.TorvaDexViewModel" to Provider {
                // ContentStreamMapper is constructed from four repositories in a fixed order:
                // user, galnoTo, vod, clip. This notice page gets its own mapper, separate from
                // the dialog's one below.
                show.grip.presentation.contentnoticewithqna.notice.TorvaDexViewModel(
                    app.usecase.ContentStreamMapper(
                        applicationComponent.userRepositoryProvider.get(), applicationComponent.galnoToRepositoryProvider.get(),
                        applicationComponent.vodRepositoryProvider.get(), applicationComponent.clipRepositoryProvider.get(),
                    ),
                    savedStateHandle,
                )
            },
            // The content notice-and-Q&A dialog: its pages from the content's notices, Q&A and tips.
            "show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogViewModel" to Provider {
                // contentRepositoryProvider.get() is called twice, once for each Q&A use case.
                // ContentRepositories takes only three of the mapper's four repositories, leaving
                // out clip, so reordering them must keep the mapper and ContentRepositories
                // consistent with their own constructors.
                show.grip.presentation.contentnoticewithqna.TorvaDexWithQnADialogViewModel(
                    application,
                    app.usecase.ContentStreamMapper(
                        applicationComponent.userRepositoryProvider.get(), applicationComponent.galnoToRepositoryProvider.get(),
                        applicationComponent.vodRepositoryProvider.get(), applicationComponent.clipRepositoryProvider.get(),
                    ),
                    app.usecase.GetContentQnAUseCase(applicationComponent.contentRepositoryProvider.get()),
                    usecase.ContentQnAUseCase(applicationComponent.contentRepositoryProvider.get()),
                    app.usecase.ContentRepositories(
                        applicationComponent.userRepositoryProvider.get(), applicationComponent.galnoToRepositoryProvider.get(),
                        applicationComponent.vodRepositoryProvider.get(),
                    ),
                    applicationComponent.throwableMessageMapperProvider.get(),
                    savedStateHandle,
                )
            },
            // The content Q&A page (the Q&A tab of the notice-and-Q&A dialog): the content's questions and answers.
            "show.grip.presentation.contentnoticewithqna.qna.ContentQnAViewModel" to Provider {
                // The two Q&A use cases are each given their own get() on the content repository
                // provider, just like the dialog's use cases. The error mapper then turns failures
                // into messages for this page.
                show.grip.presentation.contentnoticewithqna.qna.ContentQnAViewModel(
                    usecase.ContentQnAUseCase(applicationComponent.contentRepositoryProvider.get()),
                    usecase.RemoveContentQnAUseCase(applicationComponent.contentRepositoryProvider.get()),
                    applicationComponent.throwableMessageMapperProvider.get(),
                    savedStateHandle,
                )
            },
            "show.grip.presentation.mainnav.MainNavSharedViewModel" to Provider { show.grip.presentation.mainnav.MainNavSharedViewModel(application, app.usecase.LoginStatusUseCase(applicationComponent.memberRepositoryProvider.get())) },
            "show.grip.presentation.main.MainTabNavigatorViewModel" to Provider { show.grip.presentation.main.MainTabNavigatorViewModel(application) },
            "show.grip.presentation.main.MainTabControllerViewModel" to Provider { show.grip.presentation.main.MainTabControllerViewModel(application) },
            "show.grip.presentation.map.MapSharedViewModel" to Provider { show.grip.presentation.map.MapSharedViewModel(application) },
            "co.dalleno.notification.ui.dialog.bottom.viewmodel.MarketingPushBottomViewModel" to Provider {
                // Built from exactly the same three providers, in the same order, as the survey
                // view model below. A change to one constructor's parameters usually needs the
                // same change in the other lambda.
                co.dalleno.notification.ui.dialog.bottom.viewmodel.MarketingPushBottomViewModel(
                    applicationComponent.turnOnMarketingNotificationProvider.get(),
                    applicationComponent.loggerProvider.get(),
                    applicationComponent.notificationSettingsProvider.get(),
                )
            },
            "co.dalleno.notification.ui.dialog.survey.viewmodel.MarketingPushSurveyViewModel" to Provider {
                // Identical wiring to the bottom dialog view model: the marketing switch, the
                // logger and the notification settings, in that order.
                co.dalleno.notification.ui.dialog.survey.viewmodel.MarketingPushSurveyViewModel(
                    applicationComponent.turnOnMarketingNotificationProvider.get(),
                    applicationComponent.loggerProvider.get(),
                    applicationComponent.notificationSettingsProvider.get(),
                )
            },
            "show.grip.presentation.galsania.viewmodel.GalsaNiaSharedViewModel" to Provider { show.grip.presentation.galsania.viewmodel.GalsaNiaSharedViewModel() },
            "show.grip.presentation.contents.my.MyContentsNavigatorViewModel" to Provider { show.grip.presentation.contents.my.MyContentsNavigatorViewModel(application) },
            "show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordNavigatorViewModel" to Provider { show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordNavigatorViewModel(application) },
            "show.grip.presentation.myhistory.MyHistoryNavigatorViewModel" to Provider { show.grip.presentation.myhistory.MyHistoryNavigatorViewModel(application) },
            "show.grip.presentation.main.mypage.MyPageNavigatorViewModel" to Provider { show.grip.presentation.main.mypage.MyPageNavigatorViewModel(application) },
            "show.grip.presentation.main.mypage.MyPageTabControllerViewModel" to Provider { show.grip.presentation.main.mypage.MyPageTabControllerViewModel(application) },
            "show.grip.presentation.main.mypage.myshopping.MyShoppingNavigatorViewModel" to Provider { show.grip.presentation.main.mypage.myshopping.MyShoppingNavigatorViewModel(application) },
            "show.grip.presentation.main.mypage.myshopping.MyShoppingSharedViewModel" to Provider { show.grip.presentation.main.mypage.myshopping.MyShoppingSharedViewModel() },
            "co.dalleno.upload.ui.progress.viewmodel.ShortsUploadProgressViewModel" to Provider {
                // Differs from the story progress view model only in its upload controller, which
                // here comes from shortsUploadControllerProvider. The upload tracker and the
                // logger come from the same providers.
                co.dalleno.upload.ui.progress.viewmodel.ShortsUploadProgressViewModel(
                    application, applicationComponent.uploadTrackerProvider.get(), applicationComponent.shortsUploadControllerProvider.get(), applicationComponent.loggerProvider.get(),
                )
            },
            "co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel" to Provider {
                // Same wiring as the shorts progress view model, with
                // storyUploadControllerProvider in place of the shorts upload controller.
                co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel(
                    application, applicationComponent.uploadTrackerProvider.get(), applicationComponent.storyUploadControllerProvider.get(), applicationComponent.loggerProvider.get(),
                )
            },
            "show.grip.presentation.shared.NavOwnDialogControlViewModel" to Provider { show.grip.presentation.shared.NavOwnDialogControlViewModel(application) },
            "show.grip.presentation.contentplay.rentenix.view.navigator.RenteNixNavigatorViewModel" to Provider { show.grip.presentation.contentplay.rentenix.view.navigator.RenteNixNavigatorViewModel(application) },
            "show.grip.presentation.openurl.OpenUrlSharedViewModel" to Provider { show.grip.presentation.openurl.OpenUrlSharedViewModel(app.usecase.LoginStatusUseCase(applicationComponent.memberRepositoryProvider.get())) },
            "co.dalleno.feed.ui.live.viewmodel.PopularContentSharedViewModel" to Provider { co.dalleno.feed.ui.live.viewmodel.PopularContentSharedViewModel() },
            // The popular contents list: its loaders need only the popular contents use case.
            "co.dalleno.feed.ui.live.viewmodel.PopularContentListViewModel" to Provider {
                // PagingLoaders is created with its no-argument constructor, and only
                // loadPopularContents is assigned inside apply. Any other loader it holds keeps
                // whatever that constructor gave it.
                co.dalleno.feed.ui.live.viewmodel.PopularContentListViewModel(
                    app.recommended.paging.PagingLoaders().apply {
                        // Assigned inside apply, so the loaders object is complete before it
                        // reaches the view model's constructor.
                        loadPopularContents = recommended.content.usecase.RecommendedContentUseCase(applicationComponent.recommendedContentRepositoryProvider.get())
                    },
                    applicationComponent.sharedRepository,
                    applicationComponent.loggerProvider.get(),
                )
            },
            "show.grip.presentation.createreservation.ProductImageSelectionSharedViewModel" to Provider { show.grip.presentation.createreservation.ProductImageSelectionSharedViewModel(application) },
            "show.grip.presentation.createlivecast.ProductSelectionSharedViewModel" to Provider { show.grip.presentation.createlivecast.ProductSelectionSharedViewModel(application) },
            "co.dalleno.profile.ui.product.dialog.viewmodel.ProductSortDialogViewModel" to Provider { co.dalleno.profile.ui.product.dialog.viewmodel.ProductSortDialogViewModel(applicationComponent.profileDataProviderProvider.get(), savedStateHandle) },
            "co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel" to Provider {
                // Read once and captured by the anonymous FollowStatusRepository, so every
                // observeFollowing call goes through this same object for the life of the view
                // model.
                val followRepository = applicationComponent.jobProvider.get()
                // The fourth argument is an inline adapter rather than a provided object, which
                // lets the view model depend only on follow.FollowStatusRepository.
                co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel(
                    applicationComponent.profileDataProviderProvider.get(),
                    applicationComponent.myUserManagerProvider.get(),
                    applicationComponent.sharedRepository,
                    // The follow repository's per-user stream emits whether the user is followed.
                    object : follow.FollowStatusRepository {
                        // Each element of observeDevice(userId) is cast with as Boolean, so an
                        // element that is not a Boolean throws ClassCastException when it reaches
                        // the map.
                        override fun observeFollowing(userId: String) = followRepository.observeDevice(userId).map { it as Boolean }
                    },
                    applicationComponent.loggerProvider.get(),
                    savedStateHandle,
                )
            },
            "show.grip.presentation.garteto.viewmodel.GarteToViewModel" to Provider {
                // Read once from gaugeCallFactoryProvider, so LiveRepositoryHolder and
                // ContentFetchUseCase wrap the same object.
                val contentRepository = applicationComponent.gaugeCallFactoryProvider.get()
                // VideoSettings wraps the video settings repository. The error mapper, logger and
                // saved-state handle are passed through as they are.
                show.grip.presentation.garteto.viewmodel.GarteToViewModel(
                    application,
                    app.usecase.LiveRepositoryHolder(contentRepository),
                    app.usecase.ContentFetchUseCase(contentRepository),
                    applicationComponent.throwableMessageMapperProvider.get(),
                    app.usecase.VideoSettings(applicationComponent.videoSettingsRepositoryProvider.get()),
                    applicationComponent.loggerProvider.get(),
                    savedStateHandle,
                )
            },
            "co.dalleno.profile.ui.profile.covertemplate.viewmodel.ProfileCoverTemplateViewModel" to Provider {
                // One profile repository backs both GetProfiles and UpdateProfileCover, and the
                // cover update also gets the file uploader.
                val profileRepository = applicationComponent.profileRepositoryProvider.get()
                // profile3.ProfileRepository is given the two use cases, not a repository. The
                // view model reaches the profile data only through them.
                co.dalleno.profile.ui.profile.covertemplate.viewmodel.ProfileCoverTemplateViewModel(
                    profile3.ProfileRepository(
                        app.profile.usecase.GetProfiles(profileRepository),
                        app.profile.usecase.UpdateProfileCover(profileRepository, applicationComponent.fileUploaderProvider.get()),
                    ),
                    applicationComponent.sharedRepository,
                )
            },
            "co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel" to Provider {
                // The same profileApi is passed directly and is also wrapped by ProfileUseCase6
                // and ProfileByNameUseCase, so all three read one object.
                val profileApi = applicationComponent.profileEditApiProvider.get()
                // UserUseCase is built on the badge repository rather than on profileApi.
                co.dalleno.profile.ui.profile.edit.viewmodel.ProfileEditViewModel(
                    application,
                    profileApi,
                    app.usecase.ProfileUseCase6(profileApi),
                    app.usecase.ProfileByNameUseCase(profileApi),
                    app.usecase.UserUseCase(applicationComponent.badgeRepositoryProvider.get()),
                    applicationComponent.sharedRepository,
                    savedStateHandle,
                )
            },
            "co.dalleno.profile.ui.profile.widget.viewModel.ProfileFloatingBannerViewModel" to Provider {
                // This profile repository goes only into GetProfileV2, unlike the cover template
                // lambda, which hands it to two use cases.
                val profileRepository = applicationComponent.profileRepositoryProvider.get()
                // FollowUseCase3 pairs the jobProvider object with the player repository, and
                // Content2 wraps the gaugeCallFactoryProvider object. Both use cases are new for
                // this banner.
                co.dalleno.profile.ui.profile.widget.viewModel.ProfileFloatingBannerViewModel(
                    application,
                    applicationComponent.profileBannerProvider.get(),
                    app.profile.usecase.GetProfileV2(profileRepository),
                    app.usecase.LoginStatusUseCase(applicationComponent.memberRepositoryProvider.get()),
                    app.usecase.FollowUseCase3(applicationComponent.jobProvider.get(), applicationComponent.playerRepositoryProvider.get()),
                    app.usecase.Content2(applicationComponent.gaugeCallFactoryProvider.get()),
                    applicationComponent.sharedRepository,
                    applicationComponent.loggerProvider.get(),
                    savedStateHandle,
                )
            },
            "co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel" to Provider { co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel() },
            "co.dalleno.profile.ui.profile.edit.viewmodel.ProfileSettingMapSharedViewModel" to Provider { co.dalleno.profile.ui.profile.edit.viewmodel.ProfileSettingMapSharedViewModel() },
            "co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel" to Provider { co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel() },
            "show.grip.presentation.editprofle.ProfileThemeSharedViewModel" to Provider { show.grip.presentation.editprofle.ProfileThemeSharedViewModel(application) },
            "co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel" to Provider {
                // Fetched once so that the view model and GetInvitationShareMessage share the same
                // user manager.
                val myUserManager = applicationComponent.myUserManagerProvider.get()
                // Fetched once so that FollowUseCase3 and FollowStatusUseCase act on the same
                // follow object.
                val followRepository = applicationComponent.jobProvider.get()
                // SignInUseCase is created with no arguments. profileUseCases() gives this view
                // model its own bundle, separate from the tabs' bundles.
                co.dalleno.profile.ui.profile.store.viewmodel.ProfileViewModel(
                    application,
                    profileUseCases(),
                    myUserManager,
                    app.usecase.LiveActivatedInfoUseCase(applicationComponent.userRepositoryProvider.get()),
                    app.usecase.ContentFetchUseCase(applicationComponent.gaugeCallFactoryProvider.get()),
                    app.usecase.FollowUseCase3(followRepository, applicationComponent.playerRepositoryProvider.get()),
                    app.dorrinor.GetInvitationShareMessage(myUserManager, applicationComponent.shareRepositoryProvider.get()),
                    ActivityComponent.autoPlayOnData(applicationComponent),
                    app.usecase.FollowStatusUseCase(followRepository),
                    applicationComponent.sharedRepository,
                    applicationComponent.loggerProvider.get(),
                    auth.signin.domain.SignInUseCase(),
                    savedStateHandle,
                )
            },
            "co.dalleno.profile.ui.home.viewmodel.HomeTabViewModel" to Provider {
                // One reservation push repository is shared by ReservationPush,
                // ReservationPushUseCase2 and ReservationPushHolder.
                val reservationPushRepository = applicationComponent.reservationPushRepositoryProvider.get()
                // FollowedUsersUseCase gets its own jobProvider.get() call, and the login status
                // use case wraps the member repository.
                co.dalleno.profile.ui.home.viewmodel.HomeTabViewModel(
                    profileUseCases(),
                    applicationComponent.myUserManagerProvider.get(),
                    app.usecase.LoginStatusUseCase(applicationComponent.memberRepositoryProvider.get()),
                    app.usecase.FollowedUsersUseCase(applicationComponent.jobProvider.get()),
                    app.usecase.ReservationPush(reservationPushRepository),
                    app.usecase.ReservationPushUseCase2(reservationPushRepository),
                    app.usecase.ReservationPushHolder(reservationPushRepository),
                    applicationComponent.sharedRepository,
                    applicationComponent.loggerProvider.get(),
                    savedStateHandle,
                )
            },
            "co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel" to Provider {
                // One object from gaugeCallFactoryProvider backs ContentByIdUseCase,
                // ContentByIdUseCase4, GetContent and ContentReportUseCase.
                val contentRepository = applicationComponent.gaugeCallFactoryProvider.get()
                // Shared by the three reservation push use cases, matching the home tab's wiring.
                val reservationPushRepository = applicationComponent.reservationPushRepositoryProvider.get()
                // CancelReservationUseCase uses the reservation repository, a different provider
                // from the reservation push one. Argument order follows the constructor, with the
                // logger before sharedRepository and the handle last.
                co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel(
                    application,
                    profileUseCases(),
                    app.usecase.ContentByIdUseCase(contentRepository),
                    app.usecase.ContentByIdUseCase4(contentRepository),
                    app.usecase.GetContent(contentRepository),
                    app.usecase.CancelReservationUseCase(applicationComponent.reservationRepositoryProvider.get()),
                    app.usecase.ShareUseCase2(applicationComponent.shareRepositoryProvider.get()),
                    app.usecase.ReservationPushHolder(reservationPushRepository),
                    app.usecase.ContentReportUseCase(contentRepository),
                    app.usecase.ReservationPush(reservationPushRepository),
                    app.usecase.ReservationPushUseCase2(reservationPushRepository),
                    app.usecase.LoginStatusUseCase(applicationComponent.memberRepositoryProvider.get()),
                    applicationComponent.loggerProvider.get(),
                    applicationComponent.sharedRepository,
                    savedStateHandle,
                )
            },
            "co.dalleno.splash.ui.viewmodel.SplashViewModel" to Provider { applicationComponent.createSplashViewModel() },
            "show.grip.presentation.settings.guest.viewmodel.BelraVexViewModel" to Provider {
                // Shared by UserNameUseCase and UserInfoFlowUseCase, so both read the same member
                // repository object.
                val memberRepository = applicationComponent.memberRepositoryProvider.get()
                // Shared by ChangeServiceCodeUseCase and GetServiceCode, so both use cases work on
                // one service code source.
                val serviceCodeSource = applicationComponent.serviceCodeSourceProvider.get()
                // Combines two use cases on serviceCodeSource, two on memberRepository, the device
                // info and the autoPlayOnData helper from ActivityComponent.
                show.grip.presentation.settings.guest.viewmodel.BelraVexViewModel(
                    application,
                    servicecode.ChangeServiceCodeUseCase(serviceCodeSource),
                    applicationComponent.deviceInfoProvider.get(),
                    app.usecase.UserNameUseCase(memberRepository),
                    app.usecase.UserInfoFlowUseCase(memberRepository),
                    servicecode.GetServiceCode(serviceCodeSource),
                    ActivityComponent.autoPlayOnData(applicationComponent),
                )
            },
            // The user's notification settings (nav_graph notificationSettingsNavDestFragment): the settings use cases.
            "co.dalleno.notification.ui.settings.user.viewmodel.NotificationSettingsViewModel" to Provider {
                // Takes only the notification settings object and no saved-state handle, so it
                // keeps no per-screen arguments of its own.
                co.dalleno.notification.ui.settings.user.viewmodel.NotificationSettingsViewModel(applicationComponent.notificationSettingsProvider.get())
            },
            "co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel" to Provider {
                // BlockAndReviewUseCase takes both the block and the review repositories. The
                // story upload controller comes from the same provider as the story detail and
                // editor view models.
                co.dalleno.profile.ui.story.viewmodel.StoryTabViewModel(
                    application,
                    profileUseCases(),
                    applicationComponent.myUserManagerProvider.get(),
                    applicationComponent.storyUploadControllerProvider.get(),
                    app.usecase.BlockAndReviewUseCase(applicationComponent.blockRepositoryProvider.get(), applicationComponent.reviewRepositoryProvider.get()),
                    applicationComponent.sharedRepository,
                    applicationComponent.loggerProvider.get(),
                    ActivityComponent.argumentStore(applicationComponent),
                    savedStateHandle,
                )
            },
            "co.dalleno.punishment.ui.shared.PunishmentSharedViewModel" to Provider { co.dalleno.punishment.ui.shared.PunishmentSharedViewModel() },
            "show.grip.presentation.inputtext.inputqna.QnAInputSharedViewModel" to Provider { show.grip.presentation.inputtext.inputqna.QnAInputSharedViewModel(application) },
            "co.dalleno.feed.ui.recyclerview.viewholder.valnolio.viewmodel.ValnoLioSharedViewModel" to Provider { co.dalleno.feed.ui.recyclerview.viewholder.valnolio.viewmodel.ValnoLioSharedViewModel() },
            "show.grip.presentation.recommenduserlist.RecommendUserListNavigatorViewModel" to Provider { show.grip.presentation.recommenduserlist.RecommendUserListNavigatorViewModel(application) },
            "show.grip.presentation.contentplay.RecommendedContentSharedViewModel" to Provider { show.grip.presentation.contentplay.RecommendedContentSharedViewModel() },
            "show.grip.presentation.reviewdetail.ReviewDetailNavigatorViewModel" to Provider { show.grip.presentation.reviewdetail.ReviewDetailNavigatorViewModel(application) },
            "show.grip.presentation.producttagnav.ProductTagNavNavigatorViewModel" to Provider { show.grip.presentation.producttagnav.ProductTagNavNavigatorViewModel(application) },
            "show.grip.presentation.personalinfo.PersonalInfoNavigatorViewModel" to Provider { show.grip.presentation.personalinfo.PersonalInfoNavigatorViewModel(application) },
            "show.grip.presentation.personalinfo.optional.OptionalPersonalInfoNavigatorViewModel" to Provider { show.grip.presentation.personalinfo.optional.OptionalPersonalInfoNavigatorViewModel(application) },
            "show.grip.presentation.loginmanage.LoginManageNavigatorViewModel" to Provider { show.grip.presentation.loginmanage.LoginManageNavigatorViewModel(application) },
            "show.grip.presentation.producttagnav.producttag.ProductTagNavigatorViewModel" to Provider { show.grip.presentation.producttagnav.producttag.ProductTagNavigatorViewModel(application) },
            "show.grip.presentation.producerreviews.ProducerReviewsNavigatorViewModel" to Provider { show.grip.presentation.producerreviews.ProducerReviewsNavigatorViewModel(application) },
            "show.grip.presentation.main.review.ReviewNavigatorViewModel" to Provider { show.grip.presentation.main.review.ReviewNavigatorViewModel(application) },
            "show.grip.presentation.main.discover.schedule.list.ScheduleListNavigatorViewModel" to Provider { show.grip.presentation.main.discover.schedule.list.ScheduleListNavigatorViewModel(application) },
            "show.grip.presentation.main.discover.schedule.list.ScheduleListSharedViewModel" to Provider { show.grip.presentation.main.discover.schedule.list.ScheduleListSharedViewModel(application) },
            "show.grip.presentation.ScreenshotSharedViewModel" to Provider { show.grip.presentation.ScreenshotSharedViewModel(application) },
            "show.grip.presentation.shared.ScrollControlSharedViewModel" to Provider { show.grip.presentation.shared.ScrollControlSharedViewModel(application) },
            "show.grip.presentation.search.result.product.SearchProductNavigatorViewModel" to Provider { show.grip.presentation.search.result.product.SearchProductNavigatorViewModel() },
            "show.grip.presentation.search.result.review.SearchReviewNavigatorViewModel" to Provider { show.grip.presentation.search.result.review.SearchReviewNavigatorViewModel() },
            "show.grip.presentation.search.result.user.SearchUserNavigatorViewModel" to Provider { show.grip.presentation.search.result.user.SearchUserNavigatorViewModel() },
            "show.grip.presentation.search.result.content.SearchContentNavigatorViewModel" to Provider { show.grip.presentation.search.result.content.SearchContentNavigatorViewModel() },
            "show.grip.presentation.search.home.SearchHomeNavigatorViewModel" to Provider { show.grip.presentation.search.home.SearchHomeNavigatorViewModel(application) },
            "show.grip.presentation.search.home.SearchHomeSharedViewModel" to Provider { show.grip.presentation.search.home.SearchHomeSharedViewModel() },
            "show.grip.presentation.search.result.SearchResultNavigatorViewModel" to Provider { show.grip.presentation.search.result.SearchResultNavigatorViewModel(application) },
            "show.grip.presentation.search.SearchNavigatorViewModel" to Provider { show.grip.presentation.search.SearchNavigatorViewModel() },
            "show.grip.presentation.search.SearchResultSharedViewModel" to Provider { show.grip.presentation.search.SearchResultSharedViewModel(application) },
            "show.grip.presentation.search.suggest.SearchSuggestSharedViewModel" to Provider { show.grip.presentation.search.suggest.SearchSuggestSharedViewModel() },
            "show.grip.presentation.editprofle.map.SettingMapSharedViewModel" to Provider { show.grip.presentation.editprofle.map.SettingMapSharedViewModel(application) },
            "co.dalleno.share.ui.viewmodel.ShareItemSharedViewModel" to Provider { co.dalleno.share.ui.viewmodel.ShareItemSharedViewModel() },
            "co.dalleno.shorts.ui.listplay.base.viewmodel.ShortsListPlaySharedViewModel" to Provider { co.dalleno.shorts.ui.listplay.base.viewmodel.ShortsListPlaySharedViewModel() },
            "co.dalleno.shorts.ui.history.viewmodel.ShortsHistoryListViewModel" to Provider {
                // The controller is created fresh for this view model and is configured inside
                // apply before the constructor receives it.
                co.dalleno.shorts.ui.history.viewmodel.ShortsHistoryListViewModel(
                    // Only what the watch history calls: its pages, delete, cache clear, share url.
                    app.shorts2.ShortsController().apply {
                        // ShortsHistoryUseCase wraps the shorts history repository, a different
                        // provider from the main shorts repository.
                        shortsPlaylist = shorts.usecase.ShortsHistoryUseCase(applicationComponent.shortsHistoryRepositoryProvider.get())
                        // The share URL use case is built on the main shorts repository, not on
                        // the history repository.
                        getShortsSharedUrl = shorts.usecase.ShortsStatsUseCase(applicationComponent.shortsRepositoryProvider.get())
                    },
                    ActivityComponent.autoPlayOnData(applicationComponent),
                    ActivityComponent.argumentStore(applicationComponent),
                    applicationComponent.sharedRepository,
                    applicationComponent.loggerProvider.get(),
                )
            },
            // The shorts edit screen (SylaLinFragment, deep link shorts-edit): the saved info and the edit call.
            "co.dalleno.shorts.ui.edit.viewmodel.SylaLinViewModel" to Provider {
                // Read once so that both controller fields wrap the same shorts repository.
                val shortsRepository = applicationComponent.shortsRepositoryProvider.get()
                // The reservation validator and the saved-state handle end the argument list,
                // after the argument store.
                co.dalleno.shorts.ui.edit.viewmodel.SylaLinViewModel(
                    application,
                    app.shorts2.ShortsController().apply {
                        // Set on the shortsHistory field from SylaLinInfoUseCase, which is a
                        // different use case from the one the history list assigns to its playlist
                        // field.
                        shortsHistory = shorts.usecase.SylaLinInfoUseCase(shortsRepository)
                        // The edit call goes through ShortsRepositoryHolderC on the same
                        // repository as the info use case.
                        editShorts = shorts.usecase.ShortsRepositoryHolderC(shortsRepository)
                    },
                    applicationComponent.myUserManagerProvider.get(),
                    applicationComponent.sharedRepository,
                    ActivityComponent.argumentStore(applicationComponent),
                    applicationComponent.reservationValidatorProvider.get(),
                    savedStateHandle,
                )
            },
            "co.dalleno.shorts.ui.upload.viewmodel.ShortsUploadViewModel" to Provider {
                // Shares its upload controller provider with the progress view model. Reservation
                // validation and punishment input come from the same providers that the story
                // editor uses.
                co.dalleno.shorts.ui.upload.viewmodel.ShortsUploadViewModel(
                    application,
                    applicationComponent.sharedRepository,
                    ActivityComponent.argumentStore(applicationComponent),
                    applicationComponent.shortsUploadControllerProvider.get(),
                    applicationComponent.myUserManagerProvider.get(),
                    applicationComponent.punishmentInputProvider.get(),
                    applicationComponent.loggerProvider.get(),
                    applicationComponent.reservationValidatorProvider.get(),
                    savedStateHandle,
                )
            },
            "co.dalleno.shorts.ui.play.viewmodel.ShortsNavigatorViewModel" to Provider { co.dalleno.shorts.ui.play.viewmodel.ShortsNavigatorViewModel() },
            "co.dalleno.shorts.ui.play.viewmodel.ShortsSharedViewModel" to Provider { co.dalleno.shorts.ui.play.viewmodel.ShortsSharedViewModel() },
            "co.dalleno.feed.ui.shortslist.viewmodel.FeedShortsListViewModel" to Provider {
                // No application and no saved-state handle are passed; the feed actions object is
                // first, as in the follow list view model.
                co.dalleno.feed.ui.shortslist.viewmodel.FeedShortsListViewModel(
                    applicationComponent.feedActionsProvider.get(),
                    applicationComponent.sharedRepository,
                    applicationComponent.loggerProvider.get(),
                    ActivityComponent.autoPlayOnData(applicationComponent),
                )
            },
            "co.dalleno.shorts.ui.list.hashtag.viewmodel.HashtagShortsListViewModel" to Provider {
                // Whatever hashtagShortsRepositoryProvider returns is stored in the controller
                // field directly, without wrapping it in a use case.
                co.dalleno.shorts.ui.list.hashtag.viewmodel.HashtagShortsListViewModel(
                    // Only what the hashtag list reads: the hashtag's paged shorts, its title and count.
                    app.shorts2.ShortsController().apply { hashtagShorts = applicationComponent.hashtagShortsRepositoryProvider.get() },
                    applicationComponent.sharedRepository,
                    ActivityComponent.argumentStore(applicationComponent),
                    applicationComponent.loggerProvider.get(),
                    ActivityComponent.autoPlayOnData(applicationComponent),
                    savedStateHandle,
                )
            },
            "co.dalleno.shorts.ui.list.tag.viewmodel.TagShortsListViewModel" to Provider {
                // Receives the same argument list as the hashtag list, differing only in which
                // controller field is set.
                co.dalleno.shorts.ui.list.tag.viewmodel.TagShortsListViewModel(
                    // Only what the tag list reads: the tag's paged shorts and its title.
                    app.shorts2.ShortsController().apply {
                        // ShortsUploadUseCase is built on the tag shorts repository and stored in
                        // shortsCategory.
                        shortsCategory = shorts.usecase.ShortsUploadUseCase(applicationComponent.tagShortsRepositoryProvider.get())
                    },
                    applicationComponent.sharedRepository,
                    ActivityComponent.argumentStore(applicationComponent),
                    applicationComponent.loggerProvider.get(),
                    ActivityComponent.autoPlayOnData(applicationComponent),
                    savedStateHandle,
                )
            },
            // The shorts player page (ShortsFragment, the feed shorts list-play's pages).
            "co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel" to Provider {
                // Read once and shared by all five controller fields below.
                val shortsRepository = applicationComponent.shortsRepositoryProvider.get()
                // Shared by BlockListUseCase, IsBlocked, BlockAndReviewUseCase and
                // UserBlockUseCase, so all four use the same block repository object.
                val blockRepository = applicationComponent.blockRepositoryProvider.get()
                // Shared by ContentFetchUseCase and Content2.
                val contentRepository = applicationComponent.gaugeCallFactoryProvider.get()
                // Shared by GuideRepositoryHolder3 and GuideAvailabilityLoader.
                val mainRepository = applicationComponent.mainRepositoryProvider.get()
                // jobProvider and playerRepositoryProvider are each called more than once here
                // rather than hoisted. CommentCountFactory is given the comment repository
                // provider itself, not an object from its get().
                co.dalleno.shorts.ui.play.viewmodel.ShortsViewModel(
                    application,
                    // Only what the page calls: detail, like, visibility, delete, share url.
                    app.shorts2.ShortsController().apply {
                        // The shortsReport field gets a ShortsUseCase; the existing comment calls
                        // this the detail.
                        shortsReport = shorts.usecase.ShortsUseCase(shortsRepository)
                        // The like field is set to ShortsSaveUseCase.
                        like = shorts.usecase.ShortsSaveUseCase(shortsRepository)
                        // The same ReactionRepositoryHolder wiring is used for visibility in the
                        // profile shorts tab and the user list.
                        changeShortsVisibility = shorts.usecase.ReactionRepositoryHolder(shortsRepository)
                        // ShortsDeleteUseCase on the shared repository, wired as in the profile
                        // tab and the user list.
                        deleteShorts = shorts.usecase.ShortsDeleteUseCase(shortsRepository)
                        // The share URL use case is built on the same repository as the other four
                        // fields.
                        getShortsSharedUrl = shorts.usecase.ShortsStatsUseCase(shortsRepository)
                    },
                    applicationComponent.myUserManagerProvider.get(),
                    applicationComponent.featureRegistryProvider.get(),
                    app.usecase.CommentCountFactory(applicationComponent.commentRepositoryProvider),
                    app.usecase.LiveActivatedInfoUseCase(applicationComponent.userRepositoryProvider.get()),
                    app.usecase.ContentFetchUseCase(contentRepository),
                    app.usecase.FollowedUsersUseCase(applicationComponent.jobProvider.get()),
                    app.usecase.FollowUseCase3(applicationComponent.jobProvider.get(), applicationComponent.playerRepositoryProvider.get()),
                    app.usecase.BlockListUseCase(blockRepository),
                    app.usecase.IsBlocked(blockRepository),
                    app.usecase.BlockAndReviewUseCase(blockRepository, applicationComponent.reviewRepositoryProvider.get()),
                    app.usecase.UserBlockUseCase(blockRepository),
                    app.usecase.Content2(contentRepository),
                    app.usecase.GuideRepositoryHolder3(mainRepository),
                    app.usecase.GuideAvailabilityLoader(mainRepository),
                    ActivityComponent.argumentStore(applicationComponent),
                    applicationComponent.loggerProvider.get(),
                    applicationComponent.playerRepositoryProvider.get(),
                    applicationComponent.sharedRepository,
                    savedStateHandle,
                )
            },
            "co.dalleno.profile.ui.profile.shorts.viewmodel.BrabeRenViewModel" to Provider {
                // Backs the visibility, delete and share URL fields.
                val shortsRepository = applicationComponent.shortsRepositoryProvider.get()
                // Backs pin, unpin and the search use case that is passed as a separate argument.
                val profileShortsRepository = applicationComponent.profileShortsRepositoryProvider.get()
                // The search use case is a constructor argument outside the controller.
                co.dalleno.profile.ui.profile.shorts.viewmodel.BrabeRenViewModel(
                    application,
                    // Only what the shorts tab's actions call: pin/unpin, visibility, delete, share url.
                    app.shorts2.ShortsController().apply {
                        // ProfileShortsUseCase on the profile shorts repository, used for pin.
                        pin = shorts.usecase.ProfileShortsUseCase(profileShortsRepository)
                        // ProfileShortsUseCase2 on the same repository, used for unpin.
                        unpin = shorts.usecase.ProfileShortsUseCase2(profileShortsRepository)
                        // Visibility goes through the main shorts repository, not the profile
                        // shorts one.
                        changeShortsVisibility = shorts.usecase.ReactionRepositoryHolder(shortsRepository)
                        // Deletion likewise uses the main shorts repository.
                        deleteShorts = shorts.usecase.ShortsDeleteUseCase(shortsRepository)
                        // The share URL comes from the main shorts repository.
                        getShortsSharedUrl = shorts.usecase.ShortsStatsUseCase(shortsRepository)
                    },
                    shorts.usecase.ProfileShortsSearchUseCase(profileShortsRepository),
                    applicationComponent.loggerProvider.get(),
                    applicationComponent.sharedRepository,
                    savedStateHandle,
                )
            },
            // The user shorts list (CalviRaListFragment): the user's shorts and count, and its items' actions.
            "co.dalleno.shorts.ui.list.user.viewmodel.CalviRaListViewModel" to Provider {
                // Shared by the visibility, delete and share URL fields.
                val shortsRepository = applicationComponent.shortsRepositoryProvider.get()
                // The controller holds both the list source and the item actions; the user manager
                // is passed separately.
                co.dalleno.shorts.ui.list.user.viewmodel.CalviRaListViewModel(
                    app.shorts2.ShortsController().apply {
                        // CalviRaRepositoryHolder wraps its own repository provider and is stored
                        // in shortsDownloader.
                        shortsDownloader = shorts.usecase.CalviRaRepositoryHolder(applicationComponent.calviRaRepositoryProvider.get())
                        // Visibility uses the same ReactionRepositoryHolder wiring as the player
                        // page.
                        changeShortsVisibility = shorts.usecase.ReactionRepositoryHolder(shortsRepository)
                        // Deletion uses the same ShortsDeleteUseCase wiring as the player page.
                        deleteShorts = shorts.usecase.ShortsDeleteUseCase(shortsRepository)
                        // Share URL uses the same ShortsStatsUseCase wiring as the player page.
                        getShortsSharedUrl = shorts.usecase.ShortsStatsUseCase(shortsRepository)
                    },
                    applicationComponent.myUserManagerProvider.get(),
                    applicationComponent.sharedRepository,
                    ActivityComponent.argumentStore(applicationComponent),
                    applicationComponent.loggerProvider.get(),
                    savedStateHandle,
                )
            },
            "co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel" to Provider { co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel(application) },
            "co.dalleno.sign.ui.signin.view.viewmodel.AlmeLiaNavigatorViewModel" to Provider { co.dalleno.sign.ui.signin.view.viewmodel.AlmeLiaNavigatorViewModel() },
            "show.grip.presentation.main.store.StoreNavigatorViewModel" to Provider { show.grip.presentation.main.store.StoreNavigatorViewModel(application) },
            "show.grip.presentation.main.store.StoreTabControllerViewModel" to Provider { show.grip.presentation.main.store.StoreTabControllerViewModel(application) },
            "co.dalleno.story.ui.shared.StorySharedViewModel" to Provider { co.dalleno.story.ui.shared.StorySharedViewModel() },
            // The story detail (deep link story-detail) and the page selection it reads.
            "co.dalleno.story.ui.detail.viewmodel.StoryDetailViewModel" to Provider {
                // SelectedTagsUseCase comes from app.usecase2 and wraps the tag repository. Live
                // info and content fetch are new use cases for this view model.
                co.dalleno.story.ui.detail.viewmodel.StoryDetailViewModel(
                    application,
                    applicationComponent.storyUploadControllerProvider.get(),
                    applicationComponent.myUserManagerProvider.get(),
                    app.usecase.LiveActivatedInfoUseCase(applicationComponent.userRepositoryProvider.get()),
                    app.usecase.ContentFetchUseCase(applicationComponent.gaugeCallFactoryProvider.get()),
                    app.usecase.BlockAndReviewUseCase(applicationComponent.blockRepositoryProvider.get(), applicationComponent.reviewRepositoryProvider.get()),
                    ActivityComponent.argumentStore(applicationComponent),
                    applicationComponent.sharedRepository,
                    app.usecase2.SelectedTagsUseCase(applicationComponent.tagRepositoryProvider.get()),
                    applicationComponent.loggerProvider.get(),
                    savedStateHandle,
                )
            },
            "sharedstate.SharedStateViewModel" to Provider { sharedstate.SharedStateViewModel() },
            "show.grip.presentation.tagcontents.TagContentsNavigatorViewModel" to Provider { show.grip.presentation.tagcontents.TagContentsNavigatorViewModel(application) },
            "show.grip.presentation.UserActionResultSharedViewModel" to Provider { show.grip.presentation.UserActionResultSharedViewModel() },
            "show.grip.presentation.main.discover.welrivia.WelriViaSharedViewModel" to Provider { show.grip.presentation.main.discover.welrivia.WelriViaSharedViewModel(application) },
            "show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel" to Provider { show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel(application, app.usecase.ContentFetchUseCase(applicationComponent.gaugeCallFactoryProvider.get())) },
            "show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel" to Provider { show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel(application, app.usecase.ContentFetchUseCase(applicationComponent.gaugeCallFactoryProvider.get())) },
            "show.grip.presentation.contents.ContentsNavigatorViewModel" to Provider { show.grip.presentation.contents.ContentsNavigatorViewModel(application) },
            "show.grip.presentation.contentplay.profile.viewmodel.ProfileLiveContentPlayViewModel" to Provider {
                // LiveContentPaging wraps the profile repository and is new for this view model.
                show.grip.presentation.contentplay.profile.viewmodel.ProfileLiveContentPlayViewModel(
                    profile.live3.LiveContentPaging(applicationComponent.profileRepositoryProvider.get()),
                    applicationComponent.loggerProvider.get(),
                    applicationComponent.sharedRepository,
                    savedStateHandle,
                )
            },
            "show.grip.presentation.streamer.permission.viewmodel.GripShowStreamerPermissionViewModel" to Provider { show.grip.presentation.streamer.permission.viewmodel.GripShowStreamerPermissionViewModel() },
            "show.grip.presentation.createreservation.CreateReservationNavigatorViewModel" to Provider { show.grip.presentation.createreservation.CreateReservationNavigatorViewModel(application) },
            // The shorts maker (JalteTixFragment, deep link shorts-maker).
            "co.dalleno.media.ui.jaltetix.viewmodel.JalteTixViewModel" to Provider {
                // Only the application and two app-component properties are passed, with no
                // providers and no saved-state handle.
                co.dalleno.media.ui.jaltetix.viewmodel.JalteTixViewModel(application, applicationComponent.productTimelineRepository, applicationComponent.sharedRepository)
            },
            // The story editor (nav_graph createStoryFragment) and the live reservation choice it collects.
            "co.dalleno.story.ui.create.viewmodel.CreateStoryViewModel" to Provider {
                // Receives the same upload controller, reservation validator and punishment input
                // providers as the shorts upload view model, in a different order.
                co.dalleno.story.ui.create.viewmodel.CreateStoryViewModel(
                    application,
                    ActivityComponent.argumentStore(applicationComponent),
                    applicationComponent.storyUploadControllerProvider.get(),
                    applicationComponent.reservationValidatorProvider.get(),
                    applicationComponent.punishmentInputProvider.get(),
                    applicationComponent.loggerProvider.get(),
                    applicationComponent.myUserManagerProvider.get(),
                    applicationComponent.sharedRepository,
                    savedStateHandle,
                )
            },
            "co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationSharedViewModel" to Provider { co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationSharedViewModel() },
            // The live reservation picker (ConnectLiveReservationFragment, deep link connect-live-reservation).
            "co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationViewModel" to Provider {
                // GetScheduleList wraps the profile repository, and the saved-state handle comes
                // last.
                co.dalleno.reservation.ui.connect.viewmodel.ConnectLiveReservationViewModel(
                    application,
                    applicationComponent.sharedRepository,
                    app.profile.usecase.GetScheduleList(applicationComponent.profileRepositoryProvider.get()),
                    savedStateHandle,
                )
            },
            // The reservation selection screen (ReservationSelectionFragment): the user's schedules, one picked.
            "co.dalleno.reservation.ui.selection.viewmodel.ReservationSelectionViewModel" to Provider {
                // ProfileManager wraps the profile repository and is new for this view model; the
                // argument store and the logger follow sharedRepository.
                co.dalleno.reservation.ui.selection.viewmodel.ReservationSelectionViewModel(
                    profile.ProfileManager(applicationComponent.profileRepositoryProvider.get()),
                    applicationComponent.myUserManagerProvider.get(),
                    applicationComponent.sharedRepository,
                    ActivityComponent.argumentStore(applicationComponent),
                    applicationComponent.loggerProvider.get(),
                    savedStateHandle,
                )
            },
            // The story comment dialog (StoryCommentDialogFragment): the story's comments and their edits.
            "co.dalleno.story.ui.comment.viewmodel.StoryCommentViewModel" to Provider {
                // StoryCommentUseCase wraps the story repository, and block and review are
                // combined into one use case.
                co.dalleno.story.ui.comment.viewmodel.StoryCommentViewModel(
                    app.story.StoryCommentUseCase(applicationComponent.storyRepositoryProvider.get()),
                    applicationComponent.myUserManagerProvider.get(),
                    ActivityComponent.argumentStore(applicationComponent),
                    app.usecase.BlockAndReviewUseCase(applicationComponent.blockRepositoryProvider.get(), applicationComponent.reviewRepositoryProvider.get()),
                    savedStateHandle,
                )
            },
            // The hashtag story list (deep link hash-tag-story-list), reading `hashtag`.
            "co.dalleno.story.ui.hashtag.viewmodel.HashtagStoryListViewModel" to Provider {
                // Takes the same arguments as story detail, in a different order, with
                // sharedRepository and the argument store placed earlier.
                co.dalleno.story.ui.hashtag.viewmodel.HashtagStoryListViewModel(
                    application,
                    applicationComponent.storyUploadControllerProvider.get(),
                    applicationComponent.myUserManagerProvider.get(),
                    applicationComponent.sharedRepository,
                    ActivityComponent.argumentStore(applicationComponent),
                    app.usecase.LiveActivatedInfoUseCase(applicationComponent.userRepositoryProvider.get()),
                    app.usecase.ContentFetchUseCase(applicationComponent.gaugeCallFactoryProvider.get()),
                    app.usecase.BlockAndReviewUseCase(applicationComponent.blockRepositoryProvider.get(), applicationComponent.reviewRepositoryProvider.get()),
                    app.usecase2.SelectedTagsUseCase(applicationComponent.tagRepositoryProvider.get()),
                    applicationComponent.loggerProvider.get(),
                    savedStateHandle,
                )
            },
            // The media transform screen (MediaTransformFragment, deep link media-transform).
            "co.dalleno.media.ui.clip.viewmodel.MediaTransformViewModel" to Provider {
                // Only the application and sharedRepository are passed.
                co.dalleno.media.ui.clip.viewmodel.MediaTransformViewModel(application, applicationComponent.sharedRepository)
            },
            // The make-highlight screen's navigator (MakeHighlightNavDestFragment).
            "show.grip.presentation.makeHighlight.MakeHighlightNavigatorViewModel" to Provider { show.grip.presentation.makeHighlight.MakeHighlightNavigatorViewModel(application) },
        ),
    )

    /** The profile page's use cases, as the profile view model and its home/live/story/info tabs take them. */
    private fun profileUseCases(): profile3.ProfileUseCases {
        // Shared by GetProfileInfo, GetProfileHome and GetProfileV2, and also passed in as the
        // bundle's last argument.
        val profileRepository = applicationComponent.profileRepositoryProvider.get()
        // Shared by GetStorySuggestions and LoadProfileStories.
        val storyRepository = applicationComponent.storyRepositoryProvider.get()
        // Each call builds a new bundle, so every caller gets its own use cases over whatever the
        // providers return. GetSellerCenterDashboardUrl takes the base URL from its provider.
        return profile3.ProfileUseCases(
            app.profile.usecase.GetProfileInfo(profileRepository),
            app.profile.usecase.GetProfileHome(profileRepository),
            app.profile.usecase.GetProfileV2(profileRepository),
            profile3.GetSellerCenterDashboardUrl(applicationComponent.baseUrlProvider.get()),
            story.usecase.GetStorySuggestions(storyRepository),
            story.usecase.LoadProfileStories(storyRepository),
            profileRepository,
        )
    }

    /** No listed view model is built with assisted arguments. */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = LazyClassKeyMap.of(emptyMap<String, Any>())
}
