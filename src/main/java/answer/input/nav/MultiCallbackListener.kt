/*
 * Bundles five callback interfaces into one object that casts target differently in each method,
 * so an instance only works through the interface matching its target. Only call reads kind,
 * choosing a ChatActivity for kind 3 and a ChatsScreenPresenter otherwise; accept, apply,
 * onComplete and onFailure ignore it.
 */
package answer.input.nav

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import rx.functions.Action1
import app.common2.EventUtils
import app.review.InAppReviewHolder
import io.channel.plugin.android.feature.lounge.screens.chats.ChatsScreenPresenter
import show.grip.presentation.inputtext.inputanswer.InputAnswerViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel

class MultiCallbackListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : io.reactivex.rxjava3.functions.Function<Any?, Any?>, io.reactivex.rxjava3.functions.Consumer<Any?>, OnCompleteListener<Any?>, Action1<Any?>, OnFailureListener {

    override fun accept(p1: Any?) {
        p1 as Unit
        val viewModel = target as MyShoppingViewModel
        viewModel.savedState.c(
            "opened",
            (viewModel.isOpened.d() as Boolean).not()
        )
    }

    override fun apply(p1: Any?): Any? {
        // Dispatch is on the argument, not kind: 4 returns true whether or not text was sent, and
        // any other value returns false. For input "  hi " the answer sent is "hi", followed by a
        // close event; blank or null input sends nothing.
        return when (p1 as Int) {
            4 -> {
                val viewModel = target as InputAnswerViewModel
                val trimmed = viewModel.inputText.e()?.trim()
                if (!trimmed.isNullOrEmpty()) {
                    viewModel.answerSubmit.onNext(trimmed.trim().toString())
                    EventUtils.emit(viewModel.closeEvent)
                }
                true
            }

            else -> false
        }
    }

    override fun call(p1: Any?) {
        when (kind) {
            3 -> {
                val activity = target as ChatActivity
                ChatActivity.u(activity, p1 as Int)
            }

            else -> {
                val presenter = target as ChatsScreenPresenter
                ChatsScreenPresenter.e(presenter, p1 as String)
            }
        }
    }

    override fun onComplete(p1: Task<Any?>) {
        // A failed task is dropped silently; only a successful one passes its ReviewInfo result,
        // with the activity, to reviewManager.
        if (p1.isSuccessful) {
            val holder = target as InAppReviewHolder
            holder.reviewManager.a(holder.activity, p1.result as ReviewInfo)
        }
    }

    override fun onFailure(p1: Exception) {
        val emitter = target as Wy.c_2.a_2<*>
        // A disposed emitter receives nothing, so a late failure is discarded.
        if (!emitter.isDisposed) {
            emitter.a(p1)
        }
    }
}
