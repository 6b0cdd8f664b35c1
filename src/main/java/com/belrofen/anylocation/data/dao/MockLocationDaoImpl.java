/*
 * Implements MockLocationDao on a RoomDatabase by binding entity fields into SQL statements that
 * are built once in the constructor. Insert, update and entity delete go through Room adapter
 * objects. The two statements that act on all of a user's rows reuse shared compiled statements,
 * which must be acquired, bound and released around each call. Every write runs in its own
 * transaction that commits only when setTransactionSuccessful is reached, so an exception rolls it
 * back. queryAll instead hands a query callable to the invalidation tracker, which reruns it when
 * mock_location changes.
 */
package com.belrofen.anylocation.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belrofen.anylocation.data.entity.MockLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import galbedex.lib.converter.DateConverter;

public final class MockLocationDaoImpl implements MockLocationDao {
  /**
   * Database that every adapter and statement is tied to; all the methods open and end their
   * transactions on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MockLocation> __insertionAdapterOfMockLocation;

  private final EntityDeletionOrUpdateAdapter<MockLocation> __deletionAdapterOfMockLocation;

  private final EntityDeletionOrUpdateAdapter<MockLocation> __updateAdapterOfMockLocation;

  /**
   * Turns the checked value into the integer stored in the column; reads do not use it and treat
   * any nonzero integer as true.
   */
  private final DateConverter dateConverter = new DateConverter();

  private final SharedSQLiteStatement __preparedStmtOfDelete_1;

  private final SharedSQLiteStatement __preparedStmtOfClearChecked;

  public MockLocationDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMockLocation = new EntityInsertionAdapter<MockLocation>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity not yet given an id is inserted without
        // an explicit one; OR ABORT makes a constraint conflict throw and cancel the statement.
        return "INSERT OR ABORT INTO `mock_location` (`id`,`userId`,`lat`,`lng`,`address`,`name`,`checked`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MockLocation value) {
        // Placeholder indexes follow the column list in the query, starting at 1; reordering one
        // side needs the same reorder on the other.
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLng());
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        stmt.bindLong(7, dateConverter.toInteger(value.getChecked()));
      }
    };
    this.__deletionAdapterOfMockLocation = new EntityDeletionOrUpdateAdapter<MockLocation>(__db) {
      @Override
      public String createQuery() {
        // Only the id picks the row, so the entity's other fields are ignored and an id with no
        // row deletes nothing.
        return "DELETE FROM `mock_location` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MockLocation value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfMockLocation = new EntityDeletionOrUpdateAdapter<MockLocation>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id matches, including id with the same value;
        // null fields in the entity become NULL in the row.
        return "UPDATE OR ABORT `mock_location` SET `id` = ?,`userId` = ?,`lat` = ?,`lng` = ?,`address` = ?,`name` = ?,`checked` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MockLocation value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindDouble(3, value.getLat());
        stmt.bindDouble(4, value.getLng());
        if (value.getAddress() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAddress());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        stmt.bindLong(7, dateConverter.toInteger(value.getChecked()));
        // The id is bound a second time, for the WHERE clause, which is the eighth placeholder.
        stmt.bindLong(8, value.getId());
      }
    };
    // A SharedSQLiteStatement keeps one compiled statement for reuse across calls; each use must
    // pair acquire with release.
    this.__preparedStmtOfDelete_1 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from mock_location where userId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearChecked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update mock_location set checked = 0 where userId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list: this DAO needs no type converter instances supplied from outside, as it
   * creates its DateConverter itself.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(MockLocation mockLocation) {
    // Room rejects this synchronous call on the main thread unless the database allows main-thread
    // queries, so callers need a background thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMockLocation.insert(mockLocation);
      // Reached only when the insert did not throw; without it endTransaction rolls back, so an
      // ABORT conflict leaves the table unchanged and the exception reaches the caller.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(MockLocation mockLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the id-only DELETE; the affected-row count it returns is dropped, so deleting
      // a row that is absent passes silently.
      __deletionAdapterOfMockLocation.handle(mockLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String userId) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts; the statement is released in finally so
    // the next call can reuse it even after a failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
    int _argIndex = 1;
    // A null userId binds NULL, and userId = NULL is never true in SQL, so nothing is deleted.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Removes every row of that user in one statement, e.g. three rows for user "a" go in one
      // call while other users' rows stay.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete_1.release(_stmt);
    }
  }

  @Override
  public void update(MockLocation mockLocation) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by id like delete; if no row has that id, nothing changes and no error is raised.
      __updateAdapterOfMockLocation.handle(mockLocation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearChecked(String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearChecked.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearChecked.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MockLocation>> queryAll(String userId) {
    final String _sql = "select * from mock_location where userId = ? order by id desc";
    // Takes a pooled query object sized for one argument; it is bound once here and reused by
    // every rerun of the callable below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Observes only the mock_location table, and false runs the callable outside a transaction;
    // the LiveData runs it when it becomes active and again after each write that invalidates the
    // table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mock_location"}, false, new Callable<List<MockLocation>>() {
      @Override
      public List<MockLocation> call() throws Exception {
        // Each run opens a new cursor on the shared statement and closes it in finally, so an
        // exception during mapping does not leak it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so a missing column throws instead of reading the wrong
          // index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "checked");
          // Sized from the row count; no matching rows gives an empty list, not null.
          final List<MockLocation> _result = new ArrayList<MockLocation>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MockLocation _item;
            _item = new MockLocation();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            _item.setLat(_tmpLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            _item.setLng(_tmpLng);
            final String _tmpAddress;
            if (_cursor.isNull(_cursorIndexOfAddress)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            }
            _item.setAddress(_tmpAddress);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final boolean _tmpChecked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfChecked);
            // Any nonzero stored value maps to true, e.g. 1 or 2 both read as checked.
            _tmpChecked = _tmp != 0;
            _item.setChecked(_tmpChecked);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Hands the pooled query back only when the callable is garbage collected, because every
      // rerun needs it bound until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
