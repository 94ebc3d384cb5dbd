/*
 * Bundles a rounded container and the one button placed in it. The constructor stores both views
 * as passed and getRoot hands back the container; no lookup, inflation or null check happens here.
 */
package app.binding8;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;

public final class ProductActionBinding implements ViewBinding {
    @NonNull
    public final RoundedConstraintLayout root;
    @NonNull
    public final AppCompatButton actionButton;

    public ProductActionBinding(@NonNull RoundedConstraintLayout root, @NonNull AppCompatButton actionButton) {
        this.root = root;
        this.actionButton = actionButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
