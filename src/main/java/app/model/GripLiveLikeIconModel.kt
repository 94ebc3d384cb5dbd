/*
 * Holds two image URL lists, each empty when not given.
 */
package app.model

data class GripLiveLikeIconModel(
    val myImageUrlList: List<String> = emptyList(),
    val yourImageUrlList: List<String> = emptyList()
)
