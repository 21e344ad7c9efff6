/*
 * Stores and reads News entities in one News table through Room, mapping 38 string columns to the
 * entity's getters and setters. The constructor builds three statement adapters over the shared
 * RoomDatabase: one to insert, one to delete by id and one to rewrite a whole row by id. The write
 * methods run those adapters inside a database transaction that commits only if every entity
 * succeeds. The three read methods run select queries, look up each column's position once per
 * cursor, then copy every row into a new News object. Column order links the SQL text to the bind
 * positions, so the insert SQL, the update SQL and the bind methods must change together.
 */
package com.pelberen.datasource.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelberen.entity.News;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NewsDao over a single RoomDatabase, with every field final and set in the
 * constructor, so one instance keeps its adapters for its whole life. The adapter fields use raw
 * types, and the warning suppression covers the unchecked calls made on them with News arguments.
 */
@SuppressWarnings("unchecked")
public class NewsDao_Impl implements NewsDao {
  /**
   * Database whose transactions wrap every write method and whose query method runs every read;
   * all three adapters below are built against this same instance.
   */
  private final RoomDatabase __db;

  /**
   * Prepared-statement helper for INSERT OR ABORT, shared by insert and insertAll, so a constraint
   * conflict on any one entity fails the whole call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNews;

  /**
   * Removes rows matched on id alone; no other field of the passed entity decides which row goes.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfNews;

  /**
   * Rewrites all 38 columns of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfNews;

  /**
   * Builds the three adapters up front. Each one supplies its SQL through createQuery and fills
   * the placeholders through bind, which the adapter calls once for each entity it is given.
   */
  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Binds positions 1 to 38 in exactly the order of the column list in createQuery; moving a
    // column in one place but not the other would store values in the wrong columns without any
    // error.
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes SQLite stop the current statement on a constraint conflict, undo only
        // that statement's change and raise an error. The enclosing transaction in insert or
        // insertAll then rolls back the rest of the batch as well.
        return "INSERT OR ABORT INTO `News`(`id`,`catid`,`title`,`metadesc`,`introtext`,`created`,`catTitle`,`imgurl`,`images`,`featured`,`author`,`access`,`alias`,`asset_id`,`attribs`,`checked_out`,`checked_out_time`,`contenttype`,`created_by`,`created_by_alias`,`d`,`fulltext`,`hits`,`k`,`language`,`metadata`,`metakey`,`modified`,`modified_by`,`ordering`,`publish_down`,`publish_up`,`state`,`t`,`tdk_key`,`urls`,`version`,`xreference`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each getter is tested for null first, so a null value is written as SQL NULL through
      // bindNull rather than passed to bindString. For example, a News with no title stores NULL
      // at position 3.
      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // Position 1 is id, the same value the delete and update adapters use to find the row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCatid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getMetadesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMetadesc());
        }
        if (value.getIntrotext() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntrotext());
        }
        // Position 6, created, is the column that findAll and findNewsByCatId sort on.
        if (value.getCreated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreated());
        }
        if (value.getCatTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCatTitle());
        }
        if (value.getImgurl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImgurl());
        }
        if (value.getImages() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImages());
        }
        if (value.getFeatured() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFeatured());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAuthor());
        }
        if (value.getAccess() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAccess());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAlias());
        }
        if (value.getAsset_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAsset_id());
        }
        if (value.getAttribs() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAttribs());
        }
        if (value.getChecked_out() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChecked_out());
        }
        if (value.getChecked_out_time() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChecked_out_time());
        }
        if (value.getContenttype() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getContenttype());
        }
        if (value.getCreated_by() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreated_by());
        }
        if (value.getCreated_by_alias() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreated_by_alias());
        }
        if (value.getD() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getD());
        }
        if (value.getFulltext() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFulltext());
        }
        if (value.getHits() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHits());
        }
        if (value.getK() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getK());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLanguage());
        }
        if (value.getMetadata() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMetadata());
        }
        if (value.getMetakey() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMetakey());
        }
        if (value.getModified() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getModified());
        }
        if (value.getModified_by() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getModified_by());
        }
        if (value.getOrdering() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOrdering());
        }
        if (value.getPublish_down() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPublish_down());
        }
        if (value.getPublish_up() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPublish_up());
        }
        if (value.getState() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getState());
        }
        if (value.getT() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getT());
        }
        if (value.getTdk_key() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getTdk_key());
        }
        if (value.getUrls() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUrls());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getVersion());
        }
        // Position 38 is the last placeholder in the insert SQL, so after this step all 38 are
        // bound.
        if (value.getXreference() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getXreference());
        }
      }
    };
    // The delete SQL has one placeholder, so only getId is read from each entity. Two different
    // News objects with the same id therefore delete the same row.
    this.__deletionAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and because id = NULL is never true in SQL, such an entity deletes
        // nothing.
        return "DELETE FROM `News` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Binds 39 values. Positions 1 to 38 are the new column values, in the same order as the
    // insert adapter, and position 39 is the id used by the WHERE clause.
    this.__updateAdapterOfNews = new EntityDeletionOrUpdateAdapter<News>(__db) {
      @Override
      public String createQuery() {
        // The SET list also assigns id. Because positions 1 and 39 both come from getId, the row
        // keeps its id: an entity with id "n1" binds "n1" twice and rewrites the row whose id is
        // "n1". OR ABORT stops the statement with an error if the new values break a constraint.
        return "UPDATE OR ABORT `News` SET `id` = ?,`catid` = ?,`title` = ?,`metadesc` = ?,`introtext` = ?,`created` = ?,`catTitle` = ?,`imgurl` = ?,`images` = ?,`featured` = ?,`author` = ?,`access` = ?,`alias` = ?,`asset_id` = ?,`attribs` = ?,`checked_out` = ?,`checked_out_time` = ?,`contenttype` = ?,`created_by` = ?,`created_by_alias` = ?,`d` = ?,`fulltext` = ?,`hits` = ?,`k` = ?,`language` = ?,`metadata` = ?,`metakey` = ?,`modified` = ?,`modified_by` = ?,`ordering` = ?,`publish_down` = ?,`publish_up` = ?,`state` = ?,`t` = ?,`tdk_key` = ?,`urls` = ?,`version` = ?,`xreference` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, News value) {
        // Position 1 writes id back into the row; it has to equal the id bound at position 39, or
        // the matched row's id would be changed.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getCatid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCatid());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getMetadesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMetadesc());
        }
        if (value.getIntrotext() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntrotext());
        }
        if (value.getCreated() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCreated());
        }
        if (value.getCatTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCatTitle());
        }
        if (value.getImgurl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getImgurl());
        }
        if (value.getImages() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getImages());
        }
        if (value.getFeatured() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFeatured());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAuthor());
        }
        if (value.getAccess() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAccess());
        }
        if (value.getAlias() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAlias());
        }
        if (value.getAsset_id() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAsset_id());
        }
        if (value.getAttribs() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAttribs());
        }
        if (value.getChecked_out() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getChecked_out());
        }
        if (value.getChecked_out_time() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getChecked_out_time());
        }
        if (value.getContenttype() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getContenttype());
        }
        if (value.getCreated_by() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getCreated_by());
        }
        if (value.getCreated_by_alias() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getCreated_by_alias());
        }
        if (value.getD() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getD());
        }
        if (value.getFulltext() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFulltext());
        }
        if (value.getHits() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getHits());
        }
        if (value.getK() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getK());
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getLanguage());
        }
        // Positions 1 to 38 here must follow the same column order as the insert adapter's bind,
        // since both feed the same 38 column names listed in the same order.
        if (value.getMetadata() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getMetadata());
        }
        if (value.getMetakey() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMetakey());
        }
        if (value.getModified() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getModified());
        }
        if (value.getModified_by() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getModified_by());
        }
        if (value.getOrdering() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getOrdering());
        }
        if (value.getPublish_down() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getPublish_down());
        }
        if (value.getPublish_up() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getPublish_up());
        }
        if (value.getState() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getState());
        }
        if (value.getT() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getT());
        }
        if (value.getTdk_key() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getTdk_key());
        }
        if (value.getUrls() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getUrls());
        }
        if (value.getVersion() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getVersion());
        }
        if (value.getXreference() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getXreference());
        }
        // Position 39 feeds the WHERE clause. It must hold the same id as position 1, since the
        // row to change is found by its current id.
        if (value.getId() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getId());
        }
      }
    };
  }

  /**
   * Runs all given entities in one transaction. setTransactionSuccessful is reached only after
   * every insert returns, so an exception from any item skips it and endTransaction in finally
   * rolls back the earlier items too. With three entities where the second conflicts, none of the
   * three are stored and the exception reaches the caller.
   */
  @Override
  public void insert(News... moduleList) {
    // The transaction has to be open before the first insert so that every row in the batch
    // commits or rolls back together.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNews.insert(moduleList);
      __db.setTransactionSuccessful();
    } finally {
      // In finally, so the transaction is closed on every path; it commits only when the success
      // flag above was set.
      __db.endTransaction();
    }
  }

  /**
   * Same transaction pattern as insert, but for a List. An empty list runs no statement and
   * commits an empty transaction.
   */
  @Override
  public void insertAll(List<News> moduleList) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfNews.insert(moduleList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple binds and runs the delete once for each entity. Ids that match no row are
   * passed over without an error, and all deletions commit together or not at all.
   */
  @Override
  public void deleteAll(List<News> moduleList) {
    __db.beginTransaction();
    try {
      // Only getId of each listed entity matters here, so a partly filled News with the right id
      // deletes its row.
      __deletionAdapterOfNews.handleMultiple(moduleList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Each entity rewrites at most the row whose id equals its getId. Nothing reports how many rows
   * changed, so an entity whose id is absent from the table changes nothing and raises no error.
   */
  @Override
  public void update(News... moduleList) {
    __db.beginTransaction();
    try {
      // Any failure partway through leaves the success flag unset, so updates already applied for
      // earlier entities in this call are rolled back by endTransaction.
      __updateAdapterOfNews.handleMultiple(moduleList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * List form of update with the same all-or-nothing transaction. The varargs and List methods
   * share one adapter and one SQL text, so they behave the same.
   */
  @Override
  public void updateAll(List<News> moduleList) {
    __db.beginTransaction();
    try {
      __updateAdapterOfNews.handleMultiple(moduleList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Reads every row, newest first by created, without opening a transaction. Each call builds
   * fresh News objects, so changing a returned item does not touch the table until it is passed to
   * update.
   */
  @Override
  public List<News> findAll() {
    // The adapters bind created with bindString, so where it stays text the sort compares
    // characters; for example, "9" ranks above "10" in descending order.
    final String _sql = "select * from news order by created desc";
    // acquire takes a query holder sized for zero arguments from Room's shared pool; release in
    // finally hands it back after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor stays open until finally, so every row must be copied out before returning.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop instead of once per row.
      // getColumnIndexOrThrow throws IllegalArgumentException if the result lacks one of these
      // columns, for example if the table had no xreference column.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCatid = _cursor.getColumnIndexOrThrow("catid");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfMetadesc = _cursor.getColumnIndexOrThrow("metadesc");
      final int _cursorIndexOfIntrotext = _cursor.getColumnIndexOrThrow("introtext");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final int _cursorIndexOfCatTitle = _cursor.getColumnIndexOrThrow("catTitle");
      final int _cursorIndexOfImgurl = _cursor.getColumnIndexOrThrow("imgurl");
      final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
      final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfAccess = _cursor.getColumnIndexOrThrow("access");
      final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
      final int _cursorIndexOfAssetId = _cursor.getColumnIndexOrThrow("asset_id");
      final int _cursorIndexOfAttribs = _cursor.getColumnIndexOrThrow("attribs");
      final int _cursorIndexOfCheckedOut = _cursor.getColumnIndexOrThrow("checked_out");
      final int _cursorIndexOfCheckedOutTime = _cursor.getColumnIndexOrThrow("checked_out_time");
      final int _cursorIndexOfContenttype = _cursor.getColumnIndexOrThrow("contenttype");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
      final int _cursorIndexOfCreatedByAlias = _cursor.getColumnIndexOrThrow("created_by_alias");
      final int _cursorIndexOfD = _cursor.getColumnIndexOrThrow("d");
      final int _cursorIndexOfFulltext = _cursor.getColumnIndexOrThrow("fulltext");
      final int _cursorIndexOfHits = _cursor.getColumnIndexOrThrow("hits");
      final int _cursorIndexOfK = _cursor.getColumnIndexOrThrow("k");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfMetakey = _cursor.getColumnIndexOrThrow("metakey");
      final int _cursorIndexOfModified = _cursor.getColumnIndexOrThrow("modified");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modified_by");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfPublishDown = _cursor.getColumnIndexOrThrow("publish_down");
      final int _cursorIndexOfPublishUp = _cursor.getColumnIndexOrThrow("publish_up");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfT = _cursor.getColumnIndexOrThrow("t");
      final int _cursorIndexOfTdkKey = _cursor.getColumnIndexOrThrow("tdk_key");
      final int _cursorIndexOfUrls = _cursor.getColumnIndexOrThrow("urls");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfXreference = _cursor.getColumnIndexOrThrow("xreference");
      // getCount presizes the list to the row count, so an empty table yields an empty list, never
      // null.
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last row.
      while(_cursor.moveToNext()) {
        final News _item;
        _item = new News();
        // getString returns null for a NULL column, which restores the nulls the adapters wrote
        // with bindNull.
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setCatid(_cursor.getString(_cursorIndexOfCatid));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setMetadesc(_cursor.getString(_cursorIndexOfMetadesc));
        _item.setIntrotext(_cursor.getString(_cursorIndexOfIntrotext));
        _item.setCreated(_cursor.getString(_cursorIndexOfCreated));
        _item.setCatTitle(_cursor.getString(_cursorIndexOfCatTitle));
        _item.setImgurl(_cursor.getString(_cursorIndexOfImgurl));
        _item.setImages(_cursor.getString(_cursorIndexOfImages));
        _item.setFeatured(_cursor.getString(_cursorIndexOfFeatured));
        _item.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
        _item.setAccess(_cursor.getString(_cursorIndexOfAccess));
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setAsset_id(_cursor.getString(_cursorIndexOfAssetId));
        _item.setAttribs(_cursor.getString(_cursorIndexOfAttribs));
        _item.setChecked_out(_cursor.getString(_cursorIndexOfCheckedOut));
        _item.setChecked_out_time(_cursor.getString(_cursorIndexOfCheckedOutTime));
        _item.setContenttype(_cursor.getString(_cursorIndexOfContenttype));
        _item.setCreated_by(_cursor.getString(_cursorIndexOfCreatedBy));
        _item.setCreated_by_alias(_cursor.getString(_cursorIndexOfCreatedByAlias));
        _item.setD(_cursor.getString(_cursorIndexOfD));
        _item.setFulltext(_cursor.getString(_cursorIndexOfFulltext));
        _item.setHits(_cursor.getString(_cursorIndexOfHits));
        _item.setK(_cursor.getString(_cursorIndexOfK));
        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _item.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
        _item.setMetakey(_cursor.getString(_cursorIndexOfMetakey));
        _item.setModified(_cursor.getString(_cursorIndexOfModified));
        _item.setModified_by(_cursor.getString(_cursorIndexOfModifiedBy));
        _item.setOrdering(_cursor.getString(_cursorIndexOfOrdering));
        _item.setPublish_down(_cursor.getString(_cursorIndexOfPublishDown));
        _item.setPublish_up(_cursor.getString(_cursorIndexOfPublishUp));
        _item.setState(_cursor.getString(_cursorIndexOfState));
        _item.setT(_cursor.getString(_cursorIndexOfT));
        _item.setTdk_key(_cursor.getString(_cursorIndexOfTdkKey));
        _item.setUrls(_cursor.getString(_cursorIndexOfUrls));
        _item.setVersion(_cursor.getString(_cursorIndexOfVersion));
        _item.setXreference(_cursor.getString(_cursorIndexOfXreference));
        // Items are appended in cursor order, so the list keeps the created-descending order of
        // the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even when a column
      // lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose id matches, or null when none does. Only the first row is read, so
   * if several rows shared an id, the rest would be ignored.
   */
  @Override
  public News findNewsById(String id) {
    final String _sql = "select * from news where id = ?";
    // One argument slot, matching the single ? in the SQL; _argIndex 1 is that slot, because SQL
    // parameters count from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and since id = NULL never matches in SQL, findNewsById(null) returns
    // null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }

    // Runs outside any transaction, so the result reflects whatever has been committed when the
    // query executes.
    final Cursor _cursor = __db.query(_statement);
    try {
      // The same 38 name lookups as findAll, done even when the cursor turns out empty, so a
      // missing column throws before the not-found case is reached.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCatid = _cursor.getColumnIndexOrThrow("catid");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfMetadesc = _cursor.getColumnIndexOrThrow("metadesc");
      final int _cursorIndexOfIntrotext = _cursor.getColumnIndexOrThrow("introtext");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final int _cursorIndexOfCatTitle = _cursor.getColumnIndexOrThrow("catTitle");
      final int _cursorIndexOfImgurl = _cursor.getColumnIndexOrThrow("imgurl");
      final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
      final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfAccess = _cursor.getColumnIndexOrThrow("access");
      final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
      final int _cursorIndexOfAssetId = _cursor.getColumnIndexOrThrow("asset_id");
      final int _cursorIndexOfAttribs = _cursor.getColumnIndexOrThrow("attribs");
      final int _cursorIndexOfCheckedOut = _cursor.getColumnIndexOrThrow("checked_out");
      final int _cursorIndexOfCheckedOutTime = _cursor.getColumnIndexOrThrow("checked_out_time");
      final int _cursorIndexOfContenttype = _cursor.getColumnIndexOrThrow("contenttype");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
      final int _cursorIndexOfCreatedByAlias = _cursor.getColumnIndexOrThrow("created_by_alias");
      final int _cursorIndexOfD = _cursor.getColumnIndexOrThrow("d");
      final int _cursorIndexOfFulltext = _cursor.getColumnIndexOrThrow("fulltext");
      final int _cursorIndexOfHits = _cursor.getColumnIndexOrThrow("hits");
      final int _cursorIndexOfK = _cursor.getColumnIndexOrThrow("k");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfMetakey = _cursor.getColumnIndexOrThrow("metakey");
      final int _cursorIndexOfModified = _cursor.getColumnIndexOrThrow("modified");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modified_by");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfPublishDown = _cursor.getColumnIndexOrThrow("publish_down");
      final int _cursorIndexOfPublishUp = _cursor.getColumnIndexOrThrow("publish_up");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfT = _cursor.getColumnIndexOrThrow("t");
      final int _cursorIndexOfTdkKey = _cursor.getColumnIndexOrThrow("tdk_key");
      final int _cursorIndexOfUrls = _cursor.getColumnIndexOrThrow("urls");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfXreference = _cursor.getColumnIndexOrThrow("xreference");
      final News _result;
      // moveToFirst returns false on an empty cursor, which selects the null result in the else
      // branch.
      if(_cursor.moveToFirst()) {
        // A new News is filled only on the found path; every setter takes the string or null
        // straight from the cursor.
        _result = new News();
        _result.setId(_cursor.getString(_cursorIndexOfId));
        _result.setCatid(_cursor.getString(_cursorIndexOfCatid));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setMetadesc(_cursor.getString(_cursorIndexOfMetadesc));
        _result.setIntrotext(_cursor.getString(_cursorIndexOfIntrotext));
        _result.setCreated(_cursor.getString(_cursorIndexOfCreated));
        _result.setCatTitle(_cursor.getString(_cursorIndexOfCatTitle));
        _result.setImgurl(_cursor.getString(_cursorIndexOfImgurl));
        _result.setImages(_cursor.getString(_cursorIndexOfImages));
        _result.setFeatured(_cursor.getString(_cursorIndexOfFeatured));
        _result.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
        _result.setAccess(_cursor.getString(_cursorIndexOfAccess));
        _result.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _result.setAsset_id(_cursor.getString(_cursorIndexOfAssetId));
        _result.setAttribs(_cursor.getString(_cursorIndexOfAttribs));
        _result.setChecked_out(_cursor.getString(_cursorIndexOfCheckedOut));
        _result.setChecked_out_time(_cursor.getString(_cursorIndexOfCheckedOutTime));
        _result.setContenttype(_cursor.getString(_cursorIndexOfContenttype));
        _result.setCreated_by(_cursor.getString(_cursorIndexOfCreatedBy));
        _result.setCreated_by_alias(_cursor.getString(_cursorIndexOfCreatedByAlias));
        _result.setD(_cursor.getString(_cursorIndexOfD));
        _result.setFulltext(_cursor.getString(_cursorIndexOfFulltext));
        _result.setHits(_cursor.getString(_cursorIndexOfHits));
        _result.setK(_cursor.getString(_cursorIndexOfK));
        _result.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _result.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
        _result.setMetakey(_cursor.getString(_cursorIndexOfMetakey));
        _result.setModified(_cursor.getString(_cursorIndexOfModified));
        _result.setModified_by(_cursor.getString(_cursorIndexOfModifiedBy));
        _result.setOrdering(_cursor.getString(_cursorIndexOfOrdering));
        _result.setPublish_down(_cursor.getString(_cursorIndexOfPublishDown));
        _result.setPublish_up(_cursor.getString(_cursorIndexOfPublishUp));
        _result.setState(_cursor.getString(_cursorIndexOfState));
        _result.setT(_cursor.getString(_cursorIndexOfT));
        _result.setTdk_key(_cursor.getString(_cursorIndexOfTdkKey));
        _result.setUrls(_cursor.getString(_cursorIndexOfUrls));
        _result.setVersion(_cursor.getString(_cursorIndexOfVersion));
        _result.setXreference(_cursor.getString(_cursorIndexOfXreference));
      } else {
        _result = null;
      }
      // Callers must check for null, since a missing id is reported only by this null and not by
      // an exception.
      return _result;
    } finally {
      // Cleanup runs on both the found and not-found paths, and also when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Copies rows the same way as findAll, filtered to one catid and sorted by created descending. A
   * catId with no rows yields an empty list rather than null.
   */
  @Override
  public List<News> findNewsByCatId(String catId) {
    // Same created-descending order as findAll, so both lists present items in the same relative
    // order.
    final String _sql = "select * from news where catid = ? order by created desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null catId binds NULL, and catid = NULL is never true, so the list comes back empty even
    // when some rows store a NULL catid.
    if (catId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, catId);
    }

    // The query runs without a transaction, as in the other reads; the filtering happens in
    // SQLite, not in this loop.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfCatid = _cursor.getColumnIndexOrThrow("catid");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfMetadesc = _cursor.getColumnIndexOrThrow("metadesc");
      final int _cursorIndexOfIntrotext = _cursor.getColumnIndexOrThrow("introtext");
      final int _cursorIndexOfCreated = _cursor.getColumnIndexOrThrow("created");
      final int _cursorIndexOfCatTitle = _cursor.getColumnIndexOrThrow("catTitle");
      final int _cursorIndexOfImgurl = _cursor.getColumnIndexOrThrow("imgurl");
      final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
      final int _cursorIndexOfFeatured = _cursor.getColumnIndexOrThrow("featured");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfAccess = _cursor.getColumnIndexOrThrow("access");
      final int _cursorIndexOfAlias = _cursor.getColumnIndexOrThrow("alias");
      final int _cursorIndexOfAssetId = _cursor.getColumnIndexOrThrow("asset_id");
      final int _cursorIndexOfAttribs = _cursor.getColumnIndexOrThrow("attribs");
      final int _cursorIndexOfCheckedOut = _cursor.getColumnIndexOrThrow("checked_out");
      final int _cursorIndexOfCheckedOutTime = _cursor.getColumnIndexOrThrow("checked_out_time");
      final int _cursorIndexOfContenttype = _cursor.getColumnIndexOrThrow("contenttype");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("created_by");
      final int _cursorIndexOfCreatedByAlias = _cursor.getColumnIndexOrThrow("created_by_alias");
      final int _cursorIndexOfD = _cursor.getColumnIndexOrThrow("d");
      final int _cursorIndexOfFulltext = _cursor.getColumnIndexOrThrow("fulltext");
      final int _cursorIndexOfHits = _cursor.getColumnIndexOrThrow("hits");
      final int _cursorIndexOfK = _cursor.getColumnIndexOrThrow("k");
      final int _cursorIndexOfLanguage = _cursor.getColumnIndexOrThrow("language");
      final int _cursorIndexOfMetadata = _cursor.getColumnIndexOrThrow("metadata");
      final int _cursorIndexOfMetakey = _cursor.getColumnIndexOrThrow("metakey");
      final int _cursorIndexOfModified = _cursor.getColumnIndexOrThrow("modified");
      final int _cursorIndexOfModifiedBy = _cursor.getColumnIndexOrThrow("modified_by");
      final int _cursorIndexOfOrdering = _cursor.getColumnIndexOrThrow("ordering");
      final int _cursorIndexOfPublishDown = _cursor.getColumnIndexOrThrow("publish_down");
      final int _cursorIndexOfPublishUp = _cursor.getColumnIndexOrThrow("publish_up");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfT = _cursor.getColumnIndexOrThrow("t");
      final int _cursorIndexOfTdkKey = _cursor.getColumnIndexOrThrow("tdk_key");
      final int _cursorIndexOfUrls = _cursor.getColumnIndexOrThrow("urls");
      final int _cursorIndexOfVersion = _cursor.getColumnIndexOrThrow("version");
      final int _cursorIndexOfXreference = _cursor.getColumnIndexOrThrow("xreference");
      // Presized from getCount as in findAll; the list is new on each call and belongs to the
      // caller.
      final List<News> _result = new ArrayList<News>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final News _item;
        _item = new News();
        // Each row becomes its own News instance; no object is shared between rows or between
        // calls.
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setCatid(_cursor.getString(_cursorIndexOfCatid));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setMetadesc(_cursor.getString(_cursorIndexOfMetadesc));
        _item.setIntrotext(_cursor.getString(_cursorIndexOfIntrotext));
        _item.setCreated(_cursor.getString(_cursorIndexOfCreated));
        _item.setCatTitle(_cursor.getString(_cursorIndexOfCatTitle));
        _item.setImgurl(_cursor.getString(_cursorIndexOfImgurl));
        _item.setImages(_cursor.getString(_cursorIndexOfImages));
        _item.setFeatured(_cursor.getString(_cursorIndexOfFeatured));
        _item.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
        _item.setAccess(_cursor.getString(_cursorIndexOfAccess));
        _item.setAlias(_cursor.getString(_cursorIndexOfAlias));
        _item.setAsset_id(_cursor.getString(_cursorIndexOfAssetId));
        _item.setAttribs(_cursor.getString(_cursorIndexOfAttribs));
        _item.setChecked_out(_cursor.getString(_cursorIndexOfCheckedOut));
        _item.setChecked_out_time(_cursor.getString(_cursorIndexOfCheckedOutTime));
        _item.setContenttype(_cursor.getString(_cursorIndexOfContenttype));
        _item.setCreated_by(_cursor.getString(_cursorIndexOfCreatedBy));
        _item.setCreated_by_alias(_cursor.getString(_cursorIndexOfCreatedByAlias));
        _item.setD(_cursor.getString(_cursorIndexOfD));
        _item.setFulltext(_cursor.getString(_cursorIndexOfFulltext));
        _item.setHits(_cursor.getString(_cursorIndexOfHits));
        _item.setK(_cursor.getString(_cursorIndexOfK));
        _item.setLanguage(_cursor.getString(_cursorIndexOfLanguage));
        _item.setMetadata(_cursor.getString(_cursorIndexOfMetadata));
        _item.setMetakey(_cursor.getString(_cursorIndexOfMetakey));
        _item.setModified(_cursor.getString(_cursorIndexOfModified));
        _item.setModified_by(_cursor.getString(_cursorIndexOfModifiedBy));
        _item.setOrdering(_cursor.getString(_cursorIndexOfOrdering));
        _item.setPublish_down(_cursor.getString(_cursorIndexOfPublishDown));
        _item.setPublish_up(_cursor.getString(_cursorIndexOfPublishUp));
        _item.setState(_cursor.getString(_cursorIndexOfState));
        _item.setT(_cursor.getString(_cursorIndexOfT));
        _item.setTdk_key(_cursor.getString(_cursorIndexOfTdkKey));
        _item.setUrls(_cursor.getString(_cursorIndexOfUrls));
        _item.setVersion(_cursor.getString(_cursorIndexOfVersion));
        _item.setXreference(_cursor.getString(_cursorIndexOfXreference));
        _result.add(_item);
      }
      // The list is fully built before finally closes the cursor, so it stays valid after the
      // cursor is gone.
      return _result;
    } finally {
      // Closed and released in the same order as in the other reads, on both the normal and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }
}
