package show.grip.data.database.entities

import androidx.annotation.Keep
import app.model7.SellerPreview
import app.model7.SellerPreviewReview
import app.user.model.SellerReviewAttribute2
import show.grip.data.api.responses.SellerPreviewResponse

@Keep
data class SellerPreviewAttribute(
  val introduction: String,
  val notice: String?,
  val reviews: List<SellerReviewAttribute2>,
) {

  /**
   * The arguments are positional, with profileUrl before nickname, so their order must match the
   * SellerPreview constructor.
   */
  fun toDomain(nickname: String, profileUrl: String): SellerPreview {
    return SellerPreview(
      profileUrl,
      nickname,
      introduction,
      notice,
      reviews.map { SellerPreviewReview(it.nickname, it.message) },
    )
  }

  companion object {

    fun fromResponse(response: SellerPreviewResponse): SellerPreviewAttribute {
      return SellerPreviewAttribute(
        introduction = response.introduction,
        notice = response.notice,
        reviews = response.reviews.map { SellerReviewAttribute2(it.nickname, it.message) },
      )
    }
  }
}
