/*
 * Static slots that any code can read. init stores the Application, and all three getters return
 * that same object, which is null until init runs. setTopActivity holds its activity only weakly.
 */
package app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * Holds the application context, set by CommonApp when it starts, and the activity on top.
 */
public final class AppContextHolder {
    private static Application app;
    private static WeakReference<Activity> top;

    private AppContextHolder() {
    }

    public static void init(Application application) {
        app = application;
    }

    public static Context getContext() {
        return app;
    }

    public static Context context() {
        return app;
    }

    public static Application getInstance() {
        return app;
    }

    public static void setTopActivity(Activity activity) {
        top = new WeakReference<>(activity);
    }

    public static Activity getTopActivity() {
        // Null before any activity is set, and again once the last activity set has been
        // garbage-collected.
        return top == null ? null : top.get();
    }
}
