/*
 * Request that links a push client id to a user and an alias.
 */
package com.iot.potelectric.reponsitory.model.req;

/**
 * 推送绑定的请求
 */
public class NotifyAppBindReq {

    /**
     * 推送的 client id
     */
    private String cid;

    /**
     * A boxed Long, while User.getUserId returns an int. Java will not box an int to Long, so cast
     * to long before calling setUserId.
     */
    private Long userId;

    /**
     * 别名 (手机号)
     */
    private String alias;

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }
}
