package app.symelor;

import metadata.FieldMetaData;
import protocol.TBinaryProtocol;
import protocol.TField;
import protocol.TProtocolUtil;
import app.symelor.SchemeFactory;
import app.symelor.StandardScheme;
import thrift.TBase;
import thrift.TBaseHelper;
import thrift.TException;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Thrift struct for one log event, with field ids 1 to 8. Strings, body and fields are optional
 * and null means absent. sendTime is always written, and setFlags bit 0 records whether it was
 * read.
 */
public final class ThriftNeloEvent implements TBase, Serializable, Cloneable{

    /**
     * Type codes used below: 11 is string or binary, 10 is a 64-bit integer, 13 is a map, and 0
     * ends a struct.
     */
    public static final TField projectNameField = new TField("projectName", (byte)11, (short)1);
    public static final TField projectVersionField = new TField("projectVersion", (byte)11, (short)2);
    public static final TField logTypeField = new TField("logType", (byte)11, (short)3);
    public static final TField logSourceField = new TField("logSource", (byte)11, (short)4);
    public static final TField bodyField = new TField("body", (byte)11, (short)5);
    public static final TField sendTimeField = new TField("sendTime", (byte)10, (short)6);
    public static final TField hostField = new TField("host", (byte)11, (short)7);
    public static final TField fieldsField = new TField("fields", (byte)13, (short)8);
    public static final HashMap schemeFactories;
    public static final Map<Field, FieldMetaData> metaDataMap;

    public String projectName;
    public String projectVersion;
    public String logType;
    public String logSource;
    public ByteBuffer body;
    public long sendTime;
    public String host;
    public HashMap fields;
    /**
     * Bit 0 is set only when read() decodes a sendTime field. compareTo uses it, but equals does
     * not.
     */
    public byte setFlags = 0;


    public enum Field implements Serializable {
        PROJECT_NAME("projectName"),
        PROJECT_VERSION("projectVersion"),
        LOG_TYPE("logType"),
        LOG_SOURCE("logSource"),
        BODY("body"),
        SEND_TIME("sendTime"),
        HOST("host"),
        FIELDS("fields");

        /**
         * Lookup from wire field name to enum constant. It is filled once when the class loads.
         */
        public static final HashMap<String,Field> byName = new HashMap<String, Field>();
        static {
            for(Field field : EnumSet.allOf(Field.class)) {
                byName.put(field.fieldName, field);
            }
        }

        public final String fieldName;

        Field(String fieldName) {
            this.fieldName = fieldName;
        }
    }

    /**
     * Reads and writes the struct in binary protocol field order, without a field header for each
     * map entry.
     */
    public static final class EventScheme extends StandardScheme<ThriftNeloEvent> implements Serializable {

