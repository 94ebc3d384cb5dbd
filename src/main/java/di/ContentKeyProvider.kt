package di

import app.usecase.ContentFetchUseCase

class ContentKeyProvider(
    val getContentKey: ContentFetchUseCase
)
