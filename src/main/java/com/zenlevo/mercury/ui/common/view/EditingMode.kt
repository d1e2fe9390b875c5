/*
 * Integer constants for editing state: none 0, delete 1, reorder 2.
 */
package com.zenlevo.mercury.ui.common.view

object EditingMode {
    val NONE = 0;
    val DELETE = 1;
    val REORDER = 2;
}
