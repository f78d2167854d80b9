// Bukkit stand-in: marks a listener's method that handles an event
package org.bukkit.event;
import java.lang.annotation.*;
/**
 * Has no priority or ignoreCancelled, unlike Bukkit's EventHandler.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
