/*
 * Composable content lambda that shows a text with one action, either as an error state through
 * WeatherComposables.showErrorState or as a term detail sheet through
 * CloudMapComponents.TermDetailSheet. The kind set at construction chooses which.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextContent implements Function2{
	public final int kind;
	public final String text;
	public final Function0 action;

	public TextContent(String text, Function0 action, int changed, int kind) {
		super();
		this.kind = kind;
		this.text = text;
		this.action = action;
	}

	@Override
	public final Object invoke(Object object, Object object2){
		// Kind 0 shows the error state; kind 1 and every other value make the same TermDetailSheet
		// call.
		switch (kind){
			case 0:{
				Composer composer = (Composer)object;
				// Throws NullPointerException when the second argument is null.
				object2.getClass();
				int changed$iv = K.b_2.A(1);
				WeatherComposables.showErrorState(text, action, composer, changed$iv);
				return Unit.INSTANCE;
			}
			case 1:{
				Composer composer = (Composer)object;
				object2.getClass();
				int changed$iv = K.b_2.A(1);
				CloudMapComponents.TermDetailSheet(text, action, composer, changed$iv);
				return Unit.INSTANCE;
			}
			default:{
				Composer composer = (Composer)object;
				object2.getClass();
				int changed$iv = K.b_2.A(1);
				CloudMapComponents.TermDetailSheet(text, action, composer, changed$iv);
				return Unit.INSTANCE;
			}
		}
	}
}
