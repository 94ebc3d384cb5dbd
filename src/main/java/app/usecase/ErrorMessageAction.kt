package app.usecase

import app.analytics.AppException
import dialog.ConfirmDialogBuilder as AlertDialogBuilder
import io.reactivex.rxjava3.core.Completable

/**
 * Shared action whose behaviour depends on [type]: turning a flag into a
 * completion or error, matching a pair's first value against [message],
 * or configuring an alert dialog that shows [message].
 */
internal class ErrorMessageAction(
    private val message: String,
    private val type: Int
) : (Any) -> Any {

    override fun invoke(p1: Any): Any = when (type) {
        FLAVOR -> {
            val isMock = p1 as Boolean
            if (isMock)
                Completable.complete()
            else
                Completable.error(AppException(message))
        }
        CODE -> (p1 as Pair<String, *>)
            .let {
                val serverMessage = it.first
                serverMessage == message
            }
        else -> {
            val dialog = p1 as AlertDialogBuilder
            dialog.message { message }
            dialog.positiveButton({ }, false)
            Unit
        }
    }

    companion object {
        private const val FLAVOR = 0
        private const val CODE = 1
    }
}
