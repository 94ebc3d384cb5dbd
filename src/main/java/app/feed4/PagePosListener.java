package app.feed4;

import androidx.viewpager2.widget.ViewPager2;

import app.domain.entry.ValnoLioEntryDomain;

import java.util.List;

import sz.F_2;

/**
 * Reports each selected gripper page together with the user and selected item ids.
 */
public final class PagePosListener extends ViewPager2.e_2 {
    public final FeedValnoLioViewHolder holder;

    public PagePosListener(FeedValnoLioViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageSelected(int position) {
        String str;
        super.onPageSelected(position);
        FeedValnoLioViewHolder viewHolder = this.holder;
        List<ValnoLioEntryDomain> list = viewHolder.gripperItems;
        ValnoLioEntryDomain valnoLioEntryDomain;
        // The lookup by position is null when the position is past the list, so the confirm page
        // reports no user.
        if (list != null && (valnoLioEntryDomain = (ValnoLioEntryDomain) F_2.O(position, list)) != null) {
            str = valnoLioEntryDomain.userId;
        } else {
            str = null;
        }
        // A missing user or item id is sent as an empty string, never as null.
        String userId = str == null ? "" : str;
        String selectedItemId = viewHolder.selectedItemId;
        if (selectedItemId == null) {
            selectedItemId = "";
        }
        viewHolder.viewEventReceiver.onValnoLioPageSelected(position, userId, selectedItemId);
    }
}
