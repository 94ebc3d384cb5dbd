/*
 * Implements LiveViewModel.Navigator by turning each navigation request into an event rather than
 * navigating itself. Each open method wraps its inputs in the target screen's argument object and
 * posts it to that screen's own ObservableValue. reset and dismiss carry no payload and post null
 * to resetEvent and finishEvent. Whatever observes these fields does the actual navigation, and
 * the class keeps no other state.
 */
package show.grip.presentation.contentplay.live.view.navigator

import android.app.Application
import app.common2.EventUtils
import app.nav.args.InquiryByUserFragmentArgs
import live.viewmodel2.LiveViewModel
import livedata.SingleLiveEvent as ObservableValue
import sollerix.MapNavDestArgs
import app.phoneauth.view.ModifyPhoneNumberFragmentArgs as ModifyPhoneNumberNavArgs
import show.grip.domain.model.MapParam
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragmentArgs
import app.userpage.UserPageNavDestFragmentArgs
import app.viewmodel2.BaseViewModel

class LiveNavigatorViewModel(
  application: Application,
) : BaseViewModel(application), LiveViewModel.Navigator {
  val resetEvent = ObservableValue<Any?>()
  val userPageEvent = ObservableValue<UserPageNavDestFragmentArgs>()
  val finishEvent = ObservableValue<Any?>()
  val contentEvent = ObservableValue<InquiryByUserFragmentArgs>()
  val pageEvent = ObservableValue<ModifyPhoneNumberNavArgs>()
  val mapEvent = ObservableValue<MapNavDestArgs>()
  val recommendEvent = ObservableValue<RecommendedContentsPlayNavDestFragmentArgs>()

  override fun openPage(phoneNumber: String?) {
    val args = ModifyPhoneNumberNavArgs(phoneNumber, false)
    pageEvent.postValue(args)
  }

  override fun openUserPage(userId: String, initialTab: UserPageTabType) {
    val args = UserPageNavDestFragmentArgs(userId, initialTab)
    userPageEvent.postValue(args)
  }

  override fun openMap(param: MapParam) {
    val args = MapNavDestArgs(param)
    mapEvent.postValue(args)
  }

  /**
   * The arguments arrive already built, so they are posted unchanged.
   */
  override fun openRecommend(args: RecommendedContentsPlayNavDestFragmentArgs) {
    recommendEvent.postValue(args)
  }

  override fun reset() {
    // Only the emission matters to observers of resetEvent, so a null value is posted through
    // EventUtils instead of building a payload.
    EventUtils.postNullValue(resetEvent)
  }

  override fun dismiss() {
    EventUtils.postNullValue(finishEvent)
  }
}
