/*
 * Inflates a view tree or adopts an existing one, finds two image buttons and a linear container
 * by id, and wraps them with the root in one binding. inflate always ends in bind, so both entry
 * points share the same lookup and the same failure.
 */
package app.binding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import show.grip.R;

public final class ProductActionsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatImageButton leftButton;
    @NonNull
    public final AppCompatImageButton rightButton;
    @NonNull
    public final LinearLayout buttonContainer;

    public ProductActionsBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageButton leftButton, @NonNull AppCompatImageButton rightButton, @NonNull LinearLayout buttonContainer) {
        this.root = root;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.buttonContainer = buttonContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static ProductActionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards means bind works on
        // the new root itself; when attachToParent is true, parent must not be null or addView
        // throws.
        View root = inflater.inflate(R.layout.following_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProductActionsBinding bind(@NonNull View rootView) {
        AppCompatImageButton leftButton = rootView.findViewById(R.id.leftButton);
        AppCompatImageButton rightButton = rootView.findViewById(R.id.rightButton);
        LinearLayout buttonContainer = rootView.findViewById(R.id.buttonContainer);
        // One combined test covers all three lookups, so the message does not say which id was
        // missing.
        if (leftButton == null || rightButton == null || buttonContainer == null) {
            throw new NullPointerException("Missing required view in following_feed");
        }
        // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
        return new ProductActionsBinding((ConstraintLayout) rootView, leftButton, rightButton, buttonContainer);
    }

}
