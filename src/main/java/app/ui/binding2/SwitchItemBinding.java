/*
 * Holds final references to a ConstraintLayout root and the SwitchCompat toggle inside it. There
 * is no bind method, so callers construct it directly, and getRoot returns the root passed in.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SwitchItemBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final SwitchCompat toggle;

    public SwitchItemBinding(@NonNull ConstraintLayout root, @NonNull SwitchCompat toggle) {
        this.root = root;
        this.toggle = toggle;
    }

    @Override @NonNull public View getRoot() {return root;}
}
