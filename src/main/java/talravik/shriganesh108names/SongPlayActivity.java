/*
 * Runs the main player screen. It has a song picker wheel filled from a localized string array,
 * and a MediaPlayer that plays one song asset with play/pause, repeat and seek. A second player
 * sounds bell and conch effects, and decorative animations (an orbiting lamp image, a frame slide
 * show, falling flowers) run beside a banner ad. onCreate wires every view and listener and
 * requests audio focus, and button clicks go to small listener objects built with this activity.
 * scheduleProgress posts progressTask on the handler, and seeking cancels that post. mediaPlayer
 * is released and set to null on back press and on destroy, and the null checks elsewhere rely on
 * that.
 */
package talravik.shriganesh108names;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.aigestudio.wheelpicker.WheelPicker;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.waynell.library.DropAnimationView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SongPlayActivity extends AppCompatActivity
  implements WheelPicker.OnItemSelectedListener, MediaPlayer.OnCompletionListener, SeekBar.OnSeekBarChangeListener,
  AudioManager.OnAudioFocusChangeListener
{
  ImageButton playButton;
  ImageButton repeatButton;
  MediaPlayer mediaPlayer;
  TextView countText;
  private ImageButton menuButton;
  private ImageView diyaView;
  WheelPicker wheelPicker;
  Animation diyaAnimation;
  private ImageButton englishButton;
  private ImageButton marathiButton;

  private FrameLayout imageGod;
  private AnimationDrawable slideShow;
  private AssetFileDescriptor assetDescriptor;
  /**
   * Asset path that playSong passes to openFd; onCreate sets it to song.mp3.
   */
  private String songFile;

  private AudioManager audioManager;
  /**
   * Built with no Looper argument while the activity is constructed on the main thread, so
   * progressTask runs on the UI thread.
   */
  final Handler handler = new Handler();
  private final Runnable progressTask = new PlaybackProgressUpdater(this);
  AppActionHelper actionHelper;

  private Resources resources;
  DropAnimationView flowerAnimation;

  // Player state
  boolean songLoaded = false;
  boolean ready = true;
  private int currentTrack = 1;
  private int trackCount = 1;
  /**
   * Set only when losing focus paused a playing song, so regaining focus resumes only playback
   * that focus itself stopped and leaves a pause the user chose alone.
   */
  boolean pausedByFocus = false;
  boolean repeat = false;
  /**
   * A separate player for the bell and conch sounds, so they can play over the song; each tap
   * replaces it.
   */
  private MediaPlayer effectPlayer;
  /**
   * Records which of the two flower calls ran last, so each tap alternates between them.
   */
  private boolean flowerOn = false;

  void showMenu(View view) {
    final PopupMenu popup = new PopupMenu(this, view);
    popup.getMenuInflater().inflate(R.menu.menu, popup.getMenu());
    popup.setOnMenuItemClickListener(new MenuClickListener(this));
    popup.show();
  }

  void changeLanguage(String language) {
    setupLanguage(language);
    // Hiding and re-showing the wheel makes it lay out again with the newly set data.
    wheelPicker.setVisibility(View.GONE);
    wheelPicker.setVisibility(View.VISIBLE);
  }

  private void setupLanguage(String language) {
    Context context = LocaleHelper.setLocale(SongPlayActivity.this, language);
    resources = context.getResources();
    List<String> data = new ArrayList<>();
    wheelPicker.setItemSpace(32);
    // The array is read from resources, which setLocale has just replaced, so the wheel gets the
    // names in the new language.
    for (int i = 0; i < getSongNames().length; i++) {
      data.add(getSongNames()[i]);
    }
    wheelPicker.setData(data);
    wheelPicker.setOnItemSelectedListener(this);
  }

  /**
   * Plays songFile from its start. reset returns the player to its idle state so that a new data
   * source can be set after an earlier play or completion. The method returns early once the
   * player has been released.
   */
  final void playSong() {
    try
    {
      songLoaded = true;
      if (mediaPlayer == null) return;
      mediaPlayer.reset();
    }
    catch (IllegalArgumentException | IllegalStateException e) {
      e.printStackTrace();
      return;
    }
    try
    {
      // openFd gives a descriptor into the packed APK, so the start offset and length must be
      // passed to pick out just this file.
      assetDescriptor = getAssets().openFd(songFile);
      mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(), assetDescriptor.getStartOffset(), assetDescriptor.getLength());
      assetDescriptor.close();
    }
    catch (Exception ignored) {
      // a failed load shows up when prepare() runs below
    }
    try
    {
      // prepare is synchronous and blocks the UI thread until the file is ready to play.
      mediaPlayer.prepare();
      mediaPlayer.start();
      playButton.setImageResource(R.drawable.pause);
      // The progress loop is scheduled only after start has succeeded.
      scheduleProgress();
    }
    catch (IllegalArgumentException | IllegalStateException | IOException e) {
      e.printStackTrace();
    }
  }

  private void startDiyaAnimation() {
    diyaView.setVisibility(View.VISIBLE);
    // One full orbit of the lamp takes 8000 ms.
    diyaAnimation.setDuration(8000);
    diyaView.startAnimation(diyaAnimation);
    diyaAnimation.setRepeatCount(Animation.INFINITE);
  }

  public String[] getSongNames() {
    return resources.getStringArray(R.array.song_names);
  }

  @Override
  public void onItemSelected(WheelPicker picker, Object data, int position) {

  }
  public void pauseSong() {
    // The null check covers a player that onBackPressed or onDestroy has already released.
    if ((mediaPlayer != null) && (this.mediaPlayer.isPlaying())) {
      this.mediaPlayer.pause();
      playButton.setImageResource(R.drawable.play);
    }
  }

  private void scheduleProgress()
  {
    // Posts once, 100 ms from now; the seek and back handlers call removeCallbacks to cancel a
    // pending post.
    handler.postDelayed(progressTask, 100L);
  }

  public void onAudioFocusChange(int focusChange)
  {
    // The focus-loss codes (loss, transient loss, transient loss that allows ducking) are negative
    // and the gain codes are positive, so any value at or below zero pauses, and ducking is
    // handled as a full pause.
    if (focusChange <= 0) {
      if ((mediaPlayer != null) && (mediaPlayer.isPlaying())) {
        pausedByFocus = true;
        mediaPlayer.pause();
        playButton.setImageResource(R.drawable.play);
      }
    } else if ((mediaPlayer != null) && (pausedByFocus)) {
      mediaPlayer.start();
      pausedByFocus = false;
      playButton.setImageResource(R.drawable.pause);
    }
  }

  public void onBackPressed()
  {
    super.onBackPressed();
    // The pending progress post is cancelled before the player is released and set to null.
    handler.removeCallbacks(progressTask);
    if (mediaPlayer != null) {
      mediaPlayer.release();
      mediaPlayer = null;
    }
    actionHelper.loadInterstitial("video");
  }

  public void onClickAllNames(View view) {
    startActivity(new Intent(this, AllNamesActivity.class));

  }

  public void onClickBell(View view) {
    YoYo.with(Techniques.Swing).playOn(view);
    try {
      // The previous effect is stopped and released before a new player is built, so repeated taps
      // do not pile up live players.
      if (effectPlayer != null) {
        effectPlayer.stop();
        effectPlayer.release();
      }
      effectPlayer = new MediaPlayer();
      assetDescriptor = getAssets().openFd("soundbell.mp3");
      effectPlayer.setDataSource(assetDescriptor.getFileDescriptor(), assetDescriptor.getStartOffset(), assetDescriptor.getLength());
      assetDescriptor.close();
      effectPlayer.prepare();
      effectPlayer.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void onClickFlower(View view) {
    if (flowerOn) {
      flowerAnimation.b();
      flowerOn = false;
    } else {
      flowerAnimation.a();
      flowerOn = true;
    }
  }

  public void onClickShanka(View view) {
    try {
      if (effectPlayer != null) {
        effectPlayer.stop();
        effectPlayer.release();
      }
      effectPlayer = new MediaPlayer();
      assetDescriptor = getAssets().openFd("soundshankh.mp3");
      effectPlayer.setDataSource(assetDescriptor.getFileDescriptor(), assetDescriptor.getStartOffset(), assetDescriptor.getLength());
      assetDescriptor.close();
      effectPlayer.prepare();
      effectPlayer.start();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  public void onCompletion(MediaPlayer mp)
  {
    // The play icon is set first, so the button shows the stopped state unless playback starts
    // again below.
    playButton.setImageResource(R.drawable.play);
    // With repeat on, the song starts again from its beginning.
    if (repeat) {
      playSong();
    }
    if (currentTrack < trackCount) {
      playSong();
      currentTrack += 1;
    }
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getSupportActionBar().hide();
    setContentView(R.layout.activity_song_play);

    c.b.a.a.c_2 updateChecker = new c.b.a.a.c_2(this);
    updateChecker.a(c.b.a.a.a.b_2.SNACKBAR);
    updateChecker.a(c.b.a.a.a.c_2.NORMAL);
    updateChecker.a();
    flowerAnimation = findViewById(R.id.drop_animation_view);
    flowerAnimation.setDrawables(R.drawable.flower, R.drawable.flower1, R.drawable.flower2,
            R.drawable.flower3, R.drawable.flower, R.drawable.flower);
    wheelPicker = findViewById(R.id.wheelPicker);

    List<String> data = new ArrayList<>();
    wheelPicker.setItemSpace(32);
    // Each time the screen is created, en is stored as the saved language, which replaces any
    // earlier choice.
    Context context = LocaleHelper.setLocale(SongPlayActivity.this,"en");
    resources = context.getResources();
    for (int i = 0; i < getSongNames().length; i++) {
      data.add(getSongNames()[i]);
    }
    wheelPicker.setData(data);
    wheelPicker.setOnItemSelectedListener(this);
    setupLanguage("en");
    this.repeatButton = findViewById(R.id.btnRepeat);
    this.playButton = findViewById(R.id.btnPlay);
    this.menuButton = findViewById(R.id.btnMenu);
    this.imageGod = findViewById(R.id.image_god);
    this.countText = findViewById(R.id.textViewCount);
    this.diyaView = findViewById(R.id.imageDiya);
    // The lamp orbits its own centre at a radius of 120 pixels.
    diyaAnimation = new OrbitAnimation(diyaView, 120f);

    startDiyaAnimation();

    AdView mAdView = findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().build();
    mAdView.loadAd(adRequest);

    this.englishButton = findViewById(R.id.btntext1);
    this.marathiButton = findViewById(R.id.btntext2);

    imageGod.setBackgroundResource(R.drawable.slide_show);
    // The cast requires slide_show to be an animation-list drawable.
    slideShow = (AnimationDrawable)imageGod.getBackground();
    slideShow.start();

    songFile = "song.mp3";
    mediaPlayer = new MediaPlayer();
    // Asks for lasting music focus; onAudioFocusChange then pauses and resumes the song as focus
    // moves, and onDestroy gives the focus back.
    audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN);
    actionHelper = new AppActionHelper(getApplicationContext());


    if (mediaPlayer != null) {
      mediaPlayer.setOnCompletionListener(this);
    }

    // Each listener gets this activity, so the clicks act on this activity's player and views.
    playButton.setOnClickListener(new PlayPauseClickListener(this));
    repeatButton.setOnClickListener(new RepeatToggleClickListener(this));
    menuButton.setOnClickListener(new ViewClickDelegate(this));
    englishButton.setOnClickListener(new EnglishLanguageClickListener(this));
    marathiButton.setOnClickListener(new MarathiLanguageClickListener(this));
    ((SeekBar) findViewById(R.id.seekBar)).setOnSeekBarChangeListener(this);
  }

  public void onDestroy()
  {
    super.onDestroy();
    if (mediaPlayer != null) {
      this.mediaPlayer.release();
      this.mediaPlayer = null;
    }
    if (effectPlayer != null) {
      effectPlayer.release();
      effectPlayer = null;
    }
    // Gives up audio focus so that other apps stop sending focus changes to a finished activity.
    audioManager.abandonAudioFocus(this);
  }

  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(LocaleHelper.wrapContext(base));
  }

  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
  }

  public void onStartTrackingTouch(SeekBar seekBar)
  {
    // Stops the progress posts while the user drags the bar.
    handler.removeCallbacks(progressTask);
  }

  public void onStopTrackingTouch(SeekBar seekBar)
  {
    handler.removeCallbacks(progressTask);
    // getDuration and seekTo both work in milliseconds; the bar's progress and the duration go
    // through actionHelper.percentOf to give the position, and then the progress loop is scheduled
    // again.
    int duration = mediaPlayer.getDuration();
    int position = actionHelper.percentOf(seekBar.getProgress(), duration);
    mediaPlayer.seekTo(position);
    scheduleProgress();
  }
}
