/*
 * Fetches a character by id through the client of the given RepoDep, suspending until the call
 * returns.
 */
package com.zenlevo.mercury.ui.chat.detail

import com.zenlevo.mercury.repository.RepoDep
import com.zenlevo.mercurymodel.Character

internal suspend fun loadCharacter(dep: RepoDep, characterId: Long): Character =
    dep.client.getCharacter(characterId)
