/*
 * Maps Banner objects to and from rows of the banner table. The constructor builds one insertion
 * adapter and one deletion adapter on the given RoomDatabase, and insertAll and deleteAll pass
 * whole lists through them. The three finders each take a pooled query, turn the rows into Banners
 * with __readAll, and close the cursor and release the query in finally. Both list finders sort by
 * ordering descending, so higher values come first.
 */
package com.pelberen.datasource.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelberen.entity.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for the banner table, keyed by id, in the form Room's compiler writes. Each write runs
 * in its own transaction, so a list is stored or deleted all or nothing.
 */
@SuppressWarnings("unchecked")
public class BannerDao_Impl implements BannerDao {
  /**
   * Shared with both adapters; every statement and transaction goes through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBanner;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBanner;

  public BannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBanner = new EntityInsertionAdapter<Banner>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a banner whose id is already stored fails the whole insert.
        return "INSERT OR ABORT INTO `banner`(`id`,`catId`,`ordering`,`name`,`imgurl`,`clickurl`) VALUES (?,?,?,?,?,?)";
      }

      // Positions 1 to 6 follow the column order in createQuery, and a null string is bound as
      // NULL. Because id is NOT NULL, a Banner without an id makes the insert fail.
      @Override
      public void bind(SupportSQLiteStatement stmt, Banner value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCatId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatId());
        }
        // ordering is an int, so it is bound directly and is never NULL, which matches its NOT
        // NULL column.
        stmt.bindLong(3, value.getOrdering());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getImgurl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImgurl());
        }
        if (value.getClickurl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClickurl());
        }
      }
    };
    // Deletion matches on id only; a banner whose id has no row is skipped without error.
    this.__deletionAdapterOfBanner = new EntityDeletionOrUpdateAdapter<Banner>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `banner` WHERE `id` = ?";
      }

      // A null id binds NULL, and id = NULL is never true in SQL, so such a banner is never
      // deleted.
      @Override
      public void bind(SupportSQLiteStatement stmt, Banner value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  @Override
  public void insertAll(List<Banner> banners) {
    __db.beginTransaction();
    try {
      // If any banner's id is already stored, OR ABORT throws. setTransactionSuccessful is then
      // skipped, so endTransaction rolls back the banners inserted earlier in the list.
      __insertionAdapterOfBanner.insert(banners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(List<Banner> banners) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once for each banner in the list.
      __deletionAdapterOfBanner.handleMultiple(banners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Banner> findAll() {
    final String _sql = "select * from banner order by ordering desc";
    // acquire takes a statement from Room's shared pool, so it must be released; the finally block
    // does that after closing the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      return __readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Banner findBannerById(String id) {
    final String _sql = "select * from banner where id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL matches no row, so the result is null rather than an
    // error.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // No row gives null.
      final List<Banner> _rows = __readAll(_cursor);
      // id is the primary key, so at most one row can match.
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Banner> findBannerByCatId(String catid) {
    final String _sql = "select * from banner where catId = ? order by ordering desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null catid matches nothing, not even banners stored with a NULL catId, because = NULL is
    // never true; the result is then an empty list.
    if (catid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catid);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      return __readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /** Every row of the cursor as a new Banner; an empty cursor gives an empty list. */
  private List<Banner> __readAll(Cursor _cursor) {
    // Columns are looked up by name once, before the loop, so their order in select * does not
    // matter. A column missing from the cursor throws here.
    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
    final int _cursorIndexOfCatId = _cursor.getColumnIndexOrThrow("catId");
    final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
    final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
    final int _cursorIndexOfImgurl = _cursor.getColumnIndexOrThrow("imgurl");
    final int _cursorIndexOfClickurl = _cursor.getColumnIndexOrThrow("clickurl");
    // getCount only presizes the list.
    final List<Banner> _result = new ArrayList<Banner>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final Banner _item;
      _item = new Banner();
      _item.setId(_cursor.getString(_cursorIndexOfId));
      _item.setCatId(_cursor.getString(_cursorIndexOfCatId));
      _item.setOrdering(_cursor.getInt(_cursorIndexOfOrdering));
      _item.setName(_cursor.getString(_cursorIndexOfName));
      _item.setImgurl(_cursor.getString(_cursorIndexOfImgurl));
      _item.setClickurl(_cursor.getString(_cursorIndexOfClickurl));
      _result.add(_item);
    }
    return _result;
  }
}
