/*
 * Shares a live item through the view model's sharer, passing the view model's content key plus
 * the item's title, cover, owner details and user count.
 */
package live.viewmodel2

import app.model7.Live

class ShareLiveHandler(private val receiver: LiveViewModel) : Function1<Live,Unit> {

    override fun invoke(live: Live) {
        receiver.sharer.shareLive(receiver.contentHolder.contentKey,live.title,live.coverUrl,live.owner.profileUrl,live.owner.userName,live.accUserCount)
    }
}
