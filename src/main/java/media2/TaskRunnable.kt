/*
 * Runs one fixed task chosen by kind: it invokes a stored function, creates a collection_parents
 * table, or moves a lifecycle from pause toward stop.
 */
package media2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.S_2
import schema.DatabaseSchema

class TaskRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (target as Function0<*>).invoke()
            }

            // The composite primary key allows each collection and parent pair only once.
            1 -> {
                (target as DatabaseSchema).database.execSQL("CREATE TABLE collection_parents (collection_id TEXT, parent TEXT, PRIMARY KEY(collection_id, parent))")
            }

            else -> {
                (target as S_2).run {
                    if (b == 0) {
                        c = true
                        f.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    }

                    // This check comes after the pause step, so a single run can send both
                    // ON_PAUSE and ON_STOP.
                    if (a == 0 && c) {
                        f.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                        d = true
                    }
                }
            }
        }
    }
}
