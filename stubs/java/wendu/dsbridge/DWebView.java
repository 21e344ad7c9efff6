package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DSBridge's DWebView (library wendu.dsbridge, not served by the registry), written
 * from the app's calls: a WebView that exposes Java objects to the page. The page calls
 * {@code _dsbridge.call("namespace.method", "{\"data\": args}")}; the method named (public, marked
 * {@link JavascriptInterface}, one Object parameter) of the object added under that namespace runs
 * and its return value comes back as {@code {"code":0,"data":value}} (code -1: no such method).
 * {@link #callHandler} calls a function the page registered, through
 * {@code window._handleMessageFromNative}.
 */
public class DWebView extends WebView {

    private final Map<String, Object> javaScriptNamespaceInterfaces = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int callId;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    /** Exposes object's methods under namespace (null or "": the default namespace). */
    public void addJavascriptObject(Object object, String namespace) {
        javaScriptNamespaceInterfaces.put(namespace == null ? "" : namespace, object);
    }

    /** Calls the page function registered as method with these arguments (on the main thread). */
    public void callHandler(String method, Object[] args) {
        JSONArray data = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                data.put(JSONObject.wrap(arg));
            }
        }
        String script;
        try {
            JSONObject message = new JSONObject();
            message.put("method", method);
            message.put("callbackId", ++callId);
            message.put("data", data.toString());
            script = "window._handleMessageFromNative(" + message + ")";
        } catch (Exception e) {
            return;
        }
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    /** The object the page reaches as window._dsbridge. */
    public class Bridge {
        @JavascriptInterface
        public String call(String methodName, String argStr) {
            JSONObject reply = new JSONObject();
            try {
                String namespace = "";
                String name = methodName;
                int dot = methodName.lastIndexOf('.');
                if (dot >= 0) {
                    namespace = methodName.substring(0, dot);
                    name = methodName.substring(dot + 1);
                }
                Object target = javaScriptNamespaceInterfaces.get(namespace);
                Method method = target == null ? null : find(target, name);
                if (method == null) {
                    reply.put("code", -1);
                    return reply.toString();
                }
                Object arg = argStr == null ? null : new JSONObject(argStr).opt("data");
                Object value = method.invoke(target, arg == JSONObject.NULL ? null : arg);
                reply.put("code", 0);
                reply.put("data", value == null ? JSONObject.NULL : JSONObject.wrap(value));
            } catch (Exception e) {
                try {
                    reply.put("code", -1);
                } catch (Exception ignored) {
                    // put of an int cannot fail
                }
            }
            return reply.toString();
        }

        private Method find(Object target, String name) {
            for (Method m : target.getClass().getMethods()) {
                if (m.getName().equals(name) && m.getParameterTypes().length == 1
                        && m.isAnnotationPresent(JavascriptInterface.class)) {
                    return m;
                }
            }
            return null;
        }
    }
}
