/*
 * Maps module type codes to implementation class names read from the manifest, and builds the
 * channel module from those names by reflection. getChannelModule fills the map from the
 * "fusion_userimp" meta-data entry while the map is still empty. loadModule then looks up the name
 * for MD_USER, creates that class with its no-argument constructor and records the class name on
 * the new object. The result is cached in channelModule, so later calls return the same object; a
 * null result is retried on the next call.
 */
package fusion.mj.means.module;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import fusion.mj.communal.utils.various.FLogger;
import fusion.mj.communal.utils.various.ManifestUtil;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public  class ModuleFactory {

    /**
     * 用户系统 module id
     */
    private final static int MD_USER = 1;

    private volatile static ModuleFactory instance;

    /**
     * Type code to fully qualified class name, filled only by loadModuleInfo and only with a
     * non-empty name.
     */
    private Map<Integer, String> supportedModules = new HashMap<Integer, String>();

    private ModuleFactory() {

    }

    public static ModuleFactory getInstance() {
        if (instance == null) {
            synchronized (ModuleFactory.class) {
                if (instance == null) {
                    instance = new ModuleFactory();
                }
            }
        }
        return instance;
    }

    private boolean isSupportModule(int type) {
        return supportedModules.containsKey(type);
    }

    private String getModuleName(int type) {
        if (supportedModules.containsKey(type)) {
            return supportedModules.get(type);
        } else {
            return null;
        }
    }

    /**
     * Logs and returns null when the type is not registered or reflection fails; exceptions from
     * Class.forName, the constructor call and the cast to ModuleName are all caught here.
     */
    private <T extends ModuleName> Object loadModule(int type) {
        try {
            if (!isSupportModule(type)) {
                FLogger.e("fusion_sdk", "The config of the Fusion is not support module typeCode:" + type);
                return null;
            }
            String moduleName = getModuleName(type);
            if (!TextUtils.isEmpty(moduleName)) {
                T object = (T) Class.forName(moduleName).getDeclaredConstructor().newInstance();
                // Stores the class name on the module so callers can later reflect on the module's
                // own class.
                object.setModuleName(moduleName);
                return object;
            } else {
                FLogger.e("fusion_sdk", "the module type is exist ,but the name is not find in list");
                return null;
            }
        } catch (Exception e) {
            FLogger.Ex("fusion_sdk", e);
            return null;
        }
    }

    /**
     * Cached module; it stays null until a load succeeds.
     */
    CommonInterface channelModule;

    /**
     * 获取渠道 module，首次调用时从 manifest 读取模块信息
     *
     * @param context 上下文
     */
    public CommonInterface getChannelModule(Context context) {
        // If the manifest entry is missing the map stays empty, so the manifest is read again on
        // every call.
        if (supportedModules.isEmpty()) {
            //加载模块信息
            loadModuleInfo(context);
        }
        if (channelModule == null) {
            // The loaded class must also implement CommonInterface; this cast is outside
            // loadModule's try block.
            channelModule = (CommonInterface) getInstance().loadModule(MD_USER);
        }
        return channelModule;
    }

    private void loadModuleInfo(Context context) {
        String user_module_name = ManifestUtil.getMetaString(context, "fusion_userimp");
        if (!TextUtils.isEmpty(user_module_name)) {
            supportedModules.put(MD_USER, user_module_name);
            FLogger.d("fusion_sdk", "Cur Supported ModuleName type: " + MD_USER + ", name:"
                    + user_module_name);
        } else {
            FLogger.w("fusion_sdk", "meta fusion_userimp has not declare in manifest ? ");
        }
    }
}
