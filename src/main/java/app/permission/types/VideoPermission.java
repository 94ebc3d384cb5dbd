/*
 * Singleton permission type whose required set is the single read-external-storage permission.
 */
package app.permission.types;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class VideoPermission extends Permission {
   @NotNull
   public static final VideoPermission INSTANCE = new VideoPermission();

   @NotNull
   @Override
   public Set<String> getPermissions() {
      // Builds the set on each call instead of caching it in a field.
      return SetsKt.setOf("android.permission.READ_EXTERNAL_STORAGE");
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         // Equal to any VideoPermission instance; null and other types fail instanceof.
         return !(other instanceof VideoPermission) ? false : true;
      }
   }

    @Override
   public int hashCode() {
      // Fixed constant, consistent with equals.
      return -928969514;
   }

    @NotNull
    @Override
    public String toString() {
        return "VideoPermission";
    }
}
