package navigation.events

import app.domain.CoverTemplateDomain
import kotlinx.collections.immutable.ImmutableList

/**
 * What the cover template screen shows: a loading indicator until the templates arrive, then the
 * list of them.
 */
sealed interface CoverLoadState {
    data object Loading : CoverLoadState
    data class Done(val covers: ImmutableList<CoverTemplateDomain>) : CoverLoadState
}
