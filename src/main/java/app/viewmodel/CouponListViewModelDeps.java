package app.viewmodel;

import adapter.BindingModelListAdapter;
import app.bridge2.ResourceIdProvider;
import app.core.LazyFactory;
import app.core.LazyHolder;
import app.dispatch5.ColorIdSupplier;
import app.resources.ResourceSupplier;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Holds lazily created shared values and the coupon list view model contract.
 */
public final class CouponListViewModelDeps {
    @NotNull
    public static final LazyHolder pageLazy = LazyFactory.create(new ResourceSupplier(2));
    @NotNull
    public static final LazyHolder stateLazy = LazyFactory.create(new ColorIdSupplier(3));
    @NotNull
    public static final LazyHolder actionLazy = LazyFactory.create(new ResourceIdProvider(4));

    /**
     * Items and filtered items are exposed separately; getSelectedIndex returns a plain int while
     * the count is observable.
     */
    public interface CouponListViewModelContract {
        void clearSelection();

        int getSelectedIndex();

        @NotNull
        LiveData<Integer> getSelectedCount();

        @NotNull
        LiveData<List<BindingModelListAdapter.BindingModel<?>>> getFilteredItems();

        @NotNull
        LiveData<List<BindingModelListAdapter.BindingModel<?>>> getItems();

        @NotNull
        String getTitle();

        boolean isEnabled();

        void refresh();

        void reload();

        void setItems(@NotNull ArrayList arrayList);
    }
}
