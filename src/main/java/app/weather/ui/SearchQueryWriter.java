package app.weather.ui;

/**
 * Coroutine block that writes one string to the preferred nowcast mode key; despite the field
 * name, nothing else is stored.
 */
public final class SearchQueryWriter extends y3.i_2 implements G3.e_2 {

    public final String query;

    // preferences being edited
    public Object target;

    public SearchQueryWriter(String str, w3.c_2 continuation) {
        super(2, continuation);
        this.query = str;
    }

    @Override
    public final w3.c_2 create(Object obj, w3.c_2 continuation) {
        SearchQueryWriter writer = new SearchQueryWriter(query, continuation);
        writer.target = obj;
        return writer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs at once and returns unit even if the body would suspend.
        SearchQueryWriter writer = (SearchQueryWriter) create((p1.b_2) obj, (w3.c_2) obj2);
        s3.F_2 unit = s3.F_2.a;
        writer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        p1.b_2 param = (p1.b_2) target;
        x3.a_2 suspended = x3.a_2.COROUTINE_SUSPENDED;
        // Throws a stored failure result before anything is written.
        R1.H_2.H(obj);

        param.d(CloudMapComponents.preferredNowcastModeKey, query);

        return s3.F_2.a;
    }
}
