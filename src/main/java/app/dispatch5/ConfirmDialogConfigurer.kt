/*
 * Fills a confirm dialog builder. TextActionRunner builds the title text from the block type,
 * launcher and text. BlockActionInvoker receives all four constructor values as the confirm
 * callback.
 */
package app.dispatch5

import dialog.ConfirmDialogBuilder
import show.grip.domain.model.BlockType

class ConfirmDialogConfigurer(val s: BoosterRankingLauncher, val text: String, val subtitle: String, val blockType: BlockType) : Function1<ConfirmDialogBuilder, Unit> {
    override fun invoke(confirmDialogBuilder: ConfirmDialogBuilder) {
        val type = blockType
        val streamer = s
        val summary = text
        confirmDialogBuilder.title(TextActionRunner(type, streamer, summary))
        confirmDialogBuilder.negativeButton(ThemeIdSupplier(0))
        confirmDialogBuilder.positiveButton(ColorIdSupplier(0), false)
        confirmDialogBuilder.onConfirm(BlockActionInvoker(streamer, summary, subtitle, type))
    }
}
