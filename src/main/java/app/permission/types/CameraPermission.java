/*
 * Singleton permission type whose required set holds only the Android camera permission, kept in a
 * static set that every getPermissions call returns.
 */
package app.permission.types;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class CameraPermission extends Permission {
   @NotNull
   public static final CameraPermission INSTANCE = new CameraPermission();
   @NotNull
   public static final Set<String> PERMISSIONS = SetsKt.setOf("android.permission.CAMERA");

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
         // All CameraPermission instances compare equal; null and other types fail the instanceof
         // test.
         return !(other instanceof CameraPermission) ? false : true;
      }
   }

    @Override
   public int hashCode() {
      // Fixed constant, so it agrees with equals.
      return -497710040;
   }

    @NotNull
    @Override
    public String toString() {
        return "CameraPermission";
    }
}
