/*
 * Fetches more-content button info for contentId and stores it as moreContentButtonInfo's value.
 */
package live.viewmodel2

suspend fun LiveViewModel.getMoreContentButtonInfo() {
    val getInfo = pagingLoaders.getMoreContentButtonInfo
    moreContentButtonInfo.value =
        getInfo(contentId)
}
