/*
 * Runs one callback per instance. The constructor fixes a receiver and an integer selector, and
 * each invoke call casts the receiver and the incoming value to the classes that selector's branch
 * expects. It then forwards the call to a view model, fragment, repository, controller or adapter.
 * Selectors 0 through 28 each have their own branch, and every other selector falls through to the
 * product-list branch. Branches that only cause side effects return Unit, while mapper, lookup and
 * use-case branches return what they produce. A receiver or value of the wrong class fails with
 * ClassCastException at the first cast.
 */
package app.adapter

import android.net.Uri
import android.view.View
import app.animation.FollowGuideAnimations
import app.common2.dialogFragmentManager
import app.common2.notifyEvent
import app.control.SeekBarController
import app.feed3.AuthRepositoryImpl
import app.feed3.BannerRepositoryImpl
import app.feed3.LiveRepositoryImpl
import app.feed3.StreamRepositoryImpl
import app.follow.FollowListEvent
import app.gallery.GalleryViewModel
import app.live.LiveInfoViewModel
import timber.log.Timber as Logger
import app.main.nav.ReviewDetailNavAction
import app.main.navigation.ActionToMapNavDestFragment
import app.map.MapNavigationEvent
import app.mapper.listMapper
import app.upload2.ImageSource
import app.model7.StreamEvent
import app.callbacks5.ActionToUserPage
import navigation.NavControllerFinder
import app.notice.NoticeContents
import app.picker.PickResult
import app.productdetail.ProductDetailArgs
import app.profile.actions.ProfileActions
import app.result.ResultItem
import app.auth.token.SignInResponse
import app.support.SupportLink
import app.support.SupportLinkHandler
import app.usecase.invokeUnit
import app.usecase.observeUnitAsSingle
import app.userpage.ActionToFollowingUserList
import app.userpage.UserPageEvent
import live.grip.presentation.signin.select.viewmodel.GripLiveSignInSelectViewModel
import app.domain.ProfileTabType
import show.grip.data.api.responses.LaunchResponse
import show.grip.data.firestore.entity.LiveStateFirestoreEntity
import show.grip.domain.model.NoticeInformation
import show.grip.domain.model.NoticeInformationType
import show.grip.domain.model.SwitchMainTabParam
import show.grip.domain.model.ThemeEntry
import show.grip.presentation.activity.ActivityNavDestFragment
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.customerservice.CustomerServiceNavDestFragment
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.editprofle.background.ProfileThemeSelectViewModel
import show.grip.presentation.inputtext.inputchatAndGame.GameAndChatInputViewModel
import show.grip.presentation.join.JoinViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.mainnav.MainNavFragment
import show.grip.presentation.myhistory.MyHistoryNavDestFragment
import show.grip.presentation.productdetail.dialog.ProductDetailDialogFragment
import show.grip.presentation.reviewdetail.ReviewDetailNavDestFragment
import show.grip.presentation.search.SearchViewModel
import show.grip.presentation.search.home.SearchHomeViewModel
import show.grip.presentation.shared.view.TitleBar
import show.grip.presentation.userpage.UserPageNavDestFragment
import java.util.Optional

