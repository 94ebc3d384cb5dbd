/*
 * An Rx Action that appends one VelroToType to the list held by the owner's velroTo subject and
 * emits the longer list. A type already in the list is added again.
 */
package app.feed3

import co.dalleno.common.type.VelroToType
import io.reactivex.rxjava3.functions.Action

class VelroToUpdater(
    private val owner: UserRepositoryImpl,
    private val velroToType: VelroToType
) : Action {

    override fun run() {
        val cache = owner.velroToCacheDao
        val transform: (List<VelroToType>) -> List<VelroToType> = { types ->
            types + velroToType
        }
        val subject = cache.velroTo
        val value = subject.value
        // If the subject holds no value yet, nothing is emitted and this type is not recorded.
        if (value != null) {
            subject.onNext(transform(value))
        }
    }
}
