/*
 * Passes a candidate when the delegate matches and candidate.left < bounds.left() - margin.
 */
package filter2;

import cache.pool.TypedContainer;

import tracking.Candidate;

public final class ExtentBelowFilter extends TypedContainer {
    public int margin;

    @Override
    public final boolean matches(Candidate candidate) {
        int limit = candidate.bounds.left();
        // With bounds.left() 100 and margin 10, left must be below 90.
        return ((Predicate2) this.data).matches(candidate) && candidate.left < limit - this.margin;
    }

    public ExtentBelowFilter(Object delegate, int kind) {
        super(delegate, kind);
    }
}
