package app.permission.types;

import app.dispatch5.BadgeMapSupplier;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the single permission chosen for this process.
 */
public final class PermissionProvider {
   // Resolved once on first access.
   @NotNull
   public static final Lazy permissionLazy = LazyKt.lazy(new BadgeMapSupplier(1));

   @NotNull
   public static final Permission getPermission() {
      return (Permission)permissionLazy.getValue();
   }
}
