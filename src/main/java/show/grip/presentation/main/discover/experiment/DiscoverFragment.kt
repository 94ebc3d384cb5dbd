/*
 * Builds the Discover screen as one grid list of sections and wires each section to the view
 * models that feed it. createBinding inflates the layout and registers which item view renders
 * each model class, some with nested adapters for their cards. It also sets the list's spacing and
 * scroll listener, then maps every list of section entries emitted by the view model into item
 * models whose callbacks navigate, log or update shared state. onViewCreated runs after
 * createBinding and handles one-shot events (shorts players, category list, tip dialog), each
 * cleared once handled. A recycled view pool is kept in a field between view recreations: it is
 * captured in createBinding, attached in onViewCreated and detached in onDestroyView.
 */
package show.grip.presentation.main.discover.experiment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.BindingModelListAdapter
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.discover.ranking.RankingTabItem
import app.model4.ImageItemState
import app.model7.DiscoverEntryBanners
import app.model4.DrawableItemState
import app.model4.VoidAction
import app.model7.DiscoverWelveNor
import app.ui.binding.DiscoverStoryItemViewBinding
import app.model7.DiscoverEntryPromotion
import app.ui.binding.ClickableItemBinding2
import app.ui.binding.VideoCardBinding6
import discover.callbacks.ContentClickHandler
import discover.callbacks.ContentUserClickHandler
import discover.callbacks.ProductClickHandler
import discover.callbacks.ProductViewClickHandler
import discover.callbacks.ShortsClickHandler2
import discover.callbacks.ShortsProductClickHandler
import discover.callbacks.ShortsUserClickHandler
import discover.promotion.SectionHolder
import player.PlayerControls
import player.PlayerActions
import app.ui.binding.GlideCardBinding2
import player.Refreshable
import androidx.lifecycle.MutableLiveData
import app.model4.ContentDetailModel
import app.model4.VoidActionC
import app.model7.DiscoverEntryMediaCarousel
import app.ui.binding.ClickableLayoutBinding
import app.ui.binding.VideoCardBinding4
import app.util.callback.DiscoverEntryItem
import app.model7.DiscoverEntryMediaGrid
import app.ui.binding.ContentListBinding
import app.util.callback.GridImpressionTag
import app.viewmodel.CouponListViewModelDeps
import discover.callbacks.GridShortsLogHandler
import discover.callbacks.MoreSchemeClick
import show.grip.domain.model.Referrer
import app.ui.binding.StoryMoreItemViewBinding
import app.welvenor.StoriesSectionConfig
import show.grip.domain.model.UserPageTabType
import app.ui.binding.KotlinType
import discover.callbacks.BannerClickHandler
import discover.callbacks.BannerNavigationHandler
import discover.callbacks.BannerViewHandler
import discover2.DiscoverBannerSection
import app.menu.MenuItem2
import app.model7.DiscoverEntryRanking
import app.model7.DiscoverEntryCoreLives
import discover.experiment.DiscoverItemCoreState
import app.player.VideoPlayerState
import app.ui.binding.CardItemBinding
import app.ui.binding.ItemCardBinding3
import app.ui.binding.LottieCardBinding
import app.ui.binding.RankListBinding
import app.ui.binding.VideoCardBinding2
import app.ui.contract.RankListViewModel
import info.InfoModel
import io.reactivex.Flowable
import tab.LottieState
import app.ui.binding.CarouselBinding
import app.ui.binding.ChoiceBinding
import app.ui.binding.DiscoverItemTextWithTipViewBinding
import app.ui.binding.GlideImageListBinding
import app.ui.binding.HomeCategoryTabsBinding
import app.ui.binding.ImageCardBinding3
import app.ui.binding.ListScreenBinding3
import app.ui.binding.PlayerItemBinding3
import app.ui.binding.ProductCategoryBindingImpl
import app.ui.binding.ProfileHeaderBinding4
import app.ui.binding.RecyclerBinding
import app.ui.binding.ResultListBinding
import app.ui.binding.RoundedImageBinding
import app.ui.binding.RoundedPagerBinding
import app.ui.binding.TitledPagerBinding
import app.ui.binding.ViewPagerFlipperBinding
import app.common2.dp
import app.discover.DiscoverShortsItem
import app.discover.category.CategoryTabsItem
import app.discover.nearby.NearbyContentItem
import app.model7.DiscoverEntryNearbyContent
import discover.callbacks.NearbyClickHandler
import app.model7.DiscoverEntryProductCategory
import app.model7.DiscoverTextWithTipEntry
import common.toLatestFlowable
import discover.DiscoverEntry
import discover.tipevents.TipClickHandler
import app.model7.DiscoverShortsContentEntry
import discover.callbacks.ShortsClickHandler
import app.model4.ActionTextItem
import app.model4.ArrayListState
import app.model4.ConstantsHolder
import app.model4.ContentBannerModel
import app.model4.ContentCommentModel
import app.model4.ContentConstants
import app.model4.ContentFeedModel
import app.model4.ContentMediaSourceModel
import app.model4.ContentPageModel
import app.model4.ContentPagingModel
import app.model4.ContentPlayerControlModel
import app.model4.ContentShareModel
import app.model4.PlayerScreenState
import app.model4.VideoBannerState
import app.model4.VideoPlayerModel
import app.ui.contract.FloatingBannerScrollListener
import app.ui.contract.ScrollDirection
import app.ui.contract.FragmentInfoDiff
import app.ui.contract.GridSpanSizeLookup2
import app.recycler.grid.GridSpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration.SpaceInfo
import app.recycler.spacing2.AnyItem
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.ItemSpaceResolver.SpaceStrategy.AllPairsStrategy
import app.recycler.spacing2.ItemSpaceResolver.SpaceStrategy.ItemClassStrategy
import app.recycler.spacing2.ItemSpaceResolver.SpaceStrategy.UpperClassStrategy
import feed.following.adapter.FollowingFeedPagerAdapter
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import player.PlayerProviders
import app.scheme.viewmodel.SchemeViewModel
import show.grip.R
import show.grip.presentation.UserActionResultSharedViewModel
import show.grip.presentation.main.discover.DiscoverNavigatorViewModel
import show.grip.presentation.main.discover.DiscoverSharedViewModel
import show.grip.presentation.main.discover.DiscoverTabSharedViewModel
import show.grip.presentation.main.discover.welrivia.WelriViaSharedViewModel
import tabs.TabsProvider
import app.main.navigation.UserActionViewModel
import app.viewmodel2.FragmentViewModelProducer
import app.viewmodel2.ViewModelFactoryProducer
import analytics.LogParams
import app.feed.items.ContentItemBinding
import app.model7.ContentAndUserEntry
import app.model7.DiscoverEntryContent
import app.model7.DiscoverEntryType
import discover.binding.ClickCallback
import discover.callbacks.ContentProductLogger
import discover.callbacks.UserPageClickHandler

