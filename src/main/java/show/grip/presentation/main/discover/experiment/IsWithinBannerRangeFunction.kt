package show.grip.presentation.main.discover.experiment

import util.DimensionUtils

class IsWithinBannerRangeFunction<T1, T2, T3, R>: cn0.h_2<T1, T2, T3, R> {

    // True when the third value is non-zero and the first, less a margin of 12, is at most the second.
    override fun c(first: T1, two: T2, four: T3): R = ((four as Int) != 0 && (first as Int) - DimensionUtils.dpToPx(12) <= (two as Number).toInt()) as R
}
