/*
 * Bundles coarse and fine location access into one Permission, which counts as granted only when
 * neither of the two is denied.
 */
package app.permission.types

import android.Manifest

data object LocationPermission : Permission() {
    override val permissions: Set<String> = setOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    override fun toString(): String {
        return "LocationPermission"
    }
}
