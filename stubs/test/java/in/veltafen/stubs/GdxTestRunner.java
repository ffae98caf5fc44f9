package in.veltafen.stubs;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Part of the device stand-in: Robolectric's runner, letting the sandbox instrument Android's EGL
 * implementation (so EGLShadow applies) and load the javax.microedition.khronos types it uses.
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
}
