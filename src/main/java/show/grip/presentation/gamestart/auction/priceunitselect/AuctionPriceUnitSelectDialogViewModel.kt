package show.grip.presentation.gamestart.auction.priceunitselect

import android.app.Application
import androidx.lifecycle.toLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.MediatorLiveData as ObservableValue
import app.ui.contract.ScreenHost
import usecase.GetAuctionPriceUnitUseCase
import usecase.SetAuctionPriceUnitUseCase
import app.usecase.executeUnitAsFlow
import app.viewmodel2.BaseViewModel

@HiltViewModel
class AuctionPriceUnitSelectDialogViewModel @Inject constructor(
    application: Application,
    private val setAuctionPriceUnit: SetAuctionPriceUnitUseCase,
    private val getAuctionPriceUnit: GetAuctionPriceUnitUseCase
) : BaseViewModel(application) {

    val events = ObservableValue<Any>()

    inner class PriceUnitStateHolder :
        ScreenHost<UnitSelectionDataModel> {
        // The list state is rebuilt every time the use case flow emits, and it is exposed as
        // LiveData for data binding.
        override val state = getAuctionPriceUnit.executeUnitAsFlow()
            .map { units -> UnitSelectionListState(units.map { it.mapToUiModel() }) }
            .toLiveData()
    }

    val priceUnitState = PriceUnitStateHolder()

    companion object {
        // These are the selectable price units, in ascending order, from 1000 to 10000000.
        val priceUnits = listOf(1000L, 5000L, 10000L, 100000L, 1000000L, 10000000L)
    }
}
