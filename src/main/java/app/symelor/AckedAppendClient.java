package app.symelor;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * Synchronous client for the ackedAppend call. It writes one request, blocks for the reply and
 * checks the sequence id.
 */
public final class AckedAppendClient {
    public TBinaryProtocol inputProtocol;
    public TBinaryProtocol outputProtocol;
    public int seqId;


    public final int ackedAppend(ThriftNeloEvent logEvent) throws TException {
        {
            AckedAppendArgs args = new AckedAppendArgs();
            args.event = logEvent;

            // Each call takes the next sequence id, and the reply must carry the same id.
            int seqId = this.seqId + 1;

            this.seqId = seqId;
            {
                TBinaryProtocol oprot = this.outputProtocol;
                // The message is a call. With strict writes the header is version 1 combined
                // with the type in one word, then the name and sequence id; otherwise the name
                // comes first, then the type and sequence id.
                oprot.writeMessageBegin(new TMessage("ackedAppend", TMessageType.CALL, seqId));

                args.write(oprot);

                // Flushing sends the request before the reply is read.
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }

            AckedAppendResult result = new AckedAppendResult();
            {
                TBinaryProtocol iprot = this.inputProtocol;
                // message header: versioned (negative first word) or legacy name-first form;
                // a bad version throws TProtocolException
                TMessage msg = iprot.readMessageBegin();
                // An exception reply: field 1 holds its message, field 2 an integer type
                // that is read and dropped.
                if (msg.type == TMessageType.EXCEPTION) {
                    // exception reply: read its message and rethrow it
                    int unknownType = TApplicationException.UNKNOWN;
                    String message = null;
                    while (true) {
                        TField field = iprot.readFieldBegin();
                        byte fieldType = field.type;
                        if (fieldType == TType.STOP) {
                            // The stop field ends the exception struct. The collected message,
                            // possibly null, is thrown.
                            throw new TApplicationException(message);
                        }
                        short fieldId = field.id;
                        if (fieldId != 1) {
                            if (fieldId != 2) {
                                TProtocolUtil.skip(iprot, fieldType);
                                continue;
                            }
                            if (fieldType == TType.I32) {
                                iprot.readI32();
                                continue;
                            }
                            TProtocolUtil.skip(iprot, fieldType);
                            continue;
                        }
                        if (fieldType == TType.STRING) {
                            message = iprot.readString();
                            continue;
                        }
                        TProtocolUtil.skip(iprot, fieldType);
                    }
                } else if (msg.seqid != this.seqId) {
                    throw new TApplicationException("ackedAppend failed: out of sequence response");
                } else {
                    result.read(iprot);
                    if(result.hasSuccess()) {
                        return result.success;
                    }

                    // A reply without a success value is treated as a failure.
                    throw new TApplicationException("ackedAppend failed: unknown result");
                }
            }
        }
    }
}
