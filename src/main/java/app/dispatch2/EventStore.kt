/*
 * Routes one-argument callbacks to a target object by a numeric kind: the constructor pairs a
 * target with a kind, and each invoke casts both the target and the argument to the types that
 * kind expects before acting. The cases cover view-model updates, dialog setup, search-history
 * handling, logging, navigation and building reactive pipelines. Some return Unit as plain side
 * effects, while others return a value for the caller to use, such as a Boolean, a built args
 * object or a stream. A target whose type does not match its kind fails with a ClassCastException
 * at the first cast.
 */
package app.dispatch2

import app.adapters.FilterPredicateAdapter
import analytics.LogEvent
import analytics.LogParams
import app.raldanix.RaldaNixArgs
import app.button.DialogButtonProvider
import app.content.DialogContentProvider
import app.contentplay.ContentPlayViewModel
import app.databinding.GameFragmentBinding
import dialog.ConfirmDialogBuilder
import app.dialogs.ClosableDialogFragment
import app.editprofile.EditProfileConfirmAction
import app.filter.StreamFilterFunction
import app.beltefen.SuggestionItem
import app.items.IndexedItems
import app.loader.ContentLoader
import app.main.ActionToSearch
import app.mapper.toMapper
import app.mapper.valueOrNull
import app.mapping.StreamMapFunction
import app.model.ContentDetail
import app.model.ContentItem
import app.model.RecentSearch
import app.model.UserItem
import app.nav.args2.MapFunctionAdapter
import app.paging.PagingResult
import app.player.PlayerViewModel
import app.retry.RetryFunction
import app.review.ReviewFilterFunction
import app.reviewcontent.ReviewContentFunction
import app.share.ShareDialogViewModel
import app.stream.ListItemsViewModel
import app.stream.RetryFunctionAdapter
import app.stream.SelectionViewModel
import app.stream.StreamPredicateAdapter
import app.streaming.StreamingRepository
import app.text.DialogTextProvider
import app.util.dialogFragmentManager
import extensions.emit

import android.view.View

import co.dalleno.booster.ui.history.view.RaldaNixDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

import java.util.Optional

import show.grip.domain.model.SearchType
import show.grip.domain.model.SendKakaoLinkWebCallbackData
import show.grip.domain.model.UserEntry
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.contentplay.rentenix.view.fragment.RenteNixFragment
import show.grip.presentation.contentproductlist.ContentProductListDialog
import show.grip.presentation.customerservice.CustomerServiceViewModel
import show.grip.presentation.editprofle.EditProfileNavDestFragment
import show.grip.presentation.editprofle.background.EditBackgroundViewModel
import show.grip.presentation.beltefen.capture.CaptureBelteFenFragment
import show.grip.presentation.beltefen.enroll.EnrollBelteFenFragment
import show.grip.presentation.followinguserlist.FollowingUserListViewModel
import show.grip.presentation.game.GameFragment
import show.grip.presentation.gameresult.auction.AuctionResultViewModel
import show.grip.presentation.gameresult.dice.DiceResultViewModel
import show.grip.presentation.galnoto.GalnoToViewModel
import show.grip.presentation.main.MainTabNavDestFragment
import show.grip.presentation.main.MainTabViewModel
import show.grip.presentation.reviewdetail.ReviewDetailViewModel
import show.grip.presentation.search.SearchViewModel
import show.grip.presentation.shared.view.TitleBar
import show.grip.presentation.web.dialog.WebDialog

import androidx.compose.runtime.MutableState

/**
 * Holds no state beyond the fixed target and kind, so one instance always runs the same branch;
 * any kind outside 0 to 28 falls to the product-loading branch.
 */
