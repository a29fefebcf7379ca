package com.selvetor.monstergame;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Drives AndroidLauncher's real libGDX backend as the device's render thread would (see
 * shared/NOTES.md). The GL20 here is the test-side stand-in of the device's GL: shaders compile
 * and link, textures get a handle, every other call answers 0, false, "" or null.
 */
final class GameHost {
	/**
	 * Answers only what libGDX needs to get through shader and texture setup: handles that are not
	 * 0 and passing statuses.
	 */
	private static final InvocationHandler GL_HANDLER = (proxy, method, args) -> {
		String name = method.getName();
		// Handle 1 because 0 names no object in GL and would count as a failure.
		if (name.equals("glCreateShader") || name.equals("glCreateProgram") || name.equals("glGenTexture")) return 1;
		if ((name.equals("glGetShaderiv") && (Integer) args[1] == GL20.GL_COMPILE_STATUS)
				|| (name.equals("glGetProgramiv") && (Integer) args[1] == GL20.GL_LINK_STATUS)) {
			((IntBuffer) args[2]).put(0, 1);
			return null;
		}
		Class<?> type = method.getReturnType();
		if (type == int.class) return 0;
		if (type == long.class) return 0L;
		if (type == float.class) return 0f;
		if (type == boolean.class) return false;
		// Any other object result, such as a buffer, is null.
		return type == String.class ? "" : null;
	};
	private static final GL20 GL = (GL20) Proxy.newProxyInstance(GameHost.class.getClassLoader(),
			new Class<?>[] {GL20.class}, GL_HANDLER);
	/**
	 * The same handler serves the GL10 that onSurfaceChanged and onDrawFrame take.
	 */
	private static final GL10 GL10 = (GL10) Proxy.newProxyInstance(GameHost.class.getClassLoader(),
			new Class<?>[] {GL10.class}, GL_HANDLER);

	private static final Field LAST_FRAME_TIME;
	static {
		try {
			// This is a private field of AndroidGraphics. If it is renamed, every test fails here
			// with an AssertionError.
			LAST_FRAME_TIME = AndroidGraphics.class.getDeclaredField("lastFrameTime");
			LAST_FRAME_TIME.setAccessible(true);
		} catch (NoSuchFieldException e) {
			throw new AssertionError(e);
		}
	}

	final ActivityController<AndroidLauncher> controller;
	final AndroidLauncher activity;
	final AndroidGraphics graphics;
	/** The names of the sounds played, in order, once spySounds has run. */
	final List<String> played = new ArrayList<>();

	/** Launches the activity as Android does, with the preferences of a fresh process. */
	GameHost() {
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		// Settings.prefs is static, so each host points it at the preferences of its own
		// application.
		Settings.prefs = Gdx.app.getPreferences(".monstercatchinggame");
	}

	/** Launches, and taps once on the ready screen, which starts the round. */
	static GameHost running() {
		GameHost host = new GameHost().surface().spySounds();
		host.frame();
		host.tap(300, 100);
		return host;
	}

	/** Brings the surface up: Monster.create runs. */
	GameHost surface() {
		Gdx.gl = Gdx.gl20 = GL;
		// This size matches the 600 by 1024 GUI space that tap converts from.
		graphics.onSurfaceChanged(GL10, 600, 1024);
		return this;
	}

	Monster game() {
		return (Monster) activity.getApplicationListener();
	}

	GameScreen screen() {
		return (GameScreen) game().getScreen();
	}

	/** Records the sounds that the game plays in {@link #played} instead of the sound pool. */
	GameHost spySounds() {
		// The four tap sounds share one spy, so any of them records "tap".
		Assets.tapSound1 = Assets.tapSound2 = Assets.tapSound3 = Assets.tapSound4 = spy("tap");
		Assets.gameOverSound = spy("gameover");
		Assets.highScoreSound = spy("highscore");
		Assets.selectSound = spy("select");
		return this;
	}

	private Sound spy(String name) {
		return (Sound) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Sound.class},
				(proxy, method, args) -> {
					if (method.getName().equals("play")) played.add(name);
					// play returns a sound id, given as 0. Void methods get null.
					return method.getReturnType() == long.class ? 0L : null;
				});
	}

	/** Runs frames of the given length each. */
	void frames(int count, float seconds) {
		for (int i = 0; i < count; i++) {
			try {
				// Moving the last frame time back by the step makes the next onDrawFrame see a
				// delta of that length. For example, 0.1 s moves it back 100,000,000 ns.
				LAST_FRAME_TIME.setLong(graphics, System.nanoTime() - (long) (seconds * 1e9));
			} catch (ReflectiveOperationException e) {
				throw new AssertionError(e);
			}
			graphics.onDrawFrame(GL10);
		}
	}

	void frame() {
		frames(1, 0.02f);
	}

	/** Runs frames of 0.1 s, the longest step the game takes, until the round ends. */
	void untilGameOver() {
		// The cap of 200 frames, or 20 s of game time, stops the loop if the round never ends.
		for (int i = 0; i < 200 && screen().state != GameScreen.GAME_OVER; i++) frames(1, 0.1f);
	}

	/** Touches the screen at a GUI point (600 by 1024, origin bottom left) for one frame. */
	void tap(float guiX, float guiY) {
		long t = SystemClock.uptimeMillis();
		// View y grows downward, so GUI y 100 becomes view y 924. Down and up wrap one frame, so
		// the game sees the touch held through it.
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, guiX, 1024 - guiY, 0));
		frame();
		graphics.getView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, guiX, 1024 - guiY, 0));
	}

	/** Touches the world point: GUI pixels are 8 world units each. */
	void tapWorld(DynamicGameObject object) {
		// For example, world (30, 90) becomes GUI (240, 720).
		tap(object.position.x * 8, object.position.y * 8);
	}

	/** Holds a key down for one frame. */
	void key(int keyCode) {
		graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		frame();
		graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}
}
