package app.listeners;

import recyclerbinding.OffsetCallback;

/**
 * Holds the binding that owns a tracked-item scroll listener; the callback interface declares no methods.
 */
public final class OwnerBinderL implements OffsetCallback {
   public final OwnerBinderL.OwnerCallbackL owner;

   public OwnerBinderL(OwnerBinderL.OwnerCallbackL owner) {
      this.owner = owner;
   }

   public interface OwnerCallbackL {
   }
}
