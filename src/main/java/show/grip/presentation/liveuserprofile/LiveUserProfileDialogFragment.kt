/*
 * Shows a live user's profile as a bottom-sheet dialog whose layout is bound to a view model built
 * from a live id and a user id. The injected factory creates that view model and also receives the
 * toast view model shared with the host activity. Once the view exists, the fragment observes the
 * view model's toast, state and error streams. newInstance packs both ids into the fragment
 * arguments.
 */
package show.grip.presentation.liveuserprofile

import insets.applyInsets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

import com.google.android.material.bottomsheet.BottomSheetDialog

import dagger.hilt.android.AndroidEntryPoint

import show.grip.presentation.liveuserprofile.LiveUserProfileViewModel.Factory as LiveUserProfileViewModelFactory

import databinding.LiveUserProfileViewBinding

import javax.inject.Inject

import liveuserprofile.ErrorObserver
import liveuserprofile.LiveUserProfileArgs
import show.grip.presentation.liveuserprofile.LiveUserProfileViewModel
import liveuserprofile.StateObserver
import liveuserprofile.ToastObserver

import show.grip.R

import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class LiveUserProfileDialogFragment : Hilt_LiveUserProfileDialogFragment() {

    @Inject
    lateinit var viewModelFactory: LiveUserProfileViewModelFactory

    /**
     * Scoped to the activity, so every fragment of the same activity gets this same instance.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    val viewModel: LiveUserProfileViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            // The arguments are read only when the factory producer first runs, which is when
            // viewModel is first used, so they must be set before then.
            val args: LiveUserProfileArgs by navArgs()
            viewModelFactory.create(toastViewModel, args.liveId, args.userId)
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no frame, the transparent bottom-sheet theme supplies
        // the background instead.
        setStyle(STYLE_NO_FRAME, R.style.TransparentBottomSheetDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyInsets(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view)
        // Tying observers to viewLifecycleOwner detaches them when the view is destroyed, so a
        // recreated view does not pile up duplicate observers.
        viewModel.toast.observe(viewLifecycleOwner, Observer(ToastObserver(this)))
        viewModel.state.observe(viewLifecycleOwner, Observer(StateObserver(this)))
        viewModel.error.observe(viewLifecycleOwner, Observer(ErrorObserver(this)))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme applies the transparent style chosen in onCreate to the sheet.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        val binding = LiveUserProfileViewBinding.inflate(inflater, group, false)
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return binding
    }

    companion object {
        fun newInstance(liveUserProfileArgs: LiveUserProfileArgs): LiveUserProfileDialogFragment {
            val liveUserProfileDialogFragment = LiveUserProfileDialogFragment()
            val bundle = Bundle()
            // These keys must match the names navArgs reads for liveId and userId.
            bundle.putString("liveId", liveUserProfileArgs.liveId)
            bundle.putString("userId", liveUserProfileArgs.userId)
            liveUserProfileDialogFragment.arguments = bundle
            return liveUserProfileDialogFragment
        }
    }
}
