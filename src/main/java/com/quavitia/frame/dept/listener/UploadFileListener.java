package com.quavitia.frame.dept.listener;

import com.quavitia.frame.dept.network.Params;
import com.quavitia.frame.dept.webkit.jsmsg.JSCallback;

public interface UploadFileListener {

    public  void uploadFile(JSCallback back, Params params, int statusCode,String message,String types);
}
