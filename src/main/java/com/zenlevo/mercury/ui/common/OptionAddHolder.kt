/*
 * Marker list item for the add-option row; carries no data.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.viewmodel.ListItemHolder

class OptionAddHolder : ListItemHolder()
