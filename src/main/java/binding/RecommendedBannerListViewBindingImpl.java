package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout recommended_banner_list_view; only the presentation DataBinderMapperImpl builds it.
 */
public class RecommendedBannerListViewBindingImpl extends LayoutOnlyBinding {

    public RecommendedBannerListViewBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
