/*
 * Wraps the shared MusicManager as a lazily created singleton that maps game events to sound clips
 * and to the theme song. The first getInstance call runs the constructor, which registers the
 * effect clips with MusicManager. Each effect method then passes one of those resource ids to
 * playSound, with 0 as the second argument. The theme-song methods forward to MusicManager's load,
 * play and pause calls. playCastingNet keeps the time of its last play in netDelay to limit how
 * often the net clip sounds.
 */
package com.dalrolio.fishinglife.common.manager;

import com.dalrolio.core.manager.MusicManager;

import org.cocos2d.R;

public class GameMusic {
    private static GameMusic instance = null;
    private long netDelay;

    /**
     * Creates the instance on the first call and returns that same instance afterwards, so the
     * clip registration in the constructor happens once.
     */
    public static GameMusic getInstance() {
        if (instance == null) {
            instance = new GameMusic();
        }
        return instance;
    }

    private GameMusic() {

        // Every clip that the effect methods below pass to playSound is added here, so
        // registration happens before any of them can be played.
        MusicManager.getInstance().addSound(R.raw.challenge_over);
        MusicManager.getInstance().addSound(R.raw.cam);
        MusicManager.getInstance().addSound(R.raw.s_1);
        MusicManager.getInstance().addSound(R.raw.s_2);
        MusicManager.getInstance().addSound(R.raw.s_3);
        MusicManager.getInstance().addSound(R.raw.s_4);
        MusicManager.getInstance().addSound(R.raw.s_5);
        MusicManager.getInstance().addSound(R.raw.s_6);
        MusicManager.getInstance().addSound(R.raw.s_7);
        MusicManager.getInstance().addSound(R.raw.s_8);
        MusicManager.getInstance().addSound(R.raw.s_9);
        MusicManager.getInstance().addSound(R.raw.s_10);
        MusicManager.getInstance().addSound(R.raw.s_11);
        MusicManager.getInstance().addSound(R.raw.challenge_over);
        MusicManager.getInstance().addSound(R.raw.button);
        MusicManager.getInstance().addSound(R.raw.skillpower);
    }

    public void playBgMusic() {
        MusicManager.getInstance().playThemeSong(true);
    }

    public void pauseBgMusic() {
        MusicManager.getInstance().pauseThemeSong();
    }

    public void playMusic() {
        MusicManager.getInstance().playSound();
    }

    public void pauseMusic() {
        MusicManager.getInstance().pauseSound();
    }

    /**
     * Loads m_1 as the theme before starting it, so playThemeSong plays that track; it is started
     * with the same true argument that playBgMusic uses.
     */
    public void playBgMusic1() {
        // 加载背景音乐1
        MusicManager.getInstance().loadThemeSong(R.raw.m_1);
        MusicManager.getInstance().playThemeSong(true);
    }

    public void playBgMusic2() {
    }

    public void playBgMusic3() {
    }

    public void playBgMusic4() {
    }

    public void playBgMusic5() {
    }

    public void playBgMusic6() {
    }

    public void playCamera() {
        MusicManager.getInstance().playSound(R.raw.cam, 0);
    }

    /**
     * playSendGun1 through playSendGun5 all play the same clip, s_6.
     */
    public void playSendGun1() {
        MusicManager.getInstance().playSound(R.raw.s_6, 0);
    }

    public void playSendGun2() {
        MusicManager.getInstance().playSound(R.raw.s_6, 0);
    }

    public void playSendGun3() {
        MusicManager.getInstance().playSound(R.raw.s_6, 0);
    }

    public void playSendGun4() {
        MusicManager.getInstance().playSound(R.raw.s_6, 0);
    }

    public void playSendGun5() {
        MusicManager.getInstance().playSound(R.raw.s_6, 0);
    }

    public void playCastingNet() {
        // Plays the net clip at most once per 200 ms. netDelay starts at 0, so the first call
        // always plays, and a call plays only when at least 200 ms have passed since the last call
        // that played. Example: a play at time 1000 sets netDelay to 1000. A call at 1150 gives a
        // gap of 150, so it is skipped and netDelay stays 1000. A call at 1200 gives a gap of 200,
        // so it plays.
        if (System.currentTimeMillis() - netDelay >= 200) {
            netDelay = System.currentTimeMillis();
            MusicManager.getInstance().playSound(R.raw.s_7, 0);
        }
    }

    public void playCatchFish() {
        MusicManager.getInstance().playSound(R.raw.s_8, 0);
    }

    public void playFishCatched() {
        MusicManager.getInstance().playSound(R.raw.s_9, 0);
    }

    public void playGunUpGrade() {
        MusicManager.getInstance().playSound(R.raw.s_10, 0);
    }

    public void playChangeBackground() {
        MusicManager.getInstance().playSound(R.raw.s_11, 0);
    }

    public void playClickBtn() {
        MusicManager.getInstance().playSound(R.raw.s_5, 0);
    }

    public void playBingDong() {
        MusicManager.getInstance().playSound(R.raw.s_2, 0);
    }

    public void playSanCha() {
        MusicManager.getInstance().playSound(R.raw.s_1, 0);
    }

    public void playChuanTou_XuLi() {
        MusicManager.getInstance().playSound(R.raw.s_3, 0);
    }

    public void playChuanTou_FaShe() {
        MusicManager.getInstance().playSound(R.raw.s_4, 0);
    }

    public void playChallengeOver() {
        MusicManager.getInstance().playSound(R.raw.challenge_over, 0);
    }

    public void playSeafaring() {
    }

    public void playButton() {
        MusicManager.getInstance().playSound(R.raw.button, 0);
    }

    public void playSkillPower() {
        MusicManager.getInstance().playSound(R.raw.skillpower, 0);
    }

}
