/*
 * Passes a candidate when the delegate matches and candidate.right < bounds.right() - margin.
 */
package filter2;

import cache.pool.TypedContainer;

import tracking.Candidate;

public final class ScoreGapFilter extends TypedContainer {
    public int margin;

    @Override
    public final boolean matches(Candidate candidate) {
        int limit = candidate.bounds.right();
        // With bounds.right() 300 and margin 12, right must be below 288.
        return ((Predicate2) this.data).matches(candidate) && candidate.right < limit - this.margin;
    }

    public ScoreGapFilter(Object delegate, int kind) {
        super(delegate, kind);
    }
}
