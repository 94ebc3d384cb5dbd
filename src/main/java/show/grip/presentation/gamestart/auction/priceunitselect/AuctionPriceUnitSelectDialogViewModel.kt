/*
 * Supplies the price unit dialog with one row for each entry in priceUnits and marks the stored
 * unit. PriceUnitStateHolder converts the flow from the get use case into LiveData of rows.
 * Tapping a row calls selectPriceUnit, which starts the set use case, keeps its subscription in
 * disposables and emits an event that the dialog observes.
 */
package show.grip.presentation.gamestart.auction.priceunitselect

import android.app.Application
import androidx.lifecycle.toLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import livedata.SingleLiveEvent as ObservableValue
import app.ui.contract.ScreenHost
import app.usecase.GameListLoader as GetAuctionPriceUnitUseCase
import app.usecase.GameByIdUseCase as SetAuctionPriceUnitUseCase
import app.usecase.executeUnitAsFlow
import app.viewmodel2.BaseViewModel
import app.auction.observer.ClickableSwitchItem
import app.convert.addToDisposables
import extensions.emit

@HiltViewModel
class AuctionPriceUnitSelectDialogViewModel @Inject constructor(
    application: Application,
    private val setAuctionPriceUnit: SetAuctionPriceUnitUseCase,
    private val getAuctionPriceUnit: GetAuctionPriceUnitUseCase
) : BaseViewModel(application) {

    val events = ObservableValue<Any>()

    inner class PriceUnitStateHolder :
        ScreenHost {
        // Every value from the flow is cast to Long; a value of any other type fails the cast.
        private val items = getAuctionPriceUnit.executeUnitAsFlow()
            .map { unit -> createPriceUnitItems(unit as Long) }
            .toLiveData()

        override fun getItems() = items

        // One row per selectable unit; the stored unit is the marked one, and a tap stores the
        // tapped unit and closes the dialog.
        fun createPriceUnitItems(unit: Long) = priceUnits.map { ClickableSwitchItem(it == unit, it, ::selectPriceUnit) }
    }

    /**
     * For example, tapping 5000 starts storing 5000 and emits the event straight away, without
     * waiting for the store to finish.
     */
    fun selectPriceUnit(priceUnit: Long) {
        setAuctionPriceUnit(priceUnit).subscribe().addToDisposables(disposables)
        events.emit()
    }

    /**
     * Built once for each view model, so the dialog's binding gets the same LiveData each time the
     * view is recreated.
     */
    val priceUnitState = PriceUnitStateHolder()

    companion object {
        // This list sets the order of the rows. If the stored unit is not in the list, such as
        // 2000, no row is marked.
        val priceUnits = listOf(1000L, 5000L, 10000L, 100000L, 1000000L, 10000000L)
    }
}
