/*
 * Defines twelve protobuf extension descriptors that attach annotation data, and one integer, to
 * metadata message types, and adds them to a registry the caller supplies. The static initializer
 * builds each descriptor exactly once. Each one is built from the containing type's default
 * instance, a field number, a wire type and the value class, and is stored in a final static
 * field. registerAll reads those fields, which forces the initializer to run first, and adds every
 * descriptor. A parse that should turn these fields into typed values needs a registry filled this
 * way.
 */
package app.intlist;

import java.util.List;

import metadata.ArgumentList;
import metadata.ProtoAnnotation;
import metadata.ProtoClass;
import metadata.ProtoConstructor;
import metadata.ProtoEnumEntry;
import metadata.ProtoFunction;
import metadata.ProtoPackage;
import metadata.ProtoType;
import metadata.ProtoTypeParameter;
import metadata.ProtoValueParameter;

import protobuf.ExtensionRegistry;
import protobuf.FieldType;
import protobuf.GeneratedMessage;

public final class ProtoExtensions {
    /**
     * Singular INT32 extension of ProtoFunction at field 151, with default 0, so a function
     * without the field reads as 0.
     */
    public static final GeneratedMessage.GeneratedExtension<ProtoFunction, Integer> intExtension;
    /**
     * Repeated ProtoAnnotation extension of ProtoClass at field 150. Other containing types reuse
     * 150, which protobuf permits because a field number only has to be unique within the message
     * it extends.
     */
    public static final GeneratedMessage.GeneratedExtension<ProtoClass, List<ProtoAnnotation>> messageListExtension;
    public static final GeneratedMessage.GeneratedExtension<ProtoConstructor, List<ProtoAnnotation>> messageListExtension2;
    public static final GeneratedMessage.GeneratedExtension<ProtoPackage, List<ProtoAnnotation>> messageListExtension3;
    /**
     * The three ArgumentList annotation lists use fields 150, 152 and 153, and messageExtension
     * takes 151, so no two extensions of ArgumentList share a number. Any new ArgumentList
     * extension must choose a number outside these four.
     */
    public static final GeneratedMessage.GeneratedExtension<ArgumentList, List<ProtoAnnotation>> messageListExtension4;
    public static final GeneratedMessage.GeneratedExtension<ArgumentList, List<ProtoAnnotation>> messageListExtension5;
    public static final GeneratedMessage.GeneratedExtension<ArgumentList, List<ProtoAnnotation>> messageListExtension6;
    /**
     * Singular message-valued extension of ArgumentList. Its default is the Value default
     * instance, so reading it from a message without field 151 gives that default instance rather
     * than null.
     */
    public static final GeneratedMessage.GeneratedExtension<ArgumentList, ProtoAnnotation.Argument.Value> messageExtension;
    public static final GeneratedMessage.GeneratedExtension<ProtoEnumEntry, List<ProtoAnnotation>> messageListExtension7;
    public static final GeneratedMessage.GeneratedExtension<ProtoValueParameter, List<ProtoAnnotation>> messageListExtension8;
    public static final GeneratedMessage.GeneratedExtension<ProtoType, List<ProtoAnnotation>> messageListExtension9;
    public static final GeneratedMessage.GeneratedExtension<ProtoTypeParameter, List<ProtoAnnotation>> messageListExtension10;

