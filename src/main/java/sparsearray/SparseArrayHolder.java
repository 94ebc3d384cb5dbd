package sparsearray;

import android.util.SparseArray;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps a single SparseArray, which is set at construction and never replaced.
 */
public final class SparseArrayHolder<E> {
    @NotNull
    public final SparseArray<E> array;

    // The argument is not used; the array always starts with a capacity of 10.
    public SparseArrayHolder(int initialCapacity){
        SparseArray<E> tmp = new SparseArray<E>(10);
        this.array = tmp;
    }
}
