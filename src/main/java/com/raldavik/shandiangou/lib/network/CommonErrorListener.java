/*
 * Turns a network error into feedback for the user. Server errors with a response code go through
 * a switch on that code. A missing connection, or any other kind of error, shows a failure toast
 * with an icon.
 */
package com.raldavik.shandiangou.lib.network;

import android.content.Context;

import com.raldavik.customnetwork.response.CommonError;
import com.raldavik.network.response.RaldavikNetworkError;
import com.raldavik.network.response.RaldavikNoConnectionError;
import com.raldavik.shandiangou.lib.R;
import com.raldavik.shandiangou.lib.utils.Utils;

public class CommonErrorListener{

    private static final int  ERROR_CODE_COURIER_OFF = 9;
    private static final int  ERROR_CODE_COURIER_UNBIND = 8;
    private static final int  ERROR_CODE_COURIER_QUIT = 10212;//小二离职


    public static void onErrorResponse(Context context, RaldavikNetworkError error){

        if(context == null || error == null){
            //无context或error对象，不作处理
            return ;
        }
        if( error instanceof CommonError){

            String responseCode = ((CommonError)error).getResponseCode();

            // A CommonError that has no response code shows nothing.
            if(responseCode != null){

                // A code that is not numeric makes Integer.valueOf throw, and the exception
                // reaches the caller.
                int status = Integer.valueOf(responseCode);

                // Codes 10212 and 8 are ignored, and 9 calls the onCourierOffLine hook. Any other
                // code shows the error's own message as a plain toast.
                switch (status){
                    case ERROR_CODE_COURIER_QUIT:

                        break;
                    case ERROR_CODE_COURIER_OFF:

                        onCourierOffLine();

                        break;
                    case ERROR_CODE_COURIER_UNBIND:

                        break;
                    default:

                        Utils.toast(context, error.getMessage());

                }

            }

        }
        else if( error instanceof RaldavikNoConnectionError){
            Utils.toastByIcon(context, "网络未连接" , R.drawable.toast_failed_icon);

        }
        else{

            Utils.toastByIcon(context, "服务器出错了，稍后再来哦" , R.drawable.toast_failed_icon);
        }


    }

    /**
     * The hook is empty here, and because it is static a subclass can hide it but cannot override
     * it.
     */
    protected static void onCourierOffLine(){

    }


}
