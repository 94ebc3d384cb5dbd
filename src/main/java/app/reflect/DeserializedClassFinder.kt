/*
 * Looks up a class by asking each package fragment for the class id's package, stopping at the
 * first fragment that can answer.
 */
package app.reflect

import descriptors.FragmentProvider
import descriptors.FragmentProviderImpl
import descriptors.FragmentProviders
import names.ClassIdentifier

class DeserializedClassFinder(packageFragmentProvider: FragmentProviderImpl) : ClassFinder {
    val packageFragmentProvider: FragmentProvider = packageFragmentProvider

    /**
     * Fragments that are not DeserializedFragment are skipped, and the first non-null result wins;
     * the result is null when there are no fragments or none finds the class.
     */
    override fun findClassDescriptor(classId: ClassIdentifier): ClassEntry? {
        val packageFqName = classId.packageName
        FragmentProviders.packageFragments(this.packageFragmentProvider, packageFqName).forEach { packageFragment ->
            if (packageFragment is DeserializedFragment) {
                packageFragment.classFinder().findClassDescriptor(classId)?.let {
                    return it
                }
            }
        }
        return null
    }
}
