/*
 * LinearLayout whose layout direction can be forced through forceDirection; while it holds unset,
 * the normal inherited direction applies.
 */
package com.zenlevo.mercury.ui.chat.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class QiLinearLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
): LinearLayout(context, attributeSet, defStyleAttr) {

    var forceDirection = unset
    override fun getLayoutDirection(): Int {
        return when (forceDirection) {
            unset -> super.getLayoutDirection()
            else -> forceDirection
        }
    }

    companion object {
        /**
         * Sentinel for no override; any other value of forceDirection is returned as the layout
         * direction unchanged.
         */
        const val unset = -2
    }
}
