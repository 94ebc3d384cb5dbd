package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout media_carousel_more_item_view; only the presentation DataBinderMapperImpl builds it.
 */
public class MediaCarouselMoreItemViewBindingImpl extends LayoutOnlyBinding {

    public MediaCarouselMoreItemViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
