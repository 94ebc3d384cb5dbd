/*
 * When run, calls a() on the view holder's loader and then clears the adapter's items list.
 * Because of that order, a() runs while the list still holds its old entries.
 */
package app.discover.following;

import show.grip.presentation.main.discover.following.FollowingAdapter;

public final class ClearListAction implements io.reactivex.rxjava3.functions.Action {

    public final FollowingAdapter.ItemViewHolder viewHolder;
    public final FollowingAdapter adapter;


    public ClearListAction(FollowingAdapter.ItemViewHolder viewHolder, FollowingAdapter adapter) {
        this.viewHolder = viewHolder;
        this.adapter = adapter;
    }


    @Override
    public final void run() {
        this.viewHolder.loader.a();
        this.adapter.items.clear();
    }
}
