/*
 * Turns a hardware binder into a TvFactorySystem for the system factory HIDL interface.
 * getDefaultService passes the instance name "default" to getService, which looks the binder up
 * through HwBinder and hands it to asSystemInterface. A local implementation registered under the
 * descriptor is returned directly. Otherwise the binder is wrapped in a proxy, which is returned
 * only when the remote interface chain lists that descriptor.
 */
package app.tv.factory;

import hidl.binder.HidlDeathRecipientHolder;
import hidl.binder.IInterface2;
import android.os.HwBinder;
import android.os.RemoteException;

import java.util.ArrayList;

public final class SelectionDialog {
  public static TvFactorySystem asSystemInterface(HidlDeathRecipientHolder hidlDeathRecipientHolder) {
    if (hidlDeathRecipientHolder == null) {
      return null;
    }

    IInterface2 iInterface = hidlDeathRecipientHolder.queryLocalInterface("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiSystem");
    if (iInterface != null && iInterface instanceof TvFactorySystem) {
      return (TvFactorySystem) iInterface;
    }
    TvFactorySystem systemProxy = new TvFactorySystem.SystemProxy(hidlDeathRecipientHolder);

    try {
      ArrayList<String> interfaceChains =  systemProxy.getInterfaceChain();

      for (int i = 0; i < interfaceChains.size(); i++){
        if (interfaceChains.get(i).equals("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiSystem")){
          return systemProxy;
        }
      }
    } catch (RemoteException remoteException) {

    }

    return null;
  }

  public static TvFactorySystem getService(String serviceName, boolean vintfHalOnly) throws RemoteException {
    return asSystemInterface(HwBinder.getService("vendor.mediatek.tv.mtktvfactory@1.0::IMtkTvFApiSystem", serviceName, vintfHalOnly));
  }

  public static TvFactorySystem getDefaultService(boolean vintfHalOnly) throws RemoteException {
    return getService("default", vintfHalOnly);
  }
}
