package app.usecase

import app.data.LinkApi

class DormantAccountUseCase2(
    private val dormantAccountRepository: LinkApi
)
