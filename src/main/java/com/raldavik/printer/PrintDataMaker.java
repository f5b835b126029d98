package com.raldavik.printer;

import java.util.List;

/**
 * Implementations turn a PrintBean into the list of raw byte arrays to print.
 */
public interface PrintDataMaker {
    /**
     * 为小票打印提供数据，自行确定预打印数据的格式
     * @param printBean bean
     * @return
     */
    public List<byte[]> getPrintData(PrintBean printBean);
}
