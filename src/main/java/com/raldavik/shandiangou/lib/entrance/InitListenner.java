/*
 * Reports an Entrance status code with a shop id or an empty string.
 */
package com.raldavik.shandiangou.lib.entrance;

public interface InitListenner<T> {
    void callback(int status, T data);
}
