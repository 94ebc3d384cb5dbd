/*
 * Builds an EnrollBelteFenViewModel. The caller supplies the navigator, shared BelteFen and common
 * view models. The factory creates three use cases over the product repository, two of which also
 * use the file uploader, and adds the application, error mapper and logger from the app component.
 */
package app.di;

import app.usecase.CreateBelteFenUseCase;
import app.usecase.ProductRepositoryOwner;
import app.usecase.ModifyBelteFen;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.beltefen.BelteFenViewModel;
import show.grip.presentation.beltefen.enroll.EnrollBelteFenNavigatorViewModel;
import show.grip.presentation.beltefen.enroll.EnrollBelteFenViewModel;

public final class EnrollBelteFenFactory implements EnrollBelteFenViewModel.EnrollViewModelFactory {
    public final FragmentInjector.SwitchingProvider parent;

    public EnrollBelteFenFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    @Override
    public EnrollBelteFenViewModel create(EnrollBelteFenNavigatorViewModel enrollBelteFenNavigatorViewModel, BelteFenViewModel belteFenViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel) {
        // productRepositoryProvider.get() is called three times and
        // getFileUploaderProvider().get() twice. CreateBelteFenUseCase, ModifyBelteFen and
        // ProductRepositoryOwner therefore hold whatever those separate calls return, and they
        // share one repository only if the provider hands back the same object.
        // ProductRepositoryOwner gets no uploader.
        return new EnrollBelteFenViewModel(parent.appComponent.applicationProvider.get(), new CreateBelteFenUseCase(parent.component.appComponent.productRepositoryProvider.get(), parent.component.appComponent.getFileUploaderProvider().get()), new ModifyBelteFen(parent.component.appComponent.productRepositoryProvider.get(), parent.component.appComponent.getFileUploaderProvider().get()), new ProductRepositoryOwner(parent.component.appComponent.productRepositoryProvider.get()), parent.appComponent.throwableMessageMapperProvider.get(), parent.appComponent.loggerProvider.get(), enrollBelteFenNavigatorViewModel, belteFenViewModel, commonBrabeLiaViewModel);
    }
}
