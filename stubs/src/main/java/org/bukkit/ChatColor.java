// Stand-in for the Bukkit API (org.bukkit.ChatColor): the colour-code translation this plug-in calls.
package org.bukkit;

public final class ChatColor {

	private static final char COLOR_CHAR = '\u00A7';

	private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";

	private ChatColor() {
	}

	// The given char followed by a colour or format code becomes COLOR_CHAR and that code
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] chars = textToTranslate.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) >= 0) {
				// Keeps the code's case; Bukkit lower-cases it.
				chars[i] = COLOR_CHAR;
			}
		}
		return new String(chars);
	}
}
