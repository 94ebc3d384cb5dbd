package app.bridge2

import app.data.dao.BannerEntryDao
import app.galnoto.viewmodel.GalnoToOverlayViewModel
import co.dalleno.android.streamer.model.State
import comment.list.CommentListViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import livelog.LiveCastLogger
import show.grip.data.database.entities.BannerEntryEntity
import app.model7.SearchQuery
import show.grip.presentation.search.result.SearchResultViewModel

/**
 * StreamerStateFunctionRef - A function reference to a one-argument method of one of several receivers.
 *
 * [methodId] selects which method is referenced.
 */
class StreamerStateFunctionRef : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * The method ID of the referenced function.
     */
    val methodId: Int

    /**
     * Wraps a `LiveCastLogger.sendStreamerViewStateLog(State)` method reference.
     */
    constructor(receiver: LiveCastLogger) : super(
        1, receiver, LiveCastLogger::class.java, "sendStreamerViewStateLog",
        "sendStreamerViewStateLog(Lco/dalleno/android/streamer/model/State;)V", 0
    ) {
        // The id must match the branch in invoke that casts the receiver to LiveCastLogger; the
        // receiver type and the id are fixed together here.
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
            // The class, name and signature passed to the superclass must name the same method
            // that invoke runs for this id, because reference equality and reflection read these
            // values rather than the dispatch below.
            2 -> SearchResultViewModel::class.java
            3 -> GalnoToOverlayViewModel::class.java
            else -> BannerEntryDao::class.java
        },
        when (methodId) {
            2 -> "onRelatedQueryItemClicked"
            3 -> "areAllTrue"
            else -> "upsert"
        },
        when (methodId) {
            2 -> "onRelatedQueryItemClicked(Lapp/model7/SearchQuery;)V"
            3 -> "areAllTrue(Lkotlin/Pair;)Z"
            else -> "upsert(Lshow/grip/data/database/entities/BannerEntryEntity;)V"
        },
        0
    ) {
        // Ids 2 and 3 pick the view model branches in invoke, and any other id gets BannerEntryDao
        // metadata, which matches branch 0.
        this.methodId = methodId
    }

    /**
     * Wraps a `CommentListViewModel.handleError(Throwable)` method reference.
     */
    constructor(receiver: CommentListViewModel) : super(
        1, receiver, CommentListViewModel::class.java, "handleError", "handleError(Ljava/lang/Throwable;)V", 0
    ) {
        // Id 4 falls to the else branch in invoke, so handleError is reached by exclusion rather
        // than by an explicit match.
        methodId = 4
    }

    /**
     * Receives the single argument of the referenced function.
     * @param p1 the argument passed to the function
     * @return the result of the function, or [Unit] if the function returns nothing
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Each branch casts both the receiver and p1. A wrong argument type, or a null p1 for a
        // non-null parameter, throws ClassCastException or NullPointerException here instead of
        // being ignored.
        when (methodId) {
            0 -> {
                (receiver as BannerEntryDao).upsert(p1 as BannerEntryEntity)
                // Methods that return nothing still yield Unit, as a Function1 result is expected.
                return Unit
            }
            1 -> {
                val state: State = p1 as State
                val logger: LiveCastLogger = receiver as LiveCastLogger

                logger.sendStreamerViewStateLog(state)
                return Unit
            }
            2 -> {
                val searchQuery = p1 as SearchQuery
                (receiver as SearchResultViewModel).onRelatedQueryItemClicked(searchQuery)
                return Unit
            }
            3 -> {
                // The cast is unchecked because of erasure, so a Pair holding non-Boolean values
                // passes here and fails only where areAllTrue reads them.
                val pair: Pair<Boolean, Boolean> = p1 as Pair<Boolean, Boolean>
                // This is the only branch here whose result is the callee's own return value, a
                // Boolean.
                return (receiver as GalnoToOverlayViewModel).areAllTrue(pair)
            }
            else -> {
                (receiver as CommentListViewModel).handleError(p1 as Throwable)
                return Unit
            }
        }
    }
}
