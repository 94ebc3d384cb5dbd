/*
 * Calls a() on the view holder's loader first, then removes every entry from the adapter's items
 * list, the same steps ClearListAction takes.
 */
package app.discover.following;

import show.grip.presentation.main.discover.following.FollowingAdapter;

public final class ResetListAction implements io.reactivex.rxjava3.functions.Action {

    public final FollowingAdapter.ItemViewHolder viewHolder;
    public final FollowingAdapter adapter;


    public ResetListAction(FollowingAdapter.ItemViewHolder viewHolder, FollowingAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }


    @Override
    public final void run() {
        this.viewHolder.loader.a();
        this.adapter.items.clear();
    }
}
