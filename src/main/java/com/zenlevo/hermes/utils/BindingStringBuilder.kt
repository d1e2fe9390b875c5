/*
 * Text source resolved against a Context, consumed by the stringBuilder binding adapter.
 */
package com.zenlevo.hermes.utils

import android.content.Context

interface BindingStringBuilder {
    fun buildString(context: Context): String
}
