/*
 * Implements the UserInfo account operations against a Room database with explicit SQL. The
 * constructor builds three adapters, for insert, delete by id and full-row update, and each pairs
 * a SQL string with a bind method that copies UserInfo getters into numbered placeholders. Each
 * write method runs its adapter inside a database transaction, so a failing statement rolls back
 * the whole call. findUserInfo reads the first cursor row back into a new UserInfo through its
 * setters. Placeholder numbers in each bind method must follow the column order of its SQL string,
 * and cursor column names must match the table.
 */
package com.pelberen.datasource.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelberen.entity.UserInfo;

@SuppressWarnings("unchecked")
public class AccountDao_Impl implements AccountDao {
  /**
   * Database that every adapter and query below runs against; the write methods also open and
   * close their transactions through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserInfo;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserInfo;

  /**
   * Builds all three adapters once per instance, so each call reuses the same SQL and binder
   * instead of rebuilding them.
   */
  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Placeholder numbers follow this column list: 1 is id, 4 is nickname, 10 is certStatus,
        // 16 is isNew. Inserting a column here means renumbering every bind below it. OR ABORT
        // makes a constraint conflict, such as a repeated key, throw instead of replacing the
        // existing row.
        return "INSERT OR ABORT INTO `UserInfo`(`id`,`userId`,`userToken`,`nickname`,`avatar`,`email`,`realName`,`phone`,`idCard`,`certStatus`,`accountLevel`,`bankStatus`,`bankName`,`bankCard`,`tranAccount`,`isNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // id, certStatus and isNew are bound directly from primitive getters. Each String getter
        // is checked first and bound as SQL NULL when null, because bindString rejects a null
        // argument. For example, a user with no nickname gets NULL at position 4.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getUserToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserToken());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRealName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getIdCard() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIdCard());
        }
        stmt.bindLong(10, value.getCertStatus());
        if (value.getAccountLevel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAccountLevel());
        }
        if (value.getBankStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBankStatus());
        }
        if (value.getBankName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBankName());
        }
        if (value.getBankCard() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBankCard());
        }
        if (value.getTranAccount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTranAccount());
        }
        // Position 16 is the last column in the list, so the statement's sixteen placeholders are
        // all filled.
        stmt.bindLong(16, value.getIsNew());
      }
    };
    this.__deletionAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the id identifies the row to remove, so every other field of the passed UserInfo is
        // ignored.
        return "DELETE FROM `UserInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Binding by id alone means a UserInfo whose id matches no row deletes nothing and raises
        // no error.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all sixteen columns, including id, on the row found through the seventeenth
        // placeholder in the WHERE clause.
        return "UPDATE OR ABORT `UserInfo` SET `id` = ?,`userId` = ?,`userToken` = ?,`nickname` = ?,`avatar` = ?,`email` = ?,`realName` = ?,`phone` = ?,`idCard` = ?,`certStatus` = ?,`accountLevel` = ?,`bankStatus` = ?,`bankName` = ?,`bankCard` = ?,`tranAccount` = ?,`isNew` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Positions 1 to 16 use the same order as the insert binder, so both SQL strings must keep
        // matching column lists.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getUserToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserToken());
        }
        if (value.getNickname() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickname());
        }
        if (value.getAvatar() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAvatar());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmail());
        }
        if (value.getRealName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRealName());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhone());
        }
        if (value.getIdCard() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getIdCard());
        }
        stmt.bindLong(10, value.getCertStatus());
        if (value.getAccountLevel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAccountLevel());
        }
        if (value.getBankStatus() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBankStatus());
        }
        if (value.getBankName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBankName());
        }
        if (value.getBankCard() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBankCard());
        }
        if (value.getTranAccount() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTranAccount());
        }
        stmt.bindLong(16, value.getIsNew());
        // Position 17 fills WHERE id = ? with the same id as position 1. For id 7 this gives SET
        // id = 7, ... WHERE id = 7, so the row keeps its id while its other columns are
        // overwritten.
        stmt.bindLong(17, value.getId());
      }
    };
  }

  /**
   * All users are written in one transaction. If any insert throws, setTransactionSuccessful is
   * skipped and endTransaction in the finally block rolls back the earlier rows as well. For
   * example, with three users where the second conflicts, none is stored.
   */
  @Override
  public void insert(UserInfo... userInfos) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(userInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(UserInfo user) {
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, and this method discards it.
      __deletionAdapterOfUserInfo.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(UserInfo userInfo) {
    __db.beginTransaction();
    try {
      // If no row has this id, zero rows change and no exception is thrown, so the caller cannot
      // tell the difference.
      __updateAdapterOfUserInfo.handle(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserInfo findUserInfo() {
    // No ORDER BY, so which row counts as first is not fixed when the table has several. The
    // lowercase table name still matches UserInfo because SQLite table names are case-insensitive.
    final String _sql = "SELECT * FROM userinfo LIMIT 1";
    // Acquired with zero arguments because the SQL has no placeholders. It is released in the
    // finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are located by name, so the order that SELECT * returns them in does not matter. A
      // missing column makes getColumnIndexOrThrow throw, even when the table is empty.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfUserToken = _cursor.getColumnIndexOrThrow("userToken");
      final int _cursorIndexOfNickname = _cursor.getColumnIndexOrThrow("nickname");
      final int _cursorIndexOfAvatar = _cursor.getColumnIndexOrThrow("avatar");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfRealName = _cursor.getColumnIndexOrThrow("realName");
      final int _cursorIndexOfPhone = _cursor.getColumnIndexOrThrow("phone");
      final int _cursorIndexOfIdCard = _cursor.getColumnIndexOrThrow("idCard");
      final int _cursorIndexOfCertStatus = _cursor.getColumnIndexOrThrow("certStatus");
      final int _cursorIndexOfAccountLevel = _cursor.getColumnIndexOrThrow("accountLevel");
      final int _cursorIndexOfBankStatus = _cursor.getColumnIndexOrThrow("bankStatus");
      final int _cursorIndexOfBankName = _cursor.getColumnIndexOrThrow("bankName");
      final int _cursorIndexOfBankCard = _cursor.getColumnIndexOrThrow("bankCard");
      final int _cursorIndexOfTranAccount = _cursor.getColumnIndexOrThrow("tranAccount");
      final int _cursorIndexOfIsNew = _cursor.getColumnIndexOrThrow("isNew");
      final UserInfo _result;
      // moveToFirst returns false when there are no rows, which leads to the null result. Only the
      // first row is ever read.
      if(_cursor.moveToFirst()) {
        _result = new UserInfo();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpUserToken;
        _tmpUserToken = _cursor.getString(_cursorIndexOfUserToken);
        _result.setUserToken(_tmpUserToken);
        final String _tmpNickname;
        _tmpNickname = _cursor.getString(_cursorIndexOfNickname);
        _result.setNickname(_tmpNickname);
        final String _tmpAvatar;
        _tmpAvatar = _cursor.getString(_cursorIndexOfAvatar);
        _result.setAvatar(_tmpAvatar);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _result.setEmail(_tmpEmail);
        final String _tmpRealName;
        _tmpRealName = _cursor.getString(_cursorIndexOfRealName);
        _result.setRealName(_tmpRealName);
        final String _tmpPhone;
        _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        _result.setPhone(_tmpPhone);
        final String _tmpIdCard;
        _tmpIdCard = _cursor.getString(_cursorIndexOfIdCard);
        _result.setIdCard(_tmpIdCard);
        final int _tmpCertStatus;
        // certStatus and isNew are read with getInt to match their int setters, unlike id, which
        // is read with getLong.
        _tmpCertStatus = _cursor.getInt(_cursorIndexOfCertStatus);
        _result.setCertStatus(_tmpCertStatus);
        final String _tmpAccountLevel;
        _tmpAccountLevel = _cursor.getString(_cursorIndexOfAccountLevel);
        _result.setAccountLevel(_tmpAccountLevel);
        final String _tmpBankStatus;
        _tmpBankStatus = _cursor.getString(_cursorIndexOfBankStatus);
        _result.setBankStatus(_tmpBankStatus);
        final String _tmpBankName;
        _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
        _result.setBankName(_tmpBankName);
        final String _tmpBankCard;
        _tmpBankCard = _cursor.getString(_cursorIndexOfBankCard);
        _result.setBankCard(_tmpBankCard);
        final String _tmpTranAccount;
        _tmpTranAccount = _cursor.getString(_cursorIndexOfTranAccount);
        _result.setTranAccount(_tmpTranAccount);
        final int _tmpIsNew;
        _tmpIsNew = _cursor.getInt(_cursorIndexOfIsNew);
        _result.setIsNew(_tmpIsNew);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether mapping succeeded or threw: the cursor is closed first, then the pooled query
      // is released.
      _cursor.close();
      _statement.release();
    }
  }
}
