/*
 * Builds a BasePredicate chain, optionally bounded by ExtentBelowFilter, and a LatchedPredicate
 * chain, optionally bounded by ScoreAboveFilter and counted by CountingFilter.
 */
package filter2;

import androidx.annotation.NonNull;

import app.graphics.BasePredicate;

public final class ThresholdFilterFactory extends FilterFactory {
    @Override
    public @NonNull
    Predicate2 createFilter() {
        Predicate2 filter = new BasePredicate();
        if (this.threshold != 0) {
            ExtentBelowFilter extentFilter = new ExtentBelowFilter(filter, 6);
            extentFilter.margin = this.threshold;
            filter = extentFilter;
        }
        return filter;
    }

    @Override
    public @NonNull
    Predicate2 createCountingFilter() {
        // Each call gets its own latch; ScoreAboveFilter tests it first, so it latches even when
        // the margin check then fails.
        Predicate2 filter = new LatchedPredicate();
        if (this.threshold != 0) {
            ScoreAboveFilter scoreFilter = new ScoreAboveFilter(filter, 6);
            scoreFilter.margin = this.threshold;
            filter = scoreFilter;
        }
        return this.countLimit != 0 ? new CountingFilter(filter, this.countLimit) : filter;
    }
}
