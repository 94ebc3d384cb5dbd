package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Root layout holding a two-text content block above a single-button footer.
 */
public final class ThreeViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TwoTextBinding contentBinding;

    @NonNull
    public final OneButtonBinding footerBinding;

    public ThreeViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull TwoTextBinding twoTextBinding, @NonNull OneButtonBinding oneButtonBinding) {
        this.root = constraintLayout;
        this.contentBinding = twoTextBinding;
        this.footerBinding = oneButtonBinding;
    }

    /**
     * The root doubles as the view the binding hands out.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
