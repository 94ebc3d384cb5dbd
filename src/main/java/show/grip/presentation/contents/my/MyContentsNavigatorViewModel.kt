/*
 * Turns the navigation requests that MyContentsViewModel makes through its ContentsNavigator
 * interface into argument objects, each posted on its own single-event observable, one per
 * destination. The fragment takes this model from activityViewModels and passes it to
 * MyContentsViewModel's factory, so whatever observes these events at activity scope performs the
 * actual navigation. Each method builds exactly one args object and posts it; no state is kept
 * between calls.
 */
package show.grip.presentation.contents.my

import android.app.Application
import co.dalleno.common.grip.logger.model.PageLogReferrer
import app.dortatia.DortaTiaNavDestFragmentArgs
import app.nav.editvod.EditVodNavDestFragmentArgs as EditVodFragmentArgs
import app.highlight.MakeHighlightNavDestFragmentArgs as MakeHighlightFragmentArgs
import app.galnoto.GalnoToStatisticsArgs
import livedata.SingleLiveEvent as ObservableValue
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.ContentType
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.usercontentsplay.UserContentsPlayNavDestFragment
import show.grip.presentation.usercontentsplay.UserContentsPlayNavDestFragmentArgs
import app.userpage.UserPageNavDestFragmentArgs
import app.viewmodel2.BaseViewModel

class MyContentsNavigatorViewModel(application: Application) :
  BaseViewModel(application), MyContentsViewModel.ContentsNavigator {

  val tabNavigation = ObservableValue<UserPageNavDestFragmentArgs>()

  val contentDetailNavigation = ObservableValue<MakeHighlightFragmentArgs>()

  val contentPlayRequest = ObservableValue<GalnoToStatisticsArgs>()

  val userContentsPlayNavigation =
    ObservableValue<UserContentsPlayNavDestFragmentArgs>()

  val clipNavigation = ObservableValue<DortaTiaNavDestFragmentArgs>()

  val liveVodNavigation = ObservableValue<EditVodFragmentArgs>()

  override fun openContentWithCover(
    userId: String,
    initialContent: ContentKeyWithCover
  ) {
    // The referrer is fixed to the "my.contentList" page with no extra data, so every play screen
    // opened from here logs the same origin.
    UserContentsPlayNavDestFragment.Param(
      initialContent = initialContent,
      userId = userId,
      referrer = PageLogReferrer.Page("my.contentList", null)
    )
      .let { UserContentsPlayNavDestFragmentArgs(it) }
      .let { userContentsPlayNavigation.postValue(it) }
  }

  override fun openContentOfType(contentId: String, contentType: ContentType) {
    // Only clips and live VODs lead anywhere; UNKNOWN and VIDEO_LIVE fall into the Unit branch, so
    // a request for them posts nothing and is dropped silently.
    when (contentType) {
      ContentType.VIDEO_CLIP -> DortaTiaNavDestFragmentArgs(contentId)
        .let { clipNavigation.postValue(it) }

      ContentType.VIDEO_LIVE_VOD -> EditVodFragmentArgs(contentId)
        .let { liveVodNavigation.postValue(it) }

      ContentType.UNKNOWN,
      ContentType.VIDEO_LIVE -> Unit
    }
  }

  override fun openContentListOfType(contentId: String, contentType: ContentType) {
    // Both boolean flags are always false here, whatever the caller passes.
    GalnoToStatisticsArgs(contentId, contentType, false, false)
      .let { contentPlayRequest.postValue(it) }
  }

  override fun openCover(content: ContentKeyWithCover) {
    MakeHighlightFragmentArgs(content)
      .let { contentDetailNavigation.postValue(it) }
  }

  override fun openUserPageTab(userId: String, initialTab: UserPageTabType) {
    UserPageNavDestFragmentArgs(userId, initialTab).let {
      tabNavigation.postValue(it)
    }
  }
}
