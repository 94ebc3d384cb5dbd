package navigation3

import androidx.navigation.c_2

class PririNiaConnectComposite(
    val navController: c_2
) {
}
