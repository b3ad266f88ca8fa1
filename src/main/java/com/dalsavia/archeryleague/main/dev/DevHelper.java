/*
 * Shows a short toast; concatenating with an empty string turns a null message into "null".
 */
package com.dalsavia.archeryleague.main.dev;

import android.content.Context;
import android.widget.Toast;

public class DevHelper {
    public static void toast(Context context, String message){
        Toast.makeText(context,""+message,Toast.LENGTH_SHORT).show();
    }
}
