package app.ui.binding7;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a tile with two label/value rows under one root.
 */
public final class ProductTileBinding implements ViewBinding {
    
    @NonNull
    public final AppCompatTextView labelOne;
    @NonNull
    public final AppCompatTextView labelTwo;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ConstraintLayout rowOne;
    @NonNull
    public final ConstraintLayout rowTwo;
    @NonNull
    public final AppCompatTextView valueOne;
    @NonNull
    public final AppCompatTextView valueTwo;
    
    /**
     * Argument order is root, then label, row and value for the first row, then the same for the
     * second; swapping same-typed text views compiles but binds wrong views.
     */
    public ProductTileBinding(@NonNull ConstraintLayout root, @NonNull AppCompatTextView labelOne, @NonNull ConstraintLayout rowOne, @NonNull AppCompatTextView valueOne, @NonNull AppCompatTextView labelTwo, @NonNull ConstraintLayout rowTwo, @NonNull AppCompatTextView valueTwo) {
        this.root = root;
        this.labelOne = labelOne;
        this.rowOne = rowOne;
        this.valueOne = valueOne;
        this.labelTwo = labelTwo;
        this.rowTwo = rowTwo;
        this.valueTwo = valueTwo;
    }
    
    @NonNull
    @Override
    public final View getRoot() {
        return this.root;
    }
}
