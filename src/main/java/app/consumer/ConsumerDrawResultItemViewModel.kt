/*
 * Represents one user in a draw result list. When the user has no nickname, the label is empty
 * text. An edge item gets kind EDGE, and any other item gets kind NORMAL.
 */
package app.consumer

import app.model4.ContentIdentifierModel
import show.grip.domain.model.Game

data class ConsumerDrawResultItemViewModel(
    val user: Game.Draw.User,
    val isEdgeItem: Boolean
) : ContentIdentifierModel, Device.UserContentsNavigator {

    val label: String = user.nickname ?: ""
    val kind: Device.Kind = when (isEdgeItem) {
        true -> {
            Device.Kind.EDGE
        }
        false -> {
            Device.Kind.NORMAL
        }
    }

    override fun label(): String = label
    override fun kind(): Device.Kind = kind
}
