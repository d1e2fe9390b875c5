/*
 * Marker row with no data; only its presence in the list places an invite item.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder

class LiveMemberInviteItemHolder : ListItemHolder()
