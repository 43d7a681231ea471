// Stand-in for the GeTui push SDK's GTNotificationMessage (SDK not served): a notification that keeps what it is given.
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTNotificationMessage implements Serializable {

    private final String appid;
    private final String taskId;
    private final String messageId;
    private final String pkgName;
    private final String clientId;
    private final String title;
    private final String content;
    private final String url;
    private final String intentUri;
    private final String payload;

    public GTNotificationMessage(String appid, String taskId, String messageId, String pkgName, String clientId,
                                 String title, String content, String url, String intentUri, String payload) {
        this.appid = appid;
        this.taskId = taskId;
        this.messageId = messageId;
        this.pkgName = pkgName;
        this.clientId = clientId;
        this.title = title;
        this.content = content;
        this.url = url;
        this.intentUri = intentUri;
        this.payload = payload;
    }

    public String getAppid() {
        return appid;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getIntentUri() {
        return intentUri;
    }

    public String getPayload() {
        return payload;
    }
}
