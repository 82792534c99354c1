package com.dalrolio.core.manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.dalrolio.core.activity.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 音频管理类
 * 
 * Two switches: music (the theme song) and sound effects. Both work before registerContext,
 * since the saved settings are loaded first; sounds and the theme need the context.
 *
 */
public class MusicManager {

	private static MusicManager instance;
	private Context context;

	/** 音效 */
	private SoundPool soundPool;
	/** raw id -> SoundPool sound id; 0 while not yet loaded */
	private HashMap<Integer, Integer> soundMap;
	/** 音效开关 */
	private boolean playing = true;

	/** 背景音乐, null when none is loaded or the platform gave none */
	private MediaPlayer themePlayer;
	/** raw id of the theme song, 0 if none was asked for */
	private int themeRawId;
	/** 音乐开关 */
	private boolean playingMusic = true;

	private MusicManager() {
		soundMap = new HashMap<Integer, Integer>();
	}

	/**
	 * 获取实例
	 * 
	 * @return 单例
	 */
	public static MusicManager getInstance() {
		if (instance == null) {
			instance = new MusicManager();
		}
		return instance;
	}

	/**
	 * 注册上下文, loads any sound added before it
	 * 
	 * @param ctx
	 *            上下文
	 */
	@SuppressWarnings("deprecation")
	public synchronized void registerContext(Context ctx) {
		context = ctx;
		if (soundPool == null) {
			// The constructor (not SoundPool.Builder, API 21) keeps minSdkVersion 8 working.
			soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
		}
		// Sounds added before there was a pool were stored as 0. They are loaded now, so each raw
		// id is loaded once per pool.
		for (Map.Entry<Integer, Integer> entry : soundMap.entrySet()) {
			if (entry.getValue() == 0) {
				entry.setValue(soundPool.load(context, entry.getKey(), 1));
			}
		}
	}

	/**
	 * 释放音频资源; added sounds are loaded again by the next registerContext
	 */
	public synchronized void release() {
		if (themePlayer != null) {
			themePlayer.release();
			themePlayer = null;
		}
		if (soundPool != null) {
			soundPool.release();
			soundPool = null;
		}
		// Every id goes back to 0 so the next registerContext loads it into the new pool. The raw
		// ids themselves are kept.
		for (Map.Entry<Integer, Integer> entry : soundMap.entrySet()) {
			entry.setValue(0);
		}
	}

	/**
	 * 加载背景音乐
	 * 
	 * @param rawId
	 *            音乐资源id
	 */
	public synchronized void loadThemeSong(int rawId) {
		// The id is kept even when create gives no player, so playThemeSong can try it again
		// later.
		themeRawId = rawId;
		if (themePlayer != null) {
			themePlayer.release();
			themePlayer = null;
		}
		// MediaPlayer.create returns null when it cannot prepare the resource, so themePlayer may
		// stay null.
		themePlayer = MediaPlayer.create(context, rawId);
	}

	/**
	 * 播放背景音乐 (only while music is on); loads R.raw.backsound if no theme was loaded
	 * 
	 * @param loop
	 *            是否循环
	 */
	public synchronized void playThemeSong(boolean loop) {
		if (!playingMusic || context == null) {
			return;
		}
		if (themePlayer == null) {
			// R.raw.backsound is used only when no theme id was ever given.
			loadThemeSong(themeRawId != 0 ? themeRawId : R.raw.backsound);
		}
		// Checked again because the load above may have left no player.
		if (themePlayer != null) {
			themePlayer.setLooping(loop);
			// A song that is already playing only gets its looping flag changed.
			if (!themePlayer.isPlaying()) {
				themePlayer.start();
			}
		}
	}

	/**
	 * 暂停背景音乐
	 */
	public synchronized void pauseThemeSong() {
		if (themePlayer != null && themePlayer.isPlaying()) {
			themePlayer.pause();
		}
	}

	/**
	 * 调节音乐音量
	 * 
	 * @param up
	 *            true 增大, false 减小
	 */
	public synchronized void adjustMusicVloume(boolean up) {
		// Needs registerContext first. It moves the system music stream, which the sound pool also
		// plays on.
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		am.adjustStreamVolume(AudioManager.STREAM_MUSIC,
				up ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, 0);
	}

	/**
	 * 添加音效
	 * 
	 * @param rawId
	 *            音效资源id
	 */
	public synchronized void addSound(int rawId) {
		// A sound already loaded in the current pool is kept. One stored as 0 is loaded again.
		if (soundMap.containsKey(rawId) && soundMap.get(rawId) != 0) {
			return;
		}
		// With no pool the id is stored as 0 until registerContext loads it.
		soundMap.put(rawId, soundPool != null ? soundPool.load(context, rawId, 1) : 0);
	}

	/**
	 * 播放音效 (only while sound effects are on)
	 * 
	 * @param rawId
	 *            音效资源id
	 * @param loop
	 *            循环次数
	 */
	public synchronized void playSound(int rawId, int loop) {
		if (!playing || soundPool == null) {
			return;
		}
		Integer soundId = soundMap.get(rawId);
		// 0 means the sound is not loaded yet, so the play is dropped.
		if (soundId != null && soundId != 0) {
			soundPool.play(soundId, 1f, 1f, 1, loop, 1f);
		}
	}

	/**
	 * 打开音效
	 */
	public synchronized void playSound() {
		playing = true;
	}

	/**
	 * 关闭音效
	 */
	public synchronized void pauseSound() {
		playing = false;
		if (soundPool != null) {
			// autoPause stops every stream this pool is playing.
			soundPool.autoPause();
		}
	}

	/**
	 * 音效是否打开
	 */
	public synchronized boolean isPlaying() {
		return playing;
	}

	/**
	 * 打开音乐, and plays the theme song
	 */
	public synchronized void startMusic() {
		playingMusic = true;
		// Turning music back on always loops the theme.
		playThemeSong(true);
	}

	/**
	 * 关闭音乐, and pauses the theme song
	 */
	public synchronized void pauseMusic() {
		playingMusic = false;
		pauseThemeSong();
	}

	/**
	 * 音乐是否打开
	 */
	public synchronized boolean isPlayingMusic() {
		return playingMusic;
	}
}
