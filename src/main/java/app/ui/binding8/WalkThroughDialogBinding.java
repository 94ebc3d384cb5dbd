/*
 * Holds direct references to nine views of one layout: a root ConstraintLayout, two image views,
 * five text views and an image button. getRoot gives back the root. The class does no inflation or
 * lookup itself.
 */
package app.ui.binding8;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class WalkThroughDialogBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatImageView thumbnailView;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    @NonNull
    public final AppCompatImageButton actionButton;

    @NonNull
    public final AppCompatTextView footerText;

    /**
     * Order matters: several arguments share a type, so swapped arguments still compile but bind
     * the wrong field. The 2nd and 5th arguments are image views (leadingIcon, thumbnailView). The
     * 3rd, 6th and 7th are TextViews (titleView, primaryText, secondaryText). The 4th and 9th are
     * AppCompatTextViews (subtitleView, footerText).
     */
    public WalkThroughDialogBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView appCompatImageView2, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull AppCompatImageButton appCompatImageButton, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootLayout = constraintLayout;
        this.leadingIcon = appCompatImageView;
        this.titleView = textView;
        this.subtitleView = appCompatTextView;
        this.thumbnailView = appCompatImageView2;
        this.primaryText = textView2;
        this.secondaryText = textView3;
        this.actionButton = appCompatImageButton;
        this.footerText = appCompatTextView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout passed first to the constructor.
        return rootLayout;
    }
}
