/*
 * Builds the provider of built-in declarations by reading one serialized resource per package
 * listed in BuiltInPackages from the classpath and wrapping each in a package fragment. The work
 * runs in two passes. First the fragments go into a PackageFragmentProvider. Then the
 * deserialization components are built around that provider, and only then is each fragment
 * initialized with them. The provider returned is the same one the components and the class finder
 * read from.
 */
package app.builtins.loader

import builtins.BuiltInPackages
import builtins.BuiltInsLoaderInterface
import deserialization.AnnotationDeserializer
import deserialization.DeserializationComponents
import app.reflect.DeserializedClassFinder
import deserialization.Reporter
import descriptors.BuiltInsModule
import descriptors.ModuleDescriptor
import descriptors.PackageFragmentProvider
import descriptors.PackageFragmentProviderImpl
import platform.AdditionalClassPartsProvider
import platform.ClassDescriptorFactory
import platform.PlatformDependentDeclarationFilter
import app.module.init.SamResolverInitializer
import storage.StorageManager

class BuiltInsLoader : BuiltInsLoaderInterface {
    /**
     * One loader instance serves the resource of every built-in package.
     */
    val loader = ClasspathResourceLoader()

    override fun createPackageFragmentProvider(
        storageManager: StorageManager,
        builtInsModule: ModuleDescriptor,
        classDescriptorFactories: Iterable<ClassDescriptorFactory>,
        platformDependentDeclarationFilter: PlatformDependentDeclarationFilter,
        additionalClassPartsProvider: AdditionalClassPartsProvider,
        isFallback: Boolean
    ): PackageFragmentProvider {
        // If any package's resource is absent, an IllegalStateException is thrown, so the whole
        // call fails rather than returning a provider that lacks that package.
        val packages = BuiltInPackages.packageFqNames.map { packageFqName ->
            val path = BuiltInSerializerProtocol.getBuiltInsFilePath(packageFqName)
            DiscoverItemModel.create(
                packageFqName,
                storageManager,
                builtInsModule,
                loader.loadResource(path)
                    ?: throw IllegalStateException("Resource not found in classpath: " + path),
            )
        }

        val packageFragmentProvider = PackageFragmentProviderImpl(packages)
        val moduleData = BuiltInsModule(storageManager, builtInsModule)
        // Class lookups go through the same fragments that the returned provider serves.
        val classDataFinder = DeserializedClassFinder(packageFragmentProvider)

        val components = DeserializationComponents(
            storageManager,
            builtInsModule,
            classDataFinder,
            AnnotationDeserializer(builtInsModule, moduleData, BuiltInSerializerProtocol),
            packageFragmentProvider,
            classDescriptorFactories,
            moduleData,
            additionalClassPartsProvider,
            platformDependentDeclarationFilter,
            BuiltInSerializerProtocol.extensionRegistry,
            reporter = Reporter.DO_NOTHING,
            samResolverInitializer = SamResolverInitializer(storageManager)
        )

        // This must run after the components exist, since they are built from the provider holding
        // these fragments; initializing inside the map above would leave nothing to pass.
        packages.forEach { p -> p.initialize(components) }
        return packageFragmentProvider
    }
}
