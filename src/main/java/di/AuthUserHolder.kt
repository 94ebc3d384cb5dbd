package di

import app.usecase.UserInfoFlowUseCase

class AuthUserHolder(
    val getAuthUser: UserInfoFlowUseCase
)
