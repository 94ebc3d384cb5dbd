/*
 * Maps a status code to display text using the view model reached through the ResultHandlers
 * receiver.
 */
package show.grip.presentation.beltefen.enroll

import kotlin.jvm.internal.FunctionReference

class StatusTextMapper(arity: Int, function: Any?, owner: Class<*>, name: String, signature: String, flag: Int) : FunctionReference(arity, function, owner, name, signature, flag), Function1<Int, String> {
    override fun invoke(status: Int): String {
        val viewModel = (receiver as EnrollBelteFenViewModel.ResultHandlers).viewModel
        return when (status) {
            -1 -> {
                // Status -1 picks one of two fixed strings by edit mode; any other code, such as
                // 3, is formatted into a template as "3".
                viewModel.resources().getString(if (!viewModel.isEditMode) 2132018177 else 2132018750)!!
            }

            else -> {
                viewModel.resources().getString(2132017763, status.toString())!!
            }
        }
    }
}
