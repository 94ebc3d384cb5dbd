package app.list.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import java.util.List;

import observable.BindingLifecycle2;

import org.jetbrains.annotations.NotNull;

import adapter.BindingModelListAdapter;

/**
 * State for a paged item list with a coupon selection. The refresh and retry operations are
 * separate.
 */
public interface ItemListViewModel {
    @NotNull
    LiveData getErrorState();

    @NotNull
    LiveData<List<BindingModelListAdapter.BindingModel<?>>> getItems();

    @NotNull
    LiveData getLoadState();

    @NotNull
    BindingLifecycle2 getSelectedCoupon();

    @NotNull
    BindingLifecycle2 getSelectedCouponId();

    /**
     * Reloads from scratch, while retry repeats after an error.
     */
    void refresh();

    void retry();
}
