package app.lifecycle3

import io.reactivex.rxjava3.processors.BehaviorProcessor

/**
 * A screen's small key-value view state. [states] holds the whole map and emits it again on every
 * [set]; [child] gives the nested store kept under a key, the same one on every call.
 */
class StateStore {
    val states: BehaviorProcessor<Map<String, Any?>> = BehaviorProcessor.createDefault(emptyMap())

    private val children = HashMap<String, StateStore>()

    fun set(key: String, value: Any?) {
        states.onNext(states.value!! + (key to value))
    }

    fun child(key: String): StateStore = children.getOrPut(key) { StateStore() }
}
