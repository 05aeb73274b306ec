/*
 * Redraw callback shared by two list composables. It keeps a model id, a title, an item list and a
 * selection callback, and on invoke it draws either ScoutNameList or SuggestionField with the
 * given Composer.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogAction implements Function2 {
    /**
     * 0 selects ScoutNameList and 1 selects SuggestionField; only the constructors set it.
     */
    public final int variant;
    public final String currentModelId;
    public final String title;
    public final List items;
    public final Function1 onModelSelected;
    public final int changed;

    /**
     * The argument order picks the variant: title before items gives 1, and items before title
     * (the next constructor) gives 0, so swapping those two arguments at a call site changes which
     * list is drawn.
     */
    public ConfirmDialogAction(String currentModelId, String title, List items, Function1 onModelSelected, int changed) {
        this.variant = 1;
        this.currentModelId = currentModelId;
        this.title = title;
        this.items = items;
        this.onModelSelected = onModelSelected;
        this.changed = changed;
    }

    public ConfirmDialogAction(String currentModelId, List items, String title, Function1 onModelSelected, int changed) {
        this.variant = 0;
        this.currentModelId = currentModelId;
        this.items = items;
        this.title = title;
        this.onModelSelected = onModelSelected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // Both branches pass the same fields in the same order, with bit 0 of the stored
                // mask set before updateChangedFlags.
                CloudMapComponents.ScoutNameList(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.onModelSelected, composer, this.currentModelId, this.title, this.items);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                CloudMapComponents.SuggestionField(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.onModelSelected, composer, this.currentModelId, this.title, this.items);
                return Unit.INSTANCE;
            }
        }
    }
}
