/*
 * Holds the prefixed log tag used by the constraint tracker's debug messages.
 */
package constraints

import androidx.work.Logger

class WorkConstraintsTag {

    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
    }
}
