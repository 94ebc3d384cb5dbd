/*
 * Finds the tooltip layout's views once and keeps them as fields. inflate builds the layout and
 * hands its root to bind. bind looks up the twelve arrows from an id table, then the container,
 * the inner box and the text. It passes them to the private constructor, which spreads the arrow
 * array over one field each. Any id that is not found stops binding with an exception that names
 * it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import show.grip.R;

/**
 * View binding of layout tool_tip_view (GripToolTipView2): the sliding container, the text box
 * inside it and one arrow per side and corner, of which the view shows the one its position asks
 * for.
 */
public final class ToolTipViewBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final FrameLayout toolTipContainerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView topStartArrow;

    @NonNull
    public final ImageView topCenterArrow;

    @NonNull
    public final ImageView topEndArrow;

    @NonNull
    public final ImageView bottomStartArrow;

    @NonNull
    public final ImageView bottomCenterArrow;

    @NonNull
    public final ImageView bottomEndArrow;

    @NonNull
    public final ImageView startTopArrow;

    @NonNull
    public final ImageView startCenterArrow;

    @NonNull
    public final ImageView startBottomArrow;

    @NonNull
    public final ImageView endTopArrow;

    @NonNull
    public final ImageView endCenterArrow;

    @NonNull
    public final ImageView endBottomArrow;

    /**
     * The arrows array must hold at least twelve views in the order of bind's id table; indexes 0
     * to 11 map to the fields below, so a shorter array throws ArrayIndexOutOfBoundsException.
     */
    private ToolTipViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
            @NonNull FrameLayout toolTipContainerView, @NonNull TextView textView,
            @NonNull ImageView[] arrows) {
        this.rootView = rootView;
        this.container = container;
        this.toolTipContainerView = toolTipContainerView;
        this.textView = textView;
        this.topStartArrow = arrows[0];
        this.topCenterArrow = arrows[1];
        this.topEndArrow = arrows[2];
        this.bottomStartArrow = arrows[3];
        this.bottomCenterArrow = arrows[4];
        this.bottomEndArrow = arrows[5];
        this.startTopArrow = arrows[6];
        this.startCenterArrow = arrows[7];
        this.startBottomArrow = arrows[8];
        this.endTopArrow = arrows[9];
        this.endCenterArrow = arrows[10];
        this.endBottomArrow = arrows[11];
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolTipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout params; the view
        // is added by hand only when asked, and in that case a null parent throws.
        View root = inflater.inflate(R.layout.tool_tip_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolTipViewBinding bind(@NonNull View rootView) {
        // This is the order the constructor's indexes expect, so moving an id here moves it to
        // another arrow field.
        int[] arrowIds = {
                R.id.topStartArrow, R.id.topCenterArrow, R.id.topEndArrow,
                R.id.bottomStartArrow, R.id.bottomCenterArrow, R.id.bottomEndArrow,
                R.id.startTopArrow, R.id.startCenterArrow, R.id.startBottomArrow,
                R.id.endTopArrow, R.id.endCenterArrow, R.id.endBottomArrow,
        };
        ImageView[] arrows = new ImageView[arrowIds.length];
        for (int i = 0; i < arrowIds.length; i++) {
            arrows[i] = find(rootView, arrowIds[i]);
        }
        FrameLayout container = find(rootView, R.id.container);
        FrameLayout toolTipContainerView = find(rootView, R.id.toolTipContainerView);
        TextView textView = find(rootView, R.id.textView);
        // The root itself must be a FrameLayout, or this cast throws ClassCastException.
        return new ToolTipViewBinding((FrameLayout) rootView, container, toolTipContainerView, textView, arrows);
    }

    /**
     * T is inferred from the assignment, so a view of another type fails with ClassCastException
     * where the result is stored, not inside this method.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
