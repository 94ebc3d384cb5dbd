package app.marker

/** A subscription a view keeps under a tag, disposed when it is replaced. */
typealias SubscriptionHandle = io.reactivex.rxjava3.disposables.Disposable
