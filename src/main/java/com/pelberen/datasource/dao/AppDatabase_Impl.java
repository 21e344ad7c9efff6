/*
 * Creates and opens the SQLite file behind AppDatabase and hands out its DAOs. createOpenHelper
 * wraps a delegate in RoomOpenHelper, which runs createAllTables and then onCreate on a new file,
 * and runs the migrations and then validateMigration on an older one. On every open it checks the
 * hash stored in room_master_table and then calls onOpen. createAllTables, dropAllTables,
 * validateMigration, createInvalidationTracker and clearAllTables each name the same six tables,
 * so a table added to one list must be added to all of them.
 */
package com.pelberen.datasource.dao;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.SupportSQLiteOpenHelper.Callback;
import android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.RoomOpenHelper.Delegate;
import android.arch.persistence.room.util.TableInfo;
import android.arch.persistence.room.util.TableInfo.Column;
import android.arch.persistence.room.util.TableInfo.ForeignKey;
import android.arch.persistence.room.util.TableInfo.Index;
import java.lang.IllegalStateException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Room database of AppDatabase (version 2), in the form Room's compiler writes: the six tables of
 * the entities, their check on opening an existing file, and one DAO instance of each kind. The
 * columns follow the given DAO implementations.
 */
@SuppressWarnings("unchecked")
public class AppDatabase_Impl extends AppDatabase {
  /**
   * Written only inside synchronized(this) by userDao(). It is volatile so the unlocked first read
   * in that getter sees either null or a fully built UserDao_Impl, never a half-built one.
   */
  private volatile UserDao _userDao;

  /**
   * Same once-only holder as _userDao, filled by accountDao().
   */
  private volatile AccountDao _accountDao;

  /**
   * Same once-only holder as _userDao, filled by bannerDao().
   */
  private volatile BannerDao _bannerDao;

  /**
   * Same once-only holder as _userDao, filled by newsDao().
   */
  private volatile NewsDao _newsDao;

  /**
   * Same once-only holder as _userDao, filled by tradeDao().
   */
  private volatile TradeDao _tradeDao;

