/*
 * View binding for a notice message layout with a text view and an action button. bind looks up
 * both children by id and fails with the name of the first missing one; inflate adds the layout to
 * a parent before binding.
 */
package app.ui.binding;

import show.grip.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

public final class ButtonTextBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final TextView noticeMessageTextView;

    @NonNull
    public final View rootView;

    public ButtonTextBinding(@NonNull View rootView, @NonNull AppCompatButton actionButton, @NonNull TextView noticeMessageTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.noticeMessageTextView = noticeMessageTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ButtonTextBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The two-argument inflate attaches the layout to parent. As a result, parent becomes the
        // binding's root and the lookups search under it.
        inflater.inflate(R.layout.view_notice_message, parent);
        return bind(parent);
    }

    @NonNull
    public static ButtonTextBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id looked up, so after a break it names the view that was not
        // found; the action button is checked first.
        missingId: {
            id = R.id.action_button;
            AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.notice_message_text_view;
            TextView noticeMessageTextView = ViewBindings.findChildViewById(rootView, id);
            if (noticeMessageTextView == null) {
                break missingId;
            }
            return new ButtonTextBinding(rootView, actionButton, noticeMessageTextView);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        // The error message carries the full resource name of the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
