/*
 * Shows the sign-in management screen and turns its view model's events into SNS sign-in, link,
 * unlink, sign-out, navigation and toast actions. The binding is inflated with the screen's view
 * model, and profile data is fetched once each time the view is created. Login, link and unlink
 * events are switched on their LoginType and handed to the injected SnsAuth. Navigator events from
 * the activity-scoped LoginManageNavigatorViewModel move to the next destination or show a toast.
 * Messages and errors from both view models go through the shared toast view model.
 */
package show.grip.presentation.loginmanage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import app.sns.auth.SnsAuth
import app.ui.binding.SettingsBinding6
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber
import app.neterror.ErrorMessageConverter
import show.grip.R
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class LoginManageFragment : Hilt_LoginManageFragment<SettingsBinding6>() {

    @Inject lateinit var presenter: SnsAuth

    @Inject lateinit var viewModelFactory: LoginManageFactory

    @Inject lateinit var errorMessageConverter: ErrorMessageConverter

    /**
     * Both of these are scoped to the activity, so other fragments in the same activity share the
     * same instances.
     */
    private val toastViewModel: CommonBrabeLiaViewModel by activityViewModels()

    private val navigatorViewModel: LoginManageNavigatorViewModel by activityViewModels()

    /**
     * The view model is built lazily on first access, and its factory reads injected fields, so it
     * must not be touched before injection.
     */
    val viewModel: LoginManageViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { viewModelFactory.create(toastViewModel, navigatorViewModel) }
    )

    // Logs coroutine failures and shows them as a toast
    private val errorHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Timber.tag applies only to the next log call, which is why the error is logged right
            // after it.
            Timber.tag(TAG)
            Timber.e(exception)
            val message = errorMessageConverter.getErrorMessage(exception)
            toastViewModel.setLabel(message)
        }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): SettingsBinding6 {
        // create ViewDataBinding
        val binding = SettingsBinding6
            .inflate(inflater, parent, false)
            .apply {
                // set LifecycleOwner
                lifecycleOwner = viewLifecycleOwner

                // set ViewModel
                viewModel = this@LoginManageFragment.viewModel
            }

        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs again whenever the view is recreated, for example after returning from the
        // back stack.
        viewModel.fetchMyPersonalInfo()

        with(navigatorViewModel) {
            // The navigator's close() posts to navigationEvents, and that leads here to leave this
            // screen.
            navigationEvents.observe(viewLifecycleOwner) {
                gotoNext()
            }

            messageEvents.observe(viewLifecycleOwner) { message ->
                toastViewModel.setLabel(message)
            }
        }

        with(viewModel) {
            eventLogin.observe(viewLifecycleOwner) {
                try {
                    // Types with no branch, such as MoreLogin's own destination or unknown values,
                    // are handled inline or ignored. Exceptions from the SDK calls are logged so
                    // they do not escape the observer.
                    when (it.login.type) {
                        LoginType.Googles -> presenter.doGoogleLogin(activity)
                        LoginType.Naver -> presenter.doNaverLogin(activity)
                        LoginType.Kakao -> presenter.doKakaoLogin(activity)
                        LoginType.Instagram -> presenter.doInstagramLogin(activity)
                        LoginType.MoreLogin -> gotoNext()
                        else -> {}
                    }
                } catch (e: Exception) {
                    Timber.tag(TAG)
                    Timber.e(e)
                }
            }

            eventLinkSns.observe(viewLifecycleOwner) {
                try {
                    // Only Google, Naver and Instagram can be linked here; any other type does
                    // nothing.
                    when (it.linkSns.type) {
                        LoginType.Googles -> presenter.linkGoogleAccount(activity)
                        LoginType.Naver -> presenter.linkNaver(activity)
                        LoginType.Instagram -> presenter.linkInstagram(activity)
                        LoginType.MoreLogin -> {}
                        else -> {}
                    }
                } catch (e: Exception) {
                    Timber.tag(TAG)
                    Timber.e(e)
                }
            }

            eventUnlinkSns.observe(viewLifecycleOwner) {
                try {
                    // Only Google and Instagram can be unlinked; every other type falls through
                    // with no action.
                    when (it.unlinkSns.type) {
                        LoginType.Googles -> presenter.unlinkGoogle(activity)
                        LoginType.Instagram -> presenter.unlinkInstagram(activity)
                        LoginType.MoreLogin -> {}
                        else -> {}
                    }
                } catch (e: Exception) {
                    Timber.tag(TAG)
                    Timber.e(e)
                }
            }

            eventLogout.observe(viewLifecycleOwner) {
                presenter.signOutAll(activity)
            }

            eventMessage.observe(viewLifecycleOwner) { message ->
                toastViewModel.setLabel(message)
            }

            eventError.observe(viewLifecycleOwner) { error ->
                toastViewModel.setLabel(errorMessageConverter.getErrorMessage(error))
            }

            eventFinish.observe(viewLifecycleOwner) {
                // If the fragment is detached, activity is null and nothing happens.
                activity?.finish()
            }
        }
    }

    private fun gotoNext() {
        val id = R.id.fragmentMyFragment
        try {
            // The NavController comes from the activity's nav host, not this fragment. A failed
            // navigate call is logged and otherwise ignored.
            activity?.findNavController(R.id.nav_host_view)
                ?.navigate(id)
        } catch (e: Exception) {
            Timber.tag(TAG)
            Timber.e(e)
        }
    }

    companion object {

        const val TAG = "LoginManageFragment"
    }
}
