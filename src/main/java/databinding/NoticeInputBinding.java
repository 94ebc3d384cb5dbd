/*
 * Wraps an inflated notice_input layout. bind casts the root to ConstraintLayout and resolves the
 * title, edit text, clear button and counter through require, so any missing child throws before
 * the binding exists.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import show.grip.R;

/**
 * View binding of layout notice_input, the content of one NoticeInputView.
 */
public final class NoticeInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView title;
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageButton clearButton;
    @NonNull
    public final TextView counter;

    private NoticeInputBinding(ConstraintLayout rootView, TextView title, EditText editText, ImageButton clearButton,
            TextView counter) {
        this.rootView = rootView;
        this.title = title;
        this.editText = editText;
        this.clearButton = clearButton;
        this.counter = counter;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeInputBinding bind(@NonNull View rootView) {
        // Arguments run left to right: with title present and edit_text missing, the error names
        // edit_text and clear_button is never searched. title and counter are both TextView, so
        // swapping them would still compile.
        return new NoticeInputBinding((ConstraintLayout) rootView, require(rootView, R.id.title),
                require(rootView, R.id.edit_text), require(rootView, R.id.clear_button), require(rootView, R.id.counter));
    }

    /**
     * Works like NoticeBinding's helper: the resource name goes into the message, and the
     * unchecked cast to T leaves type mismatches to the caller.
     */
    private static <T extends View> T require(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
