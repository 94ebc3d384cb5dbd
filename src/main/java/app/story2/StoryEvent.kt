package app.story2

import android.graphics.Bitmap
import androidx.annotation.StringRes
import app.story.domain.StoryDomain
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ShareData

/**
 * Sealed at every level, so a when over StoryEvent or any of its groups is exhaustive and must
 * change when a subtype is added.
 */
sealed class StoryEvent {
    /**
     * 사용자 피드백 이벤트
     * 딱히 UI Effect로만 부르자니 애매한 것들
     */
    sealed class StoryFeedback : StoryEvent() {
        /**
         * 긍정적인 피드백 ex) "좋아요 처리되었습니다."
         */
        data class Positive(@StringRes val resId: Int? = null, val text: String? = null) : StoryFeedback()

        /**
         * 부정적인 피드백 ex) "이미 좋아요한 스토리입니다."
         */
        data class Negative(val message: String) : StoryFeedback()
    }

    /**
     * UI 상호작용 이벤트
     * 버튼 클릭, 메뉴 표시 등
     */
    sealed class StoryAction : StoryEvent() {
        /**
         * 내 스토리 메뉴 표시 이벤트
         * @param story 선택된 스토리
         * @param position 스토리 위치
         * @param viewBitmap 메뉴 버튼 뷰의 비트맵
         */
        data class MyStoryListMenu(
            val story: StoryDomain,
            val position: Int,
            val viewBitmap: Bitmap
        ) : StoryAction()

        /**
         * 타인 스토리 메뉴 표시 이벤트
         * @param story 선택된 스토리
         * @param position 스토리 위치
         * @param viewBitmap 메뉴 버튼 뷰의 비트맵
         */
        data class OtherStoryListMenu(
            val story: StoryDomain,
            val position: Int,
            val viewBitmap: Bitmap
        ) : StoryAction()

        /**
         * 좋아요 처리 이벤트
         */
        data class Like(val storyId: String) : StoryAction()

        /**
         * 관련 상품 이동 이벤트
         */
        data class Product(val storyId: String, val productCount: Int) : StoryAction()

        /**
         * 스토리 신고 이벤트
         */
        data class Report(val navId: Long) : StoryAction()

        /**
         * 댓글 목록 화면 이동 이벤트
         */
        data class CommentList(val storyId: String, val sellerId: String) : StoryAction()

        /**
         * 공유 이벤트
         */
        data class Share(val shareData: ShareData.StoryShareData) : StoryAction()

        /**
         * 로그인 화면 이동 이벤트
         */
        data object SignIn : StoryAction() {
            /**
             * Pins the logged text to the bare object name, matching the other event objects
             * below.
             */
            override fun toString() = "SignIn"
        }
    }

    /**
     * 네비게이션 이벤트
     * 화면 전환 관련
     */
    sealed class StoryNavigation : StoryEvent() {
        /**
         * 스토리 작성 화면 이동 이벤트
         */
        data object CreateStoryList : StoryNavigation() {
            /**
             * Keeps the logged text equal to the bare name, like the other navigation objects.
             */
            override fun toString() = "CreateStoryList"
        }

        /**
         * 해시태그 스토리 목록 화면 이동 이벤트
         */
        data class HashtagStoryList(val hashtag: String) : StoryNavigation()

        /**
         * 인기있는 스토리 목록 화면 이동 이벤트
         */
        data object WelveNorList : StoryNavigation() {
            /**
             * Keeps the logged text equal to the bare name, so event logs stay readable.
             */
            override fun toString() = "WelveNorList"
        }

        /**
         * 판매자 프로필 화면 이동 이벤트
         */
        data class SellerProfile(val userId: String) : StoryNavigation()

        /**
         * 이전 화면 이동 이벤트
         */
        data object Back : StoryNavigation() {
            /**
             * Keeps the logged text equal to the bare name, matching the other event objects.
             */
            override fun toString() = "Back"
        }

        /**
         * 컨텐츠 재생 화면 이동 이벤트
         * @param content 재생할 컨텐츠 정보
         * @param pageId 페이지 식별자
         */
        data class ContentPlayer(val content: ContentKeyWithCover, val pageId: String) : StoryNavigation()

        /**
         * 이미지 뷰어 이동 이벤트
         * @param navId 네비게이션 식별자
         */
        data class ImageViewer(val navId: Long) : StoryNavigation()

        /**
         * 예약 상세 화면 이동 이벤트
         */
        data class ReservationDetail(val reservationId: String) : StoryNavigation()
    }
}
