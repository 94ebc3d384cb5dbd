package app.usecase

import app.data.SubscriptionApi

/**
 * 저장소 하나를 보관하는 클래스.
 *
 * ## 생성자 파라미터
 * - repository: SubscriptionApi
 */
class LiveRepositoryHolder(
    val repository: SubscriptionApi,
)
