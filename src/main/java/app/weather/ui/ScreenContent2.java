package app.weather.ui;

import com.ixnenor.shared.AccountApi;
import com.ixnenor.shared.AccountSession;
import com.ixnenor.shared.Place;

import app.sync.LogoutFlowLambda;
import app.sync.SessionTokenStore;
import app.sync.WeatherScreens;

import java.util.List;

/**
 * One class serves two layouts through shared Object fields. The constructor used fixes kind, and
 * invoke casts the fields back to the types that constructor stored.
 */
public final class ScreenContent2 implements G3.e_2 {
    public final int kind;
    public final Object scope;
    public final Object items;
    public final G3.a_2 content;
    public final Object title;
    public final Object callback;
    public final Object header;
    public final Object rowContent;
    public final Object secondaryContent;
    public final Object trailingContent;
    public final Object extraContent;
    public final Object handler;

    public ScreenContent2(G3.a_2 content, K.Z_2 header, K.Z_2 rowContent, K.Z_2 secondaryContent, K.Z_2 trailingContent, K.Z_2 extraContent, K.Z_2 handler, R3.w_2 scope, AccountApi api, AccountSession session, SessionTokenStore tokenStore) {
        // In this layout the fields hold different values than their names say: items holds the
        // token store, title the session, and callback the API.
        this.kind = 1;
        this.scope = scope;
        this.items = tokenStore;
        this.content = content;
        this.title = session;
        this.callback = api;
        this.header = header;
        this.rowContent = rowContent;
        this.secondaryContent = secondaryContent;
        this.trailingContent = trailingContent;
        this.extraContent = extraContent;
        this.handler = handler;
    }

    public ScreenContent2(Place scope, List items, String title, G3.c_2 callback,
            G3.a_2 content, G3.a_2 header, G3.e_2 rowContent, G3.e_2 secondaryContent,
            G3.e_2 trailingContent, G3.e_2 extraContent, G3.f_2 handler, int flags) {
        // Kind 0 forwards everything to WeatherMapView. The flags argument is not stored; a fixed
        // constant is converted at invoke time instead.
        kind = 0;
        this.scope = scope;
        this.items = items;
        this.title = title;
        this.callback = callback;
        this.content = content;
        this.header = header;
        this.rowContent = rowContent;
        this.secondaryContent = secondaryContent;
        this.trailingContent = trailingContent;
        this.extraContent = extraContent;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                Place place = (Place) this.scope;
                List items = (List) this.items;
                String title = (String) this.title;
                G3.c_2 callback = (G3.c_2) this.callback;
                G3.a_2 header = (G3.a_2) this.header;
                G3.e_2 rowContent = (G3.e_2) this.rowContent;
                G3.e_2 secondaryContent = (G3.e_2) this.secondaryContent;
                G3.e_2 trailingContent = (G3.e_2) this.trailingContent;
                G3.e_2 extraContent = (G3.e_2) this.extraContent;
                G3.f_2 handler = (G3.f_2) this.handler;
                K.o_2 composer = (K.o_2) obj;
                ((Integer) obj2).intValue();
                int changed = K.b_2.A(918776833);
                FormComponents.WeatherMapView(place, items, title, callback, this.content, header, rowContent, secondaryContent, trailingContent, extraContent, handler, composer, changed);
                return s3.F_2.a;
            }
            default: {
                R3.w_2 scope = (R3.w_2) this.scope;
                SessionTokenStore tokenStore = (SessionTokenStore) this.items;
                AccountSession session = (AccountSession) this.title;
                AccountApi api = (AccountApi) this.callback;
                K.Z_2 header = (K.Z_2) this.header;
                K.Z_2 rowContent = (K.Z_2) this.rowContent;
                K.Z_2 secondaryContent = (K.Z_2) this.secondaryContent;
                K.Z_2 trailingContent = (K.Z_2) this.trailingContent;
                K.Z_2 extraContent = (K.Z_2) this.extraContent;
                K.Z_2 handler = (K.Z_2) this.handler;
                K.o_2 composer = (K.o_2) obj;
                int changed = (Integer) obj2;
                // Body runs only when the changed bits require recomposition; otherwise S() skips
                // the group.
                if (composer.P(changed & 1, (changed & 3) != 2)) {
                    // The button is enabled only while the header state reads false.
                    boolean enabled = !WeatherScreens.readBooleanState(header);
                    boolean changedScope = composer.j(scope) | composer.j(tokenStore);
                    G3.a_2 content = this.content;
                    // The logout handler is rebuilt when scope, token store, content, session or
                    // API differ from the last composition; otherwise the remembered instance is
                    // reused.
                    boolean invalid = changedScope | composer.h(content) | composer.j(session) | composer.j(api);
                    Object remembered = composer.M();
                    // K.k_2.a marks an empty slot on first composition, so a handler is created
                    // and stored then too.
                    if (invalid || remembered == K.k_2.a) {
                        LogoutFlowLambda logoutFlowLambda = new LogoutFlowLambda(content, rowContent, secondaryContent, trailingContent, extraContent, handler, header, scope, api, session, tokenStore);
                        composer.i0(logoutFlowLambda);
                        remembered = logoutFlowLambda;
                    }
                    G.v2_2.m((G3.a_2) remembered, null, enabled, null, null, null, WeatherScreens.buttonContent, composer, 805306368, 506);
                } else {
                    composer.S();
                }
                return s3.F_2.a;
            }
        }
    }
}
