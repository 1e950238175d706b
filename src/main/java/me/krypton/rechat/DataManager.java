/*
 * Resolves files inside the plugin's data folder from a caller-supplied name and loads them as
 * YAML configurations. Each public method builds a path the same way: one substring of the name is
 * replaced by another, a suffix is appended, and the result is placed under the data folder. Each
 * method reads its own three entries of the static string table for this, so the same name can map
 * to different paths. The static initializer fills the int table before the string table, because
 * string slots and the decoders index through the int table.
 */
package me.krypton.rechat;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class DataManager {
	
	/**
	 * Set only by the constructor; its data folder is the root of every path built here, so it
	 * must be non-null before any lookup.
	 */
	private ReChat plugin;
	private static String[] stringConstants;
	private static int[] intConstants;
	
	/**
	 * Returns the file only when it already exists, otherwise null, and never creates it. It uses
	 * table entries 7, 8 and 9 rather than the ones getCFG uses.
	 */
	public File getFile(String filename) {
		File file = new File(plugin.getDataFolder(), filename.replace(stringConstants[intConstants[7]], stringConstants[intConstants[8]])+stringConstants[intConstants[9]]);
		// The ternary turns exists() into entry 1 (one) or entry 0, and isNonZero turns that back
		// into the same boolean.
		if(isNonZero(file.exists() ? intConstants[1] : intConstants[0]))
			return file;
		return null;
	}

	/**
	 * Always returns a loaded configuration. A missing file is first created empty and then
	 * loaded.
	 */
	public FileConfiguration getCFG(String filename) {
		
		File file = new File(plugin.getDataFolder(), filename.replace(stringConstants[intConstants[0]], stringConstants[intConstants[1]])+stringConstants[intConstants[2]]);
		if(isZero(file.exists() ? intConstants[1] : intConstants[0])) {			
			try {
				file.createNewFile();
				YamlConfiguration.loadConfiguration(file);
			} catch (IOException e) {
				// When createNewFile fails, the console gets the message in table slot 3, and the
				// path is still loaded, so callers receive a configuration object either way.
				Bukkit.getServer().getConsoleSender().sendMessage(stringConstants[intConstants[3]]);
				return YamlConfiguration.loadConfiguration(file);
			}
		}
		return YamlConfiguration.loadConfiguration(file);
		
	}
	
	/**
	 * Only checks existence; it neither creates nor loads the file. It answers with the boolean
	 * form of entry 0 when the file is absent and entry 1 when present.
	 */
	public boolean isExisting(String filename) {
		File file = new File(plugin.getDataFolder(), filename.replace(stringConstants[intConstants[4]], stringConstants[intConstants[5]])+stringConstants[intConstants[6]]);
		if(isZero(file.exists() ? intConstants[1] : intConstants[0]))
			return intConstants[0] != 0;
		return intConstants[1] != 0;
	}
	
	// Base64-decodes the input, then XORs it with the repeating key
	private static String xorDecode(String encoded, String key) {
			
			// The Base64 bytes are read back as UTF-8 text before the XOR, so the key is applied
			// per char rather than per byte.
			encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
			
			StringBuilder sb = new StringBuilder();
		    char[] keyChars = key.toCharArray();
		    
		    int idx = intConstants[0];
		    
		    // The modulo wraps the key, so a three-char key is applied as k0, k1, k2, k0, and so
		    // on.
		    for (char c : encoded.toCharArray()) sb.append((char) (c ^ keyChars[idx++ % keyChars.length]));
		    
		    return String.valueOf(sb);

		}
		
		private static String decryptDes(String ciphertext, String key) {
			
			try {
				// Arrays.copyOf truncates or zero-pads the digest to the length in entry 8 to form
				// the key bytes. Entry 2 is two, the value of Cipher.DECRYPT_MODE.
				SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
				Cipher cipher = Cipher.getInstance("DES");
				cipher.init(intConstants[2], secretKey);
				
				return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
				
			} catch (Exception e) {
				e.printStackTrace();
				// Any failure prints the trace and yields null, which then sits in the string slot
				// being filled.
				return null;
			}
		}

		// Decrypts with a key made from the digest of the given key string
		private static String decryptWithHashedKey(String ciphertext, String key) {
			
			try {
				// Uses the whole digest as key material, unlike decryptDes, which cuts it to a
				// fixed length.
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
		 * Entries serve both as array indices and as flag values. Entries 1 to 3 are the lengths
		 * of one-, two- and three-space strings, and entry 10 sizes the string table.
		 */
		private static void initInts() {
			intConstants = new int[11];
			intConstants[0] = (0x7b ^ 0x5b) & ~(0x72 ^ 0x52);
			intConstants[1] = " ".length();
			intConstants[2] = "  ".length();
			intConstants[3] = "   ".length();
			intConstants[4] = 0x56 ^ 0x52;
			intConstants[5] = 0x3d ^ 0x38;
			intConstants[6] = 0x1b ^ 0x1d;
			intConstants[7] = 0x98 ^ 0x9f;
			intConstants[8] = 0x56 ^ 0x5e;
			intConstants[9] = 0xb1 ^ 0xb8;
			intConstants[10] = 0x43 ^ 0x37 ^ (0xd7 ^ 0xa9);
		}
		
		/**
		 * Each slot is filled by one of the three decoders. A slot whose decoder fails holds null
		 * until a method reads it.
		 */
		private static void initStrings() {
			stringConstants = new String[intConstants[10]];
			stringConstants[intConstants[0]] = xorDecode("", "");
			stringConstants[intConstants[1]] = decryptDes("", "");
			stringConstants[intConstants[2]] = decryptDes("", "");
			stringConstants[intConstants[3]] = decryptDes("", "");
			stringConstants[intConstants[4]] = decryptDes("", "");
			stringConstants[intConstants[5]] = decryptWithHashedKey("", "");
			stringConstants[intConstants[6]] = xorDecode("", "");
			stringConstants[intConstants[7]] = decryptWithHashedKey("", "");
			stringConstants[intConstants[8]] = decryptWithHashedKey("", "");
			stringConstants[intConstants[9]] = decryptDes("", "");
		}
		
		private static boolean isNonZero(int n) {
			return n != 0;
		}
		
		private static boolean isZero(int n) {
			return n == 0;
		}
		
		
		static {
			// initStrings sizes and indexes its table through intConstants, so initInts has to run
			// first.
			initInts();
			initStrings();
		}

	public DataManager(ReChat plugin) { this.plugin = plugin;
	}

}
