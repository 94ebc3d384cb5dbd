/*
 * Combines the game-state stream for one content id with the member session stream and maps each
 * game through saveProgressTextByMemberAge, using the session's validity and birth date.
 * combineLatest emits nothing until both sources have emitted. After that, it emits a freshly
 * mapped list whenever either source emits.
 */
package app.usecase

import app.data.GameRepository
import app.data.MemberRepository
import app.model7.Session
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import show.grip.domain.model.Game

class GameListUseCase2(
        private val gameRepository: GameRepository,
        private val loginRepository: MemberRepository
) : ObservableUseCase<String, List<Game>> {

    override fun execute(contentId: String): Flowable<List<Game>> = loadGames(contentId)

    private fun loadGames(liveId: String): Flowable<List<Game>> = Flowable.combineLatest(
            gameRepository.observeGameStates(liveId),
            loginRepository.observeMemberSession(),
            BiFunction<List<Game>, Session, List<Game>> { games, session ->
                games.map {
                    // A null isValid counts as false, and a missing session info passes a null
                    // birthAt.
                    it.saveProgressTextByMemberAge(session.isValid ?: false, session.info?.birthAt)
                }
            }
    )
}

// EOF
