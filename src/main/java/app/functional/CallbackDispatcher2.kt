/*
 * Routes thirty callbacks (cases 0 to 28 plus a fallback) through one single-argument function
 * type. Each instance pairs a target object with a case number. invoke casts the target and the
 * incoming value to the types that case expects, then runs that case's work. Any number outside 0
 * to 28 falls to the phone-number-auth reload branch, so a mismatched target or argument fails at
 * the cast instead of being skipped. Some branches do a side effect and return Unit, while others
 * return the stream or value they build. Callers must therefore treat the result by the case they
 * created.
 */
package app.functional

import actions.FragmentActions
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import capture.CaptureViewModel
import cardadapters.CardCheckAdapter
import cardchecks.CardChecks
import cardfunctions.CardFunctions
import cardmapping.CardMapperAdapter
import cardselectors.CardSelectors
import checks.ResultChecks
import co.dalleno.common.ui.widget.player.VideoPlayerView
import co.dalleno.story.ui.list.fragment.StoryListFragment
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import app.dispatch.ConsumerAdapter
import covers.CoverListViewModel
import extensions.FragmentExt
import extensions.RelayExt
import extensions.SubjectExt
import gallery.BitmapSaver
import holders.ItemViewHolder
import items.ListItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Optional
import liveinfo.LiveInformation
import live.grip.presentation.signin.select.viewmodel.GripLiveSignInSelectViewModel
import mapping.ContentMapperAdapter
import navaction.NavActions
import navhost.NavControllers
import paging.LoadEvent
import permissionrequest.PermissionRequester
import permissiontypes.PermissionGroup
import permissiontypes.Permissions
import player.PlayerViewHolder
import live.viewmodel2.PredicateAdapter
import rxutil.DisposableExt
import rxutil.Mappers
import settingsnav.ProfileDirections
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.SetTitleWebCallbackData
import show.grip.presentation.comment.review.ReviewCommentNavDestFragment
import show.grip.presentation.contentplayproducts.ContentPlayProductsViewModel
import show.grip.presentation.editprofle.EditProfileViewModel
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment
import show.grip.presentation.followeruserlist.FollowerUserListViewModel
import show.grip.presentation.gameresult.dice.DiceResultFragment
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.cards.CardsViewModel
import show.grip.presentation.main.discover.DiscoverNavigatorViewModel
import show.grip.presentation.main.discover.dialog.AllLiveInformationDialogFragment
import show.grip.presentation.main.discover.experiment.DiscoverFragment
import show.grip.presentation.main.discover.following.FollowingViewModel
import show.grip.presentation.main.mypage.MyPageViewModel
import show.grip.presentation.main.mypage.myshopping.MyShoppingViewModel
import show.grip.presentation.myhistory.contentlist.ContentListViewModel
import show.grip.presentation.personalinfo.optional.OptionalPersonalInfoNavDestFragment
import show.grip.presentation.phonenumberauth.PhoneNumberAuthViewModel
import show.grip.presentation.recommenduserlist.RecommendUserListViewModel
import show.grip.presentation.settings.SettingsNavDestFragment
import show.grip.presentation.shared.view.ImmediateCouponView
import show.grip.presentation.shared.view.TimeDealTimerView
import show.grip.presentation.termsandpolicy.TermsAndPolicyNavDestFragment
import show.grip.presentation.web.dialog.WebDialog
import signin.SignInResult
import stories.StoryListType
import storyitems.StoryListItem
import app.story.list.StoryListViewModel
import streams.ContentLoader
import streams.StreamExt
import tracking.EventProperties
import tracking.TrackingEvent
import transforms.ContentTransforms
import userdata.FunctionAdapter
import userdata.MapperAdapter
import userdata.ProfileActions
import userdata.ProfileMethodReference
import userdata.ProfileRepository
import userdata.ProfileStore
import users.UserSummary
import webdirections.WebDirections
import webnav.CompletableAdapter
import webnav.WebNavigation

