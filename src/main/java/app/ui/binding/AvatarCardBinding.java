/*
 * Declares the binding holder for a card with an avatar image, a badge image, a circular avatar
 * frame and a name text, plus a ContentToggleModel slot. The static inflate creates the view tree
 * itself and hands it to CircleAvatarBinding, so callers always receive that concrete subclass
 * through this abstract type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.CircleFrameLayout;

import app.model4.ContentToggleModel;

public abstract class AvatarCardBinding extends ViewDataBinding {

    public AvatarCardBinding(Object bindObj, View root, ImageView avatarImage, ImageView badgeImage, CircleFrameLayout avatarFrame, TextView nameText) {
        // Zero observable local fields are declared, so the base class keeps no change listeners
        // for this binding.
        super(bindObj, root, 0);
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.avatarFrame = avatarFrame;
        this.nameText = nameText;
    }

    public static final int DEFAULT_FLAG = 0;

    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final CircleFrameLayout avatarFrame;
    @NonNull
    public final TextView nameText;

    /**
     * A plain public field with no setter or rebind request here, so writing it does not by itself
     * refresh any views.
     */
    public ContentToggleModel viewModel;

    /** Inflates the chip of its one implementation: the search home's recent searches and the search result's related queries. */
    @NonNull
    public static AvatarCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating with attachToRoot false still lets the parent supply matching layout params,
        // and leaves attaching to the next step, which skips it when no parent is given.
        View view = inflater.inflate(show.grip.R.layout.search_home_recent_search_item_view, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new CircleAvatarBinding(null, view);
    }
}
