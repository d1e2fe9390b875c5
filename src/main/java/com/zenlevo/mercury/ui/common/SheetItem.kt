/*
 * A parcelable sheet entry with a type, a title and a text colour.
 */
package com.zenlevo.mercury.ui.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SheetItem(val type: Int, val title: String, val textColor: Int = -0xce6d01) : Parcelable
