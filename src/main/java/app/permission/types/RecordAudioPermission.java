/*
 * Singleton permission type whose required set holds only the Android record-audio permission,
 * stored once in a static field and returned on every call.
 */
package app.permission.types;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class RecordAudioPermission extends Permission {
   @NotNull
   public static final RecordAudioPermission INSTANCE = new RecordAudioPermission();
   @NotNull
   public static final Set<String> PERMISSIONS = SetsKt.setOf("android.permission.RECORD_AUDIO");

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
         // Every RecordAudioPermission instance compares equal; null and other classes do not.
         return !(other instanceof RecordAudioPermission) ? false : true;
      }
   }

    @Override
   public int hashCode() {
      // Fixed constant consistent with equals.
      return 25595104;
   }

    @NotNull
    @Override
    public String toString() {
        return "RecordAudioPermission";
    }
}
