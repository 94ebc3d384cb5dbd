/*
 * Holds a fixed owner and payload plus an integer kind, and on each call runs one of nine
 * unrelated actions chosen by that kind, casting owner, payload and the call's input to the types
 * that action needs. Kinds 0 to 6 each cause a side effect and return Unit. Kind 7 runs a
 * suspending user save against the caller's continuation. Any other kind wraps a converted error
 * in an AsyncResult. If the kind does not match the stored values or the input, the first cast
 * throws a ClassCastException, so each instance must be built with a matching triple.
 */
package app.jaltetix.view

import androidx.fragment.app.FragmentManager
import app.action.DispatchedAction
import app.compose.ResourceIdProvider
import app.compose.TimestampResourceProvider
import dialog.ConfirmDialogBuilder
import app.dispatch5.ColorIdSupplier
import errorhandling.ErrorHandlingCallAdapterFactory
import app.feed.model.ViewItem
import app.feed3.AppSettings
import app.feed3.LiveInfoTask
import app.feed3.LiveRepositoryImpl
import app.following.list.FollowingAltViewHolder
import app.live.adapter.StreamerRepository
import app.main.navigation.ChatInputViewBinding
import app.main.navigation.ReviewActionViewModel
import app.reactive.AsyncResult
import app.seekbar.MutableValue
import app.story.domain.StoryDomain
import story.list.navigation.StoryListDependencies
import app.userdata.UserEntitySink
import userdata.UserEntityWriter
import co.dalleno.user.data.local.source.model.MyUserEntity
import http.call.Request
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import profile.edit.dialog.ResourceSupplier
import show.grip.data.firestore.entity.LiveInfoFirestoreEntity
import show.grip.domain.model.ReportCategory
import show.grip.presentation.report.TextReportDialogFragment

/**
 * Only input changes between calls; owner and payload are fixed when the instance is created.
 */
class ActionDispatchLambda(private val kind: Int, private val owner: Any, private val payload: Any) : (Any?) -> Any? {
    override operator fun invoke(input: Any?): Any? {
        return when (kind) {
            // Ignores input, sets the shared flag to true, and then calls the owner callback with
            // false.
            0 -> {
                (payload as MutableValue<Boolean>).value = true
                (owner as (Boolean) -> Unit)(false)
                Unit
            }
            // Queues a task built from the settings object itself, the payload string and the
            // entity passed in as input.
            1 -> {
                (owner as AppSettings).taskQueue.submit(
                    LiveInfoTask(owner, payload as String, input as LiveInfoFirestoreEntity)
                )
                Unit
            }
            // Input is the row id and the payload is the new title text.
            2 -> {
                (owner as LiveRepositoryImpl).liveDao.updateLiveTitle(input as Long, payload as String)
                Unit
            }
            // Ignores input and reports a more-click with a null view and the payload item's id.
            3 -> {
                (owner as FollowingAltViewHolder).listener.onMoreClick(null, (payload as ViewItem.More).viewId)
                Unit
            }
            // Input is the dialog builder being configured; confirming runs a DispatchedAction of
            // kind 1 with the story dependencies and the story.
            4 -> {
                (input as ConfirmDialogBuilder).apply {
                    title(ResourceSupplier(5))
                    message(ResourceIdProvider(2))
                    negativeButton(TimestampResourceProvider(3))
                    positiveButton(ColorIdSupplier(0), false)
                    onConfirm(
                        DispatchedAction(
                            1,
                            owner as StoryListDependencies,
                            payload as StoryDomain
                        )
                    )
                }
                Unit
            }
            // Input is the id given to the report button handler; the owner must be the
            // FragmentManager that shows the dialog.
            5 -> {
                val category = ReportCategory.REVIEW
                val onReportButtonClick = ChatInputViewBinding(
                    payload as ReviewActionViewModel,
                    input as Long
                )
                TextReportDialogFragment().apply {
                    this.onReportButtonClick = onReportButtonClick
                    reportCategory = category
                }.show(owner as FragmentManager, null)
                Unit
            }
            // Input is the row id and the payload is the product count text, passed on unchanged.
            6 -> {
                (owner as StreamerRepository).streamingDao.updateProductCount(
                    input as Long,
                    payload as String
                )
                Unit
            }
            // The input is the caller's continuation; the result is the value or the suspension marker.
            7 -> suspend<Any?> {
                UserEntityWriter.saveUser(owner as UserEntitySink, payload as MyUserEntity)
            }.startCoroutineUninterceptedOrReturn(input as Continuation<Any?>)
            else ->
                AsyncResult.of(
                    (owner as ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter)
                        .exceptionConverter
                        .toErrorResult(
                            payload as Request,
                            input as Throwable
                        )
                )
        }
    }
}
