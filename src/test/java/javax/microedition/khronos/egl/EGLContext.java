/*
 * Test-side stand-in for the device's EGL, which Robolectric cannot run: every EGL10 call
 * succeeds, and eglChooseConfig finds one config.
 */
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

/**
 * EGLContextImpl extends this with a getGL that returns null.
 */
public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = (EGL) Proxy.newProxyInstance(EGLContext.class.getClassLoader(),
			new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
				// The last argument holds the config count, so 1 reports one config found.
				if (method.getName().equals("eglChooseConfig")) ((int[]) args[args.length - 1])[0] = 1;
				// Every boolean call reports success. Any object call, such as creating a context
				// or surface, gives null.
				return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
			});

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
