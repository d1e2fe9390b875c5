/*
 * Declares the Room database: thirteen entity tables, schema version 13 with an automatic upgrade
 * from 12, the converter classes for non-primitive columns, and one DAO accessor per entity. Room
 * generates the implementations of the abstract accessors.
 */
package com.zenlevo.mercury.db

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

/**
 * Room builds the 12-to-13 migration from the exported schemas of both versions, so raising the
 * version later needs a matching migration entry here.
 */
@Database(
    entities = [
        ValueEntry::class,
        Message::class,
        UserRecord::class,
        EventLogEntry::class,
        UserDraft::class,
        CommentDraft::class,
        ChatDraft::class,
        ChatThread::class,
        SearchTerm::class,
        Reaction::class,
        ReactionSticker::class,
        BlogDraft::class,
        CircleDraft::class
    ],
    version = 13,
    autoMigrations = [
        AutoMigration(from = 12, to=13)
    ]
)
/**
 * Converters listed at this level apply to every entity and DAO in this database.
 */
@TypeConverters(Converters::class, ChatConverters::class)
abstract class AppDatabase: RoomDatabase() {
    abstract fun valueEntryDao(): ValueEntryDao
    abstract fun messageDao(): MessageDao
    abstract fun userRecordDao(): UserRecordDao

    /**
     * The same DAO as userRecordDao, under the name the application's user updates call.
     */
    fun userDao(): UserRecordDao = userRecordDao()

    abstract fun eventLogEntryDao(): EventLogEntryDao
    abstract fun userDraftDao(): UserDraftDao
    abstract fun commentDraftDao(): CommentDraftDao
    abstract fun chatDraftDao(): ChatDraftDao
    abstract fun chatThreadDao(): ChatThreadDao
    abstract fun searchTermDao(): SearchTermDao
    abstract fun reactionDao(): ReactionDao
    abstract fun reactionStickerDao(): ReactionStickerDao
    abstract fun blogDraftDao(): BlogDraftDao
    abstract fun circleDraftDao(): CircleDraftDao
}
