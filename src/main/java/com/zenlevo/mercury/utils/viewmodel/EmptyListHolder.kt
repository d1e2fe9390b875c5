/*
 * List item model carrying the text shown when a list has no entries.
 */
package com.zenlevo.mercury.utils.viewmodel

import com.zenlevo.hermes.viewmodel.ListItemHolder

class EmptyListHolder(val emptyText: String) : ListItemHolder()
