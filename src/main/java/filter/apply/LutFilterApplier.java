/*
 * Serves two unrelated roles through four shared Object fields, so each instance works only with
 * the entry point that matches its constructor. Built from event data, invoke hands the stored
 * source, load info, load data and IOException to h on the given object. Built from a view model,
 * accept selects a LUT filter and keeps or resets its intensity. It then publishes that intensity
 * to two streams and broadcasts the filter's eventLog.
 */
package filter.apply;

import java.io.IOException;
import java.util.Optional;
import kotlin.Unit;
import show.grip.presentation.filtercontrol.Filter;
import show.grip.presentation.filtercontrol.FilterControlViewModel;
import show.grip.presentation.filtercontrol.FilterWithIntensity;

public final class LutFilterApplier implements Py.g_2, N2.p_2.a_2 {
    public final Object callback;
    public final Object filter;
    public final Object intensity;
    public final Object target;

    // The flag is accepted but not kept.
    public LutFilterApplier(V2.b_2.a_2 eventSource, e3.q_2 loadInfo, e3.t_2 loadData, IOException error, boolean flag) {
        this.target = eventSource;
        this.filter = loadInfo;
        this.intensity = loadData;
        this.callback = error;
    }

    public LutFilterApplier(FilterControlViewModel filterControlViewModel, Filter.LutFilter lutFilter, FilterWithIntensity filterWithIntensity, FilterControlViewModel.FilterItemsHolder filterItemsHolder) {
        this.target = filterControlViewModel;
        this.filter = lutFilter;
        this.intensity = filterWithIntensity;
        this.callback = filterItemsHolder;
    }

    /**
     * Each field is cast back to the type the event constructor stored; an instance built by the
     * other constructor fails these casts.
     */
    @Override // N2.p_2.a_2
    public final void invoke(Object obj) {
        ((V2.b_2) obj).h((V2.b_2.a_2) this.target, (e3.q_2) this.filter, (e3.t_2) this.intensity, (IOException) this.callback);
    }

    @Override // Py.g_2
    public final void accept(Object obj) {
        Unit unit = (Unit) obj;
        FilterControlViewModel filterControlViewModel = (FilterControlViewModel) this.target;
        Wv.b_2<Filter> behaviorRelay = filterControlViewModel.selectedFilter;
        Filter filter = (Filter) this.filter;
        behaviorRelay.accept(filter);
        FilterWithIntensity filterWithIntensity = (FilterWithIntensity) this.intensity;
        // Intensity is kept only when the previous holder is for the same filter. A previous (A,
        // 70) with A selected gives (A, 70), and with B selected gives (B, 0). With no previous
        // holder the comparison is against null and gives 0.
        FilterWithIntensity updatedIntensity = new FilterWithIntensity(filter, filter.equals(filterWithIntensity != null ? (Filter.LutFilter) filterWithIntensity.filter : null) ? filterWithIntensity.intensity : 0);
        filterControlViewModel.lutIntensity.accept(Optional.ofNullable(updatedIntensity));
        // The same holder goes to the shared view model; it is built with new, so both Optionals
        // are present.
        filterControlViewModel.sharedViewModel.intensityState.accept(Optional.ofNullable(updatedIntensity));
        ((FilterControlViewModel.FilterItemsHolder) this.callback).broadcastFilter(((Filter.LutFilter) filter).eventLog);
    }
}
