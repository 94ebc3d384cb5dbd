/*
 * Binds a receiver to one of several one-argument methods and exposes the call as a Kotlin
 * Function1, so it can be passed wherever a function value is expected. Each constructor sets a
 * kind, and the superclass gets the matching owner class, method name and JVM signature. invoke
 * switches on that same kind, casts receiver and argument to the branch's types, and then either
 * runs a side effect and returns Unit or returns the method's result.
 */
package app.presenter.tasks

import activityresult.ActivityResultRequest
import adapters.RxFunctionAdapter
import android.content.Intent
import android.net.Uri
import app.adapter2.TextInputCallbacks
import app.data.dao.ProductEntryDao
import app.mapper.GalnoToMapper
import app.mapper.VodViewMapper
import booster.domain.BoosterRankingItem
import capture.ImageCaptureHandler
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileNavigatorViewModel
import app.live.ref.FunctionDispatchAdapter
import errors.BaseErrorHandler
import errors.DefaultErrorHandler
import io.reactivex.Maybe
import kotlin.jvm.internal.FunctionReferenceImpl
import live.grip.presentation.streamer.update.viewmodel.GripLiveUpdateStreamingViewModel
import live.viewmodel2.LiveViewModel
import timber.log.Timber as Logger
import androidx.lifecycle.MediatorLiveData as ObservableValue
import ranking.state.RankingEntry
import ranking.state.RankingUiState
import show.grip.data.database.entities.ProductEntryEntity
import show.grip.data.database.views.GalnoToView
import show.grip.data.database.views.VodView
import show.grip.presentation.search.result.user.SearchUserViewModel

/**
 * Bound one-argument function reference; [kind] selects the target method on the receiver.
 */
class ReceiverFunction : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Set once at construction and read by every branch of invoke, so it must match the receiver's
     * real type or the casts there throw ClassCastException.
     */
    val kind: Int

    /**
     * Always kind 3: the handler's handleError gets the Throwable argument.
     */
    constructor(handler: DefaultErrorHandler) : super(
        1,
        handler,
        BaseErrorHandler::class.java,
        "handleError",
        "handleError(Ljava/lang/Throwable;)V",
        0,
    ) {
        kind = 3
    }

    /**
     * Three parallel when blocks pick owner, name and signature from kind. Any kind not listed,
     * including 0, falls to the RankingViewModel entries, so these blocks must stay in step with
     * each other and with invoke.
     */
    constructor(receiver: Any?, kind: Int) : super(
        1,
        receiver,
        when (kind) {
            1 -> ProductEntryDao::class.java
            2 -> ObservableValue::class.java
            4 -> LiveViewModel::class.java
            5 -> ImageCaptureHandler::class.java
            6 -> GalnoToMapper::class.java
            7 -> VodViewMapper::class.java
            8 -> SearchUserViewModel::class.java
            9 -> ProfileNavigatorViewModel::class.java
            else -> RankingViewModel::class.java
        },
        when (kind) {
            1 -> "upsert"
            2 -> "postValue"
            4 -> "handleError"
            5 -> "onCameraPermissionResult"
            6 -> "map"
            7 -> "map"
            8 -> "handleError"
            9 -> "setImageViewer"
            else -> "updateRankingItem"
        },
        when (kind) {
            // These are JVM descriptors: V is a void return, Z a boolean parameter, and L...; an
            // object type.
            1 -> "upsert(Lshow/grip/data/database/entities/ProductEntryEntity;)V"
            2 -> "postValue(Ljava/lang/Object;)V"
            4 -> "handleError(Ljava/lang/Throwable;)V"
            5 -> "onCameraPermissionResult(Z)Lio/reactivex/Maybe;"
            6 -> "map(Lshow/grip/data/database/views/GalnoToView;)Lshow/grip/domain/model/GalnoTo;"
            7 -> "map(Lshow/grip/data/database/views/VodView;)Lshow/grip/domain/model/Vod;"
            8 -> "handleError(Ljava/lang/Throwable;)V"
            9 -> "setImageViewer(Ljava/lang/String;)V"
            else -> "updateRankingItem(Ljava/util/List;)V"
        },
        0,
    ) {
        this.kind = kind
    }

    constructor(model: GripLiveUpdateStreamingViewModel) : super(
        1,
        model,
        TextInputCallbacks::class.java,
        "onCoverImageChosen",
        "onCoverImageChosen(Landroid/net/Uri;)V",
        0,
    ) {
        kind = 10
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        // Kinds 0 through 9 each have their own branch. The else branch serves kind 10 and any
        // other value, casting to TextInputCallbacks and Uri.
        when (kind) {
            0 -> {
                val viewModel = receiver as RankingViewModel
                // Each item keeps its id, name, rank and score and is tagged RANKING; an empty
                // list still posts Loaded, with no entries.
                val entries = (arg as List<BoosterRankingItem>).map { model ->
                    RankingEntry(model.id, model.name, model.rank, model.score, RankingEntry.Type.RANKING)
                }
                // postValue hands the state to the main thread, so this branch may run on a
                // background scheduler.
                viewModel.state.postValue(RankingUiState.Loaded(entries))
                return Unit
            }
            1 -> {
                (receiver as ProductEntryDao).upsert(arg as ProductEntryEntity)
                return Unit
            }
            2 -> {
                (receiver as ObservableValue<Long?>).postValue(arg as Long?)
                return Unit
            }
            3 -> {
                (receiver as BaseErrorHandler).handleError(arg as Throwable)
                return Unit
            }
            4 -> {
                (receiver as LiveViewModel).handleError(arg as Throwable)
                return Unit
            }
            5 -> {
                val isGranted = arg as Boolean
                val handler = receiver as ImageCaptureHandler
                val result: Maybe<*>
                // A denied permission is only logged, and subscribers get an empty Maybe rather
                // than an error.
                if (!isGranted) {
                    Logger.tag("ImageCapture")
                    Logger.d("onCameraPermissionResult isGranted=false")
                    result = Maybe.empty<Any>()
                } else {
                    val request = ActivityResultRequest(handler.context)
                    val uri = handler.createOutputUri()
                    // The output extra carries the URI from createOutputUri for the capture
                    // result; the chooser lets the user pick the handling app.
                    val intent = Intent("android.media.action.IMAGE_CAPTURE").putExtra("output", uri)
                    val chooser = Intent.createChooser(intent, "Select source")
                    // The activity result becomes a Maybe through an adapter bound to the same
                    // handler.
                    result = request.startForResult(chooser)
                        .flatMapMaybe(RxFunctionAdapter(20, FunctionDispatchAdapter(handler, 7)))
                }
                return result
            }
            // Kinds 6 and 7 return the mapped domain object instead of Unit.
            6 -> return (receiver as GalnoToMapper).map(arg as GalnoToView)
            7 -> return (receiver as VodViewMapper).map(arg as VodView)
            // Logs under the SearchUserViewModel tag, then shows the converter's message through
            // the view model's sink.
            8 -> {
                val error = arg as Throwable
                val viewModel = receiver as SearchUserViewModel
                Logger.tag("SearchUserViewModel")
                Logger.e(error)
                val message = viewModel.errorMessageConverter.getErrorMessage(error)
                viewModel.brabeLia.show(message)
                return Unit
            }
            9 -> {
                // The single URL becomes a one-element list, opened at index 0.
                val imageUrl = arg as String
                (receiver as ProfileNavigatorViewModel).showImageViewer(0, listOf(imageUrl))
                return Unit
            }
            else -> {
                (receiver as TextInputCallbacks).onCoverImageChosen(arg as Uri)
                return Unit
            }
        }
    }
}
