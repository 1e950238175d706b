/*
 * Runs a player-only command that manages named chat groups, each stored as its own
 * FileConfiguration reached through plugin.datam. onCommand checks the sender's type, a permission
 * and the argument count, then picks a branch by comparing the first argument with fixed strings.
 * Branches add an online player to a group, send a composed message to the group's online members,
 * delete a group or leave it, create a group, move the sender between two lists, drop a name from
 * a list, set a stored value, or print help. Branches that change a group load it with
 * datam.getCFG, edit lists or values, and save to the file from datam.getFile. The config keys,
 * permissions and message paths used by onCommand are all looked up in stringTable through indices
 * in intTable, so the static block must fill intTable before initStringTable runs.
 */
package me.krypton.rechat.commands;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import me.krypton.rechat.ReChat;
import me.krypton.rechat.utils.ChatUtils;
import me.krypton.rechat.utils.MiscUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ReChatCommand
implements CommandExecutor {
    /**
     * The owning plugin, set once in the constructor; onCommand reads reply text from its config
     * and reaches the per-group files through its datam member.
     */
    private ReChat plugin;
    /**
     * The values the color branch accepts, built in the constructor from sixteen stringTable
     * slots; MiscUtils.isInList tests the trimmed argument against this array. It is per instance,
     * unlike the two tables.
     */
    String[] colorCodes;
    /**
     * Filled once by initStringTable with a length taken from intTable[151]; code always reads it
     * as stringTable[intTable[k]], so the slot read is the value stored in intTable[k], not k
     * itself.
     */
    private static String[] stringTable;
    /**
     * 152 values set by initIntTable and used as indices into args and stringTable, as argument
     * counts, as the stringTable length and as a Cipher mode; intTable[2], [3] and [4] are the
     * lengths of one-, two- and three-space strings, so 1, 2 and 3.
     */
    private static int[] intTable;

    // The index table has to be built before the strings that are looked up through it
    static {
        initIntTable();
        initStringTable();
    }
    
    /**
     * Bukkit calls this for the command registered in the constructor. The normal exits return
     * intTable[2] != 0, which is true because intTable[2] is 1, so Bukkit never adds its own usage
     * text on top of the replies sent here. Branches are tried in a fixed order on a
     * case-insensitive match of the first argument; the first match handles the command, and an
     * unmatched word reaches the fallback message at the end.
     */
    @SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // isZero(x ? 1 : 0) is simply a negation of x; here anything that is not a Player, such as
        // the console, gets a reply and stops, because every branch below needs a player name and
        // permission checks on that player.
        if (isZero(sender instanceof Player ? 1 : 0)) {
            ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[17]]));
            return intTable[2] != 0;
        }
        Player player = (Player)sender;
        // This permission gate comes before any argument is read, so a player without it gets the
        // same refusal whatever they typed.
        if (isZero(player.hasPermission(stringTable[intTable[18]]) ? 1 : 0)) {
            ChatUtils.sendMessageWithPrefix(player, plugin.getConfig().getString(stringTable[intTable[19]]));
            return intTable[2] != 0;
        }
        // An empty argument array is answered before any branch indexes args, which keeps the
        // comparisons below from reading past the end.
        if (isZero(args.length)) {
            ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[20]]));
            return intTable[2] != 0;
        }
        // Add branch: exactly three arguments, the branch word, the group name in args[1]
        // (intTable[2]) and the target player's name in args[2] (intTable[3]); any other count
        // gets the message at intTable[22].
        if (isTrue(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[21]]) ? 1 : 0)) {
            if (notEqual(args.length, intTable[4])) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[22]]));
                return intTable[2] != 0;
            }
            // datam.isExisting is asked before getCFG so that a group name with no file never
            // loads an empty configuration here.
            if (isZero(plugin.datam.isExisting(args[intTable[2]]) ? 1 : 0)) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[23]]));
                return intTable[2] != 0;
            }
            FileConfiguration addConfig = plugin.datam.getCFG(args[intTable[2]]);
            // The sender must appear in at least one of the two string lists stored under
            // intTable[25] and intTable[27]; a sender in neither gets the same message the
            // broadcast branch uses for outsiders (intTable[61]).
            if (isZero(addConfig.getStringList(stringTable[intTable[25]]).contains(player.getName()) || addConfig.getStringList(stringTable[intTable[27]]).contains(player.getName()) ? 1 : 0)) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[61]]));
                return intTable[2] != 0;
            }
            // Only an online player can be added: the loop looks for a case-sensitive exact name
            // match with args[2], and the first match ends the command whether or not anything was
            // written.
            Iterator iterator = Bukkit.getOnlinePlayers().iterator();
            while (isTrue(iterator.hasNext() ? 1 : 0)) {
                Player onlinePlayer = (Player)iterator.next();
                if (isTrue(onlinePlayer.getName().equals(args[intTable[3]]) ? 1 : 0)) {
                    // When the group config has no value under intTable[24], a matched target is
                    // passed over silently and the command returns without a reply.
                    if (isNotNull(addConfig.get(stringTable[intTable[24]]))) {
                        // A target already in either list gets a distinct message for each list
                        // and nothing is written; the lists are checked in the same order as the
                        // sender check above.
                        if (isTrue(addConfig.getList(stringTable[intTable[25]]).contains(onlinePlayer.getName()) ? 1 : 0)) {
                            ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[26]]));
                            return intTable[2] != 0;
                        }
                        if (isTrue(addConfig.getList(stringTable[intTable[27]]).contains(onlinePlayer.getName()) ? 1 : 0)) {
                            ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[28]]));
                            return intTable[2] != 0;
                        }
                        // The list under intTable[29] gets the target's name appended and is
                        // stored again under the key at intTable[30], so the edit lives in memory
                        // until the save below succeeds.
                        ArrayList<String> members = (ArrayList)addConfig.getList(stringTable[intTable[29]]);
                        members.add(args[intTable[3]]);
                        addConfig.set(stringTable[intTable[30]], members);
                        try {
                            // save writes the whole group config to its file; on IOException the
                            // trace is printed, the sender gets the generic error message at
                            // intTable[81] that every save failure in this class uses, and nobody
                            // is notified.
                            addConfig.save(plugin.datam.getFile(args[intTable[2]]));
                        }catch (IOException e) {
                            e.printStackTrace();
                            ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[81]]));
                            return intTable[2] != 0;
                        }
                        // The target's notice replaces the placeholder at intTable[32] with the
                        // group's value under intTable[33]; the sender's confirmation replaces the
                        // placeholder at intTable[35] with the target's name as typed in args[2].
                        ChatUtils.sendMessageWithPrefix(onlinePlayer, plugin.getConfig().getString(stringTable[intTable[31]]).replace(stringTable[intTable[32]], addConfig.getString(stringTable[intTable[33]])));
                        ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[34]]).replace(stringTable[intTable[35]], args[intTable[3]]));
                    }
                    return intTable[2] != 0;
                }
                if (-(40 + 74 - 55 + 95 ^ 37 + 107 - 33 + 47) >= 0) {
                    return ((0x66 ^ 0x3C ^ (0x90 ^ 0x8C)) & (0xCF ^ 0xBB ^ (0x30 ^ 0x2) ^ -" ".length()) & 1) != 0;
                }
            }
            // Reached only when no online player's name equals args[2].
            ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[36]]));
            return intTable[2] != 0;
        }
        // Broadcast branch: isLessThan(args.length, 3) lets three or more arguments through,
        // because args[2] onward are the words of the message.
        if (isTrue(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[37]]) ? 1 : 0)) {
            if (isLessThan(args.length, intTable[4])) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[38]]));
                return intTable[2] != 0;
            }
            // Same existence check as the add branch, with its own message slot.
            if (isZero(plugin.datam.isExisting(args[intTable[2]]) ? 1 : 0)) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[39]]));
                return intTable[2] != 0;
            }
            FileConfiguration kickConfig = plugin.datam.getCFG(args[intTable[2]]);
            // Only a sender listed under intTable[40] may broadcast; anyone else falls through to
            // the outsider message at intTable[61] after this block.
            if (isTrue(kickConfig.getList(stringTable[intTable[40]]).contains(player.getName()) ? 1 : 0)) {
                // The message starts from the table string at intTable[41] and appends args[2],
                // args[3] and so on, each followed by the separator at intTable[42]; for args of
                // length 5 that is start + args[2] + sep + args[3] + sep + args[4] + sep. trim
                // then strips leading and trailing whitespace only, so separators between words
                // stay.
                String message = stringTable[intTable[41]];
                int i = intTable[3];
                while (isLessThan(i, args.length)) {
                    message = String.valueOf(new StringBuilder().append(message).append(args[i]).append(stringTable[intTable[42]]));
                    ++i;
                    if ("  ".length() != 0) continue;
                    return ((2 ^ 0x1F ^ (0x7F ^ 0x53)) & (93 + 123 - 70 + 1 ^ 42 + 45 - 74 + 149 ^ -" ".length()) & 1) != 0;
                }
                message = message.trim();
                // Each online player listed under intTable[43] receives a copy. sendMessage is
                // used here, without the prefix that the status replies carry.
                Iterator iterator = Bukkit.getOnlinePlayers().iterator();
                while (isTrue(iterator.hasNext() ? 1 : 0)) {
                    Player onlinePlayer = (Player)iterator.next();
                    if (isTrue(kickConfig.getList(stringTable[intTable[43]]).contains(onlinePlayer.getName()) ? 1 : 0)) {
                        // Other members get the template at intTable[44] with four placeholders
                        // filled in turn: the sender's name, the message, the group's value under
                        // intTable[48], and a table prefix joined to the group's value under
                        // intTable[51]; the group is read again through getCFG for the last two.
                        if (isZero(player.getName().equals(onlinePlayer.getName()) ? 1 : 0)) {
                            ChatUtils.sendMessage(onlinePlayer, plugin.getConfig().getString(stringTable[intTable[44]]).replace(stringTable[intTable[45]], player.getName()).replace(stringTable[intTable[46]], message).replace(stringTable[intTable[47]], plugin.datam.getCFG(args[intTable[2]]).getString(stringTable[intTable[48]])).replace(stringTable[intTable[49]], String.valueOf(new StringBuilder().append(stringTable[intTable[50]]).append(plugin.datam.getCFG(args[intTable[2]]).getString(stringTable[intTable[51]])))));
                            if (-" ".length() >= "  ".length()) {
                                return ((0x84 ^ 0x9E ^ "   ".length()) & (85 + 66 - 55 + 50 ^ 41 + 78 - -6 + 14 ^ -" ".length()) & 1) != 0;
                            }
                        } else {
                            // The sender's own copy uses a second template (intTable[52]) whose
                            // first placeholder is filled with a fixed table string instead of the
                            // sender's name; the other three are filled like the members' copy.
                            ChatUtils.sendMessage(onlinePlayer, plugin.getConfig().getString(stringTable[intTable[52]]).replace(stringTable[intTable[53]], stringTable[intTable[54]]).replace(stringTable[intTable[55]], message).replace(stringTable[intTable[56]], plugin.datam.getCFG(args[intTable[2]]).getString(stringTable[intTable[57]])).replace(stringTable[intTable[58]], String.valueOf(new StringBuilder().append(stringTable[intTable[59]]).append(plugin.datam.getCFG(args[intTable[2]]).getString(stringTable[intTable[60]])))));
                        }
                    }
                    if ("  ".length() >= "  ".length()) continue;
                    return ((0x30 ^ 0x71 ^ (0x7E ^ 0x18)) & (0x35 ^ 0x56 ^ (0x4F ^ 0xB) ^ -" ".length()) & 1) != 0;
                }
                // Returns after the loop even when no listed member is online; nothing is saved
                // because the group was not changed.
                return intTable[2] != 0;
            }
            ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[61]]));
            return intTable[2] != 0;
        }
        // Delete-or-leave branch: exactly two arguments, the branch word and the group name.
        if (isTrue(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[62]]) ? 1 : 0)) {
            if (notEqual(args.length, intTable[3])) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[63]]));
                return intTable[2] != 0;
            }
            if (isZero(plugin.datam.isExisting(args[intTable[2]]) ? 1 : 0)) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[64]]));
                return intTable[2] != 0;
            }
            FileConfiguration deleteConfig = plugin.datam.getCFG(args[intTable[2]]);
            // The sender must be in the list under intTable[65] before either action is taken.
            if (isZero(deleteConfig.getList(stringTable[intTable[65]]).contains(player.getName()) ? 1 : 0)) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[66]]));
                return intTable[2] != 0;
            }
            // The whole action sits in a try that catches Exception, so any runtime failure
            // inside, such as a failed cast, ends with the generic error message instead of
            // reaching Bukkit.
            try {
                // equals receives whatever object is stored under intTable[67], so only a stored
                // String equal to the sender's name matches; in that case the group file is
                // deleted and the success reply sent, with no member notified and no save
                // attempted.
                if (isTrue(player.getName().equals(plugin.datam.getCFG(args[intTable[2]]).get(stringTable[intTable[67]])) ? 1 : 0)) {
                    plugin.datam.getFile(args[intTable[2]]).delete();
                    ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[68]]).replace(stringTable[intTable[69]], args[intTable[2]]));
                    return intTable[2] != 0;
                }
                // Otherwise the sender leaves: ArrayList<String>.remove with a String resolves to
                // remove(Object), so it drops the first matching name and never treats the
                // argument as an index. The list is stored back under intTable[71].
                ArrayList<String> removeList = (ArrayList)deleteConfig.get(stringTable[intTable[70]]);
                removeList.remove(player.getName());
                deleteConfig.set(stringTable[intTable[71]], removeList);
                // Online players listed under intTable[72] are told who left; the player.equals
                // check keeps the leaving sender from being notified even if their name is still
                // in that list.
                Iterator iterator = Bukkit.getOnlinePlayers().iterator();
                while (isTrue(iterator.hasNext() ? 1 : 0)) {
                    Player onlinePlayer = (Player)iterator.next();
                    if (isTrue(deleteConfig.getStringList(stringTable[intTable[72]]).contains(onlinePlayer.getName()) ? 1 : 0) && isZero(player.equals(onlinePlayer) ? 1 : 0)) {
                        ChatUtils.sendMessage(onlinePlayer, plugin.getConfig().getString(stringTable[intTable[73]]).replace(stringTable[intTable[74]], player.getName()).replace(stringTable[intTable[75]], deleteConfig.getString(stringTable[intTable[76]])).replace(stringTable[intTable[77]], String.valueOf(new StringBuilder().append(stringTable[intTable[78]]).append(plugin.datam.getCFG(args[intTable[2]]).getString(stringTable[intTable[79]])))));
                    }
                    if (-(0x42 ^ 0x46) > 0) {
                        return ((0x1D ^ 0x7C) & ~(0xA5 ^ 0xC4) & 1) != 0;
                    }
                }
                // The save comes after the notices, so a failed save still leaves members told of
                // a change that did not reach the file.
                try {
                    deleteConfig.save(plugin.datam.getFile(args[intTable[2]]));
                }
                catch (IOException e) {
                    e.printStackTrace();
                    ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[81]]));
                    return intTable[2] != 0;
                }
                if (((100 + 200 - 287 + 201 ^ 114 + 134 - 236 + 170) & (0xB6 ^ 0x8F ^ (0xD7 ^ 0x8E) ^ -" ".length())) > 0) {
                    return ((84 + 119 - 83 + 31 ^ 52 + 109 - 140 + 115) & (43 + 74 - 38 + 92 ^ 86 + 178 - 258 + 174 ^ -" ".length()) & 1) != 0;
                }
                // Sent only after the save succeeded.
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[80]]));
                return intTable[2] != 0;
            }
            catch (Exception e) {
                // Catches anything thrown in the block above except the IOException already
                // handled at the save.
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[81]]));
                return intTable[2] != 0;
            }
        }
        // Create branch: an extra permission, checked before the argument count, gates it; the
        // refusal is sent with sendMessage, without the prefix that the other replies use.
        if (isTrue(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[82]]) ? 1 : 0)) {
            if (isZero(player.hasPermission(stringTable[intTable[83]]) ? 1 : 0)) {
                ChatUtils.sendMessage(player, plugin.getConfig().getString(stringTable[intTable[84]]));
                return intTable[2] != 0;
            }
            // Exactly two arguments: the branch word and the new group's name.
            if (notEqual(args.length, intTable[3])) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[85]]));
                return intTable[2] != 0;
            }
            // The existence test is reversed here: an existing group is reported and left
            // untouched, so create never overwrites a file.
            if (isTrue(plugin.datam.isExisting(args[intTable[2]]) ? 1 : 0)) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[86]]));
                return intTable[2] != 0;
            }
            // getCFG is called for a name with no file, and the result is filled with five values:
            // the group name, the creator's name, a fixed table default under intTable[89], a list
            // holding only the creator, and an empty list.
            FileConfiguration createConfig = plugin.datam.getCFG(args[intTable[2]]);
            ArrayList<String> adminList = new ArrayList<String>();
            ArrayList<String> playerList = new ArrayList<String>();
            adminList.add(player.getName());
            createConfig.set(stringTable[intTable[87]], args[intTable[2]]);
            createConfig.set(stringTable[intTable[88]], player.getName());
            createConfig.set(stringTable[intTable[89]], stringTable[intTable[90]]);
            createConfig.set(stringTable[intTable[91]], adminList);
            createConfig.set(stringTable[intTable[92]], playerList);
            // Nothing exists on disk until this save; if it throws IOException the trace is
            // printed and the generic error is sent, so no group is created.
            try {
                createConfig.save(plugin.datam.getFile(args[intTable[2]]));
            }
            catch (IOException e) {
                e.printStackTrace();
                if (-(0xB0 ^ 0xB4) >= 0) {
                    return ((0x7A ^ 0x6F) & ~(0x9A ^ 0x8F) & 1) != 0;
                }
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[81]]));
                return intTable[2] != 0;
            }
            // The reply's placeholder at intTable[94] is replaced with the name exactly as typed.
            ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[93]]).replace(stringTable[intTable[94]], args[intTable[2]]));
            return intTable[2] != 0;
        }
        // Move branch: exactly two arguments; it moves the sender's own name from one list of the
        // group to another.
        if (isTrue(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[95]]) ? 1 : 0)) {
            if (notEqual(args.length, intTable[3])) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[96]]));
                return intTable[2] != 0;
            }
            if (isZero(plugin.datam.isExisting(args[intTable[2]]) ? 1 : 0)) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[97]]));
                return intTable[2] != 0;
            }
            FileConfiguration modConfig = plugin.datam.getCFG(args[intTable[2]]);
            // The source list is read under intTable[98]; a sender not in it gets the message at
            // intTable[99] and nothing changes.
            ArrayList<String> removeList = (ArrayList)modConfig.get(stringTable[intTable[98]]);
            if (isZero(removeList.contains(player.getName()) ? 1 : 0)) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[99]]));
                return intTable[2] != 0;
            }
            // remove(Object) drops only the first occurrence; the shortened list is stored under
            // intTable[100].
            removeList.remove(player.getName());
            modConfig.set(stringTable[intTable[100]], removeList);
            // add does not check for duplicates, so a sender already in the destination list under
            // intTable[101] ends up in it twice after this step; it is stored under intTable[102].
            ArrayList<String> addList = (ArrayList)modConfig.get(stringTable[intTable[101]]);
            addList.add(player.getName());
            modConfig.set(stringTable[intTable[102]], addList);
            // Listed online members other than the sender are notified before the save, as in the
            // leave path.
            Iterator iterator = Bukkit.getOnlinePlayers().iterator();
            while (isTrue(iterator.hasNext() ? 1 : 0)) {
                Player onlinePlayer = (Player)iterator.next();
                if (isTrue(modConfig.getStringList(stringTable[intTable[103]]).contains(onlinePlayer.getName()) ? 1 : 0) && isZero(player.equals(onlinePlayer) ? 1 : 0)) {
                    ChatUtils.sendMessage(onlinePlayer, plugin.getConfig().getString(stringTable[intTable[104]]).replace(stringTable[intTable[105]], player.getName()).replace(stringTable[intTable[106]], modConfig.getString(stringTable[intTable[107]])).replace(stringTable[intTable[108]], String.valueOf(new StringBuilder().append(stringTable[intTable[109]]).append(plugin.datam.getCFG(args[intTable[2]]).getString(stringTable[intTable[110]])))));
                }
                if (-" ".length() == -" ".length()) continue;
                return ((0x1D ^ 0xD) & ~(0x96 ^ 0x86) & 1) != 0;
            }
            // A failed save here prints the trace and sends the generic error, though members have
            // already been told.
            try {
                modConfig.save(plugin.datam.getFile(args[intTable[2]]));
            }
            catch (IOException e) {
                e.printStackTrace();
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[81]]));
                return intTable[2] != 0;
            }
            if ("  ".length() >= (0xC0 ^ 0xC4)) {
                return ((0x70 ^ 0x54) & ~(0x6A ^ 0x4E) & 1) != 0;
            }
            // Sent only after a successful save.
            ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[111]]));
            return intTable[2] != 0;
        }
        // Remove branch: exactly three arguments, the group name in args[1] and the name to drop
        // in args[2].
        if (isTrue(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[112]]) ? 1 : 0)) {
            if (notEqual(args.length, intTable[4])) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[113]]));
                return intTable[2] != 0;
            }
            if (isZero(plugin.datam.isExisting(args[intTable[2]]) ? 1 : 0)) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[114]]));
                return intTable[2] != 0;
            }
            FileConfiguration ownerConfig = plugin.datam.getCFG(args[intTable[2]]);
            // Only a sender whose name equals the value stored under intTable[115] may continue.
            if (isZero(ownerConfig.get(stringTable[intTable[115]]).equals(player.getName()) ? 1 : 0)) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[116]]));
                return intTable[2] != 0;
            }
            // The name in args[2] must be in the list under intTable[117]; this check runs before
            // the self check, so a sender who names themselves while not in that list gets this
            // message rather than the one at intTable[119].
            ArrayList<String> adminsList = (ArrayList)ownerConfig.get(stringTable[intTable[117]]);
            if (isZero(adminsList.contains(args[intTable[3]]) ? 1 : 0)) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[118]]));
                return intTable[2] != 0;
            }
            // A sender who is in the list cannot drop their own name here.
            if (isTrue(player.getName().equals(args[intTable[3]]) ? 1 : 0)) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[119]]));
                return intTable[2] != 0;
            }
            // The named player is removed from the list and the file saved; the removed player is
            // not sent any message.
            adminsList.remove(args[intTable[3]]);
            ownerConfig.set(stringTable[intTable[120]], adminsList);
            try {
                ownerConfig.save(plugin.datam.getFile(args[intTable[2]]));
            }
            catch (IOException e) {
                e.printStackTrace();
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[81]]));
                return intTable[2] != 0;
            }
            if ("   ".length() <= " ".length()) {
                return ((0x98 ^ 0x87) & ~(0x94 ^ 0x8B) & 1) != 0;
            }
            // Sent only after the save succeeded.
            ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[121]]));
            return intTable[2] != 0;
        }
        // Set-value branch: exactly three arguments, the group name and the new value in args[2].
        if (isTrue(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[122]]) ? 1 : 0)) {
            if (notEqual(args.length, intTable[4])) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[123]]));
                return intTable[2] != 0;
            }
            if (isZero(plugin.datam.isExisting(args[intTable[2]]) ? 1 : 0)) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[124]]));
                return intTable[2] != 0;
            }
            FileConfiguration colorConfig = plugin.datam.getCFG(args[intTable[2]]);
            // Only the sender whose name equals the value under intTable[125] may change it.
            if (isZero(player.getName().equals(colorConfig.get(stringTable[intTable[125]])) ? 1 : 0)) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[126]]));
                return intTable[2] != 0;
            }
            if (isZero(MiscUtils.isInList(colorCodes, args[intTable[3]].trim()) ? 1 : 0)) {
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[127]]));
                return intTable[2] != 0;
            }
            // Stored under intTable[128], replacing any earlier value, then saved with the usual
            // IOException handling.
            colorConfig.set(stringTable[intTable[128]], args[intTable[3]]);
            try {
                colorConfig.save(plugin.datam.getFile(args[intTable[2]]));
            }
            catch (IOException e) {
                e.printStackTrace();
                ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[81]]));
                return intTable[2] != 0;
            }
            if (" ".length() <= -" ".length()) {
                return ((0x32 ^ 0x6D) & ~(0x68 ^ 0x37) & 1) != 0;
            }
            // Sent only after a successful save.
            ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[129]]));
            return intTable[2] != 0;
        }
        // Help branch: no argument count check and no group lookup, so extra arguments are
        // ignored. It sends four fixed lines, then seven lines that each join a table prefix with
        // a string from the plugin config, then a closing line.
        if (isTrue(args[intTable[1]].equalsIgnoreCase(stringTable[intTable[130]]) ? 1 : 0)) {
            ChatUtils.sendMessage(player, stringTable[intTable[131]]);
            ChatUtils.sendMessage(player, stringTable[intTable[132]]);
            ChatUtils.sendMessage(player, stringTable[intTable[133]]);
            ChatUtils.sendMessage(player, stringTable[intTable[134]]);
            ChatUtils.sendMessage(player, String.valueOf(new StringBuilder().append(stringTable[intTable[135]]).append(plugin.getConfig().getString(stringTable[intTable[136]]))));
            ChatUtils.sendMessage(player, String.valueOf(new StringBuilder().append(stringTable[intTable[137]]).append(plugin.getConfig().getString(stringTable[intTable[138]]))));
            ChatUtils.sendMessage(player, String.valueOf(new StringBuilder().append(stringTable[intTable[139]]).append(plugin.getConfig().getString(stringTable[intTable[140]]))));
            ChatUtils.sendMessage(player, String.valueOf(new StringBuilder().append(stringTable[intTable[141]]).append(plugin.getConfig().getString(stringTable[intTable[142]]))));
            ChatUtils.sendMessage(player, String.valueOf(new StringBuilder().append(stringTable[intTable[143]]).append(plugin.getConfig().getString(stringTable[intTable[144]]))));
            ChatUtils.sendMessage(player, String.valueOf(new StringBuilder().append(stringTable[intTable[145]]).append(plugin.getConfig().getString(stringTable[intTable[146]]))));
            ChatUtils.sendMessage(player, String.valueOf(new StringBuilder().append(stringTable[intTable[147]]).append(plugin.getConfig().getString(stringTable[intTable[148]]))));
            ChatUtils.sendMessage(player, stringTable[intTable[149]]);
            return intTable[2] != 0;
        }
        // Reached when the first argument matches none of the branch words above.
        ChatUtils.sendMessageWithPrefix(sender, plugin.getConfig().getString(stringTable[intTable[150]]));
        return intTable[2] != 0;
    }

    /**
     * Allocates stringTable with intTable[151] slots and fills each slot whose index is held in
     * intTable[0] through intTable[150], using one of three decrypting helpers per slot. Each slot
     * is set independently, so the order of the assignments does not matter, including the
     * intTable[0] slot written out of sequence. decryptDes and decryptCipher print a trace and
     * return null when they fail, and such a slot then holds null. intTable must already be
     * filled, which the static block ensures.
     */
    private static void initStringTable() {
        stringTable = new String[intTable[151]];
        ReChatCommand.stringTable[intTable[1]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[2]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[3]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[4]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[5]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[6]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[7]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[8]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[9]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[10]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[11]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[12]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[13]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[14]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[15]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[16]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[0]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[17]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[18]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[19]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[20]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[21]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[22]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[23]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[24]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[25]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[26]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[27]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[28]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[29]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[30]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[31]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[32]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[33]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[34]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[35]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[36]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[37]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[38]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[39]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[40]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[41]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[42]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[43]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[44]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[45]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[46]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[47]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[48]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[49]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[50]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[51]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[52]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[53]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[54]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[55]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[56]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[57]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[58]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[59]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[60]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[61]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[62]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[63]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[64]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[65]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[66]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[67]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[68]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[69]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[70]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[71]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[72]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[73]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[74]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[75]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[76]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[77]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[78]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[79]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[80]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[81]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[82]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[83]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[84]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[85]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[86]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[87]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[88]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[89]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[90]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[91]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[92]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[93]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[94]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[95]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[96]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[97]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[98]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[99]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[100]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[101]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[102]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[103]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[104]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[105]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[106]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[107]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[108]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[109]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[110]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[111]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[112]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[113]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[114]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[115]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[116]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[117]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[118]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[119]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[120]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[121]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[122]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[123]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[124]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[125]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[126]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[127]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[128]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[129]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[130]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[131]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[132]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[133]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[134]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[135]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[136]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[137]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[138]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[139]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[140]] = ReChatCommand.decryptXor("", "");
        ReChatCommand.stringTable[intTable[141]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[142]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[143]] = ReChatCommand.decryptCipher("", "");
        ReChatCommand.stringTable[intTable[144]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[145]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[146]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[147]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[148]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[149]] = ReChatCommand.decryptDes("", "");
        ReChatCommand.stringTable[intTable[150]] = ReChatCommand.decryptDes("", "");
    }
    
    /**
     * Builds colorCodes from the slots at intTable[1] through intTable[16], stores the plugin, and
     * registers this object as executor of the command named in the slot at intTable[0]; the
     * static tables are ready by now because class initialization finishes before any constructor
     * runs.
     */
    public ReChatCommand(ReChat plugin) {
        this.colorCodes = new String[] { stringTable[intTable[1]], stringTable[intTable[2]], stringTable[intTable[3]], stringTable[intTable[4]], stringTable[intTable[5]], stringTable[intTable[6]], stringTable[intTable[7]], stringTable[intTable[8]], stringTable[intTable[9]], stringTable[intTable[10]], stringTable[intTable[11]], stringTable[intTable[12]], stringTable[intTable[13]], stringTable[intTable[14]], stringTable[intTable[15]], stringTable[intTable[16]] };
        this.plugin = plugin;
        plugin.getCommand(stringTable[intTable[0]]).setExecutor(this);
    }

    // DES with a key taken from the first eight bytes of the key's digest
    private static String decryptDes(String ciphertext, String key) {
        SecretKeySpec skey;
        try {
            // The key bytes are the key string's UTF-8 digest cut by Arrays.copyOf to intTable[9]
            // bytes; copyOf would pad with zero bytes if the digest were shorter.
            skey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intTable[9]), "DES");
            // "DES" with no mode or padding named uses the provider's default transformation.
            Cipher cipher = Cipher.getInstance("DES");
            // intTable[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intTable[3], skey);
            // The ciphertext is Base64 text: its UTF-8 bytes are Base64-decoded, decrypted, and
            // the plaintext bytes read back as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same steps as decryptDes, but the whole digest is the key, with no truncation,
     * and the algorithm names come from the strings passed to getInstance and SecretKeySpec. Any
     * failure prints the trace and returns null.
     */
    private static String decryptCipher(String ciphertext, String key) {
        SecretKeySpec skey;
        try {
            skey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // Decrypt mode, for the same reason as in decryptDes.
            cipher.init(intTable[3], skey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(ciphertext.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Combined with the b ? 1 : 0 conversions in onCommand, isZero acts as a boolean negation.
     */
    private static boolean isZero(int n) {
        return n == 0;
    }

    // Base64-decodes the message, then XORs it with the key repeated over its length
    private static String decryptXor(String message, String key) {
        // The Base64 bytes are turned into a UTF-8 string first, so the XOR below works on UTF-16
        // chars, not on raw bytes; for example, char 0x41 XOR key char 0x61 gives 0x20.
        message = new String(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        // keyIndex and index start from the same value and rise together, and keyIndex %
        // keyChars.length wraps the key: with a three-char key, positions 0, 1, 2, 3 and 4 use key
        // chars 0, 1, 2, 0 and 1.
        int keyIndex = intTable[1];
        char[] chars = message.toCharArray();
        int length = chars.length;
        int index = intTable[1];
        while (isLessThan(index, length)) {
            char c = chars[index];
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
            if (null == null) continue;
            return null;
        }
        // The result has exactly as many chars as the decoded message.
        return String.valueOf(sb);
    }

    /**
     * Used for the exact argument-count checks in onCommand.
     */
    private static boolean notEqual(int n, int n2) {
        return n != n2;
    }

    /**
     * Serves as a loop bound and, in the broadcast branch, as a minimum argument count.
     */
    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    /**
     * Used only to test whether the group config has a value under a key before the add branch
     * writes.
     */
    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Allocates 152 entries and sets each from a constant expression; called first in the static
     * block because initStringTable reads these values. In these expressions + and - bind tighter
     * than ^, and ^ tighter than nothing else used here except &, which binds tighter than ^, so
     * an expression like 1 + 2 ^ 3 means (1 + 2) ^ 3, which is 0.
     */
    private static void initIntTable() {
        // The length 152 has to stay above the highest index written, 151, which itself sizes
        // stringTable.
        intTable = new int[152];
        ReChatCommand.intTable[0] = 0x1b ^ 0xb;
        ReChatCommand.intTable[1] = (0xaf ^ 0x8f) & ~(0xa4 ^ 0x84);
        // The argument counts and args indices 1, 2 and 3 come from these three string lengths.
        ReChatCommand.intTable[2] = " ".length();
        ReChatCommand.intTable[3] = "  ".length();
        ReChatCommand.intTable[4] = "   ".length();
        ReChatCommand.intTable[5] = 0xa2 ^ 0x8a ^ (0x40 ^ 0x6c);
        ReChatCommand.intTable[6] = 0xa2 ^ 0xb8 ^ (0x7c ^ 0x63);
        ReChatCommand.intTable[7] = 0x85 ^ 0x83;
        ReChatCommand.intTable[8] = 0x45 ^ 0x42;
        ReChatCommand.intTable[9] = 0x2f ^ 0x27;
        ReChatCommand.intTable[10] = 0xba ^ 0xb3;
        ReChatCommand.intTable[11] = 0xba ^ 0xb0;
        ReChatCommand.intTable[12] = 0x4e ^ 0x45;
        ReChatCommand.intTable[13] = 0xed ^ 0x80 ^ (0xc ^ 0x6d);
        ReChatCommand.intTable[14] = 0xf ^ 2;
        ReChatCommand.intTable[15] = 0x37 ^ 0x39;
        ReChatCommand.intTable[16] = 0x45 ^ 0x7d ^ (0x5a ^ 0x6d);
        ReChatCommand.intTable[17] = 0x17 ^ 0x55 ^ (0x97 ^ 0xc4);
        ReChatCommand.intTable[18] = 112 + 116 - 145 + 85 ^ 36 + 17 - 11 + 144;
        ReChatCommand.intTable[19] = 158 + 130 - 121 + 43 ^ 78 + 129 - 53 + 39;
        ReChatCommand.intTable[20] = 0x74 ^ 0x60;
        ReChatCommand.intTable[21] = 0xbc ^ 0xa9;
        ReChatCommand.intTable[22] = 0x33 ^ 0x25;
        ReChatCommand.intTable[23] = 0x95 ^ 0x82;
        ReChatCommand.intTable[24] = 151 + 119 - 255 + 141 ^ 34 + 40 - -10 + 48;
        ReChatCommand.intTable[25] = 0x7a ^ 0x63;
        ReChatCommand.intTable[26] = 0xc4 ^ 0x99 ^ (0x61 ^ 0x26);
        ReChatCommand.intTable[27] = 0x26 ^ 0x5f ^ (0x7d ^ 0x1f);
        ReChatCommand.intTable[28] = 0xb1 ^ 0xad;
        ReChatCommand.intTable[29] = 6 ^ 0x1b;
        ReChatCommand.intTable[30] = 44 + 142 - 175 + 178 ^ 98 + 27 - -10 + 28;
        ReChatCommand.intTable[31] = 0x48 ^ 0x57;
        ReChatCommand.intTable[32] = 113 + 68 - 91 + 61 ^ 156 + 63 - 36 + 0;
        ReChatCommand.intTable[33] = 0x7a ^ 3 ^ (0x11 ^ 0x49);
        ReChatCommand.intTable[34] = 65 + 36 - -26 + 25 ^ 88 + 8 - 90 + 180;
        ReChatCommand.intTable[35] = 78 + 89 - 122 + 117 ^ 1 + 75 - -7 + 46;
        ReChatCommand.intTable[36] = 0x2c ^ 8;
        ReChatCommand.intTable[37] = 0x76 ^ 0x53;
        ReChatCommand.intTable[38] = 124 + 128 - 201 + 122 ^ 42 + 122 - 130 + 105;
        ReChatCommand.intTable[39] = 0x34 ^ 0x13;
        ReChatCommand.intTable[40] = 56 + 66 - 23 + 35 ^ 25 + 108 - 110 + 151;
        ReChatCommand.intTable[41] = 0x46 ^ 0x6f;
        ReChatCommand.intTable[42] = 0xe7 ^ 0x9b ^ (0x94 ^ 0xc2);
        ReChatCommand.intTable[43] = 0xec ^ 0xbb ^ (0xd4 ^ 0xa8);
        ReChatCommand.intTable[44] = 0xed ^ 0xc1;
        ReChatCommand.intTable[45] = 0xb3 ^ 0xc5 ^ (0x2d ^ 0x76);
        ReChatCommand.intTable[46] = 0xb5 ^ 0x9b;
        ReChatCommand.intTable[47] = 0x2f ^ 0;
        ReChatCommand.intTable[48] = 0x4f ^ 8 ^ (0xb7 ^ 0xc0);
        ReChatCommand.intTable[49] = 85 + 19 - 74 + 141 ^ 68 + 54 - 81 + 113;
        ReChatCommand.intTable[50] = 0x5e ^ 0x6c;
        ReChatCommand.intTable[51] = 0xb5 ^ 0x8b ^ (0xb5 ^ 0xb8);
        ReChatCommand.intTable[52] = 93 + 49 - 75 + 103 ^ 79 + 34 - 51 + 96;
        ReChatCommand.intTable[53] = 0x34 ^ 1;
        ReChatCommand.intTable[54] = 61 + 122 - 102 + 66 ^ 159 + 19 - 131 + 118;
        ReChatCommand.intTable[55] = 131 + 35 - 33 + 25 ^ 58 + 30 - 55 + 136;
        ReChatCommand.intTable[56] = 0x39 ^ 1;
        ReChatCommand.intTable[57] = 151 + 67 - 138 + 82 ^ 149 + 73 - 72 + 5;
        ReChatCommand.intTable[58] = 0x67 ^ 0x41 ^ (0x30 ^ 0x2c);
        ReChatCommand.intTable[59] = 145 + 145 - 177 + 39 ^ 132 + 11 - -4 + 16;
        ReChatCommand.intTable[60] = 0x14 ^ 0x5c ^ (0xc3 ^ 0xb7);
        ReChatCommand.intTable[61] = 0x18 ^ 0x26 ^ "   ".length();
        ReChatCommand.intTable[62] = 0xa3 ^ 0x9d;
        ReChatCommand.intTable[63] = 0x2c ^ 0x13;
        ReChatCommand.intTable[64] = 9 ^ 0x49;
        ReChatCommand.intTable[65] = 121 + 77 - 103 + 37 ^ 126 + 107 - 93 + 57;
        ReChatCommand.intTable[66] = 0 ^ 0x42;
        ReChatCommand.intTable[67] = 0xcb ^ 0x88;
        ReChatCommand.intTable[68] = 0xd ^ 0x73 ^ (0x1a ^ 0x20);
        ReChatCommand.intTable[69] = 0x42 ^ 0x66 ^ (0xfd ^ 0x9c);
        ReChatCommand.intTable[70] = 0xf8 ^ 0xbe;
        ReChatCommand.intTable[71] = 0xfd ^ 0xc4 ^ (0x14 ^ 0x6a);
        ReChatCommand.intTable[72] = 27 + 98 - 65 + 177 ^ 163 + 31 - 74 + 45;
        ReChatCommand.intTable[73] = 0xf9 ^ 0xb0;
        ReChatCommand.intTable[74] = 0x6c ^ 0x41 ^ (0xf6 ^ 0x91);
        ReChatCommand.intTable[75] = 0x69 ^ 0x22;
        ReChatCommand.intTable[76] = 0x17 ^ 0x5b;
        ReChatCommand.intTable[77] = 0xb6 ^ 0xc7 ^ (0x4d ^ 0x71);
        ReChatCommand.intTable[78] = 252 + 82 - 179 + 98 ^ 37 + 53 - 28 + 117;
        ReChatCommand.intTable[79] = 0x17 ^ 0x58;
        ReChatCommand.intTable[80] = 0x2a ^ 0x7a;
        ReChatCommand.intTable[81] = 0xf1 ^ 0xa0;
        ReChatCommand.intTable[82] = 0xf6 ^ 0xa4;
        ReChatCommand.intTable[83] = 0x68 ^ 0x3b;
        ReChatCommand.intTable[84] = 155 + 183 - 154 + 25 ^ 20 + 69 - 47 + 91;
        ReChatCommand.intTable[85] = 123 + 200 - 187 + 89 ^ 21 + 24 - -56 + 79;
        ReChatCommand.intTable[86] = 9 ^ 0x5f;
        ReChatCommand.intTable[87] = 162 + 146 - 233 + 161 ^ 9 + 186 - 93 + 85;
        ReChatCommand.intTable[88] = 0xda ^ 0x82;
        ReChatCommand.intTable[89] = 0x1c ^ 0x45;
        ReChatCommand.intTable[90] = 0xc4 ^ 0x9e;
        ReChatCommand.intTable[91] = 0x26 ^ 0x7d;
        ReChatCommand.intTable[92] = 0x25 ^ 0x3b ^ (0x54 ^ 0x16);
        ReChatCommand.intTable[93] = 85 + 151 - 49 + 14 ^ 109 + 129 - 148 + 58;
        ReChatCommand.intTable[94] = 0xfd ^ 0xa3;
        ReChatCommand.intTable[95] = 0x19 ^ 0x46;
        ReChatCommand.intTable[96] = 0x76 ^ 0x73 ^ (0x7c ^ 0x19);
        ReChatCommand.intTable[97] = 42 + 45 - -60 + 95 ^ 115 + 12 - 42 + 62;
        ReChatCommand.intTable[98] = 0x5f ^ 0x3d;
        ReChatCommand.intTable[99] = 0xc0 ^ 0xa3;
        ReChatCommand.intTable[100] = 0x73 ^ 0x17;
        ReChatCommand.intTable[101] = 0x32 ^ 0x57;
        ReChatCommand.intTable[102] = 4 ^ 0x5f ^ (0x98 ^ 0xa5);
        ReChatCommand.intTable[103] = 0x5d ^ 0x2f ^ (0xbf ^ 0xaa);
        ReChatCommand.intTable[104] = " ".length() ^ (0x3f ^ 0x56);
        ReChatCommand.intTable[105] = 97 + 73 - 110 + 159 ^ 2 + 29 - -26 + 121;
        ReChatCommand.intTable[106] = 0x3d ^ 0x57;
        ReChatCommand.intTable[107] = 0xd8 ^ 0xb3;
        ReChatCommand.intTable[108] = 0x4f ^ 0x23;
        ReChatCommand.intTable[109] = 0xcd ^ 0xa0;
        ReChatCommand.intTable[110] = 0x24 ^ 0x4a;
        ReChatCommand.intTable[111] = 0x5e ^ 0x31;
        ReChatCommand.intTable[112] = 0xe7 ^ 0x97;
        ReChatCommand.intTable[113] = 163 + 104 - 75 + 43 ^ 55 + 88 - 73 + 84;
        ReChatCommand.intTable[114] = 167 + 21 - 35 + 87 ^ 35 + 42 - -44 + 9;
        ReChatCommand.intTable[115] = 0x2a ^ 0x59;
        ReChatCommand.intTable[116] = 0x50 ^ 0x24;
        ReChatCommand.intTable[117] = 0xd2 ^ 0xc0 ^ (0xc3 ^ 0xa4);
        ReChatCommand.intTable[118] = 0xa7 ^ 0x91 ^ (0xca ^ 0x8a);
        ReChatCommand.intTable[119] = 0x18 ^ 0x6f;
        ReChatCommand.intTable[120] = 0x7b ^ 0x3b ^ (0x1c ^ 0x24);
        ReChatCommand.intTable[121] = 81 + 98 - 81 + 96 ^ 43 + 128 - -15 + 1;
        ReChatCommand.intTable[122] = 72 + 220 - 44 + 5 ^ 26 + 90 - 98 + 117;
        ReChatCommand.intTable[123] = 0xf5 ^ 0x8e;
        ReChatCommand.intTable[124] = 0xdf ^ 0xa3;
        ReChatCommand.intTable[125] = 0xc ^ 0x23 ^ (0x65 ^ 0x37);
        ReChatCommand.intTable[126] = 5 ^ 0x7b;
        ReChatCommand.intTable[127] = 57 + 77 - 36 + 29;
        ReChatCommand.intTable[128] = 74 + 106 - 130 + 78;
        ReChatCommand.intTable[129] = (0xe1 ^ 0xaf) + (0x1a ^ 0x55) - (0xc6 ^ 0xba) + (0x6b ^ 0xb);
        ReChatCommand.intTable[130] = 64 + 37 - 55 + 84;
        ReChatCommand.intTable[131] = (0xf ^ 0x3a) + (0xc2 ^ 0x9b) - (0x42 ^ 0x58) + (0x84 ^ 0x8b);
        ReChatCommand.intTable[132] = 44 + 121 - 117 + 84;
        ReChatCommand.intTable[133] = 81 + 67 - 40 + 25;
        ReChatCommand.intTable[134] = 54 + 48 - 9 + 34 + (9 ^ 0x55) - (67 + 19 - -117 + 0) + (0xf0 ^ 0x86);
        ReChatCommand.intTable[135] = 35 + 102 - 113 + 111;
        ReChatCommand.intTable[136] = 102 + 28 - 125 + 131;
        ReChatCommand.intTable[137] = (0x89 ^ 0xaf) + ((0x5e ^ 5) & ~(0x22 ^ 0x79) & ~((5 ^ 0x4a) & ~(0x89 ^ 0xc6))) - -(0x4e ^ 0x62) + (0x78 ^ 0x4f);
        ReChatCommand.intTable[138] = (0xa9 ^ 0x89) + (38 + 124 - 48 + 18) - (0x75 ^ 0x5d) + (0x32 ^ 0x3c);
        ReChatCommand.intTable[139] = (0xd6 ^ 0xb4) + (0x66 ^ 0x7f) - (0x3b ^ 0x64) + (0xaf ^ 0xc0);
        ReChatCommand.intTable[140] = 52 + 58 - 54 + 71 + (0x20 ^ 0x78) - (73 + 39 - 98 + 187) + (0xda ^ 0xa4);
        ReChatCommand.intTable[141] = 39 + 22 - 31 + 111;
        ReChatCommand.intTable[142] = (0x3a ^ 0x1b) + (0 ^ 0x1c) - -(0x9d ^ 0xba) + (0x32 ^ 0x18);
        ReChatCommand.intTable[143] = 11 + 21 - -10 + 101;
        ReChatCommand.intTable[144] = 74 + 5 - 39 + 104;
        ReChatCommand.intTable[145] = 71 + 54 - 84 + 104;
        ReChatCommand.intTable[146] = 91 + 2 - 32 + 85;
        ReChatCommand.intTable[147] = (0xa0 ^ 0x8c) + (0xf ^ 0xb) - -(0xa6 ^ 0x9e) + (0x2e ^ 5);
        ReChatCommand.intTable[148] = (0x25 ^ 0x54) + (0xa7 ^ 0xb8) - (4 ^ 0x22) + (0x45 ^ 0x6f);
        ReChatCommand.intTable[149] = 46 + 95 - 39 + 47;
        ReChatCommand.intTable[150] = 29 + 61 - -1 + 59;
        ReChatCommand.intTable[151] = 0 + 42 - -73 + 36;
    }
    
    /**
     * The counterpart of isZero: isTrue(b ? 1 : 0) is just b, used for the branch matches and loop
     * conditions in onCommand.
     */
    private static boolean isTrue(int n) {
        return n != 0;
    }
}
