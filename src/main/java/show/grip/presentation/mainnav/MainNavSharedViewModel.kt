/*
 * Holds state shared across the main navigation screens in two behavior relays, which replay their
 * latest value to each new subscriber; the login status use case is exposed as a public property.
 */
package show.grip.presentation.mainnav

import android.app.Application
import app.usecase.LoginStatusUseCase
import app.viewmodel2.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Optional
import javax.inject.Inject
import show.grip.domain.model.SwitchMainTabParam
import com.jakewharton.rxrelay3.BehaviorRelay as StateRelay

@HiltViewModel
class MainNavSharedViewModel @Inject constructor(
	application: Application, val isLoggedIn: LoginStatusUseCase
) : BaseViewModel(application) {

	/**
	 * Created without a default, so subscribers get nothing until a first Boolean is pushed.
	 */
	val loggedInState = StateRelay.create<Boolean>()

	/** The tab the main screen opens on; MainTabViewModel reads the first value. */
	val initialSwitchMainTabParam = StateRelay.create<Optional<SwitchMainTabParam<*>>>()
}
