package map

import show.grip.domain.model.MapParam

/** A request to open the map at a place. */
data class MapEvent(val param: MapParam)
