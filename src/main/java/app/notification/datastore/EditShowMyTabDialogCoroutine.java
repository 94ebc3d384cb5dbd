/*
 * Stores whether the my-tab dialog should show as a boolean in a MutablePreferences object passed
 * as the first argument. The write happens without suspending. The key is the value held by the
 * store's getShowMyTabKey(). create yields a copy that carries the store and flag and keeps the
 * preferences in scope. invoke runs the copy's invokeSuspend.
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

@DebugMetadata(c = "co.dalleno.notification.data.source.local.datastore.NotificationDialogDataStore$editShowMyTabDialog$2", f = "NotificationDialogDataStore.kt", l = {}, m = "invokeSuspend")
public final class EditShowMyTabDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The preferences object to edit, set by create; null until then.
    public Object scope;
    public final boolean $enabled;
    public final NotificationDialogDataStore store;

    public EditShowMyTabDialogCoroutine(NotificationDialogDataStore notificationDialogDataStore, boolean z, Continuation<? super EditShowMyTabDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.store = notificationDialogDataStore;
        this.$enabled = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the store and flag are copied; scope comes from the create argument.
        EditShowMyTabDialogCoroutine editShowMyTabDialogCoroutine = new EditShowMyTabDialogCoroutine(this.store, this.$enabled, (Continuation) continuation);
        editShowMyTabDialogCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) editShowMyTabDialogCoroutine;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // The cast makes a wrong first argument fail here rather than inside invokeSuspend.
        return ((EditShowMyTabDialogCoroutine) (Object) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in obj. Then the my-tab key is set to the flag, replacing any
        // stored value.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.scope).set((Preferences.Key) this.store.getShowMyTabKey().getValue(), this.$enabled);
        return Unit.INSTANCE;
    }
}