        @Override
        public final void read(TBinaryProtocol input, TBase struct) throws TException {
            ThriftNeloEvent thriftNeloEvent = (ThriftNeloEvent) struct;
            while(true) {
                TField readField = input.readFieldBegin();
                // A stop field of type 0 ends the struct. Fields the struct does not set keep
                // their current values.
                if ( readField.type == 0 ) break;
                // A known id with an unexpected type is skipped, not rejected, so the rest of the
                // struct can still be read.
                switch ( readField.id ) {
                    case 1:    // projectName
                        if ( readField.type == 11 ) {
                            thriftNeloEvent.projectName = input.readString();
                        } else { TProtocolUtil.skip(input, readField.type); }
                        continue;
                    case 2:    // projectVersion
                        if ( readField.type == 11 ) {
                            thriftNeloEvent.projectVersion = input.readString();
                        }else{TProtocolUtil.skip(input, readField.type); }
                        continue;
                    case 3:    // logType
                        if ( readField.type == 11 ) {
                            thriftNeloEvent.logType = input.readString();
                        }else{TProtocolUtil.skip(input, readField.type); }
                        continue;
                    case 4:    // logSource
                        if ( readField.type == 11 ) {
                            thriftNeloEvent.logSource = input.readString();
                        }else{TProtocolUtil.skip(input, readField.type); }
                        continue;
                    case 5:    // body
                        if ( readField.type == 11 ) {
                            thriftNeloEvent.body = input.readBinary();
                        } else{TProtocolUtil.skip(input, readField.type); }
                        continue;
                    case 6:    // sendTime
                        if ( readField.type == 10 ) {
                            thriftNeloEvent.sendTime = input.readI64();
                            // Marks sendTime as present so compareTo can tell a decoded zero from
                            // an unset value.
                            thriftNeloEvent.setFlags |= 1;
                        }else{TProtocolUtil.skip(input, readField.type);}
                        continue;
                    case 7:    // host
                        if ( readField.type == 11 ) {
                            thriftNeloEvent.host = input.readString();
                        }else{TProtocolUtil.skip(input, readField.type);}
                        continue;
                    case 8:    // fields
                        // The key and value type bytes are read and ignored, and every entry is
                        // decoded as a string key with a binary value.
                        if ( readField.type == 13 ) {
                            // map header: key type, value type, size
                            input.readByte();
                            input.readByte();
                            {
                                int size = input.readI32();
                                // Capacity is twice the entry count. A negative size from the
                                // stream makes this constructor throw.
                                thriftNeloEvent.fields = new HashMap(2 * size);
                                for ( int index = 0; index < size; index++ )
                                {
                                    String key = input.readString();
                                    ByteBuffer value = input.readBinary();
                                    // A repeated key keeps the last value read.
                                    thriftNeloEvent.fields.put( key,  value);
                                }
                            }
                        } else{TProtocolUtil.skip(input, readField.type);}
                        continue;
                    // Unknown field ids are skipped, so senders with newer fields can still be
                    // read.
                    default:
                        TProtocolUtil.skip(input, readField.type);
                        continue;
                }
            }
            thriftNeloEvent.getClass();
        }

        @Override
        public final void write(TBinaryProtocol input, TBase struct) throws TException {
            ThriftNeloEvent thriftNeloEvent = (ThriftNeloEvent) struct;
            thriftNeloEvent.getClass();
            input.getClass();
            if ( thriftNeloEvent.projectName != null ) {
                input.writeFieldBegin( thriftNeloEvent.projectNameField );
                input.writeString( thriftNeloEvent.projectName );
            }

            if ( thriftNeloEvent.projectVersion != null ) {
                input.writeFieldBegin( thriftNeloEvent.projectVersionField );
                input.writeString( thriftNeloEvent.projectVersion );
            }

            if ( thriftNeloEvent.logType != null ) {
                input.writeFieldBegin( thriftNeloEvent.logTypeField );
                input.writeString( thriftNeloEvent.logType );
            }

            // Both tests check for null, so logSource is written only when it is non-null.
            if ( thriftNeloEvent.logSource != null && thriftNeloEvent.hasLogSource()) {
                input.writeFieldBegin( thriftNeloEvent.logSourceField );
                input.writeString( thriftNeloEvent.logSource );
            }

            if ( thriftNeloEvent.body != null ) {
                input.writeFieldBegin( thriftNeloEvent.bodyField );
                ByteBuffer body = thriftNeloEvent.body;
                // Only the bytes between position and limit are written, and the buffer position
                // is left unchanged. For position 2 and limit 10, 8 bytes follow a length of 8.
                int length = body.limit() - body.position();
                input.writeI32( length );
                // Reads the backing array directly, so the buffer must be array-backed.
                input.trans_.write( body.array(), body.arrayOffset() + body.position(), length );
            }

            // sendTime is written even when it was never set, so a default-constructed event sends
            // 0.
            input.writeFieldBegin( thriftNeloEvent.sendTimeField );
            // sendTime as a big-endian 64-bit value
            long sendTime = thriftNeloEvent.sendTime;
            // Uses the protocol's shared scratch buffer, so one protocol must not be written from
            // two threads at once.
            byte[] buffer = input.i64out;
            // Most significant byte first. For example, 0x0102030405060708 is written as 01 02 03
            // 04 05 06 07 08.
            buffer[0] = (byte) (int) (sendTime >> 56 & 0xffL);
            buffer[1] = (byte) (int) (sendTime >> 48 & 0xffL);
            buffer[2] = (byte) (int) (sendTime >> 40 & 0xffL);
            buffer[3] = (byte) (int) (sendTime >> 32 & 0xffL);
            buffer[4] = (byte) (int) (sendTime >> 24 & 0xffL);
            buffer[5] = (byte) (int) (sendTime >> 16 & 0xffL);
            buffer[6] = (byte) (int) (sendTime >> 8 & 0xffL);
            buffer[7] = (byte) (int) (sendTime & 0xffL);
            input.trans_.write( buffer, 0, 8 );

            if ( thriftNeloEvent.host != null ) {
                input.writeFieldBegin( thriftNeloEvent.hostField );
                input.writeString( thriftNeloEvent.host );
            }

            if( thriftNeloEvent.fields != null) {
                input.writeFieldBegin( thriftNeloEvent.fieldsField );
                {
                    int size = thriftNeloEvent.fields.size();
                    // Both the key and value types are declared as type 11, which matches what
                    // read() expects.
                    input.writeByte((byte)11);
                    input.writeByte((byte)11);
                    input.writeI32(size);

                    Iterator entries = thriftNeloEvent.fields.entrySet().iterator();
                    while ( entries.hasNext() )
                    {
                        Map.Entry entry = (Map.Entry) entries.next();
                        // Entries are written in the map's iteration order. Every key must be a
                        // String and every value an array-backed ByteBuffer, or the casts fail.
                        input.writeString((String)entry.getKey());
                        ByteBuffer value = (ByteBuffer) entry.getValue();
                        int length = value.limit() - value.position();
                        input.writeI32(length);
                        input.trans_.write(value.array(), value.arrayOffset() + value.position(), length);
                    }
                }
            }

            // Stop byte that closes the struct and ends the read loop on the other side.
            input.writeByte( (byte)0 );
        }
    }


