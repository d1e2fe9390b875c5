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
     * Ignores blogId, so any new-blog draft of the owner matches. If several rows match, only the
     * first is returned.
     */
    @Query("select * from BlogDraft where loggedInUserId = :ownerId and isNewBlog = 1")
    fun getNewUserDescDraft(ownerId: Long): BlogDraft

    @Query("select * from BlogDraft where loggedInUserId = :ownerId and blogId = :threadId and isNewBlog = 1")
    fun getNewThreadDescDraft(threadId: Long, ownerId:Long): BlogDraft

    /**
     * isNewAnnouncement = 0 keeps announcement drafts out of this lookup, unlike the thread
     * variant.
     */
    @Query("select * from BlogDraft where loggedInUserId = :ownerId and blogId = :circleId and isNewBlog = 1 and isNewAnnouncement = 0")
    fun getNewCircleDescDraft(circleId: Long, ownerId:Long): BlogDraft

    @Query("select * from BlogDraft where id = :draftId")
    override fun get(draftId: String): BlogDraft

    @Update
    override fun update(draft: BlogDraft)

    @Query("delete from BlogDraft where id = :draftId")
    override fun delete(draftId: String)

    /**
     * Removes every draft of the blog, whether new or not.
     */
    @Query("delete from BlogDraft where blogId = :blogId and loggedInUserId = :ownerId")
    fun deleteByBlogId(blogId: Long, ownerId: Long)

    /**
     * The LiveData re-emits whenever the BlogDraft table changes.
     */
    @Query("select count(*) from BlogDraft where loggedInUserId = :ownerId and blogId = :blogId")
    fun getDraftCount(ownerId: Long, blogId: Long): LiveData<Int>

    @Query("select count(*) from BlogDraft where loggedInUserId = :ownerId and blogId = :blogId")
    fun getCircleDraftCount(ownerId: Long, blogId: Long): LiveData<Int>

    /**
     * The id column is text, so the order is by string: "9" sorts before "10".
     */
    @Transaction
    @Query("select * from BlogDraft where loggedInUserId = :ownerId and hostCircleId = :circleId and blogId = :threadId order by id desc")
    fun getAllAnnouncementOrBlogPureList(ownerId: Long, threadId: Long, circleId: Long): List<BlogDraft>

    @Query("delete from BlogDraft where loggedInUserId = :ownerId and isNewBlog = 1")
    fun deleteAllUserDesc(ownerId: Long)

    @Query("delete from BlogDraft where loggedInUserId = :ownerId and blogId = :threadId and isNewBlog = 1")
    fun deleteAllThreadDesc(threadId: Long, ownerId: Long)

    @Query("delete from BlogDraft where loggedInUserId = :ownerId and blogId = :circleId and isNewBlog = 1 and isNewAnnouncement = 0")
    fun deleteAllCircleDesc(circleId: Long, ownerId: Long)

    @Transaction
    @Query("select * from BlogDraft where loggedInUserId = :ownerId and hostCircleId = :circleId and blogId = :threadId order by id desc")
    fun getAllAnnouncementOrBlog(ownerId: Long, threadId: Long, circleId: Long): DataSource.Factory<Int, BlogDraft>
}
