/*
 * init keeps only the application context of what it is given, so passing an Activity does not
 * hold that Activity.
 */
package fusion.mj.communal.utils.various;

import android.content.Context;

/**
 * 资源工具，保存 application context 供查找资源
 */
public class ResUtils {

    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
