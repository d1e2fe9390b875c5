/*
 * Table cell model with Int values, passing title, true and type.
 */
package com.zenlevo.mercury.ui.common

import com.zenlevo.mercury.ui.common.view.TableCustomCellHolder

class FlagEntryHolder(title: String, type: Int) :
    TableCustomCellHolder<Int>(title, true, type)
