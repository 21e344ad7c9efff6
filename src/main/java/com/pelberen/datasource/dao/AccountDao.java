/*
 * Declares Room operations on the userinfo table: insert any number of users, delete or update one
 * by its entity, and fetch a single row, or null when the table is empty.
 */
package com.pelberen.datasource.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.pelberen.entity.UserInfo;

@Dao
public interface AccountDao {
    @Insert
    void insert(UserInfo... userInfos);

    @Delete
    void delete(UserInfo user);

    @Update
    void update(UserInfo userInfo);

    @Query("SELECT * FROM userinfo LIMIT 1")
    UserInfo findUserInfo();
}