    /**
     * Registers the one scheme factory and records metadata for each field in the shared registry.
     */
    static
    {
        schemeFactories = new HashMap();
        schemeFactories.put(StandardScheme.class, new EventSchemeFactory());
        EnumMap<Field, FieldMetaData> map = new EnumMap<>(Field.class);
        map.put(Field.PROJECT_NAME, new FieldMetaData());
        map.put(Field.PROJECT_VERSION, new FieldMetaData());
        map.put(Field.LOG_TYPE, new FieldMetaData());
        map.put(Field.LOG_SOURCE, new FieldMetaData());
        map.put(Field.BODY, new FieldMetaData());
        map.put(Field.SEND_TIME, new FieldMetaData());
        map.put(Field.HOST, new FieldMetaData());
        map.put(Field.FIELDS, new FieldMetaData());
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.structMap.put(ThriftNeloEvent.class, metaDataMap);
    }

    public ThriftNeloEvent()
    {
        Field field = Field.PROJECT_NAME;
    }

    public final boolean hasLogSource()
    {
        return this.logSource != null;
    }

    /**
     * Any non-ThriftNeloEvent argument, including null, is unequal.
     */
    @Override
    public final boolean equals(Object that)
    {
        if ( that == null )
            return false;
        if (that instanceof ThriftNeloEvent)
            return deepEquals( (ThriftNeloEvent) that);
        return false;
    }

