/*
 * Tests whether a lifecycle state is RESUMED; isAtLeast admits no higher state than RESUMED.
 */
package show.grip.presentation.main.discover.experiment

import androidx.lifecycle.Lifecycle

object IsResumedPredicate : (Lifecycle.State) -> Boolean {

    override fun invoke(p1: Lifecycle.State) = p1.isAtLeast(Lifecycle.State.RESUMED)
}
