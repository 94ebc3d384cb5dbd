package app.symelor;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;

/**
 * Reply of the ackedAppend call: the result code as field 0.
 */
public final class AckedAppendResult {
    public int success;
    public boolean successSet;

    public final boolean hasSuccess() {
        return successSet;
    }

    public final void read(TProtocol iprot) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField field = iprot.readFieldBegin();
            if (field.type == TType.STOP) break;
            // Field 0, an i32, is the result; anything else is skipped.
            if (field.id == 0 && field.type == TType.I32) {
                success = iprot.readI32();
                successSet = true;
            } else {
                TProtocolUtil.skip(iprot, field.type);
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();
    }
}
