package app.di;

import android.app.Application;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;
import co.dalleno.profile.ui.profile.store.viewmodel.ProfileSharedViewModel;

import app.usecase.CancelReservationUseCase;
import app.usecase.CreateReservation;
import app.usecase.ModifyReservation;
import app.usecase.ReservationCancelUseCase;
import app.usecase.ReservationUseCase;

import show.grip.presentation.createlivecast.ProductSelectionSharedViewModel;
import show.grip.presentation.createreservation.CreateReservationNavigatorViewModel;
import show.grip.presentation.createreservation.CreateReservationViewModel;
import show.grip.presentation.createreservation.ProductImageSelectionSharedViewModel;

/**
 * Builds CreateReservationViewModel. Its reservation use cases are created from the cache
 * repository and the file uploader.
 */
public final class CreateReservationFactory implements CreateReservationViewModel.CreateReservationViewModelFactory {
    public final FragmentInjector.SwitchingProvider component;

    public CreateReservationFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    /**
     * The string comes first here, ahead of the view models, unlike most factories in this
     * package.
     */
    @Override
    public final CreateReservationViewModel create(String str, CommonBrabeLiaViewModel commonBrabeLiaViewModel, CreateReservationNavigatorViewModel createReservationNavigatorViewModel, ProfileSharedViewModel profileSharedViewModel, ProductSelectionSharedViewModel productSelectionSharedViewModel, ProductImageSelectionSharedViewModel productImageSelectionSharedViewModel) {
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // Create and modify each get their own repository and uploader lookups. Cancel uses a
        // provider instance as well as a newly created ReservationCancelUseCase.
        return new CreateReservationViewModel((Application) switchingProvider.appComponent.applicationProvider.get(), new ReservationCancelUseCase(switchingProvider.component.appComponent.cacheRepositoryProvider.get()), new ReservationUseCase(switchingProvider.component.appComponent.cacheRepositoryProvider.get()), new CreateReservation(switchingProvider.component.appComponent.cacheRepositoryProvider.get(), switchingProvider.component.appComponent.fileUploaderProvider.get()), new ModifyReservation(switchingProvider.component.appComponent.cacheRepositoryProvider.get(), switchingProvider.component.appComponent.fileUploaderProvider.get()), (CancelReservationUseCase) switchingProvider.component.cancelReservationUseCaseProvider.get(), FragmentInjector.createProfileUseCase(switchingProvider.component), switchingProvider.appComponent.schedulerProvider.get(), str, commonBrabeLiaViewModel, createReservationNavigatorViewModel, profileSharedViewModel, productSelectionSharedViewModel, productImageSelectionSharedViewModel);
    }
}
