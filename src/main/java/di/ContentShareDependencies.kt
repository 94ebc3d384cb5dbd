package di

import app.usecase.ContentFetchUseCase
import app.usecase.GetVodDetailUseCase
import app.usecase.LiveProductCombiner
import app.usecase.ShareUseCase2

class ContentShareDependencies(
    val getContentKeyWithCover: ContentFetchUseCase,
    val getLive: LiveProductCombiner,
    val getVod: GetVodDetailUseCase,
    val getContentsShareData: ShareUseCase2
)
