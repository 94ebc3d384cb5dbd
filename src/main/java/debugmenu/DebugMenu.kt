package debugmenu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The debug menu handed to the debug tools; release builds use it only as an injected dependency.
 */
interface DebugMenu {
    /** Whether the debug menu is switched on; the release menu never is. */
    fun isEnabled(): Flow<Boolean> = flowOf(false)
}
