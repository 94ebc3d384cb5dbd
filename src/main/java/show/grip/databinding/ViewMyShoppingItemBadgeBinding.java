package show.grip.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import show.grip.R;

/** View binding of layout view_my_shopping_item_badge. */
public final class ViewMyShoppingItemBadgeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View badgeView;

    private ViewMyShoppingItemBadgeBinding(@NonNull FrameLayout rootView, @NonNull View badgeView) {
        this.rootView = rootView;
        this.badgeView = badgeView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMyShoppingItemBadgeBinding bind(@NonNull View rootView) {
        View badgeView = rootView.findViewById(R.id.badge_view);
        if (badgeView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.badge_view));
        }
        return new ViewMyShoppingItemBadgeBinding((FrameLayout) rootView, badgeView);
    }
}
