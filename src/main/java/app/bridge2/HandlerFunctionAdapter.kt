/*
 * Packs eleven one-argument operations into a single Function1 built on FunctionReferenceImpl.
 * They are error handlers on several view models, a notification-entry upsert, a LiveView mapper,
 * a disconnect-warning dialog, a store-dialog state observer and a toast. Each constructor passes
 * the receiver, owner class, member name and JVM signature to the base class and fixes a kind
 * code. invoke switches on that code, casts the input and the receiver, and runs the matching
 * body. Kinds 3, 5, 7, 8, 9 and 10 have dedicated constructors, while 0, 1, 2, 4 and 6 go through
 * the generic one, whose three when blocks must list the same codes as invoke.
 */
package app.bridge2

import app.data.dao.NotiEntryHandler
import app.booster2.SendBoosterViewModel
import app.common2.hideOnUserStayPauseFragmentManager
import app.common2.setProgressVisible
import dialog.commonConfirmDialog
import app.mapper.LiveViewMapper
import store.dialog.binding.StoreDialogBindings
import live.viewmodel2.LiveViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import following.FollowingUserListViewModelImpl
import live.grip.presentation.streamer.store.model.GripLiveStoreUiState
import schedule.list.ScheduleListFunction
import show.grip.data.database.entities.NotiEntryEntity
import show.grip.data.database.views.LiveView
import show.grip.presentation.loginmanage.LoginManageFragment
import show.grip.presentation.followinguserlist.FollowingUserListViewModel
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.myhistory.productlist.HistoryOfProductListViewModel
import show.grip.presentation.search.result.review.SearchReviewViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class HandlerFunctionAdapter : FunctionReferenceImpl, Function1<Any?, Any> {
    // Selects which bound function reference this instance stands for.
    @JvmField
    val kind: Int

    constructor(viewModel: LiveViewModel) : super(
        1,
        viewModel,
        LiveViewModel::class.java, "handleError", "handleError(Ljava/lang/Throwable;)V", 0
    ) {
        kind = 3
    }

    constructor(model: CommonBrabeLiaViewModel) : super(
        1,
        model,
        CommonBrabeLiaViewModel::class.java, "showTopPrimaryToast", "showTopPrimaryToast(Ljava/lang/String;)V", 0
    ) {
        kind = 10
    }

    /**
     * Kinds 1, 2, 4 and 6 select their owners explicitly. Every other value, including 0, falls
     * back to NotiEntryHandler.upsert, which matches branch 0 of invoke.
     */
    constructor(receiver: Any, kind: Int) : super(
        1,
        receiver,
        when (kind) {
            1 -> GalnoToViewModel::class.java
            2 -> SendBoosterViewModel::class.java
            4 -> LiveViewMapper::class.java
            6 -> LoginManageFragment::class.java
            else -> NotiEntryHandler::class.java
        },
        when (kind) {
            1 -> "handleError"
            2 -> "handleError"
            4 -> "map"
            6 -> "showLastDisconnectWarningDialog"
            else -> "upsert"
        },
        when (kind) {
            1 -> "handleError(Ljava/lang/Throwable;)V"
            2 -> "handleError(Ljava/lang/Throwable;)V"
            4 -> "map(Lshow/grip/data/database/views/LiveView;)Lshow/grip/domain/model/Live;"
            6 -> "showLastDisconnectWarningDialog(Ljava/lang/String;)V"
            else -> "upsert(Lshow/grip/data/database/entities/NotiEntryEntity;)V"
        },
        0
    ) {
        this.kind = kind
    }

    /**
     * The recorded member is onChanged, but the kind 9 branch of invoke does the state handling
     * itself rather than calling it.
     */
    constructor(uiState: StoreDialogBindings) : super(
        1,
        uiState,
        StoreDialogBindings::class.java, "onChanged", "onChanged(Llive/grip/presentation/streamer/store/model/GripLiveStoreUiState;)V", 0
    ) {
        kind = 9
    }

    constructor(viewModel: HistoryOfProductListViewModel) : super(
        1,
        viewModel,
        HistoryOfProductListViewModel::class.java, "handleError", "handleError(Ljava/lang/Throwable;)V", 0
    ) {
        kind = 8
    }

    /**
     * The receiver is typed as the implementation, but the owner recorded is the
     * FollowingUserListViewModel interface, and kind 7 in invoke casts to that interface.
     */
    constructor(viewModel: FollowingUserListViewModelImpl) : super(
        1,
        viewModel,
        FollowingUserListViewModel::class.java, "handleError", "handleError(Ljava/lang/Throwable;)V", 0
    ) {
        kind = 7
    }

    constructor(viewModel: SearchReviewViewModel) : super(
        1,
        viewModel,
        SearchReviewViewModel::class.java, "handleError", "handleError(Ljava/lang/Throwable;)V", 0
    ) {
        kind = 5
    }

    /**
     * Every branch with a void signature yields Unit. Only kind 4 returns a real value, the Live
     * produced by the mapper.
     */
    override fun invoke(input: Any?): Any {
        return when (kind) {
            0 -> {
                val entity = input as NotiEntryEntity
                val handler = receiver as NotiEntryHandler
                handler.upsert(entity)
            }
            1 -> {
                val throwable = input as Throwable
                val viewModel = receiver as GalnoToViewModel
                viewModel.handleError(throwable)
            }
            2 -> {
                val throwable = input as Throwable
                val viewModel = receiver as SendBoosterViewModel
                viewModel.handleError(throwable)
            }
            3 -> {
                val throwable = input as Throwable
                val viewModel = receiver as LiveViewModel
                viewModel.handleError(throwable)
            }
            4 -> {
                val liveView = input as LiveView
                val mapper = receiver as LiveViewMapper
                mapper.map(liveView)
            }
            5 -> {
                val throwable = input as Throwable
                val viewModel = receiver as SearchReviewViewModel
                viewModel.handleError(throwable)
            }
            6 -> {
                // The input may be null. It is passed unchanged, together with the fragment and
                // code 3, into a ScheduleListFunction given to commonConfirmDialog on the
                // fragment's hideOnUserStayPauseFragmentManager.
                val argument = input as String?
                val fragment = receiver as LoginManageFragment
                commonConfirmDialog(
                    fragment.hideOnUserStayPauseFragmentManager,
                    null,
                    ScheduleListFunction(3, fragment, argument)
                )
                // The explicit Unit gives this branch a value for the Any return type, because the
                // dialog call is not used as the result.
                Unit
            }
            7 -> {
                val throwable = input as Throwable
                val viewModel = receiver as FollowingUserListViewModel
                viewModel.handleError(throwable)
            }
            8 -> {
                val throwable = input as Throwable
                val viewModel = receiver as HistoryOfProductListViewModel
                viewModel.handleError(throwable)
            }
            9 -> {
                val uiState = input as GripLiveStoreUiState
                val node = receiver as StoreDialogBindings
                // The progress bar follows isDismissing for every state, before any
                // Content2-specific work runs.
                val dismissing = uiState.isDismissing()
                val progressBar = node.binding.invoke().contentLoadingProgressBar
                progressBar.setProgressVisible(dismissing)
                // Only Content2 states carry a page to load and a dismiss flag; other states just
                // update the progress bar.
                if (uiState is GripLiveStoreUiState.Content2) {
                    val data = uiState.nativeArgs
                    // nativeArgs is cleared on the state after being read. If the same state
                    // object is delivered again, data is then null and the page is not reloaded,
                    // while the local copy still holds this delivery's data.
                    if (data != null) {
                        uiState.nativeArgs = null
                    }
                    if (data != null) {
                        // binding is a function, so it is invoked each time to get the current
                        // view binding.
                        node.binding.invoke().webView.load(data)
                    }
                    // Dismissal is checked after the load, so a state that both carries data and
                    // asks to dismiss still issues the load first.
                    if (uiState.shouldDismissDialog) {
                        node.dismissAction.invoke()
                    }
                }
                Unit
            }
            else -> {
                // This branch covers kind 10 and any unrecognised code. A null input fails this
                // non-null cast and throws.
                val label = input as String
                val viewModel = receiver as CommonBrabeLiaViewModel
                viewModel.showTopPrimaryToast(label)
            }
        }
    }
}
