/*
 * Callback that makes one fixed kind of change to a single mutable state, chosen by the kind given
 * at construction: set true, set false, set null, set a fixed string, or flip the current Boolean.
 */
package app.weather.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleChangeLambda implements Function0{
	public final int kind;
	public final MutableState state;

	/**
	 * The state is the first parameter and the kind is the second.
	 */
	public ToggleChangeLambda(MutableState pinnedState, int unitsState) {
		super();
		this.kind = unitsState;
		this.state = pinnedState;
	}

	@Override
	public final Object invoke(){
		// Kinds 0 and 6 to 10 set true; 1 to 5, 11 and 12 set false; 13 and 14 set null. Kinds 15
		// and 17 set "custom" and 16 sets "default", while 18, 19 and any other value flip the
		// current value.
		switch (kind){
			case 0:{
				this.state.setValue(Boolean.TRUE);
				return Unit.INSTANCE;
			}
			case 1:{
				this.state.setValue(Boolean.FALSE);
				return Unit.INSTANCE;
			}
			case 2:{
				this.state.setValue(Boolean.FALSE);
				return Unit.INSTANCE;
			}
			case 3:{
				this.state.setValue(Boolean.FALSE);
				return Unit.INSTANCE;
			}
			case 4:{
				this.state.setValue(Boolean.FALSE);
				return Unit.INSTANCE;
			}
			case 5:{
				this.state.setValue(Boolean.FALSE);
				return Unit.INSTANCE;
			}
			case 6:{
				this.state.setValue(Boolean.TRUE);
				return Unit.INSTANCE;
			}
			case 7:{
				this.state.setValue(Boolean.TRUE);
				return Unit.INSTANCE;
			}
			case 8:{
				this.state.setValue(Boolean.TRUE);
				return Unit.INSTANCE;
			}
			case 9:{
				this.state.setValue(Boolean.TRUE);
				return Unit.INSTANCE;
			}
			case 10:{
				this.state.setValue(Boolean.TRUE);
				return Unit.INSTANCE;
			}
			case 11:{
				this.state.setValue(Boolean.FALSE);
				return Unit.INSTANCE;
			}
			case 12:{
				this.state.setValue(Boolean.FALSE);
				return Unit.INSTANCE;
			}
			case 13:{
				this.state.setValue(null);
				return Unit.INSTANCE;
			}
			case 14:{
				this.state.setValue(null);
				return Unit.INSTANCE;
			}
			case 15:{
				this.state.setValue("custom");
				return Unit.INSTANCE;
			}
			case 16:{
				this.state.setValue("default");
				return Unit.INSTANCE;
			}
			case 17:{
				this.state.setValue("custom");
				return Unit.INSTANCE;
			}
			case 18:{
				// Flipping unboxes the current value, so the state must hold a non-null Boolean;
				// true becomes false and false becomes true.
				this.state.setValue(!(Boolean)this.state.getValue());
				return Unit.INSTANCE;
			}
			case 19:{
				this.state.setValue(!(Boolean)this.state.getValue());
				return Unit.INSTANCE;
			}
			default:{
				this.state.setValue(!(Boolean)this.state.getValue());
				return Unit.INSTANCE;
			}
		}
	}
}
