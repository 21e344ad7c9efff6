/*
 * Stores and loads one trading account snapshot, one account analysis record and a list of trade
 * orders in SQLite through Room. Each write method opens a transaction on the shared database,
 * runs one prebuilt insert or update adapter, then marks the transaction successful and ends it.
 * Each read method acquires a pooled query, maps the cursor's columns by name onto a new entity,
 * and closes the cursor and releases the query in a finally block. AccountAnalysisInfo is stored
 * flat: four nested objects are spread over columns 5 to 31, and the read side rebuilds a nested
 * object only when at least one of its columns is non-NULL. The constructor builds all six
 * adapters, so every method relies on it having run.
 */
package com.pelberen.datasource.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.pelberen.entity.AccountAnalysisInfo;
import com.pelberen.entity.LongShortInfo;
import com.pelberen.entity.ProductInfo;
import com.pelberen.entity.ProfitInfo;
import com.pelberen.entity.TradeAccount;
import com.pelberen.entity.TradeInfo;
import com.pelberen.entity.TradeOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared with raw types, so calls such as insert and handle on them are
 * unchecked; the annotation silences those warnings for the whole class.
 */
@SuppressWarnings("unchecked")
public class TradeDao_Impl implements TradeDao {
    /**
     * Shared by every adapter and every query. Each write method opens and ends its own
     * transaction on this instance, and the adapters compile their statements against it.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor. It turns a TradeAccount into the bound parameters of the
     * INSERT from its createQuery.
     */
    private final EntityInsertionAdapter __insertionAdapterOfTradeAccount;

    /**
     * Insert adapter for the flattened analysis row. It binds 31 parameters per record, covering
     * the four nested objects.
     */
    private final EntityInsertionAdapter __insertionAdapterOfAccountAnalysisInfo;

    /**
     * Insert adapter for TradeOrder rows. insertAll feeds it a whole list in one call.
     */
    private final EntityInsertionAdapter __insertionAdapterOfTradeOrder;

