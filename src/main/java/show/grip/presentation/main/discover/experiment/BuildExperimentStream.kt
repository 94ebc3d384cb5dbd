/*
 * Builds a stream from the model's lifecycle events, passed through p0_2 with DefaultMapper, then
 * p1_2 with DefaultKeyMapper, then s_2 with DefaultFilter.
 */
package show.grip.presentation.main.discover.experiment

import in0.p0_2
import in0.p1_2
import in0.s_2

class BuildExperimentStream : (Long) -> Any {

    lateinit var model: ExperimentDiscoverViewModel

    constructor(model: ExperimentDiscoverViewModel) : super() {
        this.model = model
    }

    override fun invoke(p0: Long): Any {
        val source = model.lifecycleHandle.events()
        // Order matters: each stage takes the previous stage's result as its source.
        val first = p0_2(source, DefaultMapper).v()
        val mapped = p1_2(first, DefaultKeyMapper)
        return s_2(mapped, DefaultFilter).z()
    }
}
