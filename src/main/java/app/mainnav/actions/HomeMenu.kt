package app.mainnav.actions

/**
 * A home menu selection, the value type of `MainNavViewModel.resultRelay`. No caller reads a member
 * of it yet, so it carries none.
 */
class HomeMenu
