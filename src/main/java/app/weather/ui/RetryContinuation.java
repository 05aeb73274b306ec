package app.weather.ui;

/**
 * Continuation for m1.s_2.a that stores the resumed result and calls a() again.
 */
public final class RetryContinuation extends y3.c_2 {

    public Object result;
    public int stateBits;
    public final m1.s_2 flow;

    public RetryContinuation(m1.s_2 flow, w3.c_2 completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the sign bit marks the call as resumed, so a() continues from its saved state.
        stateBits |= Integer.MIN_VALUE;
        return flow.a(null, this);
    }
}
