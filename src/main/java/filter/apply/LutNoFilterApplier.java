/*
 * Handles a Unit event for the no-LUT option. It selects that filter, clears the LUT intensity in
 * both the view model and the shared view model, and broadcasts the filter's eventLog.
 */
package filter.apply;

import java.util.Optional;
import kotlin.Unit;
import show.grip.presentation.filtercontrol.Filter;
import show.grip.presentation.filtercontrol.FilterControlViewModel;

public final class LutNoFilterApplier implements Py.g_2 {
    public final FilterControlViewModel.FilterItemsHolder callback;
    public final Filter filter;
    public final FilterControlViewModel owner;

    public LutNoFilterApplier(FilterControlViewModel filterControlViewModel, Filter.LutNoFilter lutNoFilter, FilterControlViewModel.FilterItemsHolder filterItemsHolder) {
        this.owner = filterControlViewModel;
        this.filter = lutNoFilter;
        this.callback = filterItemsHolder;
    }

    @Override // Py.g_2
    public final void accept(Object obj) {
        Unit unit = (Unit) obj;
        FilterControlViewModel filterControlViewModel = this.owner;
        Wv.b_2<Filter> behaviorRelay = filterControlViewModel.selectedFilter;
        Filter filter = this.filter;
        behaviorRelay.accept(filter);
        // Both intensity streams receive an empty Optional, since ofNullable(null) is empty, so
        // the intensity of a previously chosen LUT is not left published.
        filterControlViewModel.lutIntensity.accept(Optional.empty());
        filterControlViewModel.sharedViewModel.intensityState.accept(Optional.ofNullable(null));
        this.callback.broadcastFilter(((Filter.LutNoFilter) filter).eventLog);
    }
}
