package c.b.a.a;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in, under the names the app calls, for the app-update checker, which no registry here
 * serves. The checker asks an app store for a newer version and shows it in the chosen form. No
 * store can be reached here, so a() answers as a store with no newer version would: nothing is
 * shown, and the check is logged under "AppUpdater".
 */
public class c_2 {

    private c.b.a.a.a.b_2 display;

    public c_2(Context context) {
    }

    /** The form a newer version is shown in. */
    public void a(c.b.a.a.a.b_2 display) {
        this.display = display;
    }

    /** The settings below shape the message about a newer version; with none they change nothing. */
    public void a(c.b.a.a.a.c_2 duration) {
    }

    public void a(c.b.a.a.a.d_2 store) {
    }

    public void a(String text) {
    }

    public void a(Boolean value) {
    }

    public void b(boolean value) {
    }

    public void a() {
        Log.i("AppUpdater", "No newer version; nothing shown as " + display);
    }
}
