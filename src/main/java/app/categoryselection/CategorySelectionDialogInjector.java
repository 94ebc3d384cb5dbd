/*
 * Declares one method that takes a CategorySelectionDialogFragment so an implementation can fill
 * in its dependencies.
 */
package app.categoryselection;

import show.grip.presentation.categoryselection.CategorySelectionDialogFragment;

public interface CategorySelectionDialogInjector {

    void inject(CategorySelectionDialogFragment fragment);
}
