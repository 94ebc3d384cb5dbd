/*
 * Each filter in this package answers through this single test; wrappers consult their delegate
 * first.
 */
package filter2;

import tracking.Candidate;

public interface Predicate2 {
    boolean matches(Candidate candidate);
}
