// Bukkit stand-in: who sends a command; the console, or a player
package org.bukkit.command;
public class CommandSender {
    /**
     * Prints to standard output, unlike Bukkit's sender, which is an interface.
     */
    public void sendMessage(String message) { System.out.println(message); }
}
