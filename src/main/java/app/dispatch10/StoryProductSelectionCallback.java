/*
 * Single-method callback that receives the StoryProductSelectionFragment when a product is picked.
 */
package app.dispatch10;

import show.grip.presentation.story.product.StoryProductSelectionFragment;

public interface StoryProductSelectionCallback {
    void onStoryProductPicked(StoryProductSelectionFragment dialog);
}
