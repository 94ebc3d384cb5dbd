/*
 * Handles a Unit event for the brightness option: it makes the bound filter the owner's
 * selectedFilter and then has the items holder broadcast that filter's eventLog.
 */
package filter.apply;

import kotlin.Unit;
import show.grip.presentation.filtercontrol.Filter;
import show.grip.presentation.filtercontrol.FilterControlViewModel;

public final class BrightnessFilterApplier implements Py.g_2 {
    public final FilterControlViewModel.FilterItemsHolder callback;
    public final Filter filter;
    public final FilterControlViewModel owner;

    public BrightnessFilterApplier(FilterControlViewModel filterControlViewModel, Filter.BrightnessFilter brightnessFilter, FilterControlViewModel.FilterItemsHolder filterItemsHolder) {
        this.owner = filterControlViewModel;
        this.filter = brightnessFilter;
        this.callback = filterItemsHolder;
    }

    @Override // Py.g_2
    public final void accept(Object obj) {
        // The cast only checks that the event is Unit; its value is not used, and any other event
        // type throws ClassCastException.
        Unit unit = (Unit) obj;
        Wv.b_2<Filter> behaviorRelay = this.owner.selectedFilter;
        Filter filter = this.filter;
        behaviorRelay.accept(filter);
        this.callback.broadcastFilter(((Filter.BrightnessFilter) filter).eventLog);
    }
}
