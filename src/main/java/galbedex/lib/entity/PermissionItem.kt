package galbedex.lib.entity

/**
 * A permission shown on the privacy settings page with its purpose.
 */
data class PermissionItem(val permission: String, val title: String, val description: String)
