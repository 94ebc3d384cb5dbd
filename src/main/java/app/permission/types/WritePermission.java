package app.permission.types;

import android.os.Build;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;


/**
 * Singleton permission for writing to shared storage.
 */
public final class WritePermission extends Permission {
   @NotNull
   public static final WritePermission INSTANCE = new WritePermission();

   @NotNull
   @Override
   public Set<String> getPermissions() {
      // On API 30 and above it asks for nothing and returns the shared empty set; below 30 it asks
      // for the write permission.
      return Build.VERSION.SDK_INT < Build.VERSION_CODES.R ? SetsKt.setOf("android.permission.WRITE_EXTERNAL_STORAGE") : SetsKt.<String>emptySet();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return !(other instanceof WritePermission) ? false : true;
      }
   }

    @Override
   public int hashCode() {
      return 1582392122;
   }

    @NotNull
    @Override
    public String toString() {
        return "WritePermission";
    }
}
