package search

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class SearchModule
