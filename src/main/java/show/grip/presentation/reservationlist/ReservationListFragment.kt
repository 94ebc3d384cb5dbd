/*
 * Shows one user's reservations as a data-bound list and turns the list view model's events into
 * navigation and dialogs. The binding receives the list view model, and that view model's close,
 * navigation and selected-entry streams are observed for the view's lifecycle. Picking an entry
 * opens a selector with edit and cancel, and a featured entry gets only an alert. The list view
 * model is built from the user-action view model, which is itself built from the sign-in result,
 * toast and user-action-result view models, so the delegates create each other lazily in that
 * order.
 */
package show.grip.presentation.reservationlist

import adapter.BindingModelListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.feed.items.LiveReservationListItemViewModel
import app.ui.binding.ListScreenBinding
import binding.LiveReservationItemViewBindingImpl
import co.dalleno.common.dialog.selector.SelectorDialogFragment
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import dialog.commonConfirmDialog
import javax.inject.Inject
import app.main.navigation.UserActionObserver
import app.main.navigation.UserActionViewModel
import app.presentation.reservation.ReservationListFactory
import app.presentation.reservation.ReservationListFragmentArgs
import app.presentation.reservation.ReservationListViewModel
import show.grip.R
import show.grip.domain.model.ScheduleEntry
import show.grip.presentation.UserActionResultSharedViewModel
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class ReservationListFragment : Hilt_ReservationListFragment<ListScreenBinding>() {
  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = DataBindingUtil
      .inflate<ListScreenBinding>(inflater, R.layout.live_reservation_list_view, container, false)
      .apply {
        // The rows are the view model's LiveReservationListItemViewModels.
        list.adapter = BindingModelListAdapter().apply {
          // Each LiveReservationListItemViewModel in the list is drawn with a row binding inflated
          // into the given parent.
          registerBindingModel(LiveReservationListItemViewModel::class.java) { parent -> LiveReservationItemViewBindingImpl.inflate(parent) }
        }
        // Lets the layout's LiveData bindings update only while the fragment's view exists.
        lifecycleOwner = viewLifecycleOwner
        // This is the first access to listViewModel, so it creates that view model and, through
        // its factory, userActionViewModel; the injected factories must already be set here, which
        // Hilt ensures before the view is created.
        setState(listViewModel)
      }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    listViewModel.run {
      closeEvents.observe(viewLifecycleOwner) { findNavController().navigateUp() }

      navigation.observe(viewLifecycleOwner) { route -> findNavController().navigate(route) }

      // The entry passed in is captured by the dialog's handlers, so its featured flag is read
      // from this selection, not refreshed later.
      selectedEntry.observe(viewLifecycleOwner, ::showSettings)
    }

    UserActionObserver(userActionViewModel).observeViewModel(this)
  }

  /** A reservation's settings: edit (R8 `FeaturedCheckAction`) or cancel after a confirm (R8 `ReservationTask` #0, `ReservationListAction` #0). */
  private fun showSettings(entry: ScheduleEntry) {
    // Read here: inside apply, requireContext/childFragmentManager would be the selector dialog's.
    val context = requireContext()
    val fragmentManager = childFragmentManager
    SelectorDialogFragment().apply {
      addItemFromResource(context, R.string.reservation_list_edit) {
        // A featured entry is stopped here, before the view model is asked to edit it.
        if (entry.featured) showFeaturedAlert() else listViewModel.editReservation(entry)
      }
      addItemFromResource(context, R.string.reservation_list_cancel) {
        commonConfirmDialog(fragmentManager, null) {
          it.message { R.string.remove_reservation_message }
          it.positiveButton({ R.string.ok })
          it.negativeButton({ R.string.cancel })
          // The featured check runs only after confirmation, so for a featured entry the user
          // confirms first and then sees the alert instead of a cancel.
          it.onConfirm { if (entry.featured) showFeaturedAlert() else listViewModel.cancelReservation(entry) }
        }
      }
    }.show(fragmentManager, null)
  }

  /** A featured reservation is neither edited nor cancelled: an alert only. */
  private fun showFeaturedAlert() {
    commonConfirmDialog(childFragmentManager, null) {
      it.message { R.string.reservation_list_featured }
      it.positiveButton({ R.string.ok })
    }
  }

  private val signInResultViewModel by activityViewModels<SignInResultSharedViewModel>()

  private val toastViewModel by activityViewModels<CommonBrabeLiaViewModel>()

  private val userActionResultViewModel by viewModels<UserActionResultSharedViewModel>()

  /**
   * Scoped to this fragment, while the sign-in result and toast view models are activity-scoped
   * and shared with other screens.
   */
  private val userActionViewModel by viewModels<UserActionViewModel>(
      factoryProducer = ViewModelFactoryProducer { reservationFactory.create(signInResultViewModel, toastViewModel, userActionResultViewModel) }
  )

  private val listViewModel by viewModels<ReservationListViewModel>(
      factoryProducer = ViewModelFactoryProducer {
        // The userId navigation argument is read only when the view model is first created;
        // navArgs throws if the fragment has no arguments.
        binderFactory.create(navArgs<ReservationListFragmentArgs>().value.userId, toastViewModel, userActionViewModel)
      }
  )

  @Inject lateinit var reservationFactory: UserActionViewModel.Factory

  @Inject lateinit var binderFactory: ReservationListFactory

}
