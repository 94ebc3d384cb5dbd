package show.grip.presentation.idpasswordlogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.ui.binding.EditFormBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import app.common2.addSystemUiFlags
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.scheme.viewmodel.SchemeViewModel
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class IdPasswordLoginNavDestFragment : Hilt_IdPasswordLoginNavDestFragment<EditFormBinding>() {

  private val commonBrabeLiaViewModel: CommonBrabeLiaViewModel by activityViewModels()
  /**
   * Activity-scoped, so login result events survive this fragment's view being recreated and reach
   * any fragment in the same activity.
   */
  private val navEventViewModel: IdPasswordLoginViewModel by activityViewModels()

  @Inject
  lateinit var viewModelFactory: IdPasswordLoginFactory
  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EditFormBinding {
    return EditFormBinding.inflate(inflater, container, false).apply {
      // Binds to the view lifecycle, not the fragment's, so form observers stop when the view is
      // destroyed while the fragment stays alive.
      this.lifecycleOwner = viewLifecycleOwner
      this.formModel = loginViewModel
    }
  }

  private val accountViewModel: SchemeViewModel by activityViewModels()
  // Fragment-scoped view model built from the injected factory
  private val loginViewModel: Device by viewModels(factoryProducer = ViewModelFactoryProducer {
    // Read lazily on first access, after injection has set the lateinit factory; touching the
    // model before injection would throw.
    viewModelFactory
  })

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, view)
    addSystemUiFlags(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, view)

    // Observers use the view lifecycle owner so a recreated view does not register duplicate
    // dialogs.
    navEventViewModel.loginSucceededEvent.observe(viewLifecycleOwner, ::showLoginSucceededDialog)
    navEventViewModel.loginFailedEvent.observe(viewLifecycleOwner, ::showLoginFailedDialog)

    loginViewModel.actionEvents.observe(viewLifecycleOwner, ::executeAction)
    loginViewModel.bannerEvents.observe(viewLifecycleOwner, ::showBanner)
  }

}
