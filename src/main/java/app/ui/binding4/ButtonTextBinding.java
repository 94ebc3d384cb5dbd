package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Root layout holding a two-text content block above a two-button footer.
 */
public final class ButtonTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TwoTextBinding contentBinding;

    @NonNull
    public final TwoButtonBinding footerBinding;

    public ButtonTextBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TwoTextBinding twoTextBinding, @NonNull TwoButtonBinding twoButtonBinding) {
        this.root = constraintLayout;
        this.contentBinding = twoTextBinding;
        this.footerBinding = twoButtonBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
