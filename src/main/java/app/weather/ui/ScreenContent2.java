/*
 * Composable content that builds a LogoutFlowLambda from the stored account objects and states and
 * hands it to G.v2_2.m, together with an enabled flag and WeatherScreens.buttonContent. The
 * constructor always sets kind to 1 and the switch has only a default branch, so every call takes
 * that one path. The lambda is cached in the composition through rememberedValue and rebuilt only
 * when a compared input changes, so a recomposition normally reuses the same instance.
 */
package app.weather.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.ixnenor.shared.AccountApi;
import com.ixnenor.shared.AccountSession;

import app.sync.LogoutFlowLambda;
import app.sync.SessionTokenStore;
import app.sync.WeatherScreens;


/**
 * One class served two layouts through shared Object fields; the map layout (kind 0) is
 * ScreenContent2Map now. invoke casts the fields back to the types the constructor stored.
 */
public final class ScreenContent2 implements Function2 {
    public final int kind;
    public final Object scope;
    public final Object items;
    public final Function0 content;
    public final Object title;
    public final Object callback;
    public final Object header;
    public final Object rowContent;
    public final Object secondaryContent;
    public final Object trailingContent;
    public final Object extraContent;
    public final Object handler;

    /**
     * Field names do not match their contents: items holds the SessionTokenStore, title the
     * AccountSession and callback the AccountApi. All six states are stored as passed, and
     * LogoutFlowLambda later receives header after the other five.
     */
    public ScreenContent2(Function0 content, MutableState header, MutableState rowContent, MutableState secondaryContent, MutableState trailingContent, MutableState extraContent, MutableState handler, CoroutineScope scope, AccountApi api, AccountSession session, SessionTokenStore tokenStore) {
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

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        switch (kind) {
            default: {
                CoroutineScope scope = (CoroutineScope) this.scope;
                SessionTokenStore tokenStore = (SessionTokenStore) this.items;
                AccountSession session = (AccountSession) this.title;
                AccountApi api = (AccountApi) this.callback;
                MutableState header = (MutableState) this.header;
                MutableState rowContent = (MutableState) this.rowContent;
                MutableState secondaryContent = (MutableState) this.secondaryContent;
                MutableState trailingContent = (MutableState) this.trailingContent;
                MutableState extraContent = (MutableState) this.extraContent;
                MutableState handler = (MutableState) this.handler;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // shouldExecute gets false as its first argument only when changed & 3 equals 2.
                // When it returns false, skipToGroupEnd lets the composer keep this group's
                // earlier output.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The action is enabled only while the header state reads false.
                    boolean enabled = !WeatherScreens.readBooleanState(header);
                    boolean changedScope = composer.changedInstance(scope) | composer.changedInstance(tokenStore);
                    Function0 content = this.content;
                    // Only scope, tokenStore, content, session and api are compared; the six
                    // MutableState holders are not. A cached lambda therefore keeps the states it
                    // was built with until one of those five changes.
                    boolean invalid = changedScope | composer.changed(content) | composer.changedInstance(session) | composer.changedInstance(api);
                    Object remembered = composer.rememberedValue();
                    // A remembered value equal to K.k_2.a also forces a new lambda, which then
                    // replaces it through updateRememberedValue.
                    if (invalid || remembered == K.k_2.a) {
                        LogoutFlowLambda logoutFlowLambda = new LogoutFlowLambda(content, rowContent, secondaryContent, trailingContent, extraContent, handler, header, scope, api, session, tokenStore);
                        composer.updateRememberedValue(logoutFlowLambda);
                        remembered = logoutFlowLambda;
                    }
                    G.v2_2.m((Function0) remembered, null, enabled, null, null, null, WeatherScreens.buttonContent, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
