/*
 * Click listener for a like toggle that works out the entry's like count after the tap and reports
 * it together with the new selection state.
 */
package app.story.ui;

import android.view.View;

import app.domain.entry.StoryEntryDomain;

import app.ui.binding2.AmountPanelBinding;

public final  class SelectToggleListener implements View.OnClickListener {
    public final ContentBinding owner;
    public final AmountPanelBinding checkView;
    public final StoryEntryDomain item;
    public final int index;

    public SelectToggleListener(ContentBinding owner, AmountPanelBinding checkView, StoryEntryDomain item, int index) {
        this.owner = owner;
        this.checkView = checkView;
        this.item = item;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // The icon's current selection state is taken as whether the entry is liked before this
        // tap.
        final boolean selected = checkView.icon.isSelected();
        final StoryEntryDomain entry = item;
        int likeCount = entry.likeCount;
        final ContentBinding binding = owner;

        // Unliking subtracts one but clamps at zero, so a count of 0 stays 0. Liking adds one, so
        // 4 becomes 5.
        if (selected) {
            likeCount -= 1;
            if (likeCount < 0) {
                likeCount = 0;
            }
        } else {
            likeCount += 1;
        }

        // The first argument is the inverse of the icon's state, meaning the state after the
        // toggle; the icon itself is not changed here.
        binding.onLikeToggle.invoke(!checkView.icon.isSelected(), likeCount, entry, index);

    }
}
