/*
 * Click listener shared by two view holder types, with kind choosing the path. Kind 0 sends a
 * recommended content item and position to an AbstractItemBinding holder's holder-click handler.
 * Any other kind sends a story detail item and position to a StoryViewHolder's comment-button
 * handler.
 */
package app.ui.click2;

import feed.StoryViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import recommend.domain.RecommendedContentDomain;

import story.model.StoryDetailAndSuggestionListItem;

public final class AdapterClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.ViewHolder holder;
    // item
    public final Object owner;
    public final int position;

    /**
     * The item argument is stored in owner, and the arguments come in a different order than the
     * fields.
     */
    public AdapterClickListener(RecyclerView.ViewHolder holder, Object item, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.owner = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {

        // The holder and item types must match the kind; otherwise the casts throw
        // ClassCastException on click.
        switch (kind) {
            case 0: {
                final AbstractItemBinding binding = ((AbstractItemBinding) holder);
                binding.onHolderClick.invoke((RecommendedContentDomain) owner, position);
                break;
            }
            default: {
                final StoryViewHolder viewHolder = (StoryViewHolder) holder;
                final StoryDetailAndSuggestionListItem model = (StoryDetailAndSuggestionListItem) owner;

                viewHolder.onCommentButtonClicked.invoke(model, position);
                break;
            }
        }

    }
}
