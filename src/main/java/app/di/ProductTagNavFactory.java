/*
 * Builds the ProductTagNavViewModel from the producttagnav package for a single tag id. It adds
 * three classification use cases over the timeline API, the shopping-count use case from the
 * fragment component, the user-name use case and the error mapper.
 */
package app.di;

import app.usecase.ClassificationUseCase3;
import app.usecase.ClassificationUseCase5;
import app.usecase.GetClassificationUseCase;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.producttagnav.ProductTagNavNavigatorViewModel;
import show.grip.presentation.producttagnav.ProductTagNavViewModel;

public final class ProductTagNavFactory implements ProductTagNavViewModel.ProductTagNavViewModelFactory {
    public final FragmentInjector.SwitchingProvider parent;

    public ProductTagNavFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    /**
     * tagId here is a primitive long, unlike the nullable Long in ProductTagFactory. The three
     * classification use cases are new on each call, and each gets its own
     * timelineApiProvider.get() result.
     */
    @Override
    public ProductTagNavViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModel, ProductTagNavNavigatorViewModel productTagNavNavigatorViewModel, long tagId) {
        return new ProductTagNavViewModel(parent.appComponent.applicationProvider.get(), new ClassificationUseCase3(parent.appComponent.timelineApiProvider.get()), new GetClassificationUseCase(parent.appComponent.timelineApiProvider.get()), new ClassificationUseCase5(parent.appComponent.timelineApiProvider.get()), parent.component.getShoppingCountUseCaseProvider.get(), parent.parentComponent.userNameUseCaseProvider.get(), parent.appComponent.throwableMessageMapperProvider.get(), commonBrabeLiaViewModel, productTagNavNavigatorViewModel, tagId);
    }
}
