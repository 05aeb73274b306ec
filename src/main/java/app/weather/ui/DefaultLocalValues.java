/*
 * Supplies initial values, picking one of 28 fixed results by an index set at construction. Most
 * cases return K.b_2.t applied to a literal such as false, true, null, an empty string, 4 or a
 * fixed word. One case returns a Compose MutableIntState starting at 10, and the rest return Unit,
 * return null or throw.
 */
package app.weather.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultLocalValues implements Function0{
	public final int index;

	/**
	 * Fixes the index at 27, whose case returns Unit, whatever receiver is passed.
	 */
	public DefaultLocalValues(z1.h_2 $receiver) {
		super();
		this.index = 27;
	}

	public DefaultLocalValues(int index) {
		super();
		this.index = index;
	}

	@Override
	public final Object invoke(){
		switch (index){
			case 0:{
				return K.b_2.t(Boolean.FALSE);
			}
			case 1:{
				return K.b_2.t(Boolean.FALSE);
			}
			case 2:{
				return K.b_2.t(Boolean.FALSE);
			}
			case 3:{
				return K.b_2.t(null);
			}
			case 4:{
				return K.b_2.t(Boolean.FALSE);
			}
			case 5:{
				int stability = WeatherComposables.stability;
				return Unit.INSTANCE;
			}
			case 6:{
				return K.b_2.t(null);
			}
			case 7:{
				return K.b_2.t("");
			}
			case 8:{
				return K.b_2.t(4);
			}
			case 9:{
				// Returns a Compose runtime MutableIntState with initial value 10 rather than
				// passing a boxed value to K.b_2.t.
				return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(10);
			}
			case 10:{
				return K.b_2.t(Boolean.TRUE);
			}
			case 11:{
				return K.b_2.t("voyager");
			}
			case 12:{
				return K.b_2.t(Boolean.FALSE);
			}
			case 13:{
				return K.b_2.t(Boolean.FALSE);
			}
			case 14:{
				return K.b_2.t(Boolean.FALSE);
			}
			case 15:{
				return K.b_2.t(Boolean.FALSE);
			}
			case 16:{
				return K.b_2.t(Boolean.TRUE);
			}
			case 17:{
				return K.b_2.t("");
			}
			case 18:{
				return K.b_2.t("");
			}
			case 19:{
				return K.b_2.t(Boolean.FALSE);
			}
			case 20:{
				return K.b_2.t("");
			}
			case 21:{
				return Unit.INSTANCE;
			}
			case 22:{
				return K.b_2.t("login");
			}
			case 23:{
				return K.b_2.t("");
			}
			case 24:{
				return K.b_2.t("");
			}
			case 25:{
				// Index 25 always throws, with a message saying that LocalLifecycleOwner is not
				// present.
				throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
			}
			case 26:{
				K.z_2 lifecycleOwnerLocal = w1.a_2.a;
				return null;
			}
			case 27:{
				return Unit.INSTANCE;
			}
			// Any index outside 0 to 27, negatives included, returns Boolean.TRUE.
			default:{
				return Boolean.TRUE;
			}
		}
	}
}
