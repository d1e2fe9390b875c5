/*
 * Pairs a poll option result with the adapter handed to tap receivers.
 */
package com.zenlevo.mercury.ui.richtext

import com.zenlevo.hermes.viewmodel.ListItemHolder
import com.zenlevo.mercury.model.ResultOption

class EditPollOptionCellHolder(
    val item: ResultOption,
    val attachmentAdapter: PollAttachmentSpanAdapter
) : ListItemHolder()
