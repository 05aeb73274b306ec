/*
 * Composable content lambda that passes three stored flags and a content lambda to
 * CloudMapComponents.MaterialThemeWrapper.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SettingsContent2 implements Function2{
	public final boolean metric;
	public final boolean compact;
	public final boolean dark;
	public final ComposableLambda content;

	public SettingsContent2(boolean metric, boolean compact, boolean dark, ComposableLambda content, int changed) {
		super();
		this.metric = metric;
		this.compact = compact;
		this.dark = dark;
		this.content = content;
	}

	@Override
	public final Object invoke(Object object, Object object2){
		Composer composer = (Composer)object;
		// Throws NullPointerException if the second argument is null.
		object2.getClass();
		// Passes the fixed value 3073 through K.b_2.A; the changed value given to the constructor
		// is not kept.
		int changed$iv = K.b_2.A(3073);
		CloudMapComponents.MaterialThemeWrapper(metric, compact, dark, content, composer, changed$iv);
		return Unit.INSTANCE;
	}
}
