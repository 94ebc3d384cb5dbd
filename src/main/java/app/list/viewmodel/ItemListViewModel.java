/*
 * Contract for a list screen's view model. It exposes error state, load state and the bound item
 * list as read-only LiveData, and the selected coupon and its id as writable MutableLiveData.
 * refresh and retry are the actions callers use to reload the list.
 */
package app.list.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

import java.util.List;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import adapter.BindingModelListAdapter;

public interface ItemListViewModel {
    @NotNull
    LiveData getErrorState();

    @NotNull
    LiveData<List<BindingModelListAdapter.BindingModel<?>>> getItems();

    @NotNull
    LiveData getLoadState();

    @NotNull
    MutableLiveData getSelectedCoupon();

    @NotNull
    MutableLiveData getSelectedCouponId();

    void refresh();

    void retry();
}
