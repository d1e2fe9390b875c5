/*
 * Inline element that draws a drawable with given bounds and size, plus a text size to fit
 * against.
 */
package com.zenlevo.mercurystyle.richtext

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Size

class InlineAttachmentDrawableElement(val drawable : Drawable,
                                      val bounds : Rect,
                                      val size : Size,
                                      val fitTextSize : Float
) : InlineAttachmentElement
