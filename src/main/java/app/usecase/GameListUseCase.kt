package app.usecase

import app.data.GameRepository
import co.dalleno.common.type.GameType
import io.reactivex.rxjava3.core.Single

/**
 * 게임 목록 조회 UseCase.
 *
 * ## 기능
 * - 특정 GameType의 게임 목록 로딩
 *
 * ## 반환
 * - Single<Boolean>: 게임 가이드 표시 여부 (GameRepository.getGameList)
 *
 * ## 생성자 파라미터
 * - gameRepository: 게임 데이터 저장소 (GameRepository)
 */
class GameListUseCase(
    private val gameRepository: GameRepository,
) : SingleUseCase<GameType, Boolean> {

    /**
     * Delegates directly to the repository for the given GameType; errors propagate through the
     * Single.
     */
    override fun execute(gameType: GameType): Single<Boolean> {
        return gameRepository.getGameList(gameType)
    }
}
