/*
 * Turns a GalnoTo into a Uy.e_2 that pairs the repository result for its liveId with a
 * GalnotoStartTask. The task carries isWifi, the presenter and the GalnoTo.
 */
package app.handlers

import app.model7.GalnoTo
import show.grip.presentation.galnoto.GalnoToViewModel

class GalnoToRequestMapper(
    val presenter: GalnoToViewModel,
    val isWifi: Boolean
) : Function1<Any, Any> {
    override fun invoke(obj: Any): Any {
        val cast = obj as GalnoTo
        val useCase = presenter.galnoToUseCase
        val liveId = cast.liveId

        // The repository is queried when the mapper runs, before GalnotoStartTask is created.
        val userProfileIfExist = useCase.galnoToRepository.findByLiveId(liveId)

        return Uy.e_2(
            userProfileIfExist,
            GalnotoStartTask(isWifi, presenter, cast)
        )
    }
}
