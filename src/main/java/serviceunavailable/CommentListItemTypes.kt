package serviceunavailable

/**
 * The service-unavailable screen's injector: the fragment component `Hilt_ServiceUnavailableFragment`
 * checks for on attach (the fragment has nothing injected).
 */
interface CommentListItemTypes
