package di

import app.usecase.ScreenStateUseCase

class MailInfoProvider(
    val getMailInfo: ScreenStateUseCase
)
