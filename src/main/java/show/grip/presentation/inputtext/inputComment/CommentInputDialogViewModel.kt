/*
 * Backs the comment input dialog: it holds the edited text and focus in Rx subjects, exposes them
 * to the view through the TextInputState contract, and turns a send into an event on the shared
 * view model relay chosen by InputType. The text subject starts with defaultText, with the caret
 * at its end. The LiveData streams built from it re-emit only on change. When time tags are
 * enabled, every text change removes colour spans that have shrunk to zero width. A duration event
 * from the time tag view model sets focus back to true. All subscriptions are added to the base
 * class disposables.
 */
package show.grip.presentation.inputtext.inputComment

import android.app.Application
import android.os.Parcelable
import android.text.Editable
import android.text.Selection
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.inputmethod.EditorInfo
import app.common2.DensityUtils
import app.common2.EventUtils
import app.common2.asLiveDataStream
import app.ui.contract.TextInputState
import app.dispatch3.CommentKeyListener
import androidx.lifecycle.LiveData
import livedata.SingleLiveEvent as ObservableValue
import kotlinx.parcelize.Parcelize
import show.grip.R
import show.grip.presentation.comment.CommentTimeTagSharedViewModel
import comment.list.CommentColorScheme
import androidx.core.content.ContextCompat
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import app.viewmodel2.BaseViewModel
import com.jakewharton.rxrelay3.PublishRelay

