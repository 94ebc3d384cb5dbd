/*
 * Builds a ProductExhibitionViewModel for one exhibition id. It takes a caller-built
 * GetProductsUseCase along with the common and navigator view models, and adds two classification
 * use cases, the shopping-count use case, the application and the error mapper.
 */
package app.di;

import app.usecase.ClassificationDetail;
import app.usecase.GetClassification;
import app.usecase.GetProductsUseCase;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import show.grip.presentation.productexhibition.ProductExhibitionNavigatorViewModel;
import show.grip.presentation.productexhibition.ProductExhibitionViewModel;

public final class ProductExhibitionFactory implements ProductExhibitionViewModel.Factory {
    public final FragmentInjector.SwitchingProvider parent;

    public ProductExhibitionFactory(FragmentInjector.SwitchingProvider parent) {
        this.parent = parent;
    }

    /**
     * ClassificationDetail and GetClassification each receive a separate timelineApiProvider.get()
     * result. getShoppingCountUseCaseProvider is read from the fragment-level component field, and
     * exhibitionId is a primitive long, so it can't be null.
     */
    @Override
    public ProductExhibitionViewModel create(GetProductsUseCase getProductsUseCase, CommonBrabeLiaViewModel commonBrabeLiaViewModel, ProductExhibitionNavigatorViewModel productExhibitionNavigatorViewModel, long exhibitionId) {
        // Both classification use cases are built over the classification repository, and the shopping
        // count use case comes from the parent component.
        return new ProductExhibitionViewModel(parent.appComponent.applicationProvider.get(), new ClassificationDetail(parent.appComponent.timelineApiProvider.get()), new GetClassification(parent.appComponent.timelineApiProvider.get()), parent.component.getShoppingCountUseCaseProvider.get(), parent.appComponent.throwableMessageMapperProvider.get(), getProductsUseCase, commonBrabeLiaViewModel, productExhibitionNavigatorViewModel, exhibitionId);
    }
}