// A function object whose behavior is selected by [type]; [target] is the captured receiver.
class ActionHandler(
    val target: Any?,
    val type: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Casts to generic types such as List, Pair or Optional check only the outer class at
        // runtime, so a wrong element type fails only where an element is read.
        return when (type) {
            0 -> {
                // Reports the view to the adapter's listener as a "more" action, the same action
                // string the adapter's own simple rows send; nothing happens while no listener is
                // set.
                val view = value as View
                (target as RankingAdapter).listener?.onItemAction(view, "more")
                Unit
            }

            1 -> {
                val link = value as SupportLink
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so this branch only works while the fragment is attached.
                val activity = (target as CustomerServiceNavDestFragment).requireActivity()
                SupportLinkHandler.open(activity, link)
                Unit
            }

            2 -> {
                // The Boolean is only cast, never read, so the send event fires for both true and
                // false.
                value as Boolean
                (target as GameAndChatInputViewModel).sendEvent.notifyEvent()
                Unit
            }

            3 -> {
                // Only the provider of the sign-in response is used, and the branch returns
                // whatever the use case's execute call returns instead of Unit.
                val response = value as SignInResponse
                (target as GripLiveSignInSelectViewModel).signInUseCase.execute(response.provider)
            }

            4 -> {
                val location = value as Optional<*>
                val viewModel = target as EditProfileViewModel
                // Location is marked loaded before presence is posted, so an empty Optional still
                // counts as loaded and posts false.
                viewModel.markLoaded("location")
                viewModel.hasLocation.postValue(location.isPresent)
                Unit
            }

            5 -> {
                val themeEntry = value as ThemeEntry
                val viewModel = target as ProfileThemeSelectViewModel
                // The chosen theme is accepted into the inputs before the close event fires.
                viewModel.inputs.selectedTheme.accept(themeEntry)
                viewModel.closeEvent.call()
                Unit
            }

            6 -> {
                // The pair holds the current and the previous text. minLengthReached is posted
                // only at exactly two characters, so "ab" posts true and "abc" posts nothing, and
                // this branch never posts false. inputText is posted only when the text differs
                // from the previous one.
                val (text, previous) = value as Pair<String, CharSequence>
                val viewModel = target as JoinViewModel
                if (text.length == 2) {
                    viewModel.minLengthReached.postValue(true)
                }
                if (text != previous) {
                    viewModel.inputText.postValue(text)
                }
                Unit
            }

            7 -> {
                val view = value as View
                (target as TitleBar).navigationClickListener?.onClick(view)
                Unit
            }

            8 -> {
                (target as SeekBarController).update(value as Float)
                Unit
            }

            9 -> {
                val notices = value as List<NoticeInformation>
                val viewModel = target as LiveInfoViewModel
                // For each of the four notice types, the first matching notice's content wins and
                // a missing type becomes an empty string. For example, a list holding only a
                // BENEFIT notice "Free gift" gives contents ("", "Free gift", "", "").
                val introduction =
                    notices.firstOrNull { it.noticeType == NoticeInformationType.LIVE_INTRODUCTION }?.content ?: ""
                val benefit = notices.firstOrNull { it.noticeType == NoticeInformationType.BENEFIT }?.content ?: ""
                val delivery = notices.firstOrNull { it.noticeType == NoticeInformationType.DELIVERY }?.content ?: ""
                val size = notices.firstOrNull { it.noticeType == NoticeInformationType.SIZE }?.content ?: ""
                val contents = NoticeContents.EMPTY.copy(introduction, benefit, delivery, size)
                // The current state is copied with only the notice fields replaced, so all other
                // state fields stay as they were. Visibility follows hasContent of the new
                // contents.
                viewModel.updateState(
                    viewModel.currentState().copy(notice = contents, noticeVisible = contents.hasContent()),
                )
                Unit
            }

            10 -> {
                // The value is only type-checked; the branch returns the captured ResultItem
                // itself.
                value as ResultItem
                target as ResultItem
            }

            11 -> {
                val args = value as ProductDetailArgs
                // A new product detail dialog is shown with a null tag through the review detail
                // fragment's dialog manager.
                ProductDetailDialogFragment.newInstance(args)
                    .show((target as ReviewDetailNavDestFragment).dialogFragmentManager(), null)
                Unit
            }

            12 -> {
                val text = value as String
                (target as List<*>).contains(text)
            }

            13 -> {
                val binding = (target as RenteNixFragment).binding
                // A null binding means the fragment has no view, and the animation stop is
                // skipped.
                if (binding != null) {
                    val view = binding.followGuideLayout.followGuideImageView
                    FollowGuideAnimations.stop(view)
                }
                Unit
            }

            14 -> {
                // The value must be Unit; the search event fires without any payload.
                value as Unit
                (target as SearchViewModel).searchEvent.notifyEvent()
                Unit
            }

            15 -> {
                val throwable = value as Throwable
                // Timber's tag applies only to the next log call, so it has to come directly
                // before Logger.e.
                Logger.tag("SearchHomeViewModel")
                Logger.e(throwable)
                val component = target as SearchHomeViewModel
                // The throwable is mapped by the view model's error mapper and then shown through
                // its error sink.
                component.errorSink.showError(component.errorMapper.map(throwable))
                Unit
            }

            16 -> {
                val images = value as List<*>
                if (images.isEmpty()) {
                    // Falls back to a bundled drawable when there are no images
                    val resources = (target as GalleryViewModel.ImageLoader).viewModel.appContext().resources
                    // Builds an android.resource URI from the package, type and entry names of
                    // that resource ID, so the fallback list holds exactly one ImageSource. A
                    // non-empty list is returned unchanged.
                    val uri = Uri.Builder().scheme("android.resource")
                        .authority(resources.getResourcePackageName(2131231998))
                        .appendPath(resources.getResourceTypeName(2131231998))
                        .appendPath(resources.getResourceEntryName(2131231998))
                        .build()
                    listOf(ImageSource(uri))
                } else {
                    images
                }
            }

            17 -> {
                // The Boolean is only cast; the branch returns the gallery images use case
                // observed as a single.
                value as Boolean
                (target as GalleryViewModel).imagesUseCase.observeUnitAsSingle()
            }

            18 -> {
                (target as StreamRepositoryImpl).eventSubject.onNext(value as StreamEvent)
                Unit
            }

            19 -> {
                val list = value as List<*>
                (target as BannerRepositoryImpl).bannerMapper.listMapper().map(list)
            }

            20 -> {
                val entity = value as LiveStateFirestoreEntity
                (target as LiveRepositoryImpl).liveStateMapper.map(entity)
            }

            21 -> {
                val response = value as LaunchResponse
                val repository = target as AuthRepositoryImpl
                // The user from the launch response is mapped before it is stored. The branch
                // returns Unit, not the saved user.
                repository.userStore.save(repository.userMapper.map(response.user))
                Unit
            }

            22 -> {
                val event = value as MapNavigationEvent
                (target as MainNavFragment).navController().navigate(ActionToMapNavDestFragment(event.mapParam))
                Unit
            }

            23 -> {
                val param = value as ReviewDetailNavDestFragment.Param
                // The nav controller is looked up from the tab fragment, not taken from the
                // fragment directly.
                NavControllerFinder.find(target as MainTabNavDestFragment).navigate(ReviewDetailNavAction(param))
                Unit
            }

            24 -> {
                val event = value as FollowListEvent
                NavControllerFinder.find(target as UserPageNavDestFragment)
                    .navigate(ActionToFollowingUserList(event.userId, event.followType, event.userName))
                Unit
            }

            25 -> {
                val event = value as UserPageEvent
                NavControllerFinder.find(target as MyHistoryNavDestFragment)
                    .navigate(ActionToUserPage(event.userId, event.userPageTabType))
                Unit
            }

            26 -> {
                // Like selector 10, this only type-checks the value and returns the captured Uri.
                value as PickResult
                target as Uri
            }

            27 -> {
                val tab = value as ProfileTabType
                (target as ProfileActions).host.onTabSelected(tab)
                Unit
            }

            28 -> {
                val fragment = target as ActivityNavDestFragment
                // The switch to the Discover tab runs only after r() is called on the nav
                // controller found for this fragment.
                NavControllerFinder.find(fragment).r()
                fragment.mainTabControllerViewModel.switchTab(SwitchMainTabParam.Discover())
                Unit
            }

            else -> {
                // Every selector not listed above lands here. The text is stored with update
                // before invokeUnit runs, so the run uses the new text, and the branch returns
                // invokeUnit's result.
                val text = value as String
                val useCase = (target as ContentPlayProductsViewModel).productsUseCase
                useCase.update(text)
                useCase.invokeUnit()
            }
        }
    }
}
