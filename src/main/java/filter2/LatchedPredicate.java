/*
 * Becomes true once a candidate's top reaches bounds.top(), then stays true for every later
 * candidate because the result is stored in latched.
 */
package filter2;

import tracking.Candidate;

/**
 * 한 번 조건을 만족하면 이후로는 계속 통과시킨다.
 */
public final class LatchedPredicate implements Predicate2 {
    public boolean latched;

    @Override
    public final boolean matches(Candidate candidate) {
        boolean matched = this.latched || candidate.top >= candidate.bounds.top();
        this.latched = matched;
        return matched;
    }
}
