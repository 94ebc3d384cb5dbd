// Stand-in for the runtime-permission dialog library's answer (see README "Stand-ins" and
// permissiondialog.PermissionDialog): whether the asked permissions were granted.
package permission

class PermissionResult(@JvmField val granted: Boolean)
