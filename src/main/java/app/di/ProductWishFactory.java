/*
 * Builds a ProductWishViewModel. To the caller's common and nav view models it adds the
 * application, the user-name use case, the error mapper and two product use cases.
 */
package app.di;

import app.usecase.ProductListUseCase;
import app.usecase.ProductStatusUseCase;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.productwish.ProductWishNavViewModel;
import show.grip.presentation.productwish.ProductWishViewModel;

public final class ProductWishFactory implements ProductWishViewModel.ProductWishViewModelFactory {
    public final FragmentInjector.SwitchingProvider parent;

    public ProductWishFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    @Override
    public ProductWishViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModel, ProductWishNavViewModel productWishNavViewModel) {
        // ProductListUseCase and ProductStatusUseCase are built per call, each over its own
        // productRepositoryProvider.get() result from component.appComponent. The error mapper is
        // passed before these use cases here.
        return new ProductWishViewModel(parent.appComponent.applicationProvider.get(), parent.parentComponent.userNameUseCaseProvider.get(), parent.appComponent.throwableMessageMapperProvider.get(), new ProductListUseCase(parent.component.appComponent.productRepositoryProvider.get()), new ProductStatusUseCase(parent.component.appComponent.productRepositoryProvider.get()), commonBrabeLiaViewModel, productWishNavViewModel);
    }
}