    static {
        // A singular extension takes a scalar default and a message default. For this INT32 field
        // the message default is null and the scalar default is 0.
        GeneratedMessage.GeneratedExtension<ProtoFunction, Integer> intExt = GeneratedMessage.newSingularGeneratedExtension(
                ProtoFunction.defaultInstance, 0, null, 151, FieldType.INT32, Integer.class);
        intExtension = intExt;

        // A repeated extension takes the containing default instance, the element default
        // instance, the field number, the wire type and the element class. Reading it returns a
        // List of ProtoAnnotation, which is empty when the field is absent.
        GeneratedMessage.GeneratedExtension<ProtoClass, List<ProtoAnnotation>> ext1 = GeneratedMessage.newRepeatedGeneratedExtension(
                ProtoClass.defaultInstance, ProtoAnnotation.defaultInstance, 150, FieldType.MESSAGE, ProtoAnnotation.class);
        messageListExtension = ext1;

        GeneratedMessage.GeneratedExtension<ProtoConstructor, List<ProtoAnnotation>> ext2 = GeneratedMessage.newRepeatedGeneratedExtension(
                ProtoConstructor.defaultInstance, ProtoAnnotation.defaultInstance, 150, FieldType.MESSAGE, ProtoAnnotation.class);
        messageListExtension2 = ext2;

        GeneratedMessage.GeneratedExtension<ProtoPackage, List<ProtoAnnotation>> ext3 = GeneratedMessage.newRepeatedGeneratedExtension(
                ProtoPackage.defaultInstance, ProtoAnnotation.defaultInstance, 150, FieldType.MESSAGE, ProtoAnnotation.class);
        messageListExtension3 = ext3;

        GeneratedMessage.GeneratedExtension<ArgumentList, List<ProtoAnnotation>> ext4 = GeneratedMessage.newRepeatedGeneratedExtension(
                ArgumentList.defaultInstance, ProtoAnnotation.defaultInstance, 150, FieldType.MESSAGE, ProtoAnnotation.class);
        messageListExtension4 = ext4;

        GeneratedMessage.GeneratedExtension<ArgumentList, List<ProtoAnnotation>> ext5 = GeneratedMessage.newRepeatedGeneratedExtension(
                ArgumentList.defaultInstance, ProtoAnnotation.defaultInstance, 152, FieldType.MESSAGE, ProtoAnnotation.class);
        messageListExtension5 = ext5;

        GeneratedMessage.GeneratedExtension<ArgumentList, List<ProtoAnnotation>> ext6 = GeneratedMessage.newRepeatedGeneratedExtension(
                ArgumentList.defaultInstance, ProtoAnnotation.defaultInstance, 153, FieldType.MESSAGE, ProtoAnnotation.class);
        messageListExtension6 = ext6;

        GeneratedMessage.GeneratedExtension<ArgumentList, ProtoAnnotation.Argument.Value> valueExt = GeneratedMessage.newSingularGeneratedExtension(
                ArgumentList.defaultInstance, ProtoAnnotation.Argument.Value.defaultInstance, ProtoAnnotation.Argument.Value.defaultInstance, 151, FieldType.MESSAGE, ProtoAnnotation.Argument.Value.class);
        messageExtension = valueExt;

        GeneratedMessage.GeneratedExtension<ProtoEnumEntry, List<ProtoAnnotation>> ext7 = GeneratedMessage.newRepeatedGeneratedExtension(
                ProtoEnumEntry.defaultInstance, ProtoAnnotation.defaultInstance, 150, FieldType.MESSAGE, ProtoAnnotation.class);
        messageListExtension7 = ext7;

        GeneratedMessage.GeneratedExtension<ProtoValueParameter, List<ProtoAnnotation>> ext8 = GeneratedMessage.newRepeatedGeneratedExtension(
                ProtoValueParameter.defaultInstance, ProtoAnnotation.defaultInstance, 150, FieldType.MESSAGE, ProtoAnnotation.class);
        messageListExtension8 = ext8;

        GeneratedMessage.GeneratedExtension<ProtoType, List<ProtoAnnotation>> ext9 = GeneratedMessage.newRepeatedGeneratedExtension(
                ProtoType.defaultInstance, ProtoAnnotation.defaultInstance, 150, FieldType.MESSAGE, ProtoAnnotation.class);
        messageListExtension9 = ext9;

        GeneratedMessage.GeneratedExtension<ProtoTypeParameter, List<ProtoAnnotation>> ext10 = GeneratedMessage.newRepeatedGeneratedExtension(
                ProtoTypeParameter.defaultInstance, ProtoAnnotation.defaultInstance, 150, FieldType.MESSAGE, ProtoAnnotation.class);
        messageListExtension10 = ext10;
    }

    /**
     * Adds all twelve descriptors; the order carries no meaning, because each extension is
     * identified by its containing type and field number. Because the fields are final and
     * assigned in the static initializer, none is null when added here.
     */
    public static void registerAll(ExtensionRegistry extensionRegistry) {
        extensionRegistry.add(intExtension);                // Reg 1
        extensionRegistry.add(messageListExtension);        // Reg 2 (ProtoClass)
        extensionRegistry.add(messageListExtension2);       // Reg 3
        extensionRegistry.add(messageListExtension3);       // Reg 4 (ProtoPackage)
        extensionRegistry.add(messageListExtension4);       // Reg 5
        extensionRegistry.add(messageListExtension5);       // Reg 6
        extensionRegistry.add(messageListExtension6);       // Reg 7
        extensionRegistry.add(messageExtension);            // Reg 8 (Value)
        extensionRegistry.add(messageListExtension7);       // Reg 9
        extensionRegistry.add(messageListExtension8);       // Reg 10
        extensionRegistry.add(messageListExtension9);       // Reg 11 (ProtoType)
        extensionRegistry.add(messageListExtension10);      // Reg 12 (ProtoTypeParameter)
    }
}
