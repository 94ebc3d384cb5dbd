/*
 * Starts a chain when the view is created that turns each authenticated user from the view model's
 * auth repository into a badge count fetch for that user's id, and logs any error under the
 * MainNavigationHost tag. The disposable is kept in a field so onDestroyView can end the chain.
 */
package live.grip.presentation.main.navigation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import binding.MainNavigationHostBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import live.grip.presentation.main.navigation.viewmodel.GripLiveMainNavigationHostViewModel
import timber.log.Timber

@AndroidEntryPoint
class GripLiveMainNavigationHostFragment :
    Hilt_GripLiveMainNavigationHostFragment<MainNavigationHostBinding>() {
    private val viewModel: GripLiveMainNavigationHostViewModel by viewModels()
    /**
     * Non-null only between onViewCreated and onDestroyView.
     */
    private var badgeCountDisposable: Disposable? = null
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
        // disposed with the view.
        badgeCountDisposable = viewModel.getAuthUser.repository.observeAuthUser()
            .map { authUser -> authUser.id }
            .flatMapCompletable { userId -> viewModel.fetchAppBadgeCount(userId) }
            .subscribeBy(onError = Timber.tag("MainNavigationHost")::e)
    }

    override fun onDestroyView() {
        // Disposing before calling super and then clearing the field means a recreated view starts
        // a new chain, and a repeated call does nothing.
        badgeCountDisposable?.dispose()
        badgeCountDisposable = null
        super.onDestroyView()
    }
}
