/*
 * Turns a UserDraft into the eleven parameters of an INSERT OR REPLACE statement on UserDrafts.
 * Room builds the statement text from createQuery and calls bind for each entity before running
 * it.
 */
package com.zenlevo.mercury.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;


// Writes a UserDraft row, replacing any row with the same key.
class UserDraftInsertionAdapter extends EntityInsertionAdapter<UserDraft> {

  public UserDraftInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    // The column order here fixes the parameter positions used in bind; adding a column means
    // changing both.
    final String _query = "INSERT OR REPLACE INTO `UserDrafts` (`userId`,`nickname`,`school`,`birthday`,`gender`,`icon`,`tagStrList`,`draftId`,`ownerId`,`createdTime`,`modifiedTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    return _query;
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final UserDraft value) {
    // Positions start at 1; nullable text fields become SQL NULL instead of being passed as null
    // strings.
    stmt.bindLong(1, value.getUserId());
    if (value.getNickname() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getNickname());
    }
    if (value.getSchool() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getSchool());
    }
    if (value.getBirthday() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getBirthday());
    }
    stmt.bindLong(5, value.getGender());
    // Icon and tag list are stored as JSON, and a null converter result is written as NULL.
    final String _tmp = EditingMediaConverters.toJson(value.getIcon());
    if (_tmp == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, _tmp);
    }
    final String _tmp_1 = ListOfStringsConverters.toJson(value.getTagStrList());
    if (_tmp_1 == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, _tmp_1);
    }
    // draftId is bound without a null check, unlike the other text fields.
    stmt.bindString(8, value.getDraftId());
    stmt.bindLong(9, value.getOwnerId());
    stmt.bindLong(10, value.getCreatedTime());
    stmt.bindLong(11, value.getModifiedTime());
  }
}
