// Stand-in for Minecraft's World: blocks, block entities and entities held in memory.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_1937 implements class_1922 {
    public static final class_5321<class_2378<class_1937>> DIMENSION = class_5321.ofRegistry("dimension");
    public static final class_5321<class_1937> field_25179 = class_5321.method_29179(DIMENSION, class_2960.method_60654("overworld"));
    public static final class_5321<class_1937> field_25180 = class_5321.method_29179(DIMENSION, class_2960.method_60654("the_nether"));
    public static final class_5321<class_1937> field_25181 = class_5321.method_29179(DIMENSION, class_2960.method_60654("the_end"));
    private final MinecraftServer server;
    private final class_5321<class_1937> key;
    private final class_2784 border = new class_2784();
    public final Map<class_2338, class_2680> blocks = new LinkedHashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    public final List<class_1297> entities = new ArrayList<>();

    public class_1937(MinecraftServer server, class_5321<class_1937> key) {
        this.server = server;
        this.key = key;
    }

    public boolean method_8608() { return false; }
    public MinecraftServer method_8503() { return server; }
    public class_5321<class_1937> method_27983() { return key; }
    public class_2784 method_8621() { return border; }
    /**
     * Fixed here; Minecraft takes these from the dimension type.
     */
    public int method_31607() { return -64; }
    public int method_31600() { return 319; }

    /**
     * Tests only each entity's position; Minecraft tests its bounding box against the box.
     */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(entity -> box.method_1008(entity.method_23317(), entity.method_23318(), entity.method_23321()) && predicate.test(entity)).toList();
    }

    public class_1297 method_66347(UUID uuid) { return entities.stream().filter(entity -> entity.method_5667().equals(uuid)).findFirst().orElse(null); }

    public boolean method_8649(class_1297 entity) {
        entity.setWorld(this);
        return entities.add(entity);
    }

    void removeEntity(class_1297 entity) { entities.remove(entity); }
    public void method_47967(class_1657 source, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, long seed) { }

    /**
     * An unset position gives null here, unlike Minecraft, which gives air.
     */
    @Override
    public class_2680 method_8320(class_2338 pos) { return blocks.get(pos); }

    @Override
    public class_2586 method_8321(class_2338 pos) { return blockEntities.get(pos); }
    public boolean method_8501(class_2338 pos, class_2680 state) { return method_8652(pos, state, 3); }

    /**
     * Ignores flags, skips neighbour updates and always returns true; Minecraft returns false when
     * nothing changes.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = blocks.get(pos);
        if (old != null && old.method_26204() == state.method_26204()) {
            blocks.put(pos, state);
            Optional.ofNullable(blockEntities.get(pos)).ifPresent(blockEntity -> blockEntity.setCachedState(state));
            return true;
        }
        method_8650(pos, false);
        blocks.put(pos, state);
        if (state.method_26204() instanceof class_2343 provider) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            blockEntity.setWorld(this);
            blockEntities.put(pos, blockEntity);
        }
        return true;
    }

    /**
     * Deletes the entry rather than setting air as Minecraft does, so later reads give null.
     */
    public boolean method_8650(class_2338 pos, boolean move) {
        class_2680 old = blocks.remove(pos);
        if (old != null) {
            Optional.ofNullable(blockEntities.remove(pos)).ifPresent(class_2586::method_11012);
            old.method_26204().method_66388(old, (class_3218) this, pos, move);
        }
        return old != null;
    }

    public void method_8408(class_2338 pos, class_2248 block) { }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tick() {
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            class_2680 state = blockEntity.method_11010();
            if (blockEntities.get(blockEntity.method_11016()) == blockEntity && state.method_26204() instanceof class_2343 provider) {
                class_5558 ticker = provider.method_31645(this, state, blockEntity.getType());
                if (ticker != null) {
                    ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
                }
            }
        }
        List.copyOf(entities).forEach(class_1297::tick);
    }
}
