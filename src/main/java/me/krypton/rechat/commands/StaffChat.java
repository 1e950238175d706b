/*
 * Handles the staff chat command; the constructor registers this object as executor for a command
 * whose name is in the string table. onCommand stops, with a config-defined message, for a sender
 * who is not a Player, lacks one permission, or gave no arguments. Otherwise every online player
 * holding a second permission receives a formatted line built from the joined arguments. The
 * sender, if among them, gets one template with a placeholder replaced by a fixed string, while
 * others get another template carrying the sender's name. Config keys, permission nodes and
 * placeholders all come from static tables built at class load.
 */
package me.krypton.rechat.commands;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.krypton.rechat.ReChat;
import me.krypton.rechat.utils.ChatUtils;
import me.krypton.rechat.utils.MiscUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StaffChat implements CommandExecutor {

	private ReChat plugin;
	
	private static int[] intConstants;
	private static String[] stringConstants;
	
	/**
	 * The command must be declared in the plugin description, since Bukkit's getCommand otherwise
	 * returns null.
	 */
	public StaffChat(ReChat plugin) { this.plugin = plugin; plugin.getCommand(stringConstants[intConstants[0]]).setExecutor(this); }

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		
		if(isZero(sender instanceof Player ? intConstants[1] : intConstants[0])) {
			ChatUtils.sendMessage(sender, plugin.getConfig().getString(stringConstants[intConstants[1]]));
			// Entry 1 is one, so these early returns are true and Bukkit does not print the
			// command's usage text.
			return intConstants[1] != 0;
		}
		
		Player player = (Player) sender;
		
		if(isZero(player.hasPermission(stringConstants[intConstants[2]]) ? intConstants[1] : intConstants[0])) {
			ChatUtils.sendMessage(player, plugin.getConfig().getString(stringConstants[intConstants[3]]));
			return intConstants[1] != 0;
		}
		
		// At least one argument is needed; with an empty args array the sender only gets the
		// config message from slot 4.
		if(isLessThan(args.length, intConstants[1])) {
			ChatUtils.sendMessage(sender, plugin.getConfig().getString(stringConstants[intConstants[4]]));
			return intConstants[1] != 0;
		}
		
		// Recipients are chosen by the permission in slot 5, not the one checked above, so the
		// sender is echoed only if they also hold it.
		for(Player onlinePlayer : Bukkit.getOnlinePlayers()) {
			if(isNonZero(onlinePlayer.hasPermission(stringConstants[intConstants[5]]) ? intConstants[1] : intConstants[0])) {
				// equals singles out the sender, who gets the template in slot 6 instead of slot
				// 10.
				if(isNonZero(player.equals(onlinePlayer) ? intConstants[1] : intConstants[0])) {
					// Each replace swaps every occurrence of its placeholder, and the text from
					// connectArgs fills the second one.
					ChatUtils.sendMessage(onlinePlayer, plugin.getConfig().getString(stringConstants[intConstants[6]]).replace(stringConstants[intConstants[7]], stringConstants[intConstants[8]]).replace(stringConstants[intConstants[9]], MiscUtils.connectArgs(args)));
				} else {
					// For other staff, the first placeholder becomes the sender's name, so they
					// can see who wrote the message.
					ChatUtils.sendMessage(onlinePlayer, plugin.getConfig().getString(stringConstants[intConstants[10]]).replace(stringConstants[intConstants[11]], player.getName()).replace(stringConstants[intConstants[12]], MiscUtils.connectArgs(args)));
				}
			}
		}
		// Uses entry 0, the same entry every ternary above takes as its false side.
		return intConstants[0] != 0;
	}
	
	// Base64-decodes the input, then XORs it with the repeating key
	private static String xorDecode(String encoded, String key) {
		
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		
		StringBuilder sb = new StringBuilder();
	    char[] keyChars = key.toCharArray();
	    
	    int idx = intConstants[0];
	    
	    // The key wraps by modulo, starting at the index given by entry 0.
	    for (char c : encoded.toCharArray()) sb.append((char) (c ^ keyChars[idx++ % keyChars.length]));
	    
	    return String.valueOf(sb);

	}
	
	private static String decryptDes(String ciphertext, String key) {
		
		try {
			// The digest is cut or padded to the length in entry 8, and entry 2 (two) is the
			// decrypt mode.
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[2], secretKey);
			
			return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	// Decrypts with a key made from the digest of the given key string
	private static String decryptWithHashedKey(String ciphertext, String key) {
		
		try {
			// Takes the full digest as the key, unlike decryptDes.
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[2], secretKey);
			
			return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	
	}
	
	/**
	 * Fourteen entries. Entries 1 to 3 come from space-string lengths, entry 13 sizes the string
	 * table, and the rest index slots read by onCommand.
	 */
	private static void initInts() {
		intConstants = new int[14];
		intConstants[0] = (52 + 173 - 218 + 167 ^ 36 + 127 - -3 + 5) & (49 + 35 - -91 + 12 ^ 157 + 138 - 169 + 64 ^ -" ".length());
		intConstants[1] = " ".length();
		intConstants[2] = "  ".length();
		intConstants[3] = "   ".length();
		intConstants[4] = 0x31 ^ 0 ^ (0xf1 ^ 0xc4);
		intConstants[5] = 105 + 142 - 240 + 177 ^ 139 + 96 - 225 + 179;
		intConstants[6] = 35 + 119 - 3 + 41 ^ 58 + 161 - 98 + 77;
		intConstants[7] = 0x2a ^ 3 ^ (0xb3 ^ 0x9d);
		intConstants[8] = 48 + 36 - 33 + 79 ^ 119 + 2 - 99 + 116;
		intConstants[9] = 83 + 3 - 26 + 112 ^ 44 + 162 - 159 + 118;
		intConstants[10] = 0xd ^ 7;
		intConstants[11] = 0x98 ^ 0x93;
		intConstants[12] = 0x17 ^ 0x1b;
		intConstants[13] = 59 + 106 - 57 + 61 ^ 42 + 29 - -72 + 21;
	}
	
	/**
	 * Fills the slots reached through entries 0 to 12. A decoder that fails leaves null, which
	 * surfaces when onCommand passes that slot to the config or to replace.
	 */
	private static void initStrings() {
		stringConstants = new String[intConstants[13]];
		stringConstants[intConstants[0]] = xorDecode("", "");
		stringConstants[intConstants[1]] = decryptWithHashedKey("", "");
		stringConstants[intConstants[2]] = xorDecode("", "");
		stringConstants[intConstants[3]] = xorDecode("", "");
		stringConstants[intConstants[4]] = xorDecode("", "");
		stringConstants[intConstants[5]] = decryptDes("", "");
		stringConstants[intConstants[6]] = decryptDes("", "");
		stringConstants[intConstants[7]] = decryptDes("", "");
		stringConstants[intConstants[8]] = xorDecode("", "");
		stringConstants[intConstants[9]] = decryptWithHashedKey("", "");
		stringConstants[intConstants[10]] = decryptDes("", "");
		stringConstants[intConstants[11]] = decryptDes("", "");
		stringConstants[intConstants[12]] = decryptWithHashedKey("", "");
	}
	
	private static boolean isLessThan(int n, int n2) {
		return n < n2;
	}
	
	private static boolean isNonZero(int n) {
		return n != 0;
	}
	
	private static boolean isZero(int n) {
		return n == 0;
	}

	static {
		// initStrings depends on intConstants for the table size and every slot index, so initInts
		// must come first.
		initInts();
		initStrings();
	}
}
