/*
 * List item with an optional title and content text for a header cell.
 */
package com.zenlevo.mercury.ui.common.view

import com.zenlevo.hermes.viewmodel.ListItemHolder

class HeaderTextHolder(val title: String?, val content: String?) : ListItemHolder()
