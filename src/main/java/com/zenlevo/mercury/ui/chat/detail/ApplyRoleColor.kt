/*
 * Turns a color picker result into a role update whose extensions hold only the picked color,
 * converted by getSolidColorPoundHexCode.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.utils.getSolidColorPoundHexCode
import com.zenlevo.mercury.model.Role
import com.zenlevo.mercury.model.UpdateRoleRequest
import com.zenlevo.mercurystyle.fragment.ColorPickerFragment

internal suspend fun CustomizeRoleFragment.applyRoleColor(result: ColorPickerFragment.Result) {
    // Only extensions is passed, so the other request fields keep their defaults; the call
    // suspends until updateRole returns.
    this.updateRole(
        UpdateRoleRequest(extensions = Role.Extensions(result.colorRgb.getSolidColorPoundHexCode())),
    )
}
