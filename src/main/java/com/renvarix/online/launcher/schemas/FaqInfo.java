/*
 * One FAQ entry: fixed question and answer plus a flag, toggled by FaqAdapter, that shows the
 * answer.
 */
package com.renvarix.online.launcher.schemas;

public class FaqInfo {
    public final String caption;
    public final String info;
    public boolean expanded;

    public FaqInfo(String caption, String info) {
        this.caption = caption;
        this.info = info;
    }
}