    /**
     * Update adapters differ from the insert ones in one way: they bind every column, then bind
     * the key once more for the WHERE clause in the last slot.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfTradeAccount;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfAccountAnalysisInfo;

    private final EntityDeletionOrUpdateAdapter __updateAdapterOfTradeOrder;

    /**
     * Every adapter is created here, before any method can use it. Each one's createQuery column
     * list must stay in step with the bind positions in its bind method and with the column names
     * the read methods look up.
     */
    public TradeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTradeAccount = new EntityInsertionAdapter<TradeAccount>(__db) {
            public String createQuery() {
                // With OR ABORT, a constraint conflict on this insert aborts the statement and the
                // insert call throws. The existing row is not replaced.
                return "INSERT OR ABORT INTO `TradeAccount`(`id`,`availAdvance`,`equity`,`credit`,`marginLevel`,`balance`,`usedAdvance`,`floatPL`,`marginFree`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            // Parameters are 1-based and follow the column list in createQuery. The id goes in
            // slot 1 as a long, and the eight amounts take slots 2 to 9 as doubles.
            public void bind(SupportSQLiteStatement stmt, TradeAccount value) {
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getAvailAdvance());
                stmt.bindDouble(3, value.getEquity());
                stmt.bindDouble(4, value.getCredit());
                stmt.bindDouble(5, value.getMarginLevel());
                stmt.bindDouble(6, value.getBalance());
                stmt.bindDouble(7, value.getUsedAdvance());
                stmt.bindDouble(8, value.getFloatPL());
                stmt.bindDouble(9, value.getMarginFree());
            }
        };
        this.__insertionAdapterOfAccountAnalysisInfo = new EntityInsertionAdapter<AccountAnalysisInfo>(__db) {
            public String createQuery() {
                // Column layout: slots 1 to 4 hold id, avgPL, total and totalPL. Slots 5 to 10
                // hold LongShortInfo, 11 to 16 ProductInfo, 17 to 25 ProfitInfo and 26 to 31
                // TradeInfo.
                return "INSERT OR ABORT INTO `AccountAnalysisInfo`(`id`,`avgPL`,`total`,`totalPL`,`longNum`,`longPL`,`profitPreference`,`shortNum`,`shortPL`,`volumePreference`,`llgNum`,`llgPL`,`llsNum`,`llsPL`,`proPlPreference`,`proVolumePreference`,`lossNum`,`maxLoss`,`maxProfit`,`profitNum`,`profitToLoss`,`totalLoss`,`totalProfit`,`winRate`,`lastDayPL`,`avgOpenVolume`,`avgTime`,`maxOpenVolume`,`maxTime`,`minOpenVolume`,`minTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, AccountAnalysisInfo value) {
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getAvgPL());
                stmt.bindLong(3, value.getTotal());
                stmt.bindDouble(4, value.getTotalPL());
                // Whichever branch runs, slots 5 to 10 all get bound. When the nested object is
                // null, all six are bound as NULL, which is the exact pattern
                // getAccountAnalysisInfo reads back as a null LongShortInfo.
                final LongShortInfo _tmpLongShortInfo = value.getLongShortInfo();
                if (_tmpLongShortInfo != null) {
                    // bindString does not accept null, so every String field goes through an
                    // explicit null check and uses bindNull instead.
                    if (_tmpLongShortInfo.longNum == null) {stmt.bindNull(5);} else {stmt.bindString(5, _tmpLongShortInfo.longNum);}
                    // Primitive doubles are bound directly and never become NULL. A present
                    // LongShortInfo whose strings are all null still stores longPL as, for
                    // example, 0.0, so it reads back as a non-null object with null strings.
                    stmt.bindDouble(6, _tmpLongShortInfo.longPL);
                    if (_tmpLongShortInfo.profitPreference == null) {stmt.bindNull(7);} else {stmt.bindString(7, _tmpLongShortInfo.profitPreference);}
                    if (_tmpLongShortInfo.shortNum == null) {stmt.bindNull(8);} else {stmt.bindString(8, _tmpLongShortInfo.shortNum);}
                    stmt.bindDouble(9, _tmpLongShortInfo.shortPL);
                    if (_tmpLongShortInfo.volumePreference == null) {stmt.bindNull(10);} else {stmt.bindString(10, _tmpLongShortInfo.volumePreference);}
                } else {
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                }
                // ProductInfo fills slots 11 to 16. It follows the same rule: a null object gives
                // six NULLs, and a present one binds its strings as NULL-or-text and its doubles
                // as numbers.
                final ProductInfo _tmpProductInfo = value.getProductInfo();
                if (_tmpProductInfo != null) {
                    if (_tmpProductInfo.llgNum == null) {stmt.bindNull(11);} else {stmt.bindString(11, _tmpProductInfo.llgNum);}
                    stmt.bindDouble(12, _tmpProductInfo.llgPL);
                    if (_tmpProductInfo.llsNum == null) {stmt.bindNull(13);} else {stmt.bindString(13, _tmpProductInfo.llsNum);}
                    stmt.bindDouble(14, _tmpProductInfo.llsPL);
                    if (_tmpProductInfo.proPlPreference == null) {stmt.bindNull(15);} else {stmt.bindString(15, _tmpProductInfo.proPlPreference);}
                    if (_tmpProductInfo.proVolumePreference == null) {stmt.bindNull(16);} else {stmt.bindString(16, _tmpProductInfo.proVolumePreference);}
                } else {
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
                // ProfitInfo takes the largest block, nine slots from 17 to 25: three Strings that
                // may be NULL and six doubles that always get a number.
                final ProfitInfo _tmpProfitInfo = value.getProfitInfo();
                if (_tmpProfitInfo != null) {
                    if (_tmpProfitInfo.lossNum == null) {stmt.bindNull(17);} else {stmt.bindString(17, _tmpProfitInfo.lossNum);}
                    stmt.bindDouble(18, _tmpProfitInfo.maxLoss);
                    stmt.bindDouble(19, _tmpProfitInfo.maxProfit);
                    if (_tmpProfitInfo.profitNum == null) {stmt.bindNull(20);} else {stmt.bindString(20, _tmpProfitInfo.profitNum);}
                    if (_tmpProfitInfo.profitToLoss == null) {stmt.bindNull(21);} else {stmt.bindString(21, _tmpProfitInfo.profitToLoss);}
                    stmt.bindDouble(22, _tmpProfitInfo.totalLoss);
                    stmt.bindDouble(23, _tmpProfitInfo.totalProfit);
                    stmt.bindDouble(24, _tmpProfitInfo.winRate);
                    stmt.bindDouble(25, _tmpProfitInfo.lastDayPL);
                } else {
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                }
                // TradeInfo fills the last six slots, 26 to 31. The three volume fields are
                // doubles and the three time fields are nullable Strings.
                final TradeInfo _tmpTradeInfo = value.getTradeInfo();
                if (_tmpTradeInfo != null) {
                    stmt.bindDouble(26, _tmpTradeInfo.avgOpenVolume);
                    if (_tmpTradeInfo.avgTime == null) {stmt.bindNull(27);} else {stmt.bindString(27, _tmpTradeInfo.avgTime);}
                    stmt.bindDouble(28, _tmpTradeInfo.maxOpenVolume);
                    if (_tmpTradeInfo.maxTime == null) {stmt.bindNull(29);} else {stmt.bindString(29, _tmpTradeInfo.maxTime);}
                    stmt.bindDouble(30, _tmpTradeInfo.minOpenVolume);
                    if (_tmpTradeInfo.minTime == null) {stmt.bindNull(31);} else {stmt.bindString(31, _tmpTradeInfo.minTime);}
                } else {
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                }
            }
        };
        this.__insertionAdapterOfTradeOrder = new EntityInsertionAdapter<TradeOrder>(__db) {
            public String createQuery() {
                // Fifteen columns. ticket, closeTime, openTime, volume and cmd are bound as longs,
                // symbol and comment as nullable text, and the rest as doubles.
                return "INSERT OR ABORT INTO `TradeOrder`(`ticket`,`symbol`,`openPrice`,`swaps`,`closeTime`,`sl`,`commission`,`openTime`,`profit`,`volume`,`closePrice`,`cmd`,`tp`,`comment`,`totalLots`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            public void bind(SupportSQLiteStatement stmt, TradeOrder value) {
                stmt.bindLong(1, value.getTicket());
                // Only symbol and comment are object values in this row, so they are the only two
                // slots that can be NULL.
                if (value.getSymbol() == null) {stmt.bindNull(2);} else {stmt.bindString(2, value.getSymbol());}
                stmt.bindDouble(3, value.getOpenPrice());
                stmt.bindDouble(4, value.getSwaps());
                stmt.bindLong(5, value.getCloseTime());
                stmt.bindDouble(6, value.getSl());
                stmt.bindDouble(7, value.getCommission());
                stmt.bindLong(8, value.getOpenTime());
                stmt.bindDouble(9, value.getProfit());
                stmt.bindLong(10, value.getVolume());
                stmt.bindDouble(11, value.getClosePrice());
                stmt.bindLong(12, value.getCmd());
                stmt.bindDouble(13, value.getTp());
                if (value.getComment() == null) {stmt.bindNull(14);} else {stmt.bindString(14, value.getComment());}
                stmt.bindDouble(15, value.getTotalLots());
            }
        };
        this.__updateAdapterOfTradeAccount = new EntityDeletionOrUpdateAdapter<TradeAccount>(__db) {
            public String createQuery() {
                // id appears both in SET and in WHERE. Both slots take value.getId(), so this
                // statement can never move a row to a new id; it only rewrites the row that
                // already has that id.
                return "UPDATE OR ABORT `TradeAccount` SET `id` = ?,`availAdvance` = ?,`equity` = ?,`credit` = ?,`marginLevel` = ?,`balance` = ?,`usedAdvance` = ?,`floatPL` = ?,`marginFree` = ? WHERE `id` = ?";
            }

            // Slots 1 to 9 match the SET list in order, and slot 10 feeds the WHERE clause.
            public void bind(SupportSQLiteStatement stmt, TradeAccount value) {
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getAvailAdvance());
                stmt.bindDouble(3, value.getEquity());
                stmt.bindDouble(4, value.getCredit());
                stmt.bindDouble(5, value.getMarginLevel());
                stmt.bindDouble(6, value.getBalance());
                stmt.bindDouble(7, value.getUsedAdvance());
                stmt.bindDouble(8, value.getFloatPL());
                stmt.bindDouble(9, value.getMarginFree());
                // If no stored row has this id, the UPDATE matches nothing and changes nothing. No
                // exception results.
                stmt.bindLong(10, value.getId());
            }
        };
        this.__updateAdapterOfAccountAnalysisInfo = new EntityDeletionOrUpdateAdapter<AccountAnalysisInfo>(__db) {
            public String createQuery() {
                // Thirty-one SET parameters plus one WHERE parameter make 32 slots. The SET part
                // uses the same flattened layout as the insert.
                return "UPDATE OR ABORT `AccountAnalysisInfo` SET `id` = ?,`avgPL` = ?,`total` = ?,`totalPL` = ?,`longNum` = ?,`longPL` = ?,`profitPreference` = ?,`shortNum` = ?,`shortPL` = ?,`volumePreference` = ?,`llgNum` = ?,`llgPL` = ?,`llsNum` = ?,`llsPL` = ?,`proPlPreference` = ?,`proVolumePreference` = ?,`lossNum` = ?,`maxLoss` = ?,`maxProfit` = ?,`profitNum` = ?,`profitToLoss` = ?,`totalLoss` = ?,`totalProfit` = ?,`winRate` = ?,`lastDayPL` = ?,`avgOpenVolume` = ?,`avgTime` = ?,`maxOpenVolume` = ?,`maxTime` = ?,`minOpenVolume` = ?,`minTime` = ? WHERE `id` = ?";
            }

            // This repeats the insert binding for slots 1 to 31, with the same all-NULL rule for
            // each missing nested object, and then adds the key in slot 32.
            public void bind(SupportSQLiteStatement stmt, AccountAnalysisInfo value) {
                stmt.bindLong(1, value.getId());
                stmt.bindDouble(2, value.getAvgPL());
                stmt.bindLong(3, value.getTotal());
                stmt.bindDouble(4, value.getTotalPL());
                // Setting a nested object to null and then updating writes NULL into every column
                // of its block. The next read then returns that nested object as null.
                final LongShortInfo _tmpLongShortInfo = value.getLongShortInfo();
                if (_tmpLongShortInfo != null) {
                    if (_tmpLongShortInfo.longNum == null) {stmt.bindNull(5);} else {stmt.bindString(5, _tmpLongShortInfo.longNum);}
                    stmt.bindDouble(6, _tmpLongShortInfo.longPL);
                    if (_tmpLongShortInfo.profitPreference == null) {stmt.bindNull(7);} else {stmt.bindString(7, _tmpLongShortInfo.profitPreference);}
                    if (_tmpLongShortInfo.shortNum == null) {stmt.bindNull(8);} else {stmt.bindString(8, _tmpLongShortInfo.shortNum);}
                    stmt.bindDouble(9, _tmpLongShortInfo.shortPL);
                    if (_tmpLongShortInfo.volumePreference == null) {stmt.bindNull(10);} else {stmt.bindString(10, _tmpLongShortInfo.volumePreference);}
                } else {
                    stmt.bindNull(5);
                    stmt.bindNull(6);
                    stmt.bindNull(7);
                    stmt.bindNull(8);
                    stmt.bindNull(9);
                    stmt.bindNull(10);
                }
                final ProductInfo _tmpProductInfo = value.getProductInfo();
                if (_tmpProductInfo != null) {
                    if (_tmpProductInfo.llgNum == null) {stmt.bindNull(11);} else {stmt.bindString(11, _tmpProductInfo.llgNum);}
                    stmt.bindDouble(12, _tmpProductInfo.llgPL);
                    if (_tmpProductInfo.llsNum == null) {stmt.bindNull(13);} else {stmt.bindString(13, _tmpProductInfo.llsNum);}
                    stmt.bindDouble(14, _tmpProductInfo.llsPL);
                    if (_tmpProductInfo.proPlPreference == null) {stmt.bindNull(15);} else {stmt.bindString(15, _tmpProductInfo.proPlPreference);}
                    if (_tmpProductInfo.proVolumePreference == null) {stmt.bindNull(16);} else {stmt.bindString(16, _tmpProductInfo.proVolumePreference);}
                } else {
                    stmt.bindNull(11);
                    stmt.bindNull(12);
                    stmt.bindNull(13);
                    stmt.bindNull(14);
                    stmt.bindNull(15);
                    stmt.bindNull(16);
                }
                final ProfitInfo _tmpProfitInfo = value.getProfitInfo();
                if (_tmpProfitInfo != null) {
                    if (_tmpProfitInfo.lossNum == null) {stmt.bindNull(17);} else {stmt.bindString(17, _tmpProfitInfo.lossNum);}
                    stmt.bindDouble(18, _tmpProfitInfo.maxLoss);
                    stmt.bindDouble(19, _tmpProfitInfo.maxProfit);
                    if (_tmpProfitInfo.profitNum == null) {stmt.bindNull(20);} else {stmt.bindString(20, _tmpProfitInfo.profitNum);}
                    if (_tmpProfitInfo.profitToLoss == null) {stmt.bindNull(21);} else {stmt.bindString(21, _tmpProfitInfo.profitToLoss);}
                    stmt.bindDouble(22, _tmpProfitInfo.totalLoss);
                    stmt.bindDouble(23, _tmpProfitInfo.totalProfit);
                    stmt.bindDouble(24, _tmpProfitInfo.winRate);
                    stmt.bindDouble(25, _tmpProfitInfo.lastDayPL);
                } else {
                    stmt.bindNull(17);
                    stmt.bindNull(18);
                    stmt.bindNull(19);
                    stmt.bindNull(20);
                    stmt.bindNull(21);
                    stmt.bindNull(22);
                    stmt.bindNull(23);
                    stmt.bindNull(24);
                    stmt.bindNull(25);
                }
                final TradeInfo _tmpTradeInfo = value.getTradeInfo();
                if (_tmpTradeInfo != null) {
                    stmt.bindDouble(26, _tmpTradeInfo.avgOpenVolume);
                    if (_tmpTradeInfo.avgTime == null) {stmt.bindNull(27);} else {stmt.bindString(27, _tmpTradeInfo.avgTime);}
                    stmt.bindDouble(28, _tmpTradeInfo.maxOpenVolume);
                    if (_tmpTradeInfo.maxTime == null) {stmt.bindNull(29);} else {stmt.bindString(29, _tmpTradeInfo.maxTime);}
                    stmt.bindDouble(30, _tmpTradeInfo.minOpenVolume);
                    if (_tmpTradeInfo.minTime == null) {stmt.bindNull(31);} else {stmt.bindString(31, _tmpTradeInfo.minTime);}
                } else {
                    stmt.bindNull(26);
                    stmt.bindNull(27);
                    stmt.bindNull(28);
                    stmt.bindNull(29);
                    stmt.bindNull(30);
                    stmt.bindNull(31);
                }
                // The WHERE key comes from the same getId() used in slot 1, so the record updates
                // the row that carries its own id.
                stmt.bindLong(32, value.getId());
            }
        };
        this.__updateAdapterOfTradeOrder = new EntityDeletionOrUpdateAdapter<TradeOrder>(__db) {
            public String createQuery() {
                // Rows are matched on ticket, and ticket is also rewritten with the same value, so
                // an order keeps its ticket across updates.
                return "UPDATE OR ABORT `TradeOrder` SET `ticket` = ?,`symbol` = ?,`openPrice` = ?,`swaps` = ?,`closeTime` = ?,`sl` = ?,`commission` = ?,`openTime` = ?,`profit` = ?,`volume` = ?,`closePrice` = ?,`cmd` = ?,`tp` = ?,`comment` = ?,`totalLots` = ? WHERE `ticket` = ?";
            }

            public void bind(SupportSQLiteStatement stmt, TradeOrder value) {
                stmt.bindLong(1, value.getTicket());
                if (value.getSymbol() == null) {stmt.bindNull(2);} else {stmt.bindString(2, value.getSymbol());}
                stmt.bindDouble(3, value.getOpenPrice());
                stmt.bindDouble(4, value.getSwaps());
                stmt.bindLong(5, value.getCloseTime());
                stmt.bindDouble(6, value.getSl());
                stmt.bindDouble(7, value.getCommission());
                stmt.bindLong(8, value.getOpenTime());
                stmt.bindDouble(9, value.getProfit());
                stmt.bindLong(10, value.getVolume());
                stmt.bindDouble(11, value.getClosePrice());
                stmt.bindLong(12, value.getCmd());
                stmt.bindDouble(13, value.getTp());
                if (value.getComment() == null) {stmt.bindNull(14);} else {stmt.bindString(14, value.getComment());}
                stmt.bindDouble(15, value.getTotalLots());
                // The WHERE ticket in slot 16 is the same value as slot 1. An order whose ticket
                // is not stored changes no row.
                stmt.bindLong(16, value.getTicket());
            }
        };
    }

    /**
     * The single insert runs inside a transaction. setTransactionSuccessful is reached only if the
     * insert returns normally.
     */
    @Override
    public void insert(TradeAccount tradeAccount) {
        __db.beginTransaction();
        try {
            // If the insert throws, for example on an OR ABORT conflict, setTransactionSuccessful
            // is skipped. endTransaction in finally then rolls back, and the exception reaches the
            // caller.
            __insertionAdapterOfTradeAccount.insert(tradeAccount);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction must run whether or not the insert succeeded. Without it the database
            // would be left with an open transaction.
            __db.endTransaction();
        }
    }

    /**
     * This follows the same transaction pattern as the TradeAccount insert, applied to the
     * 31-column analysis row.
     */
    @Override
    public void insert(AccountAnalysisInfo analysisInfo) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfAccountAnalysisInfo.insert(analysisInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * The whole list is inserted in one transaction, so it commits all or nothing. If, say, the
     * third of five orders conflicts, the abort throws and the two rows already inserted are
     * rolled back as well. An empty list commits no rows.
     */
    @Override
    public void insertAll(List<TradeOrder> tradeOrders) {
        __db.beginTransaction();
        try {
            __insertionAdapterOfTradeOrder.insert(tradeOrders);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * handle returns the number of rows changed, and that count is dropped here. Updating an
     * account whose id is not stored completes silently.
     */
    @Override
    public void update(TradeAccount tradeAccount) {
        __db.beginTransaction();
        try {
            __updateAdapterOfTradeAccount.handle(tradeAccount);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same pattern as update(TradeAccount). The analysis row is matched by id, and each nested
     * object is rewritten as a whole block of values or NULLs.
     */
    @Override
    public void update(AccountAnalysisInfo analysisInfo) {
        __db.beginTransaction();
        try {
            __updateAdapterOfAccountAnalysisInfo.handle(analysisInfo);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Every order is updated in one transaction. Orders whose ticket is not stored change nothing,
     * while any thrown failure rolls back the updates already applied in this call.
     */
    @Override
    public void updateAll(List<TradeOrder> tradeOrders) {
        __db.beginTransaction();
        try {
            __updateAdapterOfTradeOrder.handleMultiple(tradeOrders);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public TradeAccount getAccount() {
        // The query selects every row but only the first is mapped. There is no ORDER BY, so with
        // several rows SQL does not define which one comes first.
        final String _sql = "select * from tradeaccount";
        // The query comes from Room's pool with zero bind arguments, and it must be released once
        // the cursor is done, which the finally block does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are resolved by name once, before the row is read.
            // getColumnIndexOrThrow throws if a name is missing from the table, so a renamed
            // column fails here rather than mapping silently to the wrong column.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfAvailAdvance = _cursor.getColumnIndexOrThrow("availAdvance");
            final int _cursorIndexOfEquity = _cursor.getColumnIndexOrThrow("equity");
            final int _cursorIndexOfCredit = _cursor.getColumnIndexOrThrow("credit");
            final int _cursorIndexOfMarginLevel = _cursor.getColumnIndexOrThrow("marginLevel");
            final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
            final int _cursorIndexOfUsedAdvance = _cursor.getColumnIndexOrThrow("usedAdvance");
            final int _cursorIndexOfFloatPL = _cursor.getColumnIndexOrThrow("floatPL");
            final int _cursorIndexOfMarginFree = _cursor.getColumnIndexOrThrow("marginFree");
            final TradeAccount _result;
            // moveToFirst is false on an empty table, which makes the method return null instead
            // of an account full of defaults.
            if(_cursor.moveToFirst()) {
                _result = new TradeAccount();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final double _tmpAvailAdvance;
                _tmpAvailAdvance = _cursor.getDouble(_cursorIndexOfAvailAdvance);
                _result.setAvailAdvance(_tmpAvailAdvance);
                final double _tmpEquity;
                _tmpEquity = _cursor.getDouble(_cursorIndexOfEquity);
                _result.setEquity(_tmpEquity);
                final double _tmpCredit;
                _tmpCredit = _cursor.getDouble(_cursorIndexOfCredit);
                _result.setCredit(_tmpCredit);
                final double _tmpMarginLevel;
                _tmpMarginLevel = _cursor.getDouble(_cursorIndexOfMarginLevel);
                _result.setMarginLevel(_tmpMarginLevel);
                final double _tmpBalance;
                _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
                _result.setBalance(_tmpBalance);
                final double _tmpUsedAdvance;
                _tmpUsedAdvance = _cursor.getDouble(_cursorIndexOfUsedAdvance);
                _result.setUsedAdvance(_tmpUsedAdvance);
                final double _tmpFloatPL;
                _tmpFloatPL = _cursor.getDouble(_cursorIndexOfFloatPL);
                _result.setFloatPL(_tmpFloatPL);
                final double _tmpMarginFree;
                _tmpMarginFree = _cursor.getDouble(_cursorIndexOfMarginFree);
                _result.setMarginFree(_tmpMarginFree);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, on both the return path and the
            // exception path, so neither stays open after the method exits.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public AccountAnalysisInfo getAccountAnalysisInfo() {
        // As in getAccount, the table is read without ORDER BY and only its first row becomes the
        // result.
        final String _sql = "select * from accountanalysisinfo";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // All 31 column indexes are looked up before the cursor moves, including those of the
            // four nested blocks. Any missing column fails here, even for blocks that are never
            // read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfAvgPL = _cursor.getColumnIndexOrThrow("avgPL");
            final int _cursorIndexOfTotal = _cursor.getColumnIndexOrThrow("total");
            final int _cursorIndexOfTotalPL = _cursor.getColumnIndexOrThrow("totalPL");
            final int _cursorIndexOfLongNum = _cursor.getColumnIndexOrThrow("longNum");
            final int _cursorIndexOfLongPL = _cursor.getColumnIndexOrThrow("longPL");
            final int _cursorIndexOfProfitPreference = _cursor.getColumnIndexOrThrow("profitPreference");
            final int _cursorIndexOfShortNum = _cursor.getColumnIndexOrThrow("shortNum");
            final int _cursorIndexOfShortPL = _cursor.getColumnIndexOrThrow("shortPL");
            final int _cursorIndexOfVolumePreference = _cursor.getColumnIndexOrThrow("volumePreference");
            final int _cursorIndexOfLlgNum = _cursor.getColumnIndexOrThrow("llgNum");
            final int _cursorIndexOfLlgPL = _cursor.getColumnIndexOrThrow("llgPL");
            final int _cursorIndexOfLlsNum = _cursor.getColumnIndexOrThrow("llsNum");
            final int _cursorIndexOfLlsPL = _cursor.getColumnIndexOrThrow("llsPL");
            final int _cursorIndexOfProPlPreference = _cursor.getColumnIndexOrThrow("proPlPreference");
            final int _cursorIndexOfProVolumePreference = _cursor.getColumnIndexOrThrow("proVolumePreference");
            final int _cursorIndexOfLossNum = _cursor.getColumnIndexOrThrow("lossNum");
            final int _cursorIndexOfMaxLoss = _cursor.getColumnIndexOrThrow("maxLoss");
            final int _cursorIndexOfMaxProfit = _cursor.getColumnIndexOrThrow("maxProfit");
            final int _cursorIndexOfProfitNum = _cursor.getColumnIndexOrThrow("profitNum");
            final int _cursorIndexOfProfitToLoss = _cursor.getColumnIndexOrThrow("profitToLoss");
            final int _cursorIndexOfTotalLoss = _cursor.getColumnIndexOrThrow("totalLoss");
            final int _cursorIndexOfTotalProfit = _cursor.getColumnIndexOrThrow("totalProfit");
            final int _cursorIndexOfWinRate = _cursor.getColumnIndexOrThrow("winRate");
            final int _cursorIndexOfLastDayPL = _cursor.getColumnIndexOrThrow("lastDayPL");
            final int _cursorIndexOfAvgOpenVolume = _cursor.getColumnIndexOrThrow("avgOpenVolume");
            final int _cursorIndexOfAvgTime = _cursor.getColumnIndexOrThrow("avgTime");
            final int _cursorIndexOfMaxOpenVolume = _cursor.getColumnIndexOrThrow("maxOpenVolume");
            final int _cursorIndexOfMaxTime = _cursor.getColumnIndexOrThrow("maxTime");
            final int _cursorIndexOfMinOpenVolume = _cursor.getColumnIndexOrThrow("minOpenVolume");
            final int _cursorIndexOfMinTime = _cursor.getColumnIndexOrThrow("minTime");
            final AccountAnalysisInfo _result;
            // The four nested objects are built first from their column blocks. The outer record
            // is then created and given the four scalar columns plus these objects.
            if(_cursor.moveToFirst()) {
                final LongShortInfo _tmpLongShortInfo;
                // The object is null only when all six of its columns are NULL, which is the
                // pattern the bind side writes for a null LongShortInfo. If any one column holds a
                // value, the object is built: NULL text columns give null Strings, and a NULL
                // number column gives the cursor's default for that type.
                if (! (_cursor.isNull(_cursorIndexOfLongNum) && _cursor.isNull(_cursorIndexOfLongPL) && _cursor.isNull(_cursorIndexOfProfitPreference) && _cursor.isNull(_cursorIndexOfShortNum) && _cursor.isNull(_cursorIndexOfShortPL) && _cursor.isNull(_cursorIndexOfVolumePreference))) {
                    _tmpLongShortInfo = new LongShortInfo();
                    _tmpLongShortInfo.longNum = _cursor.getString(_cursorIndexOfLongNum);
                    _tmpLongShortInfo.longPL = _cursor.getDouble(_cursorIndexOfLongPL);
                    _tmpLongShortInfo.profitPreference = _cursor.getString(_cursorIndexOfProfitPreference);
                    _tmpLongShortInfo.shortNum = _cursor.getString(_cursorIndexOfShortNum);
                    _tmpLongShortInfo.shortPL = _cursor.getDouble(_cursorIndexOfShortPL);
                    _tmpLongShortInfo.volumePreference = _cursor.getString(_cursorIndexOfVolumePreference);
                }  else  {
                    _tmpLongShortInfo = null;
                }
                final ProductInfo _tmpProductInfo;
                // Same all-NULL test over the six ProductInfo columns. A row written with a null
                // ProductInfo reads back with a null ProductInfo, while any stored number in llgPL
                // or llsPL brings the object back.
                if (! (_cursor.isNull(_cursorIndexOfLlgNum) && _cursor.isNull(_cursorIndexOfLlgPL) && _cursor.isNull(_cursorIndexOfLlsNum) && _cursor.isNull(_cursorIndexOfLlsPL) && _cursor.isNull(_cursorIndexOfProPlPreference) && _cursor.isNull(_cursorIndexOfProVolumePreference))) {
                    _tmpProductInfo = new ProductInfo();
                    _tmpProductInfo.llgNum = _cursor.getString(_cursorIndexOfLlgNum);
                    _tmpProductInfo.llgPL = _cursor.getDouble(_cursorIndexOfLlgPL);
                    _tmpProductInfo.llsNum = _cursor.getString(_cursorIndexOfLlsNum);
                    _tmpProductInfo.llsPL = _cursor.getDouble(_cursorIndexOfLlsPL);
                    _tmpProductInfo.proPlPreference = _cursor.getString(_cursorIndexOfProPlPreference);
                    _tmpProductInfo.proVolumePreference = _cursor.getString(_cursorIndexOfProVolumePreference);
                }  else  {
                    _tmpProductInfo = null;
                }
                final ProfitInfo _tmpProfitInfo;
                // All nine ProfitInfo columns must be NULL for the result to be null. With one
                // present value such as winRate, the object is rebuilt with that value, and its
                // three String fields may still be null.
                if (! (_cursor.isNull(_cursorIndexOfLossNum) && _cursor.isNull(_cursorIndexOfMaxLoss) && _cursor.isNull(_cursorIndexOfMaxProfit) && _cursor.isNull(_cursorIndexOfProfitNum) && _cursor.isNull(_cursorIndexOfProfitToLoss) && _cursor.isNull(_cursorIndexOfTotalLoss) && _cursor.isNull(_cursorIndexOfTotalProfit) && _cursor.isNull(_cursorIndexOfWinRate) && _cursor.isNull(_cursorIndexOfLastDayPL))) {
                    _tmpProfitInfo = new ProfitInfo();
                    _tmpProfitInfo.lossNum = _cursor.getString(_cursorIndexOfLossNum);
                    _tmpProfitInfo.maxLoss = _cursor.getDouble(_cursorIndexOfMaxLoss);
                    _tmpProfitInfo.maxProfit = _cursor.getDouble(_cursorIndexOfMaxProfit);
                    _tmpProfitInfo.profitNum = _cursor.getString(_cursorIndexOfProfitNum);
                    _tmpProfitInfo.profitToLoss = _cursor.getString(_cursorIndexOfProfitToLoss);
                    _tmpProfitInfo.totalLoss = _cursor.getDouble(_cursorIndexOfTotalLoss);
                    _tmpProfitInfo.totalProfit = _cursor.getDouble(_cursorIndexOfTotalProfit);
                    _tmpProfitInfo.winRate = _cursor.getDouble(_cursorIndexOfWinRate);
                    _tmpProfitInfo.lastDayPL = _cursor.getDouble(_cursorIndexOfLastDayPL);
                }  else  {
                    _tmpProfitInfo = null;
                }
                final TradeInfo _tmpTradeInfo;
                // The TradeInfo block follows the same rule over columns avgOpenVolume through
                // minTime. A write with a null TradeInfo leaves all six NULL, so the read returns
                // null here.
                if (! (_cursor.isNull(_cursorIndexOfAvgOpenVolume) && _cursor.isNull(_cursorIndexOfAvgTime) && _cursor.isNull(_cursorIndexOfMaxOpenVolume) && _cursor.isNull(_cursorIndexOfMaxTime) && _cursor.isNull(_cursorIndexOfMinOpenVolume) && _cursor.isNull(_cursorIndexOfMinTime))) {
                    _tmpTradeInfo = new TradeInfo();
                    _tmpTradeInfo.avgOpenVolume = _cursor.getDouble(_cursorIndexOfAvgOpenVolume);
                    _tmpTradeInfo.avgTime = _cursor.getString(_cursorIndexOfAvgTime);
                    _tmpTradeInfo.maxOpenVolume = _cursor.getDouble(_cursorIndexOfMaxOpenVolume);
                    _tmpTradeInfo.maxTime = _cursor.getString(_cursorIndexOfMaxTime);
                    _tmpTradeInfo.minOpenVolume = _cursor.getDouble(_cursorIndexOfMinOpenVolume);
                    _tmpTradeInfo.minTime = _cursor.getString(_cursorIndexOfMinTime);
                }  else  {
                    _tmpTradeInfo = null;
                }
                // The outer record is created only after the nested objects exist, and then each
                // field is filled through its setter. A null nested object is passed through as
                // is.
                _result = new AccountAnalysisInfo();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
                final double _tmpAvgPL;
                _tmpAvgPL = _cursor.getDouble(_cursorIndexOfAvgPL);
                _result.setAvgPL(_tmpAvgPL);
                final int _tmpTotal;
                // total is read as an int, though the bind side writes it with bindLong.
                _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
                _result.setTotal(_tmpTotal);
                final double _tmpTotalPL;
                _tmpTotalPL = _cursor.getDouble(_cursorIndexOfTotalPL);
                _result.setTotalPL(_tmpTotalPL);
                _result.setLongShortInfo(_tmpLongShortInfo);
                _result.setProductInfo(_tmpProductInfo);
                _result.setProfitInfo(_tmpProfitInfo);
                _result.setTradeInfo(_tmpTradeInfo);
            } else {
                // An empty analysis table yields null rather than a record with default values.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TradeOrder> getTradeOrders() {
        // Rows come back in ascending openTime order. Orders with equal openTime have no defined
        // order among themselves.
        final String _sql = "select * from tradeorder order by openTime";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfTicket = _cursor.getColumnIndexOrThrow("ticket");
            final int _cursorIndexOfSymbol = _cursor.getColumnIndexOrThrow("symbol");
            final int _cursorIndexOfOpenPrice = _cursor.getColumnIndexOrThrow("openPrice");
            final int _cursorIndexOfSwaps = _cursor.getColumnIndexOrThrow("swaps");
            final int _cursorIndexOfCloseTime = _cursor.getColumnIndexOrThrow("closeTime");
            final int _cursorIndexOfSl = _cursor.getColumnIndexOrThrow("sl");
            final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
            final int _cursorIndexOfOpenTime = _cursor.getColumnIndexOrThrow("openTime");
            final int _cursorIndexOfProfit = _cursor.getColumnIndexOrThrow("profit");
            final int _cursorIndexOfVolume = _cursor.getColumnIndexOrThrow("volume");
            final int _cursorIndexOfClosePrice = _cursor.getColumnIndexOrThrow("closePrice");
            final int _cursorIndexOfCmd = _cursor.getColumnIndexOrThrow("cmd");
            final int _cursorIndexOfTp = _cursor.getColumnIndexOrThrow("tp");
            final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
            final int _cursorIndexOfTotalLots = _cursor.getColumnIndexOrThrow("totalLots");
            // The list is sized from the row count in advance. An empty table gives an empty list,
            // never null.
            final List<TradeOrder> _result = new ArrayList<TradeOrder>(_cursor.getCount());
            // A new cursor starts before the first row, so moveToNext visits every row from the
            // first to the last and returns false once they run out.
            while(_cursor.moveToNext()) {
                final TradeOrder _item;
                _item = new TradeOrder();
                final int _tmpTicket;
                // ticket is read with getInt, the same int type that getTradeOrderByTicket takes
                // for its lookup key.
                _tmpTicket = _cursor.getInt(_cursorIndexOfTicket);
                _item.setTicket(_tmpTicket);
                final String _tmpSymbol;
                _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
                _item.setSymbol(_tmpSymbol);
                final double _tmpOpenPrice;
                _tmpOpenPrice = _cursor.getDouble(_cursorIndexOfOpenPrice);
                _item.setOpenPrice(_tmpOpenPrice);
                final double _tmpSwaps;
                _tmpSwaps = _cursor.getDouble(_cursorIndexOfSwaps);
                _item.setSwaps(_tmpSwaps);
                final long _tmpCloseTime;
                _tmpCloseTime = _cursor.getLong(_cursorIndexOfCloseTime);
                _item.setCloseTime(_tmpCloseTime);
                final double _tmpSl;
                _tmpSl = _cursor.getDouble(_cursorIndexOfSl);
                _item.setSl(_tmpSl);
                final double _tmpCommission;
                _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
                _item.setCommission(_tmpCommission);
                final long _tmpOpenTime;
                _tmpOpenTime = _cursor.getLong(_cursorIndexOfOpenTime);
                _item.setOpenTime(_tmpOpenTime);
                final double _tmpProfit;
                _tmpProfit = _cursor.getDouble(_cursorIndexOfProfit);
                _item.setProfit(_tmpProfit);
                // volume and cmd are read back as longs, matching the bindLong used when writing
                // them.
                final long _tmpVolume;
                _tmpVolume = _cursor.getLong(_cursorIndexOfVolume);
                _item.setVolume(_tmpVolume);
                final double _tmpClosePrice;
                _tmpClosePrice = _cursor.getDouble(_cursorIndexOfClosePrice);
                _item.setClosePrice(_tmpClosePrice);
                final long _tmpCmd;
                _tmpCmd = _cursor.getLong(_cursorIndexOfCmd);
                _item.setCmd(_tmpCmd);
                final double _tmpTp;
                _tmpTp = _cursor.getDouble(_cursorIndexOfTp);
                _item.setTp(_tmpTp);
                final String _tmpComment;
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
                _item.setComment(_tmpComment);
                final double _tmpTotalLots;
                _tmpTotalLots = _cursor.getDouble(_cursorIndexOfTotalLots);
                _item.setTotalLots(_tmpTotalLots);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public TradeOrder getTradeOrderByTicket(int ticket) {
        // The ticket is passed as a bound parameter rather than spliced into the SQL text, so the
        // SQL string stays constant for every ticket.
        final String _sql = "select * from tradeorder where ticket = ?";
        // Acquired with room for one argument, which the next lines bind at index 1.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ticket);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfTicket = _cursor.getColumnIndexOrThrow("ticket");
            final int _cursorIndexOfSymbol = _cursor.getColumnIndexOrThrow("symbol");
            final int _cursorIndexOfOpenPrice = _cursor.getColumnIndexOrThrow("openPrice");
            final int _cursorIndexOfSwaps = _cursor.getColumnIndexOrThrow("swaps");
            final int _cursorIndexOfCloseTime = _cursor.getColumnIndexOrThrow("closeTime");
            final int _cursorIndexOfSl = _cursor.getColumnIndexOrThrow("sl");
            final int _cursorIndexOfCommission = _cursor.getColumnIndexOrThrow("commission");
            final int _cursorIndexOfOpenTime = _cursor.getColumnIndexOrThrow("openTime");
            final int _cursorIndexOfProfit = _cursor.getColumnIndexOrThrow("profit");
            final int _cursorIndexOfVolume = _cursor.getColumnIndexOrThrow("volume");
            final int _cursorIndexOfClosePrice = _cursor.getColumnIndexOrThrow("closePrice");
            final int _cursorIndexOfCmd = _cursor.getColumnIndexOrThrow("cmd");
            final int _cursorIndexOfTp = _cursor.getColumnIndexOrThrow("tp");
            final int _cursorIndexOfComment = _cursor.getColumnIndexOrThrow("comment");
            final int _cursorIndexOfTotalLots = _cursor.getColumnIndexOrThrow("totalLots");
            final TradeOrder _result;
            // Only the first matching row is mapped. If no order has this ticket, the method
            // returns null.
            if(_cursor.moveToFirst()) {
                _result = new TradeOrder();
                final int _tmpTicket;
                _tmpTicket = _cursor.getInt(_cursorIndexOfTicket);
                _result.setTicket(_tmpTicket);
                final String _tmpSymbol;
                _tmpSymbol = _cursor.getString(_cursorIndexOfSymbol);
                _result.setSymbol(_tmpSymbol);
                final double _tmpOpenPrice;
                _tmpOpenPrice = _cursor.getDouble(_cursorIndexOfOpenPrice);
                _result.setOpenPrice(_tmpOpenPrice);
                final double _tmpSwaps;
                _tmpSwaps = _cursor.getDouble(_cursorIndexOfSwaps);
                _result.setSwaps(_tmpSwaps);
                final long _tmpCloseTime;
                _tmpCloseTime = _cursor.getLong(_cursorIndexOfCloseTime);
                _result.setCloseTime(_tmpCloseTime);
                final double _tmpSl;
                _tmpSl = _cursor.getDouble(_cursorIndexOfSl);
                _result.setSl(_tmpSl);
                final double _tmpCommission;
                _tmpCommission = _cursor.getDouble(_cursorIndexOfCommission);
                _result.setCommission(_tmpCommission);
                final long _tmpOpenTime;
                _tmpOpenTime = _cursor.getLong(_cursorIndexOfOpenTime);
                _result.setOpenTime(_tmpOpenTime);
                final double _tmpProfit;
                _tmpProfit = _cursor.getDouble(_cursorIndexOfProfit);
                _result.setProfit(_tmpProfit);
                final long _tmpVolume;
                _tmpVolume = _cursor.getLong(_cursorIndexOfVolume);
                _result.setVolume(_tmpVolume);
                final double _tmpClosePrice;
                _tmpClosePrice = _cursor.getDouble(_cursorIndexOfClosePrice);
                _result.setClosePrice(_tmpClosePrice);
                final long _tmpCmd;
                _tmpCmd = _cursor.getLong(_cursorIndexOfCmd);
                _result.setCmd(_tmpCmd);
                final double _tmpTp;
                _tmpTp = _cursor.getDouble(_cursorIndexOfTp);
                _result.setTp(_tmpTp);
                final String _tmpComment;
                _tmpComment = _cursor.getString(_cursorIndexOfComment);
                _result.setComment(_tmpComment);
                final double _tmpTotalLots;
                _tmpTotalLots = _cursor.getDouble(_cursorIndexOfTotalLots);
                _result.setTotalLots(_tmpTotalLots);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
