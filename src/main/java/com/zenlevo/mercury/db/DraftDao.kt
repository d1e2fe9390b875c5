/*
 * Generic load, save and delete by draft ID for any Draft type.
 */
package com.zenlevo.mercury.db

interface DraftDao<DraftT : Draft> {
     fun get(draftId: String): DraftT?

     fun update(draft: DraftT)

     fun delete(draftId: String)
}
