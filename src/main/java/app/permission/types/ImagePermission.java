/*
 * Singleton permission type whose required set is the single read-external-storage permission.
 */
package app.permission.types;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class ImagePermission extends Permission {
   @NotNull
   public static final ImagePermission INSTANCE = new ImagePermission();

   @NotNull
   @Override
   public Set<String> getPermissions() {
      // Builds the one-element set on each call rather than holding it in a static field.
      return SetsKt.setOf("android.permission.READ_EXTERNAL_STORAGE");
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equal to any ImagePermission instance, never to null or another type.
         return !(other instanceof ImagePermission) ? false : true;
      }
   }

    @Override
   public int hashCode() {
      return 853477814;
   }

    @NotNull
    @Override
    public String toString() {
        return "ImagePermission";
    }
}
