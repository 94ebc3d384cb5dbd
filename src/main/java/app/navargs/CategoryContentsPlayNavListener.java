/*
 * Callback interface that receives a CategoryContentsPlayNavDestFragment instance to act on.
 */
package app.navargs;

import show.grip.presentation.category.contents.view.CategoryContentsPlayNavDestFragment;

public interface CategoryContentsPlayNavListener {
    void onCategoryContentsPlayNavDest(CategoryContentsPlayNavDestFragment categoryContentsPlayNavDestFragment);
}
