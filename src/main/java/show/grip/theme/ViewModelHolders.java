/*
 * Declares the contract for a tab list provider and creates four shared holders at class
 * initialization, each wrapping a supplier built with a kind number.
 */
package show.grip.theme;

import androidx.lifecycle.LiveData;

import adapter.BindingModelListAdapter;

import core.LazyFactory;
import core.LazyHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import resources.StyleSupplier;

import selection.SelectionEvent;

import app.lazy.factory.SessionResSupplier;

import app.web.ValueSupplier;

public final class ViewModelHolders {

    /**
     * Implementations expose the tabs both as a plain list and as LiveData, along with the
     * selected index as LiveData, and let callers request a refresh and register for selection
     * events.
     */
    public interface TabsProvider {

        @NotNull
        String getTitle();

        boolean isSelectable();

        @NotNull
        List<BindingModelListAdapter.BindingModel<?>> getTabs();

        @NotNull
        LiveData<List<BindingModelListAdapter.BindingModel<?>>> getTabsLiveData();

        @NotNull
        LiveData<Integer> getSelectedIndexLiveData();

        void refresh();

        void registerListener(@NotNull SelectionEvent listener);
    }

    @NotNull
    public static final LazyHolder factoryHolder;
    @NotNull
    public static final LazyHolder themeResId;
    @NotNull
    public static final LazyHolder styleHolder;
    @NotNull
    public static final LazyHolder fallbackHolder;

    static {
        // Kind 0 makes this supplier return a new EmptyHolder each time it is invoked.
        factoryHolder = LazyFactory.create(new ProviderFactory(0));
        themeResId = LazyFactory.create(new ValueSupplier(1));
        styleHolder = LazyFactory.create(new StyleSupplier(1));
        fallbackHolder = LazyFactory.create(new SessionResSupplier(3));
    }
}
