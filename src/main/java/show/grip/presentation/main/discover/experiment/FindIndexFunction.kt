package show.grip.presentation.main.discover.experiment

import show.grip.domain.model.DiscoverItem

// Index of the first item whose id equals t1, or -1 when there is none.
class FindIndexFunction<T1, T2, R>: cn0.c_2<T1, T2, R> {

    /**
     * The casts are unchecked, so callers must pass a Long id and a DiscoverItem list; -1 means
     * absent.
     */
    override fun apply(t1: T1, t2: T2): R = (t2 as List<DiscoverItem>).indexOfFirst { it.id == (t1 as Long) } as R
}
