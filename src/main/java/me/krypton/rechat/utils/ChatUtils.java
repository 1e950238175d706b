/*
 * Sends chat messages to a command sender after translating alternate color codes, with the
 * character held in ints[0] as the code marker. sendMessageWithPrefix places ReChat.PREFIX and
 * strings[ints[1]] before the translated text, while sendMessage sends the translated text alone.
 */
package me.krypton.rechat.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import me.krypton.rechat.ReChat;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class ChatUtils {
    private static String[] strings;
    private static int[] ints;

    static {
        // The ints must be filled first, because initStrings sizes its array with ints[2] and
        // picks the slot with ints[1].
        initInts();
        initStrings();
    }

    private static void initInts() {
        ints = new int[3];
        ints[0] = 2 + 174 - 64 + 113 ^ 92 + 39 - 40 + 108;
        ints[1] = (67 + 85 - 119 + 127 ^ 135 + 66 - 72 + 37) & (0xFB ^ 0xB8 ^ (0x1F ^ 0x5A) ^ -" ".length());
        ints[2] = " ".length();
    }

    private static void initStrings() {
        strings = new String[ints[2]];
        strings[ints[1]] = decrypt("", "");
    }

    public static void sendMessageWithPrefix(CommandSender sender, String message) {
        sender.sendMessage(String.valueOf(new StringBuilder().append(ReChat.PREFIX).append(strings[ints[1]]).append(ChatColor.translateAlternateColorCodes((char) ints[0], message))));
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String decrypt(String encoded, String key) {
        // The Base64 bytes are turned back into UTF-8 text first, so the XOR below works on chars
        // rather than raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // The key position starts at ints[1], not necessarily at the first key char.
        int keyIndex = ints[1];
        for (char character : encoded.toCharArray()) {
            // The key index wraps with the modulo, so a key shorter than the text repeats from its
            // start.
            result.append((char) (character ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    public static void sendMessage(CommandSender sender, String message) {
        sender.sendMessage(ChatColor.translateAlternateColorCodes((char) ints[0], message));
    }
}
