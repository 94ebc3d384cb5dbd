/*
 * Rounds the corners of a bitmap with a fixed positive radius. It paints the source through a
 * BitmapShader into a pooled bitmap of the same size. Equality, hashing and the disk cache key all
 * depend only on the radius, so caches keep results for different radii apart.
 */
package Ip;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class D_2 extends i_2 {

    /**
     * Identifier bytes, encoded with the zp.f_2.a charset, fed to the digest before the radius.
     */
    public static final byte[] c = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(zp.f_2.a);

    public final int b;

    public D_2(int radius) {
        // Rejects zero or negative radii at construction.
        Up.l_2.a(radius > 0, "roundingRadius must be greater than 0.");
        this.b = radius;
    }

    @Override
    public final Bitmap b(@NonNull Cp.d_2 pool, @NonNull Bitmap bitmap, int width, int height) {
        Paint paint = F_2.a;
        int radius = this.b;
        Up.l_2.a(radius > 0, "roundingRadius must be greater than 0.");
        Bitmap.Config config = Bitmap.Config.RGBA_F16;
        // RGBA_F16 sources keep that config; any other config, including null, gets ARGB_8888.
        Bitmap.Config config2 = !config.equals(bitmap.getConfig()) ? Bitmap.Config.ARGB_8888 : config;
        // F_2.c may return a converted copy rather than the input; such a copy is returned to the
        // pool below.
        Bitmap converted = F_2.c(pool, bitmap);
        Bitmap result = pool.get(converted.getWidth(), converted.getHeight(), config2);
        // Needs alpha because the cut-off corners must stay transparent.
        result.setHasAlpha(true);
        BitmapShader bitmapShader = new BitmapShader(converted, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setShader(bitmapShader);
        RectF rectF = new RectF(0.0f, 0.0f, result.getWidth(), result.getHeight());
        // The shared F_2.d lock makes canvas drawing run one at a time across transformations that
        // use it.
        Lock lock = F_2.d;
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            // A pooled bitmap may hold old pixels, so it is cleared to transparent first.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            float cornerRadius = radius;
            canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint2);
            // Detaches the result from the canvas before the lock is released.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        // Only an intermediate copy goes back to the pool; the caller's own bitmap is never pooled
        // here.
        if (!converted.equals(bitmap)) {
            pool.put(converted);
        }
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof D_2) {
            if (this.b == ((D_2) obj).b) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Up.m_2.g(-569625254, Up.m_2.g(this.b, 17));
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(c);
        // The radius is added as four big-endian bytes; radius 16 adds 00 00 00 10.
        messageDigest.update(ByteBuffer.allocate(4).putInt(this.b).array());
    }
}
