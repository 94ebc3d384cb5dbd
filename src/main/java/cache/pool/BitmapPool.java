/*
 * Contract for a source of bitmaps by size and config, which takes bitmaps back through put and
 * shrinks on clearMemory or trimMemory.
 */
package cache.pool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public interface BitmapPool {
  void clearMemory();

  @NonNull
  Bitmap get(int width, int height, Bitmap.Config config);

  @NonNull
  Bitmap getDirty(int width, int height, Bitmap.Config config);

  void put(Bitmap bitmap);

  void trimMemory(int level);
}
