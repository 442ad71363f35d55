/*
 * Holds the splash screen for about 2.5 seconds off the UI thread, then opens SongPlayActivity.
 * The finally block finishes SplashActivity either way, so an interrupted sleep closes the splash
 * without starting SongPlayActivity.
 */
package talravik.shriganesh108names;

import android.content.Intent;

class SplashThread extends Thread {

    final SplashActivity activity;

    SplashThread(SplashActivity _activity){
        activity=_activity;
    }

    @Override
    public void run() {
        try {
            int waited = 0;
            // Splash screen pause time
            while (waited < 2500) {
                // 25 steps of 100 ms reach the 2500 limit.
                Thread.sleep(100);
                waited += 100;
            }
            Intent intent = new Intent(activity, SongPlayActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (InterruptedException e) {
            // do nothing
        } finally {
            activity.finish();
        }
    }
}
