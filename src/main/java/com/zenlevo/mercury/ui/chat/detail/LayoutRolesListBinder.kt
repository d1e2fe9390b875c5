/*
 * Function object that binds an existing view to LayoutRolesListBinding, usable wherever a
 * View-to-binding function is expected.
 */
package com.zenlevo.mercury.ui.chat.detail

import android.view.View
import com.zenlevo.mercury.databinding.LayoutRolesListBinding

internal object LayoutRolesListBinder : (View) -> LayoutRolesListBinding {
    override fun invoke(item: View) = LayoutRolesListBinding.bind(item)
}
