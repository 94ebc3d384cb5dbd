/*
 * Collects boolean checks and small extractions chosen by kind, and each branch throws on a
 * mismatched input type.
 */
package app.game.functions

import app.result.ActivityOutcome
import state.ResultState
import show.grip.data.firestore.entity.MetaBulkFirestoreEntity
import java.util.Optional

internal class ResultMapper(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        return when (kind) {
            0 -> {
                val (first) = t as Pair<*, *>
                // The first component must itself be a Pair, otherwise this cast throws.
                first as Pair<*, *>
            }

            1 -> {
                t as Optional<*>
                t.isPresent
            }

            2 -> {
                val entity = t as MetaBulkFirestoreEntity
                // ac is checked first so a null value never reaches the stream factory.
                if (entity.ac != null) {
                    io.reactivex.rxjava3.core.Flowable.E(entity.ac)
                } else {
                    // Empty stream when there is no value
                    Vy.q_2.b
                }
            }

            3 -> {
                val threads = t as List<*>
                // True only for an empty list, the opposite of CallbackMapper kinds 5 and 7.
                threads.isEmpty()
            }

            4 -> {
                val hidden = (t as Boolean)
                !hidden
            }

            5 -> {
                val module = t as Lz.k_2
                module.b
            }

            6 -> {
                val outcome = t as ActivityOutcome
                // -1 is the value of Android's Activity.RESULT_OK, so any other code, including
                // RESULT_CANCELED (0), gives false.
                outcome.resultCode == -1
            }

            7 -> {
                val width = t as Int
                // Zero and negative widths both give false.
                width > 0
            }

            // Ignores its input.
            8 -> Jy.A_2.j(false)

            else -> {
                val state = t as ResultState
                state is ResultState.Ready
            }
        }
    }
}
