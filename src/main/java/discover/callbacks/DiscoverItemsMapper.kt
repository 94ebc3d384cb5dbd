/*
 * Turns a loaded discover page into one item model per section, or, for the other id, marks
 * refreshing as finished. The id-0 path takes a pair of a section list and a disabled-sections
 * JSON string. It maps each section by its runtime type to a matching item, state or config object
 * and passes the section's list index as its position. Items draw on one shared stream holder and
 * its outer view model, and receive handler objects built from the index, the section and those
 * two. Several items get a visibility stream that is true only while a position stream emits that
 * item's own index.
 */
package discover.callbacks

import app.model7.DiscoverEntryBanners
import app.model7.DiscoverEntryContent
import app.model7.DiscoverEntryCoreLive
import app.model7.DiscoverEntryCoreLives
import app.model7.DiscoverEntryMediaCarousel
import app.model7.DiscoverEntryMediaGrid
import app.model7.DiscoverEntryMenuList
import app.model7.DiscoverEntryMiddleBanner
import app.model7.DiscoverEntryNearbyContent
import app.model7.DiscoverEntryPromotion
import app.model7.DiscoverEntryProductCategory
import app.model7.DiscoverEntryRanking
import app.model7.DiscoverNewTopBanner
import app.model7.DiscoverWelveNor
import app.model7.DiscoverRecommendUserEntry
import app.model7.DiscoverShortsContentEntry
import app.model7.DiscoverShortsCuration
import app.model7.DiscoverStoryComponentEntry
import app.model7.DiscoverTextWithTipEntry
import app.model7.PageSection
import app.model7.PromotionEntry
import app.model7.WelriViaEntry
import app.usecase.invokeUnitAsFlow
import banner3.BannerState
import discover.bannerevents.RankingBannerActiveHandler
import discover2.DiscoverBannerSection
import discover.binding.ActionCallback
import discover.binding.ClickCallback
import discover.binding.ItemCallback
import discover.binding.StateCallback
import discover.categoryevents.CategoryViewLoadedHandler
import app.binding5.ModelKeyPair
import discover.corelive.CoreLiveKeyPair
import discover.corelives.CoreLivesItem
import app.feed.items.ContentItemViewModel
import discover.itemmodel.DiscoverEntryCoreLiveItem
import discover.listeners.CategoryTabClickHandler
import discover.listeners.RecommendUserClickHandler
import discover.media.MediaCarouselItem
import discover.media.MediaGridItem
import discover.menulist.MenuListItem
import app.discover.banner.BannerItemHolder
import app.discover.nearby.NearbyContentItem
import discover.nearbyevents.NearbyMetadataHandler
import app.welvenor.StoriesSectionConfig
import discover.productcategory.ProductCategoryItem
import discover.productevents.RankingProductClickHandler
import discover.promotion.PromotionItem
import discover.ranking.DiscoverEntryRankingItem
import discover.rankingevents.RankingPlayerClickHandler
import discover.recommend.RecommendUserItem
import discover.recommendevents.RecommendUserImpressionHandler
import app.common2.toBufferedFlowable
import discover.shared.CategoryAllClickHandler
import app.discover.DiscoverShortsItem
import app.shorts.ShortsCurationConfig
import discover.storycomponent.StoryComponentItem
import discover.storyevents.StoryStateHandler
import discover.storyevents.StorySuccessHandler
import discover.storyload.StoryLoadingHandler
import discover.textwithtip.TextWithTipItem
import discover.tipevents.TipClickHandler
import app.welrivia.WelriViaPageState
import io.reactivex.rxkotlin.Flowables
import show.grip.presentation.main.discover.experiment.DiscoverViewModel

/**
 * Acts as a plain function from Any? to Any?, so the caller must pass the input shape that the id
 * expects. The viewModel field holds the streams object, and the outer view model is reached
 * through its outer property.
 */
