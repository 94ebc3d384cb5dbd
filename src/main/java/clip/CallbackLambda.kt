/*
 * Runs one of several no-argument callbacks chosen by kind, casting owner and argument to the
 * types that branch expects. Every branch returns Unit. A mismatched owner or argument throws
 * ClassCastException when the callback is invoked, not when it is built.
 */
package clip

import app.boot.BootConfigExt
import app.boot.ChannelBoot
import show.grip.presentation.contentplay.clip.ClipFragment
import show.grip.presentation.emailauth.EmailAuthFragment
import state.IntSource

// kind selects which of the shared no-argument callbacks this instance runs.
class CallbackLambda(val kind: Int,
		val owner: Any?,
		val argument: Any?): () -> Any? {

  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(): Any? {
    // Kinds 0, 1 and 2 are matched exactly; every other value, including negatives, falls into the
    // else branch.
    when (kind) {
      0 -> {
        (owner as ClipFragment).viewModel.accept(argument as String);
        return Unit;
      }
      1 -> {
        val activity = (owner as EmailAuthFragment).requireActivity()
        ChannelBoot.bootAndShow(activity, argument as BootConfigExt);
        return Unit;
      }
      2 -> {
        (owner as (String) -> Any?).invoke(argument as String);
        return Unit;
      }
      else -> {
        // The IntSource is read when the callback runs, not when it was built, so the owner
        // receives the value current at that moment.
        val current = (argument as IntSource).current()
        (owner as (Int?) -> Any?).invoke(current);
        return Unit;
      }
    }
  }
}
