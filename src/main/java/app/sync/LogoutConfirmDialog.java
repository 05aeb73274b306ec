/*
 * Compose content for a sign-out confirmation. Mode 0 emits the title and any other mode emits the
 * body, each worded for this device when session is null or for a named device when it is not.
 * Both branches apply the Compose skip rule for unchanged input before emitting text.
 */
package app.sync;

import androidx.compose.runtime.Composer;
import com.ixnenor.shared.AccountSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LogoutConfirmDialog
        implements Function2 {

    public final int mode;
    public final AccountSession session;

    public LogoutConfirmDialog(AccountSession session, int n) {
        this.mode = n;
        this.session = session;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer;
        switch (this.mode) {
            case 0: {
                Composer composer2 = (Composer) object;
                int value = (Integer) object2;
                // (value & 3) != 2 is true unless the caller marked the input unchanged: value 1
                // gives 1, so the text is emitted, while value 2 gives 2, so the composer may skip
                // and skipToGroupEnd runs instead.
                if (composer2.shouldExecute((value & 3) != 2, value & 1)) {
                    // A null session gives the question about signing out from this device;
                    // otherwise it asks whether to close the device session.
                    String text = this.session == null ? "Bu cihazdan çıkış yapılsın mı?" : "Cihaz oturumu kapatılsın mı?";
                    G.M3_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                composer = (Composer)object;
                int value = (Integer)object2;
                if (composer.shouldExecute((value & 3) != 2, value & 1)) {
                    AccountSession session = this.session;
                    // With a session, the device name is joined to the message, so the body names
                    // the device whose account access will end.
                    String text = session == null ? "Hesabınıza bağlı konumlara erişmek için yeniden giriş yapmanız gerekir." : C.j_2.i(session.getDeviceName(), " cihazının hesap erişimi sonlandırılacak. Yeniden giriş yapılabilir.");
                    G.M3_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
