package qlocker.common;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays short system tones; sound is a ToneGenerator tone.
 */
public final class SoundPlayer {
  private final ToneGenerator tones = new ToneGenerator(AudioManager.STREAM_SYSTEM, ToneGenerator.MAX_VOLUME);

  public void play(int sound) {
    tones.startTone(sound, 200);
  }
}
