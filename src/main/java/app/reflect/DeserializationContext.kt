/*
 * DeserializationContext carries the shared state needed to read one declaration's metadata:
 * components, name resolver, type table, version requirement table, metadata version, container
 * source and a type parameter resolver. Each new context builds its resolver on top of the parent
 * context's resolver. createContext derives a child for a nested declaration. It keeps components
 * and containerSource and swaps in the given tables. createChildContext is the shortcut that also
 * reuses the parent's tables and version.
 */
package app.reflect

import descriptorimpl.DeclarationImpl
import descriptors.ModelItem
import metadata.MetadataVersion
import metadata.NameResolver
import metadata.TypeTable
import metadata.VersionRequirementTable
import proto.ProtoTypeParameter
import app.metadata.descriptors.NamedDescriptor

class DeserializationContext(
	val components: ContentItem,
	val nameResolver: NameResolver,
	val containingDeclaration: ModelItem,
	val typeTable: TypeTable,
	val versionRequirementTable: VersionRequirementTable,
	val metadataVersion: MetadataVersion,
	val containerSource: NamedDescriptor?,
	parentTypeParameterResolver: TypeParameterResolver?,
	typeParameters: List<ProtoTypeParameter>
) {
    val typeParameterResolver: TypeParameterResolver

    /**
     * Initializers run in declaration order, so the resolver is assigned before memberDeserializer
     * is created with this context.
     */
    init {
		val deserializerDebugName = "Deserializer for \"${containingDeclaration.name}\""
        // A null containerSource gives the debug name "[container not found]".
        val containerDebugName = containerSource?.presentableName() ?: "[container not found]"
        typeParameterResolver = TypeParameterResolver(
            c = this,
			parent = parentTypeParameterResolver,
			typeParameterProtos = typeParameters,
			debugName = deserializerDebugName,
			containingDeclarationForDebug = containerDebugName,
        )
    }

    val memberDeserializer = CallableHolder(this)

    fun createContext(
    descriptor: ModelItem,
    typeParameterProtos: List<ProtoTypeParameter>,
    nameResolver: NameResolver,
    typeTable: TypeTable,
    versionRequirementTable: VersionRequirementTable,
    metadataVersion: MetadataVersion
	): DeserializationContext {
        // Metadata 1.4 or newer brings its own version requirement table; older metadata keeps this context's one.
		val finalRequirementTable = when {
			// Since && binds tighter than ||, 1.3 keeps this context's table, while 1.4 and 2.0
			// take the passed table.
			metadataVersion.major == 1 && metadataVersion.minor >= 4 || metadataVersion.major > 1 -> versionRequirementTable
			else -> this.versionRequirementTable
		}
		// The new context gets this context's resolver as its parent resolver.
		return DeserializationContext(
            components = this.components,
			nameResolver = nameResolver,
			containingDeclaration = descriptor,
			typeTable = typeTable,
			versionRequirementTable = finalRequirementTable,
			metadataVersion = metadataVersion,
			containerSource = this.containerSource,
			parentTypeParameterResolver = this.typeParameterResolver,
			typeParameters = typeParameterProtos
        )
    }

    companion object {
        @JvmStatic
        fun createChildContext(
            parentContext: DeserializationContext,
            descriptor: DeclarationImpl,
            typeParameterProtos: List<ProtoTypeParameter>
        ): DeserializationContext {
            // The parent's own versionRequirementTable is passed in, so the child ends up with the
            // same table whichever branch the version check picks.
            return parentContext.createContext(
                descriptor = descriptor,
				typeParameterProtos = typeParameterProtos,
				nameResolver = parentContext.nameResolver,
				typeTable = parentContext.typeTable,
				versionRequirementTable = parentContext.versionRequirementTable,
				metadataVersion = parentContext.metadataVersion
            )
        }
    }
}
