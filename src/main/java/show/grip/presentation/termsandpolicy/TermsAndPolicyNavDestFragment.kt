/*
 * Hosts the terms-and-policy screen. The layout's clicks go to a fragment-scoped action view
 * model, which forwards them to an activity-scoped view model acting as navigator. This fragment
 * observes that view model's three event streams and navigates in response. Dismiss and completion
 * both pop the back stack, and completion also sets a fragment result first.
 */
package show.grip.presentation.termsandpolicy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.SettingsBinding8
import javax.inject.Inject
import app.viewmodel2.ViewModelFactoryProducer
import app.main.navigation.ActionToGripWebFragment

@AndroidEntryPoint
class TermsAndPolicyNavDestFragment : Hilt_TermsAndPolicyNavDestFragment<SettingsBinding8>() {
    @Inject
    lateinit var factory: TermsAndPolicyFactory

    /**
     * Activity-scoped, so the navigator outlives this fragment's view and is the same instance the
     * action view model is built around.
     */
    private val termsAndPolicyViewModel by activityViewModels<TermsAndPolicyViewModel>()

    // Scoped to this fragment, built by the injected factory around the activity-scoped navigator
    private val actionViewModel by viewModels<TermsAndPolicyActionViewModel>(
        factoryProducer = ViewModelFactoryProducer { factory.create(termsAndPolicyViewModel) }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SettingsBinding8 {
        return SettingsBinding8.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = actionViewModel
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // events are not handled against a view that no longer exists.
        termsAndPolicyViewModel.dismissEvent.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        termsAndPolicyViewModel.completeEvent.observe(viewLifecycleOwner) {
            // Set before navigating up so that the destination underneath, listening on
            // "requestKey", receives "completed" under "resultKey".
            setFragmentResult("requestKey", bundleOf("resultKey" to "completed"))
            findNavController().navigateUp()
        }
        termsAndPolicyViewModel.navigationEvent.observe(viewLifecycleOwner) {
            findNavController().navigate(ActionToGripWebFragment(it.webFragmentArgs, it.webDestType))
        }
    }
}
