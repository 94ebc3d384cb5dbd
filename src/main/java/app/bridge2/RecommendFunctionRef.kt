/*
 * Wraps one of eight one-argument methods on different receivers as a single Function1, with
 * methodId choosing the method. Each constructor passes arity 1, the receiver, the owning class,
 * the method name and its JVM signature to FunctionReferenceImpl, then sets methodId. invoke
 * switches on methodId, casts the stored receiver and the argument to the expected types, and
 * calls the method. Methods without a result yield Unit, while the mapper and the comment lookup
 * pass their results back.
 */
package app.bridge2

import android.net.Uri
import app.data.dao.RecommendUserEntryDao
import app.mapper.MyUserEntityMapper
import co.dalleno.inapp.billing.InAppBilling
import co.dalleno.inapp.billing.api.BillingConnection
import co.dalleno.user.data.local.source.model.MyUserEntity
import comment.list.CommentListViewModel
import app.main.navigation.ContentActionViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import livelog.LiveCastLogger
import show.grip.data.database.entities.RecommendUserEntryEntity
import app.model7.LiveState
import app.model7.SearchQuery
import show.grip.presentation.createreservation.CreateReservationViewModel
import show.grip.presentation.search.result.SearchResultViewModel

/**
 * RecommendFunctionRef - A function reference to a one-argument method of one of several receivers.
 *
 * [methodId] selects which method is referenced.
 */
class RecommendFunctionRef : FunctionReferenceImpl, Function1<Any?, Any?> {
    /** The method ID of the referenced function.  */
    val methodId: Int

    /**
     * Wraps a `RecommendUserEntryDao.upsert(RecommendUserEntryEntity)` method reference.
     */
    constructor(receiver: RecommendUserEntryDao) : super(
        1, receiver, RecommendUserEntryDao::class.java, "upsert",
        "upsert(Lshow/grip/data/database/entities/RecommendUserEntryEntity;)V", 0
    ) {
        // Id 0 selects the upsert branch in invoke.
        methodId = 0
    }

    /**
     * Wraps a `LiveCastLogger.sendGalnoToStateLog(LiveState)` method reference.
     */
    constructor(receiver: LiveCastLogger) : super(
        1, receiver, LiveCastLogger::class.java, "sendGalnoToStateLog",
        "sendGalnoToStateLog(Lshow/grip/domain/model/LiveState;)V", 0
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
            // Ids 3 to 6 each have their own owner, name and signature; any other id, including 2,
            // is described as InAppBilling.onConnected, which matches invoke branch 2.
            3 -> SearchResultViewModel::class.java
            4 -> MyUserEntityMapper::class.java
            5 -> ContentActionViewModel::class.java
            6 -> CommentListViewModel::class.java
            else -> InAppBilling::class.java
        },
        when (methodId) {
            3 -> "sendImpressionLogs"
            4 -> "map"
            5 -> "handleError"
            6 -> "indexOfComment"
            else -> "onConnected"
        },
        when (methodId) {
            3 -> "sendImpressionLogs(Ljava/util/List;)V"
            // The signature declares an AuthUser result, which invoke branch 4 returns unchanged.
            4 -> "map(Lco/dalleno/user/data/local/source/model/MyUserEntity;)Lshow/grip/domain/model/AuthUser;"
            5 -> "handleError(Ljava/lang/Throwable;)V"
            6 -> "indexOfComment(J)Lio/reactivex/Single;"
            else -> "onConnected(Lco/dalleno/inapp/billing/api/BillingConnection;)V"
        },
        0
    ) {
        // invoke reads this id on every call, so it must agree with the receiver passed in.
        this.methodId = methodId
    }

    /**
     * Wraps a `CreateReservationViewModel.onReservationCoverImageSelected(Uri)` method reference.
     */
    constructor(receiver: CreateReservationViewModel) : super(
        1, receiver, CreateReservationViewModel::class.java, "onReservationCoverImageSelected",
        "onReservationCoverImageSelected(Landroid/net/Uri;)V", 0
    ) {
        // Id 7 has no explicit branch in invoke; it reaches the else branch there.
        methodId = 7
    }

    /**
     * Receives the single argument of the referenced function.
     * @param p1 the argument passed to the function
     * @return the result of the function, or [Unit] if the function returns nothing
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // A receiver or argument of the wrong type makes the matching cast throw before any method
        // runs.
        when (methodId) {
            0 -> {
                (receiver as RecommendUserEntryDao).upsert(p1 as RecommendUserEntryEntity)
                // Returning Unit gives methods without a result a non-null value to return as a
                // Function1.
                return Unit
            }
            1 -> {
                val liveState: LiveState = p1 as LiveState
                val logger: LiveCastLogger = receiver as LiveCastLogger

                logger.sendGalnoToStateLog(liveState)
                return Unit
            }
            2 -> {
                // A null p1 fails this cast to a non-null type and throws.
                val connection: BillingConnection = p1 as BillingConnection
                val inAppBilling: InAppBilling = receiver as InAppBilling

                inAppBilling.onConnected(connection)
                return Unit
            }
            3 -> {
                // The element type is unchecked, so only the List itself is verified at this
                // point.
                val searchQueries = p1 as List<SearchQuery>
                (receiver as SearchResultViewModel).sendImpressionLogs(searchQueries)
                return Unit
            }
            4 -> {
                val myUserEntity = p1 as MyUserEntity
                return (receiver as MyUserEntityMapper).map(myUserEntity)
            }
            5 -> {
                val throwable = p1 as Throwable
                (receiver as ContentActionViewModel).handleError(throwable)
                return Unit
            }
            6 -> {
                // Any Number works here: for example, an Int 1500 becomes 1500L, which matches the
                // J parameter in the signature.
                val positionMs = (p1 as Number).toLong()
                // The Single is returned without being subscribed; the caller decides when it
                // runs.
                return (receiver as CommentListViewModel).indexOfComment(positionMs)
            }
            else -> {
                (receiver as CreateReservationViewModel).onReservationCoverImageSelected(p1 as Uri)
                return Unit
            }
        }
    }
}