@AndroidEntryPoint
class DiscoverFragment : Hilt_DiscoverFragment<ListScreenBinding3>() {

    /**
     * These activity-scoped view models are shared with other fragments of the same activity, and
     * are passed into both factories below so all of them work on the same instances.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val navigatorViewModel: DiscoverNavigatorViewModel by activityViewModels()

    private val sharedViewModel: DiscoverSharedViewModel by activityViewModels()

    private val welriViaViewModel: WelriViaSharedViewModel by activityViewModels()

    private val tabSharedViewModel: DiscoverTabSharedViewModel by activityViewModels()

    private val extraViewModel: SchemeViewModel by activityViewModels()

    private val signInResultViewModel: SignInResultSharedViewModel by activityViewModels()

    /**
     * This one is fragment-scoped, so each DiscoverFragment instance gets its own; it is only
     * handed to the list view model's factory.
     */
    private val userActionResultViewModel: UserActionResultSharedViewModel by viewModels()

    /**
     * The factory producer below reads this lateinit field when listViewModel is first accessed;
     * reading that view model before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: UserActionViewModel.Factory

    /**
     * Built from the sign-in, toast and user-action-result view models, and itself passed to
     * discoverViewModel's factory, so the first read of discoverViewModel also creates this one.
     */
    private val listViewModel: UserActionViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(signInResultViewModel, toastViewModel, userActionResultViewModel) },
    )

    /**
     * Same precondition as the factory above: it must be injected before discoverViewModel is
     * first read.
     */
    @Inject
    lateinit var discoverViewModelFactory: DiscoverViewModel.DiscoverViewModelFactory

    /**
     * The producer hands the fragment's lifecycle handle and saved state to the factory, with the
     * screen's shared view models, so the view model is scoped to the fragment, not the activity.
     */
    val discoverViewModel: DiscoverViewModel by viewModels(
        factoryProducer = FragmentViewModelProducer(this) { handle, savedStateHandle ->
            discoverViewModelFactory.create(
                sharedViewModel,
                navigatorViewModel,
                toastViewModel,
                extraViewModel,
                welriViaViewModel,
                tabSharedViewModel,
                handle,
                savedStateHandle,
                listViewModel,
            )
        },
    )

    // Kept across view recreation so item views can be reused
    private var recycledViewPool: RecyclerView.RecycledViewPool? = null

    /**
     * Runs once for each new view: every adapter, decoration, listener and observer made here
     * lives as long as the returned binding.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ListScreenBinding3 {
        // The layout is inflated unattached to the container; the binding wraps that inflated
        // root.
        val binding: ListScreenBinding3 = ProductCategoryBindingImpl(null, inflater.inflate(R.layout.discover_view, container, false))

        // The refresh indicator starts at the top and travels 35dp down, without scaling.
        binding.swipeRefresh.setProgressViewOffset(false, 0f.dp, 35.dp)

        // Each binding model class maps to the item view that renders it: the layout's binding is
        // built over the inflated item layout. A model of a class not registered here has no view
        // to bind.
        val adapter = BindingModelListAdapter().apply {
            // A popular stories section: its row of story cards, a "more" tile ending it when the server has more.
            registerBindingModel(ContentBannerModel::class.java) {
                ProfileHeaderBinding4(null, it.inflateItem(R.layout.discover_item_popular_story_view)).apply {
                    // A new nested adapter is made each time this item view is built, so every
                    // story row holds its own card list.
                    recyclerView.adapter = BindingModelListAdapter().apply {
                        registerBindingModel(DrawableItemState::class.java) { card -> DiscoverStoryItemViewBinding(null, card.inflateItem(R.layout.discover_story_item_view)) }
                        registerBindingModel(VoidAction::class.java) { more -> StoryMoreItemViewBinding(null, more.inflateItem(R.layout.story_more_item_view)) }
                    }
                }
            }
            // Single-view sections need no nested adapter; the model class alone picks the layout.
            registerBindingModel(VideoPlayerModel::class.java) { PlayerItemBinding3(null, it.inflateItem(R.layout.common_item_square_content_view)) }
            // A banners section: its pager's pages are the banners (cover image, video when the banner has one).
            registerBindingModel(ContentPagingModel::class.java) {
                CarouselBinding(null, it.inflateItem(R.layout.discover_item_banners_view)).apply {
                    pager.adapter = BindingModelListAdapter().apply {
                        registerBindingModel(ImageItemState::class.java) { page -> KotlinType(null, page.inflateItem(R.layout.discover_banner_page_view)) }
                    }
                }
            }
            registerBindingModel(ContentShareModel::class.java) { ImageCardBinding3(null, it.inflateItem(R.layout.discover_item_nearby_content_view)) }
            registerBindingModel(ContentConstants.ContentListActions::class.java) { RecyclerBinding(null, it.inflateItem(R.layout.discover_item_recommend_user_view)) }
            registerBindingModel(ContentMediaSourceModel::class.java) { RoundedImageBinding(null, it.inflateItem(R.layout.discover_item_shorts_content_view)) }
            registerBindingModel(ContentPlayerControlModel::class.java) { HomeCategoryTabsBinding(null, it.inflateItem(R.layout.discover_item_product_category_tab_view)) }
            registerBindingModel(ArrayListState::class.java) { ViewPagerFlipperBinding(null, it.inflateItem(R.layout.experiment_discover_item_banner_view)) }
            // The core live pager's pages are fragments, so its adapter is hosted by this fragment.
            registerBindingModel(ConstantsHolder.PageChangeListener::class.java) {
                TitledPagerBinding(null, it.inflateItem(R.layout.experiment_discover_item_core_live_view)).apply {
                    // Inside apply, this is the item binding, so the label is needed to pass the
                    // fragment as the pager adapter's host.
                    pager.adapter = FollowingFeedPagerAdapter(this@DiscoverFragment, FragmentInfoDiff())
                }
            }
            registerBindingModel(ContentCommentModel::class.java) { ChoiceBinding(null, it.inflateItem(R.layout.discover_item_menu_list_view)) }
            registerBindingModel(ContentFeedModel::class.java) { RoundedPagerBinding(null, it.inflateItem(R.layout.discover_item_middle_banner_view)) }
            registerBindingModel(ActionTextItem::class.java) { DiscoverItemTextWithTipViewBinding(null, it.inflateItem(R.layout.discover_item_text_with_tip_view)) }
            // A media carousel section: its selected tab's cards (a content or shorts card each, a "more" tile ending them).
            registerBindingModel(TabsProvider::class.java) {
                ResultListBinding(null, it.inflateItem(R.layout.discover_item_media_carousel_view)).apply {
                    firstList.adapter = BindingModelListAdapter().apply {
                        // The grid below registers the same model class with the same layout, so
                        // content and shorts cards look alike in both sections.
                        registerBindingModel(ContentDetailModel::class.java) { card -> VideoCardBinding4(null, card.inflateItem(R.layout.discover_item_media_item_view)) }
                        registerBindingModel(VoidActionC::class.java) { more -> ClickableLayoutBinding(null, more.inflateItem(R.layout.media_carousel_more_item_view)) }
                    }
                }
            }
            // A media grid section: the selected tab's page of cards in two columns (a content or shorts card each).
            registerBindingModel(CouponListViewModelDeps.CouponListViewModelContract::class.java) {
                ContentListBinding(null, it.inflateItem(R.layout.discover_item_media_grid_view)).apply {
                    listView.adapter = BindingModelListAdapter().apply {
                        registerBindingModel(ContentDetailModel::class.java) { card -> VideoCardBinding4(null, card.inflateItem(R.layout.discover_item_media_item_view)) }
                    }
                }
            }
            // A promotion section: its banner over its cards (a content or shorts card each, a "more" tile ending them).
            registerBindingModel(PlayerProviders.PlayerHost::class.java) {
                // Content or shorts cards and product cards use different model classes, so one
                // promotion list can hold either kind with its own layout.
                GlideImageListBinding(null, it.inflateItem(R.layout.discover_item_promotion_view)).apply {
                    recyclerView.adapter = BindingModelListAdapter().apply {
                        registerBindingModel(PlayerControls::class.java) { card -> VideoCardBinding6(null, card.inflateItem(R.layout.discover_item_promotion_media_item_view)) }
                        registerBindingModel(PlayerActions::class.java) { card -> GlideCardBinding2(null, card.inflateItem(R.layout.discover_item_promotion_product_item_view)) }
                        registerBindingModel(Refreshable::class.java) { more -> ClickableItemBinding2(null, more.inflateItem(R.layout.discover_item_promotion_more_item_view)) }
                    }
                }
            }
            // A ranking section: its tab strip (a card per tab) over the selected tab's ranking (a card per content or live,
            // seller or product).
            registerBindingModel(RankListViewModel::class.java) {
                RankListBinding(null, it.inflateItem(R.layout.discover_item_ranking_tab_view)).apply {
                    // secondList holds the tab strip and firstList the ranked cards, so the tab
                    // items and the ranking items each get their own adapter.
                    secondList.adapter = BindingModelListAdapter().apply {
                        registerBindingModel(LottieState::class.java) { tab -> LottieCardBinding(null, tab.inflateItem(R.layout.ranking_tab_item_view)) }
                    }
                    firstList.adapter = BindingModelListAdapter().apply {
                        registerBindingModel(VideoPlayerState::class.java) { card -> VideoCardBinding2(null, card.inflateItem(R.layout.discover_content_ranking_item_view)) }
                        registerBindingModel(MenuItem2::class.java) { card -> ItemCardBinding3(null, card.inflateItem(R.layout.discover_gripper_ranking_item_view)) }
                        registerBindingModel(InfoModel::class.java) { card -> CardItemBinding(null, card.inflateItem(R.layout.discover_product_ranking_item_view)) }
                    }
                }
            }
        }

        binding.recyclerView.apply {
            this.adapter = adapter
            // Without an animator, submitted list changes are drawn in place. The next line
            // assumes the layout gives this list a GridLayoutManager; the cast throws otherwise,
            // and the span lookup asks this adapter for each position's span.
            itemAnimator = null
            (layoutManager as GridLayoutManager).spanSizeLookup = GridSpanSizeLookup2(adapter)

            // Each entry pairs an item class with AnyItem and a size. For example, 74dp goes with
            // PlayerScreenState, 54dp with the core live pager and 0dp with the menu list. Sizes
            // are given as Int or Float dp as each entry needs.
            val group1SpaceResolver = ItemSpaceResolver().apply {
                putSpaceInfo(ContentPageModel::class.java, AnyItem::class.java, SpaceInfo(30.dp))
                putSpaceInfo(ContentConstants.ContentListActions::class.java, AnyItem::class.java, SpaceInfo(24f.dp))
                putSpaceInfo(ContentBannerModel::class.java, AnyItem::class.java, SpaceInfo(16f.dp))
                putSpaceInfo(ContentPlayerControlModel::class.java, AnyItem::class.java, SpaceInfo(16f.dp))
                putSpaceInfo(PlayerScreenState::class.java, AnyItem::class.java, SpaceInfo(74.dp))
                putSpaceInfo(ArrayListState::class.java, AnyItem::class.java, SpaceInfo(12.dp))
                putSpaceInfo(ContentCommentModel::class.java, AnyItem::class.java, SpaceInfo(0f.dp))
                putSpaceInfo(ConstantsHolder.PageChangeListener::class.java, AnyItem::class.java, SpaceInfo(54.dp))
                putSpaceInfo(ContentFeedModel::class.java, AnyItem::class.java, SpaceInfo(24f.dp))
                putSpaceInfo(TabsProvider::class.java, AnyItem::class.java, SpaceInfo(24f.dp))
                putSpaceInfo(PlayerProviders.PlayerHost::class.java, AnyItem::class.java, SpaceInfo(24f.dp))

                // Class lists registered with a size and a strategy; a class may sit in several
                // lists. For example, VideoPlayerModel appears at 60dp and 24dp with
                // UpperClassStrategy and at 24dp with AllPairsStrategy, and ItemSpaceResolver
                // decides how such overlaps resolve.
                registerClasses(
                    listOf(
                        VideoPlayerModel::class.java,
                        ContentPagingModel::class.java,
                        ContentShareModel::class.java,
                        ActionTextItem::class.java,
                    ),
                    SpaceInfo(60.dp),
                    UpperClassStrategy(),
                )

                registerClasses(
                    listOf(
                        VideoPlayerModel::class.java,
                        ContentShareModel::class.java,
                        ActionTextItem::class.java,
                        VideoBannerState::class.java,
                    ),
                    SpaceInfo(24f.dp),
                    UpperClassStrategy(),
                )

                registerClasses(
                    listOf(
                        VideoPlayerModel::class.java,
                        ContentPagingModel::class.java,
                        ContentShareModel::class.java,
                        ActionTextItem::class.java,
                        ContentMediaSourceModel::class.java,
                    ),
                    SpaceInfo(24f.dp),
                    AllPairsStrategy,
                )
            }

            // The second resolver registers the same four classes twice: 15dp with
            // ItemClassStrategy and 14dp with AllPairsStrategy.
            val group2SpaceResolver = ItemSpaceResolver().apply {
                registerClasses(
                    listOf(
                        VideoPlayerModel::class.java,
                        ContentPagingModel::class.java,
                        ContentShareModel::class.java,
                        ActionTextItem::class.java,
                    ),
                    SpaceInfo(15.dp),
                    ItemClassStrategy(),
                )

                registerClasses(
                    listOf(
                        VideoPlayerModel::class.java,
                        ContentPagingModel::class.java,
                        ContentShareModel::class.java,
                        ActionTextItem::class.java,
                    ),
                    SpaceInfo(14.dp),
                    AllPairsStrategy,
                )
            }

            // The decoration receives the two resolvers in this order, group 1 first, then group
            // 2, plus the false flag.
            addItemDecoration(
                GridSpacingItemDecoration(
                    group1SpaceResolver,
                    group2SpaceResolver,
                    false,
                ),
            )

            // The Ref holder gives the listener one mutable value it can read and replace between
            // scroll callbacks; it starts as DISABLED.
            val floatingBannerState = Ref.ObjectRef<ScrollDirection>()
            floatingBannerState.element = ScrollDirection.DISABLED

            addOnScrollListener(FloatingBannerScrollListener(binding, floatingBannerState))
        }

        binding.run {
            // With no outline provider the app bar has no outline, so it casts no elevation
            // shadow.
            appBar.outlineProvider = null

            // Layout expressions then follow LiveData only while the view lifecycle is active, and
            // stop at onDestroyView.
            lifecycleOwner = viewLifecycleOwner
            // The same uiState is bound to the layout and also observed below. Each
            // discoverEntries emission is mapped with mapIndexedNotNull, so index counts every
            // entry, including ones dropped as null. For example, [unsupported, banners] gives the
            // banners index 1 at adapter position 0. Every emission builds fresh item models and
            // handlers for all entries. Category tab callbacks arrive as (seq, position) and are
            // forwarded to uiState as (position, seq). The category item reads the latest scroll
            // offset and pushes new offsets back to the same stream.
            uiState = discoverViewModel.uiState
        }

        // Each section becomes its item model, clicks going to its handler with the section's
        // position. Sections without an item model here are skipped.
        discoverViewModel.uiState.discoverEntries.observe(viewLifecycleOwner) { entries ->
            adapter.submitList(
                entries.mapIndexedNotNull { index, entry ->
                    when (entry) {
                        is DiscoverShortsContentEntry ->
                            DiscoverShortsItem(entry, ShortsClickHandler(discoverViewModel, discoverViewModel.uiState, index))
                        is DiscoverTextWithTipEntry -> DiscoverEntry(entry, TipClickHandler(discoverViewModel))
                        // A content section: its content's card, playing while in view; a tap opens the content, its product
                        // strip the product, its writer the writer's page.
                        is DiscoverEntryContent -> discoverViewModel.uiState.let { streams ->
                            ContentItemBinding(
                                requireActivity().application,
                                streams.sectionLifecycle,
                                streams.autoPlayState(index),
                                discoverViewModel.disposables,
                                entry.content,
                                entry.overlayUrl,
                                ClickCallback<ContentAndUserEntry, Boolean> { content, playing ->
                                    discoverViewModel.navigator.onContentClick(content.content.contentKeyWithCover, null, DiscoverEntryType.CONTENT)
                                    // Navigation happens first, then the click is logged under the
                                    // section's viewId. For viewId 7 at index 3 while playing, the
                                    // log is "viewId.7" with playSpeed "1x" and index 3; when not
                                    // playing, playSpeed is null.
                                    streams.logClick(
                                        "viewId.${entry.viewId}", "content",
                                        LogParams(playSpeed = if (playing) "1x" else null, contentId = content.content.contentId,
                                            contentType = content.content.contentType.code, index = index),
                                    )
                                },
                                ClickCallback(ContentProductLogger(index, entry, streams, discoverViewModel)),
                                { user -> UserPageClickHandler(index, entry, streams, discoverViewModel)(user as ContentAndUserEntry) },
                            )
                        }
                        is DiscoverEntryNearbyContent -> discoverViewModel.uiState.let { streams ->
                            NearbyContentItem(entry, streams.userAddress, NearbyClickHandler(discoverViewModel, streams))
                        }
                        is DiscoverEntryProductCategory -> discoverViewModel.uiState.let { streams ->
                            CategoryTabsItem(
                                { seq, position -> streams.onCategoryClick(position, seq) },
                                streams.selectedCategorySeq,
                                streams.categoryTabScrollX.toLatestFlowable(),
                                { seq, position -> streams.onCategoryShown(position, seq) },
                                streams::onMoreClick,
                                entry,
                                streams.categoryTabScrollX::accept,
                            )
                        }
                        is DiscoverEntryBanners -> discoverViewModel.uiState.let { streams ->
                            DiscoverBannerSection(
                                streams.sectionLifecycle,
                                streams.bannerPayload(entry.viewId),
                                Flowable.fromPublisher(streams.autoPlayState(index)),
                                entry,
                                BannerClickHandler(discoverViewModel, streams),
                                BannerViewHandler(streams, discoverViewModel, entry),
                                BannerNavigationHandler(streams, entry),
                            )
                        }
                        // A core lives section: a pager of its lives, each page a live item fragment.
                        is DiscoverEntryCoreLives -> discoverViewModel.uiState.let { streams ->
                            DiscoverItemCoreState(
                                index,
                                streams.sectionState,
                                getString(R.string.discover_core_lives_title),
                                entry,
                                discoverViewModel.gripLogger::logImpression,
                                discoverViewModel.gripLogger::logSwipe,
                            )
                        }
                        // A popular stories section: a story's tap opens the story, its writer's picture or name the writer's page.
                        is DiscoverWelveNor -> StoriesSectionConfig(
                            requireActivity().application,
                            discoverViewModel.uiState.bannerPayload(entry.viewId),
                            entry,
                            { userId, _, _ -> discoverViewModel.navigator.openUserPage(userId, UserPageTabType.HOME) },
                            { storyId, _ -> discoverViewModel.navigator.openTagPage(storyId) },
                            { userId, _, _ -> discoverViewModel.navigator.openUserPage(userId, UserPageTabType.HOME) },
                            {},
                            {},
                            {},
                        )
                        is DiscoverEntryRanking -> discoverViewModel.uiState.let { streams ->
                            RankingTabItem(
                                RANKING_ITEMS_MAX,
                                requireActivity().application,
                                streams.rankingTabIndex,
                                entry,
                                { index, _, log -> streams.onRankingTabClick(index, log) },
                                Flowable.just(false),
                                streams::onRankingContentClick,
                                { product, log, _ -> streams.onRankingProductClick(product, log) },
                                streams::onRankingGripperClick,
                                streams::onRankingItemsShown,
                                { _, _, log, scheme -> streams.onRankingMoreClick(log, scheme) },
                            )
                        }
                        // A media carousel section: a content's tap opens it, its product block the product; a shorts' tap opens
                        // it in the shorts player; the title and the "more" tile open their links.
                        is DiscoverEntryMediaCarousel -> discoverViewModel.uiState.let { streams ->
                            DiscoverEntryItem(
                                io.reactivex.rxjava3.core.Flowable.fromPublisher(streams.autoPlayState(index)),
                                entry,
                                requireActivity().application,
                                MutableLiveData(0),
                                discoverViewModel.selneNo::handleUriString,
                                { _, _, _ -> },
                                { content, _, _ -> discoverViewModel.navigator.openContentDetail(content.content.contentKeyWithCover) },
                                { content, _, _ -> content.product?.let { discoverViewModel.navigator.openLink(it.productId, Referrer.Discover) } },
                                { shorts, tabSeq, _ -> discoverViewModel.navigator.openRankingList(tabSeq.toInt(), shorts.shortsId, shorts.coverUrl, false) },
                                { shorts, _, _ -> shorts.activatedProduct?.let { discoverViewModel.navigator.openLink(it.productId, Referrer.Discover) } },
                                discoverViewModel.selneNo::handleUriString,
                                { _, _, _ -> },
                            )
                        }
                        // A media grid section: a tab's tap or the "next" button after the last page selects the next tab's
                        // first page; a content's tap plays the tab's media from it, its product block opens the product; a shorts' tap opens it
                        // in the shorts player.
                        is DiscoverEntryMediaGrid -> discoverViewModel.uiState.let { streams ->
                            val tab = MutableLiveData(0)
                            // Tab and page are new LiveData at 0 on each emission, like the
                            // carousel's, so a re-emitted list starts again at the first tab and
                            // page. A tab tap sets the tab and resets the page: tab 1 on page 2,
                            // then tapping tab 3, gives tab 3 and page 0. The last callback writes
                            // the page directly.
                            val page = MutableLiveData(0)
                            // fromPublisher wraps the same per-index auto-play publisher as an
                            // RxJava 3 Flowable here, as the carousel and promotion items take,
                            // while the banner section takes an RxJava 2 Flowable.
                            GridImpressionTag(
                                requireActivity().application,
                                index,
                                tab,
                                page,
                                io.reactivex.rxjava3.core.Flowable.fromPublisher(streams.autoPlayState(index)),
                                entry,
                                MoreSchemeClick(index, entry, streams, discoverViewModel),
                                { tabIndex, _, _ -> tab.value = tabIndex; page.value = 0 },
                                { content, tabSeq, _ ->
                                    discoverViewModel.navigator.onContentMoreClick(content.content.contentKeyWithCover, tabSeq, content.content.contentId, null)
                                },
                                { content, _, _ -> content.product?.let { discoverViewModel.navigator.openLink(it.productId, Referrer.Discover) } },
                                GridShortsLogHandler(index, entry, streams, discoverViewModel),
                                { shorts, _, _ -> shorts.activatedProduct?.let { discoverViewModel.navigator.openLink(it.productId, Referrer.Discover) } },
                                {},
                                { _, _, _ -> },
                                page::setValue,
                            )
                        }
                        // A promotion section of contents and shorts, or of products: a card's tap opens it, its product,
                        // writer or seller theirs; the banner and "more" tile open their links.
                        is DiscoverEntryPromotion -> entry.list.getOrNull(0)?.let { promotion ->
                            val streams = discoverViewModel.uiState
                            // Only the first promotion in the entry's list is shown; an empty list
                            // makes getOrNull return null, so let is skipped and the section is
                            // dropped. Every handler below gets this one component seq.
                            val seq = promotion.promotionComponentSeq
                            SectionHolder(
                                io.reactivex.rxjava3.core.Flowable.fromPublisher(streams.autoPlayState(index)),
                                promotion,
                                ContentClickHandler(index, seq, entry, streams, discoverViewModel),
                                { _ -> },
                                ProductClickHandler(index, seq, entry, streams, discoverViewModel),
                                ContentUserClickHandler(index, seq, entry, streams, discoverViewModel),
                                ShortsClickHandler2(index, seq, entry, streams, discoverViewModel),
                                ShortsProductClickHandler(index, seq, entry, streams, discoverViewModel),
                                ShortsUserClickHandler(index, seq, entry, streams, discoverViewModel),
                                ProductViewClickHandler(index, seq, entry, streams, discoverViewModel),
                                { product, _ -> product.userId?.let { discoverViewModel.navigator.openUserPage(it, UserPageTabType.HOME) } },
                                { scheme, _ -> discoverViewModel.selneNo.handleUriString(scheme) },
                                discoverViewModel.selneNo::handleUriString,
                            )
                        }
                        else -> null
                    }
                },
            )
        }

        // On the first view the field is null and takes this RecyclerView's own pool; later views
        // keep the stored pool. So a pool made for view one is reused by view two, three and so
        // on.
        if (recycledViewPool == null) {
            recycledViewPool = binding.recyclerView.recycledViewPool
        }

        return binding
    }

    /**
     * Clearing the adapter first makes the RecyclerView recycle its item views into the current
     * pool. Detaching the pool afterwards leaves it, with those views, in the field for the next
     * view.
     */
    override fun onDestroyView() {
        requireBinding().recyclerView.apply {
            adapter = null
            this.setRecycledViewPool(null)
        }
        // super runs last, so the binding is still available to the steps above.
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onViewCreated runs after createBinding, so the field is set; every new RecyclerView gets
        // the same pool and can reuse the views the previous one recycled.
        requireBinding().recyclerView.setRecycledViewPool(recycledViewPool)

        discoverViewModel.rxEffect.observe(viewLifecycleOwner, Observer {
        })

        // A media curation's shorts tap opens the media shorts list-play; the event is cleared once handled, so a
        // recreated view does not open it again.
        navigatorViewModel.shortsCurationEvent.observe(viewLifecycleOwner) { args ->
            args ?: return@observe
            // Setting null fires this observer again, and the null check above drops it, so each
            // event navigates once and a recreated view does not replay it.
            navigatorViewModel.shortsCurationEvent.value = null
            // The cover URL is URL-encoded for the request, for example "a b/c" becomes "a+b%2Fc";
            // the tab seq and product id are passed as given.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(
                app.shorts.navigation.Destination.MediaShortsPlayer.buildUriRequest(
                    requireContext(), args.mediaId, java.net.URLEncoder.encode(args.coverUrl, "UTF-8"), args.tabSeq, args.productId,
                ),
                app.shorts.navigation.Destination.createSlideOptions(),
            )
        }

        // A promotion's shorts tap opens the promotion shorts list-play (the path the discover action gives: media, cover,
        // component, product); the event is cleared once handled, like the curation's.
        navigatorViewModel.shortsDetailEvent.observe(viewLifecycleOwner) { args ->
            args ?: return@observe
            navigatorViewModel.shortsDetailEvent.value = null
            // Same path as the curation event, but the promotion component seq takes the place of
            // the tab seq.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(
                app.shorts.navigation.Destination.PromotionShortsPlayer.buildUriRequest(
                    requireContext(), args.mediaId, java.net.URLEncoder.encode(args.coverUrl, "UTF-8"),
                    args.promotionComponentSeq, args.productId,
                ),
                app.shorts.navigation.Destination.createSlideOptions(),
            )
        }

        // The "more" button beside the category tabs opens the full category list.
        discoverViewModel.categoryEvent.observe(viewLifecycleOwner, discover.callbacks.FullCategoryObserver(this))

        // A text-with-tip section's info icon: its tip opens in the all-live information dialog (the description is
        // HTML); the tip is cleared once shown, so a recreated view does not open it again.
        discoverViewModel.tooltipText.observe(viewLifecycleOwner) { tip ->
            tip ?: return@observe
            // Cleared before the dialog is built, so the null this posts is dropped by the check
            // above and a new view does not reopen the tip.
            discoverViewModel.tooltipText.value = null
            val dialog = show.grip.presentation.main.discover.dialog.AllLiveInformationDialogFragment()
            dialog.titleText = tip.title
            // Flag 0 is the legacy HTML mode, so the dialog gets styled text rather than raw tags.
            dialog.descriptionText = androidx.core.text.HtmlCompat.fromHtml(tip.description, 0)
            // The navigator is given both the dialog and the activity-scoped navigator view model,
            // so navigation started from the dialog goes through the shared navigator.
            dialog.navigator = show.grip.presentation.main.discover.dialog.AllLiveInformationNavigator(dialog, navigatorViewModel)
            // Shown through the child fragment manager, so the dialog belongs to this fragment; no
            // tag is set.
            dialog.show(childFragmentManager, null)
        }

        // The fragment's lifecycle is used, not the view's, so the view model keeps observing
        // across view recreation; adding it again on a new view is ignored because the lifecycle
        // registry already holds that observer.
        lifecycle.addObserver(discoverViewModel)

        // Called on every view creation; whether a dialog appears is decided inside the view
        // model.
        discoverViewModel.checkShowMarketingDialog()
    }
}

/** How many items a Discover ranking lists (its logs' item count). */
private const val RANKING_ITEMS_MAX = 10

/**
 * The item view is returned unattached, as list and pager adapters attach item views themselves;
 * the parent still supplies layout params for the item's root attributes.
 */
private fun ViewGroup.inflateItem(layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, this, false)
