/*
 * Reads meta-data entries under the manifest's application element, fetching the application info
 * again on every call, so later changes to the package's meta-data are seen. A
 * NameNotFoundException, or an application without meta-data, yields a null bundle: getMetaString
 * then returns null, and getMetaBoolean returns the caller's default.
 */
package fusion.mj.communal.utils.various;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取 application 节点下的 meta-data
 */
public class ManifestUtil {

    private static Bundle getMetaData(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            FLogger.Ex("fusion_sdk", e);
            return null;
        }
    }

    /**
     * @return meta-data 的值，没有声明时为 null
     */
    public static String getMetaString(Context context, String key) {
        Bundle metaData = getMetaData(context);
        // Bundle.get returns whatever type was stored, so a number such as 9000 comes back as
        // "9000".
        Object value = metaData == null ? null : metaData.get(key);
        return value == null ? null : String.valueOf(value);
    }

    /**
     * aapt 把 android:value="false" 存为 Boolean
     */
    public static boolean getMetaBoolean(Context context, String key, boolean def) {
        Bundle metaData = getMetaData(context);
        // getBoolean returns def when the key is absent or holds a non-Boolean, such as a String.
        return metaData == null ? def : metaData.getBoolean(key, def);
    }
}
