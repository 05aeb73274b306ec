/*
 * Zero-argument action for the view model with two variants. One turns a Boolean state off and
 * starts a sync; the other runs a search with the text held in the state.
 */
package app.weather.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchFieldAction implements Function0<kotlin.Unit> {
    public final int variant;
    public final WeatherViewModel viewModel;
    public final MutableState state;

    public SearchFieldAction(WeatherViewModel viewModel, MutableState state, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.variant) {
            case 0:
                // The state is set to false before startSync runs, so it is already off when the
                // sync begins.
                this.state.setValue(Boolean.FALSE);
                this.viewModel.startSync();
                return Unit.INSTANCE;
            default:
                String value = (String) this.state.getValue();
                this.viewModel.search(value);
                return Unit.INSTANCE;
        }
    }
}
