/*
 * Wraps a single WeChatContent object, which stays null until setContent is called.
 */
package com.iot.potelectric.reponsitory.model.req;

public class WeChatData {

    WeChatContent content;

    public WeChatContent getContent() {
        return content;
    }

    public void setContent(WeChatContent content) {
        this.content = content;
    }
}
