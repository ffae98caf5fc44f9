/*
 * Every object kind takes its id from one counter, so ids never repeat across shaders, programs,
 * textures or buffers, unlike a driver, which numbers each kind on its own.
 */
package in.veltafen.stubs;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's OpenGL ES 2.0 driver. Robolectric turns GLES20's natives into no-ops;
 * this shadow answers what libGDX asks of a driver: object ids, compile and link status, limits.
 * Nothing is drawn.
 */
@Implements(GLES20.class)
public class GLES20Shadow {

	private static int lastId;

	private static void newIds(int n, IntBuffer ids) {
		for (int i = 0; i < n; i++)
			ids.put(ids.position() + i, ++lastId);
	}

	private static void newIds(int n, int[] ids, int offset) {
		for (int i = 0; i < n; i++)
			ids[offset + i] = ++lastId;
	}

	/** Every shader compiles and every program links; nothing else is reported. */
	private static int status(int pname) {
		// Any other parameter, such as an info log length, reads 0 here, where a driver reports
		// the real value.
		return pname == GLES20.GL_COMPILE_STATUS || pname == GLES20.GL_LINK_STATUS ? 1 : 0;
	}

	@Implementation
	protected static int glCreateShader(int type) {
		return ++lastId;
	}

	@Implementation
	protected static int glCreateProgram() {
		return ++lastId;
	}

	@Implementation
	protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
		params.put(params.position(), status(pname));
	}

	@Implementation
	protected static void glGetShaderiv(int shader, int pname, int[] params, int offset) {
		params[offset] = status(pname);
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
		params.put(params.position(), status(pname));
	}

	@Implementation
	protected static void glGetProgramiv(int program, int pname, int[] params, int offset) {
		params[offset] = status(pname);
	}

	@Implementation
	protected static void glGenTextures(int n, IntBuffer textures) {
		newIds(n, textures);
	}

	@Implementation
	protected static void glGenTextures(int n, int[] textures, int offset) {
		newIds(n, textures, offset);
	}

	@Implementation
	protected static void glGenBuffers(int n, IntBuffer buffers) {
		newIds(n, buffers);
	}

	@Implementation
	protected static void glGenBuffers(int n, int[] buffers, int offset) {
		newIds(n, buffers, offset);
	}

	@Implementation
	protected static void glGenFramebuffers(int n, IntBuffer framebuffers) {
		newIds(n, framebuffers);
	}

	@Implementation
	protected static void glGenFramebuffers(int n, int[] framebuffers, int offset) {
		newIds(n, framebuffers, offset);
	}

	@Implementation
	protected static void glGenRenderbuffers(int n, IntBuffer renderbuffers) {
		newIds(n, renderbuffers);
	}

	@Implementation
	protected static void glGenRenderbuffers(int n, int[] renderbuffers, int offset) {
		newIds(n, renderbuffers, offset);
	}

	@Implementation
	protected static int glCheckFramebufferStatus(int target) {
		return GLES20.GL_FRAMEBUFFER_COMPLETE;
	}

	@Implementation
	protected static String glGetString(int name) {
		return name == GLES20.GL_VERSION ? "OpenGL ES 2.0 stand-in" : "";
	}

	@Implementation
	protected static void glGetIntegerv(int pname, IntBuffer params) {
		params.put(params.position(), pname == GLES20.GL_MAX_TEXTURE_SIZE ? 4096 : 16);
	}
}
