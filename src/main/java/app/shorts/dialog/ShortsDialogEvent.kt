package app.shorts.dialog

/**
 * 쇼츠 관련 다이얼로그 전용 이벤트
 */
sealed interface ShortsDialogEvent {

    /**
     * Carries only the shorts id, so the dialog must look up the product details itself.
     */
    data class ShowProductDialog(
        val shortsId: String
    ) : ShortsDialogEvent

}
