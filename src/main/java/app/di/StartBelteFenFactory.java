package app.di;

import show.grip.presentation.beltefen.BelteFenViewModel;
import show.grip.presentation.beltefen.start.BelteFenStartViewModel;

/**
 * Assisted factory for the flash product start screen. Only the shared BelteFenViewModel is
 * supplied by the caller.
 */
public final class StartBelteFenFactory implements BelteFenStartViewModel.Factory {
    public final FragmentInjector.SwitchingProvider parent;

    public StartBelteFenFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    @Override
    public BelteFenStartViewModel create(BelteFenViewModel belteFenViewModel) {
        // The application comes from the app component, so the view model never holds a fragment
        // or activity context.
        return new BelteFenStartViewModel(parent.appComponent.applicationProvider.get(), belteFenViewModel);
    }
}
