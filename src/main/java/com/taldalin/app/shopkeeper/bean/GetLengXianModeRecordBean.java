/*
 * Holds an error flag, a message and a DataBean wrapping a list of RowsBean records, each with
 * create date, creator, deal date, mode name and status name. Every row field is a string, so
 * dates arrive unparsed and status is a name string rather than a number.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class GetLengXianModeRecordBean {
    private boolean IsError;
    private DataBean Data;
    private String Message;

    public boolean isIsError() {
        return IsError;
    }

    public DataBean getData() {
        return Data;
    }

    public String getMessage() {
        return Message;
    }

    public static class DataBean {
        /**
         * Null when unset, and Data above it may be null too, so check both before iterating.
         */
        private List<RowsBean> Rows;

        public List<RowsBean> getRows() {
            return Rows;
        }

        public static class RowsBean {
            private String CreateDate;
            private String Creator;
            private String DealDate;
            private String ModeName;
            private String StatusName;

            public String getCreateDate() {
                return CreateDate;
            }

            public String getCreator() {
                return Creator;
            }

            public String getDealDate() {
                return DealDate;
            }

            public String getModeName() {
                return ModeName;
            }

            public String getStatusName() {
                return StatusName;
            }
        }
    }
}
