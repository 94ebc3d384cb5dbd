/*
 * Decides whether a ParcelFileDescriptor image source may be decoded, and hands decoding to the
 * wrapped r_2 decoder. The check in a() refuses some sources, and b() builds an input wrapper from
 * the decoder's own parser list and pool.
 */
package Ip;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class A_2 implements zp.k_2 {

    public final r_2 a;

    public A_2(r_2 decoder) {
        this.a = decoder;
    }

    @Override
    public final boolean a(@NonNull Object obj, @NonNull zp.i_2 options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        String str = Build.MANUFACTURER;
        // On HUAWEI or HONOR devices, a descriptor larger than 536870912 bytes (2^29, 512 MiB) is
        // refused; a 600 MiB file there returns false.
        if (("HUAWEI".equalsIgnoreCase(str) || "HONOR".equalsIgnoreCase(str)) && parcelFileDescriptor.getStatSize() > 536870912L) {
            return false;
        }
        // Under a Robolectric test fingerprint, every descriptor is refused.
        if ("robolectric".equals(Build.FINGERPRINT)) {
            return false;
        }
        return true;
    }

    @Override
    public final Bp.w_2 b(@NonNull Object obj, int width, int height, @NonNull zp.i_2 options) throws IOException {
        ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) obj;
        r_2 decoder = this.a;
        List<ImageHeaderParser> parsers = decoder.d;
        Cp.b_2 pool = decoder.c;
        // Precondition: decoder.d must really be an ArrayList, or this cast throws
        // ClassCastException.
        ArrayList<ImageHeaderParser> arrayList = (ArrayList) parsers;
        return decoder.a(new x_2.c_2(parcelFileDescriptor, arrayList, pool), width, height, options, r_2.l);
    }
}
