package com.zenlevo.mercurystyle.richtext

import AppLog.DebugLog

/**
 * Defaults only log the adapter type. Subclasses override the events they need.
 */
abstract class OnAttachmentChangedListener() {

    open fun onInsertBlockAttachment(adapter: BlockAttachmentSpanAdapter) {
        DebugLog.d("🐸🔫 OnAttachmentChanged onInsertBlockAttachment type:${adapter::class.java.simpleName}")
    }

    open fun onRemoveBlockAttachment(adapter: BlockAttachmentSpanAdapter) {
        DebugLog.d("🐸🔫 OnAttachmentChanged onRemoveBlockAttachment type:${adapter::class.java.simpleName}")
    }

    open fun onRemoveInlineAttachment(adapter: InlineAttachmentSpanAdapter) {
        DebugLog.d("🐸🔫 OnAttachmentChanged onRemoveInlineAttachment type:${adapter::class.java.simpleName}")
    }

}
