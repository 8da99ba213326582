// Stand-in for the NetEase IM SDK (in memory, see NimStandIn): a file; the stand-in uploads nothing, its url is the file's URI.
package com.netease.nimlib.sdk.msg.attachment;

public class FileAttachment implements MsgAttachment {
    private String path;
    private String url;

    /** Local file path, or null for a received file. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
