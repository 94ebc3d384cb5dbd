/*
 * Stores an on/off flag for one DeviceKey setting into a MutablePreferences object handed in as
 * the first argument, then returns without suspending. The preferences key is found by passing the
 * DeviceKey's enum name and the store's keys map to T_2.d. create builds a copy that carries the
 * same store, key and flag, and keeps the preferences in scope. invoke then runs invokeSuspend on
 * that copy.
 */
package app.notification.datastore;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.notification.DeviceKey;

import sz.T_2;

@DebugMetadata(c = "co.dalleno.notification.data.source.local.datastore.NotificationInfluencerSettingsDataStore$editValue$2", f = "NotificationInfluencerSettingsDataStore.kt", l = {}, m = "invokeSuspend")
public final class EditInfluencerSettingsCoroutine extends SuspendLambda implements Function2 {
    // Set by create to the preferences being edited; invokeSuspend casts and writes to it.
    public Object scope;
    public final boolean $enabled;
    // Only its name() is used, as the text looked up in the store's key map.
    public final DeviceKey $setting;
    public final NotificationInfluencerSettingsDataStore store;

    public EditInfluencerSettingsCoroutine(NotificationInfluencerSettingsDataStore influencerSettingsDataStore, DeviceKey deviceKey, boolean z, Continuation<? super EditInfluencerSettingsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.store = influencerSettingsDataStore;
        this.$setting = deviceKey;
        this.$enabled = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The returned copy, not this instance, does the write, so this instance's scope stays
        // untouched.
        EditInfluencerSettingsCoroutine editInfluencerSettingsCoroutine = new EditInfluencerSettingsCoroutine(this.store, this.$setting, this.$enabled, (Continuation) continuation);
        editInfluencerSettingsCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) editInfluencerSettingsCoroutine;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // A non-MutablePreferences first argument fails at this cast, before any write.
        return ((EditInfluencerSettingsCoroutine) (Object) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Throws first if the resume value is a failure. Then the flag is set under the key from
        // T_2.d, overwriting a previous true or false for the same key.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.scope).set((Preferences.Key) T_2.d(this.$setting.name(), (Map) this.store.keys.getValue()), this.$enabled);
        return Unit.INSTANCE;
    }
}
