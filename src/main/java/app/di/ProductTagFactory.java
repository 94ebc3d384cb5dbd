/*
 * Builds a ProductTagNavViewModel for a tag and a product. Four classification use cases are
 * created over the timeline API and GetProductUseCase over the product repository, alongside a
 * ProductListUseCase2Factory, the user-name use case and the error mapper. The imported view model
 * lives in the producttag subpackage and is a different type from the one ProductTagNavFactory
 * builds.
 */
package app.di;

import app.usecase.ClassificationUseCase3;
import app.usecase.ClassificationUseCase5;
import app.usecase.GetClassification2;
import app.usecase.GetClassificationUseCase;
import app.usecase.GetProductUseCase;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.producttagnav.producttag.ProductTagNavigatorViewModel;
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel;

import usecase.ProductListUseCase2Factory;

public final class ProductTagFactory implements ProductTagNavViewModel.ProductTagNavViewModelFactory {
    public final FragmentInjector.SwitchingProvider parent;

    public ProductTagFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    /**
     * tagId is a boxed Long and can arrive as null, while productId is a primitive long. Both are
     * forwarded unchanged, so any null handling for the tag is left to the view model.
     */
    @Override
    public ProductTagNavViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModel, ProductTagNavigatorViewModel productTagNavigatorViewModel, Long tagId, long productId) {
        // ProductListUseCase2Factory receives the repository provider itself rather than an instance, so it
        // can fetch the repository later or more than once. Every other use case here gets an
        // instance fetched at construction.
        return new ProductTagNavViewModel(parent.appComponent.applicationProvider.get(), new ClassificationUseCase3(parent.appComponent.timelineApiProvider.get()), new GetClassificationUseCase(parent.appComponent.timelineApiProvider.get()), new GetProductUseCase(parent.appComponent.productRepositoryProvider.get()), new ClassificationUseCase5(parent.appComponent.timelineApiProvider.get()), new GetClassification2(parent.appComponent.timelineApiProvider.get()), new ProductListUseCase2Factory(parent.appComponent.productRepositoryProvider), parent.parentComponent.userNameUseCaseProvider.get(), parent.appComponent.throwableMessageMapperProvider.get(), commonBrabeLiaViewModel, productTagNavigatorViewModel, tagId, productId);
    }
}
