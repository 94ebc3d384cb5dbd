/*
 * Adapts several unrelated receivers to one Function1 type, so each instance acts like a bound
 * method reference chosen by its integer kind. Each constructor stores the receiver and fixes the
 * kind. It also sets the owner class, method name and JVM signature that FunctionReferenceImpl
 * reports about the reference. invoke casts the argument and the receiver to the types that kind
 * expects, then calls or inlines the matching work; an argument of the wrong type fails with
 * ClassCastException. Kinds 2 and 7 return a value, and every other kind returns Unit.
 */
package app.presenter.tasks

import app.compose.DispatchingCallback
import app.adapter2.TextInputCallbacks
import app.booster2.BoosterErrorHandler
import app.booster2.SendBoosterViewModel
import app.data.LiveRepository
import app.data.UserRepository
import app.data.dao.ContentCategoryEntryDao
import app.dialog.newSelectorDialog
import app.feed3.AppSettings
import app.feed3.LiveRepositoryImpl
import app.lazy.factory.ActionRunnable
import app.lazy.factory.MultiCommandFunction
import app.lazy.factory.ProfileContentActions
import app.mapper.HighlightMapper
import app.model7.Highlight
import app.model7.WatchState
import app.navigation.wrapper.NavControllerWrapper
import app.common2.safeNavigateDirections
import live.grip.presentation.streamer.update.viewmodel.GripLiveUpdateStreamingViewModel
import live.viewmodel2.LiveViewModel
import profile.live.ProfileLiveScheduleItem
import show.grip.data.api.responses.GalnoToResponse
import show.grip.data.api.responses.LiveResponse
import show.grip.data.database.entities.ContentCategoryEntryEntity
import show.grip.data.database.entities.HighlightEntity
import show.grip.presentation.ScreenshotSharedViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import ui.streaming.listener.StreamingStatisticsDestination
import timber.log.Timber
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import android.net.Uri

/**
 * The primary constructor is private, so callers choose a kind only through the typed constructors
 * or the (obj, kind) one; every instance has arity 1 and flags 0.
 */
