package app.weather.ui;

/**
 * Draws a short value label. Kind selects the format: 0 is mm, 1 is "≤ °C", 2 is "≥ °C", 3 is
 * km/sa, and 4 or any other kind is plain °C.
 */
public final class UnitLabelContent implements G3.e_2 {
    public final int kind;
    public final double value;

    public UnitLabelContent(int kind, double value) {
        this.kind = kind;
        this.value = value;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                K.o_2 composer = (K.o_2) obj;
                int changed = (Integer) obj2;
                // Content is drawn unless the changed bits show nothing changed and skipping is
                // allowed; in that case S() skips the group.
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    // The cast to int truncates toward zero, so 2.9 shows as "2 mm" and -0.5 shows
                    // as "0 mm".
                    String precipitationText = C.j_2.g((int) value, " mm");
                    G.M3_2.b(precipitationText, null, 0L, C2.a_2.v(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3072, 0, 131062);
                } else {
                    composer.S();
                }
                return s3.F_2.a;
            }
            case 1: {
                K.o_2 composer2 = (K.o_2) obj;
                int changed = (Integer) obj2;
                if (composer2.P(changed & 1, (changed & 3) != 2)) {
                    String apparentTempText = C.j_2.h("≤ ", (int) value, " °C");
                    G.M3_2.b(apparentTempText, null, 0L, C2.a_2.v(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 3072, 0, 131062);
                } else {
                    composer2.S();
                }
                return s3.F_2.a;
            }
            case 2: {
                K.o_2 composer3 = (K.o_2) obj;
                int changed = (Integer) obj2;
                if (composer3.P(changed & 1, (changed & 3) != 2)) {
                    String dewPointText = C.j_2.h("≥ ", (int) value, " °C");
                    G.M3_2.b(dewPointText, null, 0L, C2.a_2.v(12), null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 3072, 0, 131062);
                } else {
                    composer3.S();
                }
                return s3.F_2.a;
            }
            case 3: {
                K.o_2 composer4 = (K.o_2) obj;
                int changed = (Integer) obj2;
                if (composer4.P(changed & 1, (changed & 3) != 2)) {
                    int windSpeedValue = (int) value;
                    String windSpeedText = C.j_2.g(windSpeedValue, " km/sa");
                    // Kinds 3 and up use a smaller 11sp text and pass different trailing arguments
                    // than kinds 0 to 2.
                    G.M3_2.b(windSpeedText, null, 0L, C2.a_2.v(11), null, 0L, null, 0L, 0, false, 1, 0, null, composer4, 3072, 3456, 118774);
                } else {
                    composer4.S();
                }
                return s3.F_2.a;
            }
            case 4: {
                K.o_2 composer5 = (K.o_2) obj;
                int changed = (Integer) obj2;
                if (composer5.P(changed & 1, (changed & 3) != 2)) {
                    int tempValue = (int) value;
                    String tempText = C.j_2.g(tempValue, "°C");
                    G.M3_2.b(tempText, null, 0L, C2.a_2.v(11), null, 0L, null, 0L, 0, false, 1, 0, null, composer5, 3072, 3456, 118774);
                } else {
                    composer5.S();
                }
                return s3.F_2.a;
            }
            default: {
                K.o_2 composer6 = (K.o_2) obj;
                int changed = (Integer) obj2;
                if (composer6.P(changed & 1, (changed & 3) != 2)) {
                    int tempValue = (int) value;
                    String tempText = C.j_2.g(tempValue, "°C");
                    G.M3_2.b(tempText, null, 0L, C2.a_2.v(11), null, 0L, null, 0L, 0, false, 1, 0, null, composer6, 3072, 3456, 118774);
                } else {
                    composer6.S();
                }
                return s3.F_2.a;
            }
        }
    }
}
