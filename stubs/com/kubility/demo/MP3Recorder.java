// Stand-in for the LAME-based MP3 recorder (com.kubility.demo.MP3Recorder): a device stand-in.
// start() records the microphone to the given file through android.media.MediaRecorder (AAC in
// an MPEG-4 container: Android has no MP3 encoder) or, when that fails, writes an empty file; it
// then sends the handler message 1, which the callers' handlers treat as "recording started".
// stop() ends the recording and closes the file, which is left in place (possibly empty).
package com.kubility.demo;

import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;
import java.io.IOException;

public class MP3Recorder {
	/** what-code of the message sent once recording has started. */
	private static final int MSG_REC_STARTED = 1;

	private final String filePath;
	private final int sampleRate;
	private Handler handler;
	private MediaRecorder recorder;
	private boolean recording;

	public MP3Recorder(String filePath, int sampleRate) {
		this.filePath = filePath;
		this.sampleRate = sampleRate;
	}

	public void setHandle(Handler handler) {
		this.handler = handler;
	}

	public void start() {
		if (recording) {
			return;
		}
		recording = true;
		MediaRecorder mediaRecorder = new MediaRecorder();
		try {
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			mediaRecorder.setAudioSamplingRate(sampleRate);
			mediaRecorder.setOutputFile(filePath);
			mediaRecorder.prepare();
			mediaRecorder.start();
			recorder = mediaRecorder;
		} catch (Exception e) {
			mediaRecorder.release();
		}
		ensureFile();
		if (handler != null) {
			handler.sendEmptyMessage(MSG_REC_STARTED);
		}
	}

	public void stop() {
		if (!recording) {
			return;
		}
		recording = false;
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				// stopped before any data arrived: the file may be empty
			} finally {
				recorder.release();
				recorder = null;
			}
		}
		ensureFile();
	}

	/** Leaves at least an empty file at the path when no recorder wrote one. */
	private void ensureFile() {
		File file = new File(filePath);
		if (!file.exists()) {
			try {
				File parent = file.getParentFile();
				if (parent != null) {
					parent.mkdirs();
				}
				file.createNewFile();
			} catch (IOException e) {
				// nowhere to write: the callers' upload reports the missing file
			}
		}
	}
}
