package app.usecase

import app.data.MainRepository

/**
 * 가이드 저장소를 보관하는 클래스.
 *
 * ## 생성자 파라미터
 * - guideRepository: MainRepository
 */
class GuideRepositoryHolder(
    private val guideRepository: MainRepository,
)
