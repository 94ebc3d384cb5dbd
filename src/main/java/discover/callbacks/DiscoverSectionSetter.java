/*
 * Stores a count reported by one Discover section into that section's live value, creating the
 * live value on first use.
 */
package discover.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import show.grip.presentation.main.discover.experiment.DiscoverViewModel;

public final class DiscoverSectionSetter implements Function1 {
    public final DiscoverViewModel.DiscoverStreams streams;
    public final int index;

    public DiscoverSectionSetter(DiscoverViewModel.DiscoverStreams discoverStreams, int n) {
        this.streams = discoverStreams;
        this.index = n;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be an Integer; a null throws NullPointerException on intValue, and any
        // other type throws ClassCastException.
        this.streams.getOrCreateCountLive(this.index).setValue(((Integer) object).intValue());
        return Unit.INSTANCE;
    }
}
