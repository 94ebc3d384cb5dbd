/*
 * Provides a second kind-selected Function1 in which each branch casts its untyped argument and
 * returns a derived value, an Rx source, or Unit. The largest branch, kind 3, inflates a
 * ListContentBindingBase holding two horizontal lists. Each list gets a BindingModelListAdapter
 * that maps model classes to binders, plus a SpacingItemDecoration fed by an ItemSpaceResolver.
 * The resolver is given right spacing keyed by pairs of item classes. Item animators are switched
 * off on both lists. Any kind above 23 falls to the else branch, which expects a Pair of Long
 * timestamps.
 */
package app.grip.callbacks

import android.view.ViewGroup
import app.callbacks.MappingFunctionSetOne
import app.comment.CommentListPresenter
import app.common.ViewHelper
import app.common2.px
import app.content.decoration.ContentDecoration
import app.convert.toMaybe
import app.dispatch2.CallbackAdapter
import app.dispatch8.MapperFunction
import com.google.firebase.firestore.QuerySnapshot
import app.gripper.decoration.GripperDecoration
import app.layout2.ConstraintSolver
import app.main.navigation.LoadMoreType
import app.menu.MenuItem2
import app.model7.BidirectionalList
import app.model7.Like
import app.model7.Profile2
import app.model7.SearchHome
import logging.NeloLogger
import app.observable.ShortsObservable
import app.player.VideoPlayerState
import info.InfoModel
import app.product.decoration.ProductDecoration
import app.recycler.grid.SpacingItemDecoration
import app.recycler.grid.SpacingItemDecoration.SpacingInfo
import app.recycler.spacing2.ItemSpaceResolver
import app.recycler.spacing2.PlayerConstants2
import app.rx.DataFactory
import app.rx.operators.EmptyObservable
import app.rx.operators.MappedObservable
import app.search.LottieState
import viewmodel.SearchViewModel
import adapter.BindingModelListAdapter
import app.ui.binding.ListContentBindingBase
import app.ui.callbacks.ListItemMapper
import co.dalleno.booster.data.source.remote.model.response.BoosterTransactionResponse
import co.dalleno.common.type.GameType
import live.streaming.usecase.StreamingMapper
import show.grip.data.firestore.entity.MetaBulkFirestoreEntity
import show.grip.domain.model.BottomBanner
import show.grip.domain.model.Game
import show.grip.domain.model.ReviewDetail
import user.navigation.StateMapper
import java.util.Optional

