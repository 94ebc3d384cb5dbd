/*
 * Runs one of many small behaviours chosen by an integer tag, all reached through a single invoke
 * method. The tag fixed at construction selects a when branch, and that branch casts both the
 * untyped argument and the captured receiver to the types it needs. Branches cover view
 * animations, chat list upkeep, building ranking list items, handling search suggestions, building
 * shopping product holders, Rx pipelines, navigation and lifecycle checks. Nothing checks types
 * before the casts, so pairing a tag with the wrong receiver or argument throws ClassCastException
 * inside that branch. Tags 0 through 28 have their own branches, and every other value falls to a
 * lifecycle state comparison.
 */
package app.dispatch10

import app.common2.consume
import app.common2.dismissSafely
import app.common2.requireValue
import app.common2.safeFragmentManager
import app.common2.safeNavigate
import app.convert.disposeAndRun
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import app.adapter.AdapterItem
import app.discover.handlers.ChatItemViewModel
import app.discover.handlers.MyShoppingActionHandler
import app.discover.handlers.LiveChatViewModel
import app.discover.ranking.DiscoverRankingTab
import app.discover.ranking.MoreRankingItem
import app.discover.ranking2.GripperRankingAction
import ranking.DiscoverRankingAction
import app.beltefen.ViewModelActionAdapter
import app.gripper2.GripperItem
import productitem.ProductItem
import app.callback4.CartAndItemClickAction
import app.callback4.MyTabCartHandler
import app.callback4.MyTabOnAirHandler
import app.callback4.ProductCartHolder
import app.ranking2.ContentRankingEntry
import app.ranking2.GripperRankingEntry
import app.ranking2.LiveRankingEntry
import app.ranking2.ProductRankingEntry
import app.ui.ranking.ContentListBuilder
import app.usecase.DiscoverMediaUseCase
import app.usecase.FollowUserUseCase
import app.usecase.UserNameUseCase
import app.usecase.observeUnitAsSingle
import app.usecase.executeUnit
import app.main.navigation.ActionToMakeHighlightNavDestFragment
import app.highlight.MakeHighlightFragmentArgs
import app.usecase.FollowUser
import app.model7.MediaEntry
import app.model7.ProductEntry
import app.model7.SearchQuery
import app.model7.SearchSuggestWord
import app.product.options.ProductOptionsDialogFragmentArgs
import app.booster.repository.BoosterRepositoryImpl
import app.history.di.AuctionHistoryDialogArgs
import app.shorts.navigation.Destination
import shopping.ShoppingInfo
import app.viewmodel.factory.ProviderFactory
import live.viewmodel2.LiveViewModel
import dialog.ConfirmDialogBuilder
import app.resources.ResourceSupplier
import app.grip.callbacks.UiTransformDispatcher
import live.viewmodel2.PredicateAdapter
import ui.callbacks.ActionDispatcher
import analytics.AnalyticsEvent
import analytics.LogEvent
import timber.log.Timber as Logger
import app.mapper.UserNameMapper
import app.keyword.KeywordAddedAction
import app.navigation.findNavController
import app.rx.Observable
import app.rx.Single
import app.rx.disposables.Disposable
import app.rx.kotlin.addTo
import app.rx.operators.FilteredObservable
import app.rx.operators.MappedObservable
import app.rx.operators.WrappedObservable
import app.rxadapter.FlatMapFunctionAdapter
import app.rxadapter.MapFunctionAdapter
import app.dispatch.ConsumerAdapter
import presentation.torvadex.FooterAnimatorListener
import presentation.torvadex.FlipperAnimatorListener
import presentation.torvadex.PelteVikAnimatorListener
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.DiscoverRankingType
import show.grip.domain.model.MainTabType
import show.grip.domain.model.Referrer
import show.grip.domain.model.SearchType
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.auctionhistory.AuctionHistoryDialogFragment
import show.grip.presentation.contentnotification.ContentNotificationFragment
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment
import show.grip.presentation.game.GameFragment
import show.grip.presentation.leave.dialog.LeaveCheckedDialogFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.MainTabViewModel
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordViewModel
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.search.SearchViewModel
import show.grip.presentation.search.home.SearchHomeViewModel
import show.grip.presentation.main.cards.CardListViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.myhistory.productlist.HistoryOfProductListViewModel
import show.grip.presentation.contentproductlist.ContentProductListViewModel
import show.grip.presentation.recommenduserlist.RecommendUserListViewModel
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import show.grip.presentation.gameresult.dice.DiceGameResultViewModel
import show.grip.presentation.game.GameViewModel
import show.grip.presentation.activity.NoticeListViewModel
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import co.dalleno.booster.data.source.remote.model.response.BoosterTransactionResponse
import java.util.concurrent.TimeUnit

