package exhibitionnav;

import show.grip.presentation.productexhibition.ProductExhibitionNavDestFragment;

/** Hilt's injector of the product exhibition screen: its base hands itself over on its first attach. */
public interface ProductExhibitionNavInjector {
    void inject(ProductExhibitionNavDestFragment fragment);
}
