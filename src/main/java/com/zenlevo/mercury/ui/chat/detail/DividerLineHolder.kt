/*
 * List item for a divider whose marginH sets both horizontal margins.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder

class DividerLineHolder(val marginH: Int = 0) : ListItemHolder()
