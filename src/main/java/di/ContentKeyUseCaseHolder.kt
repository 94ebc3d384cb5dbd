package di

import app.usecase.ContentFetchUseCase

class ContentKeyUseCaseHolder(
    val getContentKey: ContentFetchUseCase
)
