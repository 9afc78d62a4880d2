/*
 * Installs a list of plug-ins one after another through the plug-in container's manager, on the
 * calling thread, and logs each result along with the given params. After each item, a callback is
 * told the plug-in's name and whether its install succeeded. One instance is shared by the process
 * and holds the application context.
 */
package app.update.core.plugin;

import android.content.Context;
import android.util.Log;

import com.calbetra.agileplugin.AgilePluginManager_;

import java.util.List;
import java.util.Map;

import app.update.core.plugin.model.PluginModel;

/**
 * Installs plug-ins through the plug-in container and tells its callback how each install ended.
 */
public class PluginInstaller {
    public interface Callback {
        void onInstallFinished(String pluginName, boolean success);
    }

    private static PluginInstaller sInstance;
    public final Context context;
    public Callback callback;

    public PluginInstaller(Context context) {
        // The application context is kept when there is one, so the long-lived shared instance
        // does not hold on to an activity.
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance. The first caller's
     * context is kept and later arguments are ignored.
     */
    public static synchronized PluginInstaller getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PluginInstaller(context);
        }
        return sInstance;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The callback given here, when not null, is told in place of the installer's own.
     */
    public void install(List<PluginModel.Item> items, Map<String, Object> params, Callback once) {
        for (PluginModel.Item item : items) {
            boolean success = AgilePluginManager_.instance().install(context, item.name, item.force);
            Log.i("PluginInstaller", "install " + item.name + " params " + params + ": " + success);
            // A non-null once callback replaces the shared one for every item of this call, and
            // the shared callback is then not told at all.
            Callback target = once != null ? once : callback;
            if (target != null) {
                target.onInstallFinished(item.name, success);
            }
        }
    }
}
