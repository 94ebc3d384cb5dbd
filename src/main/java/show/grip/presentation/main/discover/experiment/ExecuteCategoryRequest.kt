/*
 * Ignores its Unit argument and runs the model's discoverAdditionalInfoUseCase through
 * RequestFactory.load, returning what s() yields on that request.
 */
package show.grip.presentation.main.discover.experiment

import usecase.RequestFactory

class ExecuteCategoryRequest : (Unit) -> Any {

    lateinit var model: ExperimentDiscoverViewModel

    constructor(model: ExperimentDiscoverViewModel) : super() {
        this.model = model
    }

    override fun invoke(p0: Unit): Any {
        return RequestFactory.load(model.discoverAdditionalInfoUseCase).s()
    }
}
