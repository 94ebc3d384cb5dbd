/*
 * Abstract data-binding base holding a title bar and a nested refresh-list binding. It reserves
 * two observable slots for subclasses and declares an abstract setter through which they receive
 * the FollowingListCallbacks handler, kept in a public mutable field that stays null until
 * assigned.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.ui.contract.FollowingListBinder;
import show.grip.presentation.shared.view.TitleBar;

public abstract class TitleBarBinding7 extends ViewDataBinding {

    public static final int transitionId = 0x0;

    public TitleBarBinding7(Object component, View root, TitleBar titleBar, RefreshListBinding contentHolder) {
        super(component, root, 2);
        this.titleBar = titleBar;
        this.contentHolder = contentHolder;
    }

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final RefreshListBinding contentHolder;

    public FollowingListBinder.FollowingListCallbacks viewModelHolder;

    public abstract void setHandler(FollowingListBinder.FollowingListCallbacks viewModelHolder);
}
