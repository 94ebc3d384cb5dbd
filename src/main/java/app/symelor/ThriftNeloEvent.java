/*
 * Holds one log event as a Thrift struct with eight numbered fields and converts it to and from a
 * Thrift protocol. read and write look up the StandardScheme factory in schemeFactories, get a new
 * EventScheme and let it walk the fields in id order, so the static block must fill that map
 * before either call. Presence is tracked per field: reference fields count as set when non-null,
 * while sendTime, a primitive, uses bit 1 of setFlags. isSet, compareTo and deepCopy follow these
 * presence rules field by field in id order, and equals does the same for every field except
 * sendTime.
 */
package app.symelor;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;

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
 * Implements TBase with Field as its id type, so generic Thrift helpers can address each value
 * through a Field constant.
 */
public final class ThriftNeloEvent implements TBase<ThriftNeloEvent, ThriftNeloEvent.Field>, Serializable, Cloneable{

    /**
     * Wire headers used when writing: each pairs a field name with its Thrift type and id, and the
     * ids 1 to 8 must match both the Field enum and the case labels in EventScheme.read.
     */
    public static final TField projectNameField = new TField("projectName", TType.STRING, (short)1);
    public static final TField projectVersionField = new TField("projectVersion", TType.STRING, (short)2);
    public static final TField logTypeField = new TField("logType", TType.STRING, (short)3);
    public static final TField logSourceField = new TField("logSource", TType.STRING, (short)4);
    public static final TField bodyField = new TField("body", TType.STRING, (short)5);
    public static final TField sendTimeField = new TField("sendTime", TType.I64, (short)6);
    public static final TField hostField = new TField("host", TType.STRING, (short)7);
    public static final TField fieldsField = new TField("fields", TType.MAP, (short)8);
    /**
     * Maps a scheme class to its factory; only StandardScheme.class is registered, by the static
     * block, and read and write call getScheme on the lookup result, so a missing entry ends in a
     * NullPointerException.
     */
    public static final HashMap schemeFactories;
    /**
     * Read-only per-field metadata keyed by Field, built in the static block and registered with
     * FieldMetaData for this class.
     */
    public static final Map<Field, FieldMetaData> metaDataMap;

    public String projectName;
    public String projectVersion;
    public String logType;
    public String logSource;
    /**
     * Equality, comparison and printing all use the bytes between position and limit, so moving
     * the buffer's position changes what those methods see.
     */
    public ByteBuffer body;
    public long sendTime;
    public String host;
    /**
     * Keys are expected to be Strings and values ByteBuffers; write and toString cast entries to
     * those types, so other types fail there with ClassCastException.
     */
    public HashMap fields;
    /**
     * Presence bits for primitives: bit 1 marks sendTime as set. read and setFieldValue raise it,
     * clear resets it, deepCopy copies it, and isSet and compareTo check it.
     */
    public byte setFlags = 0;


    /**
     * Each constant pairs a Thrift id with its name; the ids must stay in step with the TField
     * constants and the read switch.
     */
    public enum Field implements TFieldIdEnum, Serializable {
        PROJECT_NAME((short)1, "projectName"),
        PROJECT_VERSION((short)2, "projectVersion"),
        LOG_TYPE((short)3, "logType"),
        LOG_SOURCE((short)4, "logSource"),
        BODY((short)5, "body"),
        SEND_TIME((short)6, "sendTime"),
        HOST((short)7, "host"),
        FIELDS((short)8, "fields");

        /**
         * Filled once when the enum class initializes; for example byName.get("host") yields HOST,
         * and an unknown name yields null.
         */
        public static final HashMap<String,Field> byName = new HashMap<String, Field>();
        static {
            for(Field field : EnumSet.allOf(Field.class)) {
                byName.put(field.fieldName, field);
            }
        }

        /**
         * Numeric id as written on the wire; fieldForId matches on it.
         */
        public final short thriftId;
        public final String fieldName;

        Field(short thriftId, String fieldName) {
            this.thriftId = thriftId;
            this.fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return thriftId;
        }

        @Override
        public String getFieldName() {
            return fieldName;
        }
    }

    /**
     * Does the actual field-by-field encoding and holds no state, so a new instance per call
     * behaves the same as a shared one.
     */
    public static final class EventScheme extends StandardScheme<ThriftNeloEvent> implements Serializable {

