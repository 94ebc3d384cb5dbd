/*
 * One-argument function whose secondary constructors fix kind and decide what the three stored
 * fields mean. Kind 0 fills in a ConfirmDialogBuilder for blocking a user from the live user
 * profile screen; kind 1 turns a Long id into a QuickPlayShorts event.
 */
package app.liveuser

import app.lazy.factory.MultiBranchFunction
import dialog.ConfirmDialogBuilder
import app.dispatch5.ColorIdSupplier
import app.dispatch5.ThemeIdSupplier
import playback.PlayerEvent
import show.grip.domain.model.BlockType
import show.grip.presentation.dortadex.liveuserprofile.LiveUserProfileFragment

// kind 0 configures the block confirm dialog, kind 1 maps an id to a quick play event.
class BlockConfirmAction private constructor(
    private val kind: Int,
    private val message: String?,
    private val target: Any?,
    private val option: Any?,
) : (Any?) -> Any {

    /**
     * Kind 1: target holds the position and option the source, both passed through to the event.
     */
    constructor(message: String?, position: Int?, source: String?) : this(1, message, position, source)

    constructor(fragment: LiveUserProfileFragment, blockType: BlockType, message: String) :
        this(0, message, fragment, blockType)

    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val builder = value as ConfirmDialogBuilder
                val fragment = target as LiveUserProfileFragment
                val blockType = option as BlockType
                // The message is given as a RefreshSignalAction of kind 0, which looks up the
                // block-type string only when the builder calls it.
                builder.message(RefreshSignalAction(fragment, blockType, message, 0))
                val deleteLabelSupplier = ThemeIdSupplier(0)
                builder.positiveButton(deleteLabelSupplier)
                builder.negativeButton(ColorIdSupplier(0), false)
                // The cancel handler is given the same fragment and block type.
                val cancelAction = MultiBranchFunction(2, fragment, blockType)
                builder.onCancel(cancelAction)
                return Unit
            }
            else -> {
                val id = value as Long
                return PlayerEvent.QuickPlayShorts(id, target as Int?, message, option as String?)
            }
        }
    }
}
