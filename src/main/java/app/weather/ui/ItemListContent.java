/*
 * Calls FormComponents.itemList with a stored list, title and click callback whenever it is
 * invoked with a Composer and an Integer. Both classId branches make the same call with
 * K.b_2.A(1), so classId does not change the output.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemListContent implements Function2 {
    public final int classId;
    public final List items;
    public final Function0 onClick;
    public final String title;

    /**
     * The fourth constructor argument is not stored; only the fifth becomes classId.
     */
    public ItemListContent(List list, String str, Function0 callback, int i, int i2) {
        this.classId = i2;
        this.items = list;
        this.title = str;
        this.onClick = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $changed;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.classId) {
            case 0:
                $changed = K.b_2.A(1);
                FormComponents.itemList(this.items, this.title, this.onClick, composer, $changed);
                break;
            default:
                $changed = K.b_2.A(1);
                FormComponents.itemList(this.items, this.title, this.onClick, composer, $changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
