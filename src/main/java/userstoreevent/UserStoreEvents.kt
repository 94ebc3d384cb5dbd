package userstoreevent

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import databinding.UserStoreViewBinding
import show.grip.presentation.userstore.UserStoreDialogPresenter
import show.grip.presentation.userstore.UserStoreFragment
import show.grip.presentation.userstore.UserStoreNavigator
import show.grip.presentation.userstore.UserStoreNavigatorViewModel

/** The screen that handles the user store's events (the store fragment). */
interface UserStoreEventHandler

/** A sign-in has ended: the store loads again, now for the signed-in viewer. */
class SignInResultObserver(private val fragment: UserStoreFragment) : (Any) -> Unit {
    override fun invoke(result: Any) = fragment.userStoreScreenViewModel.load()
}

/** Shows a message in the app's common toast. */
class CommonToastObserver(private val fragment: UserStoreFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        ViewModelProvider(fragment.requireActivity())[CommonBrabeLiaViewModel::class.java].show(message)
    }
}

/** Goes where the directions of an event lead. */
open class NavigatorObserver(private val fragment: UserStoreFragment) : (NavDirections) -> Unit {
    override fun invoke(directions: NavDirections) = fragment.findNavController().navigate(directions)
}

class ProfileObserver(fragment: UserStoreFragment) : NavigatorObserver(fragment)

class CartObserver(fragment: UserStoreFragment) : NavigatorObserver(fragment)

class PointObserver(fragment: UserStoreFragment) : NavigatorObserver(fragment)

class OrderObserver(fragment: UserStoreFragment) : NavigatorObserver(fragment)

/**
 * A touch that starts on the pages below the store (found through [rect], reused for every touch) goes to
 * them: the scroll view stops taking it over. The touch itself is never consumed here.
 */
class ScrollTouchListener(
    private val fragment: UserStoreFragment,
    private val binding: UserStoreViewBinding,
    private val rect: Rect,
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN && fragment.view != null) {
            val onPages = binding.viewPager.getGlobalVisibleRect(rect) && rect.contains(event.rawX.toInt(), event.rawY.toInt())
            binding.scrollView.requestDisallowInterceptTouchEvent(onPages)
        }
        return false
    }
}

/** Carries out the navigator view model's events while the screen's view lives. */
class UserStoreEventObserver(
    private val navigator: UserStoreNavigator,
    private val dialogPresenter: UserStoreDialogPresenter,
) {
    fun observe(viewModel: UserStoreNavigatorViewModel, owner: LifecycleOwner) {
        viewModel.userProfileEvent.observe(owner) { navigator.openUserProfile(it.userId) }
        viewModel.webEvent.observe(owner) { it?.let(navigator::openWeb) }
        viewModel.anyEvent.observe(owner) { dialogPresenter.showSignIn() }
    }
}
