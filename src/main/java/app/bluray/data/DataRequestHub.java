/*
 * Process-wide holder that builds the request cache, the program facade and the UPS API once and
 * hands them out through getters.
 */
package app.bluray.data;

import android.content.Context;

import com.yunos.tv.yingshi.boutique.LogProviderAsmProxy;

import app.bluray.play.RequestCache;
import bluray.mtop.api.BlurayFacade;
import app.ups.api.UpsRequestApi;
import app.ups.dao.ZalnoTorFacade;

public class DataRequestHub {
    public static volatile DataRequestHub instance;
    public boolean initialized = false;
    public RequestCache cache;
    public BlurayFacade programRepo;
    public UpsRequestApi upsApi;
    public Context context;

    public DataRequestHub(Context context) {
        this.context = context;
        if (!initialized) {
            LogProviderAsmProxy.d("DataRequestUtils", "DataRequestUtils init");
            initialized = true;
            initServices();
        }
    }

    /**
     * Double-checked locking on a volatile field creates one hub; the context from the first call
     * is kept, and the contexts passed in later calls are ignored.
     */
    public static DataRequestHub getInstance(Context context) {
        if (instance == null) {
            synchronized (DataRequestHub.class) {
                if (instance == null) {
                    instance = new DataRequestHub(context);
                }
            }
        }
        return instance;
    }

    public BlurayFacade getProgramRepo() {
        return programRepo;
    }

    public UpsRequestApi getUpsApi() {
        return upsApi;
    }

    /**
     * context must be assigned before this runs, because the UPS facade is built from it; the
     * constructor assigns it first.
     */
    public final void initServices() {
        cache = new RequestCache();
        programRepo = new BlurayFacade();
        upsApi = new ZalnoTorFacade(context);
    }

    public RequestCache getCache() {
        return cache;
    }
}
