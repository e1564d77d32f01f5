/*
 * A tree node whose children are TreeVo nodes, built whole by the constructor.
 */
package com.tortevio.rtmm.util;

import java.util.List;

public class TreeVo {

    /**
     * id, text and state have no setters, so only the constructor sets them; children can be
     * replaced later and may be null.
     */
    private String id;
    private String text;
    private String state;
    private List<TreeVo> children;

    public TreeVo(String id, String text, String state, List<TreeVo> children) {
        this.id = id;
        this.text = text;
        this.state = state;
        this.children = children;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getState() {
        return state;
    }

    public List<TreeVo> getChildren() {
        return children;
    }

    public void setChildren(List<TreeVo> children) {
        this.children = children;
    }
}
