package co.dalleno.shorts.ui.listplay.user.view.fragment

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.feed.argument.ArgumentStore
import calvira.CalviRaViewModel
import shorts.usecase.ShortsKeyDomain
import app.convert.orZero
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class CalviRaListPlayFragment : Hilt_CalviRaListPlayFragment() {

    @Inject
    lateinit var navigationArgument: ArgumentStore

    @Inject
    lateinit var viewModelFactory: CalviRaViewModel.CalviRaViewModelFactory

    override val listPlayViewModel: CalviRaViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = ViewModelFactoryProducer {
            // A missing navId falls back to 0, and the stored argument is read once, when the view
            // model is first created (as R8 SwitchingSupplier 12 builds it: no entry, no user and no start).
            val shortsListPlay = navigationArgument.getShortsListPlay(arguments?.getLong("navId").orZero())
            viewModelFactory.create(
                shortsListPlay?.userId.orEmpty(),
                shortsListPlay?.let { ShortsKeyDomain(it.initialShortsId, it.coverUrl) },
            )
        }
    )

}
