/*
 * Works as a single Kotlin function whose target type and behaviour are chosen by an opcode given
 * at construction. Branches handle media playback, text for a banner page indicator, a review
 * fetch, one-time analytics logging of contents, product navigation and dialog dismissal. Only the
 * banner and review branches return a value of their own. Every other branch returns Unit.
 */
package app.consumer

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import analytics.AnalyticsEvent
import analytics.LogEvent
import app.common2.dismissSafely
import app.usecase.GetReviewsUseCase
import app.model7.ContentAndUserEntry
import app.model7.ProductEntry
import banner3.BannerState
import co.dalleno.booster.ui.guide.BoosterGuideDialogFragment
import show.grip.domain.model.Referrer
import show.grip.presentation.contents.my.MyContentsViewModel
import show.grip.presentation.gameresult.drawone.DrawResultFragment
import show.grip.presentation.producerreviews.ProducerReviewsViewModel
import show.grip.presentation.productexhibition.ProductExhibitionViewModel

class MultiActionLambda(private val target: Any, private val opcode: Int): Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when (opcode) {
            0->{
                val a1 = p0 as Boolean
                val t = target as DrawResultFragment
                // If the media player is null or the flag is false, nothing happens.
                if (a1) t.mediaPlayer?.start()
                return Unit
            }
            1 -> {
                val t = target as BannerState
                val a0 = p0 as Int
                val size = t.discoverNewBanners.items.size
                // One-based page indicator, e.g. "3 / 10", with the current page bold and white.
                val position = if (size <= 0) 0 else a0 % size + 1
                val pop = SpannableStringBuilder().apply {
                    val white = ForegroundColorSpan(Color.WHITE)
                    // The builder is still empty, so s and s2 are both 0. Both spans therefore
                    // cover exactly the digits of the position.
                    val s = length
                    val bold = StyleSpan(Typeface.BOLD)
                    val s2 = length
                    this.append(position.toString())
                    // The span is exclusive at its end, so the " / " and total appended afterwards
                    // stay unstyled.
                    this.setSpan(bold, s2, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    this.setSpan(white, s, this.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }.append(" / ").append(size.toString())
                return pop
            }
            2->{
                val t = target as ProducerReviewsViewModel
                return t.reviewPagingUseCase.fetchOnce(
                    GetReviewsUseCase.ReviewParam(t.producerId, false),
                    false
                )
            }
            3->{
                val a1 = p0 as Pair<Int?, *>
                // A null visibility throws NullPointerException here, before anything is logged.
                val visibility = a1.first!!
                @Suppress("UNCHECKED_CAST")
                val contentAndUserEntryPairs: List<Pair<Int, ContentAndUserEntry>> = a1.second.let{
                    it as List<Pair<Int, ContentAndUserEntry>>
                }
                val t = target as MyContentsViewModel
                // Each content is logged once; already logged ids are kept in the view model's set.
                contentAndUserEntryPairs
                    .asSequence()
                    .sortedBy { it.first }
                    .filter { it.second.content.visibility == visibility }
                    .filterNot { t.subscriptions.contains(it.second.content.contentId) }
                    .forEach {
                        val seq = it.first
                        val content = it.second.content
                        val user = it.second.user
                        // The sequence runs each filter lazily, per element. Because the id is
                        // added before the next element is checked, a content id that appears
                        // twice in one list is logged only for its lower sequence number.
                        t.subscriptions.add(content.contentId)
                        val analyticsEvent = AnalyticsEvent(
                            contentId = content.contentId,
                            contentType = content.contentType.code,
                            userId = user.userId,
                            resultOrder = seq
                        )
                        val logEvent = LogEvent(
                            screen = "my",
                            type = "list",
                            objectName = "content",
                            anaData = analyticsEvent
                        )
                        t.logger.log(logEvent)
                    }
            }
            4->{
                val p = p0 as ProductEntry
                val t = target as ProductExhibitionViewModel
                // Product navigation always reports Store as the referrer.
                t.navigator.navigateToProduct(p.productId, Referrer.Store)
            }
            else -> {
                val t = target as BoosterGuideDialogFragment
                // Every opcode from 5 upward, and any negative opcode, dismisses the guide dialog.
                t.dismissSafely()
            }
        }
        return Unit
    }
}
