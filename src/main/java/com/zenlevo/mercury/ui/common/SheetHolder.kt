/*
 * Wraps a SheetItem so it can be shown as a list item.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.hermes.viewmodel.ListItemHolder

class SheetHolder(val sheetItem: SheetItem) : ListItemHolder()
