package in.veltafen.stubs;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Part of the device stand-in: Robolectric's runner, letting the sandbox instrument Android's EGL
 * implementation (so EGLShadow applies) and load the javax.microedition.khronos types it uses.
 * A phone starts each app in a new process; here every test's app shares one sandbox, so the Parse
 * set up by an earlier test's Application is forgotten before the next one is created.
 */
public class GdxTestRunner extends RobolectricTestRunner {

	public GdxTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(
				super.createClassLoaderConfig(method));
		b.addInstrumentedPackage("com.google.android.gles_jni.");
		return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods, b.instrumentedPackages,
				b.instrumentedClasses, b.classesToNotAcquire, b.packagesToNotAcquire, b.classesToNotInstrument,
				b.packagesToNotInstrument, b.classesToNotInstrumentRegex) {
			@Override
			public boolean shouldAcquire(String name) {
				return name.startsWith("javax.microedition.khronos.") || super.shouldAcquire(name);
			}
		};
	}

	@Override
	protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
		Class<?> parse = sandbox.getRobolectricClassLoader().loadClass("com.parse.Parse");
		Field queue = parse.getDeclaredField("eventuallyQueue");
		queue.setAccessible(true);
		queue.set(null, null); // its onDestroy needs the old app's connectivity listener
		Method destroy = parse.getDeclaredMethod("destroy");
		destroy.setAccessible(true);
		destroy.invoke(null);
		super.beforeTest(sandbox, method, bootstrappedMethod);
	}
}
