/*
 * Holds a GarteToViewModel reference and adds no behavior of its own.
 */
package timemachine.actions

import show.grip.presentation.garteto.viewmodel.GarteToViewModel

class ViewModelHolder(val viewModel: GarteToViewModel)
