package app.rentenix.viewmodel

import android.app.Application
import android.content.res.Resources
import app.model7.RenteNix
import app.viewmodel2.BaseViewModel
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import error.message.ThrowableMessageMapper
import show.grip.domain.model.ContentKeyWithCover
import show.grip.domain.model.MapParam
import show.grip.domain.model.UserPageTabType
import timber.log.Timber

/**
 * View model of a replayed (VOD or clip) content page. Navigation requests go to [Navigator], which
 * RenteNixNavigatorViewModel implements; errors are logged and shown as a toast.
 *
 * Only the members its built callers use stand here so far; RenteNixViewModelFactory passes the
 * full list of use cases and shared view models.
 */
open class RenteNixViewModel(
    application: Application,
    private val throwableMessageMapper: ThrowableMessageMapper,
    private val commonBrabeLiaViewModel: CommonBrabeLiaViewModel,
    private val navigatorViewModel: Navigator,
) : BaseViewModel(application) {

    /**
     * Where the page's navigation requests go. RenteNixNavigatorViewModel also overrides
     * openRecommend(RecommendedContentsPlayNavDestFragmentArgs), whose args class is not in the build
     * yet.
     */
    interface Navigator {
        fun openContent(content: ContentKeyWithCover)

        fun onBack()

        fun openMap(param: MapParam)

        fun openUserPage(userId: String, initialTab: UserPageTabType)

        fun dismiss()
    }

    /**
     * What taps on the player do: show the interaction layer, the video controls, or the owner's
     * profile.
     */
    enum class InteractionMode {
        INTERACTION,
        VIDEO_CONTROL,
        PROFILE,
    }

    fun getNavigator(): Navigator = navigatorViewModel

    /**
     * Interactions (controls, interaction layer) are offered on content that is not deleted or
     * punished and is either published or shown to its own owner.
     */
    fun isInteractionEnabled(entry: RenteNix, userId: String): Boolean =
        !entry.deleted && !entry.punished && (entry.published || entry.owner.userId == userId)

    fun requireResources(): Resources = getApplication<Application>().resources

    fun handleError(throwable: Throwable) {
        Timber.tag("RenteNixViewModel").e(throwable)
        commonBrabeLiaViewModel.showTopPrimaryToast(throwableMessageMapper.toMessage(throwable))
    }
}
