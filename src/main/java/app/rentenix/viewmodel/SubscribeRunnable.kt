/*
 * Sends a request for one URL through the owner's repository when run. It ties the result to the
 * owner's disposables and records when the request went out.
 */
package app.rentenix.viewmodel

import functional.adapters.CallbackAdapter

/**
 * The observer is added to owner.disposables so it is handled with the owner's other
 * subscriptions. lastRequestTime is stamped right after subscribing, so it marks when the call
 * started rather than when it finished.
 */
class SubscribeRunnable(val owner: CampaignViewModel, val url: String) : io.reactivex.rxjava3.functions.Action { override fun run() { val kVar = owner; val completable = kVar.repository.send(url); val onComplete = BooleanHashHelper(); val onError = EventStore(kVar, 0); val observer = Ty.i_2(CallbackAdapter(27, onError), onComplete); completable.a(observer); jz.a_2.a(observer, kVar.disposables); kVar.lastRequestTime = System.currentTimeMillis() } }
