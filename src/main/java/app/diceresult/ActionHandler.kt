/*
 * Runs one of several unrelated actions picked by tag, casting target and the argument p to the
 * types that branch expects. Tags 0 to 10 each have their own branch, and any other tag takes the
 * last branch. Tags 0, 2 and 3 return a computed value; the rest act on target and return Unit. A
 * target or p of the wrong type fails with ClassCastException, and the class keeps no state beyond
 * its two constructor fields.
 */
package app.diceresult

import app.banner9.BottomBannerViewModel
import app.common2.hideOnUserStayPauseFragmentManager
import app.convert.toOptional
import show.grip.presentation.galnoto.GalnoToViewModel
import app.main.navigation.ActionToGripWebFragment
import app.model7.DiscoverEntryBanners
import app.model7.DiscoverEntryContent
import app.model7.DiscoverEntryCoreLive
import app.model7.DiscoverEntryCoreLives
import app.model7.DiscoverEntryMediaCarousel
import app.model7.DiscoverEntryMediaGrid
import app.model7.DiscoverEntryMenuList
import app.model7.DiscoverEntryMiddleBanner
import app.model7.DiscoverEntryNearbyContent
import app.model7.DiscoverEntryProductCategory
import app.model7.DiscoverEntryPromotion
import app.model7.DiscoverEntryRanking
import app.model7.DiscoverNewTopBanner
import app.model7.DiscoverWelveNor
import app.model7.DiscoverRecommendUserEntry
import app.model7.DiscoverShortsContentEntry
import app.model7.DiscoverShortsCuration
import app.model7.DiscoverStoryComponentEntry
import app.model7.DiscoverTextWithTipEntry
import app.model7.PageSection
import app.model7.ProductTagEntry
import app.model7.WelriViaEntry
import app.rx.adapter.WebFragmentNavArgs
import app.usecase.invokeUnitAsFlow
import co.dalleno.sign.ui.signin.view.fragment.AlmeLiaDialogFragment
import show.grip.presentation.comment.CommentListFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel2
import show.grip.presentation.createreservation.CreateReservationViewModel
import show.grip.presentation.gameresult.dice.DiceResultViewModel
import show.grip.presentation.gamestart.EditGameInfoDialogFragment
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import show.grip.presentation.notificationsettings.keyword.NotificationSettingsKeywordViewModel
import show.grip.presentation.personalinfo.PersonalInfoNavDestFragment
import show.grip.presentation.producttagnav.ProductTagNavViewModel
import show.grip.domain.model.WishWebCallbackData

// Shared callback; tag selects the action and target is its receiver.
class ActionHandler(val target: Any, val tag: Int) : (Any) -> Any {

