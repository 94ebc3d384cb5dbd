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

/**
 * Hilt's fragment component (its generated `FragmentCImpl`), one per attached Hilt fragment: the
 * object a `Hilt_*` fragment base casts `generatedComponent()` to and hands itself to. The
 * memberless entry points are those of fragments with nothing to inject (TalviNia, create menu, booster guide,
 * content, dormant-account select, BelteFen control, the player's product list and cart pages, the live help
 * dialog, GalsaNia and the shorts history list).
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
    calnofen.CalnoFenEntryPoint,
    di.BoosterGuideComponent,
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
    QuickContentsPlayNavCallback,
    CategoryContentsPlayNavListener,
    ExhibitionContentsPlayInjector,
    MyHistoryContentsPlayComponent,
    SearchPlayNavigator,
    TagContentsPlayInjector,
    UserContentsPlayComponent,
    FollowContentsPlayNavDestFragmentInjector,
    livehelp.HelpSavingLiveComponent,
    minifynavinject.GalsaNiaInjector,
    shortshistoryinjection._ShortsHistoryListFragment_GeneratedInjector,
    storylike.StoryLikeComponent {

    // The product list and cart pages of the contents player have no injected members.
    override fun injectFeedProductListFragment(fragment: FeedProductListFragment) {}

    override fun injectFeedCartFragment(fragment: FeedCartFragment) {}

    override fun injectCartFragment(fragment: CartFragment) {}

    override fun injectProductListFragment(fragment: ProductListFragment) {}

    override fun inject(fragment: GalsaNiaFragment) {}

    override fun injectShortsHistoryListFragment(fragment: ShortsHistoryListFragment) {}

    override fun injectStoryLikeDialogFragment(fragment: co.dalleno.story.ui.like.StoryLikeDialogFragment) {
        fragment.viewModelFactory = app.insets.StoryLikeViewModelFactory(appComponent.storyLikeRepositoryProvider)
    }

    val commentInputDialogFactoryProvider: Provider<CommentInputDialogViewModel.Factory> =
        SingleCheck.provider(SwitchingProvider<CommentInputDialogViewModel.Factory>(appComponent, activityModule, activityComponent, this, 0))

    override fun onCommentInput(commentInputDialog: CommentInputDialogFragment) {
        commentInputDialog.viewModelFactory = commentInputDialogFactoryProvider.get()
    }

    val liveRouletteCouponFactoryProvider: Provider<LiveRouletteCouponViewModel.LiveRouletteCouponViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<LiveRouletteCouponViewModel.LiveRouletteCouponViewModelFactory>(appComponent, activityModule, activityComponent, this, 1))

    @JvmField
    val rouletteUseCaseProvider: Provider<RouletteUseCase> = SwitchingProvider(appComponent, activityModule, activityComponent, this, 2)

    @JvmField
    val liveTicketUseCaseProvider: Provider<LiveTicketUseCase> = SwitchingProvider(appComponent, activityModule, activityComponent, this, 3)

    override fun showRouletteCoupon(fragment: LiveRouletteCouponFragment) {
        fragment.viewModelFactory = liveRouletteCouponFactoryProvider.get()
    }

    val textReportDialogFactoryProvider: Provider<TextReportDialogViewModel.TextReportDialogViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<TextReportDialogViewModel.TextReportDialogViewModelFactory>(appComponent, activityModule, activityComponent, this, 4))

    override fun bindTextReport(fragment: TextReportDialogFragment) {
        fragment.viewModelFactory = textReportDialogFactoryProvider.get()
    }

    val contentReportFactoryProvider: Provider<ContentReportViewModel.ContentReportViewModelFactory> =
        SingleCheck.provider(SwitchingProvider<ContentReportViewModel.ContentReportViewModelFactory>(appComponent, activityModule, activityComponent, this, 6))

    override fun bindContentReport(fragment: ContentReportDialogFragment) {
        fragment.navigator = contentReportFactoryProvider.get()
    }

    override fun injectShareDialogFragment(fragment: ShareDialogFragment) {
        fragment.viewModelFactory = ShareViewModelFactory(appComponent.applicationProvider.get())
    }

    val belteFenViewModelFactoryProvider: Provider<BelteFenViewModel.Factory> =
        SingleCheck.provider(SwitchingProvider<BelteFenViewModel.Factory>(appComponent, activityModule, activityComponent, this, 7))

    override fun injectBelteFenDialog(fragment: BelteFenDialogFragment) {
        fragment.viewModelFactory = belteFenViewModelFactoryProvider.get()
    }

    @JvmField
    val loginStateUseCaseProvider: Provider<LoginStateUseCase> = SwitchingProvider(appComponent, activityModule, activityComponent, this, 8)

    @JvmField
    val cacheProvider2: Provider<GetUserId> = SwitchingProvider(appComponent, activityModule, activityComponent, this, 9)

    @JvmField
    val isBlockedProvider: Provider<IsBlocked> = SwitchingProvider(appComponent, activityModule, activityComponent, this, 10)

    @JvmField
    val getCustomerServiceProvider: Provider<GetCustomerService> = SwitchingProvider(appComponent, activityModule, activityComponent, this, 11)

    /** The contents player's view model, shared by the play destinations; each gives its own paging. */
    val contentsPlayViewModelFactoryProvider: Provider<ContentsPlayViewModel.Factory> =
        SingleCheck.provider(SwitchingProvider<ContentsPlayViewModel.Factory>(appComponent, activityModule, activityComponent, this, 5))

    override fun openQuickContentsPlay(quickContentsPlayNavDestFragment: QuickContentsPlayNavDestFragment) {
        quickContentsPlayNavDestFragment.contentsPlayViewModelFactory = contentsPlayViewModelFactoryProvider.get()
        quickContentsPlayNavDestFragment.quickContentsPlayPagingUseCaseFactory = QuickContentsPlayPagingUseCase.Factory()
    }

    override fun onCategoryContentsPlayNavDest(categoryContentsPlayNavDestFragment: CategoryContentsPlayNavDestFragment) {
        categoryContentsPlayNavDestFragment.viewModelFactory = contentsPlayViewModelFactoryProvider.get()
        categoryContentsPlayNavDestFragment.categoryContentsPlayPagingUseCaseFactory =
            CategoryContentsPlayPagingUseCase.Factory(appComponent.contentApiProvider.get())
    }

    override fun injectExhibitionContentsPlayNavDest(navDestFragment: ExhibitionContentsPlayNavDestFragment) {
        navDestFragment.exhibitionContentsPlayPagingUseCaseFactory = ExhibitionContentsPlayPagingUseCase.Factory(appComponent.contentApiProvider.get())
        navDestFragment.viewModelFactory = contentsPlayViewModelFactoryProvider.get()
    }

    override fun injectMyHistoryContentsPlay(fragment: MyHistoryContentsPlayNavDestFragment) {
        fragment.viewModelFactory = contentsPlayViewModelFactoryProvider.get()
        fragment.myHistoryContentsPlayPagingUseCaseFactory = MyHistoryContentsPlayPagingUseCase.Factory(appComponent.contentApiProvider.get())
    }

    override fun navigate(searchContentsPlayNavDestFragment: SearchContentsPlayNavDestFragment) {
        searchContentsPlayNavDestFragment.viewModelFactory = contentsPlayViewModelFactoryProvider.get()
        searchContentsPlayNavDestFragment.searchContentsPlayPagingUseCaseFactory =
            SearchContentsPlayPagingUseCase.Factory(appComponent.contentApiProvider.get())
    }

    override fun inject(fragment: TagContentsPlayNavDestFragment) {
        fragment.viewModelFactory = contentsPlayViewModelFactoryProvider.get()
        fragment.tagContentsPlayPagingUseCaseFactory = TagContentsPlayPagingUseCase.Factory(appComponent.contentApiProvider.get())
    }

    override fun injectFollowContentsPlayNavDestFragment(fragment: FollowContentsPlayNavDestFragment) {
        fragment.factory = contentsPlayViewModelFactoryProvider.get()
        fragment.followContentsPlayPagingUseCaseFactory = FollowContentsPlayPagingUseCase.Factory(appComponent.feedApiProvider.get())
    }

    override fun inject(fragment: UserContentsPlayNavDestFragment) {
        fragment.viewModelFactory = contentsPlayViewModelFactoryProvider.get()
        fragment.userContentsPlayPagingUseCaseFactory = UserContentsPlayPagingUseCase.Factory(appComponent.contentApiProvider.get())
    }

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
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = when (id) {
            0 -> CommentInputDialogFactory(this) as T
            1 -> RouletteFactory(this) as T
            2 -> RouletteUseCase(appComponent.userRepositoryProvider.get()) as T
            3 -> LiveTicketUseCase(appComponent.userRepositoryProvider.get()) as T
            4 -> ReportCategoryFactory(this) as T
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
            8 -> LoginStateUseCase(appComponent.memberRepositoryProvider.get()) as T
            9 -> GetUserId(appComponent.memberRepositoryProvider.get()) as T
            10 -> IsBlocked(appComponent.blockRepositoryProvider.get()) as T
            11 -> GetCustomerService(appComponent.geoProvider2.get()) as T
            else -> throw AssertionError(id)
        }
    }

    /** Builds one fragment's component (`FragmentCBuilder`). */
    class ComponentBuilder(
        val applicationComponent: AppComponent,
        val activityModule: ActivityComponentImpl,
        val activityComponent: ActivityComponent,
    ) : FragmentComponentBuilder {
        private var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder {
            this.fragment = Preconditions.checkNotNull(fragment)
            return this
        }

        override fun build(): FragmentComponent {
            val fragment = checkNotNull(fragment) { "${Fragment::class.java.canonicalName} must be set" }
            return FragmentInjector(applicationComponent, activityModule, activityComponent, fragment)
        }
    }
}
