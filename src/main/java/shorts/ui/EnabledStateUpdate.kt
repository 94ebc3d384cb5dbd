/*
 * Copies a player state, setting isSelectedAndVisibleOnPager to the held enabled value.
 */
package shorts.ui

import app.shorts.model.ShortsPlayerState

class EnabledStateUpdate(val enabled: Boolean) : (ShortsPlayerState) -> ShortsPlayerState {
	override fun invoke(playerState: ShortsPlayerState): ShortsPlayerState = playerState.copy(
			isSelectedAndVisibleOnPager = enabled
	)
}
