/*
 * Registers the mod's blocks, items, block entity type and item group from static fields of its
 * entry class, then at startup loads the config, forces the gear class to register its items, adds
 * five items to a vanilla group and runs the manager and worldgen setup. Static fields run in
 * textual order when the class loads. The two tier maps fill first, then the three tier blocks,
 * then the block items built from them, then the block entity type bound to those blocks, and last
 * the group. blockFor and itemFor read back the maps that registerBlock and registerItem fill.
 */
package com.example;

import com.example.femboy.FemboyConfig;
import com.example.femboy.FemboyGear;
import com.example.femboy.FemboyManager;
import com.example.femboy.FemboyMeterBlock;
import com.example.femboy.FemboyMeterBlockEntity;
import com.example.femboy.FemboyMeterTier;
import com.example.femboy.FemboyWorldgen;

import java.util.EnumMap;
import java.util.Map;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1747;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Femboy_macine implements ModInitializer {
    public static final String MOD_ID = "femboy_macine";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Filled by registerBlock and registerItem during static initialization. Both maps are
     * declared above the block and item fields because a static field declared later would still
     * be null when those calls run.
     */
    private static final Map<FemboyMeterTier, class_2248> BLOCKS = new EnumMap<>(FemboyMeterTier.class);
    private static final Map<FemboyMeterTier, class_1792> ITEMS = new EnumMap<>(FemboyMeterTier.class);

    /**
     * Each tier's block and its item from registerItem share one identifier from tier.path(), once
     * in the block registry and once in the item registry.
     */
    public static final class_2248 BASIC_FEMBOY_METER_BLOCK = registerBlock(FemboyMeterTier.BASIC, class_3620.field_15998);
    public static final class_2248 FEMBOY_METER_BLOCK = registerBlock(FemboyMeterTier.ADVANCED, class_3620.field_16030);
    public static final class_2248 ULTIMATE_FEMBOY_METER_BLOCK = registerBlock(FemboyMeterTier.ULTIMATE, class_3620.field_16014);

    public static final class_1792 BASIC_FEMBOY_METER_ITEM = registerItem(FemboyMeterTier.BASIC, BASIC_FEMBOY_METER_BLOCK);
    public static final class_1792 FEMBOY_METER_ITEM = registerItem(FemboyMeterTier.ADVANCED, FEMBOY_METER_BLOCK);
    public static final class_1792 ULTIMATE_FEMBOY_METER_ITEM = registerItem(FemboyMeterTier.ULTIMATE, ULTIMATE_FEMBOY_METER_BLOCK);
    public static final class_1792 HANDHELD_SCANNER_ITEM = registerSimpleItem("handheld_scanner");
    public static final class_1792 SCAN_JAMMER_ITEM = registerSimpleItem("scan_jammer");

    /**
     * Lists all three tier blocks, so a block entity of this type is valid on any of them. A block
     * left out of this list is not covered by the type.
     */
    public static final class_2591<FemboyMeterBlockEntity> FEMBOY_METER_BLOCK_ENTITY = class_2378.method_10230(
            class_7923.field_41181,
            id("femboy_meter"),
            FabricBlockEntityTypeBuilder.create(FemboyMeterBlockEntity::new, BASIC_FEMBOY_METER_BLOCK, FEMBOY_METER_BLOCK, ULTIMATE_FEMBOY_METER_BLOCK).build()
    );

    /**
     * The group's icon is the ADVANCED tier item. The entries lambda runs when the group's
     * contents are built, adding the five mod items in fixed order and then every gear item in
     * CREATIVE_ITEMS order.
     */
    public static final class_1761 FEMBOY_METER_GROUP = class_2378.method_10230(
            class_7923.field_44687,
            id("main"),
            FabricItemGroup.builder()
                    .method_47320(() -> new class_1799(FEMBOY_METER_ITEM))
                    .method_47321(class_2561.method_43471("itemGroup.femboy_macine.main"))
                    .method_47317((context, entries) -> {
                        entries.method_45421(BASIC_FEMBOY_METER_ITEM);
                        entries.method_45421(FEMBOY_METER_ITEM);
                        entries.method_45421(ULTIMATE_FEMBOY_METER_ITEM);
                        entries.method_45421(HANDHELD_SCANNER_ITEM);
                        entries.method_45421(SCAN_JAMMER_ITEM);
                        FemboyGear.CREATIVE_ITEMS.forEach(entries::method_45421);
                    })
                    .method_47324()
    );

    @Override
    public void onInitialize() {
        // Reads or creates the config file during mod setup rather than on its first later use.
        FemboyConfig.get();
        // bootstrap has an empty body, so the call only forces FemboyGear's static initializer,
        // which registers every gear item during mod setup.
        FemboyGear.bootstrap();
        // Also adds the meter, scanner and jammer items to a vanilla group; the gear items appear
        // only in the mod's own group.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40198).register(entries -> {
            entries.method_45421(BASIC_FEMBOY_METER_ITEM);
            entries.method_45421(FEMBOY_METER_ITEM);
            entries.method_45421(ULTIMATE_FEMBOY_METER_ITEM);
            entries.method_45421(HANDHELD_SCANNER_ITEM);
            entries.method_45421(SCAN_JAMMER_ITEM);
        });
        FemboyManager.register();
        FemboyWorldgen.register();
        LOGGER.info("Femboy Olcucu hazir.");
    }

    private static class_2248 registerBlock(FemboyMeterTier tier, class_3620 mapColor) {
        class_2960 identifier = id(tier.path());
        class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, identifier);
        // The settings carry the registry key made above. The per-state lambda gives 12 when the
        // LIT property is true and 2 otherwise.
        FemboyMeterBlock block = new FemboyMeterBlock(tier, class_4970.class_2251.method_9637()
                .method_63500(blockKey)
                .method_31710(mapColor)
                .method_9629(2.0f, 6.0f)
                .method_9626(class_2498.field_27197)
                .method_29292()
                .method_9631(state -> state.method_11654(FemboyMeterBlock.LIT) ? 12 : 2));
        BLOCKS.put(tier, block);
        return class_2378.method_10230(class_7923.field_41175, identifier, block);
    }

    private static class_1792 registerItem(FemboyMeterTier tier, class_2248 block) {
        class_2960 identifier = id(tier.path());
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, identifier);
        // The block item is built with the same identifier as its block, so each tier's item maps
        // to that tier's block.
        class_1747 blockItem = new class_1747(block, new class_1792.class_1793().method_63686(itemKey).method_63685());
        ITEMS.put(tier, blockItem);
        return class_2378.method_10230(class_7923.field_41178, identifier, blockItem);
    }

    private static class_1792 registerSimpleItem(String path) {
        class_2960 identifier = id(path);
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, identifier);
        // Plain item with no block behind it, used for the scanner and the jammer.
        return class_2378.method_10230(class_7923.field_41178, identifier, new class_1792(new class_1792.class_1793().method_63686(itemKey).method_63687()));
    }

    /**
     * Returns null for any tier that registerBlock was never called with.
     */
    public static class_2248 blockFor(FemboyMeterTier tier) {
        return BLOCKS.get(tier);
    }

    public static class_1792 itemFor(FemboyMeterTier tier) {
        return ITEMS.get(tier);
    }

    /**
     * Every identifier of the mod uses MOD_ID as its namespace; for example, id("main") names the
     * group femboy_macine:main.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }
}
