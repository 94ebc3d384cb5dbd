/*
 * Bitmap pool that keeps nothing: get and getDirty each allocate a new Bitmap, put recycles the
 * bitmap at once so callers must not use it afterward, and the memory calls do nothing.
 */
package cache.pool;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class UnpooledBitmapPool implements BitmapPool {
    @Override
    public final void clearMemory() {
    }

    @NonNull
    @Override
    public final Bitmap get(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @NonNull
    @Override
    public final Bitmap getDirty(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }

    @Override
    public void put(Bitmap bitmap) {
        bitmap.recycle();
    }

    @Override
    public final void trimMemory(int level) {
    }
}
