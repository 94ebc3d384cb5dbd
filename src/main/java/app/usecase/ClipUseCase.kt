package app.usecase

import app.data.PlaylistQueryApi

/**
 * Increases a clip's like count: the clip counterpart of VodStreamUseCase and LiveStreamUseCase, the
 * third use case ClipFragment hands RenteNixViewModelFactory.createViewModel (VodFragment hands
 * VodStreamUseCase in the same place).
 */
class ClipUseCase(private val clipRepository: PlaylistQueryApi) : CompletableUseCase<IncreaseLikeParam> {

    override operator fun invoke(params: IncreaseLikeParam) = execute(params)

    /**
     * count and contentId are passed to queryPlaylists in that order.
     */
    override fun execute(param: IncreaseLikeParam) = this.clipRepository.queryPlaylists(param.count, param.contentId)

}
