package co.dalleno.shorts.ui.listplay.profile.view.fragment

import androidx.fragment.app.viewModels
import app.convert.orZero
import app.feed.argument.ArgumentStore
import app.viewmodel2.ViewModelFactoryProducer
import javax.inject.Inject
import profile.ProfileShortsListPlayViewModel
import shorts.usecase.ShortsKeyDomain

class ProfileShortsListPlayFragment : Hilt_ProfileShortsListPlayFragment() {

    /**
     * The factory lambda runs only when the view model is first requested, so it must not be
     * touched before Hilt has injected factory. The stored list-play entry the route's navId names
     * gives the list, its user and the shorts to start with (none stored: list 0, no user, no start).
     */
    override val listPlayViewModel: ProfileShortsListPlayViewModel by viewModels(
        factoryProducer = ViewModelFactoryProducer {
            val shortsListPlay = navigationArgument.getShortsListPlay(arguments?.getLong("navId").orZero())
            factory.create(
                id = shortsListPlay?.stackId.orZero(),
                userId = shortsListPlay?.userId.orEmpty(),
                shortsKeyDomain = shortsListPlay?.run { ShortsKeyDomain(initialShortsId, coverUrl) },
            )
        }
    )

    @Inject
    lateinit var navigationArgument: ArgumentStore

    @Inject
    lateinit var factory: ProfileShortsListPlayViewModel.Factory
}
