/*
 * Asks the MSA OAID SDK for the device's advertising identifier and only logs the outcome. init
 * starts the query with this object as the listener, and OnSupport logs either the OAID or that
 * there is none. One shared instance is built on first use.
 */
package fusion.mj.communal.utils.various;

import android.content.Context;

import com.bun.miitmdid.core.IIdentifierListener;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;

/**
 * 通过 MSA OAID sdk 获取设备 OAID
 */
public class OaidUtils implements IIdentifierListener {

    private static volatile OaidUtils instance;

    private final Context context;

    private OaidUtils(Context context) {
        this.context = context;
    }

    /**
     * The volatile field lets the unlocked first check see a fully built instance. Only the first
     * call's context is used, reduced to its application context, so a passed Activity is not
     * kept.
     */
    public static OaidUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (OaidUtils.class) {
                if (instance == null) {
                    instance = new OaidUtils(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void init() {
        // The returned code is only logged; whether an OAID exists is learned in OnSupport.
        int code = MdidSdkHelper.InitSdk(context, true, this);
        FLogger.d("fusion_sdk", "OAID InitSdk code:" + code);
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        // A null supplier counts as unsupported even when isSupport is true, so getOAID is never
        // called on null.
        if (!isSupport || supplier == null) {
            FLogger.w("fusion_sdk", "OAID is not supported on this device");
            return;
        }
        FLogger.d("fusion_sdk", "OAID:" + supplier.getOAID());
    }
}
