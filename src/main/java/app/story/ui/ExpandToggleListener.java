/*
 * Click listener whose behavior depends on kind. Kind 0 treats owner as a ContentBinding and item
 * as a story entry, and reports the entry's user id to the user-click handler. Any other kind
 * forwards the click to owner as a click listener, passing item as the clicked ExpandableTextView.
 */
package app.story.ui;

import android.view.View;

import co.dalleno.common.ui.widget.ExpandableTextView;

import app.domain.entry.StoryEntryDomain;

public final class ExpandToggleListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public ExpandToggleListener(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;

    }

    @Override
    public final void onClick(View view) {
        // The casts require each kind to be built with matching owner and item types; a mismatch
        // throws ClassCastException at click time.
        switch (kind) {
            case 0: {
                final ContentBinding binding = (ContentBinding) owner;
                final StoryEntryDomain entryDomain = (StoryEntryDomain) item;
                binding.onUserClick.invoke(entryDomain.user.id);
                break;
            }
            default: {
                int flags = ExpandableTextView.DEFAULT_FLAGS;
                ((View.OnClickListener)owner).onClick((ExpandableTextView) item);
                break;
            }
        }
    }
}
