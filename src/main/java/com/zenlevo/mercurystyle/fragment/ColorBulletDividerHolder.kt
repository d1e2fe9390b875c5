/*
 * Marker list item for a divider among color bullets; holds no data.
 */
package com.zenlevo.mercurystyle.fragment

import com.zenlevo.hermes.viewmodel.ListItemHolder

class ColorBulletDividerHolder : ListItemHolder()
