/*
 * Reports each page selection to the holder's event receiver, together with the user id of the
 * entry at that position and the holder's selected item id.
 */
package app.feed4;

import androidx.viewpager2.widget.ViewPager2;

import app.domain.entry.ValnoLioEntryDomain;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PagePosListener extends ViewPager2.OnPageChangeCallback {
    public final FeedValnoLioViewHolder holder;

    public PagePosListener(FeedValnoLioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageSelected(int position) {
        String str;
        super.onPageSelected(position);
        FeedValnoLioViewHolder viewHolder = this.holder;
        List<ValnoLioEntryDomain> list = viewHolder.getGripperItems();
        ValnoLioEntryDomain valnoLioEntryDomain;
        // getOrNull covers a position past the end, and the null check covers a missing list. For
        // example, position 5 in a 3-item list yields null, which is then reported as an empty
        // user id.
        if (list != null && (valnoLioEntryDomain = CollectionsKt.getOrNull(list, position)) != null) {
            str = valnoLioEntryDomain.getUserId();
        } else {
            str = null;
        }
        // Both ids fall back to empty strings, so the receiver never gets null for either one.
        String userId = str == null ? "" : str;
        String selectedItemId = viewHolder.getSelectedItemId();
        if (selectedItemId == null) {
            selectedItemId = "";
        }
        viewHolder.getViewEventReceiver().onUserPageSelected(position, userId, selectedItemId);
    }
}
