package storylike;

import co.dalleno.story.ui.like.StoryLikeDialogFragment;

/**
 * Injection entry point for the story likes sheet.
 */
public interface StoryLikeComponent {
    void injectStoryLikeDialogFragment(StoryLikeDialogFragment fragment);
}
