/*
 * Drives the chat's media input for one Activity: taking a photo, recording video, picking a
 * gallery image or any file, and recording voice notes. Each picker is started with
 * startActivityForResult under a fixed request code (1 photo, 2 gallery, 3 video, 4 file). The
 * owning activity must therefore handle these codes in onActivityResult and read imagePath after a
 * photo. Voice recording keeps a MediaRecorder across calls: startRecording begins or resumes,
 * pauseRecording pauses, and cancelRecording or sendRecording ends it, with sendRecording also
 * setting pendingFile to the recording.
 */
package com.elnodex.pingovc.helper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import jobz.mainactivity.R;

public final class PhotoPicker {




    public static final Companion Companion = new Companion();
    /**
     * Largest file, in bytes, that the chat sends: 10 MB.
     */
    public static final long fileSizeLimit = 10L * 1024 * 1024;

    private Activity activity;
    /**
     * Absolute path of the last photo file created for the camera; the camera writes to it, so the
     * shot is read from here once result code 1 arrives.
     */
    private String imagePath;
    /**
     * The file being sent: a compressed photo or a finished voice recording. Empty until then.
     */
    private String pendingFile = "";
    /**
     * Set while a voice recording is running or paused.
     */
    private MediaRecorder recorder;
    /**
     * Path of the current or last recording, named voice plus the current milliseconds with .m4a,
     * in the pingo folder.
     */
    private String recordingPath = "";

    public static final class Companion {
        private Companion() {
        }
    }

    public PhotoPicker(Activity activity) {
        this.activity = activity;
        this.imagePath = "";
    }

    /**
     * createTempFile adds a unique part after the timestamp, so two shots within one second still
     * get different files.
     */
    private final File createImageFile() throws IOException {
        File imageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_", ".jpg", imageDir);
        String absolutePath = image.getAbsolutePath();
        this.imagePath = absolutePath;
        return image;
    }

    public final void setImagePath(String str) {
        this.imagePath = str;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final String getImagePath() {
        return this.imagePath;
    }

    public final boolean checkPermissions() {
        // The requests run in order write storage (7), read storage (6) and camera (1), and stop
        // at the first missing one because && short-circuits; only one dialog appears per call,
        // and the caller must call again after each grant.
        return PermissionHelper.Companion.requestWriteStoragePermission(this.activity, 7) && PermissionHelper.Companion.requestReadStoragePermission(this.activity, 6) && PermissionHelper.Companion.requestCameraPermission(this.activity, 1);
    }

    public final void dispatchTakePicture() {
        File photoFile;
        // The permission request uses code 5 here while the camera result uses 1; on false the
        // caller retries after the grant arrives.
        if (PermissionHelper.Companion.requestCameraPermission(this.activity, 5)) {
            Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // resolveActivity is null when no app handles image capture, and then nothing happens.
            if (takePictureIntent.resolveActivity(this.activity.getPackageManager()) != null) {
                photoFile = null;
                try {
                    // A failure here leaves photoFile null, so the camera is not started and a
                    // short message is shown.
                    photoFile = createImageFile();
                } catch (Exception e) {
                    Toast.makeText(this.activity, R.string.error_general, Toast.LENGTH_LONG).show();
                }
                if (photoFile != null) {
                    if (photoFile.exists()) {
                        // The output extra makes the camera write the full image to this content
                        // URI; FileProvider turns the file into a URI that the camera app can
                        // write through.
                        takePictureIntent.putExtra("output", FileProvider.getUriForFile(this.activity, "com.elnodex.pingovc.fileprovider", photoFile));
                        this.activity.startActivityForResult(takePictureIntent, 1);
                    }
                }
            }
        }
    }

    public final void dispatchTakeVideo() {
        Intent takeVideoIntent = new Intent("android.media.action.VIDEO_CAPTURE");
        // The capture app is asked to stop after 30 seconds; no permission is requested here.
        takeVideoIntent.putExtra("android.intent.extra.durationLimit", 30);
        if (takeVideoIntent.resolveActivity(this.activity.getPackageManager()) != null) {
            this.activity.startActivityForResult(takeVideoIntent, 3);
        }
    }


public final void openFilePicker() {
    Intent chooseFile;
    // Both branches build the same GET_CONTENT intent for any MIME type.
    if (Build.VERSION.SDK_INT >= 19) {
        chooseFile = new Intent();
        chooseFile.setType("*/*");
        chooseFile.setAction("android.intent.action.GET_CONTENT");
    } else {
        chooseFile = new Intent("android.intent.action.GET_CONTENT");
        chooseFile.setType("*/*");
    }
    this.activity.startActivityForResult(chooseFile, 4);
}


    public final void pickImageFromGallery() {
        // Code 2 serves both the storage permission request and the picker result; they arrive
        // through different callbacks, so they don't clash.
        if (PermissionHelper.Companion.requestReadStoragePermission(this.activity, 2)) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.GET_CONTENT");
            this.activity.startActivityForResult(Intent.createChooser(intent, this.activity.getString(R.string.change_photo)), 2);
        }
    }


