package com.pelberen.datasource.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.pelberen.entity.News;

import java.util.List;

@Dao
public interface NewsDao {
    /**
     * Default insert aborts on a duplicate primary key and throws, so existing news must go
     * through update.
     */
    @Insert
    void insert(News... news);

    @Insert
    void insertAll(List<News> newsList);

    /**
     * Matches rows by primary key. Items with no stored row are ignored without error.
     */
    @Update
    void update(News... newsList);

    @Update
    void updateAll(List<News> newsList);

    @Delete
    void deleteAll(List<News> newsList);

    /**
     * Newest created first; the same ordering applies to the category query below.
     */
    @Query("select * from news order by created desc")
    List<News> findAll();

    /**
     * find News by catid + order by create desc
     * @param catid category id
     * @return news list
     */
    @Query("select * from news where catid = :catid order by created desc")
    List<News> findNewsByCatId(String catid);

    /**
     * find news by id
     * @param id news id
     * @return a news
     */
    @Query("select * from news where id = :id")
    News findNewsById(String id);
}
