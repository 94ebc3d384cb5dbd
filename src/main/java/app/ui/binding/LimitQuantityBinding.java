/*
 * Groups the badge's ten views, the root included, as final fields set once by the constructor,
 * and returns the root ConstraintLayout as the ViewBinding root.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the limited-quantity badge (layout_limit_quantity_view); LimitQuantityView looks
 * its views up itself and hands them to this constructor.
 */
public final class LimitQuantityBinding implements ViewBinding {
    /**
     * Public here, so callers reach the root both through this field and through getRoot, and both
     * give the same view.
     */
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The three thumbnails are separate fields in main, second and third order, and the
     * constructor takes them in that same order.
     */
    @NonNull
    public final ImageView imageMainThumbnail;
    @NonNull
    public final ImageView imageSecondThumbnail;
    @NonNull
    public final ImageView imageThirdThumbnail;
    @NonNull
    public final ConstraintLayout layoutContent;
    @NonNull
    public final ImageView imageLimitIcon;
    @NonNull
    public final TextView textLimitQuantity;
    @NonNull
    public final TextView textSubDescription;
    @NonNull
    public final TextView viewLimitQuantity;
    @NonNull
    public final ImageView viewRemaining;

    public LimitQuantityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageMainThumbnail,
            @NonNull ImageView imageSecondThumbnail, @NonNull ImageView imageThirdThumbnail,
            @NonNull ConstraintLayout layoutContent, @NonNull ImageView imageLimitIcon,
            @NonNull TextView textLimitQuantity, @NonNull TextView textSubDescription,
            @NonNull TextView viewLimitQuantity, @NonNull ImageView viewRemaining) {
        this.rootView = rootView;
        this.imageMainThumbnail = imageMainThumbnail;
        this.imageSecondThumbnail = imageSecondThumbnail;
        this.imageThirdThumbnail = imageThirdThumbnail;
        this.layoutContent = layoutContent;
        this.imageLimitIcon = imageLimitIcon;
        this.textLimitQuantity = textLimitQuantity;
        this.textSubDescription = textSubDescription;
        this.viewLimitQuantity = viewLimitQuantity;
        this.viewRemaining = viewRemaining;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
