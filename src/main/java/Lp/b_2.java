/*
 * Glide resource that only holds a non-null File; it has nothing to release and reports a fixed
 * size.
 */
package Lp;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

import androidx.annotation.NonNull;

import java.io.File;

public final class b_2 implements Resource {
    public final Object a;

    public b_2(File file) {
        // A null file throws NullPointerException here, before the field is set.
        Preconditions.checkNotNull(file, "Argument must not be null");
        this.a = file;
    }

    @Override
    public final void recycle() {
        // nothing to do here
    }

    @NonNull
    @Override
    public final Class<File> getResourceClass() {
        return (Class<File>) a.getClass();
    }

    @Override
    public final int getSize() {
        // A constant 1, whatever the file's length.
        return 1;
    }

    @NonNull
    @Override
    public final Object get() {
        return a;
    }
}
