// Stand-in of Bukkit's HandlerList.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.function.Consumer;

public class HandlerList extends ArrayList<Consumer<Event>> {
}
