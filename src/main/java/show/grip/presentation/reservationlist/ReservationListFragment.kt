package show.grip.presentation.reservationlist

import adapter.BindingModelListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.ui.binding.ListScreenBinding
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import app.ui.contract.MediaItem
import dagger.hilt.android.AndroidEntryPoint
import guide.SELECTION_GUIDE
import javax.inject.Inject
import app.main.navigation.UserActionViewModel
import app.presentation.reservation.ReservationListFactory
import app.presentation.reservation.ReservationListViewModel
import show.grip.presentation.UserActionResultSharedViewModel
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class ReservationListFragment : Hilt_ReservationListFragment<ListScreenBinding>() {
  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = ListScreenBinding
      .inflate(inflater, container, false)
      .apply {
        // MediaItem models are bound with SELECTION_GUIDE.
        list.adapter = BindingModelListAdapter().apply {
          registerBindingModel(MediaItem::class.java, SELECTION_GUIDE)
        }
        // Binding LiveData to the view lifecycle stops layout updates once the view is destroyed,
        // while the fragment itself may outlive it.
        lifecycleOwner = viewLifecycleOwner
        setState(listViewModel)
      }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    listViewModel.run {
      // Observers use viewLifecycleOwner so a recreated view does not pile up duplicate observers
      // on the same LiveData.
      reservations.observe(viewLifecycleOwner) { items ->
        userActionViewModel.update(items)
      }

      messages.observe(viewLifecycleOwner) { message ->
        Toast.makeText(requireContext(), message.render(resources), Toast.LENGTH_LONG).show()
      }

      navigation.observe(viewLifecycleOwner) { route ->
        route.value.navigate(this@ReservationListFragment)
      }

      results.observe(viewLifecycleOwner) { result ->
        userActionResultViewModel.publish(result)
      }
    }
  }

  private val signInResultViewModel by activityViewModels<SignInResultSharedViewModel>()

  private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

  /**
   * viewModels scopes this instance to the fragment, so it is not shared with other fragments,
   * unlike the activityViewModels ones above.
   */
  private val userActionResultViewModel by viewModels<UserActionResultSharedViewModel>()

  /**
   * The factory lambda runs only on first access of the lazy delegate, after Hilt has injected
   * reservationFactory; reading it earlier would throw on the uninitialized lateinit.
   */
  private val userActionViewModel by viewModels<UserActionViewModel>(
      factoryProducer = ViewModelFactoryProducer { reservationFactory.create(signInResultViewModel, toastViewModel, userActionResultViewModel) }
  )

  private val listViewModel by viewModels<ReservationListViewModel>(
      factoryProducer = ViewModelFactoryProducer { binderFactory.create() }
  )

  @Inject lateinit var reservationFactory: UserActionViewModel.Factory

  @Inject lateinit var binderFactory: ReservationListFactory

}
