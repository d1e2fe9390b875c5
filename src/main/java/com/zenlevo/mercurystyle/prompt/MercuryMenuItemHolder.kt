/*
 * Carries one menu entry's title text and text color for list binding.
 */
package com.zenlevo.mercurystyle.prompt

import com.zenlevo.hermes.viewmodel.ListItemHolder

class MercuryMenuItemHolder(val title : String, val color : Int) : ListItemHolder()
