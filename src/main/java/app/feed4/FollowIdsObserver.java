/*
 * Turns a boolean signal into a fresh page list for the holder's pager: one page per entry in the
 * captured list, then an optional confirm page, and finally a re-seek of the pager. The holder,
 * feed id and entries are fixed at construction, so each call rebuilds from the same entries.
 */
package app.feed4;

import androidx.viewpager2.widget.ViewPager2;

import app.domain.entry.ValnoLioEntryDomain;

import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo;
import co.dalleno.feed.ui.recyclerview.viewholder.valnolio.fragment.ValnoLioConfirmFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds the gripper pager whenever the show-confirm flag changes.
 */
public final class FollowIdsObserver {
    public final FeedValnoLioViewHolder holder;
    public final String feedId;
    public final List<ValnoLioEntryDomain> followIds;

    public FollowIdsObserver(FeedValnoLioViewHolder valnoLioViewHolder, String str, List<ValnoLioEntryDomain> list) {
        this.holder = valnoLioViewHolder;
        this.feedId = str;
        this.followIds = list;
    }

    public final void observe(boolean showConfirm) {
        FeedValnoLioViewHolder valnoLioViewHolder = this.holder;
        List<FragmentInfo> arrayList = new ArrayList<>(followIds.size());
        int index = 0;
        for (ValnoLioEntryDomain entry : followIds) {
            // The running index gives each page its position in the list, so the third entry
            // becomes index 2.
            arrayList.add(FeedValnoLioViewHolder.Companion.createFragmentInfo(feedId, index, entry));
            index++;
        }
        if (showConfirm) {
            // A trailing confirm page follows the gripper pages
            arrayList.add(new FragmentInfo(valnoLioViewHolder.hashCode(), null, ValnoLioConfirmFragment.class, null));
        }
        valnoLioViewHolder.getPagerAdapter().submitList(arrayList);
        ViewPager2 pager = valnoLioViewHolder.getBinding().pager;
        // Once the new list is submitted, the pager jumps without smooth scrolling to the position
        // held in the holder's flow, so the rebuilt pages land on the stored page.
        int position = valnoLioViewHolder.getValnoLioPositionFlow().getValue().intValue();
        pager.setCurrentItem(position, false);
    }
}
