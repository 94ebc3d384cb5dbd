/*
 * Fixes SingleUseCase to Unit input and Long output, with invoke forwarding to execute.
 */
package app.usecase

import io.reactivex.rxjava3.core.Single

interface SingleLongUseCase : SingleUseCase<Unit, Long> {
    override fun invoke(param: Unit): Single<Long> {
        return execute(param)
    }
}
