/*
 * Wraps android.util.Log so that d, w, e and Ex write nothing while the static flag is false; init
 * is the only way to change that flag.
 */
package fusion.mj.communal.utils.various;

import android.util.Log;

/**
 * 日志工具，init 之前写的日志同样输出
 */
public class FLogger {

    private static boolean showLog = true;

    public static void init(boolean show) {
        showLog = show;
    }

    public static void d(String tag, String msg) {
        if (showLog) {
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (showLog) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (showLog) {
            Log.e(tag, msg);
        }
    }

    public static void Ex(String tag, Exception e) {
        if (showLog) {
            // The message is String.valueOf(e), so a null e prints "null" with no stack trace.
            Log.e(tag, String.valueOf(e), e);
        }
    }
}
