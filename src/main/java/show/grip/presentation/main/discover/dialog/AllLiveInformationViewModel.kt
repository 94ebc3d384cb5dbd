/*
 * Holds the title, description, loading flag and rows of the live-information dialog and exposes
 * them through a single DialogTexts.Content object, which the dialog fragment binds as its model.
 * Title and description are fixed at construction; each click getter returns a consumer that
 * forwards to the matching method of the navigator given to the constructor, so the view model
 * decides nothing about where a click leads.
 */
package show.grip.presentation.main.discover.dialog

import android.app.Application
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer as ClickHandler
import info.DialogStyle
import info.ItemCreator
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import app.viewmodel2.BaseViewModel

class AllLiveInformationViewModel @JvmOverloads constructor(
    application: Application,
    _titleText: CharSequence,
    _descriptionText: CharSequence,
    navigator: DiscoverViewModel.DiscoverNavigation,
    private val itemCreator: ItemCreator = ItemCreator(application)
) : BaseViewModel(application) {

    val navigator: DiscoverViewModel.DiscoverNavigation = navigator
    private val titleText = _titleText
    private val descriptionText = _descriptionText
    /**
     * Starts false and is returned as is by getLoading.
     */
    private val loading = MutableLiveData<Boolean>(false)

    val content = object : DialogTexts.Content {

        override fun getStyle() = DialogStyle.DIALOG

        override fun getTitle() = this@AllLiveInformationViewModel.titleText

        override fun getDescription() = this@AllLiveInformationViewModel.descriptionText

        override fun getLoading() = this@AllLiveInformationViewModel.loading

        // The rows stream is made once, when the view model is constructed.
        private val rows = itemCreator.create()

        // Returns the same stream on each call rather than asking itemCreator again.
        override fun getItems() = rows

        // Each getter call builds a new consumer, and that consumer ignores its Unit argument.
        override fun getOnCloseClick() = ClickHandler<Unit> { navigator.onCloseClick() }

        override fun getOnStoreClick() = ClickHandler<Unit> { navigator.onStoreClick() }

        override fun getOnFollowClick() = ClickHandler<Unit> { navigator.onFollowClick() }

        override fun getOnCallClick() = ClickHandler<Unit> { navigator.onCallClick() }

        override fun getOnChatClick() = ClickHandler<Unit> { navigator.onChatClick() }

        override fun getOnEmailClick() = ClickHandler<Unit> { navigator.onEmailClick() }

        override fun getOnBusinessInfoClick() = ClickHandler<Unit> { navigator.onBusinessInfoClick() }

        override fun getOnReturnPolicyClick() = ClickHandler<Unit> { navigator.onReturnPolicyClick() }

        override fun getOnCopyClick() = ClickHandler<Unit> { navigator.onCopyClick() }
    }
}
