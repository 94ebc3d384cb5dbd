/*
 * Passes each reported throwable to a shared logger after first giving it a fixed view-model name;
 * the context is ignored.
 */
package show.grip.presentation.main.discover.experiment

class CoroutineErrorHandler : io0.a_2(mr0.g0_2.a_2), mr0.g0_2 {

    override fun s(context: io0.f_2, e: Throwable) {
        val logger = he1.a_2.a
        logger.l("ExperimentDiscoverViewModel")
        logger.c(e)
    }
}
