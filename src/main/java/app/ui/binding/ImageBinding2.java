package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a single ImageView. The imageModel field has no abstract setter, so it is
 * assigned directly.
 */
public abstract class ImageBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VARIANT = 0;

    @NonNull
    public final android.widget.ImageView imageView;
    

    // variable values
    public app.model4.IndexedClickStateB imageModel;

    /**
     * Passes 0 as the second argument.
     */
    public ImageBinding2(Object parent, android.view.View root, android.widget.ImageView imageView) {
        super(parent, root, 0);
        this.imageView = imageView;
    }
}
