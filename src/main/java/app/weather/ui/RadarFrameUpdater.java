/*
 * Coroutine body that syncs the radar animation frame. When the map page has loaded, the mode is
 * RADAR and there is at least one frame, it copies the frame index from the map state into a
 * Compose int state and tells the page to show that frame.
 */
package app.weather.ui;

import android.webkit.WebView;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RadarFrameUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState mapLoaded;
    public final MutableState mapState;
    public final MutableIntState frameCount;
    public final MutableIntState currentFrame;
    public final MutableState webViewState;

    public RadarFrameUpdater(MutableState mapLoaded, MutableState mapState, MutableIntState frameCount, MutableIntState currentFrame, MutableState webViewState, Continuation continuation) {
        super(2, continuation);
        this.mapLoaded = mapLoaded;
        this.mapState = mapState;
        this.frameCount = frameCount;
        this.currentFrame = currentFrame;
        this.webViewState = webViewState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RadarFrameUpdater(this.mapLoaded, this.mapState, this.frameCount, this.currentFrame, this.webViewState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it to the end synchronously,
        // returning Unit.
        RadarFrameUpdater radarFrameUpdater = (RadarFrameUpdater) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        radarFrameUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if ((Boolean) this.mapLoaded.getValue()) {
            // A frame count of zero skips both the state update and the script, so no frame index
            // is sent before any frames exist.
            if (((MapState) this.mapState.getValue()).getMode() == DataSource.RADAR && this.frameCount.getIntValue() > 0) {
                // currentFrame is updated before the script runs, so the Compose side holds the
                // index even if the page lacks the function.
                this.currentFrame.setIntValue(((MapState) this.mapState.getValue()).getCurrentRadarFrameIndex());
                // For example, index 3 produces "window.setRadarFrame &&
                // window.setRadarFrame(3);", which does nothing on a page where setRadarFrame is
                // undefined.
                CloudMapComponents.evaluateScript((WebView) this.webViewState.getValue(),
                        "window.setRadarFrame && window.setRadarFrame(" + ((MapState) this.mapState.getValue()).getCurrentRadarFrameIndex() + ");");
            }
        }
        return Unit.INSTANCE;
    }
}
