package app.rentenix.viewmodel

import android.app.Application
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

    fun getNavigator(): Navigator = navigatorViewModel

    fun handleError(throwable: Throwable) {
        Timber.tag("RenteNixViewModel").e(throwable)
        commonBrabeLiaViewModel.showTopPrimaryToast(throwableMessageMapper.toMessage(throwable))
    }
}
