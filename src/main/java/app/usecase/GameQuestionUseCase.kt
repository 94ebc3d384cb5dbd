/*
 * Passes the question string to GameRepository.getGameDetail and returns its Completable without
 * any change.
 */
package app.usecase

import app.data.GameRepository
import io.reactivex.rxjava3.core.Completable

class GameQuestionUseCase(
        private val gameRepository: GameRepository
) : CompletableUseCase<String> {

    override fun execute(question: String): Completable = gameRepository.getGameDetail(question)
}

//// EOF
