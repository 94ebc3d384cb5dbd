package shorts.edit.ui

import android.content.Context
import androidx.navigation.NavController
import app.events.CallbackSink
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

class SylaLinNavigator(
    val context: Context,
    commonBrabeLia: CommonBrabeLiaViewModel,
    findNavController: () -> NavController
) {
    /**
     * Exposed as a CallbackSink so callers only get the sink side of the shower.
     */
    val brabeLia: CallbackSink = commonBrabeLia
    /**
     * Kept as a function so the NavController is looked up when navigating, not at construction.
     */
    val navController: () -> NavController = findNavController
}