    /**
     * Compares field by field. A null and a non-null field differ. ByteBuffer equality looks only
     * at the remaining bytes.
     */
    public final boolean deepEquals(ThriftNeloEvent that)
    {
        if (that == null)
            return false;

        boolean err = false;
        boolean this_present_projectName = true && this.projectName != null;
        boolean that_present_projectName = true && that.projectName != null;
        if (this_present_projectName || that_present_projectName)
        {
            if (this_present_projectName && that_present_projectName) {
                if (!this.projectName.equals(that.projectName))
                    return err;
            } else {
                return err;
            }
        }

        err = false;
        boolean this_present_projectVersion = true && this.projectVersion != null;
        boolean that_present_projectVersion = true && that.projectVersion != null;
        if (this_present_projectVersion || that_present_projectVersion) {
            if (this_present_projectVersion && that_present_projectVersion)
            {
                if ( !this.projectVersion.equals( that.projectVersion ) )
                    return err;
            }
            else
                return err;

        }

        err = false;
        boolean this_present_logType = true && this.logType != null;
        boolean that_present_logType = true && that.logType != null;
        if (this_present_logType || that_present_logType) {
            if (this_present_logType && that_present_logType)
            {
                if ( !this.logType.equals( that.logType ) )
                    return err;

            }
            else
                return err;

        }

        err = false;
        boolean this_present_logSource = true && this.hasLogSource();
        boolean that_present_logSource = true && that.hasLogSource();
        if (this_present_logSource || that_present_logSource) {
            if (this_present_logSource && that_present_logSource)
            {
                if ( !this.logSource.equals( that.logSource ) )
                    return err;

            }
            else
                return err;

        }

        err = false;
        boolean this_present_body = true && this.body != null;
        boolean that_present_body = true && that.body != null;
        if (this_present_body || that_present_body) {
            if (this_present_body && that_present_body)
            {
                if ( !this.body.equals( that.body ) )
                    return err;

            }
            else
                return err;

        }

        err = false;
        // sendTime is compared by value alone. The setFlags bit is not considered, so an unset 0
        // equals a decoded 0.
        err = this.sendTime == that.sendTime;
        if (!err)
            return false;

        err = false;
        boolean this_present_host = true && this.host != null;
        boolean that_present_host = true && that.host != null;
        if (this_present_host || that_present_host) {
            if (this_present_host && that_present_host)
            {
                if ( !this.host.equals( that.host ) )
                    return err;

            }
            else
                return err;

        }

        err = false;
        boolean this_present_fields = true && this.fields != null;
        boolean that_present_fields = true && that.fields != null;
        if (this_present_fields || that_present_fields) {
            if (this_present_fields && that_present_fields)
            {
                if ( !this.fields.equals( that.fields ) )
                    return err;
            }
            else
                return err;
        }

        err = true;
        return err;
    }

    public static final class EventSchemeFactory implements SchemeFactory, Serializable {

        @Override
        public final StandardScheme getScheme() {
            return new EventScheme();
        }
    }

    public final void read(TBinaryProtocol input) throws TException {
        ((SchemeFactory)schemeFactories.get(StandardScheme.class)).getScheme().read(input, this);
    }

    public final void write(TBinaryProtocol output) throws TException {
        ((SchemeFactory)schemeFactories.get(StandardScheme.class)).getScheme().write(output, this);
    }

