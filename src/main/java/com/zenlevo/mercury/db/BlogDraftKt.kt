/*
 * Gives callers a non-null RichFormat for a draft; the fallback instance is never stored on the
 * draft.
 */
@file:JvmName("BlogDraftKt")

package com.zenlevo.mercury.db

import com.zenlevo.mercurymodel.RichFormat

fun BlogDraft.ensureRichFormat(): RichFormat {
    if (richFormat != null) {
        return richFormat!!
    }
    return RichFormat()
}
