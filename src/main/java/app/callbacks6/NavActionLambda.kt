/*
 * Holds a target object and an opcode, and acts as a single Kotlin function whose behaviour is
 * chosen by the opcode. Each branch casts the target, and usually the argument, to the exact type
 * that branch expects. Some branches build and return an rx source or a list. Others perform a
 * side effect, such as navigating, emitting an event or setting analytics properties, and then
 * return Unit.
 */
package app.callbacks6

import androidx.navigation.fragment.findNavController
import app.actions.CompletionAction
import app.analytics5.UserPropertiesTracker
import app.callback4.FunctionAdapter
import app.dialog.handleResult
import app.dispatch12.DispatchFunction
import app.dispatch7.SwitchRunnable
import app.feed3.FunctionWrapper
import app.mappers.MapperAdapter
import app.model7.AuthUser
import app.model7.ProductTagEntry
import app.producttag.ActionToProductTagNavFragmentSingleTop
import app.producttag.ProductTagNavFragmentArgs
import app.rx.completable.ErrorCompletingCompletable
import app.rx.flatmap.CompletableFlatMap
import app.rx.map.MappedObservable
import app.rx.util.RxFunctions
import app.usecase.GameCommandUseCase
import app.usecase.GetWebDestinationUseCase
import app.deferred.PlaybackFunction
import app.deferred.VideoMenuEntry
import com.google.firebase.analytics.FirebaseAnalytics
import discover.promotion.DiscoverPromotionShortsViewModel
import show.grip.domain.model.Game
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.gamestart.ox.OxStartViewModel
import show.grip.presentation.personalinfo.optional.OptionalPersonalInfoNavDestFragment
import show.grip.presentation.productexhibition.ProductExhibitionViewModel.ProductListState
import show.grip.presentation.producttagnav.ProductTagNavFragment
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel
import show.grip.presentation.producttagnav.producttag.ProductTagNavViewModel.ProductTagNavStore

class NavActionLambda(private val target: Any, private val opcode: Int): Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        // Branches that do not return early fall through to return Unit at the end. A target or
        // argument of the wrong type makes that branch's cast throw ClassCastException.
        when (opcode) {
            0 -> {
                val t = target as ContentPlayProductsViewModel
                val getWebDestination = t.productsWebDestination
                val playType = t.playType
                val sourceLabel = t.sourceLabel
                // The result is not subscribed here. Once the web destination is fetched, the
                // wrapped dispatch function on the view model turns it into the next completable
                // step.
                return CompletableFlatMap(
                    getWebDestination.getWebDestination(
                        GetWebDestinationUseCase.WebParam(
                            playType,
                            sourceLabel
                        )
                    ),
                    FunctionAdapter(25, DispatchFunction(t, 3))
                )
            }
            1 -> {
                val f = target as OptionalPersonalInfoNavDestFragment
                // A null is passed as the second argument, and the runnable wraps the fragment
                // with code 26.
                handleResult(f.childFragmentManager, null, SwitchRunnable(f, 26))
            }
            2 -> {
                val t = target as OxStartViewModel
                // handleError only observes the error through doOnError. The failure still travels
                // on to the wrapping completable, and the value returned is whatever subscribe
                // returns.
                return ErrorCompletingCompletable(
                    t.commandGame.execute(
                        GameCommandUseCase.GameCommandParam(
                            t.contentId,
                            null,
                            Game.Command.Type.Start
                        )
                    ).doOnError(FunctionWrapper(25, t::handleError)),
                    // Errors are swallowed so the completion action always runs.
                    RxFunctions.alwaysTrue
                ).subscribe(CompletionAction(t, 3))
            }
            3 -> {
                val c = target as VideoMenuEntry
                // The Boolean argument is captured in the playback function, which then maps each
                // value that shouldPlayVideo emits.
                val p = p0 as Boolean
                return MappedObservable(c.shouldPlayVideo, MapperAdapter(11, PlaybackFunction(p, 0)))
            }
            4 -> {
                target as ProductListState
                target.loadingEvent.emit(true)
            }
            5 -> {
                val f = target as ProductTagNavFragment
                val arguments = p0 as ProductTagNavFragmentArgs
                // The navigation action is built from the tag sequence alone. The other fields of
                // the arguments are not used.
                f.findNavController().navigate(ActionToProductTagNavFragmentSingleTop(arguments.tagSeq))
            }
            6 -> {
                val t = target as UserPropertiesTracker
                val user = p0 as AuthUser
                // The user id and three properties are set on the analytics instance for the
                // tracker's application. Birth year and user type are stored as strings, so for
                // example a birth year of 1990 is sent as "1990".
                FirebaseAnalytics.getInstance(t.application).setUserId(user.userId)
                FirebaseAnalytics.getInstance(t.application).setUserProperty("gender", user.gender.code)
                FirebaseAnalytics.getInstance(t.application).setUserProperty("birth_year", user.birthYear.toString())
                FirebaseAnalytics.getInstance(t.application).setUserProperty("user_type", user.userType.code.toString())
            }
            7 -> {
                val selected = p0 as ProductTagEntry
                val t = target as ProductTagNavViewModel
                // If no tag is currently selected, nothing is opened and the branch returns Unit.
                t.selectedTagId?.also { tagId ->
                    t.navigator.openProductTag(tagId, selected.tagSeq)
                }
            }
            8 -> {
                val t = target as ProductTagNavStore
                t.pendingActions.emit(true)
            }
            else -> {
                // Any opcode above 8, or a negative one, ends up here. True gives a one-element
                // list holding the shorts playback URL, and false gives an empty list.
                val mutable = target as DiscoverPromotionShortsViewModel
                val p = p0 as Boolean
                if (p) {
                    val url = mutable.shorts.playbackUrl
                    return listOf(url)
                } else return emptyList<String>()
            }
        }
        return Unit
    }
}
