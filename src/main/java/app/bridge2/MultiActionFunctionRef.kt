package app.bridge2

import android.net.Uri
import app.data.dao.BannerEntryDao
import co.dalleno.android.streamer.model.ErrorState
import comment.list.CommentListViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import stream.permission.GripLiveStreamerPermissionUiState
import show.grip.presentation.galnoto.GalnoToViewModel
import livelog.LiveCastLogger
import permission.StreamerPermissionViewModel
import show.grip.data.database.entities.BannerEntryEntity
import show.grip.presentation.createreservation.CreateReservationViewModel
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment

/**
 * MultiActionFunctionRef - A function reference to a one-argument method of one of several receivers.
 *
 * [methodId] selects which method is referenced.
 */
class MultiActionFunctionRef : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * The method ID of the referenced function.
     */
    val methodId: Int

    /**
     * Wraps a `BannerEntryDao.upsert(BannerEntryEntity)` method reference.
     */
    constructor(receiver: BannerEntryDao) : super(
        1, receiver, BannerEntryDao::class.java, "upsert",
        "upsert(Lshow/grip/data/database/entities/BannerEntryEntity;)V", 0
    ) {
        // Constructor ids are 0, 1, 3 and 6, and the generic constructor covers 2, 4 and 5, so
        // each branch of invoke has one way in.
        methodId = 0
    }

    /**
     * Wraps a `StreamerPermissionViewModel.onChanged(GripLiveStreamerPermissionUiState)` method reference.
     */
    constructor(receiver: StreamerPermissionViewModel) : super(
        1, receiver, StreamerPermissionViewModel::class.java, "onChanged",
        "onChanged(Llive/grip/presentation/streamer/permission/model/GripLiveStreamerPermissionUiState;)V", 0
    ) {
        methodId = 3
    }

    /**
     * Wraps a `LiveCastLogger.sendStreamerViewErrorStateLog(ErrorState)` method reference.
     */
    constructor(receiver: LiveCastLogger) : super(
        1, receiver, LiveCastLogger::class.java, "sendStreamerViewErrorStateLog",
        "sendStreamerViewErrorStateLog(Lco/dalleno/android/streamer/model/ErrorState;)V", 0
    ) {
        methodId = 1
    }

    /**
     * Constructs a reference wrapper for the given receiver and method ID.
     * @param receiverObj the method receiver object
     * @param methodId the method ID
     */
    constructor(receiverObj: Any?, methodId: Int) : super(
        1,
        receiverObj,
        when (methodId) {
            // Ids 4 and 5 return Rx values, and every other id, including 2, is described as
            // CaptureBelteFenFragment.showCanAddImageDialog to match invoke branch 2.
            4 -> GalnoToViewModel::class.java
            5 -> CommentListViewModel::class.java
            else -> CaptureBelteFenFragment::class.java
        },
        when (methodId) {
            4 -> "sendMessage"
            5 -> "indexOfComment"
            else -> "showCanAddImageDialog"
        },
        when (methodId) {
            4 -> "sendMessage(Ljava/lang/String;)Lio/reactivex/Completable;"
            5 -> "indexOfComment(J)Lio/reactivex/Single;"
            else -> "showCanAddImageDialog(Ljava/util/List;)V"
        },
        0
    ) {
        this.methodId = methodId
    }

    /**
     * Wraps a `CreateReservationViewModel.onReservationCoverImageSelected(Uri)` method reference.
     */
    constructor(receiver: CreateReservationViewModel) : super(
        1, receiver, CreateReservationViewModel::class.java, "onReservationCoverImageSelected",
        "onReservationCoverImageSelected(Landroid/net/Uri;)V", 0
    ) {
        // Id 6 reaches only the else branch, which casts p1 to Uri.
        methodId = 6
    }

    /**
     * Receives the single argument of the referenced function.
     * @param p1 the argument passed to the function
     * @return the result of the function, or [Unit] if the function returns nothing
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // The receiver and argument casts fail at call time when the id and the receiver disagree,
        // since nothing checks them at construction.
        when (methodId) {
            0 -> {
                (receiver as BannerEntryDao).upsert(p1 as BannerEntryEntity)
                return Unit
            }
            1 -> {
                val errorState: ErrorState = p1 as ErrorState
                val logger: LiveCastLogger = receiver as LiveCastLogger

                logger.sendStreamerViewErrorStateLog(errorState)
                return Unit
            }
            2 -> {
                // List<Nothing> only satisfies the parameter type. Erasure means the elements are
                // not checked here.
                val list = p1 as List<Nothing>
                (receiver as CaptureBelteFenFragment).showCanAddImageDialog(list)
                return Unit
            }
            3 -> {
                val uiState: GripLiveStreamerPermissionUiState = p1 as GripLiveStreamerPermissionUiState
                val permissionViewModel: StreamerPermissionViewModel = receiver as StreamerPermissionViewModel

                permissionViewModel.onChanged(uiState)
                return Unit
            }
            4 -> {
                val message = p1 as String
                // The Completable is returned without being subscribed, so the message is sent
                // only when the caller subscribes.
                return (receiver as GalnoToViewModel).sendMessage(message)
            }
            5 -> {
                // Number is accepted so a boxed Int or Long both widen to the primitive long that
                // the signature describes, for example 5000 becomes 5000L.
                val positionMs = (p1 as Number).toLong()
                // The Single is returned unsubscribed, and the lookup runs when the caller
                // subscribes.
                return (receiver as CommentListViewModel).indexOfComment(positionMs)
            }
            else -> {
                (receiver as CreateReservationViewModel).onReservationCoverImageSelected(p1 as Uri)
                return Unit
            }
        }
    }
}
