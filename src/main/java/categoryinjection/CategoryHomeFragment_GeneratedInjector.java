package categoryinjection;

import co.dalleno.category.home.ui.view.fragment.CategoryHomeFragment;

/**
 * Hilt's injector for CategoryHomeFragment: the fragment component implements it.
 */
public interface CategoryHomeFragment_GeneratedInjector {
    void injectCategoryHomeFragment(CategoryHomeFragment fragment);
}
