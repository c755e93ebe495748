// Stand-in for DataFixerUpper's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.google.gson.*;
import com.mojang.serialization.*;
import java.util.*;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(Function<O, F> getter, MapCodec<F> field) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }
    private F read(JsonElement json) { return field.decoder().apply(json.getAsJsonObject()); }
    private void write(O value, JsonObject object) { field.encoder().accept(getter.apply(value), object); }

    private static <O> Codec<O> codec(List<RecordCodecBuilder<O, ?>> fields, Function<JsonElement, O> decoder) {
        return new Codec<>(value -> {
            var object = new JsonObject();
            fields.forEach(field -> field.write(value, object));
            return object;
        }, decoder);
    }

    public interface F3<T1, T2, T3, R> { R apply(T1 t1, T2 t2, T3 t3); }
    public interface F6<T1, T2, T3, T4, T5, T6, R> { R apply(T1 t1, T2 t2, T3 t3, T4 t4, T5 t5, T6 t6); }

    public static class Instance<O> {
        public <T1, T2, T3> BiFunction<Instance<O>, F3<T1, T2, T3, O>, Codec<O>> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2, RecordCodecBuilder<O, T3> t3) {
            // The Instance handed to apply is ignored here, unlike DataFixerUpper: encoding writes
            // the fields in group order and decoding reads each from the same object.
            return (instance, function) -> codec(List.of(t1, t2, t3), json -> function.apply(t1.read(json), t2.read(json), t3.read(json)));
        }

        public <T1, T2, T3, T4, T5, T6> BiFunction<Instance<O>, F6<T1, T2, T3, T4, T5, T6, O>, Codec<O>> group(RecordCodecBuilder<O, T1> t1, RecordCodecBuilder<O, T2> t2,
                RecordCodecBuilder<O, T3> t3, RecordCodecBuilder<O, T4> t4, RecordCodecBuilder<O, T5> t5, RecordCodecBuilder<O, T6> t6) {
            return (instance, function) -> codec(List.of(t1, t2, t3, t4, t5, t6),
                    json -> function.apply(t1.read(json), t2.read(json), t3.read(json), t4.read(json), t5.read(json), t6.read(json)));
        }
    }
}