/** 콜백 디스패처 2 */
class CallbackDispatcher2(val target: Any?, val caseIndex: Int) : (Any?) -> Any? {
    // caseIndex 로 실행할 콜백을 고른다
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // p1 is ignored; the nav call's result is dropped and the branch yields Unit.
                NavControllers.findNavController(target as ReviewCommentNavDestFragment).r()
                Unit
            }
            1 -> {
                // The credential is mapped through the view model's request mapper before signIn,
                // and whatever signIn returns becomes this callback's result rather than Unit.
                val result = p1 as SignInResult
                val model = target as GripLiveSignInSelectViewModel
                model.signInUseCase.repository.session().signIn(model.requestMapper.map(result.credential()))
            }
            2 -> {
                // The branch acts only when the text differs from the nickname held in
                // nicknameInput. A missing stored value reads as null, so any non-null text passes
                // while nothing is stored.
                val sequence = p1 as CharSequence?
                val viewModel = target as EditProfileViewModel
                if (SubjectExt.currentValue(viewModel.nicknameInput).orElse(null) != sequence?.toString()) {
                    // At 16 or more characters a formatted string resource is shown as a message,
                    // but the text is still emitted below. The limit warns instead of blocking: a
                    // 17-character input both shows the message and updates nicknameInput.
                    if (sequence!!.length >= 16) {
                        val string = viewModel.application().getString(2132017622, "16")
                        viewModel.messages.showMessage(string)
                    }
                    // The text is wrapped in an Optional, the same form that currentValue reads
                    // back in the comparison above.
                    val optional = Optional.ofNullable(sequence.toString())
                    viewModel.nicknameInput.onNext(optional)
                }
                Unit
            }
            3 -> {
                // The selected item goes straight to the holder's listener with no filtering.
                val item = p1 as ListItem
                (target as ItemViewHolder).listener.onItemSelected(item)
                Unit
            }
            4 -> {
                // The drawable is passed on as received, null included.
                val drawable = p1 as Drawable?
                (target as ImmediateCouponView).viewBinding.coupon.couponImage.setImageDrawable(drawable)
                Unit
            }
            5 -> {
                val text = p1 as String?
                (target as TimeDealTimerView).viewBinding.timerText.setText(text)
                Unit
            }
            6 -> {
                // The load event is only cast, never read, so any event (null included) just
                // raises the reload flag.
                p1 as LoadEvent?
                (target as RecommendUserListViewModel).reloadFlag.update(true)
                Unit
            }
            7 -> {
                // The permission requester comes out of the fragment's permissionRequester holder
                // through value. The request always covers the storage permission group only.
                val fragment = target as CaptureBelteFenFragment
                val single = (fragment.permissionRequester.value as PermissionRequester)
                    .request(PermissionGroup.of(Permissions.STORAGE))
                val check = ResultChecks(10)
                val predicate = PredicateAdapter(22, check)
                val maybe: Jy.l_2<*> = Wy.j_2(single, predicate)
                val action = FragmentActions(fragment, 14)
                val consumer = ConsumerAdapter(26, action)
                val onError = Ry.a_2.e
                val onComplete = Ry.a_2.c
                val observer = Wy.b_2(consumer, onError, onComplete)
                // The observer is registered before it is added to the fragment's disposables, so
                // the subscription lives in the same collection as the fragment's other ones.
                maybe.a(observer)
                DisposableExt.addTo(observer, fragment.disposables)
                Unit
            }
            8 -> {
                val booleanValue = p1 as Boolean
                val viewModel = target as MyPageViewModel
                // true refreshes and sends the "activity" screen event. false only clears
                // activityState, with no refresh and no tracking.
                if (booleanValue) {
                    viewModel.refresher.refresh()
                    MyPageViewModel.sendScreenEvent(viewModel, "activity")
                } else {
                    RelayExt.clear(viewModel.activityState)
                }
                Unit
            }
            9 -> {
                // Both reload flags are raised for every event, so the summary and the list reload
                // together.
                p1 as LoadEvent?
                val handler = target as MyShoppingViewModel.RefreshHandler
                handler.summaryReload.update(true)
                handler.listReload.update(true)
                Unit
            }
            10 -> {
                val fragment: Fragment = target as TermsAndPolicyNavDestFragment
                val context = fragment.requireContext()
                // requireContext throws IllegalStateException when the fragment is not attached.
                // In that case no intent for the open-source licenses screen is started.
                fragment.startActivity(Intent(context, OssLicensesMenuActivity::class.java))
                Unit
            }
            11 -> {
                val optional = p1 as Optional<*>
                // The incoming Optional is mapped through a mapper built on the store's state, and
                // the result is returned; it may be null.
                Mappers.of((target as ProfileStore).state).map(optional) as Optional<*>?
            }
            12 -> {
                val userId = p1 as String
                val repository = target as ProfileRepository
                // The profile fetched for userId is chained into updateToDb, which is named by
                // method name and JVM signature (it takes a ProfileResponse and returns Unit).
                // ProfileActions is added after that, and the resulting chain is returned to the
                // caller.
                val single = repository.api.getProfile(userId)
                val reference = ProfileMethodReference(
                    1, repository, ProfileRepository::class.java, "updateToDb",
                    "updateToDb(Lshow/grip/data/api/responses/ProfileResponse;)Lkotlin/Unit;", 8
                )
                val mapper = MapperAdapter(4, reference)
                val mapped = Zy.k_2(single, mapper)
                val actions = ProfileActions(repository, 0)
                val function = FunctionAdapter(1, actions)
                Zy.n_2(mapped, function)
            }
            13 -> {
                // The cast allows null, but !! rejects a null state before the listener is
                // reached, so a state is required.
                val state = p1 as VideoPlayerView.PlayerState?
                (target as PlayerViewHolder.Listener).onPlayerStateChanged(state!!)
                Unit
            }
            14 -> {
                // Only a count of exactly 0 builds a stream from the cover list's content
                // repository, transformed with the items and cover. For example, (cover, items, 0)
                // gives that stream, while (cover, items, 3) or a null count returns Vy.q_2.b.
                val (first, second, third) = p1 as Triple<*, *, *>
                val cover = first as ContentKeyWithCover?
                val items = second as List<*>?
                val count = third as Int?
                val result: Jy.h_2<*> = if (count == null || count != 0) {
                    Vy.q_2.b
                } else {
                    val source = StreamExt.observe((target as CoverListViewModel).contentRepository)
                    val transform = ContentTransforms(3, items, cover)
                    val mapper = ContentMapperAdapter(14, transform)
                    Vy.P_2(source, mapper)
                }
                result
            }
            15 -> {
                val (first, second) = p1 as Pair<*, *>
                val item = first as StoryListItem?
                val position = (second as Number).toInt()
                // A null item ends the branch with Unit, and no event is tracked.
                if (item == null) {
                    Unit
                } else {
                    val viewModel = (target as StoryListFragment).storyListViewModel()
                    val story = item.story
                    val storyId = story.id
                    var ownerId: String? = story.owner.id
                    val listType = StoryListType.from(viewModel.listTypeKey)
                    // The owner id is kept only when MAPPING gives 4 for this list type's ordinal.
                    // Any other value clears it, so the owner is left out of the event.
                    when (StoryListViewModel.TypeSwitch.MAPPING[listType.ordinal]) {
                        4 -> {
                        }
                        else -> ownerId = null
                    }
                    // The tag key is set only when the story has at least one tag; otherwise the
                    // slot stays null.
                    val tagKey = if (!story.tags.isEmpty()) "story.has_tag" else null
                    val positionValue: Int? = position
                    val referrer = viewModel.referrer
                    // Only position, referrer, ownerId, tagKey and storyId are filled. Every other
                    // slot is null, and the two trailing integers are passed as given.
                    val properties = EventProperties(null, null, null, null, null, null, null, positionValue, null, null, null,
                            null, null, null, null, null, null, null, null, null, null, null, null, null, referrer, ownerId,
                            null, null, null, null, null, null, null, tagKey, null, null, null, storyId, null, null, null,
                            null, null, null, null, 2147482623, 4185854)
                    val screenName = viewModel.screenName()
                    // The event carries the view model's screen name with the fixed labels "list"
                    // and "story" and goes to its tracker.
                    val event = TrackingEvent(screenName, "list", "story", properties)
                    viewModel.tracker.track(event)
                    Unit
                }
            }
            16 -> {
                // The main tab's nav controller navigates to a fixed destination id; p1 is
                // ignored.
                NavActions.navigate(2131361908, NavControllers.findNavController(target as MainTabNavDestFragment))
                Unit
            }
            17 -> {
                // The Long is only cast. Each call builds a fresh chain from observeCards through
                // the card selector, function and check adapters, and returns what w() gives.
                p1 as Long
                val cards = (target as CardsViewModel).cardRepository.observeCards()
                val selector = CardSelectors(22)
                val mapper = CardMapperAdapter(16, selector)
                val mapped = Vy.P_2(cards, mapper)
                val distinct = Vy.j_2(mapped)
                val functions = CardFunctions(26)
                val function = FunctionAdapter(11, functions)
                val switched = Vy.q0_2(distinct, function)
                val checks = CardChecks(25)
                val check = CardCheckAdapter(18, checks)
                Vy.s_2(switched, check).w()
            }
            18 -> {
                // The same key is passed both to load and to t, and the result is returned to the
                // caller.
                val key = p1 as String
                (target as ContentLoader).api.load(key).t(key)
            }
            19 -> {
                p1 as LoadEvent?
                (target as FollowerUserListViewModel).reloadFlag.update(true)
                Unit
            }
            20 -> {
                val user = p1 as UserSummary
                // The settings screen's nav controller opens the profile destination for the
                // tapped user's id.
                val navController = NavControllers.findNavController(target as SettingsNavDestFragment)
                val userId = user.userId
                navController.p(ProfileDirections(userId))
                Unit
            }
            21 -> {
                val param = p1 as SetTitleWebCallbackData.Param
                // A non-blank htmlTitle wins and is parsed with HtmlCompat flag 0, which is legacy
                // mode. A blank one falls back to the plain title, so the state's title may hold
                // either a Spanned or the plain title.
                val title: Any? = if (!param.htmlTitle.isBlank()) {
                    HtmlCompat.fromHtml(param.htmlTitle, 0)
                } else {
                    param.title
                }
                (target as WebDialog.State).title.value = title
                Unit
            }
            22 -> {
                p1 as LoadEvent?
                (target as ContentListViewModel.RefreshHandler).reloadFlag.update(true)
                Unit
            }
            23 -> {
                val bitmap = p1 as Bitmap
                // The file name uses the local time to the second in the yyyyMMdd-HHmmss pattern,
                // so two saves in the same second get the same name.
                val fileName = SimpleDateFormat("yyyyMMdd-HHmmss").format(Date())
                val application = (target as CaptureViewModel).application()
                val permission = Permissions.STORAGE
                // When storage permission is not required, the request is skipped and the chain
                // starts from Jy.A_2.j(true).
                val single = if (permission.isNotRequired()) {
                    Jy.A_2.j(true)
                } else {
                    PermissionRequester(application).request(permission)
                }
                // The saver carries the application, file name and bitmap. It is joined to the
                // permission result, and that chain is returned to the caller.
                val saver = BitmapSaver(application, fileName, bitmap)
                val adapter = CompletableAdapter(9, saver)
                Zy.n_2(single, adapter)
            }
            24 -> {
                // Playback starts only on true and only when a media player exists. false or a
                // null player does nothing.
                if (p1 as Boolean) {
                    (target as DiceResultFragment).mediaPlayer?.start()
                }
                Unit
            }
            25 -> {
                // The repository's load result for the key is returned as the callback's result.
                val key = p1 as String
                (target as ContentPlayProductsViewModel).productRepository.load(key)
            }
            26 -> {
                val info = p1 as LiveInformation
                val titleText = info.title
                // The title is passed as plain text, while the description is parsed from HTML in
                // legacy mode before both go to the dialog.
                val spanned = HtmlCompat.fromHtml(info.description, 0)
                val fragment = target as DiscoverFragment
                val navigator = fragment.navigatorViewModel.value as DiscoverNavigatorViewModel
                val dialog = AllLiveInformationDialogFragment()
                dialog.titleText = titleText
                dialog.descriptionText = spanned
                dialog.navigator = navigator
                // The dialog gets the discover navigator before it is shown with a null tag
                // through the fragment's dialog manager.
                dialog.showDialog(FragmentExt.dialogFragmentManager(fragment), null)
                Unit
            }
            27 -> {
                p1 as Unit
                // The incoming Unit is only cast. Each call refreshes followingSource and returns
                // what t() gives.
                StreamExt.refresh((target as FollowingViewModel).followingSource).t()
            }
            28 -> {
                val navigation = p1 as WebNavigation?
                val navController = NavControllers.findNavController(target as OptionalPersonalInfoNavDestFragment)
                // navigation must be non-null. Its fragment args and destination type together
                // build the web directions that the nav controller follows.
                val webFragmentArgs = navigation!!.webFragmentArgs
                val webDestType = navigation.webDestType
                navController.p(WebDirections(webFragmentArgs, webDestType))
                Unit
            }
            else -> {
                // This fallback handles every case number outside 0 to 28. The event is cast but
                // never read before the reload flag is raised.
                p1 as LoadEvent?
                (target as PhoneNumberAuthViewModel).reloadFlag.update(true)
                Unit
            }
        }
    }
}
