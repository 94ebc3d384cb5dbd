package app.model7

import show.grip.domain.model.ViewType

/**
 * 컨텐츠 카드 아이템
 * @property cardId     카드 아이디
 * @property viewId     화면 식별 아이디
 * @property viewType   화면 타입
 */
data class CardEntryContentGrid (
    val cardId: String,
    val viewId: String,
    val contentAndUser: ContentAndUserEntry
): CardItem() {
    override val label: String
        get() = cardId
    override val viewType: ViewType
        get() = ViewType.CONTENT_GRID
}
