package storycomment;

import co.dalleno.story.ui.comment.StoryCommentDialogFragment;

/**
 * Injector of the story comment dialog, as its Hilt base looks it up.
 */
public interface StoryCommentComponent {
    void injectStoryCommentDialogFragment(StoryCommentDialogFragment fragment);
}
