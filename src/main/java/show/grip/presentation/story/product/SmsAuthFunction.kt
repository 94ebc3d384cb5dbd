/*
 * Forwards a Unit call to the wrapped LoginStateUseCase and returns its result.
 */
package show.grip.presentation.story.product

import app.usecase.LoginStateUseCase

class SmsAuthFunction(
    private val receiver: LoginStateUseCase,
) : (Unit) -> Any? {
    override fun invoke(p1: Unit): Any? = receiver(p1)
}
