/*
 * Shows short toasts through one reused Toast and maps request errors to a user-facing message.
 */
package com.pritera.store.buyer.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.pritera.store.buyer.App;
import com.pritera.store.buyer.R;

import java.net.SocketException;
import java.net.UnknownHostException;

public class ToastUtil {
    /**
     * One Toast built on the application instance is kept, and only its text is replaced on later
     * calls, instead of creating a new Toast each time.
     */
    private static Toast toast = null;

    public static void showToast(String text) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(text)) {
            if (toast == null) {
                toast = Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
            }
            toast.show();
        }
    }

    public static void showError(Throwable e) {
        Context context = App.getInstance();
        // Only JsonParseException gets its own message; socket errors, unknown hosts and every
        // other throwable show network_error.
        if (e instanceof SocketException) {
            showToast(context.getString(R.string.network_error));
        } else if (e instanceof UnknownHostException) {
            showToast(context.getString(R.string.network_error));
        } else if (e instanceof JsonParseException) {
            showToast("数据解析异常");
        } else {
            showToast(context.getString(R.string.network_error));
        }
    }

}
