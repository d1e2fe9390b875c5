/*
 * Binds a UserRecord into an INSERT OR REPLACE on UserRecords, storing the id as a number and the
 * user as JSON text.
 */
package com.zenlevo.mercury.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;


// Writes a UserRecord row, replacing any row with the same key.
class UserRecordInsertionAdapter extends EntityInsertionAdapter<UserRecord> {

  public UserRecordInsertionAdapter(RoomDatabase database) {
    super(database);
  }

  @Override
  public String createQuery() {
    final String _query = "INSERT OR REPLACE INTO `UserRecords` (`userId`,`user`) VALUES (?,?)";
    return _query;
  }

  @Override
  public void bind(final SupportSQLiteStatement stmt, final UserRecord value) {
    stmt.bindLong(1, value.getUserId());
    // A null converter result is stored as NULL, and get later rejects that row.
    final String _tmp = UserConverters.toJson(value.getUser());
    if (_tmp == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, _tmp);
    }
  }
}
