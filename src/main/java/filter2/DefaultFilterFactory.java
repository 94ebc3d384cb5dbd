/*
 * Builds filter chains around fixed base predicates: a nonzero threshold adds a bounds check that
 * uses it as margin, and for the counting chain a nonzero countLimit wraps the result in a
 * CountingFilter.
 */
package filter2;

import androidx.annotation.NonNull;

import app.channel.support.ShadowModifiers;

import shorts.ui.observer.TapStateObserver;

public final class DefaultFilterFactory extends FilterFactory {
    @Override
    public @NonNull
    Predicate2 createFilter() {
        Predicate2 filter = new ShadowModifiers();
        if (this.threshold != 0) {
            ScoreGapFilter gapFilter = new ScoreGapFilter(filter, 6);
            gapFilter.margin = this.threshold;
            filter = gapFilter;
        }
        return filter;
    }

    @Override
    public @NonNull
    Predicate2 createCountingFilter() {
        Predicate2 filter = new TapStateObserver();
        if (this.threshold != 0) {
            HeightAboveFilter heightFilter = new HeightAboveFilter(filter, 6);
            heightFilter.margin = this.threshold;
            filter = heightFilter;
        }
        // With threshold 8 and countLimit 3 this returns
        // CountingFilter(HeightAboveFilter(TapStateObserver, margin 8), 3).
        return this.countLimit != 0 ? new CountingFilter(filter, this.countLimit) : filter;
    }
}