class ChatAdapterObserver private constructor(
    // Selects which bound function this reference invokes.
    val kind: Int,
    obj: Any?, ownerCls: Class<*>, name: String, sig: String
) : FunctionReferenceImpl(1, obj, ownerCls, name, sig, 0), Function1<Any?, Any?> {

    constructor(dao: ContentCategoryEntryDao) : this(
        1,
        dao,
        ContentCategoryEntryDao::class.java,
        "upsert",
        "upsert(Lshow/grip/data/database/entities/ContentCategoryEntryEntity;)V"
    )

    /**
     * For kind 3, invoke treats the receiver as a SendBoosterViewModel and passes it with the
     * Throwable to the static handleError2.
     */
    constructor(handler: BoosterErrorHandler) : this(
        3,
        handler,
        SendBoosterViewModel::class.java,
        "handleError",
        "handleError(Ljava/lang/Throwable;)V"
    )

    constructor(viewModel: LiveViewModel) : this(
        4,
        viewModel,
        LiveViewModel::class.java,
        "handleError",
        "handleError(Ljava/lang/Throwable;)V"
    )

    /**
     * For kind 5, invoke treats the receiver as AppSettings, not as the LiveRepository type of
     * this parameter.
     */
    constructor(repository: LiveRepository) : this(
        5,
        repository,
        AppSettings::class.java,
        "saveToDb",
        "saveToDb(Lshow/grip/data/api/responses/GalnoToResponse;)V"
    )

    constructor(repository: UserRepository) : this(
        6,
        repository,
        LiveRepositoryImpl::class.java,
        "updateLiveWatchState",
        "updateLiveWatchState(Lshow/grip/data/api/responses/LiveResponse;)V"
    )

    /**
     * Kinds 2, 7 and 8 get their own metadata here, and kind 0 or any other number gets the
     * BaseInjector handleError metadata; for example (mapper, 7) reports HighlightMapper.map.
     */
    constructor(obj: Any?, kind: Int) : this(
        kind,
        obj,
        when (kind) {
            2 -> ScreenshotSharedViewModel::class.java
            7 -> HighlightMapper::class.java
            8 -> ProfileContentActions::class.java
            else -> BaseInjector::class.java
        },
        when (kind) {
            2 -> "isRequestScreenshot"
            7 -> "map"
            8 -> "showScheduleMoreDialog"
            else -> "handleError"
        },
        when (kind) {
            2 -> "isRequestScreenshot(Ljava/lang/String;)Lio/reactivex/Observable;"
            7 -> "map(Lshow/grip/data/database/entities/HighlightEntity;)Lshow/grip/domain/model/Highlight;"
            8 -> "showScheduleMoreDialog(Lco/dalleno/profile/ui/live/model/ProfileLiveScheduleItem;)V"
            else -> "handleError(Ljava/lang/Throwable;)V"
        }
    )

    constructor(navigator: NavControllerWrapper) : this(
        9,
        navigator,
        NavControllerWrapper::class.java,
        "navigateToStreamingStatisticsFragment",
        "navigateToStreamingStatisticsFragment(Ljava/lang/String;)V"
    )

    constructor(model: GripLiveUpdateStreamingViewModel) : this(
        10,
        model,
        TextInputCallbacks::class.java,
        "onCoverImageChosen",
        "onCoverImageChosen(Landroid/net/Uri;)V"
    )

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val e = p1 as Throwable
                val r = (receiver as BaseInjector)
                // Timber.tag applies only to the next log call on this thread, so it has to come
                // directly before Timber.e.
                Timber.tag("BoosterRankingViewModel")
                Timber.e(e)
                // The Throwable is turned into a user-facing message and posted to errorMessages,
                // so observers of that holder see it.
                val message = r.errorMessageMapper.toMessage(e)
                r.errorMessages.post(message)
            }
            1 -> {
                (receiver as ContentCategoryEntryDao).upsert(p1 as ContentCategoryEntryEntity)
            }
            2 -> return (receiver as ScreenshotSharedViewModel).isRequestScreenshot(p1 as String)
            3 -> SendBoosterViewModel.handleError2(receiver as SendBoosterViewModel, p1 as Throwable)
            4 -> (receiver as LiveViewModel).handleError(p1 as Throwable)
            5 -> {
                val response = p1 as GalnoToResponse
                val r = (receiver as AppSettings)
                // The save is not done here: receiver and response are wrapped as
                // DispatchingCallback kind 4 and run through the receiver's transactionRunner.
                r.transactionRunner.runInTransaction(DispatchingCallback(4, r, response))

            }
            6 -> {
                val response = p1 as LiveResponse
                val r = (receiver as LiveRepositoryImpl)
                val liveFirstWatch = response.isLiveFirstWatch
                val firstLiveViewThresholdMillis = response.firstLiveViewThresholdMillis
                val watchState = r.liveWatchStore.watchState
                // Atomically replace the state unless it is already marked as watched.
                if (watchState.value != WatchState.AlreadyWatched) {
                    // Each retry re-reads the value, so a change by another thread between the
                    // read and compareAndSet makes the loop try again, and seeing AlreadyWatched
                    // stops it without writing. Example: current FirstWatch, isLiveFirstWatch
                    // false gives AlreadyWatched; isLiveFirstWatch true with threshold 5000 gives
                    // FirstWatch(5000).
                    do {
                        val current = watchState.value
                        if (current == WatchState.AlreadyWatched) break
                    } while (!watchState.compareAndSet(
                            current,
                            if (liveFirstWatch) WatchState.FirstWatch(firstLiveViewThresholdMillis) else WatchState.AlreadyWatched
                        )
                    )
                }
            }
            7 -> {
                val entity = p1 as HighlightEntity
                // The Highlight is built straight from the entity's five fields in constructor
                // order, without going through the receiver.
                return Highlight(entity.highlightSeq, entity.start, entity.end, entity.published, entity.memo)
            }
            8 -> {
                val item = p1 as ProfileLiveScheduleItem
                val r = (receiver as ProfileContentActions)
                val fragment = SelectorDialogFragment.newSelectorDialog()
                val scheduleId = item.scheduleId
                // Both labels are string resources read through the receiver's context, and both
                // actions are given the same scheduleId.
                val firstLabel = r.context().getString(2132017806)
                fragment.addItem(firstLabel, ActionRunnable(0, r, scheduleId))
                val secondLabel = r.context().getString(2132017795)
                fragment.addItem(ProfileContentActions.styledLabel(secondLabel), MultiCommandFunction(0, r, item.scheduleId))
                // The fragment manager is fetched by invoking the receiver's provider at show
                // time, and the dialog is shown with a null tag.
                fragment.show(r.fragmentManager.invoke(), null)
            }
            9 -> {
                val streamingId = p1 as String
                val r = (receiver as NavControllerWrapper)
                // The destination carries the streaming id, and null is passed as the third
                // argument to safeNavigateDirections.
                safeNavigateDirections(r.navController, StreamingStatisticsDestination(streamingId), null)
            }
            else -> {
                // This branch catches kind 10 and also any number outside 0 to 9, so an unknown
                // kind ends in a Uri cast.
                val uri = p1 as Uri
                (receiver as TextInputCallbacks).onCoverImageChosen(uri)
            }
        }
        // Every branch that did not return earlier yields Unit.
        return Unit
    }
}
