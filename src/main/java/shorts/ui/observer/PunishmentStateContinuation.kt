/*
 * Shows the punishment overlay while punished, and shows its reason text only when that text is
 * not blank.
 */
package shorts.ui.observer

import androidx.core.view.isVisible
import app.shorts.model.ShortsPunishmentState
import app.ui.binding5.TouchTextBinding

internal class PunishmentStateContinuation(
    private val observer: ShortsUiStateContainerObserver,
    private val binding: TouchTextBinding,
) : suspend (ShortsPunishmentState) -> Unit {

    override suspend fun invoke(state: ShortsPunishmentState) {
        binding.root.isVisible = state.isPunished
        val text = state.reasonText
        // A reason made only of whitespace hides the text view, though the text is still assigned.
        binding.text.isVisible = text.isNotBlank()
        binding.text.text = text
    }

}
