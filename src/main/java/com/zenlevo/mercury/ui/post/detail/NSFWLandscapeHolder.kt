/*
 * List item holder carrying only a media id, with no behavior of its own.
 */
package com.zenlevo.mercury.ui.post.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder

class NSFWLandscapeHolder(val mediaId: Long) : ListItemHolder()
