/*
 * Maps a permission status to its permission string as display text.
 */
package com.ixsarel.superbill

import com.fondesa.kpermissions.PermissionStatus

object PermissionMessage : (PermissionStatus) -> CharSequence {
    override fun invoke(status: PermissionStatus): CharSequence =
        status.permission
}
