package show.grip.presentation.main.discover.dialog

import adapter.BindingModelListAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.DiscoverDialogBinding
import androidx.lifecycle.ViewModelProvider.Factory as DialogFactory
import app.model4.ContentKeyValueModel
import show.grip.presentation.main.discover.DiscoverNavigatorViewModel
import show.grip.presentation.main.discover.experiment.DiscoverViewModel
import app.viewmodel2.ViewModelFactoryProducer
import show.grip.touch.CategorySelectionThemedDialog

@AndroidEntryPoint
class AllLiveInformationDialogFragment() : Hilt_AllLiveInformationDialogFragment<DiscoverDialogBinding>() {

    /**
     * The factory lambda runs on first access of viewModel, so titleText and descriptionText must
     * be set before then or the !! throws; a dialog the system restores has no navigator and gets
     * one over the activity's discover navigator, as the Discover page gives it.
     */
    private val viewModel: AllLiveInformationViewModel by viewModels(
        { this },
        factoryProducer = ViewModelFactoryProducer {
            AllLiveInformationViewModel(
                requireActivity().application,
                titleText!!,
                descriptionText!!,
                navigator ?: AllLiveInformationNavigator(this, ViewModelProvider(requireActivity())[DiscoverNavigatorViewModel::class.java])
            )
        }
    )

    /**
     * The texts are kept in the arguments, so a recreated fragment still has them; the navigator is
     * a plain field, lost when the fragment is recreated.
     */
    var titleText: CharSequence?
        get() = arguments?.getCharSequence("titleText")
        set(value) { arguments = (arguments ?: Bundle()).apply { putCharSequence("titleText", value) } }

    var descriptionText: CharSequence?
        get() = arguments?.getCharSequence("descriptionText")
        set(value) { arguments = (arguments ?: Bundle()).apply { putCharSequence("descriptionText", value) } }

    var navigator: DiscoverViewModel.DiscoverNavigation? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        CategorySelectionThemedDialog(requireContext(), 2132082703)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DiscoverDialogBinding {
        val contentText = DialogTexts.Companion

        // Inflated with attachToRoot false, so the caller decides where the root view is attached.
        val binding = DiscoverDialogBinding.inflate(inflater, container, false).apply {
            val list = headerView.list
            val adapter = BindingModelListAdapter()
            // Each ContentKeyValueModel item is bound with a view from BusinessLicenseItemFactory.
            adapter.registerBindingModel(
                ContentKeyValueModel::class.java,
                BusinessLicenseItemFactory(contentText)
            )
            list.adapter = adapter
            list.setHasFixedSize(true)
            // Removing the item animator means list updates apply without animation.
            list.itemAnimator = null

            // Uses the view lifecycle, not the fragment's, so LiveData bindings stop when the view
            // is destroyed.
            this.lifecycleOwner = this@AllLiveInformationDialogFragment.viewLifecycleOwner
            this.model = viewModel.content
        }
        return binding
    }

    var factory: DialogFactory? = null
}
