// Stand-in for Minecraft's ItemGroup with its Builder and Entries.
package net.minecraft;

import java.util.*;
import java.util.function.Supplier;

public record class_1761(class_2561 displayName, class_7914 entryCollector) {
    public List<class_1792> getEntries() {
        List<class_1792> items = new ArrayList<>();
        entryCollector.accept(new class_8128(), item -> items.add(item.method_8389()));
        return items;
    }

    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 context, class_7704 entries);
    }

    public record class_8128() { }

    public static class class_7913 {
        private class_2561 displayName = class_2561.method_43473();
        private class_7914 entryCollector = (context, entries) -> { };
        /**
         * Ignores the icon supplier; Minecraft keeps it as the tab's icon.
         */
        public class_7913 method_47320(Supplier<class_1799> icon) { return this; }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() { return new class_1761(displayName, entryCollector); }
    }
}