public class EventStore(
    @JvmField public val target: Any,
    @JvmField public val kind: Int
) : Function1<Any?, Any?> {
  /**
   * The type of p1 is decided by the branch, so callers must pass the type that their kind casts
   * p1 to.
   */
  public override fun invoke(p1: Any?): Any? = when (kind) {
    0 -> {
      // The user is fetched again by id from the repository, while the original item goes into
      // UserMappingFunction alongside that fetched single.
      val user = p1 as UserItem
      val single = (target as CustomerServiceViewModel).userRepository.fetchUser(user.userId)
      val mapper = UserMappingFunction(user, 0)
      val function = UserFunctionAdapter(0, mapper)
      Zy.s_2(single, function)
    }

    // Fills in the confirmation dialog passed in and returns Unit. The negative button is
    // registered with false as its second argument, and the positive button runs
    // EditProfileConfirmAction bound to the fragment.
    1 -> {
      val builder = p1 as ConfirmDialogBuilder
      builder.title(DialogTextProvider(1))
      builder.message(DialogContentProvider(5))
      builder.negativeButton(DialogButtonProvider(3), false)
      val fragment = target as EditProfileNavDestFragment
      builder.positiveButton(EditProfileConfirmAction(fragment, 0))
      Unit
    }

    // Ignores p1 and only posts true to the loading flag, so any call turns the loading state on.
    2 -> {
      (target as EditBackgroundViewModel).isLoading.post(true)
      Unit
    }

    // Bounds check for an index into the target's items: with 3 items, 0 to 2 give true while -1
    // and 3 give false, and an empty list rejects every index.
    3 -> {
      val it = p1 as Int
      val size = (target as IndexedItems).items.size
      it >= 0 && it < size
    }

    4 -> {
      val view = p1 as View
      // The listener is read once into a local, so a null listener means the click is dropped
      // without error.
      val clickListener = (target as TitleBar).clickListener
      if (clickListener != null) {
        clickListener.onClick(view)
      }
      Unit
    }

    // Writes the Boolean into the Compose state object; the unchecked cast assumes that state
    // holds a Boolean.
    5 -> {
      val value = p1 as Boolean
      (target as MutableState<Boolean>).setValue(value)
      Unit
    }

    // Returns the target stream itself when the page has no items; a non-empty page returns the
    // stream after it has gone through Vy.p0_2.
    6 -> {
      val it = p1 as PagingResult
      var flowable = target as Jy.h_2<Any?>
      if (!(it.data.page.items.isEmpty())) {
        flowable = Vy.p0_2(flowable)
      }

      flowable
    }

    // The incoming value is the current mirror state, and both the logged field and the stored
    // setting use its negation: mirrored = true logs 0 and stores false, while false logs 1 and
    // stores true.
    7 -> {
      val mirrored = p1 as Boolean
      // The two trailing ints are the default-argument masks of LogParams.
      val params = LogParams(null, null, null, null, null, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, if (!mirrored) 1 else 0, null, null, null, null, null, null, null, null,
          null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
          null, null, -67108865, 4194303)
      val viewModel = target as GalnoToViewModel
      viewModel.sendLog("bottom", "camera.mirror", params)
      viewModel.cameraControls.setCameraLeftRightReverse.repository.setLeftRightReverse(!mirrored)
      Unit
    }

    // The entered text reaches the pipeline only through ReviewContentFunction; the review state
    // itself comes from the view model, not from p1.
    8 -> {
      val content = p1 as String
      val viewModel = target as ReviewDetailViewModel
      val filterFunction = ReviewFilterFunction(11)
      val predicate = FilterPredicateAdapter(18, filterFunction)
      val reviewState = viewModel.reviewState
      val single = Vy.P_2(reviewState, predicate).w()
      val contentFunction = ReviewContentFunction(content, 11)
      val adapter = ContentFunctionAdapter(16, contentFunction)
      Zy.s_2(single, adapter)
    }

    // Error handler that shows a fixed string resource as the toast rather than the throwable's
    // message, then passes the throwable to the tree under the tag ShareDialogViewModel.
    9 -> {
      val it = p1 as Throwable
      val viewModel = target as ShareDialogViewModel
      val brabeLia = viewModel.brabeLia
      val string = viewModel.appContext().getString(2132019265)
      brabeLia.showToast(string)
      val tree = kN.a_2.a
      tree.k("ShareDialogViewModel")
      tree.c(it)
      Unit
    }

    // Turns the pair of an ownership flag and content detail into dialog args. Content id and type
    // come from the view model, and the fourth and fifth arguments are fixed to true and false.
    10 -> {
      val (first, second) = p1 as Pair<*, *>
      val isMyGalnoTo = first as Boolean
      val detail = second as ContentDetail
      val viewModel = target as ContentPlayViewModel
      val contentId = viewModel.contentId
      val boosterAvailable = detail.isBoosterAvailable
      val type = viewModel.contentType
      RaldaNixArgs(contentId, type, isMyGalnoTo, true, false, boosterAvailable)
    }

    // Shows the dialog on the fragment's dialog fragment manager with no tag.
    11 -> {
      val args = p1 as RaldaNixArgs
      RaldaNixDialogFragment.Companion.newInstance(args).show(dialogFragmentManager(target as RenteNixFragment),
          null)
      Unit
    }

    // Handles a tap on a recent search in one of three ways. Shortcut entries log a scheme event,
    // save the entry and open its link when one is present. Otherwise, an entry with a non-empty
    // user id logs a user event, opens that user's home tab and saves the entry. Any other entry
    // logs a search event and re-runs the keyword search.
    12 -> {
      val recentSearch = p1 as RecentSearch
      val viewModel = target as SearchViewModel
      val type = SearchType.SHORT_CUT
      val disposables = viewModel.disposables
      val searchHistoryRepository = viewModel.searchHistoryRepository
      val eventLogger = viewModel.eventLogger
      if (recentSearch.type == type) {
        val keyword = recentSearch.keyword
        val params = LogParams(null, null, null, null, null, null, null, null, null, null, null, null,
            keyword, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, -262145, 4194303)
        eventLogger.log(LogEvent("search", "search.recent", "scheme", params))
        val disposable = searchHistoryRepository.saveRecentSearch(recentSearch).subscribe()
        jz.a_2.a(disposable, disposables)
        val linkUrl = recentSearch.linkUrl
        if (linkUrl != null) {
          viewModel.schemeHandler.openScheme(linkUrl)
        }
      } else {
        val userId = recentSearch.userId
        // An empty user id string sends the entry down the keyword-search path instead of the user
        // path.
        if (userId.length > 0) {
          val params = LogParams(null, null, null, null, null, null, null, null, null, null, null,
              null, null, null, null, null, null, null, null, null, null, null, null, null, null,
              recentSearch.userId, null, null, null, null, null, null, null, null, null, null, null, null, null,
              null, null, null, null, null, null, -1, 4194302)
          eventLogger.log(LogEvent("search", "search.recent", "user", params))
          viewModel.userPageNavigator.openUserPage(userId, UserPageTabType.HOME)
          val disposable = searchHistoryRepository.saveRecentSearch(recentSearch).subscribe()
          jz.a_2.a(disposable, disposables)
        } else {
          val params = LogParams(null, null, null, null, null, null, null, null, null, null, null,
              null, recentSearch.keyword, null, null, null, null, null, null, null, null, null, null, null, null,
              null, null, null, null, null, null, null, null, null, null, null, null, null, null,
              null, null, null, null, null, null, -262145, 4194303)
          eventLogger.log(LogEvent("search", "search.recent", "search", params))
          // The entry is re-typed with the current search type. The keyword relay is fed before
          // the recent-search relay, and this branch does not call saveRecentSearch itself.
          val updated = recentSearch.copy(type = viewModel.currentSearchType)
          viewModel.keywordRelay.accept(recentSearch.keyword)
          viewModel.recentSearchRelay.accept(updated)
        }
      }

      // Emitted after every branch, including a shortcut entry without a link.
      emit(viewModel.searchSubmittedEvent)
      Unit
    }

    // Shows the error message as a toast only when it is non-null, but records the throwable under
    // the tag in every case.
    13 -> {
      val it = p1 as Throwable
      val message = it.message
      if (message != null) {
        ((target as CaptureBelteFenFragment).brabeLiaViewModel.value as CommonBrabeLiaViewModel).showToast(message)
      }

      val tree = kN.a_2.a
      tree.k("CaptureBelteFenFragment")
      tree.c(it)
      Unit
    }

    // Dismisses with a false result only when true arrives; false is ignored.
    14 -> {
      if (p1 as Boolean) {
        (target as ClosableDialogFragment).dismissWithResult(false, null)
      }
      Unit
    }

    15 -> {
      val index = p1 as Int
      (target as SelectionViewModel).selectedIndex.onNext(index)
      Unit
    }

    // Maps the list through a mapper derived from the target's listSpec and casts the result back
    // to a list.
    16 -> {
      val list = p1 as List<*>
      (target as ListItemsViewModel).listSpec.toMapper().map(list) as List<*>
    }

    // Inserts the chosen suggestion plus a trailing space at the cursor, capped at 40 characters
    // in total. With 35 characters already typed, the suggestion happy becomes 6 characters and 41
    // exceeds the cap, so a toast is shown and the text is left alone. At 34 characters, the
    // result is exactly 40 and is inserted.
    17 -> {
      val item = p1 as SuggestionItem
      val fragment = target as EnrollBelteFenFragment
      val value = fragment.descriptionInputHandler.value
      val text = item.text
      val editText = value.bindingProvider.invoke().descriptionEditText
      // The cursor position is read before setText so the caret can then be placed just after the
      // inserted text, for example moving from 10 to 16 for a 6-character insert.
      val selectionStart = editText.selectionStart
      val editable = editText.text
      val suffixed = text + " "
      val length = editable.length
      if (suffixed.length + length > 40) {
        value.brabeLia.showToastRes(2132018214)
      } else {
        editText.setText(editable.insert(editText.selectionStart, suffixed))
        editText.setSelection(suffixed.length + selectionStart)
      }

      // The click is logged whether or not the text was inserted.
      val viewModel = fragment.requireViewModel()
      val logEvent = viewModel.createSuggestionClickLog(item)
      viewModel.eventLogger.log(logEvent)
      Unit
    }

    // Navigates to search with the chosen type, using the nav controller looked up from the
    // fragment.
    18 -> {
      val it = p1 as SearchType
      val navController = V3.b_2.a(target as MainTabNavDestFragment)
      navController.p(ActionToSearch(it))
      Unit
    }

    // Emits the reselect event only for true.
    19 -> {
      if (p1 as Boolean) {
        emit((target as MainTabViewModel).reselectEvent)
      }
      Unit
    }

    20 -> {
      val entry = p1 as UserEntry
      (target as FollowingUserListViewModel).navigator.navigateToUser(entry.userId)
      Unit
    }

    // Visibility values 0 and 8 are View.VISIBLE and View.GONE. Showing only revives an effect
    // whose container is already visible, by calling e() on its animation view and making that
    // view visible. Hiding sets both animation views to gone regardless of their containers. A
    // null binding turns every step into a no-op through the safe calls.
    21 -> {
      val visible = p1 as Boolean
      val fragment = target as GameFragment
      if (visible) {
        val firstContainer = (fragment.binding as GameFragmentBinding?)?.overlay?.firstEffect?.container
        if (firstContainer != null && firstContainer.visibility == 0) {
          (fragment.binding as GameFragmentBinding?)?.overlay?.firstEffect?.animationView?.e()
          (fragment.binding as GameFragmentBinding?)?.overlay?.firstEffect?.animationView?.visibility = 0
        }

        val secondContainer = (fragment.binding as GameFragmentBinding?)?.overlay?.secondEffect?.container
        if (secondContainer != null && secondContainer.visibility == 0) {
          (fragment.binding as GameFragmentBinding?)?.overlay?.secondEffect?.animationView?.e()
          (fragment.binding as GameFragmentBinding?)?.overlay?.secondEffect?.animationView?.visibility = 0
        }
      } else {
        (fragment.binding as GameFragmentBinding?)?.overlay?.firstEffect?.animationView?.visibility = 8
        (fragment.binding as GameFragmentBinding?)?.overlay?.secondEffect?.animationView?.visibility = 8
      }
      Unit
    }

    // Forwards the Unit argument to the dismiss event.
    22 -> {
      val it = p1 as Unit
      (target as WebDialog.EventHolder).dismissEvent.postValue(it)
      Unit
    }

    // Returns whatever the mapper produces for the callback parameter.
    23 -> {
      val it = p1 as SendKakaoLinkWebCallbackData.Param
      (target as WebDialog).kakaoLinkMapper.map(it)
    }

    // Ignores p1 and only triggers the auction result handling; kind 27 does the same for the dice
    // result.
    24 -> {
      (target as AuctionResultViewModel).onResultEvent()
      Unit
    }

    // Unwraps the Optional with valueOrNull and passes it to the loader's source as a nullable
    // String.
    25 -> {
      val optional = p1 as Optional<*>
      (target as ContentLoader).source.load(valueOrNull(optional) as String?)
    }

    // A true argument yields Jy.A_2.j(true) without touching the view model. On false, the request
    // event is emitted first, and the result is the first item of the hidden result subject;
    // firstOrError fails if that stream completes without an item.
    26 -> {
      val single: Jy.A_2<Boolean>
      if (p1 as Boolean) {
        single = Jy.A_2.j(true)
      } else {
        val viewModel = target as PlayerViewModel
        emit(viewModel.requestEvent)
        val observable: Jy.r_2<Boolean> = viewModel.state.resultSubject.hide()
        single = observable.firstOrError()
      }

      single
    }

    27 -> {
      (target as DiceResultViewModel).onResultEvent()
      Unit
    }

    // The target here is the String key passed to observe. The mapped stream is used twice, once
    // through a0(1L) and the filter predicate and once through Vy.p0_2. Both are joined with
    // Jy.h_2.H and then given the retry adapter.
    28 -> {
      val repository = p1 as StreamingRepository
      val source = repository.observe(target as String)
      val mapFunction = StreamMapFunction(24)
      val mapped = source.m(MapFunctionAdapter(2, mapFunction))
      val skipped = mapped.a0(1L)
      val filterFunction = StreamFilterFunction(20)
      val predicate = StreamPredicateAdapter(18, filterFunction)
      val filtered = Vy.s_2(skipped, predicate)
      val merged = Jy.h_2.H(Vy.p0_2(mapped), filtered)
      val retryFunction = RetryFunction(16)
      val retryAdapter = RetryFunctionAdapter(17, retryFunction)
      Vy.i0_2(merged, retryAdapter)
    }

    else -> {
      // Reached for every kind not matched above; it loads products for the item's content id and
      // returns that call's result.
      val item = p1 as ContentItem
      val contentId = item.contentId
      (target as ContentProductListDialog.ProductLoader).loadProducts(contentId)
    }
  }
}
