/*
 * Stores and reads user profile rows in a SQLite table through Room. The constructor builds three
 * statement adapters over the shared database: an insert that binds all sixteen columns, a delete
 * keyed on id, and an update that rewrites every column of the row with a matching id. insert,
 * delete and update each run their adapter between beginTransaction and endTransaction, and commit
 * only when setTransactionSuccessful is reached. findUserInfo runs its own one-row query and
 * copies each column onto a new UserInfo, or returns null when the table has no rows.
 */
package com.pelberen.datasource.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelberen.entity.UserInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public class UserDao_Impl implements UserDao {
  // The three adapters and the query all use this instance, and every write method opens its
  // transaction on it, so adapter statements run inside that transaction.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserInfo;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserInfo;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfUserInfo;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a row that breaks a uniqueness or key constraint throw instead of
    // replacing the stored row. Because insert() calls this inside its transaction, the exception
    // skips setTransactionSuccessful and every row of that batch is rolled back.
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // The sixteen placeholders follow the column list order, and bind() must fill positions 1
        // to 16 in that same order, so adding a column means changing both.
        return "INSERT OR ABORT INTO `UserInfo`(`id`,`userId`,`userToken`,`nickname`,`avatar`,`email`,`realName`,`phone`,`idCard`,`certStatus`,`accountLevel`,`bankStatus`,`bankName`,`bankCard`,`tranAccount`,`isNew`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // The numeric fields id, certStatus and isNew are bound directly with no null branch,
        // whereas every string field goes through a null check.
        stmt.bindLong(1, value.getId());
        // A null string is written as SQL NULL, since the statement rejects a null passed to
        // bindString.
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
      }
    };
    // Deletes by id only. Every other field of the passed UserInfo is ignored, and an id that
    // matches no row deletes nothing and raises no error.
    this.__deletionAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `UserInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Writes all sixteen columns, then finds the row by the id bound at position 17. Positions 1
    // and 17 both read getId(), so this path never changes a row's id, and a UserInfo whose id
    // matches no row updates nothing.
    this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT turns a constraint conflict into an exception, which leaves update()
        // without setTransactionSuccessful and rolls its transaction back.
        return "UPDATE OR ABORT `UserInfo` SET `id` = ?,`userId` = ?,`userToken` = ?,`nickname` = ?,`avatar` = ?,`email` = ?,`realName` = ?,`phone` = ?,`idCard` = ?,`certStatus` = ?,`accountLevel` = ?,`bankStatus` = ?,`bankName` = ?,`bankCard` = ?,`tranAccount` = ?,`isNew` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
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
        // This extra binding is the WHERE argument, so this bind() fills seventeen positions
        // against sixteen in the insert adapter.
        stmt.bindLong(17, value.getId());
      }
    };
  }

  @Override
  public void insert(UserInfo... users) {
    // The finally block always ends the transaction. It commits only when setTransactionSuccessful
    // ran, so an exception from the adapter rolls back everything written since beginTransaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(UserInfo user) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfUserInfo.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(UserInfo user) {
    __db.beginTransaction();
    try {
      __updateAdapterOfUserInfo.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserInfo findUserInfo() {
    final String _sql = "SELECT * FROM userinfo LIMIT 1";
    // The query takes zero bind arguments. The acquired statement comes from a pool and must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up by name before the row is read. getColumnIndexOrThrow
      // throws if a column is absent, so the table's columns and this list must stay in step.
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
      // An empty table leaves moveToFirst false, so the method returns null rather than an empty
      // UserInfo, and callers must check for null.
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
        // certStatus and isNew are read back with getInt to match the int setters. They were
        // written with bindLong, which widens an int without loss.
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
      // Closing the cursor and releasing the statement in finally happens even when mapping
      // throws. After release the statement goes back to the pool and must not be used again.
      _cursor.close();
      _statement.release();
    }
  }
}
