/*
 * Adapts ten unrelated callbacks to one `Function1`: `kind` picks a branch, and each branch casts
 * the call argument, `receiver` and `captured` to the types it needs. The branches set view-model
 * and view state, configure confirm dialogs, filter booster products against billing products, log
 * a search event, update a live room and re-emit a chat message. Branches that only cause side
 * effects return `Unit`; the rest return the mapped list, the repository result or an unsubscribed
 * Rx chain. A `receiver`, `captured` or argument of the wrong type throws `ClassCastException`
 * when the branch runs.
 */
package app.dispatch8

import app.common2.toFlowable
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.binding9.SearchScreenBinding
import app.compose.TimestampResourceProvider
import dialog.ConfirmDialogBuilder
import app.dialog.DialogTextProvider
import app.dispatch5.BadgeMapSupplier
import app.dispatch5.ThemeIdSupplier
import app.dispatch5.StringIdSupplier
import app.live.callbacks.ActionDispatcher
import app.live.ui.DispatchAction
import app.priority.InAppBillingProduct
import app.booster.BoosterProductListItem
import app.ui.binding2.NumberInputBinding
import app.usecase.CreateLiveUseCase
import app.model7.ChatMessage
import app.model7.UserWithContentAndUsersEntry
import app.feed.items.UserCardViewModel
import app.live.adapter.StreamerRepository
import app.search.ArgsHolder
import app.shorts.history.ShortsHistoryPresenter
import storycomment.StoryCommentDialogDelegate
import booster.domain.BoosterProduct
import token.datastore.ConfirmTextSupplier
import upload.UploadResultData
import show.grip.presentation.contentplay.live.view.fragment.LiveFragment
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import show.grip.presentation.search.SearchViewModel
import live.grip.data.streamer.model.response.GripLiveSendMessageResponse
import android.view.View

/**
 * The `receiver` and `captured` pair must match what the chosen `kind` casts them to; any value of
 * `kind` outside 0 to 8 falls to the last branch.
 */
class ActionFunction(val kind: Int, val receiver: Any?, val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? =
        when (kind) {
            // Disables game selection, then asks for the guide to be shown, and returns a `Maybe`
            // built from the first selection state; `gameInputViewOpenedAndSelectEnabled` runs
            // only if that first value is true and the caller subscribes.
            0 -> { val viewModel = receiver as GameAndChatInputViewModel; viewModel.gameSelectEnabledEvent.postValue(false); val holder = captured as GameAndChatInputViewModel.GameSelectionHolder; holder.canShowGuideSubject.onNext(true); holder.gameSelectEnabledState.toFlowable().firstOrError().filter { enabled -> enabled }.doAfterSuccess(viewModel::gameInputViewOpenedAndSelectEnabled) }
            // The search callback fires only while the back button is activated, and it receives
            // the input field's current text.
            1 -> { val binding = receiver as SearchScreenBinding; if (binding.backButton.isActivated) (captured as ArgsHolder).callback.onSearch(binding.inputField.text.toString()); Unit }
            // The confirm action is an `ActionDispatcher` bound to the fragment and the live UUID,
            // so confirming acts on that specific live.
            2 -> { val dialog = it as ConfirmDialogBuilder; dialog.title(TimestampResourceProvider(1)); dialog.message(BadgeMapSupplier(0)); dialog.negativeButton(ThemeIdSupplier(0)); dialog.positiveButton(StringIdSupplier(0), false); val fragment = receiver as LiveFragment; val liveUuid = captured as String; dialog.onConfirm(ActionDispatcher(0, fragment, liveUuid)); Unit }
            // Keeps only products that have a billing product with the same id, taking the first
            // match. For example, products A and B with billing data for B alone give one item,
            // for B.
            3 -> { val items = it as List<BoosterProduct>; val billingProducts = captured as List<InAppBillingProduct>; items.mapNotNull { model -> val billingProduct = billingProducts.find { product -> product.productId == model.productId }; if (billingProduct != null) BoosterProductListItem(model.productId, model.type, model.title, model.amount, model.subtitle, model.imageUrl, billingProduct) else null } }
            // The query may be null; the captured tag fills both `stripeTag` and `stripeValue`.
            4 -> { val query = it as String?; val tag = captured as String; (receiver as SearchViewModel).eventLogger.log(LogEvent("search", "top", "search", AnalyticsEvent(stripe = query, stripeTag = tag, stripeValue = tag))); Unit }
            // Passes the creation parameters through unchanged, with the uploaded file's path as
            // the only value taken from the upload result.
            5 -> { val uploadResult = it as UploadResultData; val repository = (receiver as CreateLiveUseCase).galnoToRepository; val param = captured as CreateLiveUseCase.CreateLiveParam; repository.updateLiveRoom(param.liveType, param.title, param.noticeInformationList, param.sellerTipList, uploadResult.path, param.tagList, param.productIds, param.location) }
            // Hides the tapped view (8 is `View.GONE`), shows the clear button (0 is
            // `View.VISIBLE`), then starts editing in the comment view model.
            6 -> { val view = it as View; view.setVisibility(8); (receiver as NumberInputBinding).clearButton.setVisibility(0); (captured as StoryCommentDialogDelegate).viewModel.startEditing(); Unit }
            // Only a response code of 406 pushes the captured message into the repository's
            // incoming stream; any other code does nothing.
            7 -> { if ((it as GripLiveSendMessageResponse).code == 406) (receiver as StreamerRepository).incomingMessages.onNext(captured as ChatMessage); Unit }
            // Same dialog pattern as branch 2, without a message; confirming dispatches action 3
            // on the presenter with the captured string.
            8 -> { val dialog = it as ConfirmDialogBuilder; dialog.title(DialogTextProvider(5)); dialog.negativeButton(TimestampResourceProvider(3)); dialog.positiveButton(ConfirmTextSupplier(4), false); dialog.onConfirm(DispatchAction(3, receiver as ShortsHistoryPresenter, captured as String)); Unit }
            else -> { val selected = it as Boolean?; val content = (receiver as UserWithContentAndUsersEntry).contents.getOrNull(2); if (content != null) (captured as UserCardViewModel).onContentClick(content, selected!!); Unit }
        }
}
