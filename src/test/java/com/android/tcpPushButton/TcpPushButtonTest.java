package com.android.tcpPushButton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TcpPushButtonTest {

	private static Process display;

	@BeforeClass
	public static void startDisplay() throws Exception {
		display = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/Esp01Display.java").start();
		// Retries every 100 ms; after the 301st refused probe (about 30 s), the last connection
		// error is rethrown and fails the class.
		for (int i = 0; ; i++) {
			try (Socket probe = new Socket("127.0.0.1", 1234)) {
				return;
			} catch (Exception e) {
				if (i == 300) throw e;
				Thread.sleep(100);
			}
		}
	}

	@AfterClass
	public static void stopDisplay() {
		display.destroy();
	}

	private Activity launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.android.tcpPushButton");
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}

	private Intent pressConnect() throws Exception {
		Activity connection = launch();
		((EditText) connection.findViewById(R.id.editText1)).setText("127.0.0.1");
		connection.findViewById(R.id.Button01).performClick();
		Intent next = shadowOf(connection).getNextStartedActivity();
		// Gives the click up to 30 more 100 ms checks to start the next screen; null means no
		// screen was started, which the refused-connection test asserts.
		for (int i = 0; next == null && i < 30; i++) {
			Thread.sleep(100);
			next = shadowOf(connection).getNextStartedActivity();
		}
		return next;
	}

	private Action connect() throws Exception {
		return Robolectric.buildActivity(Action.class, pressConnect()).setup().get();
	}

	private String press(Action action, int button) {
		action.findViewById(button).performClick();
		return ((EditText) action.findViewById(R.id.editText1)).getText().toString();
	}

	@Test
	public void launcherOpensConnectionScreen() throws Exception {
		Activity activity = launch();
		assertTrue(activity instanceof ESP01_tcp_connection);
		assertTrue(activity.findViewById(R.id.editText1) instanceof EditText);
		assertEquals("Connect", ((Button) activity.findViewById(R.id.Button01)).getText().toString());
	}

	@Test
	public void connectOpensActionOnConnectedSocket() throws Exception {
		Action action = connect();
		assertTrue(ESP01_tcp_connection.socket.isConnected());
		assertTrue(action.findViewById(R.id.myButton) instanceof Button);
	}

	@Test
	public void nextPreviousAndClearShowTheDisplaysToken() throws Exception {
		Action action = connect();
		// The display process keeps its token across tests, so Clear first sets it to 000; two
		// Next presses then give 002, Previous 001, Clear 000.
		press(action, R.id.Button03);
		press(action, R.id.myButton);
		assertEquals("TOKEN NO:002", press(action, R.id.myButton));
		assertEquals("TOKEN NO:001", press(action, R.id.Button02));
		assertEquals("TOKEN NO:000", press(action, R.id.Button03));
	}

	@Test
	public void refusedConnectionOpensNoActionAndShortRepliesKeepTheReader() throws Exception {
		// waitFor frees port 1234 before this test binds its own ServerSocket there, and the
		// finally restarts the display for later tests.
		display.destroy();
		display.waitFor();
		try {
			assertNull(pressConnect());
			try (ServerSocket device = new ServerSocket(1234)) {
				Action action = connect();
				try (Socket client = device.accept()) {
					// println sends "OK" and "TOKEN NO:007" as two lines, and the press must show
					// the second.
					new PrintWriter(client.getOutputStream(), true).println("OK\nTOKEN NO:007");
					assertEquals("TOKEN NO:007", press(action, R.id.myButton));
				}
			}
		} finally {
			startDisplay();
		}
	}
}
