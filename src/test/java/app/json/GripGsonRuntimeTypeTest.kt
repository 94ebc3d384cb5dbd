/*
 * Checks that the app's Gson picks a `CardEntryResponse` subtype from the JSON `viewType` field,
 * and that unknown or missing types fall back to the single unknown entry.
 */
package app.json

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import show.grip.data.api.responses.CardEntryResponse
import show.grip.data.api.responses.CardEntryTextResponse
import show.grip.data.api.responses.CardEntryUnknownResponse

class GripGsonRuntimeTypeTest {

    @Test
    fun listedViewTypePicksItsSubtype() {
        // `viewType` is sent as the string "2" here, and it still selects the text subtype.
        val entry = GripGson.gson.fromJson("""{"viewType":"2","text":"hi"}""", CardEntryResponse::class.java)
        assertEquals(CardEntryTextResponse("hi"), entry)
    }

    @Test
    fun unlistedOrMissingViewTypeFallsBackToUnknownEntry() {
        // `assertSame` is used because the fallback is one shared object, so identity and not
        // equality is checked. The second call has no `viewType` field at all.
        assertSame(
            CardEntryUnknownResponse,
            GripGson.gson.fromJson("""{"viewType":"9999"}""", CardEntryResponse::class.java)
        )
        assertSame(
            CardEntryUnknownResponse,
            GripGson.gson.fromJson("""{"text":"no type"}""", CardEntryResponse::class.java)
        )
    }
}