    override fun invoke(p: Any): Any {
        when(tag) {
            0 -> {
                val userId = p as String
                with(target as DiceResultViewModel) {
                    // True only while not loading and when no user in the current dice result has
                    // this id, so userId "a" already in the list gives false.
                    return !isLoading && diceResult.users.none { it.userId == userId }
                }
            }
            1 -> {
                val param = p as WishWebCallbackData.Param
                // The toast is shown only when the item became wished; an unwished param does
                // nothing and the branch returns Unit.
                if (param.isWished) {
                    with(target as ContentPlayProductsViewModel2) {
                        commonBrabeLia.showMiddleToast(context.getString(2132018911))
                    }
                }
            }
            2 -> {
                val pair = p as Pair<*, *>
                val discoverEntries = pair.first as List<*>
                // Each number in the second list is an index into the first list of entries.
                val focusedPositions = pair.second as List<Number>
                val disposables = (target as DiscoverViewModel.DiscoverStreams).disposables

                val discoverEntryToFindPositions = mutableListOf<Int>()
                // Focused positions are scanned in the order given, and the first out-of-range
                // index ends the whole scan.
                for (position in focusedPositions) {
                    val index = position.toInt()
                    if (discoverEntries.size <= index) {
                        break
                    }
                    // Inside this when, break ends the loop and continue moves to the next
                    // position. The first group of types is skipped, and the second group stops
                    // the scan without recording anything. Ranking, promotion, shorts curation,
                    // carousel and grid entries are recorded and then stop the scan, while
                    // DiscoverEntryContent is recorded and the scan goes on. For example,
                    // positions [0,1,2,3] over [CoreLives, Content, Content, Ranking] record 1, 2
                    // and 3, and the scan then stops.
                    when(val discoverEntry = discoverEntries[index] as PageSection) {
                        is DiscoverEntryCoreLives, is WelriViaEntry,
                        is DiscoverNewTopBanner, is DiscoverRecommendUserEntry,
                        is DiscoverTextWithTipEntry, is DiscoverEntryMenuList,
                        is DiscoverEntryMiddleBanner, is DiscoverEntryCoreLive -> {
                            continue
                        }
                        is DiscoverEntryBanners, is DiscoverEntryNearbyContent,
                        is DiscoverShortsContentEntry, is DiscoverWelveNor,
                        is DiscoverEntryProductCategory, is DiscoverStoryComponentEntry -> {
                            break
                        }
                        is DiscoverEntryRanking -> {
                            discoverEntryToFindPositions.add(index)
                            break
                        }
                        is DiscoverEntryPromotion -> {
                            discoverEntryToFindPositions.add(index)
                            break
                        }
                        is DiscoverShortsCuration -> {
                            discoverEntryToFindPositions.add(index)
                            break
                        }
                        is DiscoverEntryContent -> {
                            discoverEntryToFindPositions.add(index)
                            continue
                        }
                        is DiscoverEntryMediaCarousel -> {
                            discoverEntryToFindPositions.add(index)
                            break
                        }
                        is DiscoverEntryMediaGrid -> {
                            discoverEntryToFindPositions.add(index)
                            break
                        }
                        else -> {
                            // Any PageSection type not listed above throws instead of being
                            // skipped.
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                // Only the first two recorded indices are passed on, so the example above passes
                // [1,2]; the value of this call is the branch's result.
                return Jy.h_2.E(discoverEntryToFindPositions.take(2).toList())
            }
            3 -> {
                p as Unit
                with(target as DiscoverViewModel) {
                    // p must be Unit; the branch returns the executed flow of the text banner use
                    // case.
                    return textBannerUseCase.invokeUnitAsFlow().execute()
                }
            }
            4 -> {
                // The cast only checks the type of p, whose value is not used; the loading subject
                // then emits true.
                p as My.c_2
                (target as NotificationSettingsKeywordViewModel.ViewState).loading.onNext(true)
            }
            // p is ignored and the fragment saves its game info.
            5 -> {
                (target as EditGameInfoDialogFragment).saveGameInfo()
            }
            6 -> {
                with(p as WebFragmentNavArgs) {
                    // p supplies both the web fragment arguments and the destination type for the
                    // navigation.
                    V3.b_2.a(target as PersonalInfoNavDestFragment).navigate(
                        ActionToGripWebFragment(
                            webFragmentArgs = webFragmentArgs,
                            webDestType = webDestType
                        )
                    )
                }
            }
            7 -> {
                // p must be Unit; the click is logged under a fixed key.
                p as Unit
                (target as BottomBannerViewModel).logBottomBannerClick("banner.doNotShowAgain")
            }
            8 -> {
                p as My.c_2
                (target as GalnoToViewModel).isLoading.postValue(true)
            }
            // The product tag opened is the one identified by the tagSeq of entry p.
            9 -> {
                (target as ProductTagNavViewModel).navigator.openProductTag(
                    (p as ProductTagEntry).tagSeq
                )
            }
            10 -> {
                // A new dialog is built on every call, with a "referrer" argument set to null, and
                // shown through the comment list fragment's manager with no tag.
                AlmeLiaDialogFragment().apply {
                    arguments = a2.c_2.a("referrer" to null)
                }.show((target as CommentListFragment).hideOnUserStayPauseFragmentManager(), null)
            }
            else -> {
                (target as CreateReservationViewModel).imageUris.onNext((p as List<*>).toOptional())
            }
        }
        // Branches that do not return earlier end here. These include the last branch, which
        // pushes p, cast to a list and wrapped by toOptional, into the reservation's imageUris.
        return Unit
    }
}
