/*
 * Runs a drum pad screen in which each pad view has a touch listener that replays the button
 * animation on some view and plays a sample through a SoundPool. Pads name their sounds by integer
 * keys, and loadSounds maps those keys to SoundPool sample IDs once the samples are queued for
 * loading. The pool is created in onCreate, released in onPause, and rebuilt with a fresh sample
 * load in onResume. The soundPool field and the soundIds map are the state that every listener
 * shares. Banner ads load in onCreate and again on each resume.
 */
package qualanex.dangdut.koplo;

import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.Map;

import qualanex.koplo.dangdut.R;

public class MainActivity extends AppCompatActivity {

	private RelativeLayout padLayer1;
	private RelativeLayout padLayer2;
	private RelativeLayout padLayer3;
	private ImageView crash1Image;
	private ImageView crash2Image;
	private ImageView tangPad;
	private ImageView takTungPad;
	private ImageView tungPad ;
	private ImageView takPad;
	private ImageView dutPad;
	private RelativeLayout besPad;
	private Button conga2Button;
	private Button congaButton;

	private int soundMachineDut;
	private int soundFloor;
	private int soundMachinePlak;
	private int soundMachineTong;
	private int soundMachineTung;
	private int soundMachineDes;
	private int soundMachinePhee;
	private int soundMachineTang;
	private int soundMachineTakTung;
	private int soundMachineTak;
	private int soundCrash1;
	private int soundCrash2;
	private int soundConga;
	private int soundConga2;
	private int soundSlot15;
	private int soundSlot16;
	private int soundSlot17;
	private int soundSlot18;
	private int soundSlot19;
	private int soundSlot20;
	private int soundSlot21;
	private int soundSlot22;
	private int soundSlot23;
	private int soundSlot24;
	private AdView adView;
	/**
	 * The pool is replaced on every onResume, so listeners reach it through this field at touch
	 * time rather than keeping their own reference.
	 */
	SoundPool soundPool;

	/**
	 * Maps the pad keys passed by the listeners to SoundPool sample IDs. It is empty until the
	 * first delayed load runs, and on each reload its entries are overwritten, not cleared.
	 */
	private Map<Integer, Integer> soundIds = new HashMap<Integer, Integer>();


	/**
	 * Plays only on ACTION_DOWN (or a null event), so holding or dragging a finger does not
	 * retrigger the sound, and only once loadSounds has mapped the key. Always returns true, which
	 * consumes the touch so the view keeps getting the rest of the gesture.
	 */
	private boolean playSoundOnTouch(int id, MotionEvent event, View view) {
		Integer soundId = soundIds.get(id);
		if (soundId != null && (event == null || event.getAction() == MotionEvent.ACTION_DOWN)) {
			// Plays at volume 1 on both channels with priority 0, loop 0 (once) and rate 1 (normal
			// speed). The returned stream ID is dropped, so a playing sound cannot be stopped from
			// here.
			soundPool.play(soundId, 1, 1, 0, 0, 1);
		}

		return true;
	}

