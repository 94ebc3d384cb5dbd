/*
 * Implements the RenteNix Navigator without navigating itself: every request becomes a value on
 * its own event field, which an observer turns into the actual move. The openers build their
 * destination's argument object, except openRecommend, which receives it ready. Back and dismiss
 * carry no data and only fire.
 */
package show.grip.presentation.contentplay.rentenix.view.navigator

import android.app.Application
import detail.DetailNavDestArgs
import livedata.SingleLiveEvent as ObservableValue
import extensions.fire
import app.highlight.MakeHighlightNavDestFragmentArgs as MakeHighlightFragmentArgs
import sollerix.MapNavDestArgs
import app.rentenix.viewmodel.RenteNixViewModel
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.MapParam
import show.grip.domain.model.UserPageTabType
import show.grip.presentation.contentplay.recommend.contentplay.RecommendedContentsPlayNavDestFragmentArgs
import app.userpage.UserPageNavDestFragmentArgs
import app.viewmodel2.BaseViewModel

/**
 * Turns each navigation request from RenteNixViewModel into a value on one of its observable
 * events, so the view reacting to them can map each event to a destination.
 */
class RenteNixNavigatorViewModel(application: Application) : BaseViewModel(application),
    RenteNixViewModel.Navigator {

    /**
     * JvmField exposes each event as a public field with no getter; the Any type reflects that
     * this event only signals and carries no payload.
     */
    @JvmField
    val dismissEvent = ObservableValue<Any>()
    @JvmField
    val userPageEvent = ObservableValue<UserPageNavDestFragmentArgs>()
    @JvmField
    val contentEvent = ObservableValue<MakeHighlightFragmentArgs>()
    @JvmField
    val backEvent = ObservableValue<Any>()
    @JvmField
    val detailEvent = ObservableValue<DetailNavDestArgs>()
    @JvmField
    val mapEvent = ObservableValue<MapNavDestArgs>()
    @JvmField
    val recommendEvent = ObservableValue<RecommendedContentsPlayNavDestFragmentArgs>()

    /**
     * The args arrive already built, so unlike the other openers this one wraps nothing.
     */
    override fun openRecommend(args: RecommendedContentsPlayNavDestFragmentArgs) {
        recommendEvent.postValue(args)
    }

    /**
     * The bare content is wrapped in highlight args, so observers of contentEvent receive a
     * destination-ready object.
     */
    override fun openContent(content: ContentKeyWithCover) {
        contentEvent.postValue(MakeHighlightFragmentArgs(content))
    }

    /**
     * This is payload-free: fire signals the event instead of posting an argument object.
     */
    override fun onBack() {
        backEvent.fire()
    }

    override fun openMap(param: MapParam) {
        mapEvent.postValue(MapNavDestArgs(param))
    }

    /**
     * Both values go into the args in this order, a user id followed by the tab the page should
     * open on.
     */
    override fun openUserPage(userId: String, initialTab: UserPageTabType) {
        userPageEvent.postValue(UserPageNavDestFragmentArgs(userId, initialTab))
    }

    override fun dismiss() {
        dismissEvent.fire()
    }
}
