/*
 * Flags deciding which empty-stage title and setup button are shown.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.hermes.viewmodel.ListItemHolder

class EmptyStageHolder(val isRolePlay: Boolean, val userIsPrivilege: Boolean, val isLoading: Boolean) :
    ListItemHolder()
