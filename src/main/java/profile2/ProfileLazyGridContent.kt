/*
 * Builds the lazy grid content of a profile screen. The class is a function over LazyGridScope, so
 * the grid can take an instance as its content block, and each invoke adds entries in a fixed
 * order. That order is four profile sections, a slot filled by onShowSnackbar, the entries of
 * whichever tab state.selectedTabType picks, and a footer spacer. Each tab renderer reads only its
 * own slice of the constructor state (home, product, live paging, shorts paging, story or info)
 * plus a few flags from state. That is why all screen data enters through the constructor rather
 * than through parameters of invoke.
 */
package profile2

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import co.dalleno.profile.ui.home.model.HomeTabItemKey
import co.dalleno.profile.ui.home.model.HomeTabState
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import app.profile.ui.IndexedItemMapper
import app.callbacks5.ReservationKeyFunction
import dispatch.LiveItemKey
import app.dispatch2.MappingFunction
import functions.ShortsKeyFunction
import app.home.reservation.FeedItem
import app.compose2.ItemCardRenderer
import app.home.reservation.ItemListContent
import hometab.ProductListContent
import app.booster2.ProductSelectionMapper
import hometab.ProductTitleContent
import app.home.reservation.ProfileHeaderItem
import app.profile.actions.ProfileItem
import app.home.reservation.ProfileTitleItem
import hometab.ReservationItemSpan
import app.home.reservation.SectionFormItem
import hometab.homeLoadingComposable
import hometab.listSpacerComposable
import hometab.reservationSpacerComposable
import hometab.spacerComposable
import app.info.InfoHeaderItemModel
import app.info.InfoTabUiState
import app.info2.IntroductionEditableItem
import app.info2.IntroductionPageItem
import app.info2.IntroductionStoreItem
import lazygrid.fullSpanItem
import app.compose.lambda.isLoadedOk
import app.live.ui.ContentItemRenderer
import app.live.ui.SpanSizeProvider
import app.live.ui.StateContentRenderer
import livetab.emptyStateItemLambda
import livetab.errorMessageItemLambda
import mappers.ProductSelectionRenderer
import app.product.list.ProductListState
import app.compose2.EmptyStateContent
import producttab.ItemContentTypeLambda
import app.compose2.ItemKeyLambda
import app.compose2.ItemWidthLambda
import app.home.reservation.MaxLineSpanItemContent
import producttab.ProductCardRenderer
import producttab.ProductKeyFunction
import producttab.ProductSpanFunction
import app.compose2.SectionHeaderContent
import producttab.productEmptyComposable
import producttab.productFilterEmptyComposable
import producttab.productHeaderBottomComposable
import producttab.productHeaderSpacerComposable
import producttab.productLoadingComposable
import app.profile.actions.ProfileActions
import app.profile.actions.ProfileHomeTabActions
import app.profile.actions.ProfileInfoTabActions
import app.profile.actions.ProfileLiveTabActions
import app.profile.actions.ProfileProductTabActions
import app.profile.actions.ProfileBrabeRenActions
import app.profile.actions.ProfileStoryTabActions
import app.profile.event.ProfileState
import providers.ShortsContentTypeProvider
import app.ui.compose.StickyTabScrollManager
import selection.ProductSelectionKey
import selectors.StoryKeyFunction
import app.ui.status.ProductGridLambda
import app.ui.status.ProfileSectionLambda
import braberen.ShortsItemSpan
import braberen.emptyStateComposable
import braberen.headerComposable
import braberen.titleComposable
import spans.ProductItemSpan
import story.StoryState
import live.viewmodel2.FoldStep
import storytab.MyStoryEmptyContent
import app.profile.ui.StoryPageItemContent
import storytab.storyBlockComposable
import storytab.storyEmptyComposable
import wrappers.StoryItemKey

/**
 * Holds every state and callback the grid needs as read-only constructor values. headerTabState is
 * read through .value when invoke runs, not inside an item, so the product tab's choice between
 * the inline header and its spacer is fixed for that pass over the grid.
 */
