package app.symelor;

import protocol.TBinaryProtocol;
import protocol.TField;
import protocol.TMessage;
import protocol.TProtocolException;
import protocol.TProtocolUtil;
import thrift.TApplicationException;
import thrift.TException;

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
            DiscoverItemModel args = new DiscoverItemModel();
            args.event = logEvent;

            // Each call takes the next sequence id, and the reply must carry the same id.
            int seqId = this.seqId + 1;

            this.seqId = seqId;
            {
                TBinaryProtocol oprot = this.outputProtocol;
                if (oprot.strictWrite_) {
                    // Strict header: version 1 combined with message type 1, a call, in one word,
                    // followed by the name and sequence id.
                    oprot.writeI32(-2147418111);
                    oprot.writeString("ackedAppend");
                    oprot.writeI32(seqId);
                } else {
                    oprot.writeString("ackedAppend");
                    // Non-strict header: name first, then message type 1 for a call.
                    oprot.writeByte((byte)1);
                    oprot.writeI32(seqId);
                }

                args.write(oprot);

                // Flushing sends the request before the reply is read.
                oprot.trans_.flush();
            }

            AbstractItemBinding result = new AbstractItemBinding();
            {
                TBinaryProtocol iprot = this.inputProtocol;
                // message header: versioned (negative first word) or legacy name-first form
                int header = iprot.readI32();
                TMessage msg;
                if (header < 0) {
                    // The upper 16 bits must match version 1, and the low byte holds the message
                    // type.
                    if ((~0xffff & header) != -2147418112) {
                        throw new TProtocolException("Bad version in readMessageBegin");
                    }
                    String name = iprot.readString();
                    int msgSeqId = iprot.readI32();
                    msg = new TMessage((byte) (header & 0xff), msgSeqId, name);
                } else {
                    if (iprot.strictRead_) {
                        throw new TProtocolException("Missing version in readMessageBegin, old client?");
                    }
                    // A non-negative first word is the length of the method name, as in the
                    // non-strict header.
                    String name = iprot.readStringBody(header);
                    byte type = iprot.readByte();
                    int msgSeqId = iprot.readI32();
                    msg = new TMessage(type, msgSeqId, name);
                }
                // Type 3 is an exception reply. Field 1 holds its message, field 2 an integer type
                // that is read and dropped.
                if (msg.type == 3) {
                    // exception reply: read its message and rethrow it
                    int unknownType = TApplicationException.UNKNOWN;
                    String message = null;
                    while (true) {
                        TField field = iprot.readFieldBegin();
                        byte fieldType = field.type;
                        if (fieldType == 0) {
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
                            if (fieldType == 8) {
                                iprot.readI32();
                                continue;
                            }
                            TProtocolUtil.skip(iprot, fieldType);
                            continue;
                        }
                        if (fieldType == 11) {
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
