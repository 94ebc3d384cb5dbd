/*
 * Writes one boolean, whether the home-tab dialog should be shown, into a MutablePreferences
 * object given as the first argument. It never suspends. The key comes from the store's
 * getShowHomeTabKey().getValue(). create makes a new instance with the same store and flag and
 * keeps the preferences in scope. invoke runs invokeSuspend on that new instance.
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

@DebugMetadata(c = "co.dalleno.notification.data.source.local.datastore.NotificationDialogDataStore$editShowHomeTabDialog$2", f = "NotificationDialogDataStore.kt", l = {}, m = "invokeSuspend")
public final class EditShowHomeTabDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The MutablePreferences to change; only assigned in create.
    public Object scope;
    public final boolean $enabled;
    public final NotificationDialogDataStore store;

    public EditShowHomeTabDialogCoroutine(NotificationDialogDataStore notificationDialogDataStore, boolean z, Continuation<? super EditShowHomeTabDialogCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.store = notificationDialogDataStore;
        this.$enabled = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copying into a new instance keeps this one reusable for later edits.
        EditShowHomeTabDialogCoroutine editShowHomeTabDialogCoroutine = new EditShowHomeTabDialogCoroutine(this.store, this.$enabled, (Continuation) continuation);
        editShowHomeTabDialogCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) editShowHomeTabDialogCoroutine;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // Casting here means a wrong argument type fails before invokeSuspend runs.
        return ((EditShowHomeTabDialogCoroutine) (Object) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown first. The flag is then stored under the home-tab key,
        // false included.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.scope).set((Preferences.Key) this.store.getShowHomeTabKey().getValue(), this.$enabled);
        return Unit.INSTANCE;
    }
}
