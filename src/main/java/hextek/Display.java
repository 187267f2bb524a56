package hextek;

/**
 * The commands of the token display's line protocol, one text line each.
 */
public class Display {

	/**
	 * Each command ends in a newline, so it fills exactly one line.
	 */
	public static String next() {
		return "NEXT\n";
	}

	public static String last() {
		return "LAST\n";
	}

	public static String reset() {
		return "RESET\n";
	}
}
