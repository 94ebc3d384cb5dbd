package shorts.upload

import android.content.Context
import androidx.navigation.NavController
import app.dialog.DialogShower
import app.events.CallbackSink
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel

class ShortsUploadDependencies(
    context: Context,
    commonBrabeLia: CommonBrabeLiaViewModel,
    dialogShower: DialogShower,
    findNavController: () -> NavController,
) {
    val context: Context = context
    val brabeLia: CallbackSink = commonBrabeLia
    val dialogShower: DialogShower = dialogShower
    val navController: () -> NavController = findNavController
}
