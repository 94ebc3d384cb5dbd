/*
 * Click listener with kind choosing the path. Kind 0 treats target as an AbstractItemBinding and
 * forwards item and position to its item-click handler. Other kinds treat target as a story detail
 * item and item as its StoryViewHolder, and report a like-count click only when the story has at
 * least one like.
 */
package app.ui.click2;

import feed.StoryViewHolder;

import android.view.View;

import recommend.domain.RecommendedContentDomain;

import story.model.StoryDetailAndSuggestionListItem;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;
    public final int position;

    public DispatchClickListener(Object target, int position, int kind, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                final AbstractItemBinding binding = (AbstractItemBinding) target;
                binding.onItemClick.invoke((RecommendedContentDomain) item, position);
                break;
            }
            default: {
                // target and item swap roles compared with kind 0: the model is in target and the
                // holder is in item.
                final StoryDetailAndSuggestionListItem model = (StoryDetailAndSuggestionListItem) target;
                // With zero likes the tap does nothing.
                if (model.story.likeCount >= 1) {
                    ((StoryViewHolder)item).onLikeCountClicked.invoke(model, position);
                }
                break;
            }
        }
    }
}
