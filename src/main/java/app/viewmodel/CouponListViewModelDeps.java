/*
 * Holds three process-wide values that are created lazily, plus the contract a coupon list view
 * model exposes. Each Lazy builds its value on first access through LazyKt.lazy, which is
 * synchronized by default, so concurrent first reads share one instance. The contract pairs
 * LiveData for items, filtered items and the selected count with selection, refresh, reload and
 * setItems operations.
 */
package app.viewmodel;

import adapter.BindingModelListAdapter;
import app.dispatch5.ColorIdSupplier;
import app.placeholder.EmptyMarker;
import app.resources.ResourceSupplier;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

public final class CouponListViewModelDeps {
    @NotNull
    public static final Lazy pageLazy = LazyKt.lazy(new ResourceSupplier(2));
    @NotNull
    public static final Lazy stateLazy = LazyKt.lazy(new ColorIdSupplier(3));
    @NotNull
    public static final Lazy actionLazy = LazyKt.lazy(EmptyMarker::new);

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
