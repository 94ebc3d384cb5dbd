/*
 * Passes a candidate only when the delegate matches it and onMatch has already counted at least
 * requiredCount delegate matches; matches adds this filter to each candidate's listeners so those
 * counts arrive.
 */
package filter2;

import cache.pool.TypedContainer;

import tracking.Candidate;
import tracking.MatchListener;
import tracking.Trackable;

/**
 * 위임 필터를 통과한 횟수를 세고, 그 횟수가 requiredCount 이상일 때만 통과시킨다.
 */
public final class CountingFilter extends TypedContainer implements MatchListener {
    /**
     * Starts at 0; with requiredCount 3, matches stays false until three onMatch calls have seen a
     * delegate match.
     */
    public int matchCount;
    public final int requiredCount;

    public CountingFilter(Predicate2 delegate, int count) {
        super(delegate, 6);
        this.requiredCount = count;
    }

    @Override
    public final boolean matches(Candidate candidate) {
        candidate.listeners.add(this);
        return ((Predicate2) this.data).matches(candidate) && this.matchCount >= this.requiredCount;
    }

    @Override
    public final void onMatch(Trackable trackable) {
        if (((Predicate2) this.data).matches((Candidate) trackable)) {
            this.matchCount++;
        }
    }
}
