package app.feed4;

import androidx.viewpager2.widget.ViewPager2;

import app.domain.entry.ValnoLioEntryDomain;

import co.dalleno.common.ui.widget.viewpager.adapter.FragmentInfo;
import co.dalleno.feed.ui.recyclerview.viewholder.valnolio.fragment.ValnoLioConfirmFragment;

import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import rz.u_2;

import sz.F_2;
import sz.v_2;
import sz.w_2;

import xz.j_2;

/**
 * Coroutine body that rebuilds the gripper pager whenever the show-confirm flag changes.
 */
@xz.f_2(c = "co.dalleno.feed.ui.recyclerview.viewholder.valnolio.FeedValnoLioViewHolder$observeFollowIds$1", f = "FeedValnoLioViewHolder.kt", l = {}, m = "invokeSuspend")
public final class FollowIdsObserver extends j_2 implements Function2 {
    public boolean showConfirm;
    public final FeedValnoLioViewHolder holder;
    public final String feedId;
    public final List<ValnoLioEntryDomain> followIds;

    // The feed id and entry list are captured once, so every run reuses the same list.
    public FollowIdsObserver(FeedValnoLioViewHolder valnoLioViewHolder, String str, List<ValnoLioEntryDomain> list, vz.d_2<? super FollowIdsObserver> continuation) {
        super(2, (vz.d_2) continuation);
        this.holder = valnoLioViewHolder;
        this.feedId = str;
        this.followIds = list;
    }

    @Override
    public final vz.d_2<Unit> create(Object obj, vz.d_2<?> continuation) {
        FollowIdsObserver followIdsObserver = new FollowIdsObserver(this.holder, this.feedId, this.followIds, (vz.d_2) continuation);
        // The flag arrives as the coroutine's input value and is copied here before the body runs.
        followIdsObserver.showConfirm = ((Boolean) obj).booleanValue();
        return (vz.d_2<Unit>) (vz.d_2) followIdsObserver;
    }

    @Override
    public final Object invoke(Object bool, Object continuation2) {
        return ((FollowIdsObserver) (Object) create((Boolean) bool, (vz.d_2) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List arrayList;
        Object obj2 = obj;
        // Rethrows if the value passed in is a failure result, so a failure never builds pages.
        u_2.b(obj2);
        boolean z = this.showConfirm;
        int i = FeedValnoLioViewHolder.GRIPPER_HEIGHT_DP;
        FeedValnoLioViewHolder valnoLioViewHolder = this.holder;
        String str = this.feedId;
        List<ValnoLioEntryDomain> list = this.followIds;
        // Both branches build one page per entry; only the confirm branch adds a page after them.
        if (z) {
            Iterable<ValnoLioEntryDomain> iterable = list;
            // Presized from the entry count, defaulting to 10 when the count is unknown.
            ArrayList arrayList2 = new ArrayList(w_2.q(iterable, 10));
            int i4 = 0;
            for (ValnoLioEntryDomain entry : iterable) {
                int i5 = i4 + 1;
                // The index only goes negative after int overflow, and then the throw stops the
                // loop.
                if (i4 < 0) {
                    v_2.p();
                    throw null;
                }
                // The index passed in is the entry's position, starting at 0 for the first entry.
                arrayList2.add(FeedValnoLioViewHolder.createFragmentInfo(str, i4, entry));
                i4 = i5;
            }
            // A trailing confirm page follows the gripper pages
            arrayList = F_2.b0(arrayList2, new FragmentInfo(valnoLioViewHolder.hashCode(), null, ValnoLioConfirmFragment.class, null, 8, null));
        } else {
            Iterable<ValnoLioEntryDomain> iterable2 = list;
            ArrayList arrayList3 = new ArrayList(w_2.q(iterable2, 10));
            int i6 = 0;
            for (ValnoLioEntryDomain entry2 : iterable2) {
                int i7 = i6 + 1;
                if (i6 < 0) {
                    v_2.p();
                    throw null;
                }
                arrayList3.add(FeedValnoLioViewHolder.createFragmentInfo(str, i6, entry2));
                i6 = i7;
            }
            arrayList = arrayList3;
        }
        // An empty entry list submits either an empty list or the confirm page alone.
        valnoLioViewHolder.pagerAdapter.submitList(arrayList);
        ViewPager2 pager = valnoLioViewHolder.binding.pager;
        // Restores the remembered position after the list is replaced, without a scroll animation.
        int position = ((Number) valnoLioViewHolder.valnoLioPositionFlow.getValue()).intValue();
        pager.c(position, false);
        return Unit.INSTANCE;
    }
}
