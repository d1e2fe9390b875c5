/*
 * List item holding a height, used to insert vertical space.
 */
package com.zenlevo.mercury.ui.common.view

import com.zenlevo.hermes.viewmodel.ListItemHolder

class SpacePlaceHolder(val height: Int) : ListItemHolder()
