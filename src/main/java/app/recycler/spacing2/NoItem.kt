package app.recycler.spacing2

/**
 * The class ItemSpaceResolver gives a position with no item (before the first or after the last
 * item, or one the adapter never bound). No item is ever of this class.
 */
class NoItem private constructor()