        /**
         * Fills struct in place until a STOP field arrives. Fields are matched by id, not by
         * position; a known id with an unexpected type, or an unknown id, is skipped with
         * TProtocolUtil.skip so the remaining fields can still be read. Fields absent from the
         * input keep whatever values struct already had.
         */
        @Override
        public final void read(TProtocol input, ThriftNeloEvent struct) throws TException {
            ThriftNeloEvent thriftNeloEvent = struct;
            while(true) {
                TField readField = input.readFieldBegin();
                if ( readField.type == TType.STOP ) break;
                // For example, id 6 carrying an I64 stores sendTime and sets bit 1, while id 6
                // carrying a STRING is skipped and leaves both sendTime and the bit unchanged.
                switch ( readField.id ) {
                    case 1:    // projectName
                        if ( readField.type == TType.STRING ) {
                            thriftNeloEvent.projectName = input.readString();
                        } else { TProtocolUtil.skip(input, readField.type); }
                        continue;
                    case 2:    // projectVersion
                        if ( readField.type == TType.STRING ) {
                            thriftNeloEvent.projectVersion = input.readString();
                        }else{TProtocolUtil.skip(input, readField.type); }
                        continue;
                    case 3:    // logType
                        if ( readField.type == TType.STRING ) {
                            thriftNeloEvent.logType = input.readString();
                        }else{TProtocolUtil.skip(input, readField.type); }
                        continue;
                    case 4:    // logSource
                        if ( readField.type == TType.STRING ) {
                            thriftNeloEvent.logSource = input.readString();
                        }else{TProtocolUtil.skip(input, readField.type); }
                        continue;
                    case 5:    // body
                        if ( readField.type == TType.STRING ) {
                            thriftNeloEvent.body = input.readBinary();
                        } else{TProtocolUtil.skip(input, readField.type); }
                        continue;
                    case 6:    // sendTime
                        if ( readField.type == TType.I64 ) {
                            thriftNeloEvent.sendTime = input.readI64();
                            // Only a correctly typed sendTime marks the field present, even when
                            // the value read is 0.
                            thriftNeloEvent.setFlags |= 1;
                        }else{TProtocolUtil.skip(input, readField.type);}
                        continue;
                    case 7:    // host
                        if ( readField.type == TType.STRING ) {
                            thriftNeloEvent.host = input.readString();
                        }else{TProtocolUtil.skip(input, readField.type);}
                        continue;
                    case 8:    // fields
                        if ( readField.type == TType.MAP ) {
                            // map header: key type, value type, size
                            input.readByte();
                            // Both type bytes are read and dropped, so keys are always read as
                            // strings and values as binary, whatever types the header names.
                            input.readByte();
                            {
                                // A size of 0 leaves fields as an empty map rather than null, so
                                // isSet(FIELDS) then returns true.
                                int size = input.readI32();
                                // The map starts with the default capacity and grows as
                                // entries are read.
                                thriftNeloEvent.fields = new HashMap();
                                for ( int index = 0; index < size; index++ )
                                {
                                    String key = input.readString();
                                    ByteBuffer value = input.readBinary();
                                    // A repeated key keeps the later value, because HashMap.put
                                    // replaces the earlier one.
                                    thriftNeloEvent.fields.put( key,  value);
                                }
                            }
                        } else{TProtocolUtil.skip(input, readField.type);}
                        continue;
                    // Ids outside 1 to 8 land here and are skipped whole, including nested
                    // containers.
                    default:
                        TProtocolUtil.skip(input, readField.type);
                        continue;
                }
            }
            thriftNeloEvent.getClass();
        }

