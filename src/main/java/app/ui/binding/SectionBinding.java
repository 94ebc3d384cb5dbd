package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding with no variables or observers; the fields are fixed at construction.
 */
public final class SectionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TwoButtonBinding headerContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ActionButtonBinding actionContainer;

    @NonNull
    public final TextView subtitleText;

    /**
     * Header and action are nested bindings for included layouts, not views.
     */
    public SectionBinding(
            @NonNull ConstraintLayout root,
            @NonNull TwoButtonBinding header,
            @NonNull TextView title,
            @NonNull ActionButtonBinding action,
            @NonNull TextView subtitle) {
        this.rootLayout = root;
        this.headerContainer = header;
        this.titleText = title;
        this.actionContainer = action;
        this.subtitleText = subtitle;

    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the layout passed as root, which is the view to attach or inflate into.
        return rootLayout;
    }
}