/**
 * Single-argument function whose body is selected by [tag]; [receiver] is the captured object.
 */
class TaggedLambda(@JvmField val receiver: Any?, @JvmField val tag: Int) : Function1<Any?, Any?> {
    /**
     * Every branch ends in its own return, so the when serves only as a statement. Branches run
     * for side effects return Unit. Casts to generic types such as List<ChatItemViewModel> only
     * check the raw List type because of erasure, so a list holding the wrong elements fails
     * later, where an element is used.
     */
    operator override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                val url = p1 as String
                val model = (this.receiver as StoryProductViewModel)
                // The URL is emitted into the use case before the observing Single is built, and
                // that Single comes from the same use case.
                model.webDestinationUseCase.emitUrl(url)
                return model.webDestinationUseCase.observeUnitAsSingle()
            }
            1 -> {
                val binding = this.receiver as ContentNotificationFragment
                val footer = binding.requireBinding().unfoldedPelteVikLayout
                val flipper = binding.requireBinding().pelteVikFlipper
                // The unfolded footer shrinks on both axes and fades from fully visible to
                // invisible over 300 ms.
                val decreaseFooter = ObjectAnimator.ofPropertyValuesHolder(
                    footer,
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 0f),
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 0f),
                    PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
                )
                decreaseFooter.duration = 300
                decreaseFooter.addListener(FooterAnimatorListener(footer))

                // The flipper only fades in, from alpha 0 to 1, and takes 300 ms like the footer.
                val showFlipper = ObjectAnimator.ofPropertyValuesHolder(
                    flipper, PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)).apply {
                        addListener(FlipperAnimatorListener(flipper))
                        duration = 300
                    }

                val set = AnimatorSet()
                // playSequentially starts the flipper only after the footer animation ends, so the
                // whole transition lasts 600 ms. The listener on the set receives set-level
                // callbacks, not those of each animator.
                set.playSequentially(decreaseFooter, showFlipper)
                set.addListener(PelteVikAnimatorListener(binding))
                set.start()
                return Unit
            }
            2 -> {
                val newItems = p1 as List<ChatItemViewModel>
                val viewModel = this.receiver as LiveChatViewModel

                // Drop the existing messages of users whose new messages are flagged
                if (newItems.isNotEmpty() && newItems.any { item ->  item.abusiveMessage}) {
                    // Every stored item whose userId equals the authUserId of any flagged new item
                    // is dropped. For example, a flagged item from "u1" removes all stored "u1"
                    // messages and keeps the others. Only chatItems is filtered here.
                    viewModel.chatItems.requireValue()
                        .filterNot { item ->
                            newItems.any { viewModel ->
                                viewModel.abusiveMessage && item.userId() == viewModel.authUserId
                            }
                        }.let { viewModel.chatItems.onNext(it) }
                }

                // Keep only the latest 500 items once more than 1000 are stored
                val savedItems = viewModel.chatItemsSecondary.requireValue()
                // Truncation happens before the new items are appended. 1200 saved items become
                // the last 500 plus the new ones, exactly 1000 are kept whole, and the result can
                // briefly exceed 1000.
                val truncatedItems = when {
                    savedItems.size > 1000 -> savedItems.takeLast(500)
                    else -> savedItems
                }

                // The new items go at the end, so the newest messages are always last in
                // chatItemsSecondary.
                viewModel.chatItemsSecondary.onNext(
                    truncatedItems.plus(newItems)
                )
                // The scroll signal is sent after the list update, so observers see the new items
                // when they react.
                viewModel.scrollState.onNext(Unit)
                return Unit
            }
            3 -> {
                val idNum = p1 as Int
                val adapter = this.receiver as DiscoverRankingTab
                
                // The argument is used as a position into rankingEntries, and the tab found there
                // supplies the content, type and tagSeq for the items built below.
                val currentTab = adapter.rankingEntries[idNum]
                
                val entry = currentTab.content
                val viewId =  adapter.item.rankingEntry.entryId
                val rankingType = currentTab.contentType
                val seq = currentTab.tagSeq
                // Only DiscoverRankingType.LIVE_RANKING sets isLive. Every other ranking type
                // passes false to the builder.
                val isLive = rankingType == DiscoverRankingType.LIVE_RANKING

                // The branch is picked by the runtime type of the tab's content. A content type
                // not listed here throws NoWhenBranchMatchedException.
                return when {
                    // Content entries hand their own more flag and list to the shared builder,
                    // along with the tab's click callbacks.
                    entry is ContentRankingEntry -> {
                        ContentListBuilder.buildItems(
                            viewId,
                            seq,
                            isLive,
                            entry.more,
                            entry.list,
                            adapter.shouldPlayVideo,
                            adapter.onEntryClicked,
                            adapter.onRankingTabClicked
                        )
                    }
                    entry is GripperRankingEntry -> {
                        // The log label joins "viewId." and the entry id, so an id of 7 gives
                        // "viewId.7", and tagSeq goes in as the event tag.
                        val logEvent = LogEvent("home", "viewId." + viewId, "more", AnalyticsEvent(tag = seq))
                        with(entry) {
                            // Each gripper becomes a GripperItem that keeps its position in the
                            // list, so the first one gets index 0.
                            list.mapIndexed { index, item ->
                                GripperItem(
                                    adapter.context,
                                    index,
                                    viewId,
                                    seq,
                                    item,
                                    adapter.onGripperClicked
                                )
                            }.let { items ->
                                if (more) {
                                    // The trailing item is added only when more is true, so three
                                    // grippers give four items. It reports through
                                    // onRankingTabClicked with the same seq and log event.
                                    val action = GripperRankingAction(
                                        adapter.onRankingTabClicked,
                                        seq,
                                        logEvent
                                    )

                                    items + MoreRankingItem(action)
                                } else {
                                    items
                                }
                            }
                        }
                    }
                    // Live entries always pass false for more and null for the list, whatever the
                    // entry itself holds.
                    entry is LiveRankingEntry -> {
                        ContentListBuilder.buildItems(
                            viewId,
                            seq,
                            isLive,
                            false,
                            null,
                            adapter.shouldPlayVideo,
                            adapter.onEntryClicked,
                            adapter.onRankingTabClicked
                        )
                    }
                    entry is ProductRankingEntry -> {
                        // The scheme comes from the tab, not from the entry, and is needed to
                        // build the more action.
                        val scheme = currentTab.scheme
                        val logEvent = LogEvent("home", "viewId." + viewId, "more", AnalyticsEvent(tag = seq))
                        with(entry) {
                            list.mapIndexed { index, item ->
                                ProductItem(
                                    index,
                                    viewId,
                                    seq,
                                    item,
                                    adapter.onProductClicked
                                )
                            }.let { items ->
                                if (more && scheme.isNotEmpty()) {
                                    // Both more and a non-empty scheme are required, so more set
                                    // to true with an empty scheme adds no trailing item.
                                    val action = DiscoverRankingAction(
                                        adapter.onRankingTabClicked,
                                        seq,
                                        logEvent,
                                        scheme
                                    )

                                    items + MoreRankingItem(action)
                                } else {
                                    items
                                }
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            4 -> {
                val s = p1 as String?
                val viewModel = this.receiver as RecommendUserListViewModel
                // ProviderFactory is passed to disposeAndRun on the view model's disposable with
                // the view model as its receiver and 1 as its tag.
                viewModel.disposable.disposeAndRun(ProviderFactory(viewModel, 1))
                return Unit
            }
            5 -> {
                val dialog = this.receiver as LeaveCheckedDialogFragment
                // The dialog closes through dismissSafely, and this branch returns Unit.
                dialog.dismissSafely()
                return Unit
            }
            6 -> {
                val now = p1 as Long
                val lastFetchedTime = this.receiver as Long
                // Returns the milliseconds elapsed since the captured timestamp, measured against
                // System.currentTimeMillis. With a timestamp of 1000 and a current time of 1500
                // the result is 500. A timestamp later than the current time gives 0, never a
                // negative value.
                return (System.currentTimeMillis() - lastFetchedTime).coerceAtLeast(0L)
            }
            7 -> {
                val v = p1 as AdapterItem?
                val mainTab = this.receiver as LiveViewModel
                val defaultId = mainTab.liveId
                val dtype = mainTab.bannerType.code
                // The analytics event is logged before the item is posted, using liveId as the tab
                // and the banner type code as the banner. The posted item may be null.
                mainTab.trackEvent("top", "booster_banner", AnalyticsEvent(tab = defaultId, banner = dtype))
                mainTab.bannerItems.postValue(v)
                return Unit
            }
            8 -> {
                // The pair holds the chosen suggestion and the typed text, and the typed text may
                // be null.
                val pair = p1 as Pair<*, *>
                val s1 = pair.first as SearchSuggestWord
                val s2 = pair.second as String?
                val voidView = this.receiver as SearchViewModel
                // The trimmed suggestion text is what goes into the SearchQuery.
                val s3 = s1.suggest.trim().toString()
                val type = SearchType.SHORT_CUT
                // A suggestion that comes from SHORT_CUT always stays a shortcut. Otherwise a
                // preferredSearchType other than UNKNOWN wins, and failing that the suggestion's
                // own source is used. For example, with from set to X and UNKNOWN preferred, the
                // result is X.
                val searchType = if (s1.from == type) {
                    type
                } else if (voidView.preferredSearchType != SearchType.UNKNOWN) {
                    voidView.preferredSearchType
                } else {
                    s1.from
                }
                // A null userId becomes an empty string, which sends a non-shortcut suggestion to
                // the keyword path below.
                val userId = s1.userId ?: ""
                val profileUrl = s1.profileUrl
                val pageUrl = s1.pageUrl
                val searchQuery = SearchQuery(s3, searchType, profileUrl, userId, pageUrl)
                val isShortCut = searchType == type
                val disposables = voidView.disposables
                val searchUseCase = voidView.searchUseCase4
                val querySubject = voidView.querySubject
                val gripLogger = voidView.gripLogger
                // There are three paths. A shortcut logs a banner event, saves the recent search
                // and opens pageUrl when one is present. A suggestion with a user navigates to
                // that user's HOME tab and saves the search. Anything else runs a keyword search
                // through the subjects.
                if (isShortCut) {
                    val query = querySubject.value
                    gripLogger.add(LogEvent("search", "search.auto", "banner", AnalyticsEvent(before = query)))
                    searchUseCase.saveRecentSearch(searchQuery).subscribe().addTo(disposables)
                    if (pageUrl != null) {
                        voidView.selneNo.handleUriString(pageUrl)
                    }
                } else if (userId.isNotEmpty()) {
                    // The typed text is force-unwrapped, so a null second value throws here. The
                    // shortcut path never reads it.
                    val typedKeyword = s2!!
                    val query = querySubject.value
                    val userId_ = s1.userId
                    val ss = s1.suggest
                    gripLogger.add(LogEvent("search", "search.auto", "user", AnalyticsEvent(suggestKeyword = typedKeyword, before = query, target = ss, userId = userId_)))
                    voidView.navigator.navigateToUserPage(userId, UserPageTabType.HOME)
                    searchUseCase.saveRecentSearch(searchQuery).subscribe().addTo(disposables)
                } else {
                    val typedKeyword = s2!!
                    val query = querySubject.value
                    val ss = s1.suggest
                    gripLogger.add(LogEvent("search", "search.auto", "search", AnalyticsEvent(suggestKeyword = typedKeyword, keyword = ss, before = query)))
                    // The query subject receives the untrimmed suggest text, while the search
                    // state receives the query built from the trimmed text. This path does not
                    // save a recent search itself.
                    querySubject.accept(ss)
                    voidView.searchStateSubject.accept(searchQuery)
                }
                // Submit events are consumed on all three paths, after the path's own work.
                voidView.submitEvents.consume()
                return Unit
            }
            9 -> {
                val dialog = p1 as ConfirmDialogBuilder
                dialog.message(ResourceSupplier(4))
                dialog.setTheme(ThemeIdSupplier(0))
                dialog.setButtonColor(ColorIdSupplier(0), false)
                // The view model is read from the fragment when this builder block runs, not when
                // the confirm button is pressed.
                dialog.onConfirm(ViewModelActionAdapter((this.receiver as CaptureBelteFenFragment).belteFenViewModel.value))
                return Unit
            }
            10 -> {
                val visible = p1 as Boolean
                // Returns whatever executeUnit gives for the cleanup use case, without reading the
                // argument.
                return (this.receiver as SearchHomeViewModel).cleanupUseCase.executeUnit()
            }
            11 -> {
                val info = p1 as ShoppingInfo
                // When additionalProduct is missing, the result is an empty list, and referrerId
                // and viewId default to empty strings.
                val shoppingProductList = info.additionalProduct?.products ?: emptyList()
                val referrerId = info.additionalProduct?.referrerId ?: ""
                val viewId = info.additionalProduct?.viewId ?: ""

                // The receiver is cast inside the map, so an empty product list returns before any
                // cast is made. The handler takes referrerId before viewId, while the click action
                // takes viewId before referrerId.
                return shoppingProductList.map { product ->
                    val feedPaging = this.receiver as MyShoppingViewModel.PagingDelegate
                    val viewModel = feedPaging.viewModel
                    ProductCartHolder(
                        viewModel.getApplication<Application>(),
                        product,
                        MyShoppingActionHandler(1, viewModel, referrerId, viewId),
                        CartAndItemClickAction(viewModel, viewId, referrerId, 0)
                    )
                }
            }
            12 -> {
                val info = p1 as ShoppingInfo
                // This mirrors the branch above, but it reads recommendedRelatedProducts and
                // expects the FeedPagingDelegate receiver.
                val shoppingProductList = info.recommendedRelatedProducts?.products ?: emptyList()
                val referrerId = info.recommendedRelatedProducts?.referrerId ?: ""
                val viewId = info.recommendedRelatedProducts?.viewId ?: ""

                // Here both handlers take viewId before referrerId.
                return shoppingProductList.map { product ->
                    val feedPaging = this.receiver as MyShoppingViewModel.FeedPagingDelegate
                    ProductCartHolder(
                        feedPaging.viewModel.getApplication<Application>(),
                        product,
                        MyTabOnAirHandler(feedPaging.viewModel, viewId, referrerId),
                        MyTabCartHandler(feedPaging.viewModel, viewId, referrerId)
                    )
                }
            }
            13 -> {
                val args = p1 as MakeHighlightFragmentArgs
                (this.receiver as MainNavFragment).navController().navigate(
                    ActionToMakeHighlightNavDestFragment(
                        args.content
                    )
                )
                // Only the args' content is forwarded to the highlight destination.
                return Unit
            }
            14 -> {
                val check = p1 as Boolean
                // A true argument maps the user name stream through UserNameMapper. A false
                // argument gives an Observable that emits a single false, so both results are
                // Observables.
                return if (check) {
                    MappedObservable(
                        WrappedObservable((this.receiver as UserNameUseCase).getUserName(Unit)),
                        MapFunctionAdapter(14, UserNameMapper(16))
                    )
                } else {
                    Observable.just(false)
                }
            }
            15 -> {
                val id = p1 as Long
                val fragment = this.receiver as MainTabNavDestFragment
                // The shorts play URI is built from the id and the fragment's context, and the
                // navigation uses slide options.
                fragment.findNavController().safeNavigate(Destination.WebCallbackShortsListPlay.buildUriRequest(fragment.requireContext(), id), Destination.createSlideOptions())
                return Unit
            }
            16 -> {
                val pair = p1 as Pair<*, *>
                val showMyPageTab = pair.first as Boolean
                val hasNewItem = pair.second as Boolean
                val model = this.receiver as MainTabViewModel.MainTabBindingModel
                // The map keys are enum ordinals, so reordering MainTabType changes which tab each
                // badge lands on. The first pair value drives MY_PAGE and the second drives STORE.
                model.tabBadgeVisibility.postValue(mapOf(
                        (MainTabType.MY_PAGE.ordinal to showMyPageTab),
                        (MainTabType.STORE.ordinal to hasNewItem)
                ))
                return Unit
            }
            17 -> {
                val disposable = p1 as Disposable?
                val store = this.receiver as CardListViewModel.CardListStore
                // Emits true on errorEvents every time this branch runs, whatever the argument is.
                store.errorEvents.emit(true)
                return Unit
            }
            18 -> {
                val list = p1 as List<MediaEntry>
                val useCase = this.receiver as DiscoverMediaUseCase
                // The branch follows the enum ordinal of the media type. Ordinal 0 reads content
                // entries, ordinal 1 reads shorts, and any other ordinal throws. The mapping
                // therefore depends on the enum's declaration order.
                when (useCase.mediaType.ordinal) {
                    0 -> {
                        // Nulls are dropped twice, once for entries without content and once for
                        // content without a key. Three entries where one has null content give at
                        // most two keys.
                        return list.mapNotNull { it.content }
                            .mapNotNull {
                                it.content?.contentKeyWithCover
                            }
                    }
                    1 -> {
                        // Each shorts entry becomes a key built from shortsId and coverUrl, with
                        // ContentType.UNKNOWN as its type.
                        return list.mapNotNull { it.shorts }
                            .mapNotNull { shorts ->
                                shorts.let { ContentKeyWithCover(it.shortsId, ContentType.UNKNOWN, it.coverUrl) }
                            }
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            19 -> {
                val userId = p1 as String
                // True only when the argument equals the target user of the captured FollowParam,
                // so this branch can serve as a filter.
                return userId == (this.receiver as FollowUserUseCase.FollowParam).targetUserId
            }
            20 -> {
                val args = p1 as AuctionHistoryDialogArgs
                // A new dialog instance is created on every call and carries the game id under the
                // key "gameId".
                val dialog = AuctionHistoryDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("gameId", args.gameId)
                    }
                }
                dialog.show((this.receiver as GameFragment).safeFragmentManager(), "AUCTION_HISTORY_DIALOG")
                return Unit
            }
            21 -> {
                val item = p1 as GameViewModel.Item
                // Falls back to the view model's string resource only when the item has no title.
                return item.title ?: (this.receiver as GameViewModel).getString(2132017936)
            }
            22 -> {
                val transaction = p1 as BoosterTransactionResponse
                // Transactions whose state says to consume are returned right away, wrapped in a
                // Single.
                if (transaction.state.shouldConsume())
                    return Single.just(transaction)
                else {
                    val repository = this.receiver as BoosterRepositoryImpl
                    // Otherwise the branch waits 5000 ms, and the timer emits once, so the
                    // repository step through ActionDispatcher runs once per call. firstOrError
                    // yields the first result that passes the predicate and fails if none arrives
                    // before completion.
                    return FilteredObservable(
                        Observable.timer(5000L, TimeUnit.MILLISECONDS)
                            .flatMap(FlatMapFunctionAdapter(15, ActionDispatcher(3, repository, transaction))),
                        PredicateAdapter(18, UiTransformDispatcher(16))
                    ).firstOrError()
                }
            }
            23 -> {
                val product = p1 as ProductEntry
                val viewModel = this.receiver as HistoryOfProductListViewModel
                // The product id is posted with Referrer.MyHistory, so observers open product
                // options tagged as coming from the history list.
                viewModel.products.postValue(
                    ProductOptionsDialogFragmentArgs(
                    product.productId,
                    Referrer.MyHistory)
                )
                return Unit
            }
            24 -> {
                val data = p1 as String
                // Returns the parser's result for the raw string unchanged.
                return (this.receiver as WebFlowViewModel).webCallbackParser.parse(data)
            }
            25 -> {
                val unit = p1 as Unit?
                val viewModel = this.receiver as DiceGameResultViewModel
                // Resets the dice whatever the argument is, including null.
                viewModel.resetDice()
                return Unit
            }
            26 -> {
                val t = p1 as Throwable?
                Logger.tag("NoticeListViewModel")
                // The throwable is logged first. The force-unwrap below then throws if it is null,
                // so no error message is shown in that case.
                Logger.e(t)
                val viewModel = this.receiver as NoticeListViewModel

                viewModel.events.showError(
                    viewModel.errorMessageConverter.getErrorMessage(t!!)
                )
                return Unit
            }
            27 -> {
                val user = p1 as FollowUser
                val userId = user.userId
                // The count text is built from the followed user's id alone.
                return (this.receiver as ContentProductListViewModel.ContentProductCountViewModel).buildCountText(userId)
            }
            28 -> {
                val keyword = p1 as CharSequence
                val viewModel = this.receiver as NotificationSettingsKeywordViewModel
                // The completion and error side effects attach to the returned stream. They run on
                // its completion or failure, once a caller subscribes.
                return viewModel.keywordUseCase.addKeyword(keyword.toString())
                    .doOnComplete(KeywordAddedAction(viewModel, 0))
                    .doOnError(ConsumerAdapter(3, viewModel::handleError))
            }
            else -> {
                val state = p1 as Lifecycle.State
                // Any tag outside 0 to 28 lands here, including negative tags. The captured state
                // is the minimum, so with STARTED captured, RESUMED gives true and CREATED gives
                // false.
                return state.isAtLeast(this.receiver as Lifecycle.State)
            }
        }
    }
}
