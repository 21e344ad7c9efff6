/*
 * Room stores each instance as a row with one column per private field; every column is a String,
 * numeric-looking ones such as hits, ordering, state and version included, so any arithmetic or
 * numeric ordering on them needs parsing first.
 */
package com.pelberen.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * A cached CMS article (table News).
 */
@Entity
public class News {
    @PrimaryKey
    @NonNull
    private String id;
    private String catid;
    private String title;
    private String metadesc;
    private String introtext;
    /**
     * Text timestamps: with one fixed width they order correctly as strings, otherwise parse them
     * before comparing.
     */
    private String created;
    private String catTitle;
    private String imgurl;
    private String images;
    private String featured;
    private String author;
    private String access;
    private String alias;
    /**
     * Room derives each column name from its field name, underscores included, so renaming
     * asset_id or any other field renames the column and needs a schema migration for stored rows.
     */
    private String asset_id;
    /**
     * attribs, metadata and urls are each stored as one string; any structure inside them is
     * opaque to Room and kept whole.
     */
    private String attribs;
    /**
     * checked_out and checked_out_time are stored as given; nothing here keeps the pair consistent
     * with each other.
     */
    private String checked_out;
    private String checked_out_time;
    private String contenttype;
    private String created_by;
    private String created_by_alias;
    private String d;
    private String fulltext;
    /**
     * hits is text like every column here, so adding to it means parsing to a number and writing
     * the result back with setHits.
     */
    private String hits;
    private String k;
    private String language;
    private String metadata;
    private String metakey;
    private String modified;
    private String modified_by;
    /**
     * ordering is text: as strings "10" sorts before "9", so order numerically only after parsing.
     */
    private String ordering;
    /**
     * publish_up and publish_down are plain text; nothing in this class checks them against the
     * current time.
     */
    private String publish_down;
    private String publish_up;
    /**
     * Compare these text columns with equals, not ==, since a value read back from the database is
     * a new String object.
     */
    private String state;
    private String t;
    private String tdk_key;
    private String urls;
    private String version;
    private String xreference;

    /**
     * Room reads and writes the private fields through these accessor pairs, matched to fields by
     * name, so each field needs both a getter and a setter with matching spelling.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMetadesc() {
        return metadesc;
    }

    public void setMetadesc(String metadesc) {
        this.metadesc = metadesc;
    }

    public String getIntrotext() {
        return introtext;
    }

    public void setIntrotext(String introtext) {
        this.introtext = introtext;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCatTitle() {
        return catTitle;
    }

    public void setCatTitle(String catTitle) {
        this.catTitle = catTitle;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getFeatured() {
        return featured;
    }

    public void setFeatured(String featured) {
        this.featured = featured;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAccess() {
        return access;
    }

    public void setAccess(String access) {
        this.access = access;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Accessors keep the field's underscore spelling, as in getAsset_id, the form that matches
     * field asset_id.
     */
    public String getAsset_id() {
        return asset_id;
    }

    public void setAsset_id(String asset_id) {
        this.asset_id = asset_id;
    }

    public String getAttribs() {
        return attribs;
    }

    public void setAttribs(String attribs) {
        this.attribs = attribs;
    }

    public String getChecked_out() {
        return checked_out;
    }

    public void setChecked_out(String checked_out) {
        this.checked_out = checked_out;
    }

    public String getChecked_out_time() {
        return checked_out_time;
    }

    public void setChecked_out_time(String checked_out_time) {
        this.checked_out_time = checked_out_time;
    }

    public String getContenttype() {
        return contenttype;
    }

    public void setContenttype(String contenttype) {
        this.contenttype = contenttype;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getCreated_by_alias() {
        return created_by_alias;
    }

    public void setCreated_by_alias(String created_by_alias) {
        this.created_by_alias = created_by_alias;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getFulltext() {
        return fulltext;
    }

    public void setFulltext(String fulltext) {
        this.fulltext = fulltext;
    }

    public String getHits() {
        return hits;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getMetadata() {
        return metadata;
    }

    public void setMetadata(String metadata) {
        this.metadata = metadata;
    }

    public String getMetakey() {
        return metakey;
    }

    public void setMetakey(String metakey) {
        this.metakey = metakey;
    }

    public String getModified() {
        return modified;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public String getModified_by() {
        return modified_by;
    }

    public void setModified_by(String modified_by) {
        this.modified_by = modified_by;
    }

    public String getOrdering() {
        return ordering;
    }

    public void setOrdering(String ordering) {
        this.ordering = ordering;
    }

    public String getPublish_down() {
        return publish_down;
    }

    public void setPublish_down(String publish_down) {
        this.publish_down = publish_down;
    }

    public String getPublish_up() {
        return publish_up;
    }

    public void setPublish_up(String publish_up) {
        this.publish_up = publish_up;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getTdk_key() {
        return tdk_key;
    }

    public void setTdk_key(String tdk_key) {
        this.tdk_key = tdk_key;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getXreference() {
        return xreference;
    }

    /**
     * Like every setter here, assigns without checks; null and empty strings are stored as they
     * come.
     */
    public void setXreference(String xreference) {
        this.xreference = xreference;
    }
}
