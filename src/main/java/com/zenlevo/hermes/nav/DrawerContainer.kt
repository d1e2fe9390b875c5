package com.zenlevo.hermes.nav

/**
 * Implemented by whatever owns the drawer; true shows it, false closes it.
 */
interface DrawerContainer {
    /**
     * show or close drawer
     */
    fun setDrawerState(open: Boolean)
}
