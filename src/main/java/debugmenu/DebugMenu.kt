package debugmenu

/**
 * The debug menu handed to the debug tools; release builds use it only as an injected dependency.
 */
interface DebugMenu
