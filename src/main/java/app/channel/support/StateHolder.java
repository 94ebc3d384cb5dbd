/*
 * Publishes each state to the observable holder and settles a future when a state is success or
 * failure. The constructor posts INITIAL first, so observers always see an initial value.
 */
package app.channel.support;

import androidx.annotation.NonNull;

import A4.State;
import L4.SettableFuture;

public final class StateHolder implements State {
    public final androidx.lifecycle.O_2<Value> stateLiveData = new androidx.lifecycle.O_2<>();
    public final SettableFuture<Value.Success> failureSignal = new SettableFuture<>();

    public StateHolder() {
        setState(INITIAL);
    }

    public final void setState(@NonNull Value state) {
        this.stateLiveData.postValue(state);
        if (state instanceof Value.Success) {
            this.failureSignal.set((Value.Success) state);
        }
        else if (state instanceof Value.Failure) {
            this.failureSignal.setException(((Value.Failure) state).cause);
        }
    }
}
