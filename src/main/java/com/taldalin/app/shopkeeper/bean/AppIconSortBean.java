/*
 * Models a grouped list of app entries. The outer object carries a string code, a message and a
 * list of groups; each group has a name and a list of entries, and each entry holds an id, sort
 * keys, a status, a link, an icon address, roles and group fields. Accessors only store and return
 * values, so nothing here sorts by Sort or TypeGroupSort, filters by Status or checks Roles.
 * AppInfoListBean also overrides toString to give a one-line dump of every field.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class AppIconSortBean {

    /**
     * A String rather than the int used by AppGetOrderInfo, so compare it with equals rather than
     * ==; it is null if never set.
     */
    private String Code;
    private String Msg;
    /**
     * Null until set. The list is stored and returned by reference, not copied.
     */
    private List<ResultBean> Result;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public List<ResultBean> getResult() {
        return Result;
    }

    public void setResult(List<ResultBean> Result) {
        this.Result = Result;
    }

    /**
     * One named group of entries.
     */
    public static class ResultBean {

        private String GroupName;
        private List<AppInfoListBean> AppInfoList;

        public String getGroupName() {
            return GroupName;
        }

        public void setGroupName(String GroupName) {
            this.GroupName = GroupName;
        }

        public List<AppInfoListBean> getAppInfoList() {
            return AppInfoList;
        }

        public void setAppInfoList(List<AppInfoListBean> AppInfoList) {
            this.AppInfoList = AppInfoList;
        }

        /**
         * One app entry. Its int fields read 0 and its String fields read null until set.
         */
        public static class AppInfoListBean {

            private int Id;
            private String AppName;
            /**
             * Sort and TypeGroupSort are only stored; list order stays exactly as it was set.
             */
            private int Sort;
            private int Status;
            private String Link;
            private String IconUrl;
            /**
             * Held as a single String; it is not split into separate roles here.
             */
            private String Roles;
            private int AccountGroup;
            private String AppGroupType;
            private String TypeGroupName;
            private int TypeGroupSort;
            /**
             * An int rather than a boolean, so any integer value is accepted.
             */
            private int IsCustomerDel;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getAppName() {
                return AppName;
            }

            public void setAppName(String AppName) {
                this.AppName = AppName;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public int getStatus() {
                return Status;
            }

            public void setStatus(int Status) {
                this.Status = Status;
            }

            public String getLink() {
                return Link;
            }

            public void setLink(String Link) {
                this.Link = Link;
            }

            public String getIconUrl() {
                return IconUrl;
            }

            public void setIconUrl(String IconUrl) {
                this.IconUrl = IconUrl;
            }

            public String getRoles() {
                return Roles;
            }

            public void setRoles(String Roles) {
                this.Roles = Roles;
            }

            public int getAccountGroup() {
                return AccountGroup;
            }

            public void setAccountGroup(int AccountGroup) {
                this.AccountGroup = AccountGroup;
            }

            public String getAppGroupType() {
                return AppGroupType;
            }

            public void setAppGroupType(String AppGroupType) {
                this.AppGroupType = AppGroupType;
            }

            public String getTypeGroupName() {
                return TypeGroupName;
            }

            public void setTypeGroupName(String TypeGroupName) {
                this.TypeGroupName = TypeGroupName;
            }

            public int getTypeGroupSort() {
                return TypeGroupSort;
            }

            public void setTypeGroupSort(int TypeGroupSort) {
                this.TypeGroupSort = TypeGroupSort;
            }

            public int getIsCustomerDel() {
                return IsCustomerDel;
            }

            public void setIsCustomerDel(int IsCustomerDel) {
                this.IsCustomerDel = IsCustomerDel;
            }

            /**
             * Lists the fields in declaration order as name=value pairs, with String values
             * wrapped in single quotes and int values left bare. A null String prints as 'null'.
             * Example: Id 3, AppName "Scan" and Sort 1 give AppInfoListBean{Id=3, AppName='Scan',
             * Sort=1, ... and the output ends with }.
             */
            @Override
            public String toString() {
                // The char literals '\'' and '}' are appended as characters, not numbers, because
                // the left operand is already a String by the time they are reached.
                return "AppInfoListBean{" +
                        "Id=" + Id +
                        ", AppName='" + AppName + '\'' +
                        ", Sort=" + Sort +
                        ", Status=" + Status +
                        ", Link='" + Link + '\'' +
                        ", IconUrl='" + IconUrl + '\'' +
                        ", Roles='" + Roles + '\'' +
                        ", AccountGroup=" + AccountGroup +
                        ", AppGroupType='" + AppGroupType + '\'' +
                        ", TypeGroupName='" + TypeGroupName + '\'' +
                        ", TypeGroupSort=" + TypeGroupSort +
                        ", IsCustomerDel=" + IsCustomerDel +
                        '}';
            }
        }
    }
}
