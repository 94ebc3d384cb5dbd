/*
 * Holds the views of a profile card layout and one model variable for a data-binding subclass to
 * fill. The constructor passes 0 to ViewDataBinding, so no local fields are set aside for
 * observing LiveData or observables. The ten view references are stored in the order given, with
 * rootLayout and captionView passed last even though they are declared first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import co.dalleno.common.ui.widget.CircleFrameLayout;
import profile.ProfileModel;

public abstract class ProfileCardBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView captionView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final Group badgeGroup;
    @NonNull
    public final TextView levelView;
    @NonNull
    public final ImageView badgeView;
    @NonNull
    public final CircleFrameLayout avatarFrame;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final ImageView iconView;
    /**
     * Not assigned in this class, so it stays null unless code outside it sets it.
     */
    public ProfileModel profileModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ProfileCardBinding2(Object obj, View view, TextView nameView, ImageView avatarView, Group badgeGroup, TextView levelView, ImageView badgeView, CircleFrameLayout avatarFrame, TextView subtitleView, ImageView iconView, ConstraintLayout rootLayout, TextView captionView) {
        // 0 observable local fields: any change to profileModel must be pushed through a new
        // binding pass, since nothing here is observed.
        super(obj, view, 0);
        this.nameView = nameView;
        this.avatarView = avatarView;
        this.badgeGroup = badgeGroup;
        this.levelView = levelView;
        this.badgeView = badgeView;
        this.avatarFrame = avatarFrame;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.captionView = captionView;
    }
}