        /**
         * Emits the set fields in ascending id order and ends with a STOP marker. Null reference
         * fields are left out entirely, so a reader keeps its own value for them; sendTime has no
         * presence check and is always written, as 0 when never assigned.
         */
        @Override
        public final void write(TProtocol input, ThriftNeloEvent struct) throws TException {
            ThriftNeloEvent thriftNeloEvent = struct;
            // These getClass calls throw NullPointerException for a null struct or protocol before
            // any byte is written.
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

            // hasLogSource repeats the null test, so logSource is written exactly when it is
            // non-null.
            if ( thriftNeloEvent.logSource != null && thriftNeloEvent.hasLogSource()) {
                input.writeFieldBegin( thriftNeloEvent.logSourceField );
                input.writeString( thriftNeloEvent.logSource );
            }

            if ( thriftNeloEvent.body != null ) {
                input.writeFieldBegin( thriftNeloEvent.bodyField );
                ByteBuffer body = thriftNeloEvent.body;
                input.writeBinary( body );
            }

            input.writeFieldBegin( thriftNeloEvent.sendTimeField );
            // sendTime as a big-endian 64-bit value: most significant byte first. For example,
            // 0x0102030405060708 is written as 01 02 03 04 05 06 07 08.
            long sendTime = thriftNeloEvent.sendTime;
            input.writeI64( sendTime );

            if ( thriftNeloEvent.host != null ) {
                input.writeFieldBegin( thriftNeloEvent.hostField );
                input.writeString( thriftNeloEvent.host );
            }

            // An empty map still produces a field with size 0, which read turns back into an empty
            // map, not null.
            if( thriftNeloEvent.fields != null) {
                input.writeFieldBegin( thriftNeloEvent.fieldsField );
                {
                    int size = thriftNeloEvent.fields.size();
                    // Both the key and value types are declared as TType.STRING, which matches what
                    // read() expects.
                    input.writeMapBegin(new TMap(TType.STRING, TType.STRING, size));

                    // Entries go out in HashMap iteration order, so two equal maps may be written
                    // with their entries in different orders.
                    Iterator entries = thriftNeloEvent.fields.entrySet().iterator();
                    while ( entries.hasNext() )
                    {
                        Map.Entry entry = (Map.Entry) entries.next();
                        input.writeString((String)entry.getKey());
                        ByteBuffer value = (ByteBuffer) entry.getValue();
                        input.writeBinary(value);
                    }
                }
            }

            // The STOP marker is what ends the read loop on the receiving side; without it a
            // reader would keep taking the following bytes as field headers.
            input.writeFieldStop();
        }
    }


