/*
 * Row data for a vertical button pair: a spacing value and two ids for the labels.
 */
package com.zenlevo.mercury.ui.common.view

import com.zenlevo.hermes.viewmodel.ListItemHolder

class TaskVerticalTwoButtonItemHolder(
    val distance: Int,
    val positiveButton: Int,
    val negativeButton: Int
) :
    ListItemHolder()
