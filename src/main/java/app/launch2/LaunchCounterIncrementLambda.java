/*
 * Increments a launch counter kept in DataStore preferences, as a suspend lambda that receives the
 * mutable preferences to edit. create binds the preferences argument into a fresh instance, and
 * invoke chains create and then invokeSuspend. invokeSuspend reads the stored Long under the key
 * the store supplies, counts a missing value as zero and writes back one more. The body never
 * suspends, so each call completes in one pass and returns Unit.
 */
package app.launch2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

@DebugMetadata(c = "co.dalleno.launch.data.source.local.datastore.LaunchDataStore$increaseCounter$2", f = "LaunchDataStore.kt", l = {}, m = "invokeSuspend")
public final class LaunchCounterIncrementLambda extends SuspendLambda implements Function2<Object, Object, Object> {
  public LaunchCounterIncrementLambda(LaunchCountStore launchDataStore, Continuation<? super LaunchCounterIncrementLambda> continuation) {
    super(2, (Continuation) continuation);
    this.dataStore = launchDataStore;
  }

  // Holds the MutablePreferences passed to create; invokeSuspend casts it, so it must be set
  // before that runs.
  public Object preferences;
  public final LaunchCountStore dataStore;

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    LaunchCounterIncrementLambda lambda = new LaunchCounterIncrementLambda(dataStore, (Continuation) continuation);
    lambda.preferences = obj;
    return (Continuation<Unit>) (Continuation) lambda;
  }

  @Override
  public final Object invoke(Object mutablePreferences, Object continuation) {
    return ((LaunchCounterIncrementLambda) (Object) create(mutablePreferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object object) {
    long launchCount;
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows only if resumed with a failure; invoke passes Unit, so this passes.
    ResultKt.throwOnFailure(object);
    MutablePreferences mutablePreferences = (MutablePreferences) preferences;
    // A missing key reads as null, so the count starts from 0 and the first call stores 1.
    Long count = mutablePreferences.get(dataStore.getLaunchCount().getValue());
    if (count != null) {
      launchCount = count.longValue();
    } else {
      launchCount = 0L;
    }
    // the counter stops at Long.MAX_VALUE instead of overflowing
    if (launchCount < Long.MAX_VALUE) {
      mutablePreferences.set(dataStore.getLaunchCount().getValue(), Long.valueOf(launchCount + 1L));
    }
    return Unit.INSTANCE;
  }
}
