/*
 * Divider choices for ItemHolder, where NONE is the default.
 */
package com.zenlevo.annotation

enum class DividerStyle {
    NONE, LINE
}
