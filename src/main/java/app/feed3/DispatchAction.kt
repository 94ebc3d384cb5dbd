/*
 * Holds a kind code, a target and an argument, and when invoked casts the target and argument to
 * the types that kind expects and runs one action. Kind 0 writes a clip response into several
 * DAOs. Kind 1 stores a shorts route and sends a navigation event. Kind 2 opens another story
 * list's menu. Kind 3 deletes content through the history view model. Kind 4 marks a state store
 * as opened and then runs a callback. Any other kind pushes a product sort type. If the target or
 * argument does not match the kind, the casts throw.
 */
package app.feed3

import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import mapperutil.nullable
import profile.actions.ProfileActionsHolder
import profiledestination.ProfileRoute
import profileevent.ProfileNavigationEvent
import statestore.StateStore
import app.story2.StoryEvent
import story.list.navigation.StoryListDependencies

import show.grip.data.api.responses.ClipResponse
import show.grip.data.database.entities.CommentEntryListInfoEntity
import show.grip.domain.model.PlayType
import show.grip.domain.model.ProductSortType
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListFragment
import show.grip.presentation.myhistory.contentlist.HistoryOfContentListViewModel
import show.grip.presentation.productexhibition.ProductExhibitionNavDestFragment

// Runs one of several deferred actions, picked by kind, on the given target and argument.
class DispatchAction(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : () -> Unit {

    /**
     * The suppression covers the unchecked cast of the argument to a function type in kind 4.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any kind outside 0 to 4 falls to the sort branch, so an unknown kind still casts the
        // target as a ProductExhibitionNavDestFragment.
        when (kind) {
            0 -> {
                val self = target as ClipRepositoryImpl
                val response = argument as ClipResponse
                val userTuple = self.userResponseToUserTuple.map(response.owner, response.userType)
                // The entity can come out null, and it is only inserted when present.
                val activatedProductEntity = self.activatedProductMapper.nullable().map(response.activatedProduct)
                val clipEntity = self.clipResponseToClipEntity.map(response)
                self.userDao.upsertUser(userTuple)
                self.clipDao.insert(clipEntity)
                if (activatedProductEntity != null) {
                    self.activatedProductDao.insert(activatedProductEntity)
                }
                val commentCount = response.commentCount
                val playType = PlayType.Content.Clip(response.clipId)
                // The id of the clip's play type is the key for the comment count row written
                // below.
                val requestId = self.playTypeDao.getId(playType)
                val entry = CommentEntryListInfoEntity(requestId, commentCount)
                self.commentEntryListInfoDao.insert(entry)
            }

            1 -> {
                val navigatorViewModel = (target as ProfileActionsHolder).navigatorViewModel
                val shortsId = argument as String
                val route = ProfileRoute.Shorts(shortsId)
                // The route goes into the store, and only the id returned for it travels in the
                // event.
                val routeId = navigatorViewModel.routeStore.put(route)
                navigatorViewModel.navigationEvents.send(ProfileNavigationEvent.Navigate(routeId))
            }

            2 -> {
                val event = target as StoryListDependencies
                val action = argument as StoryEvent.StoryAction.OtherStoryListMenu
                event.eventReceiver.openOtherStoryListMenu(action.story.id)
            }

            3 -> {
                val viewModel = (target as HistoryOfContentListFragment).historyViewModel.value as HistoryOfContentListViewModel
                val contentId = argument as String
                // Only errors are handled, and a successful delete needs no action here. The
                // subscription joins the view model's disposables.
                viewModel.deleteContentUseCase.repository.deleteContent(contentId)
                    .subscribeBy(
                        onError = { throwable -> viewModel.handleError(throwable) },
                    )
                    .addTo(viewModel.disposables)
            }

            4 -> {
                (target as StateStore).put("opened", true)
                val onConfirm = argument as () -> Unit
                onConfirm.invoke()
            }

            else -> {
                val productExhibitionViewModel = (target as ProductExhibitionNavDestFragment).getProductExhibitionViewModel()
                val productSortType = argument as ProductSortType
                productExhibitionViewModel.sortTypeSubject.onNext(productSortType)
            }
        }
    }
}
