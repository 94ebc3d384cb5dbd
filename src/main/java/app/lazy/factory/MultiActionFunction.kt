/*
 * Packs nine unrelated UI and rendering actions behind one function that takes no arguments.
 * activeTestCase is fixed at construction and selects the branch that every invoke runs. instance
 * and args are cast to whatever that branch expects, so a wrong pairing fails with
 * ClassCastException when the function is called, not when it is built. The branches open live
 * content, set EGL up again on a Surface, select a texture program, start a story menu task, open
 * the player, load a product list, pass banner close and dismiss events on, and report reviews.
 * Branches 5 and 7 build a reactive chain, pass an observer to it and then add that observer to
 * the view model's disposables.
 */
package app.lazy.factory

import adapters.CallbackConsumer
import android.opengl.EGLContext
import android.view.Surface
import androidx.lifecycle.viewModelScope
import banner.DismissClicked
import bannerevent.OnCloseBtnClicked
import callbacks.UiStateCallback
import co.dalleno.rtmp.rtplibraryV2.view.OpenGlView
import completion.UiStateAction
import app.dispatch.ConsumerAdapter
import app.booster.repository.ErrorConsumer
import gles.GlPrograms
import livetab.LiveContentJob
import profile.live.ProfileLiveContentItem
import render.OpenGlAux
import requests.RepositoryRequests
import app.usecase.UserProfileUseCase
import reviews.ReviewsCallback
import searchmodel.SearchContentResult
import show.grip.presentation.myhistory.productlist.ProductListViewModel
import show.grip.presentation.producerreviews.ProducerReviewsNavDestFragment
import show.grip.presentation.producerreviews.ProducerReviewsViewModel
import show.grip.presentation.search.result.content.SearchContentFragment
import show.grip.presentation.search.result.content.SearchContentNavigatorViewModel
import app.story.domain.StoryDomain
import app.story2.StoryAction
import storymenu.StoryMenuHandler
import storytasks.StoryMenuTask
import tasks.TaskLauncher

class MultiActionFunction(val activeTestCase: Int, val instance: Any?, val args: Any?) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke() : Any? {
        return when (activeTestCase) {
            0 -> {
                val liveTabViewModel = (instance as ProfileContentActions).liveTabViewModel
                val contentId = (args as ProfileLiveContentItem).contentId
                // The job is built from the view model and content id, then passed with the view
                // model's scope and dispatcher to cB.h_2.c.
                cB.h_2.c(liveTabViewModel.viewModelScope, liveTabViewModel.dispatcher, null, LiveContentJob(liveTabViewModel, contentId, null), 2)
                Unit.a
            }

            1-> {
                val view = instance as OpenGlView
                val surfaceManager = view.surfaceManager
                // Sets the EGL manager up again on the given surface once the surface manager is ready
                if (surfaceManager.isReady.get())
                {
                    val eglManager = view.eglManager
                    // release() runs before setup(), so setup starts from a released manager. If
                    // isReady is false, the branch does neither.
                    eglManager.release()
                    val eglContext: EGLContext = surfaceManager.eglContext
                    // The shared context from the surface manager lets the new EGL setup reuse its
                    // GL objects; this branch always returns null, while the others return Unit.a.
                    eglManager.setup(2, 2, args as Surface, eglContext)
                }
                null
            }

            2 -> {
                (instance as kotlin.jvm.functions.Function0<*>).invoke()
                // The wrapped function runs first. Only then does programTexture from the
                // OpenGlAux go to GlPrograms.glUseProgram, so whatever that function does happens
                // before the program is selected.
                GlPrograms.glUseProgram((args as OpenGlAux).programTexture)
                Unit.a
            }


            3 -> {
                // args must be an OtherStoryListMenu interaction and instance a StoryMenuHandler.
                // StoryMenuTask gets the handler and the story and is passed to
                // TaskLauncher.launchJob on the handler's scope.
                val story: StoryDomain = (args as StoryAction.Interaction.OtherStoryListMenu).story
                val handler = instance as StoryMenuHandler
                TaskLauncher.launchJob(handler.scope, null, StoryMenuTask(5, handler, story))
                Unit.a
            }
            4 -> {
                // Reads the fragment's navigatorViewModel through value, then opens the player for
                // the search result's content id with null as the second argument.
                val navigatorViewModel = (instance as SearchContentFragment).navigatorViewModel.value as SearchContentNavigatorViewModel
                val contentId = (args as SearchContentResult).content.contentId
                navigatorViewModel.navigator.navigateToPlayer(contentId, null)
                Unit.a
            }
            5 -> {
                val viewModel = instance as ProductListViewModel
                // The repository request, made with true, goes to Uy.s_2 along with a
                // ConsumerAdapter around UiStateCallback for the holder and the shared Ry.a_2
                // values. That result and a UiStateAction for the same holder then go to Uy.e_2.
                val request = RepositoryRequests.request(viewModel.repository, true)
                val holder = args as ProductListViewModel.UiStateHolder
                val onSubscribe = ConsumerAdapter(0, UiStateCallback(holder, 23))
                val emptyConsumer = Ry.a_2.d
                val emptyAction = Ry.a_2.c
                val peeked = Uy.s_2(request, onSubscribe, emptyConsumer, emptyAction, emptyAction, emptyAction)
                val completable: Jy.b_2 = Uy.e_2(peeked, UiStateAction(holder, 2))
                // The observer carries viewModel::handleError through ErrorConsumer. It is passed
                // to completable.a first and only then added to viewModel.disposables.
                val observer = Ty.i_2(ErrorConsumer(1, viewModel::handleError), emptyAction)
                completable.a(observer)
                jz.a_2.a(observer, viewModel.disposables)
                // Kept so the running load can be told apart from a finished one
                viewModel.loadDisposable = observer
                Unit.a
            }
            6 -> {
                // The banner from the close-click event is passed to instance, which must be a
                // Fz.l_2 that accepts it.
                val banner = (args as OnCloseBtnClicked).banner
                (instance as Fz.l_2<Any?, Any?>).invoke(banner)
                Unit.a
            }
            7 -> {
                val reviewsViewModel = (instance as ProducerReviewsNavDestFragment).reviewsViewModel.value as ProducerReviewsViewModel
                val userId = args as String
                // The report for userId and the fetch of the profile user are passed together
                // through e on the report. The observer built from ReviewsCallback is then
                // attached to that single chain.
                val report: Jy.b_2 = reviewsViewModel.repository.reportProductRoomReviews(userId)
                val useCase: UserProfileUseCase = reviewsViewModel.userProfileUseCase
                val completable: Jy.b_2 = report.e(useCase.repository.fetchUser(reviewsViewModel.profileUserId))
                val emptyAction = Ry.a_2.c
                val observer = Ty.i_2(CallbackConsumer(3, ReviewsCallback(reviewsViewModel)), emptyAction)
                completable.a(observer)
                jz.a_2.a(observer, reviewsViewModel.disposables)
                Unit.a
            }
            else -> {
                // Every activeTestCase outside 0 to 7 lands here, so args must be a
                // DismissClicked. Its bannerId string goes to instance cast as a Fz.l_2.
                val bannerId = (args as DismissClicked).bannerId
                (instance as Fz.l_2<String, Any?>).invoke(bannerId)
                Unit.a
            }
        }
    }
}
