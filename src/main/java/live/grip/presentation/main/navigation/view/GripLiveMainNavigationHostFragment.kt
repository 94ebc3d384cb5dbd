package live.grip.presentation.main.navigation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import binding.MainNavigationHostBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.kotlin.subscribeBy
import live.grip.presentation.main.navigation.viewmodel.GripLiveMainNavigationHostViewModel
import timber.log.Timber

@AndroidEntryPoint
class GripLiveMainNavigationHostFragment :
    Hilt_GripLiveMainNavigationHostFragment<MainNavigationHostBinding>() {
    private val viewModel: GripLiveMainNavigationHostViewModel by viewModels()
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = MainNavigationHostBinding.inflate(inflater, container, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each emitted auth user triggers a badge count fetch for that user's id; the chain is
        // handed to the view model so it is disposed with the view model, not the view.
        viewModel.getAuthUser.repository.observeAuthUser()
            .map { authUser -> authUser.id }
            .flatMapCompletable { userId -> viewModel.fetchAppBadgeCount(userId) }
            .subscribeBy(onError = Timber.tag("MainNavigationHost")::e)
            .let(viewModel::addDisposable)
    }
}