class UiTransformDispatcher(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // An empty list yields an empty string rather than "0", and a list of three items yields
        // "3".
        0 -> (p1 as List<*>).let { likeList ->
            if (likeList.isNotEmpty()) {
                likeList.size.toString()
            } else {
                ""
            }
        }
        1 -> (p1 as Profile2).influencer
        // A null extra is turned into an empty string, so callers never receive null.
        2 -> (p1 as Profile2).profileUrlExtra ?: ""
        // The inflater comes from the parent's context, and the binding is not attached to the
        // parent.
        3 -> (p1 as ViewGroup).let { parent ->
            val inflater = ViewHelper.inflaterFrom(parent, "it", "from(...)", "inflater")

            val binding = ListContentBindingBase.inflate(inflater, parent, false).apply {
                secondList.adapter = BindingModelListAdapter().apply {
                    registerBindingModel(LottieState::class.java, StateMapper(3))
                }

                // The second list shows only LottieState items, with PlayerConstants2 entries as
                // their neighbours in the spacing table.
                secondList.addItemDecoration(
                    SpacingItemDecoration(
                        ItemSpaceResolver().apply {
                            putSpaceInfo(
                                PlayerConstants2::class.java,
                                LottieState::class.java,
                                SpacingInfo(
                                    right = 16f.px
                                )
                            )
                            // Two adjacent LottieState items get 6 of right spacing, while a
                            // boundary with PlayerConstants2 in either order gets 16.
                            putSpaceInfo(
                                LottieState::class.java,
                                LottieState::class.java,
                                SpacingInfo(
                                    right = 6f.px
                                )
                            )
                            putSpaceInfo(
                                LottieState::class.java,
                                PlayerConstants2::class.java,
                                SpacingInfo(
                                    right = 16f.px
                                )
                            )
                        },
                        false
                    )
                )

                // A null itemAnimator turns off RecyclerView's change animations for this list.
                secondList.itemAnimator = null
            }

            val productCreator = NeloLogger()
            val contentCreator = ConstraintSolver()
            val gripperCreator = CommentListPresenter()
            val moreItemCreator = ShortsObservable()

            // The first list registers four model classes, each with its own mapper instance.
            with(binding.firstList) {
                adapter = BindingModelListAdapter().apply {
                    registerBindingModel(InfoModel::class.java, StreamingMapper(17))
                    registerBindingModel(VideoPlayerState::class.java, ListItemMapper(19))
                    registerBindingModel(MenuItem2::class.java, MapperFunction(23))
                    registerBindingModel(SearchViewModel::class.java, MappingFunctionSetOne(29))
                }

                val contentDecoration = ContentDecoration()
                val gripperDecoration = GripperDecoration()
                val productDecoration = ProductDecoration()

                // In this table, every PlayerConstants2 boundary in either order gets 16, two
                // neighbours of the same class get 12, and any step into or out of SearchViewModel
                // gets 40.
                addItemDecoration(
                    SpacingItemDecoration(
                        ItemSpaceResolver().apply {
                            putSpaceInfo(
                                PlayerConstants2::class.java,
                                VideoPlayerState::class.java,
                                SpacingInfo(
                                    right = 16f.px
                                )
                            )
                            // For example, two adjacent VideoPlayerState cards are spaced 12
                            // apart, which is tighter than the 16 at a PlayerConstants2 boundary.
                            putSpaceInfo(
                                VideoPlayerState::class.java,
                                VideoPlayerState::class.java,
                                SpacingInfo(
                                    right = 12f.px
                                )
                            )
                            putSpaceInfo(
                                VideoPlayerState::class.java,
                                PlayerConstants2::class.java,
                                SpacingInfo(
                                    right = 16f.px
                                )
                            )
                            // A VideoPlayerState followed by a SearchViewModel gets the wider 40
                            // gap.
                            putSpaceInfo(
                                VideoPlayerState::class.java,
                                SearchViewModel::class.java,
                                SpacingInfo(
                                    right = 40f.px
                                )
                            )
                            putSpaceInfo(
                                SearchViewModel::class.java,
                                PlayerConstants2::class.java,
                                SpacingInfo(
                                    right = 40f.px
                                )
                            )
                            putSpaceInfo(
                                PlayerConstants2::class.java,
                                MenuItem2::class.java,
                                SpacingInfo(
                                    right = 16f.px
                                )
                            )
                            // Adjacent MenuItem2 items follow the same 12 rule as the other
                            // same-class pairs.
                            putSpaceInfo(
                                MenuItem2::class.java,
                                MenuItem2::class.java,
                                SpacingInfo(
                                    right = 12f.px
                                )
                            )
                            putSpaceInfo(
                                MenuItem2::class.java,
                                PlayerConstants2::class.java,
                                SpacingInfo(
                                    right = 16f.px
                                )
                            )
                            putSpaceInfo(
                                MenuItem2::class.java,
                                SearchViewModel::class.java,
                                SpacingInfo(
                                    right = 40f.px
                                )
                            )
                            putSpaceInfo(
                                SearchViewModel::class.java,
                                PlayerConstants2::class.java,
                                SpacingInfo(
                                    right = 40f.px
                                )
                            )
                            putSpaceInfo(
                                PlayerConstants2::class.java,
                                InfoModel::class.java,
                                SpacingInfo(
                                    right = 16f.px
                                )
                            )
                            // Adjacent InfoModel items also use 12.
                            putSpaceInfo(
                                InfoModel::class.java,
                                InfoModel::class.java,
                                SpacingInfo(
                                    right = 12f.px
                                )
                            )
                            putSpaceInfo(
                                InfoModel::class.java,
                                PlayerConstants2::class.java,
                                SpacingInfo(
                                    right = 16f.px
                                )
                            )
                            putSpaceInfo(
                                InfoModel::class.java,
                                SearchViewModel::class.java,
                                SpacingInfo(
                                    right = 40f.px
                                )
                            )
                            putSpaceInfo(
                                SearchViewModel::class.java,
                                PlayerConstants2::class.java,
                                SpacingInfo(
                                    right = 40f.px
                                )
                            )
                        },
                        false
                    )
                )

                // As with the second list, this disables change animations.
                itemAnimator = null
            }

            binding
        }
        // Each document change in the snapshot is emitted in list order, and CallbackAdapter(3)
        // maps every change.
        4 -> (p1 as QuerySnapshot).let { querySnapshot ->
            val documentChanges = querySnapshot.documentChanges

            MappedObservable(DataFactory.fromList(documentChanges), CallbackAdapter(3))
        }
        // An empty string gives false, while a single space gives true.
        5 -> (p1 as String).isNotEmpty()
        6 -> (p1 as ReviewDetail).isLike
        7 -> (p1 as SearchHome).bannerList
        8 -> (p1 as SearchHome).products
        9 -> LoadMoreType.REFRESH
        10 -> (p1 as Like).count
        11 -> (p1 as Throwable?).let {
            Unit
        }
        // The Optional is converted to a Maybe through the project's toMaybe extension.
        12 -> (p1 as Optional<*>).toMaybe()
        13 -> Unit
        // For example, an auction game with false gives true, an auction game with true gives
        // false, and any other game code gives false. The second element must be a Boolean or the
        // cast throws.
        14 -> (p1 as Pair<*, *>).let { (game, isInUse) ->
            val typedGame = game as Game
            typedGame.code == GameType.AUCTION.code && !(isInUse as Boolean)
        }
        15 -> Unit
        16 -> (p1 as BoosterTransactionResponse).state.shouldConsume()
        // A null likes list becomes an empty source, so subscribers see no items instead of a
        // null.
        17 -> (p1 as MetaBulkFirestoreEntity).let { entity ->
            val likes = entity.l

            if (likes != null) DataFactory.fromList(likes) else EmptyObservable.INSTANCE
        }
        // The argument is ignored, and the current wall-clock time in milliseconds is returned.
        18 -> System.currentTimeMillis()
        // get() throws NoSuchElementException when the Optional is empty.
        19 -> (p1 as Optional<*>).get() as BottomBanner
        // Only space characters are removed, so "a b c" becomes "abc" and tabs are kept.
        20 -> (p1 as CharSequence).toString().replace(" ", "")
        21 -> System.currentTimeMillis()
        // True only for two or more names, so a single name gives false.
        22 -> (p1 as List<*>).let { subjectNames ->
            subjectNames.size > 1
        }
        // Emptiness is checked on the items list inside the wrapper, not on the wrapper itself.
        23 -> (p1 as BidirectionalList).items.isEmpty()
        else -> (p1 as Pair<Long, Long>).let { (startedAt, endedAt) ->
            startedAt < endedAt
        }
    }
}
