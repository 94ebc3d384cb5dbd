package livedata;

import android.os.Looper;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A LiveData for one-off events (navigation, dialogs, close): a value set once is handed to the
 * observer once, so it is not replayed when an observer reattaches after the view is recreated.
 * Every observer registered when the value is set gets it; one registered later gets it only while
 * no observer has taken it yet. It is a MediatorLiveData, so code that holds or casts the events
 * as one keeps working. It is a Java class, as LiveData is: Kotlin observers of its values see them
 * as platform types, so a payload-free event's null reaches them as it does from a MediatorLiveData.
 */
public class SingleLiveEvent<T> extends MediatorLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    /** Counts the values set, so each observer can tell a new value from one it has had. */
    private int version = 0;

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        int[] seen = {pending.get() ? version - 1 : version};
        super.observe(owner, value -> {
            if (seen[0] != version) {
                seen[0] = version;
                pending.set(false);
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        version++;
        pending.set(true);
        super.setValue(value);
    }

    /** Fires the event without a value; off the main thread it is posted to it (work often ends on another thread). */
    public void call() {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(null);
        else postValue(null);
    }
}
