package app.symelor;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

/**
 * Arguments of the ackedAppend call: the one event, sent as struct field 1.
 */
public final class AckedAppendArgs {
    public static final TStruct STRUCT = new TStruct("ackedAppend_args");
    public static final TField EVENT_FIELD = new TField("event", TType.STRUCT, (short) 1);

    public ThriftNeloEvent event;

    public final void write(TProtocol oprot) throws TException {
        oprot.writeStructBegin(STRUCT);
        // A null event is left out, which leaves an empty argument struct.
        if (event != null) {
            oprot.writeFieldBegin(EVENT_FIELD);
            event.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }
}
