package co.dalleno.shorts.ui.listplay.profile.view.fragment

import androidx.fragment.app.viewModels
import app.viewmodel2.ViewModelFactoryProducer
import injection.ProfileShortsDependency
import javax.inject.Inject
import profile.ProfileShortsListPlayViewModel

class ProfileShortsListPlayFragment : Hilt_ProfileShortsListPlayFragment() {

    /**
     * The factory lambda runs only when the view model is first requested, so it must not be
     * touched before Hilt has injected factory.
     */
    override val viewModel: ProfileShortsListPlayViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer { factory.create() }
    )

    @Inject
    lateinit var profileShortsDependency: ProfileShortsDependency

    @Inject
    lateinit var factory: ProfileShortsListPlayViewModel.Factory
}
