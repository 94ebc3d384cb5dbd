/*
 * Holds six views of a detail layout and a ContentTextModel variable for a subclass to bind; it
 * reserves zero observable slots, so nothing here is tracked for changes.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;
    
    @NonNull
    public final android.widget.TextView subtitleText;
    
    @NonNull
    public final android.widget.TextView priceText;
    
    @NonNull
    public final android.widget.ImageView iconImage;
    
    @NonNull
    public final android.widget.TextView dateText;
    
    @NonNull
    public final android.widget.ImageView thumbnail;
    

    // variable values
    public app.model4.ContentTextModel detailModel;

    /**
     * Root comes first and parent last, the reverse of the superclass call. Callers must pass the
     * two images before the four texts, an order that differs from the field order.
     */
    public DetailBinding(android.view.View root, android.widget.ImageView iconImage, android.widget.ImageView thumbnail, android.widget.TextView titleText, android.widget.TextView subtitleText, android.widget.TextView priceText, android.widget.TextView dateText, Object parent) {
        super(parent, root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.iconImage = iconImage;
        this.dateText = dateText;
        this.thumbnail = thumbnail;
    }
}
