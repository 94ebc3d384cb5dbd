/*
 * Runs one of two deferred jobs, chosen by kind, as a single Callable. Kind 0 appends what the
 * work-spec DAO returns for an id to a caller-supplied list and returns the ids that depend on
 * that id. Any other kind wraps a callable and a completer in a CallbackTask and returns the
 * result of submitting it to the dispatcher's executor.
 */
package app.channel.support;

import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import J4.WorkSpecDao;
import R3.CallbackTask;

public final class CallableTask implements Callable {

    public final int kind;
    /**
     * For kind 0 this is a ClickEventResponseToAttributeMapper whose database is queried; for
     * other kinds it is an lu.Dispatcher.
     */
    public final Object owner;
    /**
     * For kind 0 this is an ArrayList that the results are appended to, so the caller keeps it to
     * read them; for other kinds it is the Callable to run.
     */
    public final Object accumulator;
    /**
     * For kind 0 this is the string id that both queries use; for other kinds it is the completer
     * handed to CallbackTask.
     */
    public final Object workSpecId;

    public CallableTask(Object owner, Object accumulator, Object workSpecId, int kind) {
        this.owner = owner;
        this.accumulator = accumulator;
        this.workSpecId = workSpecId;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // If owner does not match the kind, these casts throw ClassCastException.
                final ClickEventResponseToAttributeMapper mapper = (ClickEventResponseToAttributeMapper) this.owner;
                final WorkDatabase workDatabase = mapper.database;
                final WorkSpecDao workSpecDao = workDatabase.workSpecDao();
                final String id2 = (String) this.workSpecId;
                final ArrayList workSpecIdAndState = workSpecDao.getWorkSpecIds(id2);
                ((ArrayList) this.accumulator).addAll(workSpecIdAndState);
                // The accumulated list is a side effect, and the value returned is only the
                // dependent ids.
                return workDatabase.dependencyDao().getDependentIds(id2);
            default:
                lu.Dispatcher mTarget = (lu.Dispatcher) this.owner;
                // getClass serves as a null check and throws NullPointerException when owner is
                // null.
                mTarget.getClass();
                lu.ScheduledTask.Completer completer = (lu.ScheduledTask.Completer) this.workSpecId;
                final Callable callable = (Callable) this.accumulator;
                final CallbackTask task = new CallbackTask(2, callable, completer);
                return mTarget.executor.submit(task);
        }
    }
}
