/*
 * Combines several unrelated callbacks in one class that implements RxJava, annimon stream and
 * older rx callback interfaces, each driven by the target and kind given at construction. The
 * accept and call methods branch on kind and cast target to the type that branch needs, so target
 * and kind must be chosen together. The apply and e methods ignore kind. Any kind not listed in a
 * method falls to that method's else branch.
 */
package app.inputdialog

import S2.g_2
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.inputmethod.EditorInfo
import app.convert.toOptional
import app.layoutstate.LayoutStateHolder
import app.review.actions.SearchReviewItemViewModel
import com.dordavel.channel.plugin.android.ChannelActionHandler
import com.dordavel.channel.plugin.android.activity.chat.manager.TypingManager
import com.dordavel.channel.plugin.android.activity.photo_picker.PhotoPickerActivity
import com.dordavel.channel.plugin.android.model.etc.Typing
import com.annimon.stream.function.Consumer
import rx.functions.Action1
import ku.d_2
import ku.y_2
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.filtercontrol.FilterControlViewModel
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel
import app.ui.contract.HandsUpViewModel
import show.grip.presentation.inputtext.inputqna.QnAInputViewModel

class DelegatingCallback(val target: Any?, val kind: Int) : io.reactivex.rxjava3.functions.Function<Any?, Any?>, g_2.a_2, io.reactivex.rxjava3.functions.Consumer<Any?>, Action1<Any?>, d_2, Consumer<Any?> {

    /**
     * Acts as an editor-action check. It returns true only when the action is IME_ACTION_SEND and
     * both the trimmed question text and the trimmed answer text are non-empty, and it pushes Unit
     * into clearSubject first. Text made only of whitespace counts as empty.
     */
    override fun apply(p1: Any?): Any {
        if (p1 as Int == EditorInfo.IME_ACTION_SEND) {
            val count = (target as QnAInputViewModel.QnAInputStreams).questionText.value?.trim()
            val title = (target as QnAInputViewModel.QnAInputStreams).answerText.value?.trim()
            if (!count.isNullOrEmpty() && !title.isNullOrEmpty()) {
                (target as QnAInputViewModel.QnAInputStreams).clearSubject.accept(Unit)
                return true
            }
        }
        return false
    }

    /**
     * The when has only an else branch, so every kind returns target unchanged and scope is not
     * used.
     */
    override fun e(scope: y_2?): Any? {
        return when (kind) {
            else -> {
                target
            }
        }
    }

    override fun accept(t: Any?) {
        when (kind) {
            2 -> (target as EditProfileViewModel).handleEvent()
            3 -> (target as FilterControlViewModel).stateRelay.accept(2)
            4 -> (target as EnrollBelteFenViewModel).listener.onEvent()
            5 -> (target as SearchReviewItemViewModel).onUserClick.invoke((target as SearchReviewItemViewModel).user)
            10 -> (target as HandsUpViewModel).handleEvent()
            // Kind 11 appends the incoming builder to target, which mutates target in place.
            11 -> (target as SpannableStringBuilder).append(t as SpannableStringBuilder?)
            else -> (target as LayoutStateHolder).savedState.set("layoutState", (t as Parcelable?).toOptional())
        }
    }

    override fun call(t: Any?) {
        when (kind) {
            // Kinds 6 and 7 pass target and t to static helpers; any other kind goes to
            // PhotoPickerActivity.o.
            6 -> ChannelActionHandler.a(target as ChannelActionHandler, t as Boolean?)
            7 -> TypingManager.a(target as Typing, t as Long?)
            else -> PhotoPickerActivity.o(target as PhotoPickerActivity, t as Boolean?)
        }
    }
}
