/*
 * Writes a captured count into the MutablePreferences object it receives as its first argument,
 * then finishes without suspending. create copies the store and count into a fresh instance and
 * keeps the preferences in scope. invoke calls create and then runs invokeSuspend on that copy, so
 * each call works on its own instance and its own scope.
 */
package app.notification.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.dalleno.notification.data.source.local.datastore.NotificationBadgeCountDataStore$editBadgeCount$2", f = "NotificationBadgeCountDataStore.kt", l = {}, m = "invokeSuspend")
public final class EditBadgeCountCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The MutablePreferences being edited. Only create sets it, so invokeSuspend must run on an
    // instance built by create, or set is called on null.
    public Object scope;
    public final long $count;
    public final NotificationBadgeCountDataStore store;

    public EditBadgeCountCoroutine(NotificationBadgeCountDataStore store, long j, Continuation<? super EditBadgeCountCoroutine> continuation) {
        // Arity 2 matches Function2: the preferences object and the continuation.
        super(2, (Continuation) continuation);
        this.store = store;
        this.$count = j;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the store and count carry over; scope is filled in right after, from the argument.
        EditBadgeCountCoroutine editBadgeCountCoroutine = new EditBadgeCountCoroutine(this.store, this.$count, (Continuation) continuation);
        editBadgeCountCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) editBadgeCountCoroutine;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        return ((EditBadgeCountCoroutine) (Object) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure. After that, the count is boxed as a Long
        // and stored under the key from the store's getCountKey(), replacing any earlier count.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.scope).set(((Preferences.Key) this.store.getCountKey().getValue()), new Long(this.$count));
        return Unit.INSTANCE;
    }
}
