package constraints

import logging.Logger

class WorkConstraintsTag {

    companion object {
        @JvmField
        val TAG: String = Logger.tagWithPrefix("WorkConstraintsTracker")
    }
}
