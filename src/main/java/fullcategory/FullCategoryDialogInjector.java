/*
 * Declares the one method through which dependencies are supplied to a FullCategoryDialogFragment
 * instance.
 */
package fullcategory;

import show.grip.presentation.main.discover.fullcategorydialog.FullCategoryDialogFragment;

/**
 * Injector for {@link FullCategoryDialogFragment}.
 */
public interface FullCategoryDialogInjector {
    void inject(FullCategoryDialogFragment fragment);
}
