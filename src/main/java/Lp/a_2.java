/*
 * Glide decoder that hands back a File source unchanged, wrapped in a b_2 resource, without
 * reading the file.
 */
package Lp;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

public final class a_2 implements ResourceDecoder {

    @Override
    public final boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        // Any non-File source fails this cast, and every File is accepted.
        File file = (File) source;
        return true;
    }

    @Override
    public final Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        // Width, height and options are ignored.
        File file = (File) source;
        return new b_2(file);

  }
}