    /**
     * Runs once at class load, before any read or write can look up the scheme factory.
     */
    static
    {
        schemeFactories = new HashMap();
        schemeFactories.put(StandardScheme.class, new EventSchemeFactory());
        EnumMap<Field, FieldMetaData> map = new EnumMap<>(Field.class);
        map.put(Field.PROJECT_NAME, new FieldMetaData("projectName", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.STRING)));
        map.put(Field.PROJECT_VERSION, new FieldMetaData("projectVersion", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.STRING)));
        map.put(Field.LOG_TYPE, new FieldMetaData("logType", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.STRING)));
        map.put(Field.LOG_SOURCE, new FieldMetaData("logSource", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.STRING)));
        // The second argument true marks the body as binary rather than text while its wire type
        // stays STRING; the map values below are marked the same way.
        map.put(Field.BODY, new FieldMetaData("body", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.STRING, true)));
        // sendTime alone is DEFAULT rather than OPTIONAL, which matches write emitting it
        // unconditionally.
        map.put(Field.SEND_TIME, new FieldMetaData("sendTime", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I64)));
        map.put(Field.HOST, new FieldMetaData("host", TFieldRequirementType.OPTIONAL, new FieldValueMetaData(TType.STRING)));
        map.put(Field.FIELDS, new FieldMetaData("fields", TFieldRequirementType.OPTIONAL, new MapMetaData(TType.MAP, new FieldValueMetaData(TType.STRING), new FieldValueMetaData(TType.STRING, true))));
        metaDataMap = Collections.unmodifiableMap(map);
        // Registering makes metaDataMap retrievable through FieldMetaData for this class.
        FieldMetaData.addStructMetaDataMap(ThriftNeloEvent.class, metaDataMap);
    }

    /**
     * Starts with every reference field null, sendTime 0 and setFlags 0, so isSet reports every
     * field as unset.
     */
    public ThriftNeloEvent()
    {
        Field field = Field.PROJECT_NAME;
    }

    public final boolean hasLogSource()
    {
        return this.logSource != null;
    }

    /**
     * Returns true only for another ThriftNeloEvent whose fields match under deepEquals; null and
     * other types give false.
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
     * Compares field by field in id order and returns false at the first mismatch. For each
     * reference field, both null counts as equal, exactly one null as unequal, and otherwise the
     * values' equals decides. sendTime is compared by value alone, ignoring setFlags, so an unset
     * 0 equals a set 0.
     */
    public final boolean deepEquals(ThriftNeloEvent that)
    {
        if (that == null)
            return false;

        // err only carries the result to return: it is false at each early exit and becomes true
        // once every field has matched.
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
                // ByteBuffer equality compares only the remaining bytes, so buffers of different
                // capacity with the same content from position to limit are equal.
                if ( !this.body.equals( that.body ) )
                    return err;

            }
            else
                return err;

        }

        err = false;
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
                // HashMap equality needs the same key set with equal values; ByteBuffer values
                // again compare their remaining bytes.
                if ( !this.fields.equals( that.fields ) )
                    return err;
            }
            else
                return err;
        }

        err = true;
        return err;
    }

    /**
     * Stored in schemeFactories; each getScheme call builds a new EventScheme.
     */
    public static final class EventSchemeFactory implements SchemeFactory, Serializable {

        @Override
        public final EventScheme getScheme() {
            return new EventScheme();
        }
    }

    /**
     * Delegates to EventScheme.read through the StandardScheme factory; fields missing from the
     * input are not reset first, so clear must be called beforehand when decoding into a reused
     * object.
     */
    @Override
    public final void read(TProtocol input) throws TException {
        ((IScheme<ThriftNeloEvent>) ((SchemeFactory)schemeFactories.get(StandardScheme.class)).getScheme()).read(input, this);
    }

    /**
     * Delegates to EventScheme.write through the same factory lookup as read.
     */
    @Override
    public final void write(TProtocol output) throws TException {
        ((IScheme<ThriftNeloEvent>) ((SchemeFactory)schemeFactories.get(StandardScheme.class)).getScheme()).write(output, this);
    }

    /**
     * Linear scan of the Field values; an id with no match, such as 9, returns null.
     */
    @Override
    public final Field fieldForId(int fieldId) {
        for (Field field : Field.values()) {
            if (field.thriftId == fieldId) return field;
        }
        return null;
    }

    /**
     * Reference fields count as set when non-null; sendTime counts as set only through bit 1 of
     * setFlags, so assigning the public sendTime field directly does not mark it set. The default
     * branch answers for FIELDS.
     */
    @Override
    public final boolean isSet(Field field) {
        switch (field) {
            case PROJECT_NAME: return projectName != null;
            case PROJECT_VERSION: return projectVersion != null;
            case LOG_TYPE: return logType != null;
            case LOG_SOURCE: return hasLogSource();
            case BODY: return body != null;
            case SEND_TIME: return (setFlags & 1) != 0;
            case HOST: return host != null;
            default: return fields != null;
        }
    }

    /**
     * sendTime comes back boxed as a Long even when unset, so only isSet tells an unset 0 from a
     * stored 0.
     */
    @Override
    public final Object getFieldValue(Field field) {
        switch (field) {
            case PROJECT_NAME: return projectName;
            case PROJECT_VERSION: return projectVersion;
            case LOG_TYPE: return logType;
            case LOG_SOURCE: return logSource;
            case BODY: return body;
            case SEND_TIME: return sendTime;
            case HOST: return host;
            default: return fields;
        }
    }

    /**
     * Casts value to the field's type, so a mismatched type throws ClassCastException. For
     * SEND_TIME, unboxing a null throws NullPointerException, and a successful store also raises
     * bit 1 of setFlags.
     */
    @Override
    public final void setFieldValue(Field field, Object value) {
        switch (field) {
            case PROJECT_NAME: projectName = (String) value; break;
            case PROJECT_VERSION: projectVersion = (String) value; break;
            case LOG_TYPE: logType = (String) value; break;
            case LOG_SOURCE: logSource = (String) value; break;
            case BODY: body = (ByteBuffer) value; break;
            case SEND_TIME: sendTime = (Long) value; setFlags |= 1; break;
            case HOST: host = (String) value; break;
            default: fields = (HashMap) value; break;
        }
    }

    /**
     * Copies only the fields isSet reports, through setFieldValue. body and each ByteBuffer value
     * in fields get new buffers through TBaseHelper.copyBinary; Strings are shared. A sendTime
     * stored without bit 1 is not copied, so the copy holds 0.
     */
    @Override
    public final ThriftNeloEvent deepCopy() {
        ThriftNeloEvent copy = new ThriftNeloEvent();
        for (Field field : Field.values()) {
            if (isSet(field)) copy.setFieldValue(field, field == Field.FIELDS ? copyFields() : field == Field.BODY ? TBaseHelper.copyBinary(body) : getFieldValue(field));
        }
        // Carries every presence bit over, including any beyond bit 1, which setFieldValue does
        // not touch.
        copy.setFlags = setFlags;
        return copy;
    }

    /**
     * Only called when fields is non-null. Builds a new map with the same keys; ByteBuffer values
     * are duplicated through TBaseHelper.copyBinary and any other values are shared.
     */
    private HashMap copyFields() {
        HashMap copy = new HashMap();
        for (Object item : fields.entrySet()) {
            Map.Entry entry = (Map.Entry) item;
            Object value = entry.getValue();
            copy.put(entry.getKey(), value instanceof ByteBuffer ? TBaseHelper.copyBinary((ByteBuffer) value) : value);
        }
        return copy;
    }

    /**
     * Returns the object to its newly constructed state: all references null, sendTime 0 and its
     * presence bit cleared.
     */
    @Override
    public final void clear() {
        projectName = projectVersion = logType = logSource = host = null;
        body = null;
        sendTime = 0L;
        setFlags = 0;
        fields = null;
    }

    /**
     * Orders by fields in id order: for each one, an unset field sorts before a set one, because
     * false compares below true, and two set values are then ordered naturally. The first
     * difference decides and 0 means every field matched. A null argument throws
     * NullPointerException at getClass.
     */
    @Override
    public final int compareTo(ThriftNeloEvent o) {
        ThriftNeloEvent other = o;

        int lastComparison;
        if (!this.getClass().equals(other.getClass())) {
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


                                // sendTime presence comes from bit 1 of setFlags, and the values
                                // are compared only when both events have the bit.
                                lastComparison = Boolean.valueOf((this.setFlags & 1) != 0).compareTo(Boolean.valueOf((other.setFlags & 1) != 0));
                                if(lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if((this.setFlags & 1) != 0) {
                                        // Explicit three-way test on the longs; for example 5
                                        // against 9 yields -1, and equal values fall through to
                                        // host.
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
                                                lastComparison = TBaseHelper.compareTo(this.fields, other.fields);
                                                if(lastComparison != 0) {
                                                    return lastComparison;
                                                }
                                            }

                                            // Reached only when all eight fields have the same
                                            // presence and equal values.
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

    @Override public final int hashCode() { return 0; }

    /**
     * Puts each field on its own line as name:value, with null for absent references. logSource
     * appears only when non-null, body as space-separated uppercase hex, and fields as one Key :
     * ... / Value : ... line per entry.
     */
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
            // Reads the backing array directly, offset by arrayOffset, so the printed bytes are
            // exactly those between position and limit and the buffer's position does not move.
            byte[] buf = this.body.array();
            int off = this.body.arrayOffset();
            int pos = off + this.body.position();
            int end = off + this.body.limit();
            int cap = end - pos;
            // Output stops after 128 bytes; for a 200-byte body, the first 128 bytes are printed
            // and then ... is appended.
            if (cap > 128) cap = 128;
            for (int i = pos; i < pos + cap; i++) {
                if (i > pos) sb.append(" ");
                // OR-ing 0x100 forces a three-digit hex string so substring(1) keeps two digits
                // with any leading zero, and & 0x1ff drops the sign extension of negative bytes.
                // For example byte 0x0A gives 10A then 0A, and byte -1 gives 1FF then FF.
                sb.append(Integer.toHexString((buf[i] | 0x100) & 0x1ff).toUpperCase().substring(1));
            }
            // True only when the 128-byte cap cut the body short.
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
            // Keys print in HashMap iteration order.
            Iterator iter = this.fields.keySet().iterator();
            while(iter.hasNext()){
                String key = (String)iter.next();
                sb.append("Key : "+key);
                ByteBuffer value = (ByteBuffer)this.fields.get(key);
                String valueString = "";
                // A null value prints as an empty string.
                if(null != value){
                    byte[] buf = value.array();
                    int pos = value.arrayOffset() + value.position();
                    int len = Math.min(value.remaining(), 100);
                    // At most the first 100 bytes between position and limit are decoded with the
                    // platform charset.
                    valueString = null != buf ? new String(Arrays.copyOfRange(buf, pos, pos + len)) : "";
                }
                sb.append(" / Value : "+valueString);
                sb.append("\n");
            }
        }
        sb.append( "\n)" );
        return sb.toString();
    }
}
