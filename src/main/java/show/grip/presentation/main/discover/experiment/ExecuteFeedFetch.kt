/*
 * Ignores its Unit argument and returns the result of z() on RequestFactory.fetch applied to the
 * model's textBannerUseCase.
 */
package show.grip.presentation.main.discover.experiment

import usecase.RequestFactory

class ExecuteFeedFetch : (Unit) -> Any {

    lateinit var model: ExperimentDiscoverViewModel

    constructor(model: ExperimentDiscoverViewModel) : super() {
        this.model = model
    }

    override fun invoke(p0: Unit): Any {
        return RequestFactory.fetch(model.textBannerUseCase).z()
    }
}