class ProfileLazyGridContent(
    private val state: ProfileState.Done,
    private val actions: ProfileActions,
    private val uiState: HomeTabState,
    private val productUiState: ProductListState,
    private val productTabHeader: @Composable () -> Unit,
    private val pagingItems: LazyPagingItems<RecentLiveItem>,
    private val lazyPagingItems: LazyPagingItems<ShortsState>,
    private val storyUiState: StoryState,
    private val infoUiState: InfoTabUiState,
    private val navigationState: CoroutineScope,
    private val stickyTabScrollManager: StickyTabScrollManager,
    private val scrollState: LazyGridState,
    private val onShowSnackbar: @Composable () -> Unit,
    private val headerTabState: State<Boolean>,
    private val roomTabIndex: Int
) : Function1<LazyGridScope, Unit> {

    /**
     * Emits entries top to bottom. The header entries come first and the footer spacer last,
     * whatever the tab, so only the middle part changes when selectedTabType changes. The string
     * keys of the header entries stay the same across tab switches.
     */
    override fun invoke(grid: LazyGridScope) {
        with(grid) {
            val mainActions = actions.mainActions
            // Built once per invoke from the same actions, navigationState, stickyTabScrollManager
            // and scrollState the grid uses. Only the seller info section receives it.
            val sellerInfoScrollHandler =
                SellerInfoScrollHandler(actions, navigationState, stickyTabScrollManager, scrollState)

            // 프로필 상단 공통 영역
            fullSpanItem(
                key = "ProfileBackgroundImageSection",
                contentType = "ProfileBackgroundImageSection"
            ) {
                ProfileBackgroundImageSection(state, mainActions)
            }
            fullSpanItem(
                key = "ProfileSellerInfoSection",
                contentType = "ProfileSellerInfoSection"
            ) {
                ProfileSellerInfoSection(state, mainActions, sellerInfoScrollHandler)
            }
            fullSpanItem(
                key = "ProfileServiceQualitySection",
                contentType = "ProfileServiceQualitySection"
            ) {
                ProfileServiceQualitySection(state, mainActions)
            }
            fullSpanItem(
                key = "ProfileInteractionButtonSection",
                contentType = "ProfileInteractionButtonSection"
            ) {
                ProfileInteractionButtonSection(state, mainActions)
            }
            // Fifth header entry, after the four profile sections. Its body is the onShowSnackbar
            // lambda supplied by the caller, not a section built here.
            fullSpanItem(
                key = "movableStickyProfileTab",
                contentType = "movableStickyProfileTab"
            ) {
                onShowSnackbar()
            }

            // Picks exactly one tab renderer. A tab type not listed falls to else and adds
            // nothing, so the footer spacer then directly follows the sticky slot.
            when (state.selectedTabType) {
                // isAutoPlayable comes from state.isAutoPlayEnabled, the same flag renderHomeTab
                // also reads directly from state for the content section, so both home sections
                // always get the same value.
                ProfileHeaderTabType.HOME -> renderHomeTab(
                    isFollowing = state.profile.followed,
                    isMyProfile = state.isMyProfile,
                    actions = actions.homeTabActions,
                    isAutoPlayable = state.isAutoPlayEnabled
                )

                // Passes the current value of headerTabState, read at this moment, as
                // isFixedHeader.
                ProfileHeaderTabType.PRODUCT -> renderProductTab(
                    isFixedHeader = headerTabState.value,
                    actions = actions.productTabActions,
                )

                // The live tab uses the constructor's pagingItems and the profile's userId, which
                // ContentItemRenderer receives as userId.
                ProfileHeaderTabType.LIVE -> renderLiveTab(
                    isFollowing = state.profile.followed,
                    pagingItems = pagingItems,
                    actions = actions.liveTabActions,
                    isMyProfile = state.isMyProfile,
                    isAutoPlayable = state.isAutoPlayEnabled,
                    profileUserId = state.profile.userId,
                )

                // The SHORTS tab type is rendered by renderBrabeRen with the brabeRenActions and
                // the lazyPagingItems of ShortsState.
                ProfileHeaderTabType.SHORTS -> renderBrabeRen(
                    isFollowing = state.profile.followed,
                    lazyPagingItems = lazyPagingItems,
                    actions = actions.brabeRenActions,
                    isMyProfile = state.isMyProfile
                )

                ProfileHeaderTabType.STORY -> renderStoryTab(
                    isFollowing = state.profile.followed,
                    uiState = storyUiState,
                    actions = actions.storyTabActions,
                    isMyProfile = state.isMyProfile
                )

                // A new BaseInjector is built on every invoke from navigationState, actions,
                // state, scrollState and roomTabIndex, and the info header receives it as its
                // click handler.
                ProfileHeaderTabType.INFO -> renderInfoTab(
                    onHeaderClicked = BaseInjector(
                        navigationState,
                        actions,
                        state,
                        scrollState,
                        roomTabIndex
                    ),
                    uiState = infoUiState,
                    actions = actions.infoTabActions,
                    isMyProfile = state.isMyProfile
                )

                else -> Unit
            }

            // Always the last entry, for every tab type including the else branch.
            fullSpanItem(
                key = "ProfileFooterSpacer",
                contentType = "ProfileFooterSpacer",
                content = profileFooterThickSpacer
            )
        }
    }

    /**
     * Switches on the constructor's uiState, not on a parameter. Loading and Empty each add one
     * entry, and Done adds a variable list of sections. Any other HomeTabState subtype adds
     * nothing.
     */
    private fun LazyGridScope.renderHomeTab(
        isFollowing: Boolean,
        isMyProfile: Boolean,
        actions: ProfileHomeTabActions,
        isAutoPlayable: Boolean
    ) {
        when (uiState) {
            is HomeTabState.LoadingState -> {
                fullSpanItem(
                    key = HomeTabItemKey.Loading,
                    contentType = HomeTabItemKey.Loading,
                    content = homeLoadingComposable
                )
            }

            is HomeTabState.EmptyState -> {
                // The message is read before the item lambda, so the lambda captures the string
                // rather than reading uiState when it composes.
                val emptyMessage = uiState.emptyMessage
                fullSpanItem(
                    key = HomeTabItemKey.Empty,
                    contentType = HomeTabItemKey.Empty
                ) {
                    SectionFormItem(isMyProfile, actions, emptyMessage)
                }
            }

            is HomeTabState.DoneState -> {
                // 쿠폰
                if (uiState.couponUiState != null) {
                    // Added only when couponUiState is non-null. ProfileHeaderItem receives the
                    // whole DoneState, not just the coupon part.
                    fullSpanItem(
                        key = HomeTabItemKey.Coupon,
                        contentType = HomeTabItemKey.Coupon
                    ) {
                        ProfileHeaderItem(actions, uiState)
                    }
                }

                // 스토리
                if (uiState.storyUiState != null) {
                    // Same pattern for the story section: present only when storyUiState is
                    // non-null, and ProfileTitleItem gets the whole DoneState.
                    fullSpanItem(
                        key = HomeTabItemKey.Story,
                        contentType = HomeTabItemKey.Story
                    ) {
                        ProfileTitleItem(actions, uiState)
                    }
                }

                // 예약
                uiState.liveReservationUiState?.let { reservationState ->
                    val onMoreClick = actions.onLiveReservationMoreClicked
                    // The four reservation callbacks are copied into locals before any item is
                    // built, so the lambdas below capture those references rather than the actions
                    // object.
                    val onItemClick = actions.onLiveReservationClicked
                    val onSubscribeReservationPushClick = actions.onSubscribeReservationNotiClicked
                    val onUnsubscribeReservationPushClick = actions.onUnsubscribeReservationNotiClicked
                    // The reservation block is a title entry, one grid item per reservation, and a
                    // closing spacer. None of it is added when liveReservationUiState is null.
                    fullSpanItem(
                        key = "home_live_reservation_title",
                        contentType = "home_live_reservation_title"
                    ) {
                        ItemListContent(reservationState, onMoreClick)
                    }

                    // count, key, span, contentType and itemContent all receive the same
                    // reservations list, so each looks up the element at the grid's item index.
                    // With 3 reservations the indexes are 0, 1 and 2, and the list must stay the
                    // same between count and lookup.
                    items(
                        count = reservationState.reservations.size,
                        key = ItemKeyLambda(ReservationKeyFunction(), reservationState.reservations),
                        span = ReservationItemSpan(reservationState.reservations),
                        contentType = ItemContentTypeLambda(reservationState.reservations),
                        itemContent = ItemCardRenderer(
                            scheduleList = reservationState.reservations,
                            isMyProfile = isMyProfile,
                            isFollowing = isFollowing,
                            onClickReservation = onItemClick,
                            onClickSubscribe = onSubscribeReservationPushClick,
                            onClickUnsubscribe = onUnsubscribeReservationPushClick
                        )
                    )

                    // The spacer passes null for both key and contentType, unlike the title entry
                    // above it.
                    fullSpanItem(
                        key = null,
                        contentType = null,
                        content = reservationSpacerComposable
                    )
                }

                // 상품
                uiState.productUiState?.let { productState ->
                    val onMoreClicked = actions.onProductMoreClicked
                    val onProductClick = actions.onProductClicked
                    val onCartClick = actions.onProductCartClicked
                    // The product block follows the same layout as reservations: a title entry,
                    // one item per product, and a spacer. It is skipped entirely when
                    // productUiState is null.
                    fullSpanItem(
                        key = "home_product_title",
                        contentType = "home_product_title",
                    ) {
                        ProductTitleContent(productState, onMoreClicked)
                    }

                    // The key comes from ProductSelectionMapper wrapping ProductSelectionKey, and
                    // the contentType from ProductSelectionRenderer. All lambdas share
                    // productState.products, so their indexes line up with count.
                    items(
                        count = productState.products.size,
                        key = ProductSelectionMapper(ProductSelectionKey(), productState.products),
                        span = ProductItemSpan(productState.products),
                        contentType = ProductSelectionRenderer(productState.products),
                        itemContent = ProductListContent(
                            products = productState.products,
                            onClickItem = onProductClick,
                            onClickCart = onCartClick
                        )
                    )

                    fullSpanItem(
                        key = null,
                        contentType = null,
                        content = spacerComposable
                    )
                }

                // 본콘텐츠
                if (uiState.contentUiState != null) {
                    // isCompact here reads state.isAutoPlayEnabled directly, while the shorts
                    // section below uses the isAutoPlayable parameter.
                    fullSpanItem(
                        key = HomeTabItemKey.Content,
                        contentType = HomeTabItemKey.Content,
                        content = ProfileItem(
                            uiState = uiState,
                            actions = actions,
                            isCompact = state.isAutoPlayEnabled
                        )
                    )
                }

                // 게시물
                if (uiState.shortsUiState != null) {
                    // ProfileItem above and FeedItem here are passed as content objects rather
                    // than built inside a trailing lambda.
                    fullSpanItem(
                        key = HomeTabItemKey.Shorts,
                        contentType = HomeTabItemKey.Shorts,
                        content = FeedItem(
                            uiState = uiState,
                            actions = actions,
                            isCompact = isAutoPlayable
                        )
                    )
                }

                // Ends every DoneState. If all optional sections are null, this spacer is the only
                // home entry.
                fullSpanItem(
                    key = null,
                    contentType = null,
                    content = listSpacerComposable
                )
            }

            else -> Unit
        }
    }

    /**
     * Switches on the constructor's productUiState. The five callbacks are read before the switch,
     * so they are read even in the Loading branch, where none is used. Other ProductListState
     * subtypes add nothing.
     */
    private fun LazyGridScope.renderProductTab(
        isFixedHeader: Boolean,
        actions: ProfileProductTabActions,
    ) {
        val onFreeDeliveryClicked = actions.onFreeDeliveryClicked
        val onSortClicked = actions.onSortClicked
        val onProductClicked = actions.onProductClicked
        val onCartClicked = actions.onCartClicked
        val onBusinessCenterClicked = actions.onBusinessCenterClicked
        when (productUiState) {
            is ProductListState.Loading -> {
                fullSpanItem(
                    key = "product_loading",
                    contentType = "product_loading",
                    content = productLoadingComposable
                )
            }

            is ProductListState.Done -> {
                // Each branch adds exactly one entry, either the inline header or a spacer. The
                // filter header that follows therefore keeps the same position whether or not the
                // header is fixed.
                if (!isFixedHeader) {
                    fullSpanItem(
                        key = "product_tab_header",
                        contentType = "product_tab_header"
                    ) {
                        MaxLineSpanItemContent(productTabHeader)
                    }
                } else {
                    // 헤더가 고정된 경우 헤더 자리만 여백으로 채움
                    fullSpanItem(
                        key = "product_tab_header_spacer",
                        contentType = "product_tab_header_spacer",
                        content = productHeaderSpacerComposable
                    )
                }

                // 필터, 정렬 영역
                fullSpanItem(
                    key = "product_header",
                    contentType = "product_header"
                ) {
                    // Receives the Done state together with the free delivery and sort callbacks
                    // read at the top of the function.
                    SectionHeaderContent(
                        productUiState = productUiState,
                        callFreeDeliveryClick = onFreeDeliveryClicked,
                        callSortClick = onSortClicked
                    )
                }

                // This entry is added in every Done state, after the filter header and before
                // either the empty entry or the product items.
                fullSpanItem(
                    key = null,
                    contentType = null,
                    content = productHeaderBottomComposable
                )

                // With no products, exactly one empty entry is chosen. With products, one grid
                // item per product.
                when {
                    productUiState.products.isEmpty() -> {

                        when {
                            // The filter flags are checked before isMyProfile. On one's own
                            // profile with isSearchEnabled true, the grid shows
                            // product_filter_empty, not the business center prompt.
                            productUiState.isSearchEnabled || productUiState.isFeedDeliveryEnabled -> {
                                fullSpanItem(
                                    key = "product_filter_empty",
                                    contentType = "product_filter_empty",
                                    content = productFilterEmptyComposable
                                )
                            }

                            state.isMyProfile -> {
                                fullSpanItem(
                                    key = "product_my_empty",
                                    contentType = "product_my_empty"
                                ) {
                                    // Only the owner's empty state gets a callback:
                                    // onBusinessCenterClicked.
                                    EmptyStateContent(onBusinessCenterClicked)
                                }
                            }

                            else -> {
                                fullSpanItem(
                                    key = "product_empty",
                                    contentType = "product_empty",
                                    content = productEmptyComposable
                                )
                            }
                        }
                    }

                    else -> {
                        // The products are converted once with kotlinx toImmutableList. The same
                        // list is handed to count, key, contentType, span and the card renderer,
                        // so all five index the same elements.
                        val products = productUiState.products.toImmutableList()
                        items(
                            count = products.size,
                            key = ItemKeyLambda(ProductKeyFunction(), products),
                            contentType = ItemContentTypeLambda(products),
                            span = ItemWidthLambda(ProductSpanFunction(), products),
                            itemContent = ProductCardRenderer(
                                products = products,
                                callItemClick = onProductClicked,
                                callCartItemClick = onCartClicked
                            )
                        )
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * The checks run in order and each returns early, so at most one state entry is added, and
     * paging items are only added when none of the three conditions holds.
     */
    private fun LazyGridScope.renderLiveTab(
        profileUserId: String,
        isFollowing: Boolean,
        pagingItems: LazyPagingItems<RecentLiveItem>,
        actions: ProfileLiveTabActions,
        isMyProfile: Boolean,
        isAutoPlayable: Boolean

    ) {
        // Compares refresh with LoadState.Loading by equality. In this state the entry uses
        // emptyStateItemLambda as its content.
        if (pagingItems.loadState.refresh == LoadState.Loading) {
            fullSpanItem(
                key = "live_loading",
                contentType = "live_loading",
                content = emptyStateItemLambda
            )
            return
        }

        // The result of isLoadedOk() is stored as isEmpty, and a true result shows the empty
        // entry. This check runs before the error check, so when both hold, only live_empty is
        // added.
        val isEmpty = pagingItems.isLoadedOk()
        if (isEmpty) {
            // The empty entry gets the create-live and content callbacks along with isMyProfile.
            fullSpanItem(
                key = "live_empty",
                contentType = "live_empty",
                content = StateContentRenderer(
                    callCreateLive = actions.onClickCreateLive,
                    callContentClick = actions.onClickContent,
                    isMyProfile = isMyProfile
                )
            )
            return
        }

        // Reached only when refresh is not Loading and isLoadedOk() returned false.
        if (pagingItems.loadState.refresh is LoadState.Error) {
            fullSpanItem(
                key = "live_error",
                contentType = "live_error",
                content = errorMessageItemLambda
            )
            return
        }

        // count is itemCount. Key, span and contentType come from objects built without
        // pagingItems, while ContentItemRenderer gets the paging items themselves, plus the flags
        // and the profile userId.
        items(
            count = pagingItems.itemCount,
            key = LiveItemKey(),
            span = SpanSizeProvider(),
            contentType = MappingFunction(),
            itemContent = ContentItemRenderer(
                dataItems = pagingItems,
                actions = actions,
                isMyProfile = isMyProfile,
                isAutoPlayable = isAutoPlayable,
                userId = profileUserId,
                isFollowing = isFollowing
            )
        )
    }

    /**
     * Uses the same checks in the same order as renderLiveTab, but as an if/else chain instead of
     * early returns. Refresh Loading gives shorts_loading, then isLoadedOk() gives shorts_empty,
     * then refresh Error gives shorts_error, and otherwise the items branch runs.
     */
    private fun LazyGridScope.renderBrabeRen(
        lazyPagingItems: LazyPagingItems<ShortsState>,
        actions: ProfileBrabeRenActions,
        isMyProfile: Boolean,
        isFollowing: Boolean,
    ) {
        if (lazyPagingItems.loadState.refresh == LoadState.Loading) {
            fullSpanItem(
                key = "shorts_loading",
                contentType = "shorts_loading",
                content = headerComposable
            )
        } else if (lazyPagingItems.isLoadedOk()) {
            fullSpanItem(
                key = "shorts_empty",
                contentType = "shorts_empty"
            ) {
                // The empty entry gets the shorts actions and isMyProfile.
                ProfileSectionLambda(
                    profileActions = actions,
                    isMyProfile = isMyProfile
                )
            }
        } else if (lazyPagingItems.loadState.refresh is LoadState.Error) {
            fullSpanItem(
                key = "shorts_error",
                contentType = "shorts_error",
                content = emptyStateComposable
            )
        } else {
            // When the chain reaches here with no items, a placeholder entry is added. The items
            // call below then has count 0 and adds nothing, so the placeholder is the only shorts
            // entry.
            if (lazyPagingItems.itemCount == 0) {
                fullSpanItem(
                    key = "shorts_space_during_refresh",
                    contentType = "shorts_space_during_refresh",
                    content = titleComposable
                )
            }
            // itemKey from paging-compose wraps ShortsKeyFunction, so indexes whose item is not
            // loaded yet still get a placeholder key instead of failing.
            items(
                count = lazyPagingItems.itemCount,
                key = lazyPagingItems.itemKey(ShortsKeyFunction()),
                span = ShortsItemSpan(),
                contentType = ShortsContentTypeProvider(),
                itemContent = ProductGridLambda(
                    pagingItems = lazyPagingItems,
                    actions = actions,
                    isFollowing = isFollowing,
                    isMyProfile = isMyProfile
                )
            )
        }
    }

    /**
     * Switches on the storyUiState passed in. StoryStateLoading is matched by equality and
     * StoryStateDone by type.
     */
    private fun LazyGridScope.renderStoryTab(
        isFollowing: Boolean,
        isMyProfile: Boolean,
        uiState: StoryState,
        actions: ProfileStoryTabActions
    ) {
        when (uiState) {
            StoryState.StoryStateLoading -> {
                fullSpanItem(
                    key = "story_loading",
                    contentType = "story_loading",
                    content = storyBlockComposable
                )
            }

            is StoryState.StoryStateDone -> {
                // A non-empty list gives one grid item per story. An empty list shows one of two
                // empty entries, chosen by isMyProfile.
                if (uiState.stories.isNotEmpty()) {
                    val storyPages = uiState.stories
                    // storyPages is passed to StoryItemKey, IndexedItemMapper, FoldStep and
                    // StoryPageItemContent, so key, content type, span and content all index the
                    // same list by the grid index.
                    items(
                        count = storyPages.size,
                        key = StoryItemKey(StoryKeyFunction(), storyPages),
                        contentType = IndexedItemMapper(storyPages),
                        span = FoldStep(storyPages),
                        itemContent = StoryPageItemContent(
                            items = storyPages,
                            actions = actions,
                            isFollowing = isFollowing
                        )
                    )
                } else if (isMyProfile) { // 본인 스토리
                    // The owner's empty entry gets the story tab actions through
                    // MyStoryEmptyContent. The other viewers' entry below uses
                    // storyEmptyComposable, which gets no actions.
                    fullSpanItem(
                        key = "my_story_empty",
                        contentType = "my_story_empty",
                        content = MyStoryEmptyContent(actions)
                    )
                } else { // 외부 스토리
                    fullSpanItem(
                        key = "seller_story_empty",
                        contentType = "seller_story_empty",
                        content = storyEmptyComposable
                    )
                }
            }
        }
    }

    private fun LazyGridScope.renderInfoTab(
        onHeaderClicked: BaseInjector,
        uiState: InfoTabUiState,
        actions: ProfileInfoTabActions,
        isMyProfile: Boolean
    ) {
        // An empty infoHeaderList adds only the store introduction entry. Otherwise the editable
        // header is followed by one entry per list element, in list order.
        if (uiState.infoHeaderList.isEmpty()) { // 소개글이 아예 없는 경우
            fullSpanItem(
                key = "info_store_introduction",
                contentType = "info_store_introduction"
            ) {
                IntroductionStoreItem(
                    uiState = uiState,
                    actions = actions,
                    isMyProfile = isMyProfile
                )
            }

        } else { // 소개글이 존재하는 경우
            fullSpanItem(
                key = "info_header_list",
                contentType = "info_header_list"
            ) {
                // The BaseInjector built in invoke is passed here as innerTabActions.
                IntroductionEditableItem(
                    uiState = uiState,
                    isMyProfile = isMyProfile,
                    innerTabActions = onHeaderClicked
                )
            }

            // Keys and content types are built from each element's id. Ids must be unique in the
            // list, because lazy grids reject a key that is already in use. For ids 7 and 9, the
            // keys are info_item_7 and info_item_9, and the indexes passed are 0 and 1.
            uiState.infoHeaderList.forEachIndexed { index: Int, itemInfo: InfoHeaderItemModel ->
                fullSpanItem(
                    key = "info_item_${itemInfo.id}",
                    contentType = "info_item_${itemInfo.id}"
                ) {
                    IntroductionPageItem(
                        infoHeaderModel = itemInfo,
                        uiState = uiState,
                        callInfoItemClick = actions,
                        isMyProfile = isMyProfile,
                        index = index
                    )
                }
            }
        }
    }

}
