package com.jalreza.teacher.common.record;

import android.app.Activity;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Records from the microphone into targetDir/targetName, as AAC audio whatever the name ends with.
 * Callers always set type 0 (MEDIA_AUDIO), the only type it records; the activity is kept as the
 * recording's owner.
 */
public class MediaUtils {
    private static final String TAG = "MediaUtils";
    public static final int MEDIA_AUDIO = 0;

    private final Activity activity;
    private int recorderType = MEDIA_AUDIO;
    private File targetDir;
    private String targetName;
    private File targetFile;
    private MediaRecorder mediaRecorder;

    public MediaUtils(Activity activity) {
        this.activity = activity;
    }

    public void setRecorderType(int type) {
        this.recorderType = type;
    }

    public void setTargetDir(File file) {
        this.targetDir = file;
    }

    public void setTargetName(String name) {
        this.targetName = name;
    }

    public String getTargetFilePath() {
        return targetFile.getPath();
    }

    /**
     * Starts a new recording; one still running is stopped and kept first.
     */
    public void record() {
        releaseRecorder();
        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }
        targetFile = new File(targetDir, targetName);
        mediaRecorder = new MediaRecorder();
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        mediaRecorder.setOutputFile(targetFile.getPath());
        try {
            mediaRecorder.prepare();
            mediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "record", e);
            releaseRecorder();
        }
    }

    public void stopRecordSave() {
        releaseRecorder();
    }

    /**
     * Stops and deletes the recording (cancelled or too short).
     */
    public void stopRecordUnSave() {
        releaseRecorder();
        if (targetFile != null && targetFile.exists()) {
            targetFile.delete();
        }
    }

    private void releaseRecorder() {
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded yet.
            Log.w(TAG, "stop", e);
        }
        mediaRecorder.release();
        mediaRecorder = null;
    }
}
