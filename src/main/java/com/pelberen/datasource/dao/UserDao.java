/*
 * Declares the same four Room operations on the userinfo table as AccountDao: insert one or more
 * users, delete or update by entity, and read the first stored row.
 */
package com.pelberen.datasource.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.pelberen.entity.UserInfo;

@Dao
public interface UserDao {
    @Insert
    void insert(UserInfo... userInfos);

    @Delete
    void delete(UserInfo user);

    @Update
    void update(UserInfo userInfo);

    @Query("SELECT * FROM userinfo LIMIT 1")
    UserInfo findUserInfo();
}
