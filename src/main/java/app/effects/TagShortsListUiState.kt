package app.effects

import W3.A0_2
import W3.b0_2
import W3.z0_2
import app.shorts.tag.TagShortsListItem
import fB.k_2

data class TagShortsListUiState(
    val pagingList: z0_2<TagShortsListItem> = z0_2(k_2(b0_2.d_2(emptyList())), z0_2.e, z0_2.f, A0_2.a),
    val title: String = ""
)
