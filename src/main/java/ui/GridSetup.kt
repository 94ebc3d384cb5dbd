package ui

import app.ui.binding.SwipeListBinding2
import app.ui.contract.GridListSetup

/**
 * Sets up the card grid (item bindings, span sizes and spacing) on this list binding.
 */
fun SwipeListBinding2.setupGrid() = GridListSetup.setup(this)