class CommentInputDialogViewModel(
    application: Application,
    val sharedViewModel: CommentInputSharedViewModel,
    val timeTagSharedViewModel: CommentTimeTagSharedViewModel,
    val theme: CommentColorScheme,
    val inputType: InputType,
    val isEnableTimeTag: Boolean,
    val defaultText: CharSequence?,
) : BaseViewModel(application) {

    /**
     * Its create takes every constructor argument except the Application.
     */
    interface Factory {
        fun create(
            sharedViewModel: CommentInputSharedViewModel,
            timeTagSharedViewModel: CommentTimeTagSharedViewModel,
            theme: CommentColorScheme,
            inputType: InputType,
            isEnableTimeTag: Boolean,
            defaultText: CharSequence?,
        ): CommentInputDialogViewModel
    }

    /**
     * Fires when the dialog should close, either on a tap outside the input or after a non-blank
     * send.
     */
    val dismissEvents = ObservableValue<Any?>()
    val actionEvents = ObservableValue<InputAction>()
    /**
     * InputState is an inner class, so it reads theme, defaultText, isEnableTimeTag and the shared
     * view models of this instance; it is built while the view model is being constructed.
     */
    val inputState = InputState()

    /** A tap on the layout around the input: the fragment dismisses on dismissEvents. */
    fun onDismissRequested() {
        EventUtils.emit(dismissEvents)
    }

    inner class InputState : TextInputState {

        @JvmField
        val text = BehaviorSubject.createDefault<Editable>(SpannableStringBuilder().apply {
            this@CommentInputDialogViewModel.defaultText?.let { text ->
                append(text)
                Selection.setSelection(this, text.length, text.length)
            }
        })
        val focusState = BehaviorSubject.createDefault(false)

        /**
         * Each colour picks one of two resources: one for the WHITE theme and the other for any
         * other theme.
         */
        val textColor = ContextCompat.getColor(
            getApplication<Application>(), if (theme == CommentColorScheme.WHITE) R.color.c1e1e1e else R.color.cdcdcdc
        )
        val hintColor = ContextCompat.getColor(
            getApplication<Application>(), if (theme == CommentColorScheme.WHITE) R.color.ca1a1a1 else R.color.c606060
        )
        val errorColor = ContextCompat.getColor(
            getApplication<Application>(), if (theme == CommentColorScheme.WHITE) R.color.cee4334 else R.color.cf85757
        )
        val timeTagEnabled = isEnableTimeTag
        val maxLength = DensityUtils.dpToPx(if (isEnableTimeTag) 8 else 18)
        val timeTagRelay = timeTagSharedViewModel.stateEvents
        val actionRelay = PublishRelay.create<Unit>()
        val focusLiveData = focusState.asLiveDataStream()
        val textLiveData: LiveData<Editable> = text.distinctUntilChanged().asLiveDataStream()
        /**
         * Emits the text length, for example 5 for "hello", and only when that length changes, so
         * an edit that keeps the same length emits nothing.
         */
        val remainingLengthLiveData = text.map { it.length }.distinctUntilChanged().asLiveDataStream()
        /**
         * Passes editor action ids from the view to onEditorAction below.
         */
        val textWatcher: (Int) -> Boolean = { actionId -> onEditorAction(actionId) }
        val focusListener = CommentKeyListener(this, this@CommentInputDialogViewModel)

        override fun textColor() = textColor

        override fun hintColor() = hintColor

        override fun errorColor() = errorColor

        override fun timeTagEnabled() = timeTagEnabled

        override fun maxLength() = maxLength

        override fun timeTagRelay() = timeTagRelay

        override fun actionRelay() = actionRelay

        override fun focusLiveData() = focusLiveData

        override fun getText() = textLiveData

        override fun remainingLengthLiveData() = remainingLengthLiveData

        override fun textWatcher() = textWatcher

        override fun focusListener() = focusListener

        override fun onTextChanged(text: Editable) {
            // Every edit from the view goes into the subject, which feeds textLiveData, the length
            // stream and, when time tags are on, the span sweep in init.
            this.text.onNext(text)
        }

        /** The editor action: only send is handled; false lets other actions fall through. */
        fun onEditorAction(actionId: Int): Boolean {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                // trim works on the CharSequence, so "  hi " becomes "hi"; a null value counts as
                // empty.
                val text = text.value?.trim()
                if (!text.isNullOrEmpty()) {
                    // Sends the comment trimmed of surrounding whitespace, then closes the dialog;
                    // whitespace-only input is ignored and the dialog stays open.
                    submitText(text.toString())
                    EventUtils.emit(dismissEvents)
                    return true
                }
            }
            // Any action other than send, and any send with blank text, returns false.
            return false
        }

        fun submitText(text: String) {
            // Each input type goes to its own relay; the edit and reply types pair the text with
            // the sequence number they carry.
            when (inputType) {
                InputType.AddComment -> sharedViewModel.addCommentEvents.accept(text)
                is InputType.EditComment -> sharedViewModel.editCommentEvents.accept(text to inputType.commentSeq)
                is InputType.AddReply -> sharedViewModel.addReplyEvents.accept(text to inputType.parentCommentSeq)
                is InputType.EditReply -> sharedViewModel.editReplyEvents.accept(text to inputType.parentCommentSeq)
            }
        }

        init {
            if (isEnableTimeTag) {
                // A BehaviorSubject replays its current value on subscribe, so this sweep also
                // runs once on the seeded default text.
                text.subscribe { editable ->
                    // Drops time tag spans whose text was deleted
                    editable.getSpans(0, editable.length, ForegroundColorSpan::class.java)
                        .filter { editable.getSpanStart(it) == editable.getSpanEnd(it) }
                        .forEach { editable.removeSpan(it) }
                }.addTo(disposables)
            }
            // A picked time tag brings the focus back to the input
            timeTagSharedViewModel.durationEvents.hide().subscribe { _ ->
                focusState.onNext(true)
            }.addTo(disposables)
            // The submit button sends the current text.
            actionRelay.subscribe { submitText(text.value.toString()) }.addTo(disposables)
        }
    }

    /** What the dialog asks its fragment to do: send the text, or ask for a time tag. */
    sealed class InputAction {
        data class OnSubmit(val text: String) : InputAction()
        data object OnTimeTagClick : InputAction()
    }

    /**
     * Parcelable, so the value can be stored in the argument Bundle that
     * CommentInputDialogFragmentArgs reads; each subclass carries the id that its relay needs.
     */
    sealed class InputType : Parcelable {
        @Parcelize
        data object AddComment : InputType()
        @Parcelize
        data class EditComment(val commentSeq: Long) : InputType()
        @Parcelize
        data class AddReply(val parentCommentSeq: Long) : InputType()
        @Parcelize
        data class EditReply(val parentCommentSeq: Long) : InputType()
    }

    companion object {

        @JvmField
        val EMPTY_REGEX = "".toRegex()
    }
}
