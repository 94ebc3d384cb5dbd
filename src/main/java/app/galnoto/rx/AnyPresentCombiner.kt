/*
 * Takes three Optionals and yields whether any of them is present, returned as R. For example,
 * (empty, present, empty) gives true and all empty gives false. A non-Optional argument makes the
 * cast throw.
 */
package app.galnoto.rx

import java.util.Optional

class AnyPresentCombiner<T1 : Any, T2 : Any, T3 : Any, R : Any>(val viewModel: GalnoToViewModel) :
        Py.h_2<T1, T2, T3, R> {
    @Suppress("UNCHECKED_CAST")
    override fun d(t1: T1, t2: T2, t3: T3): R {
        val third = t3 as Optional<*>
        val second = t2 as Optional<*>
        val first = t1 as Optional<*>
        return viewModel.run {
            (first.isPresent || second.isPresent || third.isPresent) as R
        }
    }
}
