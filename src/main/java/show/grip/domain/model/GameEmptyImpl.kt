/*
 * An implementation of Game.ViewBindingFinder that declares no members of its own.
 */
package show.grip.domain.model

class GameEmptyImpl : Game.ViewBindingFinder
