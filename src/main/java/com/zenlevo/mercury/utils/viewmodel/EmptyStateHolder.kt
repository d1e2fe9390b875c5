/*
 * List item model pairing an empty-state title with a retry callback.
 */
package com.zenlevo.mercury.utils.viewmodel

import com.zenlevo.hermes.viewmodel.ListItemHolder

class EmptyStateHolder(
    val emptyTitle: String,
    val retryBlock: () -> Unit
) : ListItemHolder()
