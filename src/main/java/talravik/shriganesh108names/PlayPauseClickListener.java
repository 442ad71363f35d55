/*
 * Drives a single play/pause button: a playing song is paused and the play icon shown, a loaded
 * but stopped song resumes with the pause icon, and anything else goes to the activity's playSong.
 */
package talravik.shriganesh108names;

import android.view.View;

class PlayPauseClickListener implements View.OnClickListener {

    PlayPauseClickListener(SongPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every tap clears ready, whichever branch runs next.
        if (activity.ready) {
            activity.ready = false;
        }
        // A null player skips isPlaying and falls through to the else branch.
        if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
            activity.pauseSong();
            activity.playButton.setImageResource(R.drawable.play);
        } else {
            // This resumes the existing player directly, so mediaPlayer must be non-null whenever
            // songLoaded is true.
            if (activity.songLoaded) {
                activity.mediaPlayer.start();
                activity.playButton.setImageResource(R.drawable.pause);
            } else {
                activity.playSong();
            }
        }
    }

    final SongPlayActivity activity;
}
