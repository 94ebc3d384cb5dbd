package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding for a capture mode list item; it only holds references, with no data binding or
 * rebind logic.
 */
public final class ItemCaptureModeBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final SimpleBinding includedBinding;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    /**
     * The parameter order differs from the field order, so call sites must follow the constructor
     * signature, not the field list.
     */
    public ItemCaptureModeBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText, @NonNull SimpleBinding includedBinding, @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon, @NonNull AppCompatTextView countText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.includedBinding = includedBinding;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.countText = countText;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Always the ConstraintLayout passed in, never one of the child views.
        return this.rootView;
    }


}
