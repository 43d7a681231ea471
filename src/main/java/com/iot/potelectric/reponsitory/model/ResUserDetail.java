/*
 * Response of the user-info call. It inherits the common fields from ResDataBase and adds the user
 * object, which stays null if the reply has none.
 */
package com.iot.potelectric.reponsitory.model;

import com.iot.potelectric.reponsitory.model.res.ResDataBase;

/**
 * /getInfo 的返回: {code, msg, user}
 */
public class ResUserDetail extends ResDataBase {

    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
