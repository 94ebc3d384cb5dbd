package di

import app.usecase.UserInfoFlowUseCase

class BlockUser(
    val getAuthUser: UserInfoFlowUseCase
)