  /**
   * Called by RoomDatabase while it is being set up. The helper returned here opens the file only
   * when a database is first requested, and the callback built below then decides whether to
   * create tables, migrate them or only check them.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 given to the delegate is the schema version that RoomOpenHelper passes on as the
    // callback's version. Of the two hashes at the end, the first is the one createAllTables
    // stores. An existing file whose stored hash matches neither is rejected when it is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // IF NOT EXISTS lets this run over a file that already holds some of the tables. The column
      // types and NOT NULL flags here must match the TableInfo built in validateMigration, or a
      // migrated file fails that check while a fresh file passes.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id, certStatus and isNew are NOT NULL; every TEXT column here accepts NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserInfo` (`id` INTEGER NOT NULL, `userId` TEXT, `userToken` TEXT, `nickname` TEXT, `avatar` TEXT, `email` TEXT, `realName` TEXT, `phone` TEXT, `idCard` TEXT, `certStatus` INTEGER NOT NULL, `accountLevel` TEXT, `bankStatus` TEXT, `bankName` TEXT, `bankCard` TEXT, `tranAccount` TEXT, `isNew` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is TEXT here. A TEXT primary key is not a rowid alias, so SQLite alone would let
        // the key be NULL; the NOT NULL on id is what rejects a NULL key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banner` (`id` TEXT NOT NULL, `catId` TEXT, `ordering` INTEGER NOT NULL, `name` TEXT, `imgurl` TEXT, `clickurl` TEXT, PRIMARY KEY(`id`))");
        // All 37 columns besides id are nullable TEXT, including ordering, which banner keeps as
        // INTEGER. A sort on this ordering therefore compares text, so '10' sorts before '9'.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `News` (`id` TEXT NOT NULL, `catid` TEXT, `title` TEXT, `metadesc` TEXT, `introtext` TEXT, `created` TEXT, `catTitle` TEXT, `imgurl` TEXT, `images` TEXT, `featured` TEXT, `author` TEXT, `access` TEXT, `alias` TEXT, `asset_id` TEXT, `attribs` TEXT, `checked_out` TEXT, `checked_out_time` TEXT, `contenttype` TEXT, `created_by` TEXT, `created_by_alias` TEXT, `d` TEXT, `fulltext` TEXT, `hits` TEXT, `k` TEXT, `language` TEXT, `metadata` TEXT, `metakey` TEXT, `modified` TEXT, `modified_by` TEXT, `ordering` TEXT, `publish_down` TEXT, `publish_up` TEXT, `state` TEXT, `t` TEXT, `tdk_key` TEXT, `urls` TEXT, `version` TEXT, `xreference` TEXT, PRIMARY KEY(`id`))");
        // Every column is NOT NULL, so a stored row always has all nine values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TradeAccount` (`id` INTEGER NOT NULL, `availAdvance` REAL NOT NULL, `equity` REAL NOT NULL, `credit` REAL NOT NULL, `marginLevel` REAL NOT NULL, `balance` REAL NOT NULL, `usedAdvance` REAL NOT NULL, `floatPL` REAL NOT NULL, `marginFree` REAL NOT NULL, PRIMARY KEY(`id`))");
        // Only id, avgPL, total and totalPL are NOT NULL. Every column from longNum on can hold
        // NULL rather than a number.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AccountAnalysisInfo` (`id` INTEGER NOT NULL, `avgPL` REAL NOT NULL, `total` INTEGER NOT NULL, `totalPL` REAL NOT NULL, `longNum` TEXT, `longPL` REAL, `profitPreference` TEXT, `shortNum` TEXT, `shortPL` REAL, `volumePreference` TEXT, `llgNum` TEXT, `llgPL` REAL, `llsNum` TEXT, `llsPL` REAL, `proPlPreference` TEXT, `proVolumePreference` TEXT, `lossNum` TEXT, `maxLoss` REAL, `maxProfit` REAL, `profitNum` TEXT, `profitToLoss` TEXT, `totalLoss` REAL, `totalProfit` REAL, `winRate` REAL, `lastDayPL` REAL, `avgOpenVolume` REAL, `avgTime` TEXT, `maxOpenVolume` REAL, `maxTime` TEXT, `minOpenVolume` REAL, `minTime` TEXT, PRIMARY KEY(`id`))");
        // Keyed by ticket rather than id, so a second row with the same ticket conflicts with the
        // first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TradeOrder` (`ticket` INTEGER NOT NULL, `symbol` TEXT, `openPrice` REAL NOT NULL, `swaps` REAL NOT NULL, `closeTime` INTEGER NOT NULL, `sl` REAL NOT NULL, `commission` REAL NOT NULL, `openTime` INTEGER NOT NULL, `profit` REAL NOT NULL, `volume` INTEGER NOT NULL, `closePrice` REAL NOT NULL, `cmd` INTEGER NOT NULL, `tp` REAL NOT NULL, `comment` TEXT, `totalLots` REAL NOT NULL, PRIMARY KEY(`ticket`))");
        // Room's own bookkeeping table. dropAllTables leaves it in place, and on each open
        // RoomOpenHelper reads identity_hash from it to decide whether the file matches this
        // schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps a single row, so creating the
        // tables again overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2df475740facda2fe93117579b358094\")");
      }

      // Used by RoomOpenHelper when a destructive migration is allowed, followed by
      // createAllTables. All rows of the six tables are lost, and room_master_table is kept so its
      // single row can be replaced.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `UserInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `banner`");
        _db.execSQL("DROP TABLE IF EXISTS `News`");
        _db.execSQL("DROP TABLE IF EXISTS `TradeAccount`");
        _db.execSQL("DROP TABLE IF EXISTS `AccountAnalysisInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `TradeOrder`");
      }

      // Runs only for a newly created file, after createAllTables, so the builder's callbacks see
      // the empty tables. The null check covers a database built without any callbacks.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          // The size is read once, and the callbacks run in list order.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Recorded first so that RoomDatabase treats the database as open before the tracker setup
        // and the callbacks run.
        mDatabase = _db;
        // Prepares change tracking on this connection for the tables named in
        // createInvalidationTracker. Without it, observers of those tables would not hear about
        // writes.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs on an existing file after its migrations. For each table it builds the expected
      // TableInfo and compares it with what TableInfo.read finds, throwing on the first mismatch
      // so that a wrong migration fails at open and not at some later query.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column holds the name, the type, whether it is NOT NULL, and its position in the
        // primary key, where 0 means not a key column. The size hint 16 equals the column count
        // and only presizes the map.
        final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(16);
        // Example: `id` INTEGER NOT NULL with PRIMARY KEY(`id`) gives ("id", "INTEGER", true, 1).
        // A migration that created id without NOT NULL reads back as false and fails the
        // comparison below.
        _columnsUserInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsUserInfo.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsUserInfo.put("userToken", new TableInfo.Column("userToken", "TEXT", false, 0));
        _columnsUserInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        _columnsUserInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsUserInfo.put("realName", new TableInfo.Column("realName", "TEXT", false, 0));
        _columnsUserInfo.put("phone", new TableInfo.Column("phone", "TEXT", false, 0));
        _columnsUserInfo.put("idCard", new TableInfo.Column("idCard", "TEXT", false, 0));
        _columnsUserInfo.put("certStatus", new TableInfo.Column("certStatus", "INTEGER", true, 0));
        _columnsUserInfo.put("accountLevel", new TableInfo.Column("accountLevel", "TEXT", false, 0));
        _columnsUserInfo.put("bankStatus", new TableInfo.Column("bankStatus", "TEXT", false, 0));
        _columnsUserInfo.put("bankName", new TableInfo.Column("bankName", "TEXT", false, 0));
        _columnsUserInfo.put("bankCard", new TableInfo.Column("bankCard", "TEXT", false, 0));
        _columnsUserInfo.put("tranAccount", new TableInfo.Column("tranAccount", "TEXT", false, 0));
        _columnsUserInfo.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0));
        // These empty sets state that the table has no foreign keys or indices, and
        // TableInfo.equals compares them with what read finds, along with the columns.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserInfo = new TableInfo("UserInfo", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
        // read takes the columns, keys and indices from the file itself. If a migration left the
        // table out, the result has no columns and the comparison fails.
        final TableInfo _existingUserInfo = TableInfo.read(_db, "UserInfo");
        // The message prints both descriptions, so the differing column shows up by comparing the
        // Expected and Found parts.
        if (! _infoUserInfo.equals(_existingUserInfo)) {
          throw new IllegalStateException("Migration didn't properly handle UserInfo(com.pelberen.entity.UserInfo).\n"
                  + " Expected:\n" + _infoUserInfo + "\n"
                  + " Found:\n" + _existingUserInfo);
        }

        // id is a TEXT key here, so a migration that made it INTEGER fails even though every
        // column name matches.
        final HashMap<String, TableInfo.Column> _columnsBanner = new HashMap<String, TableInfo.Column>(6);
        _columnsBanner.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsBanner.put("catId", new TableInfo.Column("catId", "TEXT", false, 0));
        // ordering is checked as INTEGER NOT NULL here, while News stores its own ordering as
        // nullable TEXT.
        _columnsBanner.put("ordering", new TableInfo.Column("ordering", "INTEGER", true, 0));
        _columnsBanner.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsBanner.put("imgurl", new TableInfo.Column("imgurl", "TEXT", false, 0));
        _columnsBanner.put("clickurl", new TableInfo.Column("clickurl", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanner = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanner = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanner = new TableInfo("banner", _columnsBanner, _foreignKeysBanner, _indicesBanner);
        final TableInfo _existingBanner = TableInfo.read(_db, "banner");
        if (! _infoBanner.equals(_existingBanner)) {
          throw new IllegalStateException("Migration didn't properly handle banner(com.pelberen.entity.Banner).\n"
                  + " Expected:\n" + _infoBanner + "\n"
                  + " Found:\n" + _existingBanner);
        }

        // 38 columns, all nullable TEXT except the key, and a migration must create every one of
        // them for this check to pass.
        final HashMap<String, TableInfo.Column> _columnsNews = new HashMap<String, TableInfo.Column>(38);
        _columnsNews.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsNews.put("catid", new TableInfo.Column("catid", "TEXT", false, 0));
        _columnsNews.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsNews.put("metadesc", new TableInfo.Column("metadesc", "TEXT", false, 0));
        _columnsNews.put("introtext", new TableInfo.Column("introtext", "TEXT", false, 0));
        _columnsNews.put("created", new TableInfo.Column("created", "TEXT", false, 0));
        _columnsNews.put("catTitle", new TableInfo.Column("catTitle", "TEXT", false, 0));
        _columnsNews.put("imgurl", new TableInfo.Column("imgurl", "TEXT", false, 0));
        _columnsNews.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        _columnsNews.put("featured", new TableInfo.Column("featured", "TEXT", false, 0));
        _columnsNews.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        _columnsNews.put("access", new TableInfo.Column("access", "TEXT", false, 0));
        _columnsNews.put("alias", new TableInfo.Column("alias", "TEXT", false, 0));
        _columnsNews.put("asset_id", new TableInfo.Column("asset_id", "TEXT", false, 0));
        _columnsNews.put("attribs", new TableInfo.Column("attribs", "TEXT", false, 0));
        _columnsNews.put("checked_out", new TableInfo.Column("checked_out", "TEXT", false, 0));
        _columnsNews.put("checked_out_time", new TableInfo.Column("checked_out_time", "TEXT", false, 0));
        _columnsNews.put("contenttype", new TableInfo.Column("contenttype", "TEXT", false, 0));
        _columnsNews.put("created_by", new TableInfo.Column("created_by", "TEXT", false, 0));
        _columnsNews.put("created_by_alias", new TableInfo.Column("created_by_alias", "TEXT", false, 0));
        _columnsNews.put("d", new TableInfo.Column("d", "TEXT", false, 0));
        _columnsNews.put("fulltext", new TableInfo.Column("fulltext", "TEXT", false, 0));
        _columnsNews.put("hits", new TableInfo.Column("hits", "TEXT", false, 0));
        _columnsNews.put("k", new TableInfo.Column("k", "TEXT", false, 0));
        _columnsNews.put("language", new TableInfo.Column("language", "TEXT", false, 0));
        _columnsNews.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0));
        _columnsNews.put("metakey", new TableInfo.Column("metakey", "TEXT", false, 0));
        _columnsNews.put("modified", new TableInfo.Column("modified", "TEXT", false, 0));
        _columnsNews.put("modified_by", new TableInfo.Column("modified_by", "TEXT", false, 0));
        _columnsNews.put("ordering", new TableInfo.Column("ordering", "TEXT", false, 0));
        _columnsNews.put("publish_down", new TableInfo.Column("publish_down", "TEXT", false, 0));
        _columnsNews.put("publish_up", new TableInfo.Column("publish_up", "TEXT", false, 0));
        _columnsNews.put("state", new TableInfo.Column("state", "TEXT", false, 0));
        _columnsNews.put("t", new TableInfo.Column("t", "TEXT", false, 0));
        _columnsNews.put("tdk_key", new TableInfo.Column("tdk_key", "TEXT", false, 0));
        _columnsNews.put("urls", new TableInfo.Column("urls", "TEXT", false, 0));
        _columnsNews.put("version", new TableInfo.Column("version", "TEXT", false, 0));
        _columnsNews.put("xreference", new TableInfo.Column("xreference", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNews = new TableInfo("News", _columnsNews, _foreignKeysNews, _indicesNews);
        final TableInfo _existingNews = TableInfo.read(_db, "News");
        if (! _infoNews.equals(_existingNews)) {
          throw new IllegalStateException("Migration didn't properly handle News(com.pelberen.entity.News).\n"
                  + " Expected:\n" + _infoNews + "\n"
                  + " Found:\n" + _existingNews);
        }

        // Every column is NOT NULL, so a migration that added one of them without NOT NULL fails
        // here.
        final HashMap<String, TableInfo.Column> _columnsTradeAccount = new HashMap<String, TableInfo.Column>(9);
        _columnsTradeAccount.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTradeAccount.put("availAdvance", new TableInfo.Column("availAdvance", "REAL", true, 0));
        _columnsTradeAccount.put("equity", new TableInfo.Column("equity", "REAL", true, 0));
        _columnsTradeAccount.put("credit", new TableInfo.Column("credit", "REAL", true, 0));
        _columnsTradeAccount.put("marginLevel", new TableInfo.Column("marginLevel", "REAL", true, 0));
        _columnsTradeAccount.put("balance", new TableInfo.Column("balance", "REAL", true, 0));
        _columnsTradeAccount.put("usedAdvance", new TableInfo.Column("usedAdvance", "REAL", true, 0));
        _columnsTradeAccount.put("floatPL", new TableInfo.Column("floatPL", "REAL", true, 0));
        _columnsTradeAccount.put("marginFree", new TableInfo.Column("marginFree", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradeAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTradeAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradeAccount = new TableInfo("TradeAccount", _columnsTradeAccount, _foreignKeysTradeAccount, _indicesTradeAccount);
        final TableInfo _existingTradeAccount = TableInfo.read(_db, "TradeAccount");
        if (! _infoTradeAccount.equals(_existingTradeAccount)) {
          throw new IllegalStateException("Migration didn't properly handle TradeAccount(com.pelberen.entity.TradeAccount).\n"
                  + " Expected:\n" + _infoTradeAccount + "\n"
                  + " Found:\n" + _existingTradeAccount);
        }

        // Every column from longNum on is expected as nullable, so a migration that declares one
        // of them NOT NULL fails just as surely as one that leaves it out.
        final HashMap<String, TableInfo.Column> _columnsAccountAnalysisInfo = new HashMap<String, TableInfo.Column>(31);
        _columnsAccountAnalysisInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAccountAnalysisInfo.put("avgPL", new TableInfo.Column("avgPL", "REAL", true, 0));
        _columnsAccountAnalysisInfo.put("total", new TableInfo.Column("total", "INTEGER", true, 0));
        _columnsAccountAnalysisInfo.put("totalPL", new TableInfo.Column("totalPL", "REAL", true, 0));
        _columnsAccountAnalysisInfo.put("longNum", new TableInfo.Column("longNum", "TEXT", false, 0));
        _columnsAccountAnalysisInfo.put("longPL", new TableInfo.Column("longPL", "REAL", false, 0));
        _columnsAccountAnalysisInfo.put("profitPreference", new TableInfo.Column("profitPreference", "TEXT", false, 0));
        _columnsAccountAnalysisInfo.put("shortNum", new TableInfo.Column("shortNum", "TEXT", false, 0));
        _columnsAccountAnalysisInfo.put("shortPL", new TableInfo.Column("shortPL", "REAL", false, 0));
        _columnsAccountAnalysisInfo.put("volumePreference", new TableInfo.Column("volumePreference", "TEXT", false, 0));
        _columnsAccountAnalysisInfo.put("llgNum", new TableInfo.Column("llgNum", "TEXT", false, 0));
        _columnsAccountAnalysisInfo.put("llgPL", new TableInfo.Column("llgPL", "REAL", false, 0));
        _columnsAccountAnalysisInfo.put("llsNum", new TableInfo.Column("llsNum", "TEXT", false, 0));
        _columnsAccountAnalysisInfo.put("llsPL", new TableInfo.Column("llsPL", "REAL", false, 0));
        _columnsAccountAnalysisInfo.put("proPlPreference", new TableInfo.Column("proPlPreference", "TEXT", false, 0));
        _columnsAccountAnalysisInfo.put("proVolumePreference", new TableInfo.Column("proVolumePreference", "TEXT", false, 0));
        _columnsAccountAnalysisInfo.put("lossNum", new TableInfo.Column("lossNum", "TEXT", false, 0));
        _columnsAccountAnalysisInfo.put("maxLoss", new TableInfo.Column("maxLoss", "REAL", false, 0));
        _columnsAccountAnalysisInfo.put("maxProfit", new TableInfo.Column("maxProfit", "REAL", false, 0));
        _columnsAccountAnalysisInfo.put("profitNum", new TableInfo.Column("profitNum", "TEXT", false, 0));
        _columnsAccountAnalysisInfo.put("profitToLoss", new TableInfo.Column("profitToLoss", "TEXT", false, 0));
        _columnsAccountAnalysisInfo.put("totalLoss", new TableInfo.Column("totalLoss", "REAL", false, 0));
        _columnsAccountAnalysisInfo.put("totalProfit", new TableInfo.Column("totalProfit", "REAL", false, 0));
        _columnsAccountAnalysisInfo.put("winRate", new TableInfo.Column("winRate", "REAL", false, 0));
        _columnsAccountAnalysisInfo.put("lastDayPL", new TableInfo.Column("lastDayPL", "REAL", false, 0));
        _columnsAccountAnalysisInfo.put("avgOpenVolume", new TableInfo.Column("avgOpenVolume", "REAL", false, 0));
        _columnsAccountAnalysisInfo.put("avgTime", new TableInfo.Column("avgTime", "TEXT", false, 0));
        _columnsAccountAnalysisInfo.put("maxOpenVolume", new TableInfo.Column("maxOpenVolume", "REAL", false, 0));
        _columnsAccountAnalysisInfo.put("maxTime", new TableInfo.Column("maxTime", "TEXT", false, 0));
        _columnsAccountAnalysisInfo.put("minOpenVolume", new TableInfo.Column("minOpenVolume", "REAL", false, 0));
        _columnsAccountAnalysisInfo.put("minTime", new TableInfo.Column("minTime", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccountAnalysisInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccountAnalysisInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccountAnalysisInfo = new TableInfo("AccountAnalysisInfo", _columnsAccountAnalysisInfo, _foreignKeysAccountAnalysisInfo, _indicesAccountAnalysisInfo);
        final TableInfo _existingAccountAnalysisInfo = TableInfo.read(_db, "AccountAnalysisInfo");
        if (! _infoAccountAnalysisInfo.equals(_existingAccountAnalysisInfo)) {
          throw new IllegalStateException("Migration didn't properly handle AccountAnalysisInfo(com.pelberen.entity.AccountAnalysisInfo).\n"
                  + " Expected:\n" + _infoAccountAnalysisInfo + "\n"
                  + " Found:\n" + _existingAccountAnalysisInfo);
        }

        // The key column is ticket at position 1. The key position is part of the comparison, so a
        // migration that keyed TradeOrder on another column fails here.
        final HashMap<String, TableInfo.Column> _columnsTradeOrder = new HashMap<String, TableInfo.Column>(15);
        _columnsTradeOrder.put("ticket", new TableInfo.Column("ticket", "INTEGER", true, 1));
        _columnsTradeOrder.put("symbol", new TableInfo.Column("symbol", "TEXT", false, 0));
        _columnsTradeOrder.put("openPrice", new TableInfo.Column("openPrice", "REAL", true, 0));
        _columnsTradeOrder.put("swaps", new TableInfo.Column("swaps", "REAL", true, 0));
        _columnsTradeOrder.put("closeTime", new TableInfo.Column("closeTime", "INTEGER", true, 0));
        _columnsTradeOrder.put("sl", new TableInfo.Column("sl", "REAL", true, 0));
        _columnsTradeOrder.put("commission", new TableInfo.Column("commission", "REAL", true, 0));
        _columnsTradeOrder.put("openTime", new TableInfo.Column("openTime", "INTEGER", true, 0));
        _columnsTradeOrder.put("profit", new TableInfo.Column("profit", "REAL", true, 0));
        _columnsTradeOrder.put("volume", new TableInfo.Column("volume", "INTEGER", true, 0));
        _columnsTradeOrder.put("closePrice", new TableInfo.Column("closePrice", "REAL", true, 0));
        _columnsTradeOrder.put("cmd", new TableInfo.Column("cmd", "INTEGER", true, 0));
        _columnsTradeOrder.put("tp", new TableInfo.Column("tp", "REAL", true, 0));
        _columnsTradeOrder.put("comment", new TableInfo.Column("comment", "TEXT", false, 0));
        _columnsTradeOrder.put("totalLots", new TableInfo.Column("totalLots", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradeOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTradeOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradeOrder = new TableInfo("TradeOrder", _columnsTradeOrder, _foreignKeysTradeOrder, _indicesTradeOrder);
        final TableInfo _existingTradeOrder = TableInfo.read(_db, "TradeOrder");
        if (! _infoTradeOrder.equals(_existingTradeOrder)) {
          throw new IllegalStateException("Migration didn't properly handle TradeOrder(com.pelberen.entity.TradeOrder).\n"
                  + " Expected:\n" + _infoTradeOrder + "\n"
                  + " Found:\n" + _existingTradeOrder);
        }
      }
    }, "2df475740facda2fe93117579b358094", "62c508ab91bbf62abcf37edef836f234");
    // The framework configuration gets only the name and this callback; the version travels inside
    // the callback, so RoomOpenHelper receives every create, upgrade and open event.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder's configuration, so the kind of open helper is chosen
    // there and not in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * The names must match the tables in createAllTables. A table missing here would not notify its
   * observers when it changes.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "UserInfo","banner","News","TradeAccount","AccountAnalysisInfo","TradeOrder");
  }

  /**
   * Empties all six tables in one transaction, so a failure on any DELETE rolls back the deletes
   * that ran before it.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below can take long.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction is begun through the database, not directly on _db, so the invalidation
      // tracker takes part and can report the cleared tables once the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserInfo`");
      _db.execSQL("DELETE FROM `banner`");
      _db.execSQL("DELETE FROM `News`");
      _db.execSQL("DELETE FROM `TradeAccount`");
      _db.execSQL("DELETE FROM `AccountAnalysisInfo`");
      _db.execSQL("DELETE FROM `TradeOrder`");
      super.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful was reached, and otherwise rolls back.
      super.endTransaction();
      // The checkpoint writes the write-ahead log pages into the main file. The cursor is closed
      // at once because only the side effect of the query is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When this call is nested in a caller's
      // transaction, the space is not reclaimed and the deletes commit along with the outer
      // transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation: the fast path returns without locking once the DAO exists, and
   * the second null check under the lock stops two threads from each building one.
   */
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Same once-only creation as userDao, building an AccountDao_Impl.
   */
  @Override
  public AccountDao accountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        return _accountDao;
      }
    }
  }

  /**
   * Same once-only creation as userDao, building a BannerDao_Impl.
   */
  @Override
  public BannerDao bannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDao_Impl(this);
        }
        return _bannerDao;
      }
    }
  }

  /**
   * Same once-only creation as userDao, building a NewsDao_Impl.
   */
  @Override
  public NewsDao newsDao() {
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDao_Impl(this);
        }
        return _newsDao;
      }
    }
  }

  /**
   * Same once-only creation as userDao, building a TradeDao_Impl.
   */
  @Override
  public TradeDao tradeDao() {
    if (_tradeDao != null) {
      return _tradeDao;
    } else {
      synchronized(this) {
        if(_tradeDao == null) {
          _tradeDao = new TradeDao_Impl(this);
        }
        return _tradeDao;
      }
    }
  }
}
