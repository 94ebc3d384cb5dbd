/*
 * Runs one of two callbacks chosen by kind. Kind 0 turns a list of chat messages into chat item
 * view models through the LiveChatViewModel owner. Any other kind saves a banner paging response
 * as a BannerSaveTask through the NotiBannerRepository owner's transaction runner.
 */
package app.discover.handlers

import app.feed3.BannerSaveTask
import app.feed3.NotiBannerRepository
import app.model7.ChatMessage
import show.grip.data.api.responses.BannerPagingResponse

// [kind] selects which callback body runs.
class BannerResponseHandler(
    val kind: Int,
    val owner: Any?,
    val extra: Any?,
    val title: String,
) : (Any?) -> Any {
    override fun invoke(p: Any?): Any = when (kind) {
        0 -> with(owner as LiveChatViewModel) {
            val (message, userId) = p as Pair<List<ChatMessage>?, String?>
            message!!.map {
                chatItemViewModelCreator(
                    it,
                    userId!!,
                    title,
                    extra as List<String>,
                    textSizeMode,
                    false
                )
            }
        }
        else -> with(owner as NotiBannerRepository) {
            val response = p as BannerPagingResponse
            // The last BannerSaveTask flag is true only when extra is non-null and equals 0L, so
            // null or 5L both give false.
            val l = extra as Long?
            transactionRunner.execute(
                BannerSaveTask(this, title, response, (l != null && l == 0L))
            )
            Unit
        }
    }
}
