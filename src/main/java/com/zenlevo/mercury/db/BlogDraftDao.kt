/*
 * Room DAO over the BlogDrafts table that adds blog-specific queries to the shared DraftDao
 * operations. Description drafts (isDescription = 1) are fetched and cleared per owner, thread or
 * circle. Blog and announcement drafts are counted, listed or paged by owner, circle and blogId,
 * newest draftId first.
 */
package com.zenlevo.mercury.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import androidx.paging.DataSource

@Dao
interface BlogDraftDao: DraftDao<BlogDraft> {
    /**
     * Ignores threadId and circleId, so any description draft of the owner matches. If several rows
     * match, only the first is returned.
     */
    @Query("select * from BlogDrafts where ownerId = :ownerId and isDescription = 1")
    fun getNewUserDescDraft(ownerId: Long): BlogDraft

    /**
     * Unlike getNewUserDescDraft, this narrows to one threadId, but circleId is still not
     * filtered.
     */
    @Query("select * from BlogDrafts where ownerId = :ownerId and threadId = :threadId and isDescription = 1")
    fun getNewThreadDescDraft(threadId: Long, ownerId:Long): BlogDraft

    /**
     * isDescription = 1 keeps blog and announcement drafts out of this lookup.
     */
    @Query("select * from BlogDrafts where ownerId = :ownerId and circleId = :circleId and isDescription = 1")
    fun getNewCircleDescDraft(circleId: Long, ownerId:Long): BlogDraft

    @Query("select * from BlogDrafts where draftId = :draftId")
    override fun get(draftId: String): BlogDraft

    /**
     * Room finds the row by the entity's primary key; if no row has that key, nothing is written
     * and no error is raised.
     */
    @Update
    override fun update(draft: BlogDraft)

    /**
     * Deleting a draftId that is not present removes nothing and does not fail.
     */
    @Query("delete from BlogDrafts where draftId = :draftId")
    override fun delete(draftId: String)

    /**
     * Removes every draft of the owner with this blogId, including description drafts that carry
     * it.
     */
    @Query("delete from BlogDrafts where blogId = :blogId and ownerId = :ownerId")
    fun deleteByBlogId(blogId: Long, ownerId: Long)

    /**
     * The LiveData re-emits whenever the BlogDrafts table changes.
     */
    @Query("select count(*) from BlogDrafts where ownerId = :ownerId and blogId = :blogId")
    fun getDraftCount(ownerId: Long, blogId: Long): LiveData<Int>

    @Query("select count(*) from BlogDrafts where ownerId = :ownerId and blogId = :blogId")
    fun getCircleDraftCount(ownerId: Long, blogId: Long): LiveData<Int>

    /**
     * The draftId column is text, so the order is by string: "9" sorts before "10".
     */
    @Transaction
    @Query("select * from BlogDrafts where ownerId = :ownerId and circleId = :circleId and blogId = :threadId order by draftId desc")
    fun getAllAnnouncementOrBlogPureList(ownerId: Long, threadId: Long, circleId: Long): List<BlogDraft>

    /**
     * Clears every description draft of the owner, whatever its thread or circle, which is wider
     * than the thread and circle deletes below.
     */
    @Query("delete from BlogDrafts where ownerId = :ownerId and isDescription = 1")
    fun deleteAllUserDesc(ownerId: Long)

    @Query("delete from BlogDrafts where ownerId = :ownerId and threadId = :threadId and isDescription = 1")
    fun deleteAllThreadDesc(threadId: Long, ownerId: Long)

    @Query("delete from BlogDrafts where ownerId = :ownerId and circleId = :circleId and isDescription = 1")
    fun deleteAllCircleDesc(circleId: Long, ownerId: Long)

    /**
     * Uses the same filter and order as getAllAnnouncementOrBlogPureList, but returns a paging
     * DataSource.Factory that loads rows in pages and yields a new source whenever the table
     * changes.
     */
    @Transaction
    @Query("select * from BlogDrafts where ownerId = :ownerId and circleId = :circleId and blogId = :threadId order by draftId desc")
    fun getAllAnnouncementOrBlog(ownerId: Long, threadId: Long, circleId: Long): DataSource.Factory<Int, BlogDraft>
}
