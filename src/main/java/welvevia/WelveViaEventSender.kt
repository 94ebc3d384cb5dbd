package welvevia

import com.zenvitec.booster.external.WelveVia

object WelveViaEventSender {
    /**
     * Drops the event silently when the SDK instance cannot be obtained.
     */
    fun sendEvent(eventName: String, eventValues: Map<String, Any>) {
        WelveVia.getBoosterOrNull()?.sendEvent(eventName, eventValues)
    }

    /**
     * Sends an event without values; dropped like the other when the SDK instance is missing.
     */
    fun sendEvent(eventName: String) {
        WelveVia.getBoosterOrNull()?.sendEvent(eventName)
    }
}
