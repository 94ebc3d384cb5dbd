/*
 * Abstract base that keeps final references to six views of an info row and an InfoModel variable
 * for a subclass to bind, with no observable slots reserved.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBinding extends ViewDataBinding {
    public static final int DEFAULT_VARIANT = 0;

    @NonNull
    public final android.widget.TextView dateText;
    
    @NonNull
    public final android.widget.LinearLayout infoContainer;
    
    @NonNull
    public final android.widget.TextView nameText;
    
    @NonNull
    public final android.widget.TextView priceText;
    
    @NonNull
    public final android.widget.TextView statusText;
    
    @NonNull
    public final android.widget.ImageView thumbnailImage;
    

    // variable values
    public info.InfoModel infoModel;

    /**
     * Parameters run date, name, price, thumbnail, status, container, which differs from the field
     * declaration order; a subclass must pass its mapped views in exactly this order.
     */
    public InfoBinding(Object parent, android.view.View root, android.widget.TextView dateText, android.widget.TextView nameText, android.widget.TextView priceText, android.widget.ImageView thumbnailImage, android.widget.TextView statusText, android.widget.LinearLayout infoContainer) {
        super(parent, root, 0);
        this.dateText = dateText;
        this.nameText = nameText;
        this.priceText = priceText;
        this.thumbnailImage = thumbnailImage;
        this.statusText = statusText;
        this.infoContainer = infoContainer;
    }
}
