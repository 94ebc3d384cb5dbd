/*
 * Copies received live items into the LiveData, skipping those whose game type is UNKNOWN.
 */
package show.grip.presentation.main.discover.corecontent.experiment.item

import androidx.lifecycle.MutableLiveData
import co.dalleno.common.type.GameType
import model.LiveItem

public class NonUnknownGameTypeObserver(private val liveData: MutableLiveData<LiveItem?>) {
    public operator fun invoke(p1: LiveItem?): Unit {
        // Null items pass this check and are set.
        if (p1?.gameType !== GameType.UNKNOWN) {
            liveData.setValue(p1)
        }
    }
}
