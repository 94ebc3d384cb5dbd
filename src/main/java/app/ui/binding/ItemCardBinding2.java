/*
 * Plain view binding with no variables or rebind cycle. It keeps direct references to an item
 * card's rounded root layout and its name, icon, price and count views.
 */
package app.ui.binding;

import androidx.annotation.NonNull;

import co.dalleno.common.ui.widget.RoundedConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemCardBinding2 implements ViewBinding {
    @NonNull
    public final RoundedConstraintLayout root;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    

    /**
     * Each reference is assigned once here and never changes; the caller supplies views that have
     * already been found.
     */
    public ItemCardBinding2(@NonNull RoundedConstraintLayout root, @NonNull androidx.appcompat.widget.AppCompatTextView nameText, @NonNull androidx.appcompat.widget.AppCompatImageView iconView, @NonNull androidx.appcompat.widget.AppCompatTextView priceText, @NonNull androidx.appcompat.widget.AppCompatTextView countText) {
        this.root = root;
        this.nameText = nameText;
        this.iconView = iconView;
        this.priceText = priceText;
        this.countText = countText;
    }

    @Override
    @NonNull
    public final android.view.View getRoot() {
        // Returns the rounded layout itself, so placing the card in a parent means adding this
        // view.
        return this.root;
    }
}
