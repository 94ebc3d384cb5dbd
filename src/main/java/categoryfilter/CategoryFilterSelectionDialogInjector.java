package categoryfilter;

import show.grip.presentation.categoryfilterselection.CategoryFilterSelectionDialogFragment;

/**
 * Hilt's injector for CategoryFilterSelectionDialogFragment: the fragment component implements it
 * and sets the fragment's view model factory.
 */
public interface CategoryFilterSelectionDialogInjector {
    void inject(CategoryFilterSelectionDialogFragment fragment);
}
