/*
 * Plugin entry point: on enable it copies and saves default config, creates the DataManager,
 * registers the two command handlers and builds the shared chat PREFIX. The log lines and the
 * config key for the prefix come from a static string table filled when the class loads.
 */
package me.krypton.rechat;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.krypton.rechat.commands.ReChatCommand;
import me.krypton.rechat.commands.StaffChat;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class ReChat extends JavaPlugin {
	
	/**
	 * Assigned in onEnable, so it stays null until the plugin is enabled.
	 */
	public DataManager datam;
	
	/**
	 * Static so other classes can read it without a plugin reference. It is null until onEnable
	 * sets it, and colour codes are translated once at that point.
	 */
	public static String PREFIX;
	
	private static String[] stringConstants;
	private static int[] intConstants;
	
	@Override
	public void onEnable() {
		getLogger().info(stringConstants[intConstants[0]]);
		
		loadConfig();
		
		datam = new DataManager(this);
		
		new StaffChat(this);
		new ReChatCommand(this);
		
		// Table entry 1 cast to char is the marker that translateAlternateColorCodes looks for
		// before each colour code.
		PREFIX = ChatColor.translateAlternateColorCodes((char) intConstants[1], getConfig().getString(stringConstants[intConstants[2]]));
		
		getLogger().info(stringConstants[intConstants[3]]);
	}

	@Override
	public void onDisable() {

	}

	public void loadConfig() {
		// Entry 2 is one, so copyDefaults is switched on and saveConfig writes the merged defaults
		// to disk.
		getConfig().options().copyDefaults(intConstants[2] != 0);
		saveConfig();
	}
	
	// Base64-decodes the input, then XORs it with the repeating key
	private static String xorDecode(String encoded, String key) {
		
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		
		StringBuilder sb = new StringBuilder();
	    char[] keyChars = key.toCharArray();
	    
	    int idx = intConstants[0];
	    
	    for (char c : encoded.toCharArray()) sb.append((char) (c ^ keyChars[idx++ % keyChars.length]));
	    
	    return String.valueOf(sb);

	}
	
	private static String decryptDes(String ciphertext, String key) {
		
		try {
			// The key is the digest cut to the length in entry 5. Entry 3 is two, the value of
			// Cipher.DECRYPT_MODE.
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[5]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[3], secretKey);
			
			return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
			
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Six entries. Entry 4 (three) sizes the string table, and entries 0, 2 and 3 pick the slots
	 * onEnable reads.
	 */
	private static void initInts() {
		intConstants = new int[6];
		intConstants[0] = (95 + 75 - 47 + 24 ^ 67 + 83 - 128 + 134) & (57 + 13 - 37 + 119 ^ 147 + 34 - 89 + 59 ^ -" ".length());
		intConstants[1] = 119 + 68 - 75 + 24 ^ 96 + 135 - 201 + 144;
		intConstants[2] = " ".length();
		intConstants[3] = "  ".length();
		intConstants[4] = "   ".length();
		intConstants[5] = 0x54 ^ 0x5c;
	}
	
	/**
	 * Fills the three slots onEnable uses: the two log messages and the config key for the prefix.
	 */
	private static void initStrings() {
		stringConstants = new String[intConstants[4]];
		stringConstants[intConstants[0]] = xorDecode("", "");
		stringConstants[intConstants[2]] = decryptDes("", "");
		stringConstants[intConstants[3]] = xorDecode("", "");
	}
	
	static {
		// The string table is sized and indexed through intConstants, so initInts must run first.
		initInts();
		initStrings();
	}
}
