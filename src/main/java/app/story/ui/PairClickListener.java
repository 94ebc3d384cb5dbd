/*
 * Click listener that passes its story entry's story id, the entry's user id and the stored index
 * to the owner's pair-click handler.
 */
package app.story.ui;

import android.view.View;

import app.domain.entry.StoryEntryDomain;

public final class PairClickListener implements View.OnClickListener {
    public final ContentBinding owner;
    public final StoryEntryDomain item;
    public final int index;

    public PairClickListener (int index,ContentBinding owner, StoryEntryDomain item) {
        this.owner = owner;
        this.item = item;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Both ids are read from the entry at click time, not at construction.
        owner.onPairClick.invoke(item.storyId, item.user.id, index);
    }
}
