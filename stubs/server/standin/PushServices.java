package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import com.brilerix.adt.hq.HqService;
import com.fentevan.adt.main.ParserServiceNative;

import org.robolectric.Robolectric;

/**
 * The phone's part for the push services, for tests and the start driver (not app code): under
 * Robolectric a bindService reaches a declared service only when the host names its binder. This
 * creates the app's two push services and registers their binders for the intents that HqHandler
 * and DefaultHandler bind with.
 */
public class PushServices {

    public static void register(Application app) {
        register(app, HqService.class);
        register(app, ParserServiceNative.class);
    }

    private static void register(Application app, Class<? extends Service> type) {
        Service service = Robolectric.buildService(type).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, type),
                new ComponentName(app, type), service.onBind(null));
    }
}
