/*
 * Binds a toolbar layout whose ConstraintLayout root must contain back_button and
 * toolbar_title_text, keeping only the back button. bind is its only factory and is called by
 * InputFormBinding for that form's nested toolbar.
 */
package app.ui.binding5;

import show.grip.R;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton backButton;

    public ToolbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton backButton) {
        this.rootView = rootView;
        this.backButton = backButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {

        int id;
        missingId: {
            id = R.id.back_button;
            AppCompatImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // toolbar_title_text must exist for bind to succeed, yet only backButton reaches the
            // constructor.
            id = R.id.toolbar_title_text;
            TextView toolbarTitleText = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleText == null) {
                break missingId;
            }

            return new ToolbarBinding((ConstraintLayout) rootView, backButton);
        }
        // id names the first of the two lookups that failed; if both views are absent, back_button
        // is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
