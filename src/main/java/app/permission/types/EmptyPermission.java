/*
 * Singleton permission type that requires nothing: getPermissions always returns the same shared
 * empty set held in a static field.
 */
package app.permission.types;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class EmptyPermission extends Permission {
   @NotNull
   public static final EmptyPermission INSTANCE = new EmptyPermission();
   @NotNull
   public static final Set<String> PERMISSIONS = SetsKt.emptySet();

   @NotNull
   @Override
   public Set<String> getPermissions() {
      return PERMISSIONS;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Any EmptyPermission instance is equal to any other; null and other types are not.
         return !(other instanceof EmptyPermission) ? false : true;
      }
   }

    @Override
   public int hashCode() {
      // Fixed constant, matching the all-equal rule in equals.
      return -889053400;
   }

    @NotNull
    @Override
    public String toString() {
        return "EmptyPermission";
    }
}