    public final void showPhotoSourceDialog() {
        // The item order matters: PhotoSourceListener maps index 0 to the camera and 1 to the
        // gallery, and cancel at 2 does nothing.
        CharSequence[] sources = new String[]{this.activity.getString(R.string.take_photo), this.activity.getString(R.string.choose_from_library), this.activity.getString(R.string.cancel)};
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.activity);
        alertDialog.setTitle(this.activity.getString(R.string.change_photo));
        alertDialog.setItems(sources, new PhotoSourceListener(this));
        alertDialog.show();
    }

    public final void showPermissionRationale() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.activity);
        alertDialog.setMessage(this.activity.getString(R.string.msg_request_accept_permissions));
        // Not cancelable, so the dialog closes only through its OK button.
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(this.activity.getString(R.string.ok), new PermissionDialogListener(this));
        alertDialog.create().show();
    }

    public final void setPendingFile(String pendingFile) {
        this.pendingFile = pendingFile;
    }

    /**
     * True when the microphone may be used. Otherwise the permission is requested with code 8 and
     * the caller must act again once it is granted.
     */
    public final boolean canRecord() {
        if (ContextCompat.checkSelfPermission(this.activity, Manifest.permission.RECORD_AUDIO) != 0) {
            ActivityCompat.requestPermissions(this.activity, new String[]{Manifest.permission.RECORD_AUDIO}, 8);
            return false;
        }
        return true;
    }

    /**
     * Starts a voice recording into a new file in the pingo folder, or resumes a paused one.
     */
    public final void startRecording() {
        // A live recorder means a recording is running or paused; below API 24 MediaRecorder has
        // no resume, so the call does nothing and any recording just continues.
        if (this.recorder != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                this.recorder.resume();
            }
            return;
        }
        FileUtils.Companion.createDirectory(PingoStorage.Companion.getPingoPath());
        this.recordingPath = PingoStorage.Companion.getPingoPath() + "voice" + System.currentTimeMillis() + ".m4a";
        MediaRecorder mediaRecorder = new MediaRecorder();
        try {
            // MediaRecorder needs this order: source, format, encoder, output file, prepare, then
            // start; a different order throws IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setOutputFile(this.recordingPath);
            mediaRecorder.prepare();
            mediaRecorder.start();
            this.recorder = mediaRecorder;
        } catch (Exception e) {
            // The recorder field stays null on failure, so the next call starts over with a new
            // file.
            mediaRecorder.release();
            Toast.makeText(this.activity, R.string.error_general, Toast.LENGTH_LONG).show();
        }
    }

    public final void pauseRecording() {
        if (this.recorder != null && Build.VERSION.SDK_INT >= 24) {
            this.recorder.pause();
        }
    }

    /**
     * Ends the recording and deletes its file.
     */
    public final void cancelRecording() {
        // Deletes the file only after a clean stop; a failed stop has already deleted it.
        if (stopRecording()) {
            new File(this.recordingPath).delete();
        }
    }

    /**
     * Ends the recording and makes its file the pending file.
     */
    public final void sendRecording() {
        if (stopRecording()) {
            this.pendingFile = this.recordingPath;
        }
    }

    private boolean stopRecording() {
        // Returns true only when a running recorder stopped cleanly. Every path that reaches a
        // recorder leaves the field null, so the next startRecording begins a new file.
        if (this.recorder == null) {
            return false;
        }
        try {
            this.recorder.stop();
        } catch (RuntimeException e) {
            // stop throws when nothing was recorded yet; the recorder is released all the same.
            this.recorder.release();
            this.recorder = null;
            new File(this.recordingPath).delete();
            return false;
        }
        this.recorder.release();
        this.recorder = null;
        return true;
    }

    // Static bridges: Kotlin callers reach the Companion members through these.
}
