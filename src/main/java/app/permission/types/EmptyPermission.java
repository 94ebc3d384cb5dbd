package app.permission.types;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import sz.J;

/**
 * Singleton permission that needs no grants.
 */
public final class EmptyPermission extends Permission {
   @NotNull
   public static final EmptyPermission INSTANCE = new EmptyPermission();
   @NotNull
   public static final J PERMISSIONS = J.a;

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
         // All EmptyPermission instances compare equal.
         return !(other instanceof EmptyPermission) ? false : true;
      }
   }

    @Override
   public int hashCode() {
      return -889053400;
   }

    @NotNull
    @Override
    public String toString() {
        return "EmptyPermission";
    }
}
