/*
 * Suspend lambda that reads the app version, device model and OS version from the owner's manager
 * and returns them together as one ConfigInfo, finishing in a single step without suspending.
 */
package app.config.usecase;

import app.config.data.ConfigManager;
import app.config.model.ConfigInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
   c = "co.dalleno.device.domain.config.usecase.GetConfigInfo$invoke$2",
   f = "GetConfigInfo.kt",
   l = {},
   m = "invokeSuspend"
)
public final class GetConfigInfoSuspendLambda extends SuspendLambda implements Function2 {
   public final ManagerHolder owner;

   public GetConfigInfoSuspendLambda(ManagerHolder owner, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
   }

   // Makes a new instance with the same owner and the given completion; the value argument is
   // ignored.
   @Override
   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new GetConfigInfoSuspendLambda(this.owner, completion));
   }

   // Each call runs a fresh copy made by create, so separate runs never share state; the scope is
   // cast but otherwise unused.
   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((GetConfigInfoSuspendLambda)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failure passed in is rethrown here, before the manager is read.
      ResultKt.throwOnFailure(result);
      ManagerHolder holder = this.owner;
      return new ConfigInfo(holder.manager.getAppVersion(), holder.manager.getDeviceModel(), holder.manager.getOsVersion());
   }
}
