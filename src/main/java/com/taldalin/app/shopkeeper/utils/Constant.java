/*
 * Status code strings compared against results, with "0" as success and the others marking empty,
 * no more data, network or unknown errors. It also holds fixed key names for an order id and four
 * ShouHuo values.
 */
package com.taldalin.app.shopkeeper.utils;

/**
 * 常量
 */
public class Constant {

    public static final String SUCCESS = "0";
    public static final String EMPTY = "30012";//没有更多的数据
    public static final String NOMORE = "402";//没有更多的数据
    public static final String NETERROR = "101";//网络未连接
    public static final String UNKONWERROR = "40002";//未知错误
    public static final String CY_ORDER_ID = "orderId";
    public static final String SH_WULIU_ID = "ShouHuo_WuLiu";
    public static final String SH_COMPANY_CODE = "ShouHuo_CompanyCode";
    public static final String SH_DANHAO = "ShouHuo_DanHao";
    public static final String SH_DIANHAO = "ShouHuo_DianHao";


}
