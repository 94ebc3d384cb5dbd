package app.ui.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a confirm and cancel button pair.
 */
public final class TwoButtonBinding implements ViewBinding {
    
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final ConstraintLayout root;
    
    /**
     * Both buttons share a type, so confirm must come before cancel or the handlers end up on the
     * wrong button.
     */
    public TwoButtonBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton confirmButton, @NonNull AppCompatButton cancelButton) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
