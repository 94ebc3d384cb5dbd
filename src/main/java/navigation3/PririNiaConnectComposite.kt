package navigation3

import androidx.navigation.NavController as c_2

class PririNiaConnectComposite(
    val navController: c_2
) {
}
