/*
 * Acts as a Function1 over ProfileResponse. It passes all constructor arguments to a_2, and on
 * invoke it runs a StreamDispatchAction with 1, the repository and the response through the
 * repository's transactionRunner.
 */
package app.feed3

import app.ui.actions2.StreamDispatchAction
import kotlin.jvm.internal.a_2
import show.grip.data.api.responses.ProfileResponse

internal class ProfileUpdateHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : a_2(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
), Function1<ProfileResponse, Unit> {
    override fun invoke(p1: ProfileResponse) {
        // The inherited field a must hold a ProfileRepositoryImpl, or this cast throws.
        val receiver = a as ProfileRepositoryImpl
        receiver.transactionRunner.execute(
            StreamDispatchAction(
                1,
                receiver,
                p1
            )
        )
    }
}
