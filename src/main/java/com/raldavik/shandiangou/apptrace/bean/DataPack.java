/*
 * Serializable contract for a record that holds a long time plus a tag key and a tag value, each
 * read and set through its own accessor pair.
 */
package com.raldavik.shandiangou.apptrace.bean;

import java.io.Serializable;

/**  
 * 类名称：DataPack
 * 类描述：数据包接口  
 *  */
public interface DataPack extends Serializable {
    long getTime();

    String getTagKey();

    String getTagValue();

    void setTime(long time);

    void setTagKey(String tagKey);

    void setTagValue(String tagValue);

}
