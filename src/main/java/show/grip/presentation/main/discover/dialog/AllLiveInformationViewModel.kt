package show.grip.presentation.main.discover.dialog

import android.app.Application
import androidx.lifecycle.MutableLiveData
import click.ClickHandler
import info.DialogStyle
import info.ItemCreator
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import app.viewmodel2.BaseViewModel

/**
 * JvmOverloads lets Java callers omit itemCreator, which then defaults to ItemCreator built from
 * the application.
 */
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
     * Starts false; the dialog opens in a non-loading state.
     */
    private val loading = MutableLiveData<Boolean>(false)

    /**
     * Binding model for the dialog; every click handler forwards to navigator with no extra logic.
     */
    val content = object : DialogTexts.Content {

        override val style = DialogStyle.DIALOG

        override val title = this@AllLiveInformationViewModel.titleText

        override val description = this@AllLiveInformationViewModel.descriptionText

        override val loading = this@AllLiveInformationViewModel.loading

        // Items are created once, when the view model is constructed, and are not refreshed here.
        override val items = MutableLiveData(itemCreator.create())

        override val onCloseClick = ClickHandler<Unit> { navigator.onCloseClick() }

        override val onStoreClick = ClickHandler<Unit> { navigator.onStoreClick() }

        override val onFollowClick = ClickHandler<Unit> { navigator.onFollowClick() }

        override val onCallClick = ClickHandler<Unit> { navigator.onCallClick() }

        override val onChatClick = ClickHandler<Unit> { navigator.onChatClick() }

        override val onEmailClick = ClickHandler<Unit> { navigator.onEmailClick() }

        override val onBusinessInfoClick = ClickHandler<Unit> { navigator.onBusinessInfoClick() }

        override val onReturnPolicyClick = ClickHandler<Unit> { navigator.onReturnPolicyClick() }

        override val onCopyClick = ClickHandler<Unit> { navigator.onCopyClick() }
    }
}
