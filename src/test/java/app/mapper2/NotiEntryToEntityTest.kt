/*
 * Checks NotiEntryToEntity, which turns a notice response and a Long order into a NotiEntryEntity.
 * The unknown response keeps the order, gets the UNKNOWN type and an empty text1. Type 1 fills
 * text1, text2, scheme and only the first image. Type 2 fills only the second image. An Int order
 * throws ClassCastException.
 */
package app.mapper2

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import show.grip.data.api.responses.NotiEntryType1Response
import show.grip.data.api.responses.NotiEntryType2Response
import show.grip.data.api.responses.NotiEntryUnknownResponse
import show.grip.data.api.responses.NotiImageResponse
import show.grip.data.database.entities.NotiEntryEntity
import show.grip.domain.model.NotiType

class NotiEntryToEntityTest {

    private val mapper = NotiEntryToEntity()

    @Test
    fun unknownTypeKeepsCommonFieldsWithAnEmptyText() {
        // NotiEntryUnknownResponse is an object and is passed without a constructor call.
        // convert's result is cast to NotiEntryEntity to reach its fields.
        val entity = mapper.convert(3L, NotiEntryUnknownResponse) as NotiEntryEntity
        assertEquals(3L, entity.entryId)
        assertEquals(NotiType.UNKNOWN, entity.notiType)
        assertEquals("", entity.text1)
        assertNull(entity.text2)
        assertNull(entity.image1)
    }

    @Test
    fun typeOneFillsOneImageAndNoSecond() {
        val response = NotiEntryType1Response("hi", "there", "grip://live", NotiImageResponse("https://img/1", "grip://a"))
        val entity = mapper.convert(0L, response) as NotiEntryEntity
        assertEquals("hi", entity.text1)
        assertEquals("there", entity.text2)
        assertEquals("grip://live", entity.scheme)
        assertEquals("https://img/1", entity.image1?.url)
        assertNull(entity.image2)
    }

    @Test
    fun typeTwoCarriesTheSecondImageAndMissingImagesStayNull() {
        // The only image here is the last argument, so the entity gets it as image2 while image1
        // stays null.
        val response = NotiEntryType2Response("a", null, null, null, NotiImageResponse("https://img/2"))
        val entity = mapper.convert(1L, response) as NotiEntryEntity
        assertNull(entity.image1)
        assertEquals("https://img/2", entity.image2?.url)
    }

    @Test(expected = ClassCastException::class)
    fun theOrderMustBeALong() {
        mapper.convert(1, NotiEntryUnknownResponse)
    }
}
