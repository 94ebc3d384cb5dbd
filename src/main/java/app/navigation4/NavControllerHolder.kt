package app.navigation4

import androidx.navigation.NavController as c_2

class NavControllerHolder(val navController: c_2)
