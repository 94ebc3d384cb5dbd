package app.model7

/**
 * 화면에 렌더링 된 피드 도메인
 * @property id             피드 아이디
 * @property categoryType   카드 레이아웃 식별 타입
 */
data class DisplayedFeedDomain(val id: String, val categoryType: String)
