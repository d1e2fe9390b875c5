/*
 * Base listener for insert and remove events on block and inline attachment adapters; each
 * callback by default only logs the adapter's class name at debug level, and subclasses override
 * just the events they need.
 */
package com.zenlevo.mercurystyle.richtext

import timber.log.Timber

abstract class OnAttachmentChangedListener() {

    open fun onInsertBlockAttachment(adapter: BlockAttachmentSpanAdapter) {
        Timber.d("🐸🔫 OnAttachmentChanged onInsertBlockAttachment type:${adapter::class.java.simpleName}")
    }

    open fun onRemoveBlockAttachment(adapter: BlockAttachmentSpanAdapter) {
        Timber.d("🐸🔫 OnAttachmentChanged onRemoveBlockAttachment type:${adapter::class.java.simpleName}")
    }

    open fun onRemoveInlineAttachment(adapter: InlineAttachmentSpanAdapter) {
        Timber.d("🐸🔫 OnAttachmentChanged onRemoveInlineAttachment type:${adapter::class.java.simpleName}")
    }

}
