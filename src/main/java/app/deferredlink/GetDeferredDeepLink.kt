package app.deferredlink

/**
 * The deferred deep link of an install (a link opened before the app was installed), handed to the
 * scheme view models. They call none of its members yet; the lookups it makes for the launch
 * screen wait on the landing use cases the build lacks (see the README).
 */
class GetDeferredDeepLink
