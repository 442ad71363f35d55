/*
 * Handles clicks in SongPlayActivity's popup menu: feedback and rating go through the activity's
 * actionHelper, while contact, developer page, share and update check start their intents or
 * checker directly, with contact and update also requesting a text interstitial. A handled item id
 * returns true and any other id returns false, so the menu can pass the click on.
 */
package talravik.shriganesh108names;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

 class MenuClickListener implements PopupMenu.OnMenuItemClickListener {

        final SongPlayActivity  activity;

        MenuClickListener(SongPlayActivity _activity) {
            activity = _activity;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.item_feedback:
                    activity.actionHelper.sendFeedback();
                    return true;
                case R.id.item_contact:
                    Intent intent = new Intent(activity, ContactActivity.class);
                    activity.startActivity(intent);
                    // Requested after ContactActivity starts; the listener shows the ad once it
                    // loads.
                    activity.actionHelper.loadInterstitial("text");
                    return true;
                case R.id.item_more:
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                    return true;
                case R.id.item_share:

                    String message="Shri Ganesh 108 names (Ashtothram) - Android app on Google Play \n"+
                            android.net.Uri.parse("https://play.google.com/store/apps/details?id="+activity.getPackageName()).toString();
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, message);
                    // The chooser makes the user pick a share target rather than using a default
                    // app.
                    activity.startActivity(Intent.createChooser(shareIntent, "Sharing Option"));
                    return true;
                case R.id.item_rate:
                    activity.actionHelper.rateApp();
                    return true;
                case R.id.item_update:

                    // Check Google Play for a newer version and report it in a dialog
                    c.b.a.a.c_2 updateChecker = new c.b.a.a.c_2(activity);
                    updateChecker.a(c.b.a.a.a.d_2.GOOGLE_PLAY);
                    updateChecker.a(c.b.a.a.a.b_2.DIALOG);
                    updateChecker.a("");
                    updateChecker.a(false);
                    updateChecker.b(true);
                    updateChecker.a();
                    // Same text interstitial as the contact item, requested after the update check
                    // starts.
                    activity.actionHelper.loadInterstitial("text");
                    return true;
            }

            // Item ids not matched above are left unhandled.
            return false;
        }
    }
