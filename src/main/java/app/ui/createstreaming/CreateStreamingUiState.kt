/*
 * Holds the state of the stream creation screen: the streaming type, the cover image, the title,
 * the selected product ids, the location, the tags, the notice input, and flags for progress,
 * permission and dialogs. The plain properties are vals, so they change only through copy(). The
 * five underscore-prefixed flags are vars and can be changed on an existing instance. Because all
 * sixteen are constructor parameters, each one takes part in the generated equals and hashCode.
 */
package app.ui.createstreaming

import android.net.Uri
import notice.NoticeForm as DialogRequest
import show.grip.domain.model.Location
import streaming.StreamingTypeButton

data class GripShowCreateStreamingUiState(
    val streamingTypeButton: StreamingTypeButton,
    /**
     * 스트리밍 타입 별 설명 text view
     */
    val isTypeGuideDescriptionTextViewVisible: Boolean,
    /**
     * 커버 사진
     */
    val coverImage: CoverImage?,
    val titleText: String,
    val selectedProduct: SelectedProduct,
    /**
     * 위치
     */
    val currentLocation: CurrentLocation?,
    /**
     * 태그 text
     */
    val tagText: String,
    val noticeInput: DialogRequest,
    val isContentProgressDialogVisible: Boolean,
    val hasLocationPermission: Boolean,
    val isCoverImageProgress: Boolean,
    /**
     * 방송하기 전 안내 dialog 표시
     */
    var _isStartGuideDialogVisible: Boolean,
    var _commonAlertDialogTitleText: String?,
    var _isProductNotSelectedConfirmDialogVisible: Boolean,
    var _isNoticeInputsOpened: Boolean,
    var _isPunishmentDialogVisible: Boolean,
) {

    /**
     * The default empty set means no product is selected yet.
     */
    data class SelectedProduct(
        val selectedIds: Set<String> = emptySet(),
    )

    data class CurrentLocation(
        val location: Location,
    )

    /**
     * Both fields default to null, so a CoverImage can exist with neither a uri nor a path. That
     * state differs from a null coverImage on the screen state.
     */
    data class CoverImage(
        val uri: Uri? = null,
        val path: String? = null,
    )

    /**
     * This hand-written toString replaces the generated one and lists the sixteen fields in
     * declaration order. A new constructor field appears here only if it is added by hand.
     */
    override fun toString(): String =
        "GripShowCreateStreamingUiState(" +
                "streamingTypeButton=$streamingTypeButton, " +
                "isTypeGuideDescriptionTextViewVisible=$isTypeGuideDescriptionTextViewVisible, " +
                "coverImage=$coverImage, " +
                "titleText=$titleText, " +
                "selectedProduct=$selectedProduct, " +
                "currentLocation=$currentLocation, " +
                "tagText=$tagText, " +
                "noticeInput=$noticeInput, " +
                "isContentProgressDialogVisible=$isContentProgressDialogVisible, " +
                "hasLocationPermission=$hasLocationPermission, " +
                "isCoverImageProgress=$isCoverImageProgress, " +
                "_isStartGuideDialogVisible=$_isStartGuideDialogVisible, " +
                "_commonAlertDialogTitleText=$_commonAlertDialogTitleText, " +
                "_isProductNotSelectedConfirmDialogVisible=$_isProductNotSelectedConfirmDialogVisible, " +
                "_isNoticeInputsOpened=$_isNoticeInputsOpened, " +
                "_isPunishmentDialogVisible=$_isPunishmentDialogVisible" +
                ")"
}
