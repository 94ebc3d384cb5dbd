/*
 * Sets one on/off common notification setting inside a MutablePreferences object passed in as the
 * first argument, without suspending. The captured CommonSettingKey is turned into a preferences
 * key through T_2.d, using the key's enum name and the map held by the store's keys field. create
 * clones the captured store, setting and flag into a new instance holding the preferences. invoke
 * runs that clone's invokeSuspend.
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

import app.notification.CommonSettingKey;

import sz.T_2;

@DebugMetadata(c = "co.dalleno.notification.data.source.local.datastore.NotificationCommonSettingsDataStore$editValue$2", f = "NotificationCommonSettingsDataStore.kt", l = {}, m = "invokeSuspend")
public final class EditCommonSettingsCoroutine extends SuspendLambda implements Function2 {
    // Holds the MutablePreferences given to create; it is null on an instance made only by the
    // constructor.
    public Object scope;
    public final boolean $enabled;
    // Its name() is the lookup text, so renaming an enum constant changes which map entry is used.
    public final CommonSettingKey $setting;
    public final NotificationCommonSettingsDataStore store;

    public EditCommonSettingsCoroutine(NotificationCommonSettingsDataStore commonSettingsDataStore, CommonSettingKey commonSettingKey, boolean z, Continuation<? super EditCommonSettingsCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.store = commonSettingsDataStore;
        this.$setting = commonSettingKey;
        this.$enabled = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call gets a fresh instance, so concurrent edits do not share scope.
        EditCommonSettingsCoroutine editCommonSettingsCoroutine = new EditCommonSettingsCoroutine(this.store, this.$setting, this.$enabled, (Continuation) continuation);
        editCommonSettingsCoroutine.scope = obj;
        return (Continuation<Unit>) (Continuation) editCommonSettingsCoroutine;
    }

    @Override
    public final Object invoke(Object mutablePreferences, Object continuation) {
        // The first argument is cast to MutablePreferences here; any other type throws
        // ClassCastException before anything is written.
        return ((EditCommonSettingsCoroutine) (Object) create((MutablePreferences) mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume value. The flag is then written under the key returned by T_2.d
        // for this setting's name, so an enabled value of false is stored, not removed.
        ResultKt.throwOnFailure(obj);
        ((MutablePreferences) this.scope).set((Preferences.Key) T_2.d(this.$setting.name(), (Map) this.store.keys.getValue()), this.$enabled);
        return Unit.INSTANCE;
    }
}