class DiscoverItemsMapper(
  private val viewModel: DiscoverViewModel.DiscoverStreams,
  private val id: Int,
) : Function1<Any?, Any?> {
  override fun invoke(result: Any?): Any? {
    // The id selects which of the two mappings sharing this class runs.
    when (id) {
      0 -> {
        // The cast does not check the generic element types, so only a non-Pair result fails at
        // this point. A wrong element type surfaces later, and a null section list throws at the
        // !! on the next line.
        val (sections, disabledSectionsJson) = result as Pair<List<PageSection>?, String?>
        return sections!!.mapIndexed { index, section ->
          val disabledSectionsJson = disabledSectionsJson!!

          // tab is the streams holder, model is its outer view model and authEvents is its
          // loggedInSubject. Despite that name, the sections below compare authEvents emissions
          // with index as positions.
          val tab = viewModel

          val model = tab.outer

          val authEvents = tab.loggedInSubject

          when (section) {
            is WelriViaEntry -> {
              val mediaEvents = model.welriViaViewModel
              // The shared welriVia view model is changed while mapping runs in list order. When
              // the list holds several WelriViaEntry sections, the viewId of the last one is the
              // value left set.
              mediaEvents.currentVideoId = section.viewId
              // Visibility here comes from loggedInSubject mapped against index. For index 2,
              // emissions 1, 2, 3 become false, true, false.
              WelriViaPageState(
                savedState = tab.savedState,
                configData = section.videoTopBanners,
                mediaEvent = mediaEvents,
                appEvents = model.autoPlayOnDataUseCase,
                authEvent = authEvents.toBufferedFlowable().map { position -> position == index },
                onBannerShown = BannerChangeHandler(tab, model, section),
              )
            }

            is DiscoverNewTopBanner -> {
              // authEvents pairs the autoplay source with visibility. combineLatest emits nothing
              // until both sources have emitted, then emits a new pair whenever either changes,
              // for example (true, false) becoming (true, true) when the position reaches index.
              BannerState(
                handle = model.lifecycleHandle,
                disposables = model.disposables,
                authEvents = Flowables.combineLatest(
                  model.autoPlayOnDataUseCase.contentSource(),
                  authEvents.toBufferedFlowable().map { position -> position == index },
                ) { autoPlay, isVisible -> autoPlay to isVisible },
                entry = section,
                stateStore = tab.savedState,
                onBannerImpression = BannerImpressionHandler(index, section, tab, model),
                onBannerClick = SectionEventHandler(index, section, tab, model),
                bannerFilterHandler = BannerFilterHandler(tab, section, index),
                onBannerAction = SectionActionHandler(index, section, tab, model),
              )
            }

            is DiscoverRecommendUserEntry -> {
              // Unlike most sections, neither this item nor its handlers receive index. They work
              // only from the section, the holder and the outer model.
              RecommendUserItem(
                users = section.users,
                isExpanded = section.isExpanded,
                onUserClick = RecommendUserClickHandler(model, tab, section, 3),
                onFollowClick = RecommendUserFollowHandler(model, tab, section),
                onImpression = RecommendUserImpressionHandler(4, section, tab),
              )
            }

            is DiscoverEntryContent -> {
              // Visibility here comes from currentPositionFlow, not loggedInSubject, so this item
              // follows a different position stream than the banners. The player click goes to
              // ContentProductLogger with index as its position.
              ContentItemViewModel(
                application = model.application,
                lifecycleHandle = model.lifecycleHandle,
                authEvents = Flowables.combineLatest(
                  model.autoPlayOnDataUseCase.contentSource(),
                  tab.currentPositionFlow.map { position -> position == index },
                ) { autoPlay, isVisible -> autoPlay to isVisible },
                disposables = model.disposables,
                content = section.content,
                overlayUrl = section.overlayUrl,
                onContentClickListener = ClickCallback(ContentClickHandler(model, tab, section, index, 0)),
                onPlayerClickListener = ClickCallback(ContentProductLogger(index, section, tab, model)),
                onUserPageClickListener = ActionCallback(UserPageClickHandler(index, section, tab, model)),
              ).run {
                // Inside run, contentItemViewModel is resolved against the built item. This branch
                // yields the ModelKeyPair rather than the item itself, keyed by the section's
                // entryId.
                ModelKeyPair(
                  model = contentItemViewModel,
                  key = section.entryId,
                )
              }
            }

            is DiscoverEntryBanners -> {
              // The banner state comes from stateFor keyed by entryId, while the middle banner
              // below looks its state up by bannerId instead.
              DiscoverBannerSection(
                handle = model.lifecycleHandle,
                stateStore = tab.stateStore.stateFor(section.entryId),
                authEvents = Flowables.combineLatest(
                  model.autoPlayOnDataUseCase.contentSource(),
                  authEvents.toBufferedFlowable().map { position -> position == index },
                ) { autoPlay, isVisible -> autoPlay to isVisible },
                section = section,
                onCapturedClick = ClickCallback(CapturedClickHandler(model, tab)),
                onBannerClick = BannerSectionClickHandler(tab, model, section),
                onBannerClose = BannerSectionCloseHandler(tab, section),
              )
            }

            is DiscoverTextWithTipEntry -> {
              // Only the outer model and a constant reach the tip handler. The holder, the section
              // and the index are not passed to it.
              TextWithTipItem(
                entry = section,
                discoverEntryParams = TipClickHandler(model, 19),
              )
            }

            is DiscoverEntryNearbyContent -> {
              // This is the only section that receives the disabled-sections JSON, and it gets the
              // string exactly as it arrived in the pair.
              NearbyContentItem(
                entry = section,
                disabledSectionsJson = disabledSectionsJson,
                comscoreEnabled = NearbyMetadataHandler(8, model, tab),
              )
            }

            is DiscoverEntryMiddleBanner -> {
              BannerItemHolder(
                entity = section,
                userDeleted = tab.stateStore.stateFor(section.bannerId),
                onClickListener = ClickCallback(MiddleBannerClickHandler(section, tab, model)),
                imageSlotRenderer = MiddleBannerImageHandler(section, tab, model),
              )
            }

            is DiscoverEntryRanking -> {
              // tabStates reads key 0 of each emitted tab-state map and falls back to a new
              // TabState when that key is absent. distinctUntilChanged then drops consecutive
              // equal states, so the item only sees changes.
              DiscoverEntryRankingItem(
                position = index,
                application = model.application,
                tabStates = tab.tabStateSubject.map { state -> state[0] ?: TabState() }
                  .distinctUntilChanged(),
                entry = section,
                onTabChanged = RankingTabHandler(model, tab),
                authEvents = Flowables.combineLatest(
                  model.autoPlayOnDataUseCase.contentSource(),
                  tab.currentPositionFlow.map { position -> position == index },
                ) { autoPlay, isVisible -> autoPlay to isVisible },
                onPlayerClickListener = ClickCallback(RankingPlayerClickHandler(model, 1)),
                onProductClickListener = ItemCallback(RankingProductClickHandler(model, 1)),
                onUserPageClickListener = ClickCallback(RankingUserPageHandler(model, tab)),
                onBannerActive = RankingBannerActiveHandler(tab, 1),
                discoverItemCoreState = StateCallback(RankingStateHandler(model)),
              )
            }

            is DiscoverEntryProductCategory -> {
              // screenActive goes through hide(), which exposes the subject only as a stream the
              // item cannot push into. onTabSelect is a reference to accept, so every tab the item
              // selects is pushed into tabPositionSubject.
              ProductCategoryItem(
                onProductCategoryTabClicked = CategoryTabClickHandler(model, tab, section, 1),
                screenActive = model.selectedTabFlow.subject.hide().run { toBufferedFlowable() },
                finalState =
                  tab.combinedFlow,
                onViewLoaded = CategoryViewLoadedHandler(1, tab, section),
                onAllClicked = CategoryAllClickHandler(model, tab, section, 1),
                entry = section,
                onTabSelect = tab.tabPositionSubject::accept,
              )
            }

            is DiscoverEntryCoreLive -> {
              // userInfos pairs login state with user name and emits only after both unit-invoked
              // use cases have produced a value. Each of the four live-chat handlers takes index,
              // section, holder and model.
              DiscoverEntryCoreLiveItem(
                application = model.application,
                lifecycleHandle = model.lifecycleHandle,
                autoPlayOnData = model.autoPlayOnDataUseCase.contentSource(),
                disposables = model.disposables,
                contentAndUser = section.contentAndUser,
                headerTitle = section.viewTitle,
                currentEventMessage = section.currentEventMessage,
                messageParser = model.messageParser,
                authUserIdUseCase = model.authUserIdUseCase,
                userInfos =
                  Flowables.combineLatest(
                    model.isLoggedInUseCase.invokeUnitAsFlow(),
                    model.authUserNameUseCase.invokeUnitAsFlow(),
                  ) { isLoggedIn, userName -> isLoggedIn to userName },
                onLiveChatClickListener = ClickCallback(CoreLiveChatClickHandler(index, section, tab, model)),
                onLiveChatContentClickListener =
                  ActionCallback(CoreLiveContentClickHandler(index, section, tab, model)),
                onLiveChatProductL1 = ActionCallback(CoreLiveProductClickHandler(index, section, tab, model)),
                onLiveChatProductL2 = ActionCallback(CoreLiveProductDetailHandler(index, section, tab, model)),
              ).run {
                // As with content entries, this branch yields a CoreLiveKeyPair keyed by entryId
                // rather than the item itself.
                CoreLiveKeyPair(
                  model = coreLiveViewModel,
                  key = section.entryId,
                )
              }
            }

            is DiscoverEntryCoreLives -> {
              val logger = model.gripLogger
              // Header impressions and swipes go straight to method references on the shared
              // logger rather than through handler classes.
              CoreLivesItem(
                position = index,
                parentViewId = model.savedStateHandle,
                impressionPageSource = model.application.getString(2132018082),
                sections = section,
                logHeaderImpression = logger::impression,
                logHeaderSwipe = logger::swipe,
              )
            }

            is DiscoverEntryMenuList -> {
              // The menu reacts to rankingSubject, mapped to true only when an emitted value
              // equals this section's index, and the result is buffered by toBufferedFlowable.
              MenuListItem(
                position = index,
                application = model.application,
                lifecycleHandle = model.lifecycleHandle,
                savedStateHandle = model.savedStateHandle,
                menuClickAction = tab.rankingSubject
                  .map { position -> position == index }
                  .run { toBufferedFlowable() },
                entry = section,
                selneNo = model.selneNo,
                gripLogger = model.gripLogger,
                entryClickHandler = MenuEntryClickHandler(section, tab, index),
              )
            }

            is DiscoverWelveNor -> {
              // Story sections get no index. The click, error, state, success and loading handlers
              // are built from the holder, the section and, for some, the outer model.
              StoriesSectionConfig(
                application = model.application,
                metadata = tab.stateStore,
                entry = section,
                carouselParams = StoryCarouselHandler(tab, section),
                clickHandler = StoryClickHandler(model, tab, section, 0),
                onError = StoryErrorHandler(model, tab, section),
                stateStore = StoryStateHandler(4, tab, section),
                onSuccess = StorySuccessHandler(4, tab, section),
                onLoading = StoryLoadingHandler(section, model, tab, 2),
              )
            }

            is DiscoverShortsCuration -> {
              // This uses the same currentPositionFlow visibility as the content and ranking
              // items. Each shorts handler receives index, section, holder and model.
              ShortsCurationConfig(
                application = model.application,
                handle = model.lifecycleHandle,
                authEvents = Flowables.combineLatest(
                  model.autoPlayOnDataUseCase.contentSource(),
                  tab.currentPositionFlow.map { position -> position == index },
                ) { autoPlay, isVisible -> autoPlay to isVisible },
                stateStore = tab.stateStore,
                entry = section,
                onShortsClick = ShortsImpressionHandler(index, section, tab, model),
                onShortsCoverClick = ShortsClickHandler(index, section, tab, model),
                onShortsProductClick = ShortsProductClickHandler(index, section, tab, model),
                onShortsUserPageClick = ShortsUserPageClickHandler(index, section, tab, model),
                onGripCardClick = ShortsCardClickHandler(index, section, tab, model),
              )
            }

            is DiscoverShortsContentEntry -> {
              DiscoverShortsItem(
                entry = section,
                cardRenderers = ShortsCardRenderer(model, tab, index),
              )
            }

            is DiscoverEntryMediaCarousel -> {
              val application = model.application
              // Section live data and tab state are requested by index, not by section id, so what
              // the carousel receives is tied to its list position.
              val impressionPageSource = tab.getOrCreateSectionLive(index)
              MediaCarouselItem(
                carouselState = tab.createTabState(index),
                entry = section,
                application = application,
                impressionPageSource = impressionPageSource,
                onVodClick = CarouselVodClickHandler(index, section, tab, model),
                onProductClick = CarouselProductClickHandler(index, section, tab, model),
                onUserPageClick = CarouselUserPageClickHandler(index, section, tab, model),
                onShortsClick = CarouselShortsClickHandler(index, section, tab, model),
                onShortsCoverClick = CarouselShortsCoverClickHandler(index, section, tab, model),
                trackCarouselClick = CarouselClickTracker(index, section, tab, model),
                onCarouselSelected = CarouselSelectionHandler(index, section, tab, model),
                onCarouselImpression = CarouselImpressionHandler(index, section, tab, model),
              )
            }

            is DiscoverEntryMediaGrid -> {
              // Like the carousel, the grid gets per-index live data, an item count and tab state.
              // setPosition hands the holder and index to SectionInitHandler.
              MediaGridItem(
                application = model.application,
                position = index,
                impressionPageSource =
                  tab.getOrCreateSectionLive(index),
                itemCount = tab.getOrCreateCountLive(index),
                gridState = tab.createTabState(index),
                entry = section,
                onItemClick = GridItemClickHandler(index, section, tab, model),
                impressionTrigger = GridImpressionHandler(index, section, tab, model),
                onVodClick = GridVodClickHandler(index, section, tab, model),
                onProductClick = GridProductClickHandler(index, section, tab, model),
                onUserPageClick = GridUserPageClickHandler(index, section, tab, model),
                onTabClick = GridTabClickHandler(index, section, tab, model),
                setTab = GridScrollHandler(tab, section, index),
                onShortsClick = SectionSelectHandler(index, section, tab, model),
                setPosition = SectionInitHandler(tab, index),
              )
            }

            is DiscoverEntryPromotion -> {
              // Only the first entry is used, and only if it is a PromotionEntry. An empty list or
              // a first entry of another type gives a null item.
              val item = section.items.getOrNull(0) as? PromotionEntry
              // seq falls back to 0L when item is null. An empty items list, for example, passes 0
              // to every promotion handler below.
              val seq = item?.promotionComponentSeq ?: 0L

              PromotionItem(
                tabState = tab.createTabState(index),
                item = item,
                onCarouselSelected = PromotionCarouselSelectHandler(index, seq, section, tab, model),
                promotionClickLog = PromotionClickLogger(tab, item, model, seq, index, section),
                onImpressionHandler = PromotionImpressionHandler(index, seq, section, tab, model),
                onVodClick = PromotionVodClickHandler(index, seq, section, tab, model),
                onProductClick = PromotionProductClickHandler(index, seq, section, tab, model),
                onShortsClick = PromotionShortsClickHandler(index, seq, section, tab, model),
                onCarouselImpression = PromotionCarouselImpressionHandler(index, seq, section, tab, model),
                onContentProductClick = PromotionContentProductClickHandler(index, seq, section, tab, model),
                onShortsCoverClick = PromotionShortsCoverClickHandler(index, seq, section, tab, model),
                onShortsUserClick = PromotionShortsUserClickHandler(index, seq, section, tab, model),
                onUserPageClick = PromotionUserPageClickHandler(index, seq, section, tab, model),
              )
            }

            is DiscoverStoryComponentEntry -> {
              // This reuses handler classes also used by the top banner (SectionEventHandler,
              // SectionActionHandler) and the media grid (SectionSelectHandler), wired here to
              // different callbacks.
              StoryComponentItem(
                application = model.application,
                stateStore = tab.stateStore,
                entry = section,
                onClickHandler = StoryComponentClickHandler(tab, section, index),
                onImpressionHandler = SectionEventHandler(index, section, tab, model),
                onTabOpenHandler = SectionSelectHandler(index, section, tab, model),
                onPageOpenHandler = SectionActionHandler(index, section, tab, model),
                onShortsCoverClickHandler = SectionOpenHandler(index, section, tab, model),
                onShortsUserPageClickHandler = SectionLoadHandler(index, section, tab, model),
              )
            }
          }
        }
      }
      else -> {
        // Any id other than 0 ignores result and pushes false into refreshingRelay.
        viewModel.refreshingRelay.accept(false)
        // Returns Unit so that this branch, like the mapping branch, still yields a value to the
        // caller.
        return Unit
      }
    }
  }
}
