/*
 * Response type that adds no fields to CommonResponse. Its one member is the nested
 * TitleRightBean, which describes a button on the title bar. The bean carries the label text, two
 * icon names and the name of a JS function to call when the button is tapped. All of these are
 * plain strings with no checks.
 */
package com.raldavik.shandiangou.lib.bean;

import com.raldavik.customnetwork.response.CommonResponse;
import java.io.Serializable;

/**
 * 标题栏按钮的设置（TitleRightBean）。
 */
public class UserEntryV2 extends CommonResponse {

    private static final long serialVersionUID = 1L;


    /**
     * 标题栏上的一个按钮：文字、图标名（及右侧图标名）与点击时调用的 JS 函数。
     */
    public static class TitleRightBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String text;
        /**
         * Name of the main icon. It is held apart from rightIconName, and either one may be left
         * null.
         */
        private String iconName;
        private String rightIconName;
        /**
         * Name of the JS function, stored as a string. Nothing here checks that the function
         * exists.
         */
        private String clickEvent;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getIconName() {
            return iconName;
        }

        public void setIconName(String iconName) {
            this.iconName = iconName;
        }

        public String getRightIconName() {
            return rightIconName;
        }

        public void setRightIconName(String rightIconName) {
            this.rightIconName = rightIconName;
        }

        public String getClickEvent() {
            return clickEvent;
        }

        public void setClickEvent(String clickEvent) {
            this.clickEvent = clickEvent;
        }
    }

}
