/*
 * Builds a view binding for the bottom drawer layout by looking each view up by id once and
 * wrapping two sub-containers in their own small bindings. inflate creates the view tree and hands
 * it to bind. bind assembles the header's two buttons and the action button into nested bindings,
 * alongside the title and subtitle.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import show.grip.R;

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
        return rootLayout;
    }

    /** Inflates layout/bottom_drawer_dialog (the bottom drawer). */
    @NonNull
    public static SectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then adding by hand keeps root as the inflated
        // view rather than the parent; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_drawer_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionBinding bind(@NonNull View root) {
        // Both containers must exist in root, because their children are looked up through them
        // and a missing one throws NullPointerException; root itself must be a ConstraintLayout
        // for the cast to succeed.
        ConstraintLayout header = root.findViewById(R.id.header_container);
        ConstraintLayout action = root.findViewById(R.id.action_container);
        return new SectionBinding(
                (ConstraintLayout) root,
                new TwoButtonBinding(header, header.findViewById(R.id.first_button), header.findViewById(R.id.second_button)),
                root.findViewById(R.id.title_text),
                new ActionButtonBinding(action, (AppCompatButton) action.findViewById(R.id.action_button)),
                root.findViewById(R.id.subtitle_text));
    }
}
