/*
 * Runs one of three deferred actions picked by type, with arg1 and arg2 cast differently in each
 * branch. Type 0 stores a create-streaming response through the repository as a streamer record
 * and a streaming record. Type 1 hands a tag holder to a dispatcher callback. Any other type
 * passes a queue entry to a queue handler.
 */
package app.live.adapter

import content.ContentQueue
import content.ContentTagHolder
import live.grip.data.streamer.model.entity.GripLiveStreamingEntity
import live.grip.data.streamer.model.response.GripLiveCreateStreamingResponse
import show.grip.domain.model.LiveType
import app.user2.LiveUserEntity
import support.ContentDispatcher

class LiveStreamRunnable(@JvmField val type: Int, @JvmField val arg1: Any?, @JvmField val arg2: Any?) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // arg1 is the response and arg2 the repository. The owner's id, name, tag and
                // profile URL are saved as the streamer before the stream itself is saved.
                val res = arg1 as GripLiveCreateStreamingResponse
                val owner = res.owner
                val repository = arg2 as StreamingRepository
                repository.streamerStore.saveStreamer(
                    LiveUserEntity(
                        owner.userId,
                        owner.userName,
                        owner.userTag,
                        owner.profileUrl
                    )
                )

                // Fields are passed by position, with the owner id repeated and fixed 0L and "0"
                // values placed between region and pingHost. Any change to the entity's
                // constructor order must be mirrored here.
                repository.streamingStore.saveStreaming(
                    GripLiveStreamingEntity(
                        res.liveId,
                        LiveType.from(res.liveType),
                        res.security,
                        res.streamUrl,
                        res.streamName,
                        res.title,
                        res.owner.userId,
                        res.coverUrl,
                        res.description,
                        res.accUserCount,
                        res.likeCount,
                        res.wifiBitrate,
                        res.cellularBitrate,
                        res.tagList,
                        res.region,
                        0L,
                        "0",
                        res.pingHost,
                        res.pingCount,
                        res.pingLatencyLimitMs,
                        res.testRtmpUrl
                    )
                )
            }

            // Here arg2 is the callback and arg1 the holder, the reverse of the argument roles in
            // the final branch.
            1 -> (arg2 as ContentDispatcher.Callback).onResult(arg1 as ContentTagHolder)

            else -> (arg1 as ContentQueue.Handler).handle(arg2 as ContentQueue.Entry)
        }
    }
}
