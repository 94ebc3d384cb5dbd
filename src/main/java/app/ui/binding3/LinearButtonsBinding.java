/*
 * View binding over a LinearLayoutCompat root with a title, an icon, positive and negative
 * buttons, and a close icon. It does no inflation or view lookup itself: the constructor stores
 * the views it is given and getRoot returns the root.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class LinearButtonsBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final AppCompatButton positiveButton;
    @NonNull
    public final AppCompatButton negativeButton;
    @NonNull
    public final AppCompatImageView closeIcon;

    /**
     * Parameter order matters: the two buttons share a type, as do icon and closeIcon, so swapping
     * them still compiles but wires up the wrong view.
     */
    public LinearButtonsBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView title, @NonNull AppCompatImageView icon, @NonNull AppCompatButton positiveButton, @NonNull AppCompatButton negativeButton, @NonNull AppCompatImageView closeIcon) {
        this.root = rootView;
        this.title = title;
        this.icon = icon;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
