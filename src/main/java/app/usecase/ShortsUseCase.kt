package app.usecase

import io.reactivex.rxjava3.core.Single

import app.data.ContentFeedApi

// 쇼츠 부를 때

class ShortsUseCase (private val webRepository: ContentFeedApi, private val shortsId:String):
    SingleUseCase<Unit, ApiResponse<ReviewContents>>{
    override fun execute(param: Unit): Single<ApiResponse<ReviewContents>> {
        return webRepository.fetchFeedByTag(shortsId)
    }

}
