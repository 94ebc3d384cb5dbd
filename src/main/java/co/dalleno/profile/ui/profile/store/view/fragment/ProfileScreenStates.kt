package co.dalleno.profile.ui.profile.store.view.fragment

/*
 * The profile fragment's screen-state holders, each created once in one of its lazies. None of
 * them carries a value yet: the fragment reads none, and the screen keeps its own state.
 */

class ProfileHeaderState

class ProfileBannerState

class ProfileTabsState

class ProfileScrollState

class ProfilePagerState

class ProfileMenuState

class ProfileDialogState
