/*
 * Decodes Uris with the android.resource scheme. It gets a Drawable resource from Kp.m_2, then
 * turns it into a bitmap resource sized by s_2.a using the shared pool.
 */
package Ip;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class C_2 implements zp.k_2 {

    public final Kp.m_2 a;
    public final Cp.d_2 b;

    public C_2(Kp.m_2 drawableDecoder, Cp.d_2 pool) {
        this.a = drawableDecoder;
        this.b = pool;
    }

    @Override
    public final boolean a(@NonNull Object obj, @NonNull zp.i_2 options) throws IOException {
        // A Uri with no scheme gives null here, and the equals call then returns false.
        return "android.resource".equals(((Uri) obj).getScheme());
    }

    @Override
    public final Bp.w_2 b(@NonNull Object obj, int width, int height, @NonNull zp.i_2 options) throws IOException {
        Bp.w_2 resource = this.a.c((Uri) obj, options);
        // A null result from the drawable decoder is passed on as null, meaning no resource.
        if (resource == null) {
            return null;
        }
        return s_2.a(this.b, (Drawable) ((Kp.j_2) resource).get(), width, height);
    }
}
