package app.list.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.U_2;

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
    U_2 getErrorState();

    @NotNull
    LiveData<List<BindingModelListAdapter.BindingModel<?>>> getItems();

    @NotNull
    U_2 getLoadState();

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
