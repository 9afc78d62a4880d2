package com.youku.flash.downloader.jni;

import com.youku.middlewareservice.provider.info.AppInfoProviderProxy;

/**
 * Decides whether the facade swallows native failures.
 */
public class PreInstallChecker {
    // Native call failures are swallowed only in pre-installed builds.
    public static boolean isPreInstall() {
        // Any failure of the lookup counts as not pre-installed, so errors are rethrown.
        try {
            return AppInfoProviderProxy.isPreInstallPackage();
        } catch (Throwable th) {
        }
        return false;
    }
}