	/**
	 * Handler() binds to the calling thread, which is the main thread from onCreate and onResume,
	 * so the map is filled on the same thread the touch listeners read it from, about 100 ms after
	 * the call. Each load queues one raw resource with priority 1 and returns its sample ID at
	 * once, while decoding continues in the background, so a sample may not yet be playable when
	 * its ID is stored.
	 */
	public void loadSounds(){
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				MainActivity activity = MainActivity.this;
				soundMachineDut = soundPool.load(activity, R.raw.machine_dut, 1);
				soundFloor = soundPool.load(activity, R.raw.floor, 1);
				soundMachinePlak = soundPool.load(activity, R.raw.machine_plak, 1);
				soundMachineTong = soundPool.load(activity, R.raw.machine_tong, 1);
				soundMachineTung = soundPool.load(activity, R.raw.machine_tung, 1);
				soundMachineDes = soundPool.load(activity, R.raw.machine_des, 1);
				soundMachinePhee = soundPool.load(activity, R.raw.machine_phee, 1);
				soundMachineTang = soundPool.load(activity, R.raw.machine_tang, 1);
				soundMachineTakTung = soundPool.load(activity, R.raw.machine_tak_tung, 1);
				soundMachineTak = soundPool.load(activity, R.raw.machine_tak, 1);
				soundCrash1 = soundPool.load(activity, R.raw.crash1, 1);
				soundCrash2 = soundPool.load(activity, R.raw.crash2, 1);
				soundConga = soundPool.load(activity, R.raw.conga, 1);
				soundConga2 = soundPool.load(activity, R.raw.conga2, 1);

				// These key numbers must match the ones the listeners pass to playSoundOnTouch;
				// for example, congaButton passes 13, which maps to the conga sample.
				soundIds.put(1, soundMachineDut);
				soundIds.put(2, soundFloor);
				soundIds.put(3, soundMachinePlak);
				soundIds.put(4, soundMachineTong);
				soundIds.put(5, soundMachineTung);
				soundIds.put(6, soundMachineDes);
				soundIds.put(7, soundMachinePhee);
				soundIds.put(8, soundMachineTang);
				soundIds.put(9, soundMachineTakTung);
				soundIds.put(10, soundMachineTak);
				soundIds.put(11, soundCrash1);
				soundIds.put(12, soundCrash2);
				soundIds.put(13, soundConga);
				soundIds.put(14, soundConga2);
				soundIds.put(15, soundSlot15);
				soundIds.put(16, soundSlot16);
				soundIds.put(17, soundSlot17);
				soundIds.put(18, soundSlot18);
				soundIds.put(19, soundSlot19);
				soundIds.put(20, soundSlot20);
				soundIds.put(21, soundSlot21);
				soundIds.put(22, soundSlot22);
				soundIds.put(23, soundSlot23);
				soundIds.put(24, soundSlot24);
			}
		}, 100);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);


		adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Up to 5 samples can sound at once on the music stream; a sixth overlapping hit makes
		// SoundPool stop one already playing.
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		loadSounds();

		// View bindings
		padLayer3 = findViewById(R.id.rl3);
		padLayer1 = findViewById(R.id.rl1);
		padLayer2 = findViewById(R.id.rl2);


		takPad = findViewById(R.id.btnTak);
		takTungPad = findViewById(R.id.btn_taktung);
		tangPad = findViewById(R.id.btn_tang);
		besPad = findViewById(R.id.btn_bes);
		congaButton = findViewById(R.id.btnConga);
		conga2Button = findViewById(R.id.btnConga2);
		dutPad = findViewById(R.id.btn_dut);
		tungPad = findViewById(R.id.btn_tung);
		crash1Image = findViewById(R.id.crash1);
		crash2Image = findViewById(R.id.crash2);



		// Each listener below follows the same pattern: it starts the animation on every touch
		// event, including moves and ups, then passes the event to playSoundOnTouch, which plays
		// only on the down event. Some pads animate a surrounding layer rather than themselves;
		// for example, conga2Button animates padLayer2.
		conga2Button.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				// loadAnimation builds a new Animation on every touch event, so the animation
				// restarts on each move as well as on the press.
				Animation animation = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.button);
				padLayer2.startAnimation(animation);
				return playSoundOnTouch(14, motionEvent, view);
			}
		});

		congaButton.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				Animation animation = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.button);
				padLayer1.startAnimation(animation);
				return playSoundOnTouch(13, motionEvent, view);
			}
		});

		crash1Image.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				Animation animation = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.button);
				crash1Image.startAnimation(animation);
				return playSoundOnTouch(12, motionEvent, view);
			}
		});

		crash2Image.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				Animation animation = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.button);
				crash2Image.startAnimation(animation);
				return playSoundOnTouch(11, motionEvent, view);
			}
		});

		takPad.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				Animation animation = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.button);
				takPad.startAnimation(animation);
				return playSoundOnTouch(10, motionEvent, view);
			}
		});

		besPad.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				Animation animation = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.button);
				besPad.startAnimation(animation);
				return playSoundOnTouch(6, motionEvent, view);
			}
		});

		takTungPad.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				Animation animation = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.button);
				takTungPad.startAnimation(animation);
				return playSoundOnTouch(9, motionEvent, view);
			}
		});

		// padLayer2 is a pad of its own, with key 7, and is also the layer that conga2Button and
		// tangPad animate.
		padLayer2.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				Animation animation = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.button);
				padLayer2.startAnimation(animation);
				return playSoundOnTouch(7, motionEvent, view);
			}
		});

		tangPad.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				Animation animation = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.button);
				padLayer2.startAnimation(animation);
				return playSoundOnTouch(8, motionEvent, view);
			}
		});

		padLayer1.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				Animation animation = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.button);
				padLayer1.startAnimation(animation);
				return playSoundOnTouch(3, motionEvent, view);
			}
		});

		tungPad.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				Animation animation = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.button);
				padLayer1.startAnimation(animation);
				return playSoundOnTouch(4, motionEvent, view);
			}
		});

		// padLayer3 plays key 1 and is also animated by dutPad, which plays key 2.
		padLayer3.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				Animation animation = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.button);
				padLayer3.startAnimation(animation);
				return playSoundOnTouch(1, motionEvent, view);
			}
		});

		dutPad.setOnTouchListener(new OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent motionEvent) {
				Animation animation = AnimationUtils.loadAnimation(
						MainActivity.this, R.anim.button);
				padLayer3.startAnimation(animation);
				return playSoundOnTouch(2, motionEvent, view);
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Releasing frees the pool's samples and streams, and soundPool keeps pointing at the
		// released pool until onResume replaces it.
		soundPool.release();

	}

	@Override
	public void onResume() {
		super.onResume();
		// onResume also follows onCreate, so the pool and samples are rebuilt on every return to
		// the foreground, with the same 5-stream limit. The pool it replaces is released first.
		soundPool.release();
		soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		loadSounds();
		// This repeats the lookup from onCreate and yields the same view, and a new banner request
		// is made on each resume.
		adView = this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
}
