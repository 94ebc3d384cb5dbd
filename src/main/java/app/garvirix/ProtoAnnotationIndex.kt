/*
 * Holds a set of protobuf extension descriptors, together with the registry they are looked up in.
 * Metadata readers use them to pull annotation lists and compile-time values out of class,
 * constructor, function, property, enum entry, parameter and type messages. Each extension is
 * typed by the message it extends, which the generic parameters fix at compile time.
 */
package app.garvirix

import app.metadata.ArgumentList
import app.metadata.ProtoAnnotation
import app.metadata.ProtoAnnotation.Argument.Value
import app.metadata.ProtoClass
import app.metadata.ProtoConstructor
import app.metadata.ProtoEnumEntry
import app.metadata.ProtoPackage
import app.metadata.ProtoType
import app.metadata.ProtoTypeParameter
import app.metadata.ProtoValueParameter
import app.proto.ExtensionRegistry
import app.proto.GeneratedMessage.GeneratedExtension

/** Protobuf extensions used to read annotations and compile-time values from metadata messages. */
public open class ProtoAnnotationIndex(
  public val extensionRegistry: ExtensionRegistry,
  // Accepted but not kept.
  packageFqName: GeneratedExtension<*, *>,
  public val constructorAnnotation: GeneratedExtension<ProtoConstructor, List<ProtoAnnotation>>,
  public val classAnnotation: GeneratedExtension<ProtoClass, List<ProtoAnnotation>>,
  public val functionAnnotation: GeneratedExtension<ProtoPackage, List<ProtoAnnotation>>,
  public val propertyAnnotation: GeneratedExtension<ArgumentList, List<ProtoAnnotation>>,
  public val propertyGetterAnnotation: GeneratedExtension<ArgumentList, List<ProtoAnnotation>>,
  public val propertySetterAnnotation: GeneratedExtension<ArgumentList, List<ProtoAnnotation>>,
  public val enumEntryAnnotation: GeneratedExtension<ProtoEnumEntry, List<ProtoAnnotation>>,
  public val compileTimeValue: GeneratedExtension<ArgumentList, Value>,
  public val parameterAnnotation: GeneratedExtension<ProtoValueParameter, List<ProtoAnnotation>>,
  public val typeAnnotation: GeneratedExtension<ProtoType, List<ProtoAnnotation>>,
  public val typeParameterAnnotation: GeneratedExtension<ProtoTypeParameter, List<ProtoAnnotation>>,
) {
  /**
   * These four extensions are not constructor parameters and are initialised to null. Every
   * instance therefore exposes null here, and code reading them gets no extension to look up.
   */
  public val packageAnnotation: GeneratedExtension<ProtoPackage, List<ProtoAnnotation>>? = null
  public val localVariableAnnotation: GeneratedExtension<ArgumentList, List<ProtoAnnotation>>? = null
  public val valueParameterAnnotation: GeneratedExtension<ArgumentList, List<ProtoAnnotation>>? = null
  public val delegateAnnotation: GeneratedExtension<ArgumentList, List<ProtoAnnotation>>? = null
}
