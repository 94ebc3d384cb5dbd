/*
 * Checks that `CsvLineParser` turns a "region,zone,offset" line into a `TimeZoneResource` and
 * throws when a field is missing.
 */
package app.locale2

import app.timezone.TimeZoneResource
import org.junit.Assert.assertEquals
import org.junit.Test

class CsvLineParserTest {

    @Test
    fun parsesRegionTimeZoneAndOffset() {
        assertEquals(TimeZoneResource("KR", "Asia/Seoul", 540), CsvLineParser()("KR,Asia/Seoul,540"))
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun tooFewFieldsThrow() {
        // With only two fields, reading the third one goes out of bounds.
        CsvLineParser()("KR,Asia/Seoul")
    }
}
