/*
 * Holds the same three-level grouped app list as AppIconSortBean: code and message strings, a list
 * of named groups, and app entries within each group. Its AppInfoListBean has no toString
 * override, so printing an entry shows Object's default class name and hash. Values pass through
 * setters and getters untouched, and nothing orders, filters or validates them.
 */
package com.taldalin.app.shopkeeper.bean;

import java.util.List;

public class AppSortBean {

    /**
     * A String, null when unset, so compare it with equals.
     */
    private String Code;
    private String Msg;
    /**
     * Stored and returned by reference. It is null until setResult is called.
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
     * Shares its name and shape with AppIconSortBean.ResultBean but is a distinct type, so one
     * cannot be assigned to the other without copying fields.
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
         * One app entry. Its ints default to 0 and its Strings to null.
         */
        public static class AppInfoListBean {

            private int Id;
            private String AppName;
            /**
             * Sort and TypeGroupSort are only stored; no ordering is applied here.
             */
            private int Sort;
            private int Status;
            private String Link;
            private String IconUrl;
            private String Roles;
            private int AccountGroup;
            private String AppGroupType;
            private String TypeGroupName;
            private int TypeGroupSort;
            /**
             * An int flag, so any integer value is accepted.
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
        }
    }
}
