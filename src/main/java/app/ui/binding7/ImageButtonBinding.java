/*
 * Holds the toolbar of ExpandedSettingsBinding: its bind builds this from the toolbar view and its
 * back button, which becomes closeButton. It has no inflate or bind of its own.
 */
package app.ui.binding7;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageButtonBinding implements ViewBinding {
    
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final ConstraintLayout root;
    
    public ImageButtonBinding(@NonNull ConstraintLayout root, @NonNull ImageButton closeButton) {
        this.root = root;
        this.closeButton = closeButton;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
