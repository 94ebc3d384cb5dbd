package app.notification.permission

/** The outcome of NotificationPermissionRequester.request. */
enum class RequestResult {
    AlreadyGranted,
    NotRequired,
    Granted,
    Denied,
}
