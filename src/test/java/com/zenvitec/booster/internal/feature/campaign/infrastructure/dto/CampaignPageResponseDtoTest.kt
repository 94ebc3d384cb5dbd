/*
 * Parses campaign page JSON with Gson into CampaignPageResponseDto and maps it through
 * toSingleModel. It checks how an attendance page becomes the domain model, and that a page whose
 * details fail to map yields CampaignType.Unknown instead of an error.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.dto

import com.google.gson.Gson
import com.zenvitec.booster.internal.feature.campaign.domain.model.CalendarDate
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignType
import org.junit.Assert.assertEquals
import org.junit.Test

class CampaignPageResponseDtoTest {

    /**
     * Gson fills the DTO from the snake_case keys in the JSON.
     */
    private fun page(json: String): CampaignPageResponseDto = Gson().fromJson(json, CampaignPageResponseDto::class.java)

    @Test
    fun attendancePageMapsItsCalendarAndDropsTheLeadingSlashOfTheButtonUrl() {
        val dto = page(
            """{"page_type":"attendance_a_01","page_id":"p1","page_detail":{"toolbar_text":"T","first_title":"a",
            "second_title":"b","guide_message":"g","button_text":"Go","button_url":"/campaigns/1/attend",
            "button_enable":true,"status_message":"s","today":"2024-02-10","calendar_description":["x","y"],
            "attended_date":["2024-02-01","not a date"],"highlighted_date":[],"notice":["n"]}}"""
        )

        // blockingGet waits for the Single and returns the mapped details.
        val details = dto.toSingleModel().blockingGet()

        val component = (details.type as CampaignType.Attendance).component
        assertEquals("p1", details.id)
        // "/campaigns/1/attend" loses only its leading slash.
        assertEquals("campaigns/1/attend", component.actionUrl)
        val calendar = component.calendar!!
        assertEquals(2024, calendar.year)
        // Year and month are read from today, "2024-02-10", with the month 1-based: February is 2.
        assertEquals(2, calendar.month)
        // Without start_date the calendar starts on the first day of today's month.
        assertEquals(CalendarDate(2024, 2, 1), calendar.startDate)
        // An attended date that can't be read is dropped.
        assertEquals(listOf(CalendarDate(2024, 2, 1)), calendar.firstHighlightedDate)
    }

    @Test
    fun pageWhoseDetailsCantBeMappedFallsBackToUnknown() {
        // A stamp page without its stamp block fails in the mapper.
        val dto = page("""{"page_type":"stamp_a_01","page_id":"p2","page_detail":{}}""")

        // The mapping failure is turned into the Unknown type, and the Single still emits a value
        // rather than an error.
        assertEquals(CampaignType.Unknown, dto.toSingleModel().blockingGet().type)
    }
}
