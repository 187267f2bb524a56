/*
 * Stand-in for the ESP01 Wi-Fi module and its token display, a device that this machine lacks.
 * It listens on port 1234 and speaks the display's line protocol: NEXT adds one to the token,
 * LAST takes one off (not below 000), RESET goes back to 000, and each command is answered with
 * one line, "TOKEN NO:nnn", the token now shown. Start it with: java stubs/Esp01Display.java
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

public class Esp01Display {

	private static int token = 0;

	public static void main(String[] args) throws IOException {
		try (ServerSocket server = new ServerSocket(1234)) {
			System.out.println("ESP01 display stand-in on port 1234");
			while (true) {
				Socket client = server.accept();
				new Thread(() -> serve(client)).start();
			}
		}
	}

	private static void serve(Socket client) {
		try (client; BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
				PrintWriter out = new PrintWriter(client.getOutputStream(), true)) {
			for (String line; (line = in.readLine()) != null; ) {
				out.printf("TOKEN NO:%03d\n", command(line.trim()));
			}
		} catch (IOException e) {
			System.err.println(e);
		}
	}

	private static synchronized int command(String command) {
		switch (command) {
			case "NEXT": token++; break;
			case "LAST": if (token > 0) token--; break;
			case "RESET": token = 0; break;
		}
		return token;
	}
}
