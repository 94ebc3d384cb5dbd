package work

/**
 * Module of the app graph; AppComponent makes its bindings.
 */
class WorkModule
