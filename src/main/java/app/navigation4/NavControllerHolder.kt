package app.navigation4

import androidx.navigation.c_2

class NavControllerHolder(val navController: c_2)
