/*
 * Registers head components and items with a RaptorContext and records in a static flag that
 * registration happened.
 */
package bluray.init;

import com.youku.raptor.framework.RaptorContext;
import com.youku.tv.uiutils.log.Log;

import bluray.head.register.BlurayHeadComponentRegistrar;
import bluray.head.register.BlurayHeadItemRegistrar;

public class BlurayHeadRegister {
    public static boolean registered = false;

    public static void registerComponent(RaptorContext context) {
        Log.d("BlurayHeadRegisterHelper", "registerComponent BlurayHead");
        // The flag is set before the registrars run, so it reads true even if either registrar
        // throws. Calling again registers again, because nothing checks the flag here.
        registered = true;
        BlurayHeadComponentRegistrar.registerComponents(context);
        BlurayHeadItemRegistrar.registerItems(context);
    }
}
