/*
 * Supplies CreateReservationViewModel instances. create gathers the Application and error message
 * mapper from the graph and constructs six use cases around the reservation repository, file
 * uploader and clock. It then forwards the caller's string and five view models. State lives only
 * in the SwitchingProvider held from construction.
 */
package app.di;


import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel;

import app.usecase.CancelReservationUseCase;
import app.usecase.CreateReservation;
import app.usecase.ModifyReservation;
import app.usecase.ProfileUseCase2;
import app.usecase.ReservationCancelUseCase;
import usecase.GetReservation;

import show.grip.presentation.createlivecast.ProductSelectionSharedViewModel;
import show.grip.presentation.createreservation.CreateReservationNavigatorViewModel;
import show.grip.presentation.createreservation.CreateReservationViewModel;
import show.grip.presentation.createreservation.ProductImageSelectionSharedViewModel;

/**
 * Builds CreateReservationViewModel. Its reservation use cases are created from the reservation
 * repository and the file uploader.
 */
public final class CreateReservationFactory implements CreateReservationViewModel.CreateReservationViewModelFactory {
    /**
     * Graph entry for create; final, so every call reads the same component tree.
     */
    public final FragmentInjector.SwitchingProvider component;

    public CreateReservationFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    /**
     * str arrives first here but is placed after the error message mapper in the constructor call,
     * ahead of the view models. The constructor's order, not this method's, fixes each argument's
     * position.
     */
    @Override
    public final CreateReservationViewModel create(String str, CommonBrabeLiaViewModel commonBrabeLiaViewModel, CreateReservationNavigatorViewModel createReservationNavigatorViewModel, ProfileSharedViewModel profileSharedViewModel, ProductSelectionSharedViewModel productSelectionSharedViewModel, ProductImageSelectionSharedViewModel productImageSelectionSharedViewModel) {
        // get() is called on the reservation repository provider five times per call, once for
        // each reservation use case, and ProfileUseCase2 is built on the clock alone.
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // Create and modify each get their own repository and uploader lookups; load and remove each a use case on
        // the same repository.
        return new CreateReservationViewModel(switchingProvider.appComponent.applicationProvider.get(), new ReservationCancelUseCase(switchingProvider.appComponent.reservationRepositoryProvider.get()), new GetReservation(switchingProvider.appComponent.reservationRepositoryProvider.get()), new CreateReservation(switchingProvider.appComponent.reservationRepositoryProvider.get(), switchingProvider.appComponent.getFileUploaderProvider().get()), new ModifyReservation(switchingProvider.appComponent.reservationRepositoryProvider.get(), switchingProvider.appComponent.getFileUploaderProvider().get()), new CancelReservationUseCase(switchingProvider.appComponent.reservationRepositoryProvider.get()), new ProfileUseCase2(switchingProvider.appComponent.getClockProvider().get()), switchingProvider.appComponent.throwableMessageMapperProvider.get(), str, commonBrabeLiaViewModel, createReservationNavigatorViewModel, profileSharedViewModel, productSelectionSharedViewModel, productImageSelectionSharedViewModel);
    }
}
