/*
 * Abstract source of Predicate2 chains; in subclasses that read them, a threshold or countLimit
 * left at 0 adds no wrapper.
 */
package filter2;

import androidx.annotation.NonNull;

public abstract class FilterFactory {
    public int threshold = 0;
    public int countLimit = 0;

    public @NonNull
    abstract Predicate2 createFilter();

    public @NonNull
    abstract Predicate2 createCountingFilter();
}
