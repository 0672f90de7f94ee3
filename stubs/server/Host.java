// Stand-in for the Minecraft server, not the server itself: it loads the plug-in that plugin.yml names, enables it,
// and turns the typed actions of one player in one world into events (see README.md).
package server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockListener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Host implements Server, PluginManager {
	private final Map<Event.Type, List<Listener>> listeners = new EnumMap<Event.Type, List<Listener>>(Event.Type.class);
	private final Map<Location, Material> blocks = new HashMap<Location, Material>();
	public final World world = new World() {
	};
	public final HostPlayer player = new HostPlayer();
	public final JavaPlugin plugin;

	// Creates the class that plugin.yml names as main, and enables it.
	public Host() throws Exception {
		Properties description = new Properties();
		description.load(Host.class.getResourceAsStream("/plugin.yml"));
		// Reads plugin.yml with java.util.Properties, which only handles flat key: value lines,
		// whereas Bukkit parses it as YAML.
		plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.initialize(this);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return this;
	}

	/**
	 * Priority and plugin are ignored and listeners run in registration order, unlike Bukkit,
	 * which orders them by priority.
	 */
	public void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin) {
		listeners.computeIfAbsent(type, t -> new ArrayList<Listener>()).add(listener);
	}

	/**
	 * A listener's exception propagates to the caller here, whereas Bukkit catches and logs it and
	 * goes on to the next listener.
	 */
	public void callEvent(Event event) {
		for (Listener listener : listeners.getOrDefault(event.getType(), Collections.<Listener>emptyList())) {
			if (event instanceof PlayerInteractEvent) {
				((PlayerListener) listener).onPlayerInteract((PlayerInteractEvent) event);
			} else {
				((BlockListener) listener).onBlockBreak((BlockBreakEvent) event);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		Host host = new Host();
		System.out.println(host.plugin.getClass().getSimpleName() + " is enabled. Type give, hold, click, break or inventory; end the input to stop.");
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			try {
				host.act(line.trim().split("\\s+"));
			} catch (RuntimeException e) {
				System.out.println("Cannot read \"" + line + "\": " + e);
			}
		}
		host.plugin.onDisable();
	}

	private void act(String[] words) {
		switch (words[0]) {
		case "":
			break;
		case "give":
			player.inventory.give(new ItemStack(material(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1, (short) 0));
			break;
		case "hold":
			ItemStack item = new ItemStack(material(words[1]), 1, words.length > 2 ? Short.parseShort(words[2]) : 0);
			if (words.length > 3) {
				item.addEnchantments(Collections.singletonMap(new Enchantment(words[3].toUpperCase()), Integer.parseInt(words[4])));
			}
			player.setItemInHand(item);
			break;
		case "click":
			Location clicked = location(words, 2);
			blocks.put(clicked, material(words[1]));
			callEvent(new PlayerInteractEvent(player, player.inventory.contents[0], new HostBlock(blocks.get(clicked), clicked)));
			break;
		case "break":
			Location broken = location(words, 1);
			Material type = blocks.remove(broken);
			callEvent(new BlockBreakEvent(new HostBlock(type == null ? Material.AIR : type, broken)));
			break;
		case "inventory":
			for (ItemStack stack : player.inventory.contents) {
				if (stack != null && stack.getType() != Material.AIR) {
					System.out.println((stack == player.inventory.contents[0] ? "in hand: " : "") + stack.getType() + " x" + stack.getAmount()
							+ ", damage " + stack.getDurability() + ", enchantments " + stack.getEnchantments());
				}
			}
			break;
		default:
			throw new IllegalArgumentException("no such action");
		}
	}

	private static Material material(String name) {
		return Material.valueOf(name.toUpperCase());
	}

	private Location location(String[] words, int first) {
		return new Location(world, Double.parseDouble(words[first]), Double.parseDouble(words[first + 1]), Double.parseDouble(words[first + 2]));
	}

	public static class HostBlock implements Block {
		private final Material type;
		private final Location location;

		public HostBlock(Material type, Location location) {
			this.type = type;
			this.location = location;
		}

		public Material getType() {
			return type;
		}

		public Location getLocation() {
			return location;
		}

		public World getWorld() {
			return location.getWorld();
		}
	}

	public class HostPlayer implements Player {
		public final HostInventory inventory = new HostInventory();
		public final List<String> messages = new ArrayList<String>();

		public World getWorld() {
			return world;
		}

		public PlayerInventory getInventory() {
			return inventory;
		}

		// Keeps and prints the message without its colour codes.
		public void sendMessage(String message) {
			String text = message.replaceAll("\u00A7.", "");
			messages.add(text);
			System.out.println(text);
		}

		/**
		 * Always writes slot 0, unlike Bukkit, where the item goes into whichever hotbar slot the
		 * player has selected.
		 */
		public void setItemInHand(ItemStack item) {
			inventory.contents[0] = item;
		}
	}

	// 36 slots, the first being the item in hand.
	public static class HostInventory implements PlayerInventory {
		private ItemStack[] contents = new ItemStack[36];

		public boolean contains(Material material) {
			return contains(material, 1);
		}

		public boolean contains(Material material, int amount) {
			for (ItemStack item : contents) {
				if (item != null && item.getType() == material) {
					amount -= item.getAmount();
				}
			}
			return amount <= 0;
		}

		public ItemStack[] getContents() {
			return contents.clone();
		}

		public void setContents(ItemStack[] items) {
			contents = items.clone();
		}

		// Puts the stack into the first empty slot after the hand.
		public void give(ItemStack item) {
			for (int i = 1; i < contents.length; i++) {
				if (contents[i] == null || contents[i].getType() == Material.AIR) {
					contents[i] = item;
					return;
				}
			}
		}
	}
}
