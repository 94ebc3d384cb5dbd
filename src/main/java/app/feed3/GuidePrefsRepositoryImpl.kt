package app.feed3

import app.data.MainRepository
import app.prefs2.GuidePrefs
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.flow

/**
 * The guide repository (`app.data.MainRepository`, the class R8 `FlagResetTask` #3 casts to): each
 * guide is a flag in [GuidePrefs]; a Completable marks its guide as shown, a stream tells whether it
 * should still show (read once, as `NeedShowTimeTagToolTipGuide`).
 */
class GuidePrefsRepositoryImpl(@JvmField val guidePrefs: GuidePrefs) : MainRepository {

    // Game select guide dot (GameAndChatInputViewModel: guidedGameSelect / needShowGameSelectGuideDot).
    override fun getHomeTab(): Completable =
        Completable.fromAction { guidePrefs.gameSelectGuideDotShown.let { it.set(it.get()) } }

    override fun observeHomeList(): Flowable<Any> =
        Flowable.fromCallable { !guidePrefs.gameSelectGuideDotShown.isSet }

    // Live cast start guide (CreateStreamingViewModel.checkStartGuideShown, CalleTraViewModel.setShowGalnoToStartGuide).
    override fun observeHomeStatus(): Single<Any> =
        Single.fromCallable { !guidePrefs.galnoToStartGuideShown.get() }

    override fun getHomeEvent(): Completable =
        Completable.fromAction { guidePrefs.galnoToStartGuideShown.set(true) }

    // Up/down swipe onboarding (ShortsViewModel.setShowSwipeOnboardingGuide; the live page).
    override fun getHomeBanner(): Completable =
        Completable.fromAction { guidePrefs.upDownSwipeOnboardingGuideShown.set(true) }

    override fun getHomeSetting(): InvertedBooleanFlow =
        InvertedBooleanFlow(flow { emit(guidePrefs.upDownSwipeOnboardingGuideShown.get()) })

    // Highlight guide (MakeHighlightViewModel.needShowHighlightGuide).
    override fun observeHomeLoading(): Flowable<Boolean> =
        Flowable.fromCallable { !guidePrefs.highlightGuideShown.get() }

    override fun getHomeFlag(): Completable =
        Completable.fromAction { guidePrefs.highlightGuideShown.set(true) }

    // Live Q&A guide (both the live page and the live cast).
    override fun fetchHomeToken(): Flowable<Any> =
        Flowable.fromCallable { !guidePrefs.liveQnAGuideShown.get() }

    override fun getHomeMenu(): Completable =
        Completable.fromAction { guidePrefs.liveQnAGuideShown.set(true) }

    // Live cast tool tip.
    override fun fetchHomeConfig(): Flowable<Any> =
        Flowable.fromCallable { !guidePrefs.galnoToToolTipGuideShown.get() }

    override fun getHomeCount(): Completable =
        Completable.fromAction { guidePrefs.galnoToToolTipGuideShown.set(true) }

    // Live cast setting tool tip.
    override fun fetchHomeSession(): Flowable<Any> =
        Flowable.fromCallable { !guidePrefs.galnoToSettingToolTipGuideShown.get() }

    override fun getHomeRecommend(): Completable =
        Completable.fromAction { guidePrefs.galnoToSettingToolTipGuideShown.set(true) }

    // Zoom onboarding (the live page).
    override fun observeHomeState(): Flowable<Any> =
        Flowable.fromCallable { !guidePrefs.zoomOnboardingGuideShown.get() }

    override fun getHomeRanking(): Completable =
        Completable.fromAction { guidePrefs.zoomOnboardingGuideShown.set(true) }

    // VOD timeline list tool tip.
    override fun observeHomeLayout(): Flowable<Any> =
        Flowable.fromCallable { !guidePrefs.vodTimelineListToolTipGuideShown.get() }

    override fun getHomeNotice(): Completable =
        Completable.fromAction { guidePrefs.vodTimelineListToolTipGuideShown.set(true) }

    // Live type guide.
    override fun fetchHomeUser(): Flowable<Any> =
        Flowable.fromCallable { !guidePrefs.liveTypeGuideOpened.get() }

    override fun fetchHomeUser2(): Flowable<Any> =
        Flowable.fromCallable { guidePrefs.guideShownGameVersion.get() }

    // Comment time-tag tool tip (as NeedShowTimeTagToolTipGuide / SetShowTimeTagToolTipGuide).
    override fun observeHomeFeed(): Flowable<Any> =
        Flowable.fromCallable { !guidePrefs.timeTagToolTipGuideShown.get() }

    override fun refreshHome() {
        guidePrefs.timeTagToolTipGuideShown.set(true)
    }

    // Seller tutorial: it shows unless "stop watching" was pressed at or after the given time.
    override fun observeHomeItem(id: Long): Flowable<Any> =
        Flowable.fromCallable { guidePrefs.lastSellerTutorialStopTime.get() < id }
}
