/*
 * Creates EditRenteNixViewModel objects; create forwards its seven arguments, in the order it
 * receives them, after three graph-provided values.
 */
package app.di;

import android.app.Application;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel;

import app.usecase.CompletableUseCase;
import app.usecase.ObservableUseCase;

import show.grip.presentation.editnonlive.EditRenteNixNavigatorViewModel;
import show.grip.presentation.editnonlive.EditRenteNixViewModel;

/**
 * Builds EditRenteNixViewModel. Its use cases are supplied by the caller, not the graph.
 */
public final class EditRenteNixFactory implements EditRenteNixViewModel.EditRenteNixViewModelFactory {
    /**
     * Graph entry for create; assigned once.
     */
    public final FragmentInjector.SwitchingProvider component;

    public EditRenteNixFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    /**
     * completableUseCase and completableUseCase2 share a type, so only their position keeps them
     * apart. The first goes before observableUseCase and the second after it, and a caller that
     * swaps them still compiles.
     */
    @Override
    public final EditRenteNixViewModel create(CompletableUseCase completableUseCase, ObservableUseCase observableUseCase, CompletableUseCase completableUseCase2, CommonBrabeLiaViewModel commonBrabeLiaViewModel, EditRenteNixNavigatorViewModel editRenteNixNavigatorViewModel, ProfileSharedViewModel profileSharedViewModel, String str) {
        // The argument store is read from the parent component, while the Application and mapper
        // come from the app component.
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // Only the Application, error message mapper and argument store come from the graph.
        return new EditRenteNixViewModel(switchingProvider.appComponent.applicationProvider.get(), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.parentComponent.argumentStoreProvider.get(), completableUseCase, observableUseCase, completableUseCase2, commonBrabeLiaViewModel, editRenteNixNavigatorViewModel, profileSharedViewModel, str);
    }
}
