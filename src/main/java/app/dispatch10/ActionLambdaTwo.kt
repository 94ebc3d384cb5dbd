/*
 * Dispatches a single-argument callback to one of six bodies by id, casting action and capacity to
 * what each body expects. The bodies post web-dialog arguments after a cart alert, push rejected
 * chat messages, update the session store after launch, configure an upload-cancel confirm dialog,
 * pick which notice source to observe, and forward a content entry to a grid-card callback. Only
 * the notice body returns a value, and the others return Unit.
 */
package app.dispatch10

import dialog.ConfirmDialogBuilder
import app.dialog3.WebFlowManager.WebFlowNode
import app.feed3.AuthRepositoryImpl
import app.feed3.LiveRepositoryImpl
import app.feed3.StringParamFunction
import app.flowmap.NoticeItemsAdapter
import app.lazy.factory.ProfileConstantProvider
import app.live.product.FragmentManagerProvider
import app.prefs2.NoticeFunctionAdapter
import app.model7.CardEntryContentGrid
import app.model7.ChatMessage
import app.model7.ContentAndUserEntry
import app.notice.NoticeReloadLambda
import profile.edit.dialog.ResourceSupplier
import app.rx.observeAsFlowable
import app.shortsupload.ShortsUploadCancelAction
import app.ui.labels.LabelIdSupplier
import app.uploadprogress.ZendeTecCancelAction
import app.uploadprogress.UploadProgressViewModels
import app.uploadtype.UploadType
import web.dialog.args.WebNodeDialogFragmentArgs
import co.dalleno.upload.ui.progress.viewmodel.ShortsUploadProgressViewModel
import co.dalleno.upload.ui.progress.viewmodel.ZendeTecProgressViewModel
import show.grip.data.api.responses.LaunchResponse
import show.grip.data.api.responses.SentMessageResponse
import show.grip.domain.model.AlertCartAddedWebCallbackData
import show.grip.presentation.activity.NoticeListViewModel
import show.grip.presentation.story.product.StoryProductViewModel
import show.grip.presentation.web.dialog.DialogScaleType

// Several callback lambdas merged into one class; the id picks the body.
class ActionLambdaTwo(@JvmField val id: Int, @JvmField val action: Any?, @JvmField val capacity: Any?) : (Any?) -> Any? {
    /**
     * Any id not listed, negatives included, forwards to the grid callback.
     */
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> {
            // Posts to authEvents with the close-button flag fixed to true and the scale taken
            // from the param's type.
            val p = p1 as AlertCartAddedWebCallbackData.Param
            (action as StoryProductViewModel).authEvents.postValue(
                WebNodeDialogFragmentArgs(
                    (capacity as WebFlowNode).groupId,
                    p.url,
                    DialogScaleType.fromDialogType(p.type),
                    p.useTopPadding,
                    true
                )
            )
            Unit
        }
        1 -> {
            // Only a response with code 406 pushes the sent message onto the rejected subject, and
            // every other code is ignored.
            if ((p1 as SentMessageResponse).code == 406) {
                (action as LiveRepositoryImpl).rejectedMessageSubject.onNext(capacity as ChatMessage)
            }
            Unit
        }
        2 -> {
            // The response is only type-checked, and its contents are not read.
            p1 as LaunchResponse
            (action as AuthRepositoryImpl).sessionStore.update(StringParamFunction(capacity as String, 1))
            Unit
        }
        3 -> {
            // Title, message and both buttons are set first, then the confirm action, which
            // depends on the upload type.
            val builder = p1 as ConfirmDialogBuilder
            builder.title(FragmentManagerProvider(4))
            builder.message(ProfileConstantProvider(3))
            builder.positiveButton(ResourceSupplier(0), true)
            builder.negativeButton(LabelIdSupplier(5))
            val uploadType = action as UploadType
            val viewModels = capacity as UploadProgressViewModels
            // Shorts confirms through the shorts progress view model and Story through the story
            // one. Each cast throws if the held model is of another type.
            when (uploadType) {
                UploadType.Shorts -> builder.onConfirm(ShortsUploadCancelAction(viewModels.shorts as ShortsUploadProgressViewModel))
                UploadType.Story -> builder.onConfirm(ZendeTecCancelAction(viewModels.story as ZendeTecProgressViewModel))
            }
            Unit
        }
        4 -> {
            val list = p1 as List<*>
            val empty = list.isEmpty()
            val viewModel = action as NoticeListViewModel
            // Only an empty list under the broadcasting_follow filter switches to the follow
            // notice source with a reload handler. Otherwise the general notice source is observed
            // with the callback from capacity.
            if (empty && viewModel.noticeFilter.filterType == "broadcasting_follow") {
                Vy.P_2(
                    observeAsFlowable(viewModel.followNoticeSource),
                    NoticeFunctionAdapter(19, NoticeReloadLambda(viewModel, 29))
                )
            } else {
                Vy.P_2(
                    observeAsFlowable(viewModel.noticeSource),
                    NoticeItemsAdapter(27, CallbackLambda(capacity as NoticeListViewModel.Callback, 27))
                )
            }
        }
        else -> {
            // The action is a two-argument function, called with the grid card first and the entry
            // second.
            val entry = p1 as ContentAndUserEntry
            (action as Function2<CardEntryContentGrid, ContentAndUserEntry, Unit>).invoke(capacity as CardEntryContentGrid, entry)
            Unit
        }
    }
}
