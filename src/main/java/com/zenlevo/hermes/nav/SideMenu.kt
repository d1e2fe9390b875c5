/*
 * Contract for a menu that can be closed, given the view that triggered it.
 */
package com.zenlevo.hermes.nav

import android.view.View

interface SideMenu {
    fun closeMenu(sender:View)
}
