// Stand-in for the runtime-permission dialog library the app uses (minified `Tv.c_2`), which no
// registry serves (see README "Stand-ins"): the request's permissions and its dialog texts.
package permissiondialog

class PermissionRequestBuilder {
    var permissions: Array<String> = emptyArray()
    var title: String? = null
    var message: String? = null
    var confirmText: String? = null
}
