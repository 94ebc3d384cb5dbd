/*
 * Binds the layout that view_live_coupon includes. It has only bind, with no inflate, and
 * ViewLiveCouponBinding calls bind with the included view.
 */
package show.grip.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import show.grip.R;

/** View binding of layout view_live_coupon_copy: the floating copy of the live coupon card. */
public final class ViewLiveCouponCopyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView rootCopy;

    private ViewLiveCouponCopyBinding(@NonNull FrameLayout rootView, @NonNull ImageView rootCopy) {
        this.rootView = rootView;
        this.rootCopy = rootCopy;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveCouponCopyBinding bind(@NonNull View rootView) {
        // findViewById matches the given view or any of its descendants, so root_copy must lie
        // inside rootView.
        ImageView rootCopy = rootView.findViewById(R.id.root_copy);
        if (rootCopy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.root_copy));
        }
        // rootView must be a FrameLayout, or this cast throws ClassCastException.
        return new ViewLiveCouponCopyBinding((FrameLayout) rootView, rootCopy);
    }
}
