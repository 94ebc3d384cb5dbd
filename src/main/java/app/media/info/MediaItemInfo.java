/*
 * Contract for a media item that exposes an icon, a non-null title and dismissal.
 */
package app.media.info;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;

public interface MediaItemInfo {
   void dismiss();

   Drawable getIcon();

   @NotNull
   CharSequence getTitle();
}
