package com.tortevio.rtmm.action;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import com.tortevio.common.codetable.utils.CodeTableI18NUtil;
import com.tortevio.rtmm.util.TreeVo;

public class BasicAction {

    /** The title of the message stored under the classifier prefix followed by the error code. */
    protected String getErrorTitle(String prefix, String errorCode) {
        return CodeTableI18NUtil.getMsgById(prefix + errorCode).getTitle();
    }

    /** Writes the text as the whole response; the request is then handled. */
    protected String ajaxJson(HttpServletResponse response, String text) {
        try {
            response.setContentType("text/plain;charset=UTF-8");
            response.getWriter().write(text);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return null;
    }

    /** The node whose id is pid among the nodes of treeList and their children, or null. */
    protected TreeVo findParentNodeByTree(List<TreeVo> treeList, String pid) {
        for (TreeVo node : treeList) {
            if (node.getId().equals(pid)) {
                return node;
            }
            if (node.getChildren() != null) {
                TreeVo found = findParentNodeByTree(node.getChildren(), pid);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
