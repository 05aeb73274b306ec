/*
 * Zero-argument action whose variant decides what it does with two shared Compose states. Variants
 * 0 to 4 read a list of ModelInfo from source and write the set of chosen model ids into target.
 * Variants 5 to 14 assign fixed values to both states. The variant therefore also fixes which type
 * each state must hold, and a mismatch ends in a ClassCastException at the casts below.
 */
package app.weather.ui;

import androidx.compose.runtime.MutableState;
import com.ixnenor.shared.ModelInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import lists.ListFactory;

public final class ModelFilterAction implements Function0 {
    /**
     * Set once by the constructor; values 0 to 13 each have their own branch, and any other value
     * takes the default branch.
     */
    public final int variant;
    public final MutableState source;
    public final MutableState target;

    public ModelFilterAction(MutableState source, MutableState target, int variant) {
        this.variant = variant;
        this.source = source;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // select the ids of the available models from this preset
                List allowedIds = ListFactory.of(new String[]{"ecmwf_ifs025", "icon_seamless", "meteofrance_arpege_europe",
                        "gfs_seamless"});
                // The list is read once, and ids keep the order in which the models appear in it,
                // not the order of the allowed list.
                List models = (List) this.source.getValue();
                ArrayList matching = new ArrayList<>();
                for (Object model : models) {
                    // List.contains compares ids with equals, so an id that differs only in letter
                    // case does not match.
                    if (allowedIds.contains(((ModelInfo) model).getId())) {
                        matching.add(model);
                    }
                }
                // The capacity hint is just the size of matching; it does not limit how many ids
                // are added.
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
                for (Object model : matching) {
                    ids.add(((ModelInfo) model).getId());
                }
                // toSet drops duplicate ids and keeps first-seen order. With no matches it yields
                // an empty set, and this variant still writes it, which clears the selection.
                Set selected = CollectionsKt.toSet(ids);
                this.target.setValue(selected);
                return Unit.INSTANCE;
            }
            case 1: {
                // as above, but an empty result keeps the current selection
                List allowedIds = ListFactory.of(new String[]{"ecmwf_ifs025", "icon_seamless", "meteofrance_arpege_europe"});
                List models = (List) this.source.getValue();
                ArrayList matching = new ArrayList<>();
                for (Object model : models) {
                    if (allowedIds.contains(((ModelInfo) model).getId())) {
                        matching.add(model);
                    }
                }
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
                for (Object model : matching) {
                    ids.add(((ModelInfo) model).getId());
                }
                Set selected = CollectionsKt.toSet(ids);
                // Example: if source holds only models whose ids are outside the three listed,
                // selected is empty and target is set back to its own current value; if source
                // holds "icon_seamless" and one unlisted model, target becomes a one-element set.
                this.target.setValue(selected.isEmpty() ? (Set) this.target.getValue() : selected);
                return Unit.INSTANCE;
            }
            case 2: {
                // Same flow as variant 1, with a different three-id list.
                List allowedIds = ListFactory.of(new String[]{"ecmwf_ifs025", "gfs_seamless", "icon_seamless"});
                List models = (List) this.source.getValue();
                ArrayList matching = new ArrayList<>();
                for (Object model : models) {
                    if (allowedIds.contains(((ModelInfo) model).getId())) {
                        matching.add(model);
                    }
                }
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
                for (Object model : matching) {
                    ids.add(((ModelInfo) model).getId());
                }
                Set selected = CollectionsKt.toSet(ids);
                this.target.setValue(selected.isEmpty() ? (Set) this.target.getValue() : selected);
                return Unit.INSTANCE;
            }
            case 3: {
                // Same flow again with another three-id list, still falling back to the current
                // selection when nothing matches.
                List allowedIds = ListFactory.of(new String[]{"icon_seamless", "meteofrance_arpege_europe", "ukmo_seamless"});
                List models = (List) this.source.getValue();
                ArrayList matching = new ArrayList<>();
                for (Object model : models) {
                    if (allowedIds.contains(((ModelInfo) model).getId())) {
                        matching.add(model);
                    }
                }
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(matching, 10));
                for (Object model : matching) {
                    ids.add(((ModelInfo) model).getId());
                }
                Set selected = CollectionsKt.toSet(ids);
                this.target.setValue(selected.isEmpty() ? (Set) this.target.getValue() : selected);
                return Unit.INSTANCE;
            }
            case 4: {
                // the first six models
                Iterable firstModels = CollectionsKt.take((List) this.source.getValue(), 6);
                ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(firstModels, 10));
                for (ModelInfo info : (Iterable<ModelInfo>) firstModels) {
                    ids.add(info.getId());
                }
                Set selected = CollectionsKt.toSet(ids);
                this.target.setValue(selected);
                return Unit.INSTANCE;
            }
            // Variants 5 to 8 all set source to false and target to true, so here both states hold
            // Booleans.
            case 5:
                this.source.setValue(Boolean.FALSE);
                this.target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                this.source.setValue(Boolean.FALSE);
                this.target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                this.source.setValue(Boolean.FALSE);
                this.target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.source.setValue(Boolean.FALSE);
                this.target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Variants 9 to 12 clear source to null and set target to true (9 and 10) or to false
            // (11 and 12).
            case 9:
                this.source.setValue(null);
                this.target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                this.source.setValue(null);
                this.target.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                this.source.setValue(null);
                this.target.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 12:
                this.source.setValue(null);
                this.target.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Variant 13 and the default branch store a fixed string in source and clear target to
            // null.
            case 13:
                this.source.setValue("login");
                this.target.setValue(null);
                return Unit.INSTANCE;
            default:
                this.source.setValue("code");
                this.target.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
