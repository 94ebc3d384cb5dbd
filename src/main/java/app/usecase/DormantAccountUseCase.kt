package app.usecase

import app.data.LinkApi

/**
 * 휴면 계정 사용 케이스
 */
class DormantAccountUseCase(val dormantAccountRepository: LinkApi)
