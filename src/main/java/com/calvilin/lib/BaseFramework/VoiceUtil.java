/*
 * Plays one voice clip at a time through a single static MediaPlayer. The playback flag, icon,
 * progress bar, handler and context are kept in static fields shared with VoiceCompletionListener,
 * PlayIconResetTask and VoiceViewResetTask. Each startPlaying overload releases the previous
 * player, then creates, synchronously prepares and starts a new one for the given path. The
 * overloads without a view clear iv_voice. When a clip ends, the default listener or stopPlaying
 * releases the player and posts VoiceViewResetTask, which needs an earlier call to have stored an
 * Activity as context.
 */
package com.calvilin.lib.BaseFramework;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.loopj.android.http.a_2;

public class VoiceUtil {
	/**
	 * Cleared on failure, by stopPlaying and by VoiceCompletionListener, but not when a
	 * caller-supplied listener replaces the default one.
	 */
	public static boolean isPlaying = false;
	/**
	 * Because each startPlaying releases this before replacing it, starting a new clip cuts off
	 * the current one.
	 */
	private static MediaPlayer mPlayer = null;
	/**
	 * Set to null by the overloads without a view, so a later stop or completion leaves the old
	 * view untouched.
	 */
	public static ImageView iv_voice = null;
	public static ProgressBar bar = null;
	/**
	 * Cast to Activity by setImageResource and by the first overload.
	 */
	public static Context context = null;
	private static MediaPlayer.OnCompletionListener listener = new VoiceCompletionListener();
	public static Handler handlerVoice;
	
	
	/**
	 * Returns an empty string unless a_2.isValid accepts the name. Otherwise the path is under
	 * fxq/uploadvoice on external storage, with the file named by MD5.md5 of the given name.
	 */
	public static String md5VoicePath(String voicePathName) {
		String voicePath = "";
		if (a_2.isValid(voicePathName)) {
			voicePath = Environment.getExternalStorageDirectory()
					+ "/fxq/uploadvoice/" + MD5.md5(voicePathName);
		}
		return voicePath;
	}
	/**
	 * Does nothing without an icon; otherwise it posts the reset to the UI thread, so the view is
	 * changed only there.
	 */
	static void setImageResource() {
		if (iv_voice != null) {
			((Activity)context).runOnUiThread(new VoiceViewResetTask());
		}
	}

	public static void startPlaying(Context context, String mVoiceName, ImageView iv_) {
		
		if (mVoiceName != null) {
			try {
				isPlaying = true;
				if (mPlayer != null)
					mPlayer.release();
				// A null context keeps the one stored by an earlier call, which the Activity cast
				// then relies on.
				if(context != null)
				    VoiceUtil.context = context;
				if (iv_ != null) {
					iv_voice = iv_;
					((Activity)VoiceUtil.context).runOnUiThread(new PlayIconResetTask());
				}
				LogUtil.e("语音播放路径", mVoiceName);
				mPlayer = new MediaPlayer();
				mPlayer.setOnCompletionListener(listener);
				mPlayer.setDataSource(mVoiceName);
				// prepare blocks until the source is ready; any failure jumps to the catch, which
				// releases the player and clears isPlaying.
				mPlayer.prepare();
				mPlayer.start();
				isPlaying = true;
			} catch (Exception e) {
				if (mPlayer != null) {
					mPlayer.release();
				}
				e.printStackTrace();
				isPlaying = false;
			}
		}
	}
	
	/**
	 * Like the first overload, but it keeps the progress bar for VoiceViewResetTask to zero and
	 * sends the handler message 1 once playback starts; it does not post the playing icon.
	 */
	public static void startPlaying(Context context, String mVoiceName, ImageView iv_, ProgressBar pb, Handler handler) {
		
		if (mVoiceName != null) {
			try {
				isPlaying = true;
				if (mPlayer != null)
					mPlayer.release();
				if(context != null)
				    VoiceUtil.context = context;
				// Stored even when null, which stops completion messages going to an earlier
				// caller's handler.
				handlerVoice = handler;
				if (iv_ != null) {
					iv_voice = iv_;
					// The bar is kept only together with an icon; when iv_ is null, the previous
					// bar stays.
					bar = pb;
				}
				LogUtil.e("语音播放路径", mVoiceName);
				mPlayer = new MediaPlayer();
				mPlayer.setOnCompletionListener(listener);
				mPlayer.setDataSource(mVoiceName);
				mPlayer.prepare();
				mPlayer.start();
				isPlaying = true;
				if (handler != null) {
					handler.sendEmptyMessage(1);
				}
			} catch (Exception e) {
				if (mPlayer != null) {
					mPlayer.release();
				}
				e.printStackTrace();
				isPlaying = false;
			}
		}
	}

