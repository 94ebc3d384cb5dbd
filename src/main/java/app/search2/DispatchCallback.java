/*
 * Packs several single-method callbacks into one class. Each instance holds a target object, and
 * whichever interface method is invoked casts that target to the type it needs and forwards to it.
 * Only accept reads kind to choose among its targets. onClose, call, invoke and then cast target
 * without looking at kind, so the creator must pair the target's type with the interface the
 * object is used through.
 */
package app.search2;

import app.common.ChangeListener;

import app.ui.support.CloseableItem;

import app.state.StateValue;

import presenter.CommentListPresenter;

import androidx.lifecycle.O_2;

import co.dalleno.common.type.GameTalviNia;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.dordavel.channel.plugin.android.enumerate.SocketStatus;
import rx.functions.Action1;

import io.channel.plugin.android.feature.chat.ChatPresenter;

import show.grip.presentation.gamestart.GameStartViewModel;
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel;

import render.LiveMenuRenderers;

import reactive.Consumer2;

public final class DispatchCallback implements Consumer2, CommentListPresenter.Callback, Action1, Continuation, CloseableItem.OnCloseListener
{
    /**
     * Selects the branch in accept: 0 for a SearchItem, 1 for a MyShoppingViewModel, any other
     * value for a GameStartViewModel.
     */
    public final int kind;
    public final Object target;

    /**
     * context is not stored; value becomes the target that invoke passes to a ChangeListener.
     */
    public DispatchCallback(final ChangeListener.ChangeContext context, final StateValue value) {
        this.kind = 2;
        this.target = value;
    }

    public DispatchCallback(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    public void accept(final Object o) {
        switch (this.kind) {
            case 1: {
                final MyShoppingViewModel myShoppingViewModel = (MyShoppingViewModel)this.target;
                MyShoppingViewModel.sendClickLog(myShoppingViewModel, "profile.header", "point", null);
                myShoppingViewModel.navigator.openPoint();
                return;
            }
            case 0: {
                final SearchItem searchItem = (SearchItem)this.target;
                searchItem.onCloseIconClicked.invoke(searchItem.searchQuery);
                return;
            }
            default: {
                final GameStartViewModel gameStartViewModel = (GameStartViewModel)this.target;
                final O_2 liveData = gameStartViewModel.talviNiaLiveData;
                final GameTalviNia saved = gameStartViewModel.preferences.talviNia.get();
                GameTalviNia value;
                // Falls back to GameTalviNia.All when no preference is saved, so the LiveData
                // receives a non-null value; postValue allows this to run off the main thread.
                if (saved == null) {
                    value = GameTalviNia.All;
                }
                else {
                    value = saved;
                }
                liveData.postValue((Object)value);
                return;
            }
        }
    }
    
    @Override
    public void onClose(final CloseableItem closeableItem) {
        final LiveMenuRenderers calnoFenRenderers = (LiveMenuRenderers)this.target;
        // The count is incremented under the renderers' lock, but handleClosed runs after the lock
        // is released.
        synchronized (calnoFenRenderers.lock) {
            ++calnoFenRenderers.closedCount;
        }
        calnoFenRenderers.handleClosed(closeableItem);
    }
    
    public void call(final Object o) {
        ChatPresenter.j((ChatPresenter)this.target, (SocketStatus)o);
    }
    
    public void invoke(final Object o) {
        ((ChangeListener)o).onChanged((StateValue)this.target);
    }
    
    /**
     * Copies the finished task's outcome into the target TaskCompletionSource; the trySet calls do
     * nothing if it is already complete, and a failed task with no exception, such as a cancelled
     * one, sets nothing.
     */
    public Object then(final Task task) {
        if (task.isSuccessful()) {
            ((TaskCompletionSource)this.target).trySetResult(task.getResult());
        }
        else if (task.getException() != null) {
            ((TaskCompletionSource)this.target).trySetException(task.getException());
        }
        // Returns null as the continuation's own result.
        return null;
    }
}
