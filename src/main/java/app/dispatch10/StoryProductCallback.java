/*
 * Single-method callback that receives a StoryProductDialogFragment when a story product is
 * selected.
 */
package app.dispatch10;

import show.grip.presentation.story.product.StoryProductDialogFragment;

public interface StoryProductCallback {
    void onStoryProductSelected(StoryProductDialogFragment dialog);
}
