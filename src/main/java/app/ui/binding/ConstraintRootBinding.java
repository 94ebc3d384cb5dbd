/*
 * View binding whose whole layout is one ConstraintLayout, kept as root and returned from getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintRootBinding implements androidx.viewbinding.ViewBinding
{

    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
    
    @NonNull
    public final ConstraintLayout root;
    
    public ConstraintRootBinding(@NonNull final ConstraintLayout root) {
        super();
        this.root = root;
    }
}
