/*
 * The first play call builds the SoundPool and starts loading both tone files. A sound asked for
 * before its load finishes is queued in PENDING, and the load-complete listener plays it. The
 * pool, LOADED and PENDING are touched only under the class lock. Tone files are generated under
 * the app's files directory on first use and reused afterwards.
 */
package com.dortanor.littlebearaccount.mvp.ui.utils;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.dortanor.littlebearaccount.app.base.BaseApp;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.Set;

/**
 * The two button sounds: sound one (confirm/tap) and sound two (cancel/close). They are short
 * tones made in code and written once as WAV files, played through one shared SoundPool. Nothing
 * plays when the user turned sounds off (SetPopup: "sound_music_sp"/"is_open_sound").
 */
public class SoundPoolUtil {

    private static SoundPool soundPool;
    private static int soundOne, soundTwo;
    /**
     * Sample ids whose load finished with status 0; only these are played at once.
     */
    private static final Set<Integer> LOADED = new HashSet<>();
    /**
     * Ids requested before their load finished; since this is a set, several taps during loading
     * play the sound once.
     */
    private static final Set<Integer> PENDING = new HashSet<>();

    private final Context context;

    public SoundPoolUtil(Context context) {
        // Some popups pass a null context.
        this.context = context != null ? context.getApplicationContext() : BaseApp.getInstance();
    }

    public void getSoundOne() {
        play(true);
    }

    public void getSoundTwo() {
        play(false);
    }

    private void play(boolean one) {
        // Read on each call, so turning sounds off takes effect at the next tap; a missing key
        // counts as on.
        if (!SPUtils.getInstance("sound_music_sp").getBoolean("is_open_sound", true)) {
            return;
        }
        // Holding the class lock means that concurrent first taps create only one pool. It also
        // means the LOADED check and the PENDING add cannot interleave with the load listener.
        synchronized (SoundPoolUtil.class) {
            try {
                if (soundPool == null) {
                    init(context);
                }
                int id = one ? soundOne : soundTwo;
                if (LOADED.contains(id)) {
                    soundPool.play(id, 1f, 1f, 1, 0, 1f);
                } else {
                    // Played later by the listener set in init, once this id finishes loading.
                    PENDING.add(id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void init(Context context) throws Exception {
        soundPool = new SoundPool.Builder().setMaxStreams(4)
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build())
                .build();
        // Runs under the same class lock as play, so an id is either seen as loaded by play or
        // found pending here, never lost between the two.
        soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            synchronized (SoundPoolUtil.class) {
                // A non-zero status means the load failed; the id is never marked loaded, and a
                // pending request for it stays queued.
                if (status != 0) {
                    return;
                }
                LOADED.add(sampleId);
                if (PENDING.remove(sampleId)) {
                    pool.play(sampleId, 1f, 1f, 1, 0, 1f);
                }
            }
        });
        File dir = new File(context.getFilesDir(), "sounds");
        // Passes each tone's frequency in Hz and its length in milliseconds.
        soundOne = soundPool.load(tone(dir, "sound_one.wav", 1046, 70), 1);
        soundTwo = soundPool.load(tone(dir, "sound_two.wav", 659, 90), 1);
    }

    /** A short sine tone with a fast decay, as 16-bit mono PCM WAV; written once. */
    private static String tone(File dir, String name, int hz, int millis) throws Exception {
        File file = new File(dir, name);
        // A file longer than the 44-byte WAV header counts as already written and is reused on
        // later launches.
        if (file.isFile() && file.length() > 44) {
            return file.getPath();
        }
        dir.mkdirs();
        int rate = 22050;
        // At 22050 samples per second, 70 ms gives 22050 * 70 / 1000 = 1543 samples (integer
        // division), which is 3086 data bytes.
        int samples = rate * millis / 1000;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeBytes("RIFF");
            // WAV fields are little-endian while DataOutputStream writes big-endian, hence each
            // reverseBytes. The RIFF size is the remaining 36 header bytes plus the data.
            out.writeInt(Integer.reverseBytes(36 + samples * 2));
            out.writeBytes("WAVEfmt ");
            out.writeInt(Integer.reverseBytes(16));
            // Format 1, which is PCM, followed by 1 channel.
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeShort(Short.reverseBytes((short) 1));
            out.writeInt(Integer.reverseBytes(rate));
            // The byte rate is rate * 2, because each mono 16-bit sample is 2 bytes; a block align
            // of 2 and 16 bits per sample follow.
            out.writeInt(Integer.reverseBytes(rate * 2));
            out.writeShort(Short.reverseBytes((short) 2));
            out.writeShort(Short.reverseBytes((short) 16));
            out.writeBytes("data");
            out.writeInt(Integer.reverseBytes(samples * 2));
            for (int i = 0; i < samples; i++) {
                // The envelope falls from 1 to about e^-5, roughly 0.007, by the last sample,
                // which gives the fast decay.
                double envelope = Math.exp(-5.0 * i / samples);
                // The amplitude peaks at 0.6 of full scale, so the cast to short cannot overflow.
                short v = (short) (Math.sin(2 * Math.PI * hz * i / rate) * envelope * 0.6 * Short.MAX_VALUE);
                out.writeShort(Short.reverseBytes(v));
            }
        }
        return file.getPath();
    }
}
