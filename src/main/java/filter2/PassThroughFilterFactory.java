/*
 * Returns a new PassThroughPredicate from both factory methods and ignores threshold and
 * countLimit, so no margin or counting wrapper is ever added.
 */
package filter2;

import androidx.annotation.NonNull;

import predicate.PassThroughPredicate;

public final class PassThroughFilterFactory extends FilterFactory {
    @Override
    public @NonNull
    Predicate2 createFilter() {
        return new PassThroughPredicate();
    }

    @Override
    public @NonNull
    Predicate2 createCountingFilter() {
        return new PassThroughPredicate();
    }
}
