/*
 * Creates and checks the SQLite schema for fifteen tables: drafts, user records, messages,
 * replies, reactions, stickers, chat threads, search terms, logged events and keyed JSON values.
 * It also hands out one lazily built DAO per interface. The framework calls createOpenHelper, and
 * its delegate builds the tables, drops them for destructive migrations, passes lifecycle events
 * to registered callbacks and compares the live schema with the expected one, table by table.
 * createInvalidationTracker names the same fifteen tables so writes to them reach observers, and
 * clearAllTables empties them in one transaction. The CREATE text, validation maps, drop list,
 * tracker list and delete list are each used on their own, so all five must name the same tables
 * and columns.
 */
package com.zenlevo.mercury.db;



import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;



import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;


/**
 * Extends AppDatabase with the concrete schema and DAO wiring. The unchecked warning being
 * silenced comes from the raw HashSet used for every empty foreign-key set in onValidateSchema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is set at most once by its accessor below, and nothing shown
  // ever resets it. volatile lets a thread that reads a non-null value without the lock see a
  // fully built DAO.
  private volatile ChatThreadDao _chatThreadDao;

  private volatile ChatDraftDao _chatDraftDao;

  private volatile BlogDraftDao _blogDraftDao;

  private volatile CircleDraftDao _circleDraftDao;

  private volatile UserDraftDao _userDraftDao;

  private volatile UserRecordDao _userRecordDao;

  private volatile CommentDraftDao _commentDraftDao;

  private volatile MessageDao _messageDao;

  private volatile ReactionDao _reactionDao;

  private volatile ReactionStickerDao _reactionStickerDao;

  private volatile SearchTermDao _searchTermDao;

  private volatile ValueEntryDao _valueEntryDao;

  private volatile EventLogEntryDao _eventLogEntryDao;

  // The framework calls this while building the database. It wraps the schema delegate in a
  // RoomOpenHelper, which decides whether to create, migrate or just validate. It then returns a
  // framework SQLite helper that drives that decision when a connection is first requested. No
  // file is opened here.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version. RoomOpenHelper compares it with the version stored in the file
    // to choose creation, a migration path or a destructive fallback. Any change to the tables
    // below therefore has to come with a raised version and a way to get there.
    final RoomOpenHelper.Delegate _openCallback = new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // One row per draft, keyed by the text draftId. threadId, ownerId, the timestamps and the
        // integer settings are NOT NULL, so every insert must supply them. The descriptive TEXT
        // columns and the INTEGER columns joinPermission and discoverability may hold NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ChatDrafts` (`threadId` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT, `background` TEXT, `icon` TEXT, `tagStrList` TEXT, `category` TEXT, `contentRegion` INTEGER NOT NULL, `categorySetTime` INTEGER NOT NULL, `backgroundColor` TEXT, `language` TEXT, `languageSetTime` INTEGER NOT NULL, `senderAllowListEnabled` INTEGER NOT NULL, `joinPermission` INTEGER, `joinPasscode` TEXT, `discoverability` INTEGER, `joinQuestion` TEXT, `parentCircleId` INTEGER NOT NULL, `enableMembersInvite` INTEGER NOT NULL, `draftId` TEXT NOT NULL, `ownerId` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, PRIMARY KEY(`draftId`))");
        // Plain, non-unique index. Lookups by owner, or by owner and thread together, avoid a full
        // scan. Because ownerId comes first, a filter on threadId alone cannot use it as a prefix.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ChatDrafts_ownerId_threadId` ON `ChatDrafts` (`ownerId`, `threadId`)");
        // Keyed by draftId like the other draft tables. editingMediaMap, editingMediaIds and
        // circleList are NOT NULL, so a draft with no media or circles must still store some text
        // in them. The share columns and both poll maps may stay NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BlogDrafts` (`blogId` INTEGER NOT NULL, `title` TEXT, `threadId` INTEGER NOT NULL, `circleId` INTEGER NOT NULL, `content` TEXT, `richFormat` TEXT, `editingMediaMap` TEXT NOT NULL, `editingMediaIds` TEXT NOT NULL, `editingPollMap` TEXT, `uploadedPollMap` TEXT, `circleList` TEXT NOT NULL, `sharedChat` TEXT, `visibility` INTEGER NOT NULL, `background` TEXT, `backgroundColor` TEXT, `cover` TEXT, `isDescription` INTEGER NOT NULL, `commentPermissionType` INTEGER NOT NULL, `draftId` TEXT NOT NULL, `ownerId` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, `shareMerch` TEXT, `shareNFT` TEXT, `shareMyTreasures` TEXT, `shareMyTreasuresOwner` TEXT, `shareObjectType` INTEGER, `shareObjectId` INTEGER, PRIMARY KEY(`draftId`))");
        // blogId is the leading column here, so this index serves lookups by blog, or by blog and
        // owner, but not by owner alone, unlike the owner-first indexes of the other draft tables.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_BlogDrafts_blogId_ownerId` ON `BlogDrafts` (`blogId`, `ownerId`)");
        // Circle drafts keyed by draftId. privacy, visibility, contentRegion and categorySetTime
        // are required integers. Every descriptive TEXT column, including themeColor, question and
        // circleIcon, may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CircleDrafts` (`circleId` INTEGER NOT NULL, `name` TEXT, `tagline` TEXT, `background` TEXT, `backgroundColor` TEXT, `icon` TEXT, `language` TEXT, `tagStrList` TEXT, `category` TEXT, `contentRegion` INTEGER NOT NULL, `categorySetTime` INTEGER NOT NULL, `themeColor` TEXT, `privacy` INTEGER NOT NULL, `joinPasscode` TEXT, `visibility` INTEGER NOT NULL, `question` TEXT, `circleIcon` TEXT, `draftId` TEXT NOT NULL, `ownerId` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, PRIMARY KEY(`draftId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CircleDrafts_ownerId_circleId` ON `CircleDrafts` (`ownerId`, `circleId`)");
        // Among the profile columns only gender is NOT NULL. nickname, school, birthday, icon and
        // tagStrList may all be NULL, while the shared draft columns draftId, ownerId and both
        // timestamps are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserDrafts` (`userId` INTEGER NOT NULL, `nickname` TEXT, `school` TEXT, `birthday` TEXT, `gender` INTEGER NOT NULL, `icon` TEXT, `tagStrList` TEXT, `draftId` TEXT NOT NULL, `ownerId` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, PRIMARY KEY(`draftId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserDrafts_ownerId_userId` ON `UserDrafts` (`ownerId`, `userId`)");
        // One row per userId, with the whole user stored as required text. Writing the same userId
        // twice hits the primary key, so the writing statement's conflict handling decides whether
        // the row is replaced or the insert fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserRecords` (`userId` INTEGER NOT NULL, `user` TEXT NOT NULL, PRIMARY KEY(`userId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_UserRecords_userId` ON `UserRecords` (`userId`)");
        // Comment drafts keyed by draftId and indexed by owner and parentId. Both editing-media
        // columns must be non-NULL text, while content, richFormat and replyComment may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CommentDrafts` (`parentId` INTEGER NOT NULL, `content` TEXT, `richFormat` TEXT, `editingMediaMap` TEXT NOT NULL, `editingMediaIds` TEXT NOT NULL, `replyComment` TEXT, `draftId` TEXT NOT NULL, `ownerId` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, PRIMARY KEY(`draftId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_CommentDrafts_ownerId_parentId` ON `CommentDrafts` (`ownerId`, `parentId`)");
        // row_id is an AUTOINCREMENT key, so SQLite gives out ever-increasing ids and does not
        // reuse ids from deleted rows. Uniqueness of a message is enforced by the index on the
        // next statement, not by this key. seq_id becomes 0 when an insert leaves it out.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`row_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner_id` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `thread_id` INTEGER NOT NULL, `ref_id` INTEGER NOT NULL, `message_id` INTEGER NOT NULL, `status` INTEGER NOT NULL, `created_time` INTEGER NOT NULL, `content` TEXT, `richFormat` TEXT, `author` TEXT, `media` TEXT, `role` TEXT, `as_summary` INTEGER NOT NULL, `local_media` TEXT, `user_list` TEXT, `reply_id` INTEGER, `ref` TEXT, `extension` TEXT, `seq_id` INTEGER NOT NULL DEFAULT 0, `dice` TEXT, `dice_side_id` INTEGER, `bubble_color` TEXT, `sticker` TEXT, `chatAnnouncement` TEXT, `poll` TEXT, `nft` TEXT, `merch` TEXT, `userTreasureList` TEXT, `userTreasureOwner` TEXT, `bubbleMedia` TEXT DEFAULT 'NULL', `bubbleTextColor` TEXT DEFAULT 'NULL', `bubbleNftId` INTEGER DEFAULT 'NULL')");
        // Unique over (owner_id, thread_id, message_id, seq_id), so a second row with the same
        // four values conflicts. For example, owner 5, thread 9, message 100 may exist with seq_id
        // 0 and seq_id 1. Two such rows that both leave seq_id at its default 0 cannot coexist.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_message_owner_id_thread_id_message_id_seq_id` ON `message` (`owner_id`, `thread_id`, `message_id`, `seq_id`)");
        // Keyed by message_id alone, with no owner column. Two rows for the same message_id cannot
        // coexist, whatever their thread_id. It carries the same optional display columns as
        // message, but no status, row_id or seq_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reply_message` (`message_id` INTEGER NOT NULL, `thread_id` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `type` INTEGER NOT NULL, `created_time` INTEGER NOT NULL, `content` TEXT, `richFormat` TEXT, `author` TEXT, `media` TEXT, `role` TEXT, `sticker` TEXT, `extension` TEXT, `bubble_color` TEXT, `chatAnnouncement` TEXT, `dice` TEXT, `dice_side_id` INTEGER, `poll` TEXT, `nft` TEXT, `merch` TEXT, `userTreasureList` TEXT, `userTreasureOwner` TEXT, `bubbleMedia` TEXT DEFAULT 'NULL', `bubbleTextColor` TEXT DEFAULT 'NULL', `bubbleNftId` INTEGER DEFAULT 'NULL', PRIMARY KEY(`message_id`))");
        // Composite key (owner_id, parent_id, sticker_id): one row per owner, parent and sticker,
        // with user_ids held as required text. thread_id is stored but is not part of the key. The
        // same owner, parent and sticker under two thread_id values therefore still conflict.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reaction` (`owner_id` INTEGER NOT NULL, `thread_id` INTEGER NOT NULL, `parent_id` INTEGER NOT NULL, `sticker_id` INTEGER NOT NULL, `sticker_name` TEXT, `sticker_media` TEXT, `user_ids` TEXT NOT NULL, `created_time` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`owner_id`, `parent_id`, `sticker_id`))");
        // The key is term alone, so each term string occupies one row. Saving the same term for a
        // second ownerId conflicts with the existing row instead of adding another one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SearchTerms` (`term` TEXT NOT NULL, `ownerId` INTEGER NOT NULL, `createdTime` INTEGER NOT NULL, PRIMARY KEY(`term`))");
        // Ordered term then ownerId, so filters on term, or on term and owner together, can use
        // it.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_SearchTerms_term_ownerId` ON `SearchTerms` (`term`, `ownerId`)");
        // One draft per (owner_id, thread_id, type) triple. Both content and
        // pettyBourgeoisieContent may be NULL, so an all-empty draft row is allowed.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message_draft` (`owner_id` INTEGER NOT NULL, `thread_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `content` TEXT, `pettyBourgeoisieContent` TEXT, PRIMARY KEY(`owner_id`, `thread_id`, `type`))");
        // eventId is a required text key. retryTimes is NOT NULL with DEFAULT 0, so an insert that
        // omits it starts the count at 0 instead of failing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EventLogEntry` (`eventId` TEXT NOT NULL, `eventTimeMs` INTEGER NOT NULL, `eventLog` TEXT NOT NULL, `retryTimes` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`eventId`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_EventLogEntry_eventId` ON `EventLogEntry` (`eventId`)");
        // Composite key (valueId, ownerId, type), with a secondary index on the same three columns
        // in the same order. updatedTime and jsonString are required for every row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ValueEntries` (`updatedTime` INTEGER NOT NULL, `valueId` TEXT NOT NULL, `ownerId` INTEGER NOT NULL, `type` TEXT NOT NULL, `jsonString` TEXT NOT NULL, PRIMARY KEY(`valueId`, `ownerId`, `type`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ValueEntries_valueId_ownerId_type` ON `ValueEntries` (`valueId`, `ownerId`, `type`)");
        // Keyed by sticker_id only. owner_id and modified_time are required but play no part in
        // uniqueness, so one sticker_id holds a single row whichever owner wrote it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `reaction_sticker` (`owner_id` INTEGER NOT NULL, `sticker_id` INTEGER NOT NULL, `sticker_name` TEXT, `sticker_media` TEXT, `modified_time` INTEGER NOT NULL, PRIMARY KEY(`sticker_id`))");
        // Keyed by (source, owner_id, thread_id), so one thread can appear once per source and
        // owner. Every latest_message_* column is nullable. latest_small_note_time is NOT NULL
        // with no default, so each insert must give it explicitly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_thread` (`source` INTEGER NOT NULL, `owner_id` INTEGER NOT NULL, `thread_id` INTEGER NOT NULL, `chat_type` INTEGER NOT NULL, `chat_title` TEXT, `chat_icon` TEXT, `chat_status` INTEGER NOT NULL, `content_status` INTEGER NOT NULL, `host_uid` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `last_read` INTEGER NOT NULL, `alert_option` INTEGER NOT NULL, `activity_type` INTEGER NOT NULL, `modified_time` INTEGER NOT NULL, `member_status` INTEGER NOT NULL, `event_media` TEXT, `direct_user` TEXT, `direct_source` INTEGER, `friendship_level` INTEGER NOT NULL, `member_summary` TEXT, `latest_message_id` INTEGER, `latest_message_type` INTEGER, `latest_message_content` TEXT, `latest_message_author` TEXT, `latest_message_status` INTEGER, `latest_message_reaction` TEXT, `latest_message_reactor` TEXT, `latest_small_note_time` INTEGER NOT NULL, `latest_small_note_type` INTEGER, `mentioned_by` TEXT, `remark` TEXT, `parent_circle_id` INTEGER, PRIMARY KEY(`source`, `owner_id`, `thread_id`))");
        // Bookkeeping table for the framework itself rather than for any entity. It is not dropped
        // in dropAllTables, not emptied by clearAllTables and not checked in onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity string in the single row with id 42, and INSERT OR REPLACE
        // keeps that row single. RoomOpenHelper reads it back on later opens and compares it with
        // the string given to its constructor, so the two literals must stay equal.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '487670007bda42c4c2422b0a771a1ad7')");
      }

      // Used for destructive migration, after which createAllTables rebuilds the schema. Dropping
      // a table in SQLite also removes its indexes. A table left off this list would keep its old
      // rows and shape, and then fail validation.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Order is free because no table declares a foreign key, as the empty foreign-key sets in
        // onValidateSchema confirm.
        _db.execSQL("DROP TABLE IF EXISTS `ChatDrafts`");
        _db.execSQL("DROP TABLE IF EXISTS `BlogDrafts`");
        _db.execSQL("DROP TABLE IF EXISTS `CircleDrafts`");
        _db.execSQL("DROP TABLE IF EXISTS `UserDrafts`");
        _db.execSQL("DROP TABLE IF EXISTS `UserRecords`");
        _db.execSQL("DROP TABLE IF EXISTS `CommentDrafts`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `reply_message`");
        _db.execSQL("DROP TABLE IF EXISTS `reaction`");
        _db.execSQL("DROP TABLE IF EXISTS `SearchTerms`");
        _db.execSQL("DROP TABLE IF EXISTS `message_draft`");
        _db.execSQL("DROP TABLE IF EXISTS `EventLogEntry`");
        _db.execSQL("DROP TABLE IF EXISTS `ValueEntries`");
        _db.execSQL("DROP TABLE IF EXISTS `reaction_sticker`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_thread`");
        // The callbacks run only after every table is dropped. A null list skips them.
        if (mCallbacks != null) {
          // The size is read once before the loop, so the loop walks exactly the callbacks present
          // when dropping finished.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs no schema work of its own; only the registered callbacks are told.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The open database is stored on the instance before the invalidation tracker is set up
        // and before callbacks run, so both run with the handle already in place.
        mDatabase = _db;
        // Prepares the invalidation tracker on this connection before any callback runs, so
        // queries issued from an onOpen callback are tracked from the start.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before a migration runs, removes every trigger whose name starts with the FTS sync prefix.
      // No shadow tables are mapped in createInvalidationTracker, so this normally finds nothing to
      // drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty. No extra work runs after migrations beyond what RoomOpenHelper itself does.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table, reads the live one with TableInfo.read and
      // compares them in a fixed order. It returns at the first mismatch, so only that table's
      // Expected and Found text reaches the caller. RoomOpenHelper runs this after migrations, and
      // an invalid result stops the open with an error carrying this text.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // 23 is only the initial HashMap capacity and equals the column count. Adding a column
        // without changing it still works, just with a resize.
        final HashMap<String, TableInfo.Column> _columnsChatDrafts = new HashMap<String, TableInfo.Column>(23);
        // The Column arguments are the name, the declared type, the NOT NULL flag, the position in
        // the primary key (0 when outside it), the default text and an origin marker. The type and
        // flags must agree with the CREATE TABLE text, or equals fails even when the stored data
        // is fine.
        _columnsChatDrafts.put("threadId", new TableInfo.Column("threadId", "INTEGER", true, 0, null, 1));
        _columnsChatDrafts.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        // false here matches the missing NOT NULL on title. Flipping one side alone makes the
        // comparison fail.
        _columnsChatDrafts.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsChatDrafts.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, 1));
        _columnsChatDrafts.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsChatDrafts.put("tagStrList", new TableInfo.Column("tagStrList", "TEXT", false, 0, null, 1));
        _columnsChatDrafts.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsChatDrafts.put("contentRegion", new TableInfo.Column("contentRegion", "INTEGER", true, 0, null, 1));
        _columnsChatDrafts.put("categorySetTime", new TableInfo.Column("categorySetTime", "INTEGER", true, 0, null, 1));
        _columnsChatDrafts.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, 1));
        _columnsChatDrafts.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        _columnsChatDrafts.put("languageSetTime", new TableInfo.Column("languageSetTime", "INTEGER", true, 0, null, 1));
        _columnsChatDrafts.put("senderAllowListEnabled", new TableInfo.Column("senderAllowListEnabled", "INTEGER", true, 0, null, 1));
        _columnsChatDrafts.put("joinPermission", new TableInfo.Column("joinPermission", "INTEGER", false, 0, null, 1));
        _columnsChatDrafts.put("joinPasscode", new TableInfo.Column("joinPasscode", "TEXT", false, 0, null, 1));
        _columnsChatDrafts.put("discoverability", new TableInfo.Column("discoverability", "INTEGER", false, 0, null, 1));
        _columnsChatDrafts.put("joinQuestion", new TableInfo.Column("joinQuestion", "TEXT", false, 0, null, 1));
        _columnsChatDrafts.put("parentCircleId", new TableInfo.Column("parentCircleId", "INTEGER", true, 0, null, 1));
        _columnsChatDrafts.put("enableMembersInvite", new TableInfo.Column("enableMembersInvite", "INTEGER", true, 0, null, 1));
        // Position 1 marks draftId as the sole primary-key column, matching PRIMARY
        // KEY(`draftId`).
        _columnsChatDrafts.put("draftId", new TableInfo.Column("draftId", "TEXT", true, 1, null, 1));
        _columnsChatDrafts.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 0, null, 1));
        _columnsChatDrafts.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
        _columnsChatDrafts.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, 1));
        // Empty because no table here declares a foreign key. A foreign key added in SQL would
        // also have to be added to this set.
        final HashSet _foreignKeysChatDrafts = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesChatDrafts = new HashSet<TableInfo.Index>(1);
        // The Index arguments are the name, the unique flag, the ordered columns and their sort
        // orders. false matches the plain CREATE INDEX, and the order ownerId then threadId must
        // match the SQL.
        _indicesChatDrafts.add(new TableInfo.Index("index_ChatDrafts_ownerId_threadId", false, Arrays.asList("ownerId", "threadId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoChatDrafts = new TableInfo("ChatDrafts", _columnsChatDrafts, _foreignKeysChatDrafts, _indicesChatDrafts);
        final TableInfo _existingChatDrafts = TableInfo.read(_db, "ChatDrafts");
        // equals compares name, columns (type, nullability, key position and, where given,
        // default) and foreign keys. It also compares indexes, because both sides here carry an
        // index set.
        if (! _infoChatDrafts.equals(_existingChatDrafts)) {
          // The message names the table and its entity class, then prints both schemas so the
          // differing column or index can be found.
          return new RoomOpenHelper.ValidationResult(false, "ChatDrafts(com.zenlevo.mercury.db.ChatDraft).\n"
                  + " Expected:\n" + _infoChatDrafts + "\n"
                  + " Found:\n" + _existingChatDrafts);
        }
        // Same steps for BlogDrafts, with 28 columns.
        final HashMap<String, TableInfo.Column> _columnsBlogDrafts = new HashMap<String, TableInfo.Column>(28);
        _columnsBlogDrafts.put("blogId", new TableInfo.Column("blogId", "INTEGER", true, 0, null, 1));
        _columnsBlogDrafts.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsBlogDrafts.put("threadId", new TableInfo.Column("threadId", "INTEGER", true, 0, null, 1));
        _columnsBlogDrafts.put("circleId", new TableInfo.Column("circleId", "INTEGER", true, 0, null, 1));
        _columnsBlogDrafts.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsBlogDrafts.put("richFormat", new TableInfo.Column("richFormat", "TEXT", false, 0, null, 1));
        // Required, matching NOT NULL in the CREATE text. editingMediaIds and circleList below are
        // required in the same way.
        _columnsBlogDrafts.put("editingMediaMap", new TableInfo.Column("editingMediaMap", "TEXT", true, 0, null, 1));
        _columnsBlogDrafts.put("editingMediaIds", new TableInfo.Column("editingMediaIds", "TEXT", true, 0, null, 1));
        _columnsBlogDrafts.put("editingPollMap", new TableInfo.Column("editingPollMap", "TEXT", false, 0, null, 1));
        _columnsBlogDrafts.put("uploadedPollMap", new TableInfo.Column("uploadedPollMap", "TEXT", false, 0, null, 1));
        _columnsBlogDrafts.put("circleList", new TableInfo.Column("circleList", "TEXT", true, 0, null, 1));
        _columnsBlogDrafts.put("sharedChat", new TableInfo.Column("sharedChat", "TEXT", false, 0, null, 1));
        _columnsBlogDrafts.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
        _columnsBlogDrafts.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, 1));
        _columnsBlogDrafts.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, 1));
        _columnsBlogDrafts.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, 1));
        _columnsBlogDrafts.put("isDescription", new TableInfo.Column("isDescription", "INTEGER", true, 0, null, 1));
        _columnsBlogDrafts.put("commentPermissionType", new TableInfo.Column("commentPermissionType", "INTEGER", true, 0, null, 1));
        _columnsBlogDrafts.put("draftId", new TableInfo.Column("draftId", "TEXT", true, 1, null, 1));
        _columnsBlogDrafts.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 0, null, 1));
        _columnsBlogDrafts.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
        _columnsBlogDrafts.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, 1));
        _columnsBlogDrafts.put("shareMerch", new TableInfo.Column("shareMerch", "TEXT", false, 0, null, 1));
        _columnsBlogDrafts.put("shareNFT", new TableInfo.Column("shareNFT", "TEXT", false, 0, null, 1));
        _columnsBlogDrafts.put("shareMyTreasures", new TableInfo.Column("shareMyTreasures", "TEXT", false, 0, null, 1));
        _columnsBlogDrafts.put("shareMyTreasuresOwner", new TableInfo.Column("shareMyTreasuresOwner", "TEXT", false, 0, null, 1));
        _columnsBlogDrafts.put("shareObjectType", new TableInfo.Column("shareObjectType", "INTEGER", false, 0, null, 1));
        _columnsBlogDrafts.put("shareObjectId", new TableInfo.Column("shareObjectId", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysBlogDrafts = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesBlogDrafts = new HashSet<TableInfo.Index>(1);
        _indicesBlogDrafts.add(new TableInfo.Index("index_BlogDrafts_blogId_ownerId", false, Arrays.asList("blogId", "ownerId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoBlogDrafts = new TableInfo("BlogDrafts", _columnsBlogDrafts, _foreignKeysBlogDrafts, _indicesBlogDrafts);
        // A mismatch here stops validation before CircleDrafts and every later table are checked.
        final TableInfo _existingBlogDrafts = TableInfo.read(_db, "BlogDrafts");
        if (! _infoBlogDrafts.equals(_existingBlogDrafts)) {
          return new RoomOpenHelper.ValidationResult(false, "BlogDrafts(com.zenlevo.mercury.db.BlogDraft).\n"
                  + " Expected:\n" + _infoBlogDrafts + "\n"
                  + " Found:\n" + _existingBlogDrafts);
        }
        final HashMap<String, TableInfo.Column> _columnsCircleDrafts = new HashMap<String, TableInfo.Column>(21);
        _columnsCircleDrafts.put("circleId", new TableInfo.Column("circleId", "INTEGER", true, 0, null, 1));
        _columnsCircleDrafts.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsCircleDrafts.put("tagline", new TableInfo.Column("tagline", "TEXT", false, 0, null, 1));
        _columnsCircleDrafts.put("background", new TableInfo.Column("background", "TEXT", false, 0, null, 1));
        _columnsCircleDrafts.put("backgroundColor", new TableInfo.Column("backgroundColor", "TEXT", false, 0, null, 1));
        _columnsCircleDrafts.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsCircleDrafts.put("language", new TableInfo.Column("language", "TEXT", false, 0, null, 1));
        _columnsCircleDrafts.put("tagStrList", new TableInfo.Column("tagStrList", "TEXT", false, 0, null, 1));
        _columnsCircleDrafts.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
        _columnsCircleDrafts.put("contentRegion", new TableInfo.Column("contentRegion", "INTEGER", true, 0, null, 1));
        _columnsCircleDrafts.put("categorySetTime", new TableInfo.Column("categorySetTime", "INTEGER", true, 0, null, 1));
        _columnsCircleDrafts.put("themeColor", new TableInfo.Column("themeColor", "TEXT", false, 0, null, 1));
        _columnsCircleDrafts.put("privacy", new TableInfo.Column("privacy", "INTEGER", true, 0, null, 1));
        _columnsCircleDrafts.put("joinPasscode", new TableInfo.Column("joinPasscode", "TEXT", false, 0, null, 1));
        _columnsCircleDrafts.put("visibility", new TableInfo.Column("visibility", "INTEGER", true, 0, null, 1));
        _columnsCircleDrafts.put("question", new TableInfo.Column("question", "TEXT", false, 0, null, 1));
        _columnsCircleDrafts.put("circleIcon", new TableInfo.Column("circleIcon", "TEXT", false, 0, null, 1));
        _columnsCircleDrafts.put("draftId", new TableInfo.Column("draftId", "TEXT", true, 1, null, 1));
        _columnsCircleDrafts.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 0, null, 1));
        _columnsCircleDrafts.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
        _columnsCircleDrafts.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysCircleDrafts = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesCircleDrafts = new HashSet<TableInfo.Index>(1);
        _indicesCircleDrafts.add(new TableInfo.Index("index_CircleDrafts_ownerId_circleId", false, Arrays.asList("ownerId", "circleId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCircleDrafts = new TableInfo("CircleDrafts", _columnsCircleDrafts, _foreignKeysCircleDrafts, _indicesCircleDrafts);
        final TableInfo _existingCircleDrafts = TableInfo.read(_db, "CircleDrafts");
        if (! _infoCircleDrafts.equals(_existingCircleDrafts)) {
          return new RoomOpenHelper.ValidationResult(false, "CircleDrafts(com.zenlevo.mercury.db.CircleDraft).\n"
                  + " Expected:\n" + _infoCircleDrafts + "\n"
                  + " Found:\n" + _existingCircleDrafts);
        }
        // UserDrafts has 11 columns, with draftId as the only key column.
        final HashMap<String, TableInfo.Column> _columnsUserDrafts = new HashMap<String, TableInfo.Column>(11);
        _columnsUserDrafts.put("userId", new TableInfo.Column("userId", "INTEGER", true, 0, null, 1));
        _columnsUserDrafts.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0, null, 1));
        _columnsUserDrafts.put("school", new TableInfo.Column("school", "TEXT", false, 0, null, 1));
        _columnsUserDrafts.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0, null, 1));
        _columnsUserDrafts.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, 1));
        _columnsUserDrafts.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        _columnsUserDrafts.put("tagStrList", new TableInfo.Column("tagStrList", "TEXT", false, 0, null, 1));
        _columnsUserDrafts.put("draftId", new TableInfo.Column("draftId", "TEXT", true, 1, null, 1));
        _columnsUserDrafts.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 0, null, 1));
        _columnsUserDrafts.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
        _columnsUserDrafts.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysUserDrafts = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesUserDrafts = new HashSet<TableInfo.Index>(1);
        _indicesUserDrafts.add(new TableInfo.Index("index_UserDrafts_ownerId_userId", false, Arrays.asList("ownerId", "userId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoUserDrafts = new TableInfo("UserDrafts", _columnsUserDrafts, _foreignKeysUserDrafts, _indicesUserDrafts);
        final TableInfo _existingUserDrafts = TableInfo.read(_db, "UserDrafts");
        if (! _infoUserDrafts.equals(_existingUserDrafts)) {
          return new RoomOpenHelper.ValidationResult(false, "UserDrafts(com.zenlevo.mercury.db.UserDraft).\n"
                  + " Expected:\n" + _infoUserDrafts + "\n"
                  + " Found:\n" + _existingUserDrafts);
        }
        final HashMap<String, TableInfo.Column> _columnsUserRecords = new HashMap<String, TableInfo.Column>(2);
        _columnsUserRecords.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, 1));
        _columnsUserRecords.put("user", new TableInfo.Column("user", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysUserRecords = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesUserRecords = new HashSet<TableInfo.Index>(1);
        // Listed because the CREATE INDEX on userId exists in SQL. Removing one without the other
        // would fail validation.
        _indicesUserRecords.add(new TableInfo.Index("index_UserRecords_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoUserRecords = new TableInfo("UserRecords", _columnsUserRecords, _foreignKeysUserRecords, _indicesUserRecords);
        final TableInfo _existingUserRecords = TableInfo.read(_db, "UserRecords");
        if (! _infoUserRecords.equals(_existingUserRecords)) {
          return new RoomOpenHelper.ValidationResult(false, "UserRecords(com.zenlevo.mercury.db.UserRecord).\n"
                  + " Expected:\n" + _infoUserRecords + "\n"
                  + " Found:\n" + _existingUserRecords);
        }
        // CommentDrafts follows the same shape as the other draft tables: draftId key, ownerId and
        // both timestamps required.
        final HashMap<String, TableInfo.Column> _columnsCommentDrafts = new HashMap<String, TableInfo.Column>(10);
        _columnsCommentDrafts.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
        _columnsCommentDrafts.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsCommentDrafts.put("richFormat", new TableInfo.Column("richFormat", "TEXT", false, 0, null, 1));
        _columnsCommentDrafts.put("editingMediaMap", new TableInfo.Column("editingMediaMap", "TEXT", true, 0, null, 1));
        _columnsCommentDrafts.put("editingMediaIds", new TableInfo.Column("editingMediaIds", "TEXT", true, 0, null, 1));
        _columnsCommentDrafts.put("replyComment", new TableInfo.Column("replyComment", "TEXT", false, 0, null, 1));
        _columnsCommentDrafts.put("draftId", new TableInfo.Column("draftId", "TEXT", true, 1, null, 1));
        _columnsCommentDrafts.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 0, null, 1));
        _columnsCommentDrafts.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
        _columnsCommentDrafts.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysCommentDrafts = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesCommentDrafts = new HashSet<TableInfo.Index>(1);
        _indicesCommentDrafts.add(new TableInfo.Index("index_CommentDrafts_ownerId_parentId", false, Arrays.asList("ownerId", "parentId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoCommentDrafts = new TableInfo("CommentDrafts", _columnsCommentDrafts, _foreignKeysCommentDrafts, _indicesCommentDrafts);
        final TableInfo _existingCommentDrafts = TableInfo.read(_db, "CommentDrafts");
        if (! _infoCommentDrafts.equals(_existingCommentDrafts)) {
          return new RoomOpenHelper.ValidationResult(false, "CommentDrafts(com.zenlevo.mercury.db.CommentDraft).\n"
                  + " Expected:\n" + _infoCommentDrafts + "\n"
                  + " Found:\n" + _existingCommentDrafts);
        }
        // message has 34 columns. row_id is the key, and the unique four-column index is checked
        // as part of the comparison.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(34);
        // row_id holds primary-key position 1 as the sole key column.
        _columnsMessage.put("row_id", new TableInfo.Column("row_id", "INTEGER", true, 1, null, 1));
        _columnsMessage.put("owner_id", new TableInfo.Column("owner_id", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("ref_id", new TableInfo.Column("ref_id", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsMessage.put("richFormat", new TableInfo.Column("richFormat", "TEXT", false, 0, null, 1));
        _columnsMessage.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
        _columnsMessage.put("media", new TableInfo.Column("media", "TEXT", false, 0, null, 1));
        _columnsMessage.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
        _columnsMessage.put("as_summary", new TableInfo.Column("as_summary", "INTEGER", true, 0, null, 1));
        _columnsMessage.put("local_media", new TableInfo.Column("local_media", "TEXT", false, 0, null, 1));
        _columnsMessage.put("user_list", new TableInfo.Column("user_list", "TEXT", false, 0, null, 1));
        _columnsMessage.put("reply_id", new TableInfo.Column("reply_id", "INTEGER", false, 0, null, 1));
        _columnsMessage.put("ref", new TableInfo.Column("ref", "TEXT", false, 0, null, 1));
        _columnsMessage.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, 1));
        // The default text "0" mirrors DEFAULT 0 in the CREATE text. Defaults are part of the
        // comparison, so changing only one side fails validation.
        _columnsMessage.put("seq_id", new TableInfo.Column("seq_id", "INTEGER", true, 0, "0", 1));
        _columnsMessage.put("dice", new TableInfo.Column("dice", "TEXT", false, 0, null, 1));
        _columnsMessage.put("dice_side_id", new TableInfo.Column("dice_side_id", "INTEGER", false, 0, null, 1));
        _columnsMessage.put("bubble_color", new TableInfo.Column("bubble_color", "TEXT", false, 0, null, 1));
        _columnsMessage.put("sticker", new TableInfo.Column("sticker", "TEXT", false, 0, null, 1));
        _columnsMessage.put("chatAnnouncement", new TableInfo.Column("chatAnnouncement", "TEXT", false, 0, null, 1));
        _columnsMessage.put("poll", new TableInfo.Column("poll", "TEXT", false, 0, null, 1));
        _columnsMessage.put("nft", new TableInfo.Column("nft", "TEXT", false, 0, null, 1));
        _columnsMessage.put("merch", new TableInfo.Column("merch", "TEXT", false, 0, null, 1));
        _columnsMessage.put("userTreasureList", new TableInfo.Column("userTreasureList", "TEXT", false, 0, null, 1));
        _columnsMessage.put("userTreasureOwner", new TableInfo.Column("userTreasureOwner", "TEXT", false, 0, null, 1));
        // The default is written as the quoted text 'NULL', exactly as in the CREATE statement, so
        // the default read back from the live table compares equal. The same holds for
        // bubbleTextColor and bubbleNftId.
        _columnsMessage.put("bubbleMedia", new TableInfo.Column("bubbleMedia", "TEXT", false, 0, "'NULL'", 1));
        _columnsMessage.put("bubbleTextColor", new TableInfo.Column("bubbleTextColor", "TEXT", false, 0, "'NULL'", 1));
        _columnsMessage.put("bubbleNftId", new TableInfo.Column("bubbleNftId", "INTEGER", false, 0, "'NULL'", 1));
        final HashSet _foreignKeysMessage = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(1);
        // true marks the index unique, matching CREATE UNIQUE INDEX. A plain index on the same
        // columns would not pass.
        _indicesMessage.add(new TableInfo.Index("index_message_owner_id_thread_id_message_id_seq_id", true, Arrays.asList("owner_id", "thread_id", "message_id", "seq_id"), Arrays.asList("ASC", "ASC", "ASC", "ASC")));
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "message");
        if (! _infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "message(com.zenlevo.mercury.db.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // reply_message has 24 columns, with message_id as its only key column.
        final HashMap<String, TableInfo.Column> _columnsReplyMessage = new HashMap<String, TableInfo.Column>(24);
        _columnsReplyMessage.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, 1));
        _columnsReplyMessage.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 0, null, 1));
        _columnsReplyMessage.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
        _columnsReplyMessage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsReplyMessage.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0, null, 1));
        _columnsReplyMessage.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsReplyMessage.put("richFormat", new TableInfo.Column("richFormat", "TEXT", false, 0, null, 1));
        _columnsReplyMessage.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, 1));
        _columnsReplyMessage.put("media", new TableInfo.Column("media", "TEXT", false, 0, null, 1));
        _columnsReplyMessage.put("role", new TableInfo.Column("role", "TEXT", false, 0, null, 1));
        _columnsReplyMessage.put("sticker", new TableInfo.Column("sticker", "TEXT", false, 0, null, 1));
        _columnsReplyMessage.put("extension", new TableInfo.Column("extension", "TEXT", false, 0, null, 1));
        _columnsReplyMessage.put("bubble_color", new TableInfo.Column("bubble_color", "TEXT", false, 0, null, 1));
        _columnsReplyMessage.put("chatAnnouncement", new TableInfo.Column("chatAnnouncement", "TEXT", false, 0, null, 1));
        _columnsReplyMessage.put("dice", new TableInfo.Column("dice", "TEXT", false, 0, null, 1));
        _columnsReplyMessage.put("dice_side_id", new TableInfo.Column("dice_side_id", "INTEGER", false, 0, null, 1));
        _columnsReplyMessage.put("poll", new TableInfo.Column("poll", "TEXT", false, 0, null, 1));
        _columnsReplyMessage.put("nft", new TableInfo.Column("nft", "TEXT", false, 0, null, 1));
        _columnsReplyMessage.put("merch", new TableInfo.Column("merch", "TEXT", false, 0, null, 1));
        _columnsReplyMessage.put("userTreasureList", new TableInfo.Column("userTreasureList", "TEXT", false, 0, null, 1));
        _columnsReplyMessage.put("userTreasureOwner", new TableInfo.Column("userTreasureOwner", "TEXT", false, 0, null, 1));
        _columnsReplyMessage.put("bubbleMedia", new TableInfo.Column("bubbleMedia", "TEXT", false, 0, "'NULL'", 1));
        _columnsReplyMessage.put("bubbleTextColor", new TableInfo.Column("bubbleTextColor", "TEXT", false, 0, "'NULL'", 1));
        _columnsReplyMessage.put("bubbleNftId", new TableInfo.Column("bubbleNftId", "INTEGER", false, 0, "'NULL'", 1));
        final HashSet _foreignKeysReplyMessage = new HashSet<>(0);
        // Nothing is added, since reply_message has no secondary index. An index created on it
        // later would fail the comparison unless it is also listed here.
        final HashSet<TableInfo.Index> _indicesReplyMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReplyMessage = new TableInfo("reply_message", _columnsReplyMessage, _foreignKeysReplyMessage, _indicesReplyMessage);
        final TableInfo _existingReplyMessage = TableInfo.read(_db, "reply_message");
        if (! _infoReplyMessage.equals(_existingReplyMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "reply_message(com.zenlevo.mercury.db.ReplyMessage).\n"
                  + " Expected:\n" + _infoReplyMessage + "\n"
                  + " Found:\n" + _existingReplyMessage);
        }
        // reaction has 9 columns and a three-part key.
        final HashMap<String, TableInfo.Column> _columnsReaction = new HashMap<String, TableInfo.Column>(9);
        // Key positions 1, 2 and 3 on owner_id, parent_id and sticker_id follow the order of
        // PRIMARY KEY(owner_id, parent_id, sticker_id). thread_id gets 0 because it is outside the
        // key. Swapping two positions would fail validation.
        _columnsReaction.put("owner_id", new TableInfo.Column("owner_id", "INTEGER", true, 1, null, 1));
        _columnsReaction.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 0, null, 1));
        _columnsReaction.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 2, null, 1));
        _columnsReaction.put("sticker_id", new TableInfo.Column("sticker_id", "INTEGER", true, 3, null, 1));
        _columnsReaction.put("sticker_name", new TableInfo.Column("sticker_name", "TEXT", false, 0, null, 1));
        _columnsReaction.put("sticker_media", new TableInfo.Column("sticker_media", "TEXT", false, 0, null, 1));
        _columnsReaction.put("user_ids", new TableInfo.Column("user_ids", "TEXT", true, 0, null, 1));
        _columnsReaction.put("created_time", new TableInfo.Column("created_time", "INTEGER", true, 0, null, 1));
        _columnsReaction.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysReaction = new HashSet<>(0);
        // No secondary index is expected for reaction.
        final HashSet<TableInfo.Index> _indicesReaction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReaction = new TableInfo("reaction", _columnsReaction, _foreignKeysReaction, _indicesReaction);
        final TableInfo _existingReaction = TableInfo.read(_db, "reaction");
        if (! _infoReaction.equals(_existingReaction)) {
          return new RoomOpenHelper.ValidationResult(false, "reaction(com.zenlevo.mercury.db.Reaction).\n"
                  + " Expected:\n" + _infoReaction + "\n"
                  + " Found:\n" + _existingReaction);
        }
        final HashMap<String, TableInfo.Column> _columnsSearchTerms = new HashMap<String, TableInfo.Column>(3);
        // term alone holds key position 1. ownerId is an ordinary required column.
        _columnsSearchTerms.put("term", new TableInfo.Column("term", "TEXT", true, 1, null, 1));
        _columnsSearchTerms.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 0, null, 1));
        _columnsSearchTerms.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysSearchTerms = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesSearchTerms = new HashSet<TableInfo.Index>(1);
        _indicesSearchTerms.add(new TableInfo.Index("index_SearchTerms_term_ownerId", false, Arrays.asList("term", "ownerId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoSearchTerms = new TableInfo("SearchTerms", _columnsSearchTerms, _foreignKeysSearchTerms, _indicesSearchTerms);
        final TableInfo _existingSearchTerms = TableInfo.read(_db, "SearchTerms");
        if (! _infoSearchTerms.equals(_existingSearchTerms)) {
          return new RoomOpenHelper.ValidationResult(false, "SearchTerms(com.zenlevo.mercury.db.SearchTerm).\n"
                  + " Expected:\n" + _infoSearchTerms + "\n"
                  + " Found:\n" + _existingSearchTerms);
        }
        final HashMap<String, TableInfo.Column> _columnsMessageDraft = new HashMap<String, TableInfo.Column>(5);
        // owner_id, thread_id and type take positions 1, 2 and 3 of the composite key, in the
        // order the CREATE text lists them.
        _columnsMessageDraft.put("owner_id", new TableInfo.Column("owner_id", "INTEGER", true, 1, null, 1));
        _columnsMessageDraft.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 2, null, 1));
        _columnsMessageDraft.put("type", new TableInfo.Column("type", "INTEGER", true, 3, null, 1));
        _columnsMessageDraft.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsMessageDraft.put("pettyBourgeoisieContent", new TableInfo.Column("pettyBourgeoisieContent", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysMessageDraft = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesMessageDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageDraft = new TableInfo("message_draft", _columnsMessageDraft, _foreignKeysMessageDraft, _indicesMessageDraft);
        final TableInfo _existingMessageDraft = TableInfo.read(_db, "message_draft");
        if (! _infoMessageDraft.equals(_existingMessageDraft)) {
          return new RoomOpenHelper.ValidationResult(false, "message_draft(com.zenlevo.mercury.db.MessageDraft).\n"
                  + " Expected:\n" + _infoMessageDraft + "\n"
                  + " Found:\n" + _existingMessageDraft);
        }
        // EventLogEntry has 4 columns, with eventId as the key and also indexed.
        final HashMap<String, TableInfo.Column> _columnsEventLogEntry = new HashMap<String, TableInfo.Column>(4);
        _columnsEventLogEntry.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 1, null, 1));
        _columnsEventLogEntry.put("eventTimeMs", new TableInfo.Column("eventTimeMs", "INTEGER", true, 0, null, 1));
        _columnsEventLogEntry.put("eventLog", new TableInfo.Column("eventLog", "TEXT", true, 0, null, 1));
        // The default "0" matches DEFAULT 0 for retryTimes.
        _columnsEventLogEntry.put("retryTimes", new TableInfo.Column("retryTimes", "INTEGER", true, 0, "0", 1));
        final HashSet _foreignKeysEventLogEntry = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesEventLogEntry = new HashSet<TableInfo.Index>(1);
        _indicesEventLogEntry.add(new TableInfo.Index("index_EventLogEntry_eventId", false, Arrays.asList("eventId"), Arrays.asList("ASC")));
        final TableInfo _infoEventLogEntry = new TableInfo("EventLogEntry", _columnsEventLogEntry, _foreignKeysEventLogEntry, _indicesEventLogEntry);
        final TableInfo _existingEventLogEntry = TableInfo.read(_db, "EventLogEntry");
        if (! _infoEventLogEntry.equals(_existingEventLogEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "EventLogEntry(com.zenlevo.mercury.db.EventLogEntry).\n"
                  + " Expected:\n" + _infoEventLogEntry + "\n"
                  + " Found:\n" + _existingEventLogEntry);
        }
        final HashMap<String, TableInfo.Column> _columnsValueEntries = new HashMap<String, TableInfo.Column>(5);
        _columnsValueEntries.put("updatedTime", new TableInfo.Column("updatedTime", "INTEGER", true, 0, null, 1));
        // valueId is position 1, ownerId 2 and type 3. The composite key is (valueId, ownerId,
        // type) even though updatedTime is declared first in the table.
        _columnsValueEntries.put("valueId", new TableInfo.Column("valueId", "TEXT", true, 1, null, 1));
        _columnsValueEntries.put("ownerId", new TableInfo.Column("ownerId", "INTEGER", true, 2, null, 1));
        _columnsValueEntries.put("type", new TableInfo.Column("type", "TEXT", true, 3, null, 1));
        _columnsValueEntries.put("jsonString", new TableInfo.Column("jsonString", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysValueEntries = new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesValueEntries = new HashSet<TableInfo.Index>(1);
        _indicesValueEntries.add(new TableInfo.Index("index_ValueEntries_valueId_ownerId_type", false, Arrays.asList("valueId", "ownerId", "type"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoValueEntries = new TableInfo("ValueEntries", _columnsValueEntries, _foreignKeysValueEntries, _indicesValueEntries);
        final TableInfo _existingValueEntries = TableInfo.read(_db, "ValueEntries");
        if (! _infoValueEntries.equals(_existingValueEntries)) {
          return new RoomOpenHelper.ValidationResult(false, "ValueEntries(com.zenlevo.mercury.db.ValueEntry).\n"
                  + " Expected:\n" + _infoValueEntries + "\n"
                  + " Found:\n" + _existingValueEntries);
        }
        final HashMap<String, TableInfo.Column> _columnsReactionSticker = new HashMap<String, TableInfo.Column>(5);
        _columnsReactionSticker.put("owner_id", new TableInfo.Column("owner_id", "INTEGER", true, 0, null, 1));
        // Only sticker_id carries a key position. owner_id has 0, so it is not part of uniqueness.
        _columnsReactionSticker.put("sticker_id", new TableInfo.Column("sticker_id", "INTEGER", true, 1, null, 1));
        _columnsReactionSticker.put("sticker_name", new TableInfo.Column("sticker_name", "TEXT", false, 0, null, 1));
        _columnsReactionSticker.put("sticker_media", new TableInfo.Column("sticker_media", "TEXT", false, 0, null, 1));
        _columnsReactionSticker.put("modified_time", new TableInfo.Column("modified_time", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysReactionSticker = new HashSet<>(0);
        // No secondary index is expected for reaction_sticker.
        final HashSet<TableInfo.Index> _indicesReactionSticker = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReactionSticker = new TableInfo("reaction_sticker", _columnsReactionSticker, _foreignKeysReactionSticker, _indicesReactionSticker);
        final TableInfo _existingReactionSticker = TableInfo.read(_db, "reaction_sticker");
        if (! _infoReactionSticker.equals(_existingReactionSticker)) {
          return new RoomOpenHelper.ValidationResult(false, "reaction_sticker(com.zenlevo.mercury.db.ReactionSticker).\n"
                  + " Expected:\n" + _infoReactionSticker + "\n"
                  + " Found:\n" + _existingReactionSticker);
        }
        final HashMap<String, TableInfo.Column> _columnsChatThread = new HashMap<String, TableInfo.Column>(32);
        // source, owner_id and thread_id take key positions 1 to 3. The other 29 of the 32 columns
        // have 0.
        _columnsChatThread.put("source", new TableInfo.Column("source", "INTEGER", true, 1, null, 1));
        _columnsChatThread.put("owner_id", new TableInfo.Column("owner_id", "INTEGER", true, 2, null, 1));
        _columnsChatThread.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 3, null, 1));
        _columnsChatThread.put("chat_type", new TableInfo.Column("chat_type", "INTEGER", true, 0, null, 1));
        _columnsChatThread.put("chat_title", new TableInfo.Column("chat_title", "TEXT", false, 0, null, 1));
        _columnsChatThread.put("chat_icon", new TableInfo.Column("chat_icon", "TEXT", false, 0, null, 1));
        _columnsChatThread.put("chat_status", new TableInfo.Column("chat_status", "INTEGER", true, 0, null, 1));
        _columnsChatThread.put("content_status", new TableInfo.Column("content_status", "INTEGER", true, 0, null, 1));
        _columnsChatThread.put("host_uid", new TableInfo.Column("host_uid", "INTEGER", true, 0, null, 1));
        _columnsChatThread.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        _columnsChatThread.put("last_read", new TableInfo.Column("last_read", "INTEGER", true, 0, null, 1));
        _columnsChatThread.put("alert_option", new TableInfo.Column("alert_option", "INTEGER", true, 0, null, 1));
        _columnsChatThread.put("activity_type", new TableInfo.Column("activity_type", "INTEGER", true, 0, null, 1));
        _columnsChatThread.put("modified_time", new TableInfo.Column("modified_time", "INTEGER", true, 0, null, 1));
        _columnsChatThread.put("member_status", new TableInfo.Column("member_status", "INTEGER", true, 0, null, 1));
        _columnsChatThread.put("event_media", new TableInfo.Column("event_media", "TEXT", false, 0, null, 1));
        _columnsChatThread.put("direct_user", new TableInfo.Column("direct_user", "TEXT", false, 0, null, 1));
        _columnsChatThread.put("direct_source", new TableInfo.Column("direct_source", "INTEGER", false, 0, null, 1));
        _columnsChatThread.put("friendship_level", new TableInfo.Column("friendship_level", "INTEGER", true, 0, null, 1));
        _columnsChatThread.put("member_summary", new TableInfo.Column("member_summary", "TEXT", false, 0, null, 1));
        _columnsChatThread.put("latest_message_id", new TableInfo.Column("latest_message_id", "INTEGER", false, 0, null, 1));
        _columnsChatThread.put("latest_message_type", new TableInfo.Column("latest_message_type", "INTEGER", false, 0, null, 1));
        _columnsChatThread.put("latest_message_content", new TableInfo.Column("latest_message_content", "TEXT", false, 0, null, 1));
        _columnsChatThread.put("latest_message_author", new TableInfo.Column("latest_message_author", "TEXT", false, 0, null, 1));
        _columnsChatThread.put("latest_message_status", new TableInfo.Column("latest_message_status", "INTEGER", false, 0, null, 1));
        _columnsChatThread.put("latest_message_reaction", new TableInfo.Column("latest_message_reaction", "TEXT", false, 0, null, 1));
        _columnsChatThread.put("latest_message_reactor", new TableInfo.Column("latest_message_reactor", "TEXT", false, 0, null, 1));
        _columnsChatThread.put("latest_small_note_time", new TableInfo.Column("latest_small_note_time", "INTEGER", true, 0, null, 1));
        _columnsChatThread.put("latest_small_note_type", new TableInfo.Column("latest_small_note_type", "INTEGER", false, 0, null, 1));
        _columnsChatThread.put("mentioned_by", new TableInfo.Column("mentioned_by", "TEXT", false, 0, null, 1));
        _columnsChatThread.put("remark", new TableInfo.Column("remark", "TEXT", false, 0, null, 1));
        _columnsChatThread.put("parent_circle_id", new TableInfo.Column("parent_circle_id", "INTEGER", false, 0, null, 1));
        final HashSet _foreignKeysChatThread = new HashSet<>(0);
        // chat_thread has no secondary index, so lookups beyond its key rely on the primary key
        // alone.
        final HashSet<TableInfo.Index> _indicesChatThread = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChatThread = new TableInfo("chat_thread", _columnsChatThread, _foreignKeysChatThread, _indicesChatThread);
        final TableInfo _existingChatThread = TableInfo.read(_db, "chat_thread");
        if (! _infoChatThread.equals(_existingChatThread)) {
          return new RoomOpenHelper.ValidationResult(false, "chat_thread(com.zenlevo.mercury.db.ChatThread).\n"
                  + " Expected:\n" + _infoChatThread + "\n"
                  + " Found:\n" + _existingChatThread);
        }
        // Reached only after all fifteen tables match. A valid result carries no message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    };
    // Binds the delegate and the identity string. RoomOpenHelper compares this string with the row
    // in room_master_table on open, so it must equal the literal inserted in createAllTables.
    final RoomOpenHelper _roomHelper = new RoomOpenHelper(config, _openCallback, "487670007bda42c4c2422b0a771a1ad7");
    // config.name selects the database file. The two false arguments keep the file in the normal
    // database directory and do not allow data loss during corruption recovery.
    return new FrameworkSQLiteOpenHelper(config.context, config.name, _roomHelper, false, false);
  }

  // Builds the tracker that records which tables changed, so observed queries can run again. A
  // table left off this list would get writes that never notify observers.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // There are no shadow-table mappings and no views, so both maps are empty and each listed
    // table is tracked under its own name.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All fifteen table names appear, the same set created in createAllTables and validated in
    // onValidateSchema.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ChatDrafts","BlogDrafts","CircleDrafts","UserDrafts","UserRecords","CommentDrafts","message","reply_message","reaction","SearchTerms","message_draft","EventLogEntry","ValueEntries","reaction_sticker","chat_thread");
  }

  // Deletes every row from all fifteen tables in one transaction, then checkpoints and vacuums so
  // freed pages go back to the file system. Tables, indexes and the identity row remain, so the
  // schema still validates afterwards.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed when the
    // database was built. The deletes and VACUUM can be slow.
    super.assertNotMainThread();
    // Gets the writable connection before the transaction starts. If this is the first access,
    // opening it may itself run creation or migration.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database object's own transaction methods rather than _db's, so the invalidation
      // tracker is synced and observers learn of the deletes.
      super.beginTransaction();
      // The DELETE order does not matter, since no table has a foreign key. If any statement
      // throws, setTransactionSuccessful is skipped and endTransaction rolls back every delete.
      _db.execSQL("DELETE FROM `ChatDrafts`");
      _db.execSQL("DELETE FROM `BlogDrafts`");
      _db.execSQL("DELETE FROM `CircleDrafts`");
      _db.execSQL("DELETE FROM `UserDrafts`");
      _db.execSQL("DELETE FROM `UserRecords`");
      _db.execSQL("DELETE FROM `CommentDrafts`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `reply_message`");
      _db.execSQL("DELETE FROM `reaction`");
      _db.execSQL("DELETE FROM `SearchTerms`");
      _db.execSQL("DELETE FROM `message_draft`");
      _db.execSQL("DELETE FROM `EventLogEntry`");
      _db.execSQL("DELETE FROM `ValueEntries`");
      _db.execSQL("DELETE FROM `reaction_sticker`");
      _db.execSQL("DELETE FROM `chat_thread`");
      // Marks the transaction for commit only after all fifteen deletes have succeeded.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE failed, so the transaction level opened above is always closed.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file. The cursor is closed at
      // once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If this call was nested in an outer
      // transaction, endTransaction only closed the inner level, inTransaction stays true and the
      // vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports. The framework
  // uses this to check that every needed converter was supplied when the database was built. All
  // thirteen DAOs appear once each.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatThreadDao.class, ChatThreadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChatDraftDao.class, ChatDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BlogDraftDao.class, BlogDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CircleDraftDao.class, CircleDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDraftDao.class, UserDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CommentDraftDao.class, CommentDraftDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserRecordDao.class, UserRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MessageDao.class, MessageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReactionDao.class, ReactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReactionStickerDao.class, ReactionStickerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SearchTermDao.class, SearchTermDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventLogEntryDao.class, EventLogEntryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ValueEntryDao.class, ValueEntryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns a new empty set on each call, because no auto-migration needs a spec class.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No automatic migrations exist, so the list is empty. Only migrations registered with the
  // builder, or the destructive fallback, can move between versions.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read returns an existing DAO cheaply. Otherwise,
  // locking on this database makes the check and construction atomic, so concurrent first calls
  // still share one instance.
  @Override
  public ChatThreadDao chatThreadDao() {
    if (_chatThreadDao != null) {
      return _chatThreadDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, because another thread may have built the DAO between the
        // first check and getting the lock.
        if(_chatThreadDao == null) {
          // The DAO gets this database instance as its only argument, like every DAO built here.
          _chatThreadDao = new ChatThreadDao_Impl(this);
        }
        // Returned inside the lock, so the caller gets either the instance just stored or the one
        // another thread stored first.
        return _chatThreadDao;
      }
    }
  }

  // Same pattern as chatThreadDao. Every accessor locks on the database object itself, so first
  // calls to different DAOs briefly wait for one another.
  @Override
  public ChatDraftDao chatDraftDao() {
    if (_chatDraftDao != null) {
      return _chatDraftDao;
    } else {
      synchronized(this) {
        if(_chatDraftDao == null) {
          _chatDraftDao = new ChatDraftDao_Impl(this);
        }
        return _chatDraftDao;
      }
    }
  }

  @Override
  public BlogDraftDao blogDraftDao() {
    if (_blogDraftDao != null) {
      return _blogDraftDao;
    } else {
      synchronized(this) {
        if(_blogDraftDao == null) {
          _blogDraftDao = new BlogDraftDao_Impl(this);
        }
        return _blogDraftDao;
      }
    }
  }

  @Override
  public CircleDraftDao circleDraftDao() {
    if (_circleDraftDao != null) {
      return _circleDraftDao;
    } else {
      synchronized(this) {
        if(_circleDraftDao == null) {
          _circleDraftDao = new CircleDraftDao_Impl(this);
        }
        return _circleDraftDao;
      }
    }
  }

  @Override
  public UserDraftDao userDraftDao() {
    if (_userDraftDao != null) {
      return _userDraftDao;
    } else {
      synchronized(this) {
        if(_userDraftDao == null) {
          _userDraftDao = new UserDraftDao_Impl(this);
        }
        return _userDraftDao;
      }
    }
  }

  // Same lazy pattern. The UserRecords table is reached through this DAO.
  @Override
  public UserRecordDao userRecordDao() {
    if (_userRecordDao != null) {
      return _userRecordDao;
    } else {
      synchronized(this) {
        if(_userRecordDao == null) {
          _userRecordDao = new UserRecordDao_Impl(this);
        }
        return _userRecordDao;
      }
    }
  }

  @Override
  public CommentDraftDao commentDraftDao() {
    if (_commentDraftDao != null) {
      return _commentDraftDao;
    } else {
      synchronized(this) {
        if(_commentDraftDao == null) {
          _commentDraftDao = new CommentDraftDao_Impl(this);
        }
        return _commentDraftDao;
      }
    }
  }

  // Same double-checked creation for the message DAO.
  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public ReactionDao reactionDao() {
    if (_reactionDao != null) {
      return _reactionDao;
    } else {
      synchronized(this) {
        if(_reactionDao == null) {
          _reactionDao = new ReactionDao_Impl(this);
        }
        return _reactionDao;
      }
    }
  }

  @Override
  public ReactionStickerDao reactionStickerDao() {
    if (_reactionStickerDao != null) {
      return _reactionStickerDao;
    } else {
      synchronized(this) {
        if(_reactionStickerDao == null) {
          _reactionStickerDao = new ReactionStickerDao_Impl(this);
        }
        return _reactionStickerDao;
      }
    }
  }

  @Override
  public SearchTermDao searchTermDao() {
    if (_searchTermDao != null) {
      return _searchTermDao;
    } else {
      synchronized(this) {
        if(_searchTermDao == null) {
          _searchTermDao = new SearchTermDao_Impl(this);
        }
        return _searchTermDao;
      }
    }
  }

  // Same lazy pattern for the ValueEntries DAO, built on the first call and reused after that.
  @Override
  public ValueEntryDao valueEntryDao() {
    if (_valueEntryDao != null) {
      return _valueEntryDao;
    } else {
      synchronized(this) {
        if(_valueEntryDao == null) {
          _valueEntryDao = new ValueEntryDao_Impl(this);
        }
        return _valueEntryDao;
      }
    }
  }

  // Last of the thirteen accessors. Nothing here sets the field back to null, so the instance
  // lives as long as this database object.
  @Override
  public EventLogEntryDao eventLogEntryDao() {
    if (_eventLogEntryDao != null) {
      return _eventLogEntryDao;
    } else {
      synchronized(this) {
        if(_eventLogEntryDao == null) {
          _eventLogEntryDao = new EventLogEntryDao_Impl(this);
        }
        return _eventLogEntryDao;
      }
    }
  }
}
