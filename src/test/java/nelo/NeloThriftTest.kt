/*
 * Checks the Nelo logging path. ThriftConnector.toLogMessage turns a NeloEvent into a
 * ThriftNeloEvent, which is written and read back with TBinaryProtocol through a TMemoryBuffer.
 * AckedAppendClient is given hand-written replies in the same protocol to check how it reads a
 * result, a mismatched sequence id and an exception. The last tests cover LogQueue's size cap and
 * NeloEventSerializer's round trip.
 */
package nelo

import app.symelor.AckedAppendClient
import app.symelor.ThriftNeloEvent
import org.apache.thrift.TApplicationException
import org.apache.thrift.protocol.TBinaryProtocol
import org.apache.thrift.protocol.TField
import org.apache.thrift.protocol.TMessage
import org.apache.thrift.protocol.TStruct
import org.apache.thrift.transport.TMemoryBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.nio.ByteBuffer

class NeloThriftTest {

    /**
     * Reads only the bytes from position for remaining length, so a buffer that starts inside a
     * larger array still decodes to just its own text.
     */
    private fun text(buffer: ByteBuffer?): String? = buffer?.let { String(it.array(), it.position(), it.remaining()) }

    @Test
    fun eventRoundTripsThroughBinaryProtocol() {
        val event = NeloEvent().apply {
            projectName = "grip"
            projectVersion = "1.0"
            body = "boom"
            // A different byte in each position shows that the whole 64-bit time survives the
            // protocol.
            sendTime = 0x0102030405060708L
            fields["SessionID"] = "S1"
            fields["empty"] = ""
            fields[""] = "dropped"
        }
        val message = ThriftConnector.toLogMessage(event)
        val buffer = TMemoryBuffer(256)
        // Writing and reading share one buffer, so the read consumes exactly what was just
        // written.
        message.write(TBinaryProtocol(buffer))

        val decoded = ThriftNeloEvent()
        decoded.read(TBinaryProtocol(buffer))

        assertEquals("grip", decoded.projectName)
        // The event sets no host, logSource or logType, so these values come from toLogMessage.
        assertEquals("localhost", decoded.host)
        assertEquals("symelor-android", decoded.logSource)
        assertEquals("symelor-android", decoded.logType)
        assertEquals("boom", text(decoded.body))
        assertEquals(0x0102030405060708L, decoded.sendTime)
        // empty values go out as "-", empty keys are dropped
        assertEquals(setOf("SessionID", "empty"), decoded.fields.keys)
        assertEquals("S1", text(decoded.fields["SessionID"] as ByteBuffer))
        assertEquals("-", text(decoded.fields["empty"] as ByteBuffer))
        // Equality with the message shows that nothing is lost or added in the round trip.
        assertEquals(decoded, message)
    }

    @Test
    fun unsetSendTimeIsStampedOnTheEvent() {
        val event = NeloEvent()
        val before = System.currentTimeMillis()
        val message = ThriftConnector.toLogMessage(event)
        // toLogMessage writes the current time back onto the event as well as into the message. An
        // unset body goes out as Nelo Log.
        assertTrue(event.sendTime >= before)
        assertEquals(event.sendTime, message.sendTime)
        assertEquals("Nelo Log", text(message.body))
    }

    /**
     * Writes the message header with the given sequence id and type, then the body. It returns a
     * protocol reading the same buffer, so the client reads exactly these bytes.
     */
    private fun reply(seqId: Int, type: Byte, body: (TBinaryProtocol) -> Unit): TBinaryProtocol {
        val buffer = TMemoryBuffer(64)
        val out = TBinaryProtocol(buffer)
        out.writeMessageBegin(TMessage("ackedAppend", type, seqId))
        body(out)
        return TBinaryProtocol(buffer)
    }

    private fun client(input: TBinaryProtocol) = AckedAppendClient().apply {
        inputProtocol = input
        // Output goes to a separate buffer that is never read. The two booleans are
        // TBinaryProtocol's strict-read and strict-write flags.
        outputProtocol = TBinaryProtocol(TMemoryBuffer(256), false, true)
    }

    @Test
    fun ackedAppendReturnsTheServersResultCode() {
        // A Thrift client numbers its first call 1, so the reply must carry 1 to be accepted.
        val input = reply(1, 2) {
            it.writeStructBegin(TStruct("result"))
            // Field 0, named success, carries the integer 3 that ackedAppend returns.
            it.writeFieldBegin(TField("success", 8, 0))
            it.writeI32(3)
            it.writeFieldStop()
        }
        assertEquals(3, client(input).ackedAppend(ThriftConnector.toLogMessage(NeloEvent())))
    }

    @Test(expected = TApplicationException::class)
    fun replyWithAnotherSequenceIdFails() {
        // Sequence id 7 does not match the client's 1, so the client throws instead of returning a
        // result.
        val input = reply(7, 2) { it.writeFieldStop() }
        client(input).ackedAppend(ThriftConnector.toLogMessage(NeloEvent()))
    }

    @Test
    fun exceptionReplyIsRethrownWithItsMessage() {
        val input = reply(1, 3) {
            // Field 1 holds the text that the rethrown exception must carry as its message.
            it.writeFieldBegin(TField("message", 11, 1))
            it.writeString("denied")
            it.writeFieldStop()
        }
        try {
            client(input).ackedAppend(ThriftConnector.toLogMessage(NeloEvent()))
            throw AssertionError("no exception")
        } catch (e: TApplicationException) {
            assertEquals("denied", e.message)
        }
    }

    @Test
    fun fullQueueDropsTheOldestEvent() {
        // logs is set to an empty LinkedList before any put.
        val queue = LogQueue().apply { logs = java.util.LinkedList() }
        val first = NeloEvent().apply { body = "first" }
        queue.put(first)
        // first plus 1999 events fill the queue to 2000. Putting last then pushes out first, the
        // oldest.
        repeat(1999) { queue.put(NeloEvent()) }
        val last = NeloEvent().apply { body = "last" }
        queue.put(last)
        assertEquals(2000, queue.size())
        assertTrue(queue.logs.none { it === first })
        assertTrue(queue.logs.last === last)
    }

    @Test
    fun storedEventRoundTripsThroughTheSerializer() {
        val event = NeloEvent().apply { body = "b"; fields["k"] = "v" }
        val copy = util.NeloEventSerializer.deserialize(util.NeloEventSerializer.serialize(event).toByteArray())
        assertEquals("b", copy.body)
        assertEquals("v", copy.fields["k"])
        // host was never set, and the copy keeps it null.
        assertNull(copy.host)
    }
}
