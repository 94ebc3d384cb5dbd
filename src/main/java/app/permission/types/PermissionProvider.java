package app.permission.types;

import android.os.Build;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

/**
 * Holds the single permission chosen for this process.
 */
public final class PermissionProvider {
   // Resolved once on first access (the body of BadgeMapSupplier's case 1). Checked from the newest
   // level down: API 33 and up needs nothing, 32 needs image and video, and older levels also need
   // write.
   @NotNull
   public static final Lazy permissionLazy = LazyKt.lazy(() -> {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
         return EmptyPermission.INSTANCE;
      }
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
         return ImagePermission.INSTANCE.merge(VideoPermission.INSTANCE);
      }
      return ImagePermission.INSTANCE.merge(VideoPermission.INSTANCE).merge(WritePermission.INSTANCE);
   });

   @NotNull
   public static final Permission getPermission() {
      return (Permission)permissionLazy.getValue();
   }
}
