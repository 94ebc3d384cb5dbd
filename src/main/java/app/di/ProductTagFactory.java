package app.di;

import app.usecase.ClassificationUseCase3;
import app.usecase.ClassificationUseCase5;
import app.usecase.GetClassification2;
import app.usecase.GetClassificationUseCase;
import app.usecase.GetProductUseCase;
import app.usecase.ProductTagUseCase;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.producttagnav.producttag.ProductTagNavigatorViewModel;
import show.grip.presentation.producttagnav.producttag.ProductTagViewModel;

/**
 * Assisted factory for a tagged product. tagId is a boxed Long and may be null, while productId is
 * a primitive long.
 */
public final class ProductTagFactory implements ProductTagViewModel.Factory {
    public final FragmentInjector.SwitchingProvider parent;

    public ProductTagFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    @Override
    public ProductTagViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModel, ProductTagNavigatorViewModel productTagNavigatorViewModel, Long tagId, long productId) {
        // ProductTagUseCase receives the repository provider itself rather than an instance, so it
        // can fetch the repository later or more than once. Every other use case here gets an
        // instance fetched at construction.
        return new ProductTagViewModel(parent.appComponent.applicationProvider.get(), new ClassificationUseCase3(parent.component.appComponent.commentPrefsProvider.get()), new GetClassificationUseCase(parent.component.appComponent.commentPrefsProvider.get()), new GetProductUseCase(parent.component.appComponent.productRepositoryProvider.get()), new ClassificationUseCase5(parent.component.appComponent.commentPrefsProvider.get()), new GetClassification2(parent.component.appComponent.commentPrefsProvider.get()), new ProductTagUseCase(parent.component.appComponent.productRepositoryProvider), parent.parentComponent.userNameUseCaseProvider.get(), parent.appComponent.throwableMessageMapperProvider.get(), commonBrabeLiaViewModel, productTagNavigatorViewModel, tagId, productId);
    }
}
