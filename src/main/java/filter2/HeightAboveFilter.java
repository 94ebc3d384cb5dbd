/*
 * Passes a candidate when the delegate matches and candidate.bottom > bounds.bottom() + margin.
 */
package filter2;

import cache.pool.TypedContainer;

import tracking.Candidate;

public final class HeightAboveFilter extends TypedContainer {
    public int margin;

    @Override
    public final boolean matches(Candidate candidate) {
        int limit = candidate.bounds.bottom();
        // With bounds.bottom() 500 and margin 20, bottom must exceed 520; a negative margin
        // loosens the check.
        return ((Predicate2) this.data).matches(candidate) && candidate.bottom > limit + this.margin;
    }

    public HeightAboveFilter(Object delegate, int kind) {
        super(delegate, kind);
    }
}
