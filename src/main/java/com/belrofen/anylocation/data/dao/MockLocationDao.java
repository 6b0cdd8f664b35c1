/*
 * Declares the Room data access for the mock_location table, with every bulk operation limited to
 * a single userId. Single-entity insert and update abort on a constraint conflict. Entity delete
 * matches the stored row, and queryAll returns LiveData that Room refreshes whenever the table
 * changes.
 */
package com.belrofen.anylocation.data.dao;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.belrofen.anylocation.data.entity.MockLocation;

import java.util.List;

@Dao
public interface MockLocationDao {
    /* 插入地址 */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insert(@NonNull MockLocation mockLocation);

    /* 删除地址 */
    @Delete
    void delete(@NonNull MockLocation mockLocation);

    /* 删除所有地址 */
    @Query("delete from mock_location where userId = :userId")
    void delete(@NonNull String userId);

    /* 更新地址 */
    @Update(onConflict = OnConflictStrategy.ABORT)
    void update(@NonNull MockLocation mockLocation);

    /* 将地址设为未选中 */
    @Query("update mock_location set checked = 0 where userId = :userId")
    void clearChecked(@NonNull String userId);

    /* 查询用户对应的所有地址 */
    @NonNull
    @Query("select * from mock_location where userId = :userId order by id desc")
    LiveData<List<MockLocation>> queryAll(@NonNull String userId);
}
