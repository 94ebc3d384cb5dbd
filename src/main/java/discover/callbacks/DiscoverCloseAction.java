/*
 * Closes the Discover tab state by emitting Unselected on the tab-state subject and then clearing
 * the shared state store.
 */
package discover.callbacks;

import reactive.Runnable;

import app.selection.ListSelection;

import show.grip.presentation.main.discover.experiment.DiscoverViewModel;

public final class DiscoverCloseAction implements Runnable {
    public final DiscoverViewModel.DiscoverStreams streams;

    public DiscoverCloseAction(DiscoverViewModel.DiscoverStreams discoverStreams) {
        this.streams = discoverStreams;
    }

    @Override
    public final void run() {
        DiscoverViewModel.DiscoverStreams discoverStreams = this.streams;
        discoverStreams.tabStateSubject.onNext(ListSelection.Unselected.INSTANCE);
        // The store is cleared after the Unselected emission, so subscribers react to that
        // emission while the stored state is still present.
        discoverStreams.stateStore.clear();
    }
}
