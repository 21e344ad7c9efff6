/*
 * Declares Room operations on the banner table: insert or delete a whole list, look one banner up
 * by id, and read banners sorted by ordering from highest to lowest, either all of them or one
 * category.
 */
package com.pelberen.datasource.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.pelberen.entity.Banner;

import java.util.List;

@Dao
public interface BannerDao {
    @Insert
    void insertAll(List<Banner> banners);

    @Delete
    void deleteAll(List<Banner> banners);

    @Query("select * from banner order by ordering desc")
    List<Banner> findAll();

    @Query("select * from banner where id = :id")
    Banner findBannerById(String id);

    @Query("select * from banner where catId = :catid order by ordering desc")
    List<Banner> findBannerByCatId(String catid);
}
