package bridge

/**
 * Held by GripLiveWebView, which only creates it; no member of it is called.
 */
class JsCallbackLogger
