/*
 * WebView console hook that writes each JavaScript console message to the Android debug log with
 * its message text, source id and line number. The log tag depends on the mode given at
 * construction.
 */
package app.weather.ui;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class ConsoleLogClient extends WebChromeClient{
	public final int kind;

	/**
	 * Mode 0 selects the first log tag and any other value selects the second; the formatting is
	 * otherwise the same.
	 */
	public ConsoleLogClient(int mode) {
		super();
		this.kind = mode;
	}

	@Override
	public final boolean onConsoleMessage(ConsoleMessage consoleMessage){
		switch (kind){
			case 0:{
				// A null message object makes all three pieces null instead of throwing, so the
				// log call still runs.
				String message = consoleMessage != null ? consoleMessage.message() : null;
				String sourceId = consoleMessage != null ? consoleMessage.sourceId() : null;
				Integer lineNumber = consoleMessage != null ? Integer.valueOf(consoleMessage.lineNumber()) : null;
				Log.d("IxneNorMap",
					kotlinx.serialization.json.internal.a_2.j("[JS] ", message, " (", sourceId, ":").append(lineNumber)
					.append(")").toString());
				// Returning true tells WebView that this client has handled the message.
				return true;
			}
			default:{
				String message = consoleMessage != null ? consoleMessage.message() : null;
				String sourceId = consoleMessage != null ? consoleMessage.sourceId() : null;
				Integer lineNumber = consoleMessage != null ? Integer.valueOf(consoleMessage.lineNumber()) : null;
				Log.d("IxneNorScout",
					kotlinx.serialization.json.internal.a_2.j("[JS] ", message, " (", sourceId, ":").append(lineNumber)
					.append(")").toString());
				return true;
			}
		}
	}
}
