/*
 * Holds a user id as a primitive int and a phone number. A missing userId in the JSON reads as 0,
 * not null, so 0 cannot be told apart from absent.
 */
package com.iot.potelectric.reponsitory.model;

/**
 * 用户信息 (the user object of /getInfo)
 */
public class User {

    private int userId;

    private String phonenumber;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }
}
