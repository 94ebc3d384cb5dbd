package story

import kotlinx.collections.immutable.ImmutableList

sealed interface StoryState {
    data object Loading : StoryState // 데이터 로딩 중 상태.

    // 데이터 로딩 완료 상태. stories: StoryItemModel 리스트 저장.
    data class Done(
        val stories: ImmutableList<StoryItemModel>,
    ) : StoryState
}
