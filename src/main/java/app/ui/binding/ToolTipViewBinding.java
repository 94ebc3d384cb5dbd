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

import show.grip.R;

/**
 * View binding of the tooltip bubble (layout tool_tip_view) that GripToolTipView inflates: the
 * bubble with its text, and one arrow per placement, all hidden until the view shows one.
 */
public final class ToolTipViewBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FrameLayout toolTipContainerView;
    @NonNull
    public final TextView text;
    @NonNull
    public final ImageView bottomStartArrow;
    @NonNull
    public final ImageView bottomCenterArrow;
    @NonNull
    public final ImageView bottomEndArrow;
    @NonNull
    public final ImageView topStartArrow;
    @NonNull
    public final ImageView topCenterArrow;
    @NonNull
    public final ImageView topEndArrow;
    @NonNull
    public final ImageView endTopArrow;
    @NonNull
    public final ImageView endCenterArrow;
    @NonNull
    public final ImageView endBottomArrow;
    @NonNull
    public final ImageView startTopArrow;
    @NonNull
    public final ImageView startCenterArrow;
    @NonNull
    public final ImageView startBottomArrow;

    private ToolTipViewBinding(@NonNull FrameLayout rootView, @NonNull View[] views) {
        this.rootView = rootView;
        this.container = (FrameLayout) views[0];
        this.toolTipContainerView = (FrameLayout) views[1];
        this.text = (TextView) views[2];
        this.bottomStartArrow = (ImageView) views[3];
        this.bottomCenterArrow = (ImageView) views[4];
        this.bottomEndArrow = (ImageView) views[5];
        this.topStartArrow = (ImageView) views[6];
        this.topCenterArrow = (ImageView) views[7];
        this.topEndArrow = (ImageView) views[8];
        this.endTopArrow = (ImageView) views[9];
        this.endCenterArrow = (ImageView) views[10];
        this.endBottomArrow = (ImageView) views[11];
        this.startTopArrow = (ImageView) views[12];
        this.startCenterArrow = (ImageView) views[13];
        this.startBottomArrow = (ImageView) views[14];
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolTipViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tool_tip_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolTipViewBinding bind(@NonNull View rootView) {
        int[] ids = {
            R.id.container, R.id.tool_tip_container_view, R.id.text,
            R.id.bottom_start_arrow, R.id.bottom_center_arrow, R.id.bottom_end_arrow,
            R.id.top_start_arrow, R.id.top_center_arrow, R.id.top_end_arrow,
            R.id.end_top_arrow, R.id.end_center_arrow, R.id.end_bottom_arrow,
            R.id.start_top_arrow, R.id.start_center_arrow, R.id.start_bottom_arrow,
        };
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = rootView.findViewById(ids[i]);
            if (views[i] == null) {
                String missingId = rootView.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
        }
        return new ToolTipViewBinding((FrameLayout) rootView, views);
    }
}
