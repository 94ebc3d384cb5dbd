/*
 * Binds view_live_coupon. It finds content and image in the root, then finds the view with id
 * include and binds it again through ViewLiveCouponCopyBinding. That gives the nested layout's own
 * view as include.rootCopy. inflate inflates detached, adds to parent only on request, and ends in
 * bind. A missing view stops bind with an exception that names it.
 */
package show.grip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import show.grip.R;

/** View binding of layout view_live_coupon, the layout of LiveCouponView. */
public final class ViewLiveCouponBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ViewLiveCouponCopyBinding include;

    private ViewLiveCouponBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout content,
            @NonNull ImageView image, @NonNull ViewLiveCouponCopyBinding include) {
        this.rootView = rootView;
        this.content = content;
        this.image = image;
        this.include = include;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewLiveCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_live_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewLiveCouponBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so the exception at the end names the first of
        // content, image or include that is missing.
        int id = R.id.content;
        FrameLayout content = rootView.findViewById(id);
        if (content != null) {
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image != null) {
                id = R.id.include;
                // The included view is fetched as a plain View; its type is checked only inside
                // ViewLiveCouponCopyBinding.bind.
                View include = rootView.findViewById(id);
                if (include != null) {
                    // The nested bind can throw on its own if root_copy is absent under include,
                    // or if include is not a FrameLayout. The root must be a ConstraintLayout or
                    // the cast throws.
                    return new ViewLiveCouponBinding((ConstraintLayout) rootView, content, image,
                            ViewLiveCouponCopyBinding.bind(include));
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
