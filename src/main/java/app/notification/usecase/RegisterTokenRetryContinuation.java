/*
 * Keeps the suspended state of a retryBackOff call on RegisterFirebaseMessagingToken.
 * invokeSuspend records the value the call resumes with and sets the sign bit of label. It then
 * calls retryBackOff again with this object, so the routine continues the same call instead of
 * starting a new one.
 */
package app.notification.usecase;

import org.jetbrains.annotations.NotNull;

@xz.f_2(c = "co.dalleno.notification.domain.usecase.RegisterFirebaseMessagingToken", f = "RegisterFirebaseMessagingToken.kt", l = {20,
        22}, m = "retryBackOff")
public final class RegisterTokenRetryContinuation extends xz.d_2 {
   public RegisterFirebaseMessagingToken savedOwner;
   public Fz.l_2 block;
   public Object pending;
   public int attempt;
   public Object result;
   public int label;
   public final RegisterFirebaseMessagingToken owner;

   // The caller's continuation goes to the superclass, which links this frame to it.
   public RegisterTokenRetryContinuation(RegisterFirebaseMessagingToken owner, vz.d_2<? super RegisterTokenRetryContinuation> continuation) {
      super((vz.d_2) continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // The sign bit marks this call as a resumption.
      label |= 0x80000000;
      int stable = RegisterFirebaseMessagingToken.stable;
      return owner.retryBackOff(null, this);
   }
}
