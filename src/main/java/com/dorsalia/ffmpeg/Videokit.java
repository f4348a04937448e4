/*
 * Singleton JNI wrapper: it puts "ffmpeg" in front of the arguments as argv[0] and returns the
 * boolean from the native run in the videokit library.
 */
package com.dorsalia.ffmpeg;

public final class Videokit {

	private static Videokit instance = null;

	private Videokit() {
	}

	public static Videokit getInstance() {
		if (instance == null) {
			instance = new Videokit();
		}
		return instance;
	}

	public final boolean execute(String arguments[]) {
		String args[] = new String[arguments.length + 1];
		args[0] = "ffmpeg";
		System.arraycopy(arguments, 0, args, 1, arguments.length);
		return run(args);
	}

	private native boolean run(String cmd[]);

	static {
		System.loadLibrary("videokit");
	}

}
