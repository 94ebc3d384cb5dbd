/*
 * Binds one settings row. bind finds a label, an inner ConstraintLayout, a switch and a second
 * text view below the given view, then returns a binding rooted at that view. The lookups stop at
 * the first one that is missing, and the thrown NullPointerException names that view's resource
 * ID.
 */
package app.ui.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

public final class SwitchRowBinding implements ViewBinding {
    
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView labelText;
    @NonNull
    public final SwitchCompat toggle;
    @NonNull
    public final ConstraintLayout root;
    
    public SwitchRowBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView labelText, @NonNull SwitchCompat toggle, @NonNull AppCompatTextView descriptionText) {
        this.root = root;
        this.labelText = labelText;
        this.toggle = toggle;
        this.descriptionText = descriptionText;
    }
    
    @NonNull
    public static SwitchRowBinding bind(@NonNull View view) {
        // i holds the ID currently being looked up, so when a lookup fails it names that view in
        // the message. For example, if the label and inner container are found but the switch is
        // not, i holds the switch's ID.
        int i = 2131362965;
        AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362965);
        if (labelText != null) {
            i = 2131364721;
            // This inner container must exist, but it is not stored in the binding.
            ConstraintLayout row = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131364721);
            if (row != null) {
                i = 2131364936;
                SwitchCompat toggle = (SwitchCompat) ViewBindings.findChildViewById(view, 2131364936);
                if (toggle != null) {
                    i = 2131365147;
                    AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131365147);
                    if (valueText != null) {
                        // The fourth view fills descriptionText, and view itself becomes root, so
                        // it must be a ConstraintLayout.
                        return new SwitchRowBinding((ConstraintLayout) view, labelText, toggle, valueText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(i));
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
