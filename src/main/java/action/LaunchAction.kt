package action

import androidx.fragment.app.FragmentManager
import manager.executeSafely

/**
 * Runs [block] against [fragmentManager] only while it can still take it: the same guard as
 * [executeSafely] (not after its state is saved, nor while a fragment stands under [tag]).
 */
fun launchAction(fragmentManager: FragmentManager, tag: String?, block: () -> Unit) =
    executeSafely(fragmentManager, tag, block)
