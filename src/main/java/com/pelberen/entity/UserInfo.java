/*
 * Serves twice: a JSON reply maps into its fields and Room stores it as a row, so each field name
 * is both a JSON key and a column name and renaming one changes both.
 */
package com.pelberen.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * The signed-in user (JSON of login/user replies and the one row of table UserInfo).
 * certStatus: 0 none, -1 rejected, 1 verified, 2 pending; accountLevel: 迷你账户/标准账户/高端账户; isNew 1 = new.
 */
@Entity
public class UserInfo {
    /**
     * The long key isn't autoGenerate, so each insert uses the id set here, 0 if never set;
     * writing with one fixed id keeps the table at a single row.
     */
    @PrimaryKey
    private long id;
    private String userId;
    private String userToken;
    private String nickname;
    private String avatar;
    private String email;
    private String realName;
    private String phone;
    private String idCard;
    /**
     * certStatus is an int code while bankStatus is a string, so compare certStatus with ints and
     * bankStatus with text.
     */
    private int certStatus;
    /**
     * Holds one of the three level names that CategoryInfo's spread pairs are given per level.
     */
    private String accountLevel;
    private String bankStatus;
    private String bankName;
    private String bankCard;
    private String tranAccount;
    /**
     * Primitive int, so a reply without isNew leaves it 0, which does not read as new.
     */
    private int isNew;

    public long getId() {
        return id;
    }

    /**
     * Setters exist for every field because Room writes each column back through them when it
     * loads the row.
     */
    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public int getCertStatus() {
        return certStatus;
    }

    public void setCertStatus(int certStatus) {
        this.certStatus = certStatus;
    }

    public String getAccountLevel() {
        return accountLevel;
    }

    public void setAccountLevel(String accountLevel) {
        this.accountLevel = accountLevel;
    }

    public String getBankStatus() {
        return bankStatus;
    }

    public void setBankStatus(String bankStatus) {
        this.bankStatus = bankStatus;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }

    public String getTranAccount() {
        return tranAccount;
    }

    public void setTranAccount(String tranAccount) {
        this.tranAccount = tranAccount;
    }

    public int getIsNew() {
        return isNew;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }
}
