package app.walkthrough

import kotlinx.coroutines.flow.Flow

/** Whether the walk-through under a key was done ("don't show again"), and marking it done. */
interface Repository {
    fun isWalkThroughDone(key: String): Flow<Boolean>

    fun setWalkThroughDone(key: String)
}
