package co.dalleno.shorts.ui.listplay.user.view.fragment

import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.feed.argument.ArgumentStore
import calvira.CalviRaViewModel
import app.convert.orZero
import app.viewmodel2.ViewModelFactoryProducer

@AndroidEntryPoint
class CalviRaListPlayFragment : Hilt_CalviRaListPlayFragment() {

    @Inject
    lateinit var navigationArgument: ArgumentStore

    @Inject
    lateinit var viewModelFactory: CalviRaViewModel.CalviRaViewModelFactory

    override val viewModel: CalviRaViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = ViewModelFactoryProducer {
            // A missing navId falls back to 0, and the stored argument is read once, when the view
            // model is first created.
            viewModelFactory.create(navigationArgument.get(arguments?.getLong("navId").orZero()))
        }
    )

}
