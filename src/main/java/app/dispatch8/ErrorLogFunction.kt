/*
 * Receives a `Throwable` as a bound function reference, logs it, then shows the receiver view
 * model's converted message for that error to the user.
 */
package app.dispatch8

import timber.log.Timber as Logger
import kotlin.jvm.internal.FunctionReferenceImpl
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel

class ErrorLogFunction(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        val error = it as Throwable
        val viewModel = this.receiver as GameAndChatInputViewModel
        // Timber's tag applies only to the next log call, so it must come right before `Logger.e`.
        Logger.tag("GameAndChatInputDVM")
        Logger.e(error)
        val message = viewModel.errorMessageConverter.getErrorMessage(error)
        viewModel.commonBrabeLia.show(message)
        return Unit
    }
}
