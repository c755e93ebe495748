/*
 * Runs a server-side scanning feature that gives each player, and optionally any living entity, a
 * percent score and shows it in chat, in the tab list and above heads. register() hooks four
 * server events once: commands, end-of-tick, chat decoration and entity use. A scan (finishScan)
 * takes the percent from a one-shot preset, a forced value or the computed automatic score,
 * records it in FemboyPersistentState, then calls syncPlayerDisplay to refresh a scoreboard team
 * prefix and a floating label entity. The three static maps hold in-memory state only (scan
 * cooldowns and label entity references); tickServer clears leftover tagged labels on tick 1, then
 * refreshes displays and labels every tick.
 */
package com.example.femboy;

import com.example.Femboy_macine;
import com.example.mixin.ArmorStandEntityAccessor;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.message.v1.ServerMessageDecoratorEvent;
import net.minecraft.class_11560;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1321;
import net.minecraft.class_1451;
import net.minecraft.class_1493;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_167;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2186;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_268;
import net.minecraft.class_270;
import net.minecraft.class_2960;
import net.minecraft.class_2995;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_3966;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public final class FemboyManager {
	/**
	 * clearTeam and syncTeam only leave or delete teams whose name starts with this prefix, so
	 * teams made by anything else are never removed. teamName appends 10 UUID hex characters to
	 * it.
	 */
	private static final String TEAM_PREFIX = "femboy_";
	/**
	 * Tag put on every player label entity so cleanupTaggedDisplays can find labels left in the
	 * world from an earlier run, when PLAYER_LABELS is empty.
	 */
	private static final String PLAYER_LABEL_TAG = "femboy_macine_player_label";
	/**
	 * Tag put on every mob label entity, found by cleanupTaggedDisplays for the same reason as the
	 * player tag.
	 */
	private static final String ENTITY_LABEL_TAG = "femboy_macine_entity_label";
	/**
	 * Upper bound for the stored style charge; calculateAutomaticPercent adds the charge
	 * one-for-one, so it adds at most 24 points.
	 */
	private static final int STYLE_CHARGE_MAX = 24;

	/**
	 * Player UUID to the first server tick at which canStartScan allows a new scan. It lives only
	 * in memory, so cooldowns reset on restart, and a missing entry reads as tick 0, meaning the
	 * player can scan at once.
	 */
	private static final Map<UUID, Integer> NEXT_SCAN_TICK = new HashMap<>();
	/**
	 * Player UUID to that player's label entity and its world. Entries are dropped when the player
	 * goes offline, changes world or the entity can no longer be found.
	 */
	private static final Map<UUID, PlayerLabelRef> PLAYER_LABELS = new HashMap<>();
	/**
	 * Scanned entity UUID to its label entity, world and expiry tick, walked every tick by
	 * tickEntityLabels.
	 */
	private static final Map<UUID, EntityLabelRef> ENTITY_LABELS = new HashMap<>();

	private FemboyManager() {
	}

	/**
	 * Must run once during mod initialisation; each call adds another listener to every event, so
	 * a second call would run commands, ticks and chat decoration twice.
	 */
	public static void register() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> registerCommands(dispatcher));
		ServerTickEvents.END_SERVER_TICK.register(FemboyManager::tickServer);
		ServerMessageDecoratorEvent.EVENT.register(ServerMessageDecoratorEvent.CONTENT_PHASE, FemboyManager::decorateChatMessage);
		UseEntityCallback.EVENT.register(FemboyManager::useScannerOnEntity);
	}

	/**
	 * Handles a right-click on an entity with the handheld scanner. Client-side calls, non-server
	 * players and any other held item return field_5811 at once. After that the checks run in a
	 * fixed order: item cooldown, then range, then the cooldown is started, then the target type
	 * picks a player scan, a mob scan or an invalid-target message.
	 */
	private static class_1269 useScannerOnEntity(class_1657 player, class_1937 world, class_1268 hand, class_1297 entity, class_3966 hitResult) {
		if (!(player instanceof class_3222 scanner) || world.method_8608()) {
			return class_1269.field_5811;
		}

		class_1799 heldStack = player.method_5998(hand);
		if (heldStack.method_7909() != Femboy_macine.HANDHELD_SCANNER_ITEM) {
			return class_1269.field_5811;
		}

		// A scanner still cooling down gets field_5814 with no message, and the cooldown is not
		// restarted.
		if (scanner.method_7357().method_7904(heldStack)) {
			return class_1269.field_5814;
		}

		// Squared distance is compared with the squared range, so no square root is taken. With a
		// range of 5, an entity 6 blocks away gives 36 > 25 and is rejected before any cooldown
		// starts.
		if (scanner.method_5858(entity) > FemboyConfig.get().handheldScannerRange * FemboyConfig.get().handheldScannerRange) {
			scanner.method_7353(class_2561.method_43471("text.femboy_macine.handheld.too_far"), false);
			return class_1269.field_5814;
		}

		// The cooldown starts before the target type is known, so clicking an invalid target still
		// uses up the scanner.
		scanner.method_7357().method_62835(heldStack, FemboyConfig.get().handheldScannerCooldownTicks);

		if (entity instanceof class_3222 targetPlayer) {
			scanPlayerWithHandheld(scanner, targetPlayer);
			return class_1269.field_5812;
		}
		// Entities of class_1531 are excluded, which includes the label entities this class spawns
		// above players and mobs.
		if (FemboyConfig.get().enableHandheldMobScanning && entity instanceof class_1309 livingEntity && !(entity instanceof class_1531)) {
			scanMobWithHandheld(scanner, livingEntity);
			return class_1269.field_5812;
		}

		scanner.method_7353(class_2561.method_43471("text.femboy_macine.handheld.invalid_target"), false);
		return class_1269.field_5814;
	}

	/**
	 * Scans another player as if they had scanned themselves. finishScan writes the result into
	 * the target's profile, sets the target's cooldown and sends the target the full result. The
	 * scanner only gets a short summary, and only when applyDisplay is true. A jammed target is
	 * caught here first, so nothing is recorded and no cooldown is set for either player.
	 */
	private static void scanPlayerWithHandheld(class_3222 scanner, class_3222 targetPlayer) {
		class_3218 world = world(scanner);
		if (isJammed(targetPlayer)) {
			world.method_47967(null, scanner.method_23317(), scanner.method_23318(), scanner.method_23321(), class_3417.field_19199, class_3419.field_15248, 0.5F, 0.8F, 0L);
			scanner.method_7353(class_2561.method_43469("text.femboy_macine.scan.jammed", playerName(targetPlayer)), false);
			return;
		}

		ScanOutcome outcome = finishScan(targetPlayer);
		world.method_65096(class_2398.field_11249, targetPlayer.method_23317(), targetPlayer.method_23318() + 1.0D, targetPlayer.method_23321(), 8, 0.3D, 0.4D, 0.3D, 0.02D);
		// Rare outcomes play the same sound at a higher pitch, 1.3 instead of 1.0.
		world.method_47967(null, targetPlayer.method_23317(), targetPlayer.method_23318(), targetPlayer.method_23321(), class_3417.field_23116, class_3419.field_15248, 0.4F, outcome.rare() ? 1.3F : 1.0F, 0L);
		if (outcome.applyDisplay()) {
			scanner.method_7353(class_2561.method_43469(
					"text.femboy_macine.handheld.player_result",
					playerName(targetPlayer),
					percentText(outcome.percent(), world.method_8503().method_3780()),
					titleText(outcome.percent())
			), false);
		}
	}

	/**
	 * Mob results are never persisted. calculateEntityPercent depends only on the entity's UUID
	 * and type, so scanning the same mob again gives the same number and just replaces its label
	 * with a new expiry.
	 */
	private static void scanMobWithHandheld(class_3222 scanner, class_1309 targetEntity) {
		class_3218 world = world(scanner);
		int percent = calculateEntityPercent(targetEntity);
		attachEntityLabel(world, targetEntity, percent, world.method_8503().method_3780() + FemboyConfig.get().mobLabelTicks);
		world.method_65096(class_2398.field_11215, targetEntity.method_23317(), targetEntity.method_23318() + targetEntity.method_17682() * 0.6D, targetEntity.method_23321(), 12, 0.35D, 0.45D, 0.35D, 0.02D);
		world.method_47967(null, targetEntity.method_23317(), targetEntity.method_23318(), targetEntity.method_23321(), class_3417.field_26980, class_3419.field_15248, 0.45F, 1.2F, 0L);
		scanner.method_7353(class_2561.method_43469(
				"text.femboy_macine.handheld.mob_result",
				targetEntity.method_5476(),
				percentText(percent, world.method_8503().method_3780())
		), false);
	}

	/**
	 * True only when the player has a server, the mod is on both globally and for the player's
	 * world, and the current tick has reached the player's NEXT_SCAN_TICK entry. With no entry
	 * that entry reads as 0, so the check passes.
	 */
	public static boolean canStartScan(class_3222 player) {
		MinecraftServer server = server(player);
		return server != null
				&& isEnabledInWorld(world(player))
				&& server.method_3780() >= NEXT_SCAN_TICK.getOrDefault(player.method_5667(), 0);
	}

	/**
	 * Both the global switch and the per-world switch in the persistent state must be on.
	 */
	public static boolean isEnabledInWorld(class_3218 world) {
		FemboyPersistentState state = FemboyPersistentState.get(world.method_8503());
		return state.isEnabled() && state.isWorldEnabled(world);
	}

	/**
	 * Produces and applies one scan result for the player. Preset beats forced, which beats
	 * automatic. Only the preset is marked consumed, so recordScan can clear it and later scans
	 * fall back to forced or automatic. recordScan must run before syncPlayerDisplay, because the
	 * display reads the last scanned percent from the state.
	 */
	public static ScanOutcome finishScan(class_3222 player) {
		MinecraftServer server = server(player);
		if (server == null) {
			return new ScanOutcome(0, titleKey(0), null, false, false);
		}

		// A jammed player still gets the normal cooldown, so holding a jammer cannot be used to
		// retry at once. The outcome has applyDisplay false and records nothing.
		if (isJammed(player)) {
			NEXT_SCAN_TICK.put(player.method_5667(), server.method_3780() + FemboyConfig.get().scanCooldownTicks);
			player.method_7353(class_2561.method_43469("text.femboy_macine.scan.jammed", playerName(player)), false);
			return new ScanOutcome(0, titleKey(0), "text.femboy_macine.scan.jammed", false, false);
		}

		FemboyPersistentState state = FemboyPersistentState.get(server);
		state.touchPlayerName(player.method_5667(), playerName(player));

		FemboyProfile profile = state.getProfile(player.method_5667());
		boolean consumePreset = false;
		ScanOutcome outcome;
		if (profile.presetPercent().isPresent()) {
			outcome = normalOutcome(profile.presetPercent().get());
			consumePreset = true;
		} else if (profile.forcedPercent().isPresent()) {
			outcome = normalOutcome(profile.forcedPercent().get());
		} else {
			outcome = automaticOutcome(player);
		}

		state.recordScan(player.method_5667(), playerName(player), outcome.percent(), consumePreset);
		NEXT_SCAN_TICK.put(player.method_5667(), server.method_3780() + FemboyConfig.get().scanCooldownTicks);
		syncPlayerDisplay(player);
		// The profile is read again after recordScan instead of reusing the earlier copy, so the
		// advancement checks see whatever recordScan stored.
		grantScanAdvancements(player, state.getProfile(player.method_5667()), outcome);

		player.method_7353(class_2561.method_43469(
				"text.femboy_macine.analysis.completed",
				percentText(outcome.percent(), server.method_3780()),
				titleText(outcome.percent()),
				descriptionText(outcome.percent()).method_27692(class_124.field_1080)
		), false);

		if (outcome.specialMessageKey() != null) {
			player.method_7353(class_2561.method_43469(outcome.specialMessageKey(), percentText(outcome.percent(), server.method_3780())), false);
		}

		return outcome;
	}

	public static class_2561 cancelText() {
		return class_2561.method_43471("text.femboy_macine.scan.cancelled").method_27692(class_124.field_1061);
	}

	/**
	 * Custom messages cycle with the animation step. Math.floorMod keeps the index in range even
	 * for negative steps: with 3 messages, step 4 gives index 1 and step -1 gives index 2.
	 */
	public static class_2561 scanningText(int animationStep) {
		List<String> configured = FemboyConfig.get().customScanMessages;
		if (!configured.isEmpty()) {
			return class_2561.method_43470(configured.get(Math.floorMod(animationStep, configured.size()))).method_27692(class_124.field_1076);
		}
		return class_2561.method_43471("text.femboy_macine.scan.scanning").method_27692(class_124.field_1076);
	}

	/**
	 * Only the first custom ready message is ever used; any others in the list are ignored.
	 */
	public static class_2561 readyText() {
		List<String> configured = FemboyConfig.get().customReadyMessages;
		if (!configured.isEmpty()) {
			return class_2561.method_43470(configured.get(0)).method_27692(class_124.field_1054);
		}
		return class_2561.method_43471("text.femboy_macine.scan.ready").method_27692(class_124.field_1054);
	}

	/**
	 * A non-null special key marks a rare result and switches to the rare template list. Either
	 * list is indexed by percent modulo its size, so with 2 templates a percent of 101 picks index
	 * 1 and 42 picks index 0.
	 */
	public static class_2561 resultText(int percent, @Nullable String specialMessageKey, long tick) {
		if (specialMessageKey != null) {
			List<String> configured = FemboyConfig.get().customRareTemplates;
			if (!configured.isEmpty()) {
				return configuredTemplate(configured.get(Math.floorMod(percent, configured.size())), percent, tick);
			}
			return class_2561.method_43469(specialMessageKey, percentText(percent, tick));
		}
		List<String> configured = FemboyConfig.get().customResultTemplates;
		if (!configured.isEmpty()) {
			return configuredTemplate(configured.get(Math.floorMod(percent, configured.size())), percent, tick);
		}
		return class_2561.method_43469("text.femboy_macine.scan.result", percentText(percent, tick));
	}

	public static class_5250 titleText(int percent) {
		return class_2561.method_43471(titleKey(percent));
	}

	/**
	 * Maps the percent onto four signal strengths with the same band edges as titleKey and
	 * colorFor. 0 gives 4, 26 gives 8, 76 gives 12, and both 100 and 101 give 15, so the output is
	 * never below 4.
	 */
	public static int redstonePower(int percent) {
		if (percent <= 25) {
			return 4;
		}
		if (percent <= 50) {
			return 8;
		}
		if (percent <= 75) {
			return 12;
		}
		return 15;
	}

	/**
	 * Rebuilds this player's tab-list team and floating label from the last scanned percent.
	 * Everything is cleared if the world is disabled or the player was never scanned. When the
	 * floating label is on, the team hides the normal name tag so the two do not stack.
	 */
	public static void syncPlayerDisplay(class_3222 player) {
		MinecraftServer server = server(player);
		if (server == null) {
			return;
		}
		if (!isEnabledInWorld(world(player))) {
			clearPlayerDisplay(player);
			return;
		}
		Optional<Integer> scanned = FemboyPersistentState.get(server).getLastScannedPercent(player.method_5667());
		if (scanned.isEmpty()) {
			clearPlayerDisplay(player);
			return;
		}
		int percent = scanned.get();
		long tick = server.method_3780();
		if (FemboyConfig.get().enableTabPrefix) {
			syncTeam(player, percent, tick, FemboyConfig.get().enableFloatingLabel);
		} else {
			clearTeam(player, server.method_3845());
		}
		if (FemboyConfig.get().enableFloatingLabel) {
			syncPlayerLabel(player, percent, tick);
		} else {
			removePlayerLabel(server, player.method_5667());
		}
	}

	/**
	 * Removes both display parts; each removal does nothing if that part is already gone.
	 */
	public static void clearPlayerDisplay(class_3222 player) {
		MinecraftServer server = server(player);
		if (server == null) {
			return;
		}
		clearTeam(player, server.method_3845());
		removePlayerLabel(server, player.method_5667());
	}

	/**
	 * Builds the /femboy tree. self, check and top have no permission check; every other branch is
	 * guarded by isAdmin. The percent arguments are limited to 0..100 by the parser, while scans
	 * themselves can produce 101 or more.
	 */
	private static void registerCommands(CommandDispatcher<class_2168> dispatcher) {
		dispatcher.register(class_2170.method_9247("femboy")
				.then(class_2170.method_9247("self")
						.executes(context -> showSelf(context.getSource())))
				.then(class_2170.method_9247("check")
						.then(class_2170.method_9244("player", class_2186.method_9305())
								.executes(context -> showCheck(context.getSource(), class_2186.method_9315(context, "player")))))
				.then(class_2170.method_9247("top")
						.executes(context -> showTop(context.getSource())))
				.then(class_2170.method_9247("set")
						.requires(FemboyManager::isAdmin)
						.then(class_2170.method_9244("player", class_2186.method_9305())
								.then(class_2170.method_9244("percent", IntegerArgumentType.integer(0, 100))
										.executes(context -> setForcedValue(context.getSource(), class_2186.method_9315(context, "player"), IntegerArgumentType.getInteger(context, "percent"))))))
				.then(class_2170.method_9247("preset")
						.requires(FemboyManager::isAdmin)
						.then(class_2170.method_9244("player", class_2186.method_9305())
								.then(class_2170.method_9244("percent", IntegerArgumentType.integer(0, 100))
										.executes(context -> setPresetValue(context.getSource(), class_2186.method_9315(context, "player"), IntegerArgumentType.getInteger(context, "percent"))))))
				.then(class_2170.method_9247("reset")
						.requires(FemboyManager::isAdmin)
						.then(class_2170.method_9244("player", class_2186.method_9305())
								.executes(context -> resetPlayer(context.getSource(), class_2186.method_9315(context, "player")))))
				.then(class_2170.method_9247("random")
						.requires(FemboyManager::isAdmin)
						.then(class_2170.method_9244("player", class_2186.method_9305())
								.executes(context -> randomizePlayer(context.getSource(), class_2186.method_9315(context, "player")))))
				.then(class_2170.method_9247("resetall")
						.requires(FemboyManager::isAdmin)
						.executes(context -> resetAll(context.getSource())))
				.then(class_2170.method_9247("toggle")
						.requires(FemboyManager::isAdmin)
						.executes(context -> toggle(context.getSource())))
				.then(class_2170.method_9247("worldtoggle")
						.requires(FemboyManager::isAdmin)
						.executes(context -> toggleWorld(context.getSource())))
				.then(class_2170.method_9247("reloadconfig")
						.requires(FemboyManager::isAdmin)
						.executes(context -> reloadConfig(context.getSource()))));
	}

	/**
	 * A source with no player, such as the console, gets an error and result 0.
	 */
	private static int showSelf(class_2168 source) {
		if (source.method_44023() == null) {
			source.method_9213(class_2561.method_43471("text.femboy_macine.command.player_only"));
			return 0;
		}
		return showCheck(source, source.method_44023());
	}

	/**
	 * Shows a preview without recording anything. It uses the last scanned percent, else the
	 * forced percent, else a live automatic score computed now. A pending preset is not shown as
	 * the value, only named by modeText.
	 */
	private static int showCheck(class_2168 source, class_3222 player) {
		MinecraftServer server = server(player);
		if (server == null) {
			return 0;
		}
		FemboyPersistentState state = FemboyPersistentState.get(server);
		FemboyProfile profile = state.getProfile(player.method_5667());
		int previewPercent = profile.lastScannedPercent()
				.orElseGet(() -> profile.forcedPercent().orElseGet(() -> calculateAutomaticPercent(player)));
		source.method_9226(() -> class_2561.method_43469(
				"text.femboy_macine.command.check",
				playerName(player),
				percentText(previewPercent, server.method_3780()),
				titleText(previewPercent),
				modeText(profile)
		), false);
		return 1;
	}

	/**
	 * Leaderboard of scanned profiles only: highest percent first, ties ordered by name ignoring
	 * case. limit is the smaller of the configured size and the number of profiles. A configured
	 * size of 0 gives the empty message, and a negative size prints only the header.
	 */
	private static int showTop(class_2168 source) {
		MinecraftServer server = source.method_9211();
		List<Map.Entry<UUID, FemboyProfile>> ranked = new ArrayList<>(FemboyPersistentState.get(server).getProfiles().entrySet());
		ranked.removeIf(entry -> entry.getValue().lastScannedPercent().isEmpty());
		ranked.sort(Comparator.<Map.Entry<UUID, FemboyProfile>>comparingInt(entry -> entry.getValue().lastScannedPercent().orElse(-1)).reversed()
				.thenComparing(entry -> entry.getValue().lastKnownName(), String.CASE_INSENSITIVE_ORDER));
		int limit = Math.min(FemboyConfig.get().leaderboardSize, ranked.size());

		if (limit == 0) {
			source.method_9226(() -> class_2561.method_43471("text.femboy_macine.command.top.empty"), false);
			return 1;
		}

		source.method_9226(() -> class_2561.method_43471("text.femboy_macine.command.top.header"), false);
		for (int index = 0; index < limit; index++) {
			Map.Entry<UUID, FemboyProfile> entry = ranked.get(index);
			FemboyProfile profile = entry.getValue();
			int percent = profile.lastScannedPercent().orElse(0);
			// Profiles with a blank stored name show the first 8 characters of their UUID instead.
			String name = profile.lastKnownName().isBlank() ? entry.getKey().toString().substring(0, 8) : profile.lastKnownName();
			// Copied into an effectively final local so the message lambda can capture it.
			int rank = index + 1;
			source.method_9226(() -> class_2561.method_43469(
					"text.femboy_macine.command.top.line",
					rank,
					name,
					percentText(percent, server.method_3780()),
					titleText(percent)
			), false);
		}
		return 1;
	}

	/**
	 * Stores a forced percent that finishScan uses for every later scan until reset, then
	 * refreshes the display at once.
	 */
	private static int setForcedValue(class_2168 source, class_3222 player, int percent) {
		MinecraftServer server = server(player);
		if (server == null) {
			return 0;
		}
		FemboyPersistentState state = FemboyPersistentState.get(server);
		state.touchPlayerName(player.method_5667(), playerName(player));
		state.setForcedPercent(player.method_5667(), percent);
		syncPlayerDisplay(player);
		source.method_9226(() -> class_2561.method_43469("text.femboy_macine.command.set", playerName(player), percentText(percent, server.method_3780())), true);
		return 1;
	}

	/**
	 * A preset is used by the next scan only and then consumed. The display is not refreshed here
	 * because nothing shown changes until that scan.
	 */
	private static int setPresetValue(class_2168 source, class_3222 player, int percent) {
		MinecraftServer server = server(player);
		if (server == null) {
			return 0;
		}
		FemboyPersistentState state = FemboyPersistentState.get(server);
		state.touchPlayerName(player.method_5667(), playerName(player));
		state.setPresetPercent(player.method_5667(), percent);
		source.method_9226(() -> class_2561.method_43469("text.femboy_macine.command.preset", playerName(player), percentText(percent, server.method_3780())), true);
		return 1;
	}

	private static int resetPlayer(class_2168 source, class_3222 player) {
		MinecraftServer server = server(player);
		if (server == null) {
			return 0;
		}
		FemboyPersistentState.get(server).clearPlayer(player.method_5667());
		clearPlayerDisplay(player);
		source.method_9226(() -> class_2561.method_43469("text.femboy_macine.command.reset", playerName(player)), true);
		return 1;
	}

	/**
	 * Picks a random value from the player's own random source and stores it as a forced value, so
	 * it behaves exactly like /femboy set.
	 */
	private static int randomizePlayer(class_2168 source, class_3222 player) {
		MinecraftServer server = server(player);
		if (server == null) {
			return 0;
		}
		int percent = player.method_59922().method_39332(0, 100);
		FemboyPersistentState state = FemboyPersistentState.get(server);
		state.touchPlayerName(player.method_5667(), playerName(player));
		state.setForcedPercent(player.method_5667(), percent);
		syncPlayerDisplay(player);
		source.method_9226(() -> class_2561.method_43469("text.femboy_macine.command.random", playerName(player), percentText(percent, server.method_3780())), true);
		return 1;
	}

	/**
	 * Clears all stored profiles but only the displays of online players. Labels of players
	 * offline at that moment are already gone, because removeOfflineLabels drops them each tick.
	 */
	private static int resetAll(class_2168 source) {
		MinecraftServer server = source.method_9211();
		FemboyPersistentState.get(server).clearAll();
		for (class_3222 player : server.method_3760().method_14571()) {
			clearPlayerDisplay(player);
		}
		source.method_9226(() -> class_2561.method_43471("text.femboy_macine.command.resetall"), true);
		return 1;
	}

	/**
	 * Flips the global switch and applies it to every online player immediately. The tick loop
	 * would also clear displays on its next pass, since it treats a disabled state as "no
	 * percent".
	 */
	private static int toggle(class_2168 source) {
		MinecraftServer server = source.method_9211();
		FemboyPersistentState state = FemboyPersistentState.get(server);
		boolean enabled = !state.isEnabled();
		state.setEnabled(enabled);

		for (class_3222 player : server.method_3760().method_14571()) {
			if (enabled) {
				syncPlayerDisplay(player);
			} else {
				clearPlayerDisplay(player);
			}
		}

		source.method_9226(
				() -> class_2561.method_43471(enabled ? "text.femboy_macine.command.toggle.on" : "text.femboy_macine.command.toggle.off"),
				true
		);
		return 1;
	}

	/**
	 * Toggles only the world the command was run in. Disabling clears the players in that world
	 * now; enabling has no loop here because the tick loop resyncs them.
	 */
	private static int toggleWorld(class_2168 source) {
		class_3218 world = source.method_9225();
		boolean enabled = FemboyPersistentState.get(source.method_9211()).toggleWorld(world);
		if (!enabled) {
			for (class_3222 player : world.method_18456()) {
				clearPlayerDisplay(player);
			}
		}
		source.method_9226(() -> class_2561.method_43469(
				enabled ? "text.femboy_macine.command.worldtoggle.on" : "text.femboy_macine.command.worldtoggle.off",
				world.method_27983().method_29177().toString()
		), true);
		return 1;
	}

	private static int reloadConfig(class_2168 source) {
		FemboyConfig.reload();
		source.method_9226(() -> class_2561.method_43469("text.femboy_macine.command.reloadconfig", FemboyConfig.path().toString()), true);
		return 1;
	}

	/**
	 * Tick 1 is the first tick after startup, when the label maps are still empty, so any tagged
	 * label entities found then are leftovers and are removed. Each online player then gets a
	 * style charge update, a display sync or clear, optional particles and the socks effect. Stale
	 * player labels and all mob labels are handled after the loop.
	 */
	private static void tickServer(MinecraftServer server) {
		if (server.method_3780() == 1) {
			cleanupTaggedDisplays(server);
		}

		FemboyPersistentState state = FemboyPersistentState.get(server);
		boolean enabled = state.isEnabled();
		Set<UUID> onlinePlayers = new HashSet<>();
		for (class_3222 player : server.method_3760().method_14571()) {
			onlinePlayers.add(player.method_5667());
			updateStyleCharge(server, player);

			// While the mod is globally off every player is treated as unscanned, so their
			// displays are cleared each tick.
			Optional<Integer> percent = enabled ? state.getLastScannedPercent(player.method_5667()) : Optional.empty();
			if (percent.isEmpty()) {
				clearPlayerDisplay(player);
				continue;
			}

			syncPlayerDisplay(player);

			// Players at 100 or more emit particles every 10 ticks and, on every fourth of those
			// (tick % 40), a quiet sound as well.
			if (percent.get() >= 100 && FemboyConfig.get().enableRainbowParticles && server.method_3780() % 10 == 0) {
				class_3218 world = world(player);
				world.method_65096(class_2398.field_11207, player.method_23317(), player.method_23318() + 0.75D, player.method_23321(), 4, 0.25D, 0.45D, 0.25D, 0.01D);
				if (server.method_3780() % 40 == 0) {
					world.method_47967(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_43154, class_3419.field_15248, 0.15F, 1.4F, 0L);
				}
			}

			if (FemboyGear.isFemboySocks(player.method_6118(class_1304.field_6166).method_7909()) && server.method_3780() % 40 == 0) {
				// Reapplied every 40 ticks with a 120-tick duration, so it never runs out while
				// the item stays in the feet slot. effectBonus adds 5 for this same effect.
				player.method_6092(new class_1293(class_1294.field_5924, 120, 0, true, false, true));
			}
		}

		// Runs after the loop so the set of online players is complete.
		removeOfflineLabels(server, onlinePlayers);
		tickEntityLabels(server);
	}

	/**
	 * Charge rises by 1 every 40 ticks while either hand holds a styled item and falls by 1 every
	 * 80 ticks otherwise, kept within 0..24. Going from 0 to 24 takes 960 ticks of holding, and
	 * back to 0 takes 1920. Nothing more happens when setStyleCharge returns false. Otherwise
	 * players in automatic mode who have been scanned get a fresh live percent and display.
	 */
	private static void updateStyleCharge(MinecraftServer server, class_3222 player) {
		FemboyPersistentState state = FemboyPersistentState.get(server);
		FemboyProfile profile = state.getProfile(player.method_5667());
		int currentCharge = profile.styleCharge();
		boolean holdingStyledItem = isStyleChargeItem(player.method_6047()) || isStyleChargeItem(player.method_6079());
		int newCharge = currentCharge;

		if (holdingStyledItem && server.method_3780() % 40 == 0) {
			newCharge = Math.min(STYLE_CHARGE_MAX, currentCharge + 1);
		} else if (!holdingStyledItem && currentCharge > 0 && server.method_3780() % 80 == 0) {
			newCharge = Math.max(0, currentCharge - 1);
		}

		if (!state.setStyleCharge(player.method_5667(), newCharge)) {
			return;
		}

		if (profile.forcedPercent().isEmpty() && profile.presetPercent().isEmpty() && profile.lastScannedPercent().isPresent()) {
			int livePercent = calculateAutomaticPercent(player);
			state.setLivePercent(player.method_5667(), playerName(player), livePercent);
			syncPlayerDisplay(player);
		}
	}

	/**
	 * Searches every world across its whole border-sized box for label entities carrying any of
	 * three tags and discards them, then empties both label maps to match.
	 */
	private static void cleanupTaggedDisplays(MinecraftServer server) {
		for (class_3218 world : server.method_3738()) {
			for (class_1531 display : world.method_8390(class_1531.class, worldSearchBox(world),
					entity -> entity.method_5752().contains(PLAYER_LABEL_TAG)
							|| entity.method_5752().contains(ENTITY_LABEL_TAG)
							|| entity.method_5752().contains("femboy_macine_meter_hologram"))) {
				display.method_31472();
			}
		}
		PLAYER_LABELS.clear();
		ENTITY_LABELS.clear();
	}

	/**
	 * The key set is copied because removePlayerLabel removes entries from PLAYER_LABELS while the
	 * loop runs.
	 */
	private static void removeOfflineLabels(MinecraftServer server, Set<UUID> onlinePlayers) {
		for (UUID playerUuid : Set.copyOf(PLAYER_LABELS.keySet())) {
			if (!onlinePlayers.contains(playerUuid)) {
				removePlayerLabel(server, playerUuid);
			}
		}
	}

	/**
	 * Keeps each mob label 0.15 above its target's head. A label is removed once the tick is
	 * strictly past its expiry or its world is gone, so it lasts through its expiry tick itself.
	 */
	private static void tickEntityLabels(MinecraftServer server) {
		long tick = server.method_3780();
		for (UUID entityUuid : Set.copyOf(ENTITY_LABELS.keySet())) {
			EntityLabelRef ref = ENTITY_LABELS.get(entityUuid);
			if (ref == null) {
				continue;
			}

			class_3218 world = server.method_3847(ref.worldKey());
			if (world == null || tick > ref.expiresAt()) {
				removeEntityLabel(server, entityUuid);
				continue;
			}

			class_1297 target = world.method_66347(entityUuid);
			class_1297 labelEntity = world.method_66347(ref.labelUuid());
			// A dead or unloaded target, or a missing stand, removes whatever is left; the entry
			// stays until its stand is loaded.
			if (!(target instanceof class_1309 livingEntity) || !(labelEntity instanceof class_1531 label)) {
				removeEntityLabel(server, entityUuid);
				continue;
			}

			label.method_5808(
					livingEntity.method_23317(),
					livingEntity.method_23318() + livingEntity.method_17682() + 0.15D,
					livingEntity.method_23321(),
					0.0F,
					0.0F
			);
		}
	}

	/**
	 * Gets or creates the player's own team and rewrites its color, prefix, empty suffix and name
	 * tag rule on every call. The prefix uses the tick-based rainbow for 100 or more, so calling
	 * this every tick animates it. If the player sat in another team, they leave it first, and
	 * that team is deleted only if it is now empty and has this mod's prefix.
	 */
	private static void syncTeam(class_3222 player, int percent, long tick, boolean hideVanillaNameTag) {
		MinecraftServer server = server(player);
		if (server == null) {
			return;
		}

		class_2995 scoreboard = server.method_3845();
		class_268 team = scoreboard.method_1153(teamName(player));
		if (team == null) {
			team = scoreboard.method_1171(teamName(player));
		}

		team.method_1141(class_124.field_1068);
		team.method_1138(prefixText(percent, tick));
		team.method_1139(class_2561.method_43473());
		team.method_1149(hideVanillaNameTag ? class_270.class_272.field_1443 : class_270.class_272.field_1442);

		String scoreboardName = playerName(player);
		class_268 current = scoreboard.method_1164(scoreboardName);
		if (current != team) {
			if (current != null) {
				scoreboard.method_1157(scoreboardName, current);
				if (current.method_1204().isEmpty() && current.method_1197().startsWith(TEAM_PREFIX)) {
					scoreboard.method_1191(current);
				}
			}
			scoreboard.method_1172(scoreboardName, team);
		}
	}

	/**
	 * Teams without this mod's prefix are left untouched. An own team is deleted once its last
	 * member leaves.
	 */
	private static void clearTeam(class_3222 player, class_2995 scoreboard) {
		String scoreHolderName = playerName(player);
		class_268 current = scoreboard.method_1164(scoreHolderName);
		if (current != null && current.method_1197().startsWith(TEAM_PREFIX)) {
			scoreboard.method_1157(scoreHolderName, current);
			if (current.method_1204().isEmpty()) {
				scoreboard.method_1191(current);
			}
		}
	}

	/**
	 * Messages with no player sender, with the badge turned off or from a disabled world pass
	 * through unchanged. Otherwise the colored percent and badge label are put in front of the
	 * message text.
	 */
	private static class_2561 decorateChatMessage(@Nullable class_3222 sender, class_2561 message) {
		if (sender == null || !FemboyConfig.get().enableChatBadge || !isEnabledInWorld(world(sender))) {
			return message;
		}
		Optional<Integer> percent = FemboyPersistentState.get(server(sender)).getLastScannedPercent(sender.method_5667());
		return percent.isEmpty() ? message : chatBadgeText(percent.get(), server(sender).method_3780()).method_10852(message);
	}

	/**
	 * Checks forced before preset, the reverse of finishScan's order, so a player with both shows
	 * as forced even though the preset wins the next scan.
	 */
	private static class_5250 modeText(FemboyProfile profile) {
		if (profile.forcedPercent().isPresent()) {
			return class_2561.method_43471("text.femboy_macine.mode.forced");
		}
		if (profile.presetPercent().isPresent()) {
			return class_2561.method_43471("text.femboy_macine.mode.preset");
		}
		if (profile.lastScannedPercent().isPresent()) {
			return class_2561.method_43471("text.femboy_macine.mode.scanned");
		}
		return class_2561.method_43471("text.femboy_macine.mode.preview");
	}

	/**
	 * Called on every sync. It rewrites the label text, which animates the rainbow for 100 or
	 * more, and moves the label to the player's current position.
	 */
	private static void syncPlayerLabel(class_3222 player, int percent, long tick) {
		class_1531 label = getOrCreatePlayerLabel(player);
		label.method_5665(floatingLabelText(percent, tick));
		label.method_5880(true);
		label.method_5808(player.method_23317(), playerLabelY(player), player.method_23321(), 0.0F, 0.0F);
	}

	/**
	 * Reuses the tracked label if it is in the player's current world. Otherwise any old label is
	 * discarded and a new one is spawned there, flagged and tagged, with the marker set through
	 * the mixin accessor. It throws when the player has no server, but syncPlayerDisplay returns
	 * before that can happen.
	 */
	private static class_1531 getOrCreatePlayerLabel(class_3222 player) {
		MinecraftServer server = server(player);
		if (server == null) {
			throw new IllegalStateException("Player label requested without server");
		}

		class_1531 existing = getExistingPlayerLabel(server, player.method_5667());
		if (existing != null) {
			if (existing.method_73183() == world(player)) {
				return existing;
			}
			existing.method_31472();
			PLAYER_LABELS.remove(player.method_5667());
		}

		class_3218 world = world(player);
		class_1531 label = new class_1531(world, player.method_23317(), playerLabelY(player), player.method_23321());
		label.method_5875(true);
		label.method_5684(true);
		label.method_5803(true);
		label.method_5648(true);
		((ArmorStandEntityAccessor) label).femboyMacine$setMarker(true);
		label.method_5880(true);
		label.method_5780(PLAYER_LABEL_TAG);
		world.method_8649(label);
		PLAYER_LABELS.put(player.method_5667(), new PlayerLabelRef(label.method_5667(), world.method_27983()));
		return label;
	}

	/**
	 * Places the label just above the head, and lower while sneaking. A standing player at y 64
	 * with height 1.8 gives 64 + 1.8 + 0.12 = 65.92.
	 */
	private static double playerLabelY(class_3222 player) {
		double offset = player.method_5715() ? 0.02D : 0.12D;
		return player.method_23318() + player.method_17682() + offset;
	}

	/**
	 * Drops the map entry when its world is missing or the entity cannot be found there, so
	 * callers spawn a new label instead of using a stale reference.
	 */
	@Nullable
	private static class_1531 getExistingPlayerLabel(MinecraftServer server, UUID playerUuid) {
		PlayerLabelRef ref = PLAYER_LABELS.get(playerUuid);
		if (ref == null) {
			return null;
		}
		class_3218 world = server.method_3847(ref.worldKey());
		if (world == null) {
			PLAYER_LABELS.remove(playerUuid);
			return null;
		}
		class_1297 entity = world.method_66347(ref.labelUuid());
		if (entity instanceof class_1531 display) {
			return display;
		}
		PLAYER_LABELS.remove(playerUuid);
		return null;
	}

	/**
	 * The entry is removed even if the entity is not found. A label left unloaded this way stays
	 * in the world until the tag sweep on the next startup.
	 */
	private static void removePlayerLabel(MinecraftServer server, UUID playerUuid) {
		PlayerLabelRef ref = PLAYER_LABELS.remove(playerUuid);
		if (ref == null) {
			return;
		}
		class_3218 world = server.method_3847(ref.worldKey());
		if (world == null) {
			return;
		}
		class_1297 entity = world.method_66347(ref.labelUuid());
		if (entity instanceof class_1531 display) {
			display.method_31472();
		}
	}

	/**
	 * Any earlier label on the same target is removed first, so each target has at most one. The
	 * text is set once here with the current tick and is not refreshed later, so a rainbow label
	 * stays frozen.
	 */
	private static void attachEntityLabel(class_3218 world, class_1309 entity, int percent, long expiresAt) {
		removeEntityLabel(world.method_8503(), entity.method_5667());
		class_1531 label = new class_1531(world, entity.method_23317(), entity.method_23318() + entity.method_17682() + 0.15D, entity.method_23321());
		label.method_5875(true);
		label.method_5684(true);
		label.method_5803(true);
		label.method_5648(true);
		((ArmorStandEntityAccessor) label).femboyMacine$setMarker(true);
		label.method_5880(true);
		label.method_5665(entityLabelText(percent, world.method_8503().method_3780()));
		label.method_5780(ENTITY_LABEL_TAG);
		world.method_8649(label);
		ENTITY_LABELS.put(entity.method_5667(), new EntityLabelRef(label.method_5667(), world.method_27983(), expiresAt));
	}

	/**
	 * When the world exists but the label entity is not found, the reference is put back so
	 * tickEntityLabels tries again on later ticks.
	 */
	private static void removeEntityLabel(MinecraftServer server, UUID targetUuid) {
		EntityLabelRef ref = ENTITY_LABELS.remove(targetUuid);
		if (ref == null) {
			return;
		}
		class_3218 world = server.method_3847(ref.worldKey());
		if (world == null) {
			return;
		}
		class_1297 labelEntity = world.method_66347(ref.labelUuid());
		if (labelEntity instanceof class_1531 armorStandEntity) {
			armorStandEntity.method_31472();
		} else {
			ENTITY_LABELS.put(targetUuid, ref);
		}
	}

	/**
	 * Covers half the world border size on each side, capped at 29999984, and the world's full
	 * height. With a border size of 1000 the box spans -500..500 on x and z.
	 */
	private static class_238 worldSearchBox(class_3218 world) {
		double border = Math.min(world.method_8621().method_11965() / 2.0D, 29999984.0D);
		return new class_238(-border, world.method_31607(), -border, border, world.method_31600(), border);
	}

	/**
	 * With rare events on, a roll below rareEventChance picks one of three variants, all titled as
	 * full and flagged rare. Variant 1 always gives 101; variant 0 gives at least 100; the last
	 * adds 5 with a floor of 100, so an automatic 98 becomes 103 and 40 becomes 100.
	 */
	private static ScanOutcome automaticOutcome(class_3222 player) {
		int automaticPercent = calculateAutomaticPercent(player);
		FemboyConfig config = FemboyConfig.get();
		if (config.enableRareEvents && player.method_59922().method_43058() < config.rareEventChance) {
			int event = player.method_59922().method_39332(0, 2);
			return switch (event) {
				case 0 -> new ScanOutcome(Math.max(100, automaticPercent), titleKey(100), "text.femboy_macine.rare.overload", true, true);
				case 1 -> new ScanOutcome(101, titleKey(100), "text.femboy_macine.rare.anomaly", true, true);
				default -> new ScanOutcome(Math.max(100, automaticPercent + 5), titleKey(100), "text.femboy_macine.rare.legendary", true, true);
			};
		}
		return normalOutcome(automaticPercent);
	}

	private static ScanOutcome normalOutcome(int percent) {
		return new ScanOutcome(percent, titleKey(percent), null, false, true);
	}

	/**
	 * Six description bands. Both 100 and 101 fall into the last one, while 99 is in the "almost"
	 * band.
	 */
	private static String descriptionKey(int percent) {
		if (percent <= 20) {
			return "text.femboy_macine.desc.none";
		}
		if (percent <= 40) {
			return "text.femboy_macine.desc.low";
		}
		if (percent <= 60) {
			return "text.femboy_macine.desc.mid";
		}
		if (percent <= 80) {
			return "text.femboy_macine.desc.high";
		}
		if (percent < 100) {
			return "text.femboy_macine.desc.almost";
		}
		return "text.femboy_macine.desc.full";
	}

	private static class_5250 descriptionText(int percent) {
		return class_2561.method_43471(descriptionKey(percent));
	}

	/**
	 * Five title bands on the same 25/50/75 edges as colorFor and redstonePower. 100 and above
	 * share the full title.
	 */
	private static String titleKey(int percent) {
		if (percent <= 25) {
			return "text.femboy_macine.title.low";
		}
		if (percent <= 50) {
			return "text.femboy_macine.title.mid";
		}
		if (percent <= 75) {
			return "text.femboy_macine.title.high";
		}
		if (percent < 100) {
			return "text.femboy_macine.title.almost";
		}
		return "text.femboy_macine.title.full";
	}

	/**
	 * Fills three placeholders. %percent% becomes "%" followed by the number, such as "%42", and
	 * title and description become their plain strings. The result is rainbow-colored for 100 or
	 * more, otherwise it takes the single band color.
	 */
	private static class_5250 configuredTemplate(String template, int percent, long tick) {
		String resolved = template
				.replace("%percent%", "%" + percent)
				.replace("%title%", titleText(percent).getString())
				.replace("%description%", descriptionText(percent).getString());
		return percent >= 100 ? rainbowText(resolved, tick) : coloredLiteral(resolved, colorFor(percent));
	}

	/**
	 * root and first_scan are granted on every scan. serial_scanner needs at least 5 recorded
	 * scans, full_diagnosis a result of 100 or more, and anomaly a rare outcome. Repeating a grant
	 * is harmless because it only awards criteria again.
	 */
	private static void grantScanAdvancements(class_3222 player, FemboyProfile profile, ScanOutcome outcome) {
		grantAdvancement(player, "root");
		grantAdvancement(player, "first_scan");
		if (profile.totalScans() >= 5) {
			grantAdvancement(player, "serial_scanner");
		}
		if (outcome.percent() >= 100) {
			grantAdvancement(player, "full_diagnosis");
		}
		if (outcome.rare()) {
			grantAdvancement(player, "anomaly");
		}
	}

	/**
	 * Awards each criterion that the progress object lists, completing the advancement. An id the
	 * server does not know is skipped silently.
	 */
	private static void grantAdvancement(class_3222 player, String path) {
		class_2960 identifier = Femboy_macine.id(path);
		MinecraftServer server = server(player);
		if (server == null) {
			return;
		}
		class_8779 advancement = server.method_3851().method_12896(identifier);
		if (advancement == null) {
			return;
		}

		class_167 progress = player.method_14236().method_12882(advancement);
		for (String criterion : progress.method_731()) {
			player.method_14236().method_12878(advancement, criterion);
		}
	}

	/**
	 * The UUID without dashes, cut to its first 10 hex digits, gives a 17-character team name.
	 */
	private static String teamName(class_3222 player) {
		String compact = player.method_5667().toString().replace("-", "");
		return TEAM_PREFIX + compact.substring(0, 10);
	}

	/**
	 * The base score comes from the UUID hash: 0..47 plus 24 gives 24..71. Name, style charge,
	 * held items, armor, effects, nearby companions and player states then add to it, and the
	 * result is clamped to 0..100. For example, the name "rosecat" adds 6 for its 3 vowels and 24
	 * from nameBonus. If the hash is Integer.MIN_VALUE, Math.abs stays negative and the remainder
	 * is -32, which the final clamp still handles.
	 */
	private static int calculateAutomaticPercent(class_3222 player) {
		MinecraftServer server = server(player);
		String name = playerName(player).toLowerCase(Locale.ROOT);
		int percent = Math.abs(player.method_5667().hashCode()) % 48;
		percent += 24;
		percent += Math.min(12, countVowels(name) * 2);
		percent += nameBonus(name);

		if (server != null) {
			percent += FemboyPersistentState.get(server).getStyleCharge(player.method_5667());
		}

		percent += handStyleBonus(player.method_6047());
		// The off hand counts half and rounds toward zero: 14 becomes 7, an empty hand's 3 becomes
		// 1, and -8 becomes -4.
		percent += handStyleBonus(player.method_6079()) / 2;
		percent += armorStyleBonus(player);
		percent += effectBonus(player);
		percent += companionBonus(player);

		if (player.method_5715()) {
			percent += 4;
		}
		if (player.method_6128()) {
			percent += 8;
		}
		if (player.method_31550()) {
			percent += 6;
		}
		class_1799 mainHand = player.method_6047();
		// An empty main hand is rewarded twice: 3 from handStyleBonus and 3 more here.
		if (mainHand.method_7960()) {
			percent += 3;
		}

		return class_3532.method_15340(percent, 0, 100);
	}

	/**
	 * Mixes the entity's UUID hash with its registry path hash into 0..100, then shifts it for
	 * certain substrings of the path. The raise is capped at 100 and the cut is floored at 0, so a
	 * path matching both lists gets both adjustments.
	 */
	private static int calculateEntityPercent(class_1297 entity) {
		String path = class_7923.field_41177.method_10221(entity.method_5864()).method_12832();
		int percent = Math.abs(entity.method_5667().hashCode() ^ path.hashCode()) % 101;
		if (path.contains("cat") || path.contains("allay") || path.contains("fox")) {
			percent = Math.min(100, percent + 12);
		}
		if (path.contains("warden") || path.contains("ravager") || path.contains("wither")) {
			percent = Math.max(0, percent - 10);
		}
		return percent;
	}

	/**
	 * Returns false whenever the config disables the jammer; otherwise holding the jammer in
	 * either hand is enough.
	 */
	private static boolean isJammed(class_3222 player) {
		if (!FemboyConfig.get().enableInventoryJammer) {
			return false;
		}
		return player.method_6047().method_7909() == Femboy_macine.SCAN_JAMMER_ITEM
				|| player.method_6079().method_7909() == Femboy_macine.SCAN_JAMMER_ITEM;
	}

	/**
	 * Matches on substrings of the item's registry path, so any item whose path contains "pink" or
	 * "light_blue" charges style.
	 */
	private static boolean isStyleChargeItem(class_1799 stack) {
		if (stack.method_7960()) {
			return false;
		}
		String path = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
		return path.contains("pink") || path.contains("light_blue");
	}

	/**
	 * Checks run in order and the first match wins. The mod's own gear is tested before the
	 * vanilla lists, and an empty hand gives 3.
	 */
	private static int handStyleBonus(class_1799 stack) {
		if (stack.method_7960()) {
			return 3;
		}

		class_1792 item = stack.method_7909();
		if (FemboyGear.isPinkNetherite(item)) {
			return 14;
		}
		if (FemboyGear.isLightBlueNetherite(item)) {
			return 12;
		}
		if (isAnyOf(item, class_1802.field_8330, class_1802.field_8669, class_1802.field_8273, class_1802.field_19050,
				class_1802.field_42696, class_1802.field_42688, class_1802.field_17529, class_1802.field_17500)) {
			return 10;
		}
		if (isAnyOf(item, class_1802.field_27063, class_1802.field_8056, class_1802.field_27070, class_1802.field_8288,
				class_1802.field_28410)) {
			return 6;
		}
		if (isAnyOf(item, class_1802.field_22022, class_1802.field_22025, class_1802.field_8399, class_1802.field_49814,
				class_1802.field_8547)) {
			return -8;
		}
		if (isAnyOf(item, class_1802.field_8371, class_1802.field_8802, class_1802.field_8255, class_1802.field_8102)) {
			return -4;
		}
		return 0;
	}

	/**
	 * Each of the four slots is tested against every rule separately, and the bonuses add up. A
	 * socks item in the feet slot, for instance, adds 18 on its own.
	 */
	private static int armorStyleBonus(class_3222 player) {
		int bonus = 0;
		for (class_1304 slot : new class_1304[] {
				class_1304.field_6169,
				class_1304.field_6174,
				class_1304.field_6172,
				class_1304.field_6166
		}) {
			class_1799 armor = player.method_6118(slot);
			class_1792 item = armor.method_7909();
			if (FemboyGear.isPinkNetherite(item)) {
				bonus += 8;
			}
			if (FemboyGear.isLightBlueNetherite(item)) {
				bonus += 7;
			}
			if (FemboyGear.isFemboySocks(item)) {
				bonus += 18;
			}
			if (isAnyOf(item, class_1802.field_8267, class_1802.field_8577, class_1802.field_8570, class_1802.field_8370)) {
				bonus += 3;
			}
			if (item == class_1802.field_8833) {
				bonus += 6;
			}
			if (isAnyOf(item, class_1802.field_22027, class_1802.field_22028, class_1802.field_22029, class_1802.field_22030)) {
				bonus -= 3;
			}
			if (isAnyOf(item, class_1802.field_8283, class_1802.field_8873, class_1802.field_8218, class_1802.field_8313)) {
				bonus += 1;
			}
		}
		return bonus;
	}

	/**
	 * Each effect adds or subtracts a fixed amount, and several can stack. One of the boosted
	 * effects is the one tickServer grants to wearers of the socks.
	 */
	private static int effectBonus(class_3222 player) {
		int bonus = 0;
		if (player.method_6059(class_1294.field_5904)) {
			bonus += 4;
		}
		if (player.method_6059(class_1294.field_5913)) {
			bonus += 4;
		}
		if (player.method_6059(class_1294.field_5924)) {
			bonus += 5;
		}
		if (player.method_6059(class_1294.field_5905)) {
			bonus += 3;
		}
		if (player.method_6059(class_1294.field_5910)) {
			bonus -= 4;
		}
		if (player.method_5809()) {
			bonus -= 6;
		}
		return bonus;
	}

	/**
	 * Looks in a 12 x 5 x 12 box around the player, from 2 below to 3 above. Each of the two
	 * entity types counts once however many are present, and only if the class_1321::method_6181
	 * filter passes.
	 */
	private static int companionBonus(class_3222 player) {
		class_238 nearbyBox = new class_238(player.method_23317() - 6.0D, player.method_23318() - 2.0D, player.method_23321() - 6.0D,
				player.method_23317() + 6.0D, player.method_23318() + 3.0D, player.method_23321() + 6.0D);
		int bonus = 0;
		if (!world(player).method_8390(class_1451.class, nearbyBox, class_1321::method_6181).isEmpty()) {
			bonus += 6;
		}
		if (!world(player).method_8390(class_1493.class, nearbyBox, class_1321::method_6181).isEmpty()) {
			bonus -= 4;
		}
		return bonus;
	}

	/**
	 * Compares by identity, which works because items are single registered instances.
	 */
	private static boolean isAnyOf(class_1792 item, class_1792... options) {
		for (class_1792 option : options) {
			if (item == option) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Expects a lowercased name, as calculateAutomaticPercent supplies, and counts 'y' as a vowel.
	 * The caller adds 2 per vowel and caps that at 12, so a seventh vowel adds nothing.
	 */
	private static int countVowels(String name) {
		int total = 0;
		for (int i = 0; i < name.length(); i++) {
			char current = name.charAt(i);
			if (current == 'a' || current == 'e' || current == 'i' || current == 'o' || current == 'u' || current == 'y') {
				total++;
			}
		}
		return total;
	}

	/**
	 * Each word group counts at most once, and different groups combine: "darkstar" gives -12 + 8
	 * = -4, and "pinkrose" gives only 16.
	 */
	private static int nameBonus(String name) {
		int bonus = 0;
		if (name.contains("pink") || name.contains("rose") || name.contains("luna")) {
			bonus += 16;
		}
		if (name.contains("star") || name.contains("cat") || name.contains("angel")) {
			bonus += 8;
		}
		if (name.contains("dark") || name.contains("void") || name.contains("doom")) {
			bonus -= 12;
		}
		return bonus;
	}

	/**
	 * Puts a "%" before the number, such as "%42". Scores of 100 or more are rainbow-colored using
	 * the tick, and lower scores take their band color.
	 */
	public static class_5250 percentText(int percent, long tick) {
		if (percent >= 100) {
			return rainbowText("%" + percent, tick);
		}
		return coloredLiteral("%" + percent, colorFor(percent));
	}

	/**
	 * At 100 or more the label is a fixed untranslated English string; below that it uses the
	 * translation key with the colored percent.
	 */
	private static class_5250 floatingLabelText(int percent, long tick) {
		if (percent >= 100) {
			return rainbowText("%" + percent + " Femboy", tick);
		}
		return class_2561.method_43469("text.femboy_macine.player_label", percentText(percent, tick));
	}

	/**
	 * Ends with a space so the message that decorateChatMessage appends stays separated from the
	 * badge.
	 */
	private static class_5250 chatBadgeText(int percent, long tick) {
		class_5250 root = class_2561.method_43473();
		root.method_10852(percentText(percent, tick));
		root.method_10852(class_2561.method_43470(" [" + FemboyConfig.get().chatBadgeLabel + "] "));
		return root;
	}

	private static class_5250 prefixText(int percent, long tick) {
		return class_2561.method_43469("text.femboy_macine.percent_brackets", percentText(percent, tick));
	}

	/**
	 * Like the chat badge but without the trailing space, since nothing follows it on a label.
	 */
	private static class_5250 entityLabelText(int percent, long tick) {
		class_5250 root = class_2561.method_43473();
		root.method_10852(percentText(percent, tick));
		root.method_10852(class_2561.method_43470(" [" + FemboyConfig.get().chatBadgeLabel + "]"));
		return root;
	}

	/**
	 * Each character gets its own hue, moving 4 degrees per tick and 18 degrees per character, so
	 * 20 characters span the whole wheel. At tick 10, the character at index 2 has hue (40 + 36) /
	 * 360 ≈ 0.211. The mask drops the alpha byte that Color.HSBtoRGB sets.
	 */
	private static class_5250 rainbowText(String text, long tick) {
		class_5250 root = class_2561.method_43473();
		for (int i = 0; i < text.length(); i++) {
			float hue = ((tick * 4L) + i * 18L) % 360L / 360.0F;
			int rgb = Color.HSBtoRGB(hue, 0.9F, 1.0F) & 0xFFFFFF;
			root.method_10852(coloredLiteral(String.valueOf(text.charAt(i)), rgb));
		}
		return root;
	}

	private static class_5250 coloredLiteral(String content, int rgb) {
		return class_2561.method_43470(content).method_10862(class_2583.field_24360.method_27703(class_5251.method_27717(rgb)));
	}

	/**
	 * Band edges match titleKey: 25, 50 and 75. Anything above 75, including over 100, uses the
	 * last color, although percentText never asks for it at 100 or more.
	 */
	private static int colorFor(int percent) {
		if (percent <= 25) {
			return 0xFF5A5F;
		}
		if (percent <= 50) {
			return 0xFFD84D;
		}
		if (percent <= 75) {
			return 0xFFB7D5;
		}
		return 0xFF5FBF;
	}

	/**
	 * Sources with no player, such as the console, always pass. Players pass only if the player
	 * list check on their profile succeeds.
	 */
	private static boolean isAdmin(class_2168 source) {
		class_3222 player = source.method_44023();
		if (player == null) {
			return true;
		}
		return source.method_9211().method_3760().method_14569(new class_11560(player.method_7334()));
	}

	@Nullable
	private static MinecraftServer server(class_3222 player) {
		return world(player).method_8503();
	}

	private static class_3218 world(class_3222 player) {
		return player.method_73183();
	}

	private static String playerName(class_3222 player) {
		return player.method_5820();
	}

	/**
	 * applyDisplay is false only for the no-server and jammed outcomes, which are the cases where
	 * scanPlayerWithHandheld sends no summary. rare is true only for the three rare variants from
	 * automaticOutcome.
	 */
	public record ScanOutcome(
			int percent,
			String titleKey,
			@Nullable String specialMessageKey,
			boolean rare,
			boolean applyDisplay
	) {
	}

	/**
	 * Holds the label's UUID and world key rather than the entity, so it is looked up again each
	 * time and a missing label is noticed.
	 */
	private record PlayerLabelRef(UUID labelUuid, class_5321<class_1937> worldKey) {
	}

	/**
	 * expiresAt is an absolute server tick; tickEntityLabels removes the label once the tick
	 * passes it.
	 */
	private record EntityLabelRef(UUID labelUuid, class_5321<class_1937> worldKey, long expiresAt) {
	}
}
