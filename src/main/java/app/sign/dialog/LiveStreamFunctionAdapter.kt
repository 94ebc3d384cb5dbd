/*
 * Wraps ten single-argument method calls as one Kotlin function reference. actionType chooses
 * which receiver method invoke calls. The owner class, method name and JVM descriptor passed to
 * FunctionReferenceImpl describe that same method for reflection. Typed secondary constructors fix
 * the code for a known receiver type, while the generic (receiver, actionType) constructor looks
 * up the metadata in the companion helpers. Void targets return Unit, and codes 2 and 9 return the
 * callee's result.
 */
package app.sign.dialog

import app.data.dao.UserEntryDao
import comment.list.CommentListViewModel
import createstreaming.CreateStreamingUiRenderer
import kotlin.jvm.internal.FunctionReferenceImpl
import stream.model.GripLiveStreamingModel
import live.grip.presentation.openurl.model.GripLiveOpenUrlUiState
import live.grip.presentation.streamer.create.model.GripLiveCreateStreamingUiState
import livedata.EventLiveData
import moredialog.ShortsMoreDialogViewEventReceiver
import networkcheck.NetworkCheckDialogShower
import app.markers.OpenUrlBindingHolder
import productsearch.ProductSearchPresenter
import show.grip.data.database.entities.UserEntryEntity
import show.grip.domain.model.ScheduleEntry
import show.grip.presentation.galnoto.GalnoToViewModel
import live.streaming.usecase.StreamingDetailCombiner

/**
 * 여러 메서드 참조를 actionType으로 구분해 하나로 묶은 함수 참조.
 */
class LiveStreamFunctionAdapter private constructor(
    val actionType: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
) : FunctionReferenceImpl(1, boundReceiver, owner, name, signature, 0), (Any?) -> Any? {

    /**
     * Fixes code 1, whose invoke branch casts the argument to UserEntryEntity and calls upsert on
     * this dao.
     */
    constructor(userEntryDao: UserEntryDao) : this(
        1,
        userEntryDao,
        UserEntryDao::class.java,
        "upsert",
        "upsert(Lshow/grip/data/database/entities/UserEntryEntity;)V",
    )

    constructor(renderer: CreateStreamingUiRenderer) : this(
        3,
        renderer,
        CreateStreamingUiRenderer::class.java,
        "onChanged",
        "onChanged(Llive/grip/presentation/streamer/create/model/GripLiveCreateStreamingUiState;)V",
    )

    /**
     * The metadata helpers know only codes 2, 4, 5, 6 and 9. Any other code, 0 included, gets the
     * onMoreUnblockClicked entry.
     */
    constructor(receiver: Any?, actionType: Int) : this(
        actionType,
        receiver,
        ownerOf(actionType),
        nameOf(actionType),
        signatureOf(actionType),
    )

    constructor(bindingHolder: OpenUrlBindingHolder) : this(
        7,
        bindingHolder,
        OpenUrlBindingHolder::class.java,
        "onChanged",
        "onChanged(Llive/grip/presentation/openurl/model/GripLiveOpenUrlUiState;)V",
    )

    constructor(dialogShower: NetworkCheckDialogShower) : this(
        8,
        dialogShower,
        NetworkCheckDialogShower::class.java,
        "showNetworkCheckResultDialog",
        "showNetworkCheckResultDialog(Z)V",
    )

    /**
     * The suppression covers the unchecked generic casts in branches 4 and 6.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(p1: Any?): Any? {
        // Each branch casts receiver and p1 to the types its method takes, so a wrong argument
        // throws ClassCastException. Code 9 and any unmatched code end in the last branch.
        return when (actionType) {
            0 -> {
                (receiver as ShortsMoreDialogViewEventReceiver).onMoreUnblockClicked(p1 as String)
                Unit
            }

            1 -> {
                (receiver as UserEntryDao).upsert(p1 as UserEntryEntity)
                Unit
            }

            // Returns the Flowable from mergeStreamingAndStreamer instead of Unit, which matches
            // the return type in the descriptor from signatureOf.
            2 -> (receiver as StreamingDetailCombiner).mergeStreamingAndStreamer(
                p1 as GripLiveStreamingModel,
            )

            3 -> {
                (receiver as CreateStreamingUiRenderer).onChanged(p1 as GripLiveCreateStreamingUiState)
                Unit
            }

            // The nullable cast lets p1 be null here, which passes a null ScheduleEntry to
            // postValue.
            4 -> {
                (receiver as EventLiveData<ScheduleEntry?>).postValue(p1 as ScheduleEntry?)
                Unit
            }

            5 -> {
                (receiver as GalnoToViewModel).handleError(p1 as Throwable)
                Unit
            }

            6 -> {
                (receiver as ProductSearchPresenter).onFoundProducts(p1 as List<Nothing>)
                Unit
            }

            7 -> {
                (receiver as OpenUrlBindingHolder).onChanged(p1 as GripLiveOpenUrlUiState)
                Unit
            }

            8 -> {
                (receiver as NetworkCheckDialogShower).showNetworkCheckResultDialog(p1 as Boolean)
                Unit
            }

            else -> (receiver as CommentListViewModel).indexOfComment((p1 as Number).toLong())
        }
    }

    /**
     * These are lookup tables for the generic constructor. The three functions must agree code by
     * code, so adding a code means editing all three and invoke.
     */
    companion object {
        private fun ownerOf(actionType: Int): Class<*> {
            return when (actionType) {
                2 -> StreamingDetailCombiner::class.java
                4 -> EventLiveData::class.java
                5 -> GalnoToViewModel::class.java
                6 -> ProductSearchPresenter::class.java
                9 -> CommentListViewModel::class.java
                else -> ShortsMoreDialogViewEventReceiver::class.java
            }
        }

        private fun nameOf(actionType: Int): String {
            return when (actionType) {
                2 -> "mergeStreamingAndStreamer"
                4 -> "postValue"
                5 -> "handleError"
                6 -> "onFoundProducts"
                9 -> "indexOfComment"
                else -> "onMoreUnblockClicked"
            }
        }

        /**
         * The descriptors use JVM form: parameter types inside the parentheses, then the return
         * type.
         */
        private fun signatureOf(actionType: Int): String {
            return when (actionType) {
                2 -> "mergeStreamingAndStreamer(Llive/grip/domain/streamer/model/GripLiveStreamingModel;)Lio/reactivex/Flowable;"
                4 -> "postValue(Ljava/lang/Object;)V"
                5 -> "handleError(Ljava/lang/Throwable;)V"
                6 -> "onFoundProducts(Ljava/util/List;)V"
                9 -> "indexOfComment(J)Lio/reactivex/Single;"
                else -> "onMoreUnblockClicked(Ljava/lang/String;)V"
            }
        }
    }
}
