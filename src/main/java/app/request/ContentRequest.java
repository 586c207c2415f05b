/*
 * Bundles three strings, content, mobile and anchor, each keyed by its own name and null until its
 * setter runs.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class ContentRequest implements Serializable {


    /**
     * content :
     * mobile :
     * anchor :
     */

    @FieldName("content")
    private String content;
    @FieldName("mobile")
    private String mobile;
    @FieldName("anchor")
    private String anchor;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }
}
