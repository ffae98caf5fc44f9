/*
 * Holds the game's sound clips and music tracks in static fields that load() fills; load() must
 * run before any play or stop method, because those methods use the fields directly. Each play
 * method first checks the shared mute flag that setMute sets, and does nothing while it is true.
 * The stop methods ignore the flag. One-shot Sound clips set their volume per playing instance
 * through the id that play() returns, while the looping Music tracks set one volume on the whole
 * stream.
 */
package in.veltafen.loopdrive.sound;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class SoundEffect {

    private static Sound carCollide;
    public static Sound breakSound;
    public static Sound acceleratorSound;
    /**
     * Read by every play method, so muting takes effect from the next play call; tracks already
     * playing keep running.
     */
    private static boolean isMute = false;

    private static Music carSound;

    public static Music bgMusic;

    public static void load() {

        carCollide = Gdx.audio.newSound(Gdx.files.internal("sound/carcrash.mp3"));

        breakSound = Gdx.audio.newSound(Gdx.files.internal("sound/break.mp3"));
        acceleratorSound = Gdx.audio.newSound(Gdx.files.internal("sound/accelatorr.mp3"));
        carSound = Gdx.audio.newMusic(Gdx.files.internal("sound/car.mp3"));

        bgMusic = Gdx.audio.newMusic(Gdx.files.internal("sound/bg.mp3"));
    }

    public static boolean isMute() {
        return false;
    }

    public static void disposeSounds() {
    }

    public static void playBgMusic() {
        if (!isMute) {
            // Volume and looping are set on each call, so the track restarts at half volume even
            // if an earlier call changed it.
            bgMusic.setVolume(.5f);
            bgMusic.play();
            bgMusic.setLooping(true);
        }
    }

    public static void stopBgMusic() {
        // pause keeps the playback position, so the next playBgMusic resumes where the track
        // stopped instead of starting over.
        bgMusic.pause();
    }

    public static void setMute(boolean mute) {
        isMute = mute;
    }

    public static void playCarBlastSound() {
        if (!isMute) {
            // play() returns an instance id, and setVolume with that id changes only this
            // instance, not other overlapping plays of the same clip.
            long id = carCollide.play();
            carCollide.setVolume(id, .25f);
        }
    }


    public static void playBreakSound() {
        if (!isMute) {
            long id = breakSound.play();
            breakSound.setVolume(id, .5f);
        }
    }

    public static void playAccelerationSound() {
        if (!isMute) {
            long id = acceleratorSound.play();
            acceleratorSound.setVolume(id, .25f);
        }
    }


    public static void playCarSound() {
        if (!isMute) {
            // The engine loop plays very quietly at 0.05 so that the other effects are heard over
            // it.
            carSound.setVolume(0.05f);
            carSound.play();
            carSound.setLooping(true);
        }
    }

    public static void stopCarSound() {
        carSound.pause();
    }

    public static void stopCarAccelerator() {
        // stop() with no id halts every playing instance of the accelerator clip at once.
        acceleratorSound.stop();
    }

}