	/**
	 * Plays without a view, context or handler, using the default completion listener.
	 */
	public static void startPlaying(String mVoiceName) {
		
		if (mVoiceName != null) {
			try {
				if (mPlayer != null)
					mPlayer.release();
				iv_voice = null;
				LogUtil.e("语音播放路径", mVoiceName);
				mPlayer = new MediaPlayer();
				mPlayer.setOnCompletionListener(listener);
				mPlayer.setDataSource(mVoiceName);
				mPlayer.prepare();
				mPlayer.start();
				isPlaying = true;
			} catch (Exception e) {
				mPlayer.release();
				e.printStackTrace();
				isPlaying = false;
			}
		}
	}
	
	public static void startPlaying(String mVoiceName, MediaPlayer.OnCompletionListener lt) {
		
		if (mVoiceName != null) {
			try {
				if (mPlayer != null)
					mPlayer.release();
				iv_voice = null;
				LogUtil.e("语音播放路径", mVoiceName);
				mPlayer = new MediaPlayer();
				// When lt is null, no completion listener is set, so nothing clears isPlaying or
				// releases the player when the clip ends.
				if (lt != null)
					mPlayer.setOnCompletionListener(lt);
				mPlayer.setDataSource(mVoiceName);
				mPlayer.prepare();
				mPlayer.start();
				isPlaying = true;
			} catch (Exception e) {
				mPlayer.release();
				e.printStackTrace();
				isPlaying = false;
			}
		}
	}
	
	public static void startPlaying(String mVoiceName, MediaPlayer.OnCompletionListener lt, Handler handler) {
		
		if (mVoiceName != null) {
			try {
				if (mPlayer != null)
					mPlayer.release();
				iv_voice = null;
				LogUtil.e("语音播放路径", mVoiceName);
				mPlayer = new MediaPlayer();
				if (lt != null)
					mPlayer.setOnCompletionListener(lt);
				mPlayer.setDataSource(mVoiceName);
				mPlayer.prepare();
				mPlayer.start();
				isPlaying = true;
				if (handler != null) {
					handler.sendEmptyMessage(1);
				}
			} catch (Exception e) {
				if (mPlayer != null) {
					mPlayer.release();
				}
				e.printStackTrace();
				isPlaying = false;
			}
		}
	}
	
	/**
	 * Same as the three-argument form, except the handler receives the caller's code a instead of
	 * 1.
	 */
	public static void startPlaying(String mVoiceName, MediaPlayer.OnCompletionListener lt, Handler handler, int a) {
		
		if (mVoiceName != null) {
			try {
				if (mPlayer != null)
					mPlayer.release();
				iv_voice = null;
				LogUtil.e("语音播放路径", mVoiceName);
				mPlayer = new MediaPlayer();
				if (lt != null)
					mPlayer.setOnCompletionListener(lt);
				mPlayer.setDataSource(mVoiceName);
				mPlayer.prepare();
				mPlayer.start();
				isPlaying = true;
				if (handler != null) {
					handler.sendEmptyMessage(a);
				}
			} catch (Exception e) {
				if (mPlayer != null) {
					mPlayer.release();
				}
				e.printStackTrace();
				isPlaying = false;
			}
		}
	}


	/**
	 * With no player this only logs; any exception still releases the player, clears isPlaying and
	 * resets the icon.
	 */
	public static void stopPlaying() {
		LogUtil.e("VoiceUtil", "-----------stopPlaying-------------------");
		try {
			if (mPlayer != null) {
				mPlayer.stop();
				mPlayer.release();
				mPlayer = null;
				isPlaying = false;
				setImageResource();
			}
		} catch (Exception e) {
			if (mPlayer != null) {
				mPlayer.release();
			}
			e.printStackTrace();
			isPlaying = false;
			setImageResource();
		}
	}
}
