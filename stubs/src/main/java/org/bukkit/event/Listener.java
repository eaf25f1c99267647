// Stand-in for Bukkit's Listener, written from its callers in EvilsEmojis.
package org.bukkit.event;

public interface Listener {
}
