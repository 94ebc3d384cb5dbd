/*
 * Turns a two-argument call into either a view model for one of three play fragments or a
 * forwarded click, chosen by kind. For kinds 0 to 2, invoke reads the owner fragment's navigation
 * arguments and pulls factories and shared view models from that fragment. It passes the two call
 * arguments on as a LifecycleHandle and, for kinds 0 and 1, a SavedStateHandle. Owner must be the
 * fragment type matching kind, and the arguments must have those types, or the casts throw
 * ClassCastException.
 */
package app.promotion.coroutines

import androidx.lifecycle.LifecycleHandle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.navArgs
import clip.ClipFragmentArgs
import co.dalleno.common.grip.logger.model.PageLogReferrer
import app.datastore.CountHolder
import game.type.CurationType
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.PlayType
import show.grip.presentation.contentplay.vod.VodFragment
import show.grip.presentation.exhibitioncontentsplay.ExhibitionContentsPlayNavDestFragment
import show.grip.presentation.exhibitioncontentsplay.ExhibitionContentsPlayNavDestFragmentArgs
import show.grip.presentation.main.discover.promotion.player.PromotionContentPlayNavDestFragment
import show.grip.presentation.main.discover.promotion.player.PromotionContentPlayNavDestFragmentArgs

/**
 * Creates the view model of the fragment chosen by [kind] from a lifecycle handle and a
 * saved state handle. Any other kind forwards a (Long, Int) pair to a [CountHolder].
 */
class ViewModelInitializer internal constructor(
    public val owner: Any,
    val kind: Int
)
    : (Any?, Any?) -> Any {
        /**
         * Returns the built view model, or Unit for the click branch; the Any return type lets one
         * function serve both.
         */
        override fun invoke(
            handle: Any?,
            savedState: Any?
        ): Any {
            when(kind) {
                0 -> {
                    // The navArgs delegate is lazy: the fragment's argument bundle is read on the
                    // first access to args, and navArgs fails if the fragment has no arguments.
                    val args: PromotionContentPlayNavDestFragmentArgs by
                        (owner as PromotionContentPlayNavDestFragment).navArgs<PromotionContentPlayNavDestFragmentArgs>()
                    val promotionComponentSeq: Long = args.param.promotionComponentSeq
                    val mediaId: String = args.param.mediaId
                    return (owner as PromotionContentPlayNavDestFragment)
                        .let {
                            // The paging use case is keyed by promotionComponentSeq and mediaId
                            // with CurationType.CONTENT, and the remaining parameters come
                            // straight from the navigation argument.
                            it.promotionContentsPlayViewModelFactory.create(
                                it.discoverPromotionMediaPlayPagingUseCaseFactory.create(
                                    promotionComponentSeq,
                                    mediaId,
                                    CurationType.CONTENT
                                ),
                                it.toastViewModel.value,
                                handle as LifecycleHandle,
                                savedState as SavedStateHandle,
                                args.param.initialContent,
                                args.param.referrer,
                                args.param.productId,
                                args.param.previousContents
                            )
                        }
                }
                1 -> {
                    // Same lazy argument read as kind 0, but for the exhibition fragment; only
                    // exhibitionSeq keys the paging use case.
                    val args: ExhibitionContentsPlayNavDestFragmentArgs by
                        (owner as ExhibitionContentsPlayNavDestFragment).navArgs<ExhibitionContentsPlayNavDestFragmentArgs>()
                    val exhibitionSeq: Long = args.param.exhibitionSeq
                    val initialContent: ContentKeyWithCover = args.param.initialContent
                    val productId = args.param.productId
                    val referrer: PageLogReferrer = args.param.referrer
                    return (owner as ExhibitionContentsPlayNavDestFragment)
                        .let {
                            // Arguments are positional: the two nulls, false and true are fixed
                            // for this kind, and referrer is passed last rather than right after
                            // initialContent as in kind 0.
                            it.contentsPlayViewModelFactory.create(
                                it.exhibitionContentsPlayPagingUseCaseFactory.create(
                                    exhibitionSeq
                                ),
                                it.commonToastViewModel.value,
                                handle as LifecycleHandle,
                                savedState as SavedStateHandle,
                                initialContent,
                                null,
                                productId,
                                null,
                                false,
                                true,
                                referrer
                            )
                        }
                }
                2 -> {
                    // VodFragment reads ClipFragmentArgs, whose contentParam supplies the key,
                    // start time, highlight flag and referrer.
                    val args: ClipFragmentArgs by
                        (owner as VodFragment).navArgs<ClipFragmentArgs>()
                    val contentKey: ContentKeyWithCover =
                        args.contentParam.contentKeyWithCover
                    // Wraps the content key as a play type, used only to scope the comment count
                    // factory.
                    val content: PlayType.Content =
                        PlayType.createContent(contentKey.contentKey)
                    return (owner as VodFragment)
                        .let {
                            // Unlike kinds 0 and 1, no SavedStateHandle is passed; the view model
                            // gets the fragment's use cases and many shared view models read
                            // through value.
                            it.renteNixViewModelFactory.createViewModel(
                                it.loadVod,
                                it.getVod,
                                it.increaseVodLike,
                                it.getCommentCountFactory.create(
                                    content
                                ),
                                it.renteNixSharedViewModel.value,
                                it.renteNixPlayerViewModel.value,
                                it.commentTimeTagSharedViewModel.value,
                                it.contentsPlaySharedViewModel.value,
                                it.commonToastViewModel.value,
                                it.navigatorViewModel.value,
                                it.shareItemSharedViewModel.value,
                                it.recommendedContentSharedViewModel.value,
                                it.contentProfileSharedViewModel.value,
                                handle as LifecycleHandle,
                                contentKey,
                                args.contentParam.startTime,
                                args.contentParam.isShowHighlight,
                                args.contentParam.referrer
                            )
                        }
                }
                else -> {
                    // Here the arguments are not handles: invoke(42L, 3) calls onItemClicked(3,
                    // 42L), so the Int goes first and the Long second.
                    val longValue = handle as Long
                    val intValue = savedState as Int
                    (owner as CountHolder).listener.onItemClicked(intValue, longValue)
                    // Unit satisfies the Any return type, since the click branch builds nothing.
                    return Unit
                }
            }
        }
    }
