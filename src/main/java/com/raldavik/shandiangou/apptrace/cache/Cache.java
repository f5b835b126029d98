/*
 * Contract for a generic store with write, read, count and delete, plus optional write and read
 * callbacks an implementation uses to report outcomes.
 */
package com.raldavik.shandiangou.apptrace.cache;

/**  
 * 类名称：Cache
 * 类描述： 缓存接口
 *  */
public interface Cache {

    interface ReadCallback<T> {
        void callback(T t);
    }

    interface WriteCallback<T> {
        void callback(T t);
    }

    void setWriteCallback(WriteCallback writeCallback);

    void setReadCallback(ReadCallback readCallback);

    <T> void write(T t);

    <T> T read();

    long getCount();

    <T> void delete(T t);
}
