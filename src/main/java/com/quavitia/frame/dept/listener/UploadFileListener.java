/*
 * Single-method callback that starts a file upload, given a JS callback, request params, a local
 * id, a key and a target URL.
 */
package com.quavitia.frame.dept.listener;

import com.quavitia.frame.dept.network.Params;
import com.quavitia.frame.dept.webkit.jsmsg.JSCallback;

public interface UploadFileListener {

    public  void uploadFile(JSCallback callback, Params params, int localId,String key,String url);
}
