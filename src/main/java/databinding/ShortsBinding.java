/*
 * Binds layout shorts_card. inflate builds the layout without attaching it, adds it to the parent
 * when asked, and hands the root to bind. bind looks up eight child views, rejects the card if any
 * is missing, and wraps them with the ConstraintLayout root. The player, text and product views
 * are exposed as public final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import co.dalleno.common.ui.widget.player.CoveredVideoPlayerView;
import co.dalleno.common.ui.widget.GlideImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

/**
 * View binding of layout shorts_card: one card of the following feed's horizontal shorts row (app.feed.shorts.ShortsViewHolder).
 */
public final class ShortsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout shortsLayout;

    @NonNull
    public final CoveredVideoPlayerView player;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView description;

    @NonNull
    public final ConstraintLayout productLayout;

    @NonNull
    public final GlideImageView productImage;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView productPrice;

    private ShortsBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout shortsLayout, @NonNull CoveredVideoPlayerView player, @NonNull TextView nickname, @NonNull TextView description, @NonNull ConstraintLayout productLayout, @NonNull GlideImageView productImage, @NonNull TextView productName, @NonNull TextView productPrice) {
        this.root = root;
        this.shortsLayout = shortsLayout;
        this.player = player;
        this.nickname = nickname;
        this.description = description;
        this.productLayout = productLayout;
        this.productImage = productImage;
        this.productName = productName;
        this.productPrice = productPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShortsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.shorts_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShortsBinding bind(@NonNull View rootView) {
        // View.findViewById also checks the root itself, not only its children. Each result is
        // cast to its local's type without a check, so a view of another class fails on its own
        // line.
        ConstraintLayout shortsLayout = rootView.findViewById(R.id.shorts_layout);
        CoveredVideoPlayerView player = rootView.findViewById(R.id.player);
        TextView nickname = rootView.findViewById(R.id.nickname);
        TextView description = rootView.findViewById(R.id.description);
        ConstraintLayout productLayout = rootView.findViewById(R.id.product_layout);
        GlideImageView productImage = rootView.findViewById(R.id.product_image);
        TextView productName = rootView.findViewById(R.id.product_name);
        TextView productPrice = rootView.findViewById(R.id.product_price);
        // The message names the layout but not the missing view, so a missing product_price and a
        // missing player read the same.
        if (shortsLayout == null || player == null || nickname == null || description == null || productLayout == null || productImage == null || productName == null || productPrice == null) {
            throw new NullPointerException("Missing required view in shorts_card");
        }
        // Arguments go by position. Four TextView parameters sit side by side, so swapping
        // nickname and description would compile but fill the wrong views. The root must be a
        // ConstraintLayout, or this cast throws.
        return new ShortsBinding((ConstraintLayout) rootView, shortsLayout, player, nickname, description, productLayout, productImage, productName, productPrice);
    }
}
