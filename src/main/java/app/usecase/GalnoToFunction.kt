package app.usecase

import api.contentqna.LiveBroadcastApi
import app.mapper.GalnoToPrepareMapper
import io.reactivex.rxjava3.core.Single

/**
 * What the server prepares for a new live cast ([app.model7.GalnoToPrepare]: the seller tips).
 */
class GalnoToFunction(
    private val liveApi: LiveBroadcastApi,
    private val prepareMapper: GalnoToPrepareMapper
) : SingleUseCase<Unit, Any> {

    override fun execute(param: Unit): Single<Any> =
        liveApi.getGalnoToPrepare().map { prepareMapper.map(it) }
}
