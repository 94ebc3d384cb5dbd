package app.usecase

import app.data.PlaylistQueryApi
import app.data.SearchApi
import app.data.UserRepository

/**
 * 라이브/VOD/클립 저장소를 보관하는 클래스.
 *
 * ## 생성자 파라미터
 * - liveRepository: 라이브 저장소
 * - vodRepository: VOD 저장소
 * - clipRepository: 클립 저장소
 */
class LiveVodClipRepositoryHolder(
    private val liveRepository: UserRepository,
    private val vodRepository: SearchApi,
    private val clipRepository: PlaylistQueryApi,
)
