/*
 * An ImageSpan from a drawable resource id that also implements EllipsisSafeSpan.
 */
package com.zenlevo.mercury.utils

import android.content.Context
import android.text.style.ImageSpan

class SafeImageSpan(
    context: Context,
    drawable: Int
) : ImageSpan(context, drawable), EllipsisSafeSpan
