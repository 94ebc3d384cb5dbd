/*
 * Holds typed references for a notice-input screen bound to an EditorScreenContract. An edit field
 * sits inside a NoticeInputContainerView with close, attach, emoji, send and submit controls, a
 * counter text and an error text, plus the nested EditTextBinding2 binding. A concrete subclass
 * implements the abstract setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.EditorScreenContract;
import co.dalleno.common.ui.widget.streamer.notice.view.NoticeInputContainerView;

public abstract class NoticeInputBinding extends ViewDataBinding {
    @NonNull
    public final ImageView attachButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView counterText;
    public static final int defaultValue = 0;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final EditText inputField;
    @NonNull
    public final NoticeInputContainerView inputContainer;
    @NonNull
    public final ImageButton emojiButton;

    @NonNull
    public final EditTextBinding2 noticeHolder;
    @NonNull
    public final AppCompatButton sendButton;
    @NonNull
    public final AppCompatButton submitButton;

    public EditorScreenContract viewModel;

    public abstract void setViewModel(EditorScreenContract editorScreenContract);

    public NoticeInputBinding(Object obj, View view, ImageButton imageButton, AppCompatButton appCompatButton, EditText editText, ImageView imageView, ImageButton imageButton2, TextView textView, NoticeInputContainerView noticeInputContainerView, AppCompatButton appCompatButton2, TextView textView2, EditTextBinding2 editTextBinding2) {
        // Reserves seven observable-field slots in the ViewDataBinding base. The parameter order
        // differs from the field order (close, send, input, attach, emoji, counter, container,
        // submit, error, nested binding), so adding a view means matching the subclass's call
        // position by position.
        super(obj, view, 7);
        this.closeButton = imageButton;
        this.sendButton = appCompatButton;
        this.inputField = editText;
        this.attachButton = imageView;
        this.emojiButton = imageButton2;
        this.counterText = textView;
        this.inputContainer = noticeInputContainerView;
        this.submitButton = appCompatButton2;
        this.errorText = textView2;
        this.noticeHolder = editTextBinding2;
    }
}
