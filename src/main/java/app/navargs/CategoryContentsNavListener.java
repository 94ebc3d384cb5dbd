/*
 * Callback interface that receives a CategoryContentsNavDestFragment instance to act on.
 */
package app.navargs;

import show.grip.presentation.category.contents.view.CategoryContentsNavDestFragment;

public interface CategoryContentsNavListener {
    void onCategoryContentsNavDest(CategoryContentsNavDestFragment categoryContentsNavDestFragment);
}
