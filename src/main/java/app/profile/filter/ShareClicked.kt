/*
 * Shares a live content item. It builds a share parameter from the item, the caption message and
 * the channel, fetches share data through the view model's share use case, and emits an event that
 * opens the share dialog. Any failure in these steps is logged and becomes an error toast event.
 */
package app.profile.filter

import app.profile.event.ProfileNavigationEvent
import app.usecase.ShareUseCase2
import co.dalleno.profile.R
import co.dalleno.profile.ui.live.viewmodel.LiveTabViewModel
import kotlinx.coroutines.rx3.await
import profile.live.ProfileLiveContentItem
import timber.log.Timber

internal class ShareClicked(
    private val content: ProfileLiveContentItem,
    private val message: String,
    private val channel: String,
    private val viewModel: LiveTabViewModel,
) {
    suspend operator fun invoke() {
        try {
            val param = ShareUseCase2.Param(
                contentKey = content.contentKey.contentKey,
                title = content.title,
                picUrl = content.coverUrl,
                extraCaption = message,
                channel = channel,
                viewCount = content.viewCount.toInt(),
            )

            val shareData = viewModel.contentsShareData.share(param).await()

            // A null shareData makes the !! throw, which lands in the catch below, so the error
            // toast is shown instead of the dialog.
            viewModel.events.tryEmit(ProfileNavigationEvent.ShowShareDialog(shareData!!, false))
        } catch (e: Throwable) {
            // The tag applies to the next Timber log call, which is the error log on the following
            // line.
            Timber.tag("LiveTabViewModel")
            Timber.e(e)
            viewModel.events.tryEmit(
                ProfileNavigationEvent.ShowPrimaryToast(
                    viewModel.context.getString(
                        R.string.share_content_error
                    )
                )
            )
        }
    }
}
