/*
 * Wraps a response carrying one nested PointMsgEntry, whose single boolean flag is read through
 * isPoint.
 */
package com.raldavik.shandiangou.lib.bean;

import com.raldavik.customnetwork.response.CommonResponse;

import java.io.Serializable;

public class PointMsgRes extends CommonResponse {

    /**
     * Package-private, unlike the nested class's field. It is null until set, so callers must
     * check it before calling isPoint.
     */
    PointMsgEntry entry;

    public PointMsgEntry getEntry() {
        return entry;
    }

    public void setEntry(PointMsgEntry entry) {
        this.entry = entry;
    }

    public static class PointMsgEntry implements Serializable {

        /**
         * true-有通知
         * false-无通知
         */
        private boolean point;

        public boolean isPoint() {
            return point;
        }

        public void setPoint(boolean point) {
            this.point = point;
        }
    }
}
