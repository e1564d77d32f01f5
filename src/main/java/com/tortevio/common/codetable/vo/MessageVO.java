/*
 * A row of sys_message filled by BeanPropertyRowMapper: column msg_id sets msgId and title sets
 * title, through the setters.
 */
package com.tortevio.common.codetable.vo;

public class MessageVO {

    private String msgId;
    private String title;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
