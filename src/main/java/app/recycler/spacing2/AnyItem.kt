package app.recycler.spacing2

/**
 * Wildcard item class for ItemSpaceResolver's pairs: AnyItem on one side of a pair matches every
 * item class there. No item is ever of this class.
 */
class AnyItem private constructor()