    /**
     * Orders events by presence first and then by value, field by field. A missing field sorts
     * before a present one. The argument must be a ThriftNeloEvent, or the cast throws.
     */
    @Override
    public final int compareTo(Object o) {
        ThriftNeloEvent other = (ThriftNeloEvent)o;

        int lastComparison;
        if (!this.getClass().equals(other.getClass())) {
            // Both operands of this comparison are this class's name, so it returns 0.
            return this.getClass().getName().compareTo(this.getClass().getName());
        } else {
            lastComparison = Boolean.valueOf(this.projectName != null).compareTo(Boolean.valueOf(other.projectName != null));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.projectName != null) {
                    lastComparison = this.projectName.compareTo(other.projectName );
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }
                lastComparison = Boolean.valueOf(this.projectVersion != null).compareTo(Boolean.valueOf(other.projectVersion != null));
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.projectVersion != null) {
                        lastComparison = this.projectVersion.compareTo(other.projectVersion);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.logType != null).compareTo(Boolean.valueOf(other.logType != null));
                    if(lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if(this.logType != null) {
                            lastComparison = this.logType.compareTo(other.logType);
                            if(lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.hasLogSource()).compareTo(Boolean.valueOf(other.hasLogSource()));
                        if(lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if(this.hasLogSource()) {
                                lastComparison = this.logSource.compareTo(other.logSource);
                                if(lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.body != null).compareTo(Boolean.valueOf(other.body != null));
                            if(lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if(this.body != null) {
                                    lastComparison = this.body.compareTo(other.body);
                                    if(lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }


                                // Here sendTime is ordered by the setFlags bit, unlike equals.
                                lastComparison = Boolean.valueOf((this.setFlags & 1) != 0).compareTo(Boolean.valueOf((other.setFlags & 1) != 0));
                                if(lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if((this.setFlags & 1) != 0) {
                                        lastComparison = this.sendTime < other.sendTime ? -1 : (this.sendTime > other.sendTime ? 1 : 0);
                                        if(lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.host != null).compareTo(Boolean.valueOf(other.host != null));
                                    if(lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if(this.host != null) {
                                            lastComparison = this.host.compareTo(other.host);
                                            if(lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        lastComparison = Boolean.valueOf(this.fields != null).compareTo(Boolean.valueOf(other.fields != null));
                                        if(lastComparison != 0) {
                                            return lastComparison;
                                        } else {
                                            if(this.fields != null) {
                                                // The helper compares the fields maps by their
                                                // contents.
                                                lastComparison = TBaseHelper.compareTo(this.fields, other.fields);
                                                if(lastComparison != 0) {
                                                    return lastComparison;
                                                }
                                            }

                                            return 0;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A constant hash keeps equal objects' hashes equal, but every event falls in the same bucket.
     */
    @Override public final int hashCode() { return 0; }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer( "ThriftNeloEvent(\n" );
        sb.append( "  projectName:" );
        if ( this.projectName == null )
        {
            sb.append("null");
        }
        else
            sb.append( this.projectName );
        sb.append( ",\n" );
        sb.append( "  projectVersion:" );
        if ( this.projectVersion == null )
        {
            sb.append("null");
        }
        else
            sb.append( this.projectVersion );
        sb.append( ",\n" );
        sb.append( "  logType:" );
        if ( this.logType == null )
        {
            sb.append("null");
        }
        else
            sb.append( this.logType );
        // logSource is listed only when it is non-null, while the other fields print "null".
        if(null != this.logSource && this.hasLogSource())
        {
            sb.append( ",\n" );
            sb.append( "  logSource:" );
            if ( this.logSource == null )
            {
                sb.append("null");
            }
            else
                sb.append( this.logSource );
        }

        sb.append( ",\n" );
        sb.append( "  body:" );
        if ( this.body == null )
        {
            sb.append("null");
        }
        else {
            byte[] buf = this.body.array();
            int off = this.body.arrayOffset();
            int pos = off + this.body.position();
            int end = off + this.body.limit();
            int cap = end - pos;
            // At most 128 bytes are shown as uppercase hex, and "..." is added when more remain.
            // For 200 remaining bytes, 128 are printed and then "...".
            if (cap > 128) cap = 128;
            for (int i = pos; i < pos + cap; i++) {
                if (i > pos) sb.append(" ");
                // OR-ing 0x100 always yields three hex digits, so dropping the first digit leaves
                // two. For example, byte -1 becomes "1ff", which prints as "FF".
                sb.append(Integer.toHexString((buf[i] | 0x100) & 0x1ff).toUpperCase().substring(1));
            }
            if (end != pos + cap) {
                sb.append("...");
            }
        }
        sb.append( ",\n" );
        sb.append( "  sendTime:" );
        sb.append( this.sendTime );
        sb.append( ",\n" );
        sb.append( "  host:" );
        if ( this.host == null )
        {
            sb.append("null");
        }
        else {
            sb.append( this.host );
        }
        sb.append( ",\n" );
        sb.append( "  fields:" );
        if ( this.fields == null )
        {
            sb.append("null");
        }
        else {
            sb.append("\n");
            Iterator iter = this.fields.keySet().iterator();
            while(iter.hasNext()){
                String key = (String)iter.next();
                sb.append("Key : "+key);
                ByteBuffer value = (ByteBuffer)this.fields.get(key);
                String valueString = "";
                if(null != value){
                    byte[] buf = value.array();
                    // The first 100 bytes of the whole backing array are decoded with the platform
                    // charset, ignoring position and limit.
                    valueString = null != buf ?( (buf.length > 100)? new String(Arrays.copyOfRange(buf, 0, 100)) : new String(value.array()) ) : "";
                }
                sb.append(" / Value : "+valueString);
                sb.append("\n");
            }
        }
        sb.append( "\n)" );
        return sb.toString();
    }
}
