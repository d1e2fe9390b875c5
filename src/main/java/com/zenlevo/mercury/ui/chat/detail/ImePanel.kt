/*
 * Models the bottom area as nothing, the keyboard with its height, or an indexed panel with its
 * height, each carrying an optional navigatorHeight.
 */
package com.zenlevo.mercury.ui.chat.detail

sealed class ImePanel(val navigatorHeight: Int?) {
    class None(navigatorHeight: Int?) : ImePanel(navigatorHeight)
    class Ime(val height: Int, navigatorHeight: Int?) : ImePanel(navigatorHeight)
    class Panel(val index: Int, val height: Int, navigatorHeight: Int?) :
        ImePanel(navigatorHeight)
}
