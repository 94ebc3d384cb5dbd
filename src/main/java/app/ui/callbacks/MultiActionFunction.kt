/*
 * Implements one function-typed callback whose work is chosen by an action code, casting the two
 * captured values and the invoked argument to whatever that code needs. Codes 0, 2, 6 and the
 * default perform a side effect and return Unit. Codes 1, 4 and 5 return what their calls build,
 * for the caller to subscribe to or chain. Code 3 returns the DAO insert's result. A captured
 * value of the wrong type throws ClassCastException at invoke time.
 */
package app.ui.callbacks

import app.auth5.TokenInfo
import app.raldanix.SwitchedMapper
import app.feed3.CommentRepositoryImpl
import app.feed3.KeywordRepository
import app.feed3.LiveRepositoryImpl
import app.dialog3.WebFlowManager
import app.live.ui.ActionRouter
import app.lazy.factory.DialogResSupplier
import app.compose.TimestampResourceProvider
import app.usecase.CreateReservation
import dialog.ConfirmDialogBuilder
import app.listeners.LimitQuantityForwarder
import app.util.BooleanUtils
import io.reactivex.rxjava3.core.Completable
import show.grip.presentation.shared.view.LimitQuantityView
import presentation.torvadex.ContentDispatchLambda
import show.grip.presentation.web.dialog.DialogScaleType
import show.grip.presentation.web.fullscreen.WebFlowViewModel
import show.grip.presentation.myhistory.productlist.HistoryOfProductListFragment
import show.grip.domain.model.AlertCartAddedWebCallbackData
import show.grip.domain.model.PlayType
import show.grip.data.api.responses.CommentListResponse
import show.grip.data.api.responses.KeywordResultResponse
import show.grip.data.database.entities.KeywordEntity
import live.grip.presentation.signup.viewmodel.GripLiveSignUpBrowserViewModel
import live.grip.domain.web.bridge.model.message.GripLiveWebMessageModel
import upload.UploadResultData
import web.dialog.args.WebNodeDialogFragmentArgs
import auth.signin.SignInRunnable
import auth.signin.SignUpRunnable
import token.datastore.ButtonTextSupplier

class MultiActionFunction(val action: Int, val primary: Any?, val secondary: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        val first = primary
        val second = secondary

        return when (action) {
            0 -> {
                // hasStock is true only when the latest quantity state exists and its stock count
                // is nonzero; a missing state yields null, which BooleanUtils.isTrue turns into
                // false. Example: stockCount 0 gives false, and stockCount 5 gives true.
                val hasStock = (second as LimitQuantityView).quantityState.latest.get()?.run { stockCount != 0 }.let { BooleanUtils.isTrue(it) }
                (first as LimitQuantityForwarder).owner.onLimitQuantityClick(hasStock)
                Unit
            }
            1 -> {
                val tokenInfo = value as TokenInfo
                // A logged-in token yields the launch check's completion followed by the sign-in
                // runnable, otherwise a Completable that runs the sign-up runnable; either
                // runnable runs only once the returned Completable is subscribed.
                if (tokenInfo.isLoggedIn()) {
                    val launchChecker = (first as GripLiveSignUpBrowserViewModel).launch
                    // ignoreElement drops the launch result, so only its completion triggers
                    // sign-in.
                    launchChecker.execute().ignoreElement()
                        .doOnComplete(SignInRunnable(first, tokenInfo, second as GripLiveWebMessageModel.RequestSignIn))
                } else {
                    Completable.fromAction(
                        SignUpRunnable(first as GripLiveSignUpBrowserViewModel, tokenInfo, second as GripLiveWebMessageModel.RequestSignIn)
                    )
                }
            }
            2 -> {
                // Saves the fetched comment page under the captured play type, then returns Unit.
                val body = value as CommentListResponse
                (first as CommentRepositoryImpl).saveCommentPage(second as PlayType, body, false)
                Unit
            }
            3 -> {
                val result = value as KeywordResultResponse

                val keywordEntryDao = (first as KeywordRepository).keywordEntryDao
                // Stores the keyword with the response's sequence, the captured keyword text, the
                // current time in milliseconds, and 0 as the last field.
                keywordEntryDao.insertKeyword(
                    KeywordEntity(
                        result.keywordSeq,
                        second as String,
                        System.currentTimeMillis(),
                        0
                    )
                )
            }
            4 -> {
                val userId = value as String
                val liveRepositoryImpl = first as LiveRepositoryImpl
                val playId = second as String

                // Each live entity emission for the captured play id switches to a new inner
                // stream built from the play id and user id, dropping the previous inner stream,
                // before the final mapping.
                liveRepositoryImpl.observeLiveEntity(playId)
                    .switchMap(ContentDispatchLambda(4, playId, userId))
                    .map(SwitchedMapper(13))
            }
            5 -> {
                val path = value as UploadResultData
                val param = second as CreateReservation.Param

                (first as CreateReservation).reservationRepository
                    .createPlaylist(
                        startAt = param.start,
                        title = param.title,
                        thumbnailUrl = path.path,
                        saleableProductIds = param.saleableProductIds
                    )
            }
            6 -> {
                // Configures the passed builder in place, with a confirm action that routes using
                // the captured fragment and string.
                val builder = value as ConfirmDialogBuilder
                builder.title(DialogResSupplier(3))
                builder.message(TimestampResourceProvider(3))
                builder.negativeButton(ButtonTextSupplier(4), false)
                builder.confirmAction(ActionRouter(2, first as HistoryOfProductListFragment, second as String))
                Unit
            }
            else -> {
                val param = value as AlertCartAddedWebCallbackData.Param

                (first as WebFlowViewModel).loadingEvents.postValue(
                    WebNodeDialogFragmentArgs(
                        nodeId = (second as WebFlowManager.WebFlowNode).groupId,
                        url = param.url,
                        scaleType = DialogScaleType.from(param.type),
                        isTopPadding = param.useTopPadding,
                        shouldAddMediatorSource = true
                    )
                )
                Unit
            }
        }
    }
}
