/*
 * An RxJava Action that, when run, passes false to the e method of the loading field on one of
 * four view model types, picked by the kind code stored at construction. The target must match its
 * kind.
 */
package app.grip.callbacks;

import app.viewmodel2.BaseViewModel;
import show.grip.presentation.editnonlive.EditRenteNixViewModel;
import show.grip.presentation.followinguserlist.FollowingUserListViewModel;
import show.grip.presentation.join.JoinViewModel;
import show.grip.presentation.search.result.user.SearchUserViewModel;

public final class DeferredSetEnabledRunnable implements io.reactivex.rxjava3.functions.Action
{
    public final BaseViewModel target;
    public final int kind;

    public DeferredSetEnabledRunnable(BaseViewModel target, int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run()
    {
        // Kind 0 means EditRenteNixViewModel, 1 JoinViewModel and 2 SearchUserViewModel. Any other
        // value means FollowingUserListViewModel. A target of the wrong type makes the cast throw
        // ClassCastException.
        switch (kind)
        {
            case 0 -> ((EditRenteNixViewModel) target).loading.e((Boolean) false);
            case 1 -> ((JoinViewModel) target).loading.e((Boolean) false);
            case 2 -> ((SearchUserViewModel) target).loading.e((Boolean) false);
            default -> ((FollowingUserListViewModel) target).loading.e((Boolean) false);
        }
    }
}
