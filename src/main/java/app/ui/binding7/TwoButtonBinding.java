/*
 * Inflates notification_marketing_setting_dialog and keeps its root plus the confirm and cancel
 * buttons, which are found by ID below the root.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.dalleno.notification.R;

public final class TwoButtonBinding implements ViewBinding {
    
    /**
     * Gets the cancel ID's view; the constructor takes confirmButton before it despite the
     * declaration order.
     */
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final ConstraintLayout root;
    
    /**
     * Confirm comes before cancel; both are AppCompatButton, so a swap still compiles but wires
     * the wrong button.
     */
    public TwoButtonBinding(@NonNull ConstraintLayout root, @NonNull AppCompatButton confirmButton, @NonNull AppCompatButton cancelButton) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
    
    // The marketing opt-out confirmation (NotificationMarketingSettingDialogFragment).
    @NonNull
    public static TwoButtonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching, so layout params come from parent; a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.notification_marketing_setting_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TwoButtonBinding((ConstraintLayout) root,
            (AppCompatButton) ViewBindings.findChildViewById(root, R.id.notification_marketing_setting_confirm),
            (AppCompatButton) ViewBindings.findChildViewById(root, R.id.notification_marketing_setting_cancel));
    }

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
