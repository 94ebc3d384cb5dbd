/*
 * Passes a candidate when the delegate matches and candidate.top > bounds.top() + margin.
 */
package filter2;

import cache.pool.TypedContainer;

import tracking.Candidate;

public final class ScoreAboveFilter extends TypedContainer {
    public int margin;

    @Override
    public final boolean matches(Candidate candidate) {
        int limit = candidate.bounds.top();
        // With bounds.top() 40 and margin 5, top must exceed 45.
        return ((Predicate2) this.data).matches(candidate) && candidate.top > limit + this.margin;
    }

    public ScoreAboveFilter(Object delegate, int kind) {
        super(delegate, kind);
    }
}
